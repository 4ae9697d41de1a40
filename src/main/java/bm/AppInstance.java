package bm;

/** The app's registered instance; getPersistenceKey() gives the key its stored data is kept under. */
public class AppInstance {
    public final String name;

    public AppInstance(String name) {
        this.name = name;
    }

    public String getPersistenceKey() {
        return name;
    }
}
