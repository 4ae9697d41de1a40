package app.lormelor

/**
 * View wrapper class for the SmartSceneList and LormeLorList items.
 */
data class SceneRowItem(@JvmField val id: Long,
                        val name: String?,
                        val triggerDescription: String,
                        val deviceDescription: String,
                        val isOnHold: Boolean?,
                        val isNew: Boolean,
                        val isSynced: Boolean,
                        val isRunnable: Boolean,
                        val itemType: Int,
                        val isDealerCreated: Boolean)
