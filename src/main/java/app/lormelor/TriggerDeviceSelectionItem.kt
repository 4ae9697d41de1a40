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
}
