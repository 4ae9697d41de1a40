// Stand-in for the exception filters of Awaitility's ConditionFactory (the polling library is not
// linked; its filters are plain predicates): merged lambdas of the app call them by their shrunk
// names. d ignores every exception; a ignores the exceptions of one type.
package org.awaitility.core;

public final class ConditionFactory {

    private ConditionFactory() {
    }

    /** ignoreExceptions(): every exception is ignored. */
    public static boolean d(Throwable throwable) {
        return true;
    }

    /** ignoreExceptionsInstanceOf(type): only exceptions of that type (or a subtype) are ignored. */
    public static boolean a(Class<?> type, Throwable throwable) {
        return throwable != null && type != null && type.isAssignableFrom(throwable.getClass());
    }
}
