package app.scene.command

import com.caldeto.tc2.scenes.data.model.Scene
import java.util.function.Predicate

/** Accepts the scene with the given id (used to drop a deleted scene from the cached list). */
class SceneIdMatcher(private val sceneId: Long) : (Scene) -> Boolean {
    override fun invoke(scene: Scene): Boolean = scene.id == sceneId
}

/** A Java predicate over scenes, from a scene test. */
class SceneIdFilter(private val matches: (Scene) -> Boolean) : Predicate<Scene> {
    override fun test(scene: Scene): Boolean = matches.invoke(scene)
}
