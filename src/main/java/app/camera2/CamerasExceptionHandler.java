/*
 * Coroutine exception handler: on an uncaught exception in its context, it first calls the stored
 * callback with false, then logs the context and message under CamerasManager's tag.
 */
package app.camera2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import com.caldeto.tc2.video.camera.view.SecurityWarningCallback;
import logging.Logger2;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CamerasExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final Function1 handler;

    public CamerasExceptionHandler(SecurityWarningCallback handler) {
        // Registering under CoroutineExceptionHandler.Key is what lets coroutines find this
        // element in their context.
        super(CoroutineExceptionHandler.Key);
        this.handler = handler;
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext context, Throwable throwable) {
        this.handler.invoke(Boolean.FALSE);
        Logger2.e(CamerasManager.TAG, "exception occured " + context + " with message == " + throwable.getMessage());
    }
}
