package uv;

/** Text that objects describe themselves into (see SelfDescribing). */
public interface Description {
}
