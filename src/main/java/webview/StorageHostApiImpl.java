package webview;

/** Registers the process-wide web storage under the id the web side sends. */
public class StorageHostApiImpl implements WebViewApi.StorageHostApi {
    public final InstanceManager instanceManager;

    public StorageHostApiImpl(InstanceManager instanceManager) {
        this.instanceManager = instanceManager;
    }
}
