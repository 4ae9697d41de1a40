package nk;

/** A finished asynchronous task; i() gives its result. */
public interface i_2 {
    Object i();
}
