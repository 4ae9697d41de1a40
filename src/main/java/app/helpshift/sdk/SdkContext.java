/*
 * Holds the SDK's shared state as one object. The constructor builds the context-bound pieces: a
 * key-value backed store, a task runner over a two-thread pool and a single-thread executor, and a
 * data manager over that store. Most other fields start null or false and are left for other code
 * to set. A static atomic flag records whether install succeeded, and isInstalled reads it. The
 * chat resource cache is built lazily through createCache on the first getChatCache call.
 */
package app.helpshift.sdk;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.widget.FlowNode;

import app.analytics.AppHelper;

import binding.IncludedTitleBinding;

import app.common.ZoneStatusUtils;

import config.ConfigStore;

import connection.ConnectionFactory;

import conversation.ConversationStore;
import conversation.PollerManager;

import datastore.DataStoreManager;

import events.EventQueue;

import app.network3.HttpConnectionAdapter;

import loader.ResourceLoader;

import app.home.response.TypeReference;

import session.RequestClient;
import session.SessionManager;

import store.KeyValueStore;

import tasks.TaskExecutors;

import app.tracker.NetworkClient;

import user.UserStore;

import app.webchat.ApiService;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SdkContext
{
    public static SdkContext instance;
    final static public HashMap<Integer, WeakReference<Object>> weakCache = new HashMap<>();


    /**
     * Returns the static installed flag; whenever it is false, the call also logs an error under
     * the HSContext tag.
     */
    static public boolean isInstalled()
    {
        if (installed.get()) {
            return true;
        } else {
            Log.e("HSContext", "Helpshift install() is not called or has failed. Not logging errors since the app is not in DEBUG build.");
            return false;
        }
    }

    /**
     * Starts false; being an AtomicBoolean, it can be read from any thread without locking.
     */
    public final static AtomicBoolean installed = new AtomicBoolean(false);
    public TypeReference resourceBundle;
    public FlowNode toolbarHelper;
    public boolean started;
    public boolean sdkReady;
    public ApiService apiService;
    public boolean debugBuild;
    public EventQueue notificationStore;
    public AppConfigHolder appConfig;
    public ConfigStore settings;
    final public Context context;
    final public IncludedTitleBinding storage;
    final public DataStoreManager dataManager;
    final public TaskExecutors taskRunner;
    public HttpConnectionAdapter imageLoader;
    public com.google.android.material.datepicker.b_2 webCache;
    public com.google.android.material.datepicker.b_2 chatCache;
    public NetworkClient networkClient;
    public UserStore userStore;
    public ConversationStore conversationStore;
    public boolean logEnabled;
    /** Whether SDK logging was enabled at install (SdkInstallTask). */
    public boolean loggingEnabled;
    /** The SDK's user manager (anonymous user id); set by SdkPrepareTask. */
    public no.UserManager userManager;
    public SessionManager sessionManager;
    public PollerManager pollerManager;
    public AppContextHolder sessionState;
    public ScheduledThreadPoolExecutor scheduler;
    /** Runs the SDK's screen launches (HelpCenterLauncher, SingleFaqLauncher) one at a time. */
    public final java.util.concurrent.ExecutorService executor = Executors.newSingleThreadExecutor();
    /** Where the app sets its events listener (ProblemSigningInFragment). */
    public final Support support = new Support();

    /** Takes the app's events listener: the update that installs it runs on [executor]. */
    public final class Support
    {
        /**
         * Queues the update on the single-thread executor, so updates run one at a time, in
         * submission order, and never on the calling thread.
         */
        public void setEventsListener(Runnable listenerUpdate)
        {
            executor.execute(listenerUpdate);
        }
    }

    /**
     * Builds the chat cache on the first call and returns that same object afterwards. Its data is
     * kept in the __hs_chat_resource_cache key-value store, its URLs are stored under
     * chat_cacheURLs, and it is named webchat.
     */
    public com.google.android.material.datepicker.b_2 getChatCache()
    {
        if (chatCache == null) {
            chatCache = this.createCache(new KeyValueStore(this.context, "__hs_chat_resource_cache"), new ZoneStatusUtils(), AppHelper.webChatMappingUrl, "chat_cacheURLs", "webchat");
        }

        return chatCache;
    }

    public SdkContext(Context context)
    {
        this.context = context;
        // The store must exist before dataManager is built at the end of the constructor, because
        // the manager takes it.
        this.storage = new IncludedTitleBinding(12, new KeyValueStore(context, "__hs_lite_sdk_store"));
        // Sets up a fixed pool of two threads for parallel work and a single thread for serial
        // work; taskRunner combines the two.
        IncludedTitleBinding parallelExecutor = new IncludedTitleBinding(10, Executors.newFixedThreadPool(2));
        IncludedTitleBinding serialExecutor = new IncludedTitleBinding(10, Executors.newSingleThreadExecutor());
        AppHelper appHelper = new AppHelper(0);
        this.taskRunner = new TaskExecutors(parallelExecutor, serialExecutor, appHelper);
        this.dataManager = new DataStoreManager(context, this.storage);
    }

    /**
     * Each call makes a fresh request client over a new connection factory and puts cache files
     * under the app's cache directory.
     */
    public com.google.android.material.datepicker.b_2 createCache(KeyValueStore store, ResourceLoader loader, String mappingUrl, String urlsKey, String cacheName) {
        RequestClient client = new RequestClient(new ConnectionFactory());
        String cacheDir = this.context.getCacheDir().getAbsolutePath();
        return new com.google.android.material.datepicker.b_2(store, client, loader, cacheDir, mappingUrl, urlsKey, cacheName);
    }
}
