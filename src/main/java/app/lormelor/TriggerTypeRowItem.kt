/*
 * A selectable row that pairs two texts with a trigger type, plus a mutable selection flag kept
 * outside the constructor.
 */
package app.lormelor

data class TriggerTypeRowItem(val primaryText: String,
                              val triggerType: Int,
                              val secondaryText: String) {
    /**
     * Because this flag lives in the body, copy() does not carry it and destructuring does not
     * expose it, so a copy always starts unselected.
     */
    var isSelected = false

    // isSelected takes part in equality, hashing and the string form
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TriggerTypeRowItem) return false

        if (primaryText != other.primaryText) return false
        if (secondaryText != other.secondaryText) return false
        if (isSelected != other.isSelected) return false
        return triggerType == other.triggerType
    }

    /**
     * The hash reads isSelected, so toggling it on an item held in a hash set or used as a map key
     * leaves the item filed under its old hash.
     */
    override fun hashCode(): Int {
        var result = primaryText.hashCode()
        result = 31 * result + secondaryText.hashCode()
        result = 31 * result + (if (isSelected) 1 else 0)
        result = 31 * result + triggerType
        return result
    }

    override fun toString(): String {
        return "TriggerTypeRowItem(" +
                "primaryText=$primaryText, " +
                "secondaryText=$secondaryText, " +
                "isSelected=$isSelected, " +
                "triggerType=$triggerType)"
    }
}
