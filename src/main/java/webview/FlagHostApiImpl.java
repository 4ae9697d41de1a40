package webview;

/** Sets the flag of the object the web side registered under an id. */
public class FlagHostApiImpl implements WebViewApi.FlagHostApi {
    public final InstanceManager instanceManager;

    public FlagHostApiImpl(InstanceManager instanceManager) {
        this.instanceManager = instanceManager;
    }

    /** A registered object that carries one boolean flag. */
    public static class FlagHolder {
        public boolean flag;
    }
}
