/*
 * Lazily creates one shared instance under the class lock, so concurrent getInstance callers
 * receive the same object; clone always throws instead of copying it.
 */
package app.util2;

public final class SharedInstance implements Cloneable {

    public static boolean enabled = true;
    public static SharedInstance instance;

    public synchronized static SharedInstance getInstance() {
        if (instance == null) {
            instance = new SharedInstance();
        }
        return instance;
    }

    // The singleton may not be cloned.
    @Override
    public Object clone() throws CloneNotSupportedException {
        super.clone();
        throw new CloneNotSupportedException();
    }
}
