// Stand-in for an internal class of the Helpshift help SDK (no registry serves it; its app-facing
// part is copied in app/faq and app/helpshift/sdk): the help center's resource
// cache (R8 placed it under this name): where cached web resources of one kind live.
package com.google.android.material.datepicker;

import loader.ResourceLoader;
import session.RequestClient;
import store.KeyValueStore;

public class b_2 {
    public final KeyValueStore store;
    public final RequestClient client;
    public final ResourceLoader loader;
    public final String cacheDir;
    public final String mappingUrl;
    public final String urlsKey;
    public final String cacheName;

    public b_2(KeyValueStore store, RequestClient client, ResourceLoader loader, String cacheDir,
               String mappingUrl, String urlsKey, String cacheName) {
        this.store = store;
        this.client = client;
        this.loader = loader;
        this.cacheDir = cacheDir;
        this.mappingUrl = mappingUrl;
        this.urlsKey = urlsKey;
        this.cacheName = cacheName;
    }
}
