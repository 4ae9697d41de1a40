package navigation;

/** Implemented by a host activity that moves its flow on when a screen is done. */
public interface FragmentNavigator {
    void navigate(int requestCode, long id);
}
