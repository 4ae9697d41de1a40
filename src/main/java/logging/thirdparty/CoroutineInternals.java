/*
 * Static helpers for coroutine completion and checked long arithmetic, plus a shared singleton
 * that serves as a list and container factory. appendToList grows a lazily allocated node list one
 * node at a time. resumeWithResult turns a dispatched state into a success value or a wrapped
 * failure, then resumes a continuation. The arithmetic helpers throw ArithmeticException instead
 * of wrapping around. The Symbol and BooleanBox constants are fixed marker objects, and none of
 * the static methods keep mutable state.
 */
package logging.thirdparty;

import androidx.activity.SoapRequests;
import androidx.activity.LogText;

import bounds.BoundedSequence;
import bounds.BoundsException;

import common.UnitValue;

import container.Container;

import containerimpl.ContainerImpl;

import coroutinecore.ExecutionContext;
import coroutinecore.Resumable;

import coroutinestate.BooleanBox;
import coroutinestate.DispatchedState;
import coroutinestate.InnerState;
import coroutinestate.StateWrapper;
import coroutinestate.UndispatchedCompletion;
import coroutinestate.UndispatchedUtils;

import factory.ListFactory;

import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.g_2;
import kotlinx.coroutines.internal.t_2;

import results.ResultFactory;

import java.util.ArrayList;

public final class CoroutineInternals implements ListFactory {
    public static final int ZERO = 0;

    public static final CoroutineInternals INSTANCE = new CoroutineInternals();

    public static final Symbol completingAlready = new Symbol("COMPLETING_ALREADY");
    public static final Symbol completingWaitingChildren = new Symbol("COMPLETING_WAITING_CHILDREN");

    public static final Symbol completingRetry = new Symbol("COMPLETING_RETRY");
    public static final Symbol tooLateToCancel = new Symbol("TOO_LATE_TO_CANCEL");
    public static final Symbol SEALED = new Symbol("SEALED");
    public static final BooleanBox booleanFalse = new BooleanBox(false);
    public static final BooleanBox booleanTrue = new BooleanBox(true);

    /**
     * The list has three shapes: null for no nodes, the bare node for one node, and an ArrayList
     * for two or more, so the single-node case allocates nothing. Callers must keep the returned
     * value. Example: null plus A gives A; A plus B gives a new list [A, B] with capacity 4; that
     * list plus C appends in place and returns the same list.
     */
    public static final Object appendToList(Object list, g_2 node) {
        ArrayList list2;
        if (list == null) {
            return node;
        }
        if (list instanceof ArrayList) {
            list2 = (ArrayList) list;
        } else {
            list2 = new ArrayList(4);
            list2.add(list);
        }
        list2.add(node);
        return list2;
    }

    /**
     * The state is read once and becomes either a failure wrapper from ResultFactory or the
     * successful value. When useMode is true the continuation must be a DispatchedContinuation,
     * and its inner continuation is resumed directly. Around that call the context is prepared
     * through t_2 with countOrElement, and the finally block hands the returned old value back to
     * t_2 even if resumeWith throws.
     */
    public static final void resumeWithResult(DispatchedState dispatchedState, Resumable continuation, boolean useMode) {
        UndispatchedCompletion uCont;
        Object result = dispatchedState.getState();
        Throwable exception = dispatchedState.getExceptionalResult(result);
        if (exception != null) {
            result = ResultFactory.wrapException(exception);
        } else {
            result = dispatchedState.getSuccessfulResult(result);
        }
        if (useMode) {
            DispatchedContinuation dispCont = (DispatchedContinuation) continuation;

            Resumable cont = dispCont.continuation;
            ExecutionContext context = cont.getContext();
            Object oldValue = t_2.c(context, dispCont.countOrElement);
            // An undispatched completion is looked up only when the returned value differs from
            // t_2.a_5. Otherwise uCont stays null, which still lets the finally block run the
            // restore.
            if (oldValue != t_2.a_5) {
                uCont = UndispatchedUtils.updateUndispatchedCompletion(cont, context, oldValue);
            } else {
                uCont = null;
            }
            try {
                dispCont.continuation.resumeWith(result);
                UnitValue unit = UnitValue.INSTANCE;
            } finally {
                // The restore is skipped only when an undispatched completion exists and reports
                // that it should not restore.
                if (uCont == null || uCont.shouldRestoreThreadContext()) {
                    t_2.a(context, oldValue);
                }
            }
        } else {
            continuation.resumeWith(result);
        }
    }

    /**
     * Overflow is possible only when both operands share a sign and the sum's sign differs from
     * them: (a ^ b) >= 0 tests the shared sign and (a ^ sum) < 0 tests the flip. Example:
     * Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE, both tests hold, and it throws. 5 + (-7) cannot
     * overflow because the signs differ.
     */
    public static long safeAdd(long a, long b) {
        long sum = a + b;
        if ((a ^ sum) < 0 && (a ^ b) >= 0) {
            StringBuilder buildMessage = LogText.builderOf("The calculation caused an overflow: ", a, " + ");
            buildMessage.append(b);
            throw new ArithmeticException(buildMessage.toString());
        }
        return sum;
    }

    /**
     * Subtraction can overflow only when the operands have different signs, hence (a ^ b) < 0, and
     * the result's sign then differs from a. Example: Long.MIN_VALUE - 1 wraps to Long.MAX_VALUE
     * and throws, while 3 - 5 returns -2.
     */
    public static long safeSubtract(long a, long b) {
        long difference = a - b;
        if ((a ^ difference) < 0 && (a ^ b) < 0) {
            StringBuilder buildMessage = LogText.builderOf("The calculation caused an overflow: ", a, " - ");
            buildMessage.append(b);
            throw new ArithmeticException(buildMessage.toString());
        }
        return difference;
    }

    public static int toIntChecked(long value) {
        // Both bounds are inclusive, so Integer.MIN_VALUE and Integer.MAX_VALUE pass, but
        // 2147483648L throws.
        if (-2147483648L <= value && value <= 2147483647L) {
            return (int) value;
        }
        throw new ArithmeticException(SoapRequests.concat("Value cannot fit in an int: ", value));
    }

    /**
     * Returns the wrapper's innerState when state is a StateWrapper with a non-null innerState.
     * Any other object, including null or a wrapper whose innerState is null, is returned
     * unchanged.
     */
    public static final Object unwrapState(Object state) {
        InnerState innerState;
        StateWrapper wrapper = state instanceof StateWrapper ? (StateWrapper) state : null;
        return (wrapper == null || (innerState = wrapper.innerState) == null) ? state : innerState;
    }

    public static void checkBounds(BoundedSequence seq, int value, int lowerBound, int upperBound) {
        // Both bounds are inclusive, and the sequence is asked to describe itself only when the
        // check fails.
        if (!(value >= lowerBound && value <= upperBound)) {
            throw new BoundsException(seq.describe(), Integer.valueOf(value), Integer.valueOf(lowerBound), Integer.valueOf(upperBound));
        }
    }

    @Override
    public ArrayList newList(int size) {
        return new ArrayList(size);
    }

    @Override
    public Container create() {
        return new ContainerImpl();
    }
}
