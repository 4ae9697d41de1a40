/*
 * A Kotlin coroutine continuation used by
 * DiyUnicornNetworkLogic.handleM2MessageNotificationSetSuccess; outer is the instance it works on,
 * and result and label carry the resumed value and resume state.
 */
package app.symeza;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata
    (c = "com.caldeto.tc2.video.unicorn.presenter.DiyUnicornNetworkLogic",
    f = "DiyUnicornNetworkLogic.kt", l = {783},
    m = "handleM2MessageNotificationSetSuccess")
public final class HandleM2MessageContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final DiyUnicornNetworkLogic outer;
  public DiyUnicornNetworkLogic logic;

  public HandleM2MessageContinuation(DiyUnicornNetworkLogic $outer, Continuation<? super HandleM2MessageContinuation> $completion) {
    super((Continuation) $completion);
    outer = $outer;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    // Stores the resumed value, sets label's sign bit, then re-enters the static function with
    // outer, 0 and this continuation.
    result = $result;
    label |= Integer.MIN_VALUE;
    return DiyUnicornNetworkLogic.handleM2MessageNotificationSetSuccess(outer, 0, this);
  }
}
