package androidx.window.embedding;

import android.content.Intent;

import java.util.Set;
import java.util.function.Predicate;

import org.awaitility.core.ConditionFactory;

/**
 * One predicate class serves two uses, selected by a.
 */
public final class d_2 implements Predicate {
    public final int a;
    public final Object b;

    public d_2(int predicateSwitch, Object predicateWrapper) {
        this.a = predicateSwitch;
        this.b = predicateWrapper;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // 0 tests an Intent against the Set in b, and any other value tests a Throwable against
        // the Class in b. Wrong types throw ClassCastException.
        switch (this.a) {
            case 0:
                return EmbeddingAdapter.e((Set) this.b, (Intent) obj);
            default:
                return ConditionFactory.a((Class) this.b, (Throwable) obj);
        }
    }
}
