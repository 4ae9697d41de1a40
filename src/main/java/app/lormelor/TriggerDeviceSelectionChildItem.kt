/*
 * Id and state pair; the hand-written equals checks the same two fields as the generated hashCode,
 * so the two stay consistent.
 */
package app.lormelor

data class TriggerDeviceSelectionChildItem(
    val id: Int,
    val state: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TriggerDeviceSelectionChildItem) return false

        if (id != other.id) return false
        if (state != other.state) return false

        return true
    }

}
