package com.caldeto.tc2.scenes.view

import app.lormelor.SceneRowItem

/** The id of the row's scene, as the scene screens name it. */
val SceneRowItem.sceneId: Long
    get() = id
