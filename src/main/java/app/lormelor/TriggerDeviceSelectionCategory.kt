/*
 * Name and type pair; the hand-written equals checks the same two fields as the generated
 * hashCode, so the two stay consistent.
 */
package app.lormelor

data class TriggerDeviceSelectionCategory(
    val name: String,
    val type: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TriggerDeviceSelectionCategory) return false

        if (name != other.name) return false
        if (type != other.type) return false

        return true
    }

}
