/*
 * Handles the reply to a run-scene request and reports the outcome through
 * ScenesManager.notifySceneRun. A zero result code reports success with no message. A failure
 * reports the request's id together with the failure message or, for an API error, the error's
 * result data.
 */
package app.scene.command;

import com.caldeto.tc2.core.data.model.response.scenes.RunSceneResponse;

public final class RunSceneCallback extends app.network.RetryingCallback {
    public final app.scene.command.ScenesManager viewModel;
    public final app.lormelor.SceneRowItem request;

    /** Retries only network failures, up to maxRetriesAllowed times. */
    public RunSceneCallback(app.lormelor.SceneRowItem request, app.scene.command.ScenesManager ctx, int maxRetriesAllowed) {
        this(request, ctx, maxRetriesAllowed, new int[0]);
    }

    public RunSceneCallback(app.lormelor.SceneRowItem request, app.scene.command.ScenesManager ctx, int maxRetriesAllowed, int[] errorCodesAllowed) {
        super(maxRetriesAllowed, errorCodesAllowed);
        this.request = request;
        this.viewModel = ctx;
    }

    @Override
    public void onSuccess(Object responseData) {
        app.common.ApiResponse response = (app.common.ApiResponse) responseData;
        // A null reply or a non-zero code is raised as ApiFailedException through rethrow, which
        // hides the checked type from the compiler.
        if (response == null || response.getResultCode() != 0) {
            throw rethrow(new app.api.error.ApiFailedException(
                    response != null ? response.getResultCode() : null,
                    response != null ? response.getResultData() : null));
        }
        final var result = new RunSceneResponse(request.id);
        app.scene.command.ScenesManager.notifySceneRun(viewModel, result.getSceneId(), true, null);
    }

    @Override
    public void onFailure2(String message) {
        app.scene.command.ScenesManager.notifySceneRun(viewModel, request.id, false, message);
    }

    @Override
    public void onError(app.api.error.ApiFailedException exception) {
        // The API error's resultData is passed as the message for the failed run.
        app.scene.command.ScenesManager.notifySceneRun(viewModel, request.id, false, exception.resultData);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked, so the original throwable propagates
        // unchanged; the return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
