/*
 * Handles the reply to a scene delete request, with retries as RetryingCallback allows. On a zero
 * result code it drops the scene from the manager's list, rebuilds the row items, filters the same
 * id out of the posted list and reports success. A missing or non-zero reply becomes an
 * ApiFailedException, and each failure path reports the delete as failed using the request's id.
 */
package app.scene.command;

import com.caldeto.tc2.core.data.model.Result;
import com.caldeto.tc2.core.data.model.response.scenes.DeleteSceneResponse;
import com.caldeto.tc2.scenes.data.model.Scene;

import logging.Logger2;

import java.util.List;

public final class DeleteSceneCallback extends app.network.RetryingCallback {
    public final app.scene.command.ScenesManager viewModel;
    public final app.lormelor.SceneRowItem request;

    /** Retries only network failures, up to maxRetriesAllowed times. */
    public DeleteSceneCallback(app.lormelor.SceneRowItem request, app.scene.command.ScenesManager ctx, int maxRetriesAllowed) {
        this(request, ctx, maxRetriesAllowed, new int[0]);
    }

    public DeleteSceneCallback(app.lormelor.SceneRowItem request, app.scene.command.ScenesManager ctx, int maxRetriesAllowed, int[] errorCodesAllowed) {
        super(maxRetriesAllowed, errorCodesAllowed);
        this.request = request;
        this.viewModel = ctx;
    }

    @Override
    public void onSuccess(Object responseData) {
        app.common.ApiResponse response = (app.common.ApiResponse) responseData;
        // A null reply or any non-zero result code counts as failure. The exception is thrown
        // through rethrow, so onSuccess keeps its signature.
        if (response == null || response.getResultCode() != 0) {
            throw rethrow(new app.api.error.ApiFailedException(
                    response != null ? response.getResultCode() : null,
                    response != null ? response.getResultData() : null));
        }
        final var result = new DeleteSceneResponse(request.id);
        final var sceneId = result.getSceneId();

        var scenes = viewModel.scenes;
        if (scenes != null) {
            // Removes every entry that matches the id, not just the first one; this step is
            // skipped when the manager has no list yet.
            kotlin.collections.CollectionsKt.removeAll(scenes, new app.scene.command.SceneIdMatcher(sceneId));
        }

        // Rebuilds the row items after the removal so that they no longer include the deleted
        // scene.
        viewModel.buildSceneItems();
        final var liveData = viewModel.sceneListLiveData;
        var liveDataValue = liveData.getValue();

        Result.Success<List<Scene>> successData = null;
        // Only a Success value carries a list to filter; any other Result leaves the live data as
        // it is.
        if (liveDataValue instanceof Result.Success) {
            successData = (Result.Success<List<Scene>>) liveDataValue;
        }

        if (successData != null) {
            var newScenes = successData.getData();
            if (newScenes != null) {
                newScenes.removeIf(new app.scene.command.SceneIdFilter(new app.scene.command.SceneIdMatcher(sceneId)));
                final var msg = "scene with id " + sceneId + " was removed from list";
                Logger2.log(ScenesManager.TAG, msg);
                // Uses postValue rather than setValue, so this may run off the main thread;
                // observers get a new Success that wraps the filtered list.
                liveData.postValue(new Result.Success<List<Scene>>(newScenes));
            }
        }

        app.scene.command.ScenesManager.notifySceneDeleted(viewModel, true, result.getSceneId());
    }

    @Override
    public void onFailure2(String message) {
        app.scene.command.ScenesManager.notifySceneDeleted(viewModel, false, request.id);
    }

    @Override
    public void onError(app.api.error.ApiFailedException exception) {
        app.scene.command.ScenesManager.notifySceneDeleted(viewModel, false, request.id);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
