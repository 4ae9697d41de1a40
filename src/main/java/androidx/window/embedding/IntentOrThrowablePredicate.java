package androidx.window.embedding;

import android.content.Intent;

import java.util.Set;
import java.util.function.Predicate;

import org.awaitility.core.ConditionFactory;

/**
 * One predicate class serves two uses, selected by use.
 */
public final class IntentOrThrowablePredicate implements Predicate {
    public final int use;
    public final Object argument;

    public IntentOrThrowablePredicate(int predicateSwitch, Object predicateWrapper) {
        this.use = predicateSwitch;
        this.argument = predicateWrapper;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // 0 tests an Intent against the Set in argument, and any other value tests a Throwable
        // against the Class in argument. Wrong types throw ClassCastException.
        switch (this.use) {
            case 0:
                return EmbeddingAdapter.e((Set) this.argument, (Intent) obj);
            default:
                return ConditionFactory.a((Class) this.argument, (Throwable) obj);
        }
    }
}
