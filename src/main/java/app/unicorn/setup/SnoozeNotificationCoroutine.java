/*
 * Suspend lambda that sends one snooze-notification update through CamerasManager. It returns true
 * on success, or false if the call throws, after logging the exception message under
 * SnoozeFragment's tag. invoke builds a new instance through create that carries the same request,
 * then runs invokeSuspend with Unit. Nothing here suspends, so the Boolean is the direct result of
 * a single call. Callers must check the returned value, because exceptions from the update never
 * reach them.
 */
package app.unicorn.setup;

import kotlin.ResultKt;
import api.request.EntityTypeRequest;
import app.camera2.CamerasManager;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Job to update snooze notification
 */
@DebugMetadata(c = "com.caldeto.tc2.video.unicorn.view.uiflow.UnicornSnoozeFragment$updateSnoozeNotification$2", f = "UnicornSnoozeFragment.kt", l = {}, m = "invokeSuspend")
public final class SnoozeNotificationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Request captured at construction; create passes this same reference to each new instance, so
    // every run sends the same object.
    public final EntityTypeRequest notification;

    public SnoozeNotificationCoroutine(EntityTypeRequest entityTypeRequest, Continuation<? super SnoozeNotificationCoroutine> continuation) {
        super(2, (Continuation<Object>) (Continuation) continuation);
        this.notification = entityTypeRequest;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((SnoozeNotificationCoroutine) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SnoozeNotificationCoroutine(this.notification, (Continuation) continuation);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resumed result here, outside the try, so the catch
        // below never turns that failure into false.
        ResultKt.throwOnFailure(result);
        try {
            EntityTypeRequest entityTypeRequest = this.notification;
            CamerasManager.updateSnoozeNotification(entityTypeRequest);
            // Autoboxed to Boolean because invokeSuspend returns Object.
            return true;
        } catch (Exception e) {
            androidx.appcompat.widget.LogMessages.logValue("Exception during snooze notification update: ", e.getMessage(), SnoozeFragment.TAG);
            return false;
        }
    }
}
