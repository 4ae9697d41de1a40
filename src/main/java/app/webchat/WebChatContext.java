/*
 * Holds the stores and helpers that the webchat Runnable tasks reach through their owner field,
 * plus a mutable weak reference to the current chat view.
 */
package app.webchat;

import app.network3.HttpConnectionAdapter;

import config.ConfigStore;

import datastore.DataStoreManager;

import events.EventQueue;

import java.lang.ref.WeakReference;

import loader.YmlDataLoader;

public final class WebChatContext {
    public final YmlDataLoader settingsStore;
    public final ConfigStore localStorage;
    public final EventQueue userStore;
    public final com.google.android.material.datepicker.b_2 dispatcher;
    public final HttpConnectionAdapter helper;
    public final DataStoreManager eventBus;
    /**
     * The constructor does not set this, so it must be assigned before any task that reads it
     * runs, since those tasks call get() on it directly.
     */
    public WeakReference<ChatView> chatViewRef;

    public WebChatContext(EventQueue userStore, YmlDataLoader settingsStore, ConfigStore localStorage, com.google.android.material.datepicker.b_2 dispatcher, HttpConnectionAdapter helper, DataStoreManager eventBus) {

        this.settingsStore = settingsStore;
        this.userStore = userStore;
        this.localStorage = localStorage;
        this.dispatcher = dispatcher;
        this.helper = helper;
        this.eventBus = eventBus;
    }
}
