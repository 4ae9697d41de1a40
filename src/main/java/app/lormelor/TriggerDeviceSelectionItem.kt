package app.lormelor

data class TriggerDeviceSelectionItem(val name: String,
                                      val id: Long,
                                      val states: MutableList<TriggerDeviceSelectionChildItem>,
                                      var isSelected: Boolean,
                                      val triggerCategory: TriggerDeviceSelectionCategory,
                                      var selectedState: Int?) {
    /**
     * Declared in the body, so it is left out of the generated equals, hashCode, copy and
     * toString.
     */
    var isPending: Boolean = false

    /**
     * The scene trigger screen's form: a row label, the device id, its child states, whether the
     * row is selected, its category (header text and type) and the chosen state.
     */
    constructor(
        label: String,
        deviceId: Long,
        subItems: List<TriggerDeviceSelectionChildItem>,
        isItemSelected: Boolean,
        selectedState: Int?,
        categoryIcon: TriggerDeviceSelectionCategory
    ) : this(label, deviceId, subItems.toMutableList(), isItemSelected, categoryIcon, selectedState)

    /** The row's child states, as the trigger screen names them. */
    val subItems: MutableList<TriggerDeviceSelectionChildItem>
        get() = states

    /** Whether the row is selected, as the trigger screen names it. */
    var isItemSelected: Boolean
        get() = isSelected
        set(value) {
            isSelected = value
        }
}
