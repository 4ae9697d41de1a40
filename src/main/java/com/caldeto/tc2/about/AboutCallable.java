/*
 * Zips the app's log folder and opens a mail chooser (kind 0), drains stored heartbeats into a
 * compressed text payload (kind 1), or reads the current value of an atomic holder (kind 2, kind 3
 * and every other kind). The type that target must have is fixed by kind, and the cast only
 * happens when call runs. AboutFragment's send-logs click runs kind 0 on the IO scheduler and
 * observes the result on the main thread. Kind 0 returns a user-facing message string when nothing
 * can be sent, or an empty string once the chooser has been started.
 */
package com.caldeto.tc2.about;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.LabeledIntent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.util.Base64OutputStream;

import androidx.activity.SoapRequests;
import androidx.core.content.FileProvider;

import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.ApplicationHolder;
import com.caldeto.tc2.core.utils.LogFileManager;
import com.northstar.connect.R;

import heartbeat.HeartbeatEntry;
import heartbeat.HeartbeatLog;
import heartbeat.HeartbeatStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.LongAccumulator;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import session.SessionManager;

/** Runs one of several jobs on {@code target}, chosen by {@code kind}. */
public final class AboutCallable implements Callable<Object> {

    /**
     * Selects the branch in call: 0, 1, 2 and 3 have their own cases, and any other value falls to
     * the AtomicLong read.
     */
    public final int kind;

    /**
     * Must match kind: AboutFragment for 0, HeartbeatStore for 1, AtomicReference for 2,
     * LongAccumulator for 3 and AtomicLong otherwise. A mismatch throws ClassCastException inside
     * call.
     */
    public final Object target;

