package eq;

import java.util.ArrayList;

/** The generated messages of the web view channel: host API interfaces and error wrapping. */
public final class k_2 {
    private k_2() {
    }

    /**
     * The reply for a failed call: the exception's class name, its message and its stack trace,
     * as the other side expects an error list.
     */
    public static ArrayList<Object> a(Throwable exception) {
        ArrayList<Object> errorList = new ArrayList<>(3);
        errorList.add(exception.toString());
        errorList.add(exception.getClass().getSimpleName());
        errorList.add("Cause: " + exception.getCause() + ", Stacktrace: "
                + android.util.Log.getStackTraceString(exception));
        return errorList;
    }

    /** Host API that releases the instance with a given id. */
    public interface t_2 {
    }

    /** Flutter API of the web view client. */
    public static final class b_2 {
        private b_2() {
        }

        /** Receives the reply of a call. */
        public interface a_2 {
        }
    }

    /** Flutter API of the download listener. */
    public static final class l_2 {
        private l_2() {
        }

        /** Receives the reply of a call as a list. */
        public interface a_2 {
            void a(java.util.List<Object> reply);
        }
    }

    /** Flutter API of the web chrome client. */
    public static final class r_2 {
        private r_2() {
        }

        /** Receives the reply of a call. */
        public interface a_2 {
            void a(Void reply);
        }
    }
}
