package com.caldeto.tc2.scenes.view

import app.lormelor.SceneRowItem

/** The id of the row's scene, as the scene screens name it. */
val SceneRowItem.sceneId: Long
    get() = id

/**
 * What the hold/resume menu turns the row's scene to: true (enable, resume) for a scene on hold,
 * false (pause, hold) for one that is not, null while the hold state is unknown.
 */
val SceneRowItem.isEnabled: Boolean?
    get() = isOnHold
