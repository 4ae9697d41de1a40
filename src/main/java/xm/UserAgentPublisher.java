package xm;

/** Gives the user-agent string of the app's components. */
public interface UserAgentPublisher {
    String getUserAgent();
}
