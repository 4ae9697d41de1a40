/*
 * A suspend lambda that resets the in-memory event cache held by EventDataManager. It never
 * suspends: once started, it clears the cached events page and the cached events list and
 * completes with Unit.
 */
package app.events;

import logging.Logger2;
import util.ViewFinder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.caldeto.tc2.events.data.manager.EventDataManager$reset$1", f = "EventDataManager.kt", l = {}, m = "invokeSuspend")
public final class EventDataManagerReset extends SuspendLambda implements Function2<Object, Object, Object> {
  public EventDataManagerReset(Continuation<? super EventDataManagerReset> continuation) {
    super(2, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // invoke ignores its first argument. It builds a new instance around the given continuation
    // and runs it at once with Unit.
    return new EventDataManagerReset((Continuation) obj2).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new EventDataManagerReset((Continuation) continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // The resumed value goes to ViewFinder.throwOnFailure before either cache field is cleared.
    ViewFinder.throwOnFailure(obj);
    Logger2.info(EventDataManager.TAG, "reset");
    // After both fields are null, the next read of either must fetch from scratch.
    EventDataManager.cachedEventsPage = null;
    EventDataManager.cachedEvents = null;
    return Unit.INSTANCE;
  }
}
