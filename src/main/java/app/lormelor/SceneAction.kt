/*
 * Carries a scene action's outcome, message, type and validity; every field is mutable.
 */
package app.lormelor

data class SceneAction(
    var isSuccess: Boolean,
    var message: String?,
    var sceneId: Long,
    var name: String?,
    var sceneActionType: PendingAction,
    var isValid: Boolean
)