    public AboutCallable(int n, Object object) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (this.kind) {
            case 0: {
                // Zips the log files and offers them to a mail app
                AboutFragment aboutFragment = (AboutFragment) this.target;
                LogFileManager.getInstance();
                Context context = aboutFragment.requireActivity();
                ArrayList<Uri> attachments = new ArrayList<>();
                String logsPath = SoapRequests.appendAndFinish(new StringBuilder().append(context.getFilesDir()), File.separator, "TC_LOGS");
                File zipFile = new File(context.getFilesDir(), "Logs.zip");
                String zipPath = zipFile.getPath();
                // listFiles returns null when the folder is missing or is not a directory. Both
                // null and an empty array skip the zip, so the method returns the no-log-files
                // message.
                File[] logFiles = new File(logsPath).listFiles();
                if (logFiles != null && logFiles.length > 0) {
                    try {
                        byte[] buffer = new byte[1024];
                        FileOutputStream fileStream = new FileOutputStream(zipPath);
                        ZipOutputStream zipStream = new ZipOutputStream(fileStream);
                        for (File logFile : logFiles) {
                            // Stop adding logs once the archive reaches 25 MB
                            if (zipFile.length() / 1048576L >= 25L) {
                                break;
                            }
                            FileInputStream inputStream = new FileInputStream(logFile);
                            // Each entry is named only by the file's own name, so the archive has
                            // no folders.
                            zipStream.putNextEntry(new ZipEntry(logFile.getName()));
                            while (true) {
                                int read = inputStream.read(buffer);
                                // read returns -1 at end of stream, and the <= 0 test ends the
                                // copy for that file.
                                if (read <= 0) {
                                    break;
                                }
                                zipStream.write(buffer, 0, read);
                            }
                            zipStream.closeEntry();
                            inputStream.close();
                        }
                        zipStream.close();
                    } catch (IOException e) {
                        // The exception is only logged. The step below still attaches whatever was
                        // written to Logs.zip.
                        Logger.warn("q", e.getMessage());
                    }
                    // FileProvider throws IllegalArgumentException if the file is not under a path
                    // configured for this authority.
                    attachments.add(FileProvider.getUriForFile(context, "com.northstar.connect.provider", zipFile));
                }
                ApplicationHolder appHolder = ApplicationHolder.INSTANCE;
                if (attachments.isEmpty()) {
                    return appHolder.getContext().getString(R.string.msg_log_files_not);
                }
                // A SENDTO intent with a bare mailto: URI is used only to find apps that handle
                // mail. The intents actually sent are SEND_MULTIPLE.
                Intent mailIntent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:"));
                List<ResolveInfo> mailApps;
                // Android 13 added the ResolveInfoFlags overload. Flags of 0 there match the plain
                // 0 passed on older versions.
                if (AppUtils.isAndroid13OrLater()) {
                    mailApps = aboutFragment.context.getPackageManager().queryIntentActivities(mailIntent,
                            ParcelableExtras.getResolveInfoFlags());
                } else {
                    mailApps = aboutFragment.context.getPackageManager().queryIntentActivities(mailIntent, 0);
                }
                if (mailApps.isEmpty()) {
                    return appHolder.getContext().getString(R.string.msg_no_apps_can);
                }
                ArrayList<String> bodyLines = new ArrayList<>();
                StringBuilder body = new StringBuilder("Issue logged from device : ")
                        .append(Build.MANUFACTURER).append(Build.MODEL).append(", Android version : ")
                        .append(Build.VERSION.RELEASE).append(", App Version : ");
                Context appContext = appHolder.getContext();
                // Stays null if the package lookup throws. StringBuilder.append then writes the
                // text "null", so the body ends with "App Version : null".
                String versionName = null;
                try {
                    versionName = (AppUtils.isAndroid13OrLater()
                            ? appContext.getPackageManager()
                            .getPackageInfo(appContext.getPackageName(), ParcelableBundleExtras.getPackageInfoFlags())
                            : appContext.getPackageManager()
                            .getPackageInfo(appContext.getPackageName(), 0)).versionName;
                    Logger.debug("f0", "App version " + versionName);
                } catch (Exception e) {
                    Logger.warn("f0", "Non-Fatal Exception while getting app version: " + e);
                }
                // EXTRA_TEXT gets a one-element ArrayList<String> rather than a String.
                bodyLines.add(body.append(versionName).toString());
                ArrayList<LabeledIntent> labeledIntents = new ArrayList<>();
                // Builds one explicit SEND_MULTIPLE intent per mail app, aimed at its activity by
                // ComponentName. Each is wrapped in a LabeledIntent carrying that app's label and
                // icon.
                for (ResolveInfo info : mailApps) {
                    Intent sendIntent = new Intent("android.intent.action.SEND_MULTIPLE");
                    ActivityInfo activityInfo = info.activityInfo;
                    sendIntent.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
                    sendIntent.putExtra("android.intent.extra.EMAIL", SessionManager.SUPPORT_EMAIL);
                    sendIntent.putExtra("android.intent.extra.SUBJECT",
                            appHolder.getContext().getString(R.string.msg_resideo_totalconnect_app));
                    sendIntent.putExtra("android.intent.extra.TEXT", bodyLines);
                    sendIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", attachments);
                    labeledIntents.add(new LabeledIntent(sendIntent, info.activityInfo.packageName,
                            info.loadLabel(appHolder.getContext().getPackageManager()), info.icon));
                }
                // mailApps is non-empty past the earlier check, so size() - 1 is at least 0. The
                // last labeled intent becomes the chooser's main target and the rest go in as
                // initial intents. For example, with three apps, index 2 is the target and indexes
                // 0 and 1 are extras.
                Intent chooser = Intent.createChooser(labeledIntents.remove(labeledIntents.size() - 1), null);
                chooser.putExtra("android.intent.extra.INITIAL_INTENTS",
                        (Parcelable[]) labeledIntents.toArray(new LabeledIntent[labeledIntents.size()]));
                aboutFragment.startActivity(chooser);
                // An empty string means the chooser was started. The other returns are message
                // strings to show.
                return "";
            }
            case 3: {
                return ((LongAccumulator) this.target).longValue();
            }
            case 2: {
                return ((AtomicReference) this.target).get();
            }
            case 1: {
                // Drains the stored heartbeats into a gzipped, URL-safe Base64 JSON payload
                HeartbeatStore store = (HeartbeatStore) this.target;
                // Locking the store makes reading and clearing the entries one step with respect
                // to any other code synchronized on the same store.
                synchronized (store) {
                    HeartbeatLog log = store.storageProvider.get();
                    ArrayList entries = log.getAllEntries();
                    // The log is emptied right after its entries are read, before the JSON is
                    // built.
                    log.clearEntries();
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < entries.size(); i++) {
                        HeartbeatEntry entry = (HeartbeatEntry) entries.get(i);
                        JSONObject object = new JSONObject();
                        // Each entry becomes {"agent": ..., "dates": [...]}. They are collected
                        // under "heartbeats" next to "version": "2".
                        object.put("agent", entry.getAgent());
                        object.put("dates", new JSONArray(entry.getDates()));
                        array.put(object);
                    }
                    JSONObject root = new JSONObject();
                    root.put("heartbeats", array);
                    root.put("version", "2");
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // 11 = URL_SAFE | NO_WRAP | NO_PADDING
                    try (Base64OutputStream base64Stream = new Base64OutputStream(stream, 11)) {
                        try (OutputStream gzipStream = new GZIPOutputStream(base64Stream)) {
                            gzipStream.write(root.toString().getBytes("UTF-8"));
                        }
                    }
                    // Base64 output is ASCII only, so decoding it as UTF-8 yields exactly the
                    // encoded characters.
                    return stream.toString("UTF-8");
                }
            }
            default: {
                return ((AtomicLong) this.target).get();
            }
        }
    }
}
