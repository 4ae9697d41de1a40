package nk;

/** A finished asynchronous task; getResult() gives its result. */
public interface Task {
    Object getResult();
}
