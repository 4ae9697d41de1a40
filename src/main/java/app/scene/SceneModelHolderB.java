/*
 * Another holder of the shared ScenesManager.INSTANCE singleton; nothing else.
 */
package app.scene;

import app.scene.command.ScenesManager;

public final class SceneModelHolderB {
    public final ScenesManager model = ScenesManager.INSTANCE;
}
