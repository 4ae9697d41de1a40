/*
 * Supplies fixed function objects: one returns null, one returns its argument, one returns true,
 * and the rest do nothing with one, two or three arguments.
 */
package app.functional

object Predicates {

    class NullFunction : Function1<Any?, Any?> {
        override fun invoke(p1: Any?): Any? {
            return null
        }
    }

    class IdentityFunction : Function1<Any?, Any?> {
        override fun invoke(p1: Any?): Any? {
            return p1
        }
    }

    class UnitFunction1 : Function1<Any?, Unit> {
        override fun invoke(p1: Any?) {
        }
    }

    class UnitFunction2 : Function2<Any?, Any?, Unit> {
        override fun invoke(p1: Any?, p2: Any?) {
        }
    }

    /**
     * An object, so alwaysTrue and unitFunction3 share one instance, while each class above must
     * be constructed per use.
     */
    object AlwaysTrueFunction : Function1<Any?, Boolean> {
        override fun invoke(p1: Any?): Boolean {
            return true
        }
    }

    object UnitFunction3 : Function3<Any?, Any?, Any?, Unit> {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        }
    }

    val alwaysTrue = AlwaysTrueFunction

    val unitFunction3 = UnitFunction3
}
