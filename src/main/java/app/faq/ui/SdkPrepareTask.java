/*
 * Fills the shared SdkContext's fields in one pass and sets sdkReady last, so any later run
 * returns at once. The settings store, poller and user manager all read sdk.storage, which must
 * already be set.
 */
package app.faq.ui;

import android.app.Application;

import java.util.HashMap;
import java.util.concurrent.Executors;

import app.helpshift.sdk.AppConfigHolder;
import app.helpshift.sdk.AppContextHolder;
import app.helpshift.sdk.SdkContext;
import app.tracker.NetworkClient;
import app.webchat.ApiService;
import config.ConfigStore;
import conversation.ConversationStore;
import conversation.PollerManager;
import events.EventQueue;
import no.UserManager;
import user.UserStore;

/**
 * First step of the help SDK's install (run by SdkBootstrap before SdkInstallTask): builds the
 * context's settings, poller, user manager, network client and stores, once.
 */
public final class SdkPrepareTask implements Runnable {

    public final SdkContext sdk;
    public final Application application;
    public final HashMap config;

    public SdkPrepareTask(SdkContext sdk, Application application, HashMap config) {
        this.sdk = sdk;
        this.application = application;
        this.config = config;
    }

    @Override
    public void run() {
        if (sdk.sdkReady) {
            return;
        }
        sdk.settings = new ConfigStore(sdk.storage);
        // appConfig wraps settings, so settings has to be built first.
        sdk.appConfig = new AppConfigHolder(sdk.settings);
        // Every run that gets past the guard creates a new single-thread executor for the poller.
        sdk.pollerManager = new PollerManager(Executors.newSingleThreadExecutor(), sdk.storage);
        sdk.userManager = new UserManager(sdk.storage);
        // Built with null parts and 0, then given device info from the application.
        NetworkClient networkClient = new NetworkClient(null, null, null, null, 0);
        networkClient.deviceInfo = new AppContextHolder(application);
        sdk.networkClient = networkClient;
        sdk.userStore = new UserStore();
        sdk.conversationStore = new ConversationStore();
        sdk.notificationStore = new EventQueue();
        sdk.apiService = new ApiService();
        // Set only after every field is assigned; if a step throws, sdkReady stays false and a
        // later run rebuilds everything.
        sdk.sdkReady = true;
    }
}
