package bm;

/** The app's registered instance; c() gives the key its stored data is kept under. */
public class e_2 {
    public final String name;

    public e_2(String name) {
        this.name = name;
    }

    public String c() {
        return name;
    }
}
