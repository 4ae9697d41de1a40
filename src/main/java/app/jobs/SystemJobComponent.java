/*
 * Builds, from the application context, a ComponentName that names WorkManager's SystemJobService,
 * and defines the tag this class logs under.
 */
package app.jobs;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import app.work.Logger2;

@SuppressLint("ClassVerificationFailure")
public final class SystemJobComponent {
    public static final String TAG = Logger2.createTag("SystemJobInfoConverter");
    public final ComponentName componentName;

    public SystemJobComponent(Context context) {
        Context applicationContext = context.getApplicationContext();
        this.componentName = new ComponentName(applicationContext, SystemJobService.class);
    }
}
