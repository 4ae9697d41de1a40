package lambda;

import app.media.period.SwitchedCallback;

import kotlin.jvm.functions.Function1;

/**
 * The merged lambda SwitchedCallback as a Kotlin function: invoke gives what its apply gives for
 * the kind (5: the cameras a widget can show, each paired with whether the widget data selects
 * it).
 */
@SuppressWarnings("rawtypes")
public final class MergedLambda implements Function1 {
    private final SwitchedCallback callback;

    public MergedLambda(int kind, Object owner, Object arg) {
        this.callback = new SwitchedCallback(kind, owner, arg);
    }

    @Override
    public Object invoke(Object input) {
        return callback.apply(input);
    }
}
