package app.unicorn.setup;

import viewfinder.ViewFinder;
import api.request.EntityTypeRequest;
import app.camera2.CamerasManager;
import app.coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import coroutinesupport.CoroutineLambda;
import coroutinesupport.DebugMetadata;
import functions.Function2;
import units.Unit;
import scopes.CoroutineScope;

/**
 * Job to update snooze notification
 */
@DebugMetadata(c = "com.caldeto.tc2.video.unicorn.view.uiflow.UnicornSnoozeFragment$updateSnoozeNotification$2", f = "UnicornSnoozeFragment.kt", l = {}, m = "invokeSuspend")
public final class SnoozeNotificationCoroutine extends CoroutineLambda implements Function2 {
    public final EntityTypeRequest notification;

    public SnoozeNotificationCoroutine(EntityTypeRequest entityTypeRequest, Continuation<? super SnoozeNotificationCoroutine> continuation) {
        super(2, continuation);
        this.notification = entityTypeRequest;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((SnoozeNotificationCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Carries the captured request into the new instance so every run sends the same
        // notification.
        return new SnoozeNotificationCoroutine(this.notification, continuation);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewFinder.throwOnFailure(result);
        // Reports the outcome as a Boolean: true on success, false on any Exception. Errors that
        // are not Exceptions still propagate.
        try {
            EntityTypeRequest entityTypeRequest = this.notification;
            CamerasManager.updateSnoozeNotification(entityTypeRequest);
            return true;
        } catch (Exception e) {
            // Logs the failure under the snooze fragment's tag before returning false; the message
            // may be null.
            androidx.appcompat.widget.h_2.r("Exception during snooze notification update: ", e.getMessage(), SnoozeFragment.TAG);
            return false;
        }
    }
}
