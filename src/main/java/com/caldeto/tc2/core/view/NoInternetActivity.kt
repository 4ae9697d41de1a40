/*
 * Shows the no-internet screen and waits for one of two broadcasts. A connectivity-changed local
 * broadcast finishes the screen, first asking SignalRJobIntentService to resubscribe when a
 * session exists. A no-internet broadcast logs out and opens LoginActivity; an alarm also sends
 * this broadcast four minutes after creation, and back press takes the same logout path. onCreate
 * sets up every receiver and the alarm, and onDestroy removes them.
 */
package com.caldeto.tc2.core.view

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.JobIntentService
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.caldeto.tc2.core.utils.UIUtils
import com.caldeto.tc2.login.view.LoginActivity
import com.caldeto.tc2.network.signalr.service.SignalRJobIntentService
import com.northstar.connect.R
import logging.Logger2
import app.session.CommonCache

open class NoInternetActivity : BaseActivity() {

    /**
     * Registered twice, with LocalBroadcastManager and with the system, so both in-app sends and
     * the alarm's system broadcast of the no-internet action reach it.
     */
    private lateinit var noInternetReceiver: NoInternetReceiver
    private lateinit var alarmIntent: PendingIntent
    private lateinit var connectivityReceiver2: ConnectivityReceiver
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_blank_common)
        val lLayout = findViewById<View>(R.id.toolbar_shadow_layout)
        if (lLayout != null) {
            lLayout.visibility = View.GONE
        }
        // Skipped on recreation, since the fragment manager restores the existing fragment and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            val noInternetFragment = NoInternetFragment()
            fragmentTransaction.add(R.id.container, noInternetFragment, "NoInternetActivity")
            fragmentTransaction.commit()
        }

        noInternetReceiver = NoInternetReceiver()
        LocalBroadcastManager.getInstance(this).registerReceiver(
            noInternetReceiver,
            IntentFilter("honeweyll.hts.com.INTENT_NO_INTERNET")
        )
        // From Android 13 this registration takes an export flag, and RECEIVER_NOT_EXPORTED keeps
        // other apps from sending this action to the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                noInternetReceiver,
                IntentFilter("honeweyll.hts.com.INTENT_NO_INTERNET"),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(noInternetReceiver, IntentFilter("honeweyll.hts.com.INTENT_NO_INTERNET"))
        }

        // setPackage makes the broadcast explicit to this app so the system-registered receiver
        // above can get it. Recent Android versions require a mutability flag such as
        // FLAG_IMMUTABLE on a PendingIntent.
        alarmIntent = PendingIntent.getBroadcast(
            this,
            0,
            Intent("honeweyll.hts.com.INTENT_NO_INTERNET").setPackage(packageName),
            PendingIntent.FLAG_IMMUTABLE
        )
        // Fires once at wall-clock time now + 1000 * 60 * 4 = 240000 ms, four minutes ahead, and
        // wakes the device if it is asleep.
        val sysClock = System.currentTimeMillis()
        (getSystemService(Context.ALARM_SERVICE) as AlarmManager).set(
            AlarmManager.RTC_WAKEUP,
            sysClock + 1000 * 60 * 4,
            alarmIntent
        )

        connectivityReceiver2 = ConnectivityReceiver()
        LocalBroadcastManager.getInstance(this).registerReceiver(
            connectivityReceiver2, IntentFilter(
                "honeweyll.hts.com.ACTION_CONNECTIVITY_CHANGED"
            )
        )
    }

    /**
     * Undoes all registrations from onCreate. Cancelling the alarm keeps its broadcast from
     * firing after this screen is gone.
     */
    public override fun onDestroy() {
        super.onDestroy()
        Logger2.info("NoInternetActivity", "onDestroy: NoInternetActivity." )
        LocalBroadcastManager.getInstance(this).unregisterReceiver(noInternetReceiver)
        unregisterReceiver(noInternetReceiver)
        (getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(alarmIntent)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(connectivityReceiver2)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logger2.info("NoInternetActivity", "Enter onNewIntent")
    }

    /**
     * Back press does not just close this screen; it runs the same logout and full-screen
     * LoginActivity launch as NoInternetReceiver.
     */
    override fun onBackPressedAction() {
        UIUtils.appLogout(this@NoInternetActivity, isSetAppLoggedInState = false, isSessionGoneInvalid = false)
        startActivity(
            Intent(this@NoInternetActivity, LoginActivity::class.java).putExtra(
                "com.tc.universal.INTENT_EXTRA_DO_NOT_SHOW_ANIMATION",
                true
            ).putExtra("com.tc.universal.INTENT_EXTRA_FILL_SCREEN_CONTENTS", true)
        )
    }

    /**
     * Handles the local connectivity-changed broadcast. The screen finishes in every case, and
     * only a non-empty session id also queues a SignalR subscribe.
     */
    inner class ConnectivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            if (CommonCache.getInstance().sessionId?.isNotEmpty() == true) {
                val intentService = Intent(
                    context,
                    SignalRJobIntentService::class.java
                ).setAction("SignalRService.Subscribe")
                // Sends 0 as the previouslocationid extra, stored as a Long.
                intentService.putExtra("previouslocationid", 0L)
                try {
                    SignalRJobIntentService.enqueueWork(
                        context,
                        intentService
                    )
                } catch (e: SecurityException) {
                    Logger2.error(
                        SignalRJobIntentService::class.java.name,
                        e.message
                    )
                }
            }
            finish()
        }
    }

    /**
     * Reached by a no-internet broadcast, sent either inside the app or by the alarm set in
     * onCreate.
     */
    inner class NoInternetReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            UIUtils.appLogout(this@NoInternetActivity, isSetAppLoggedInState = false, isSessionGoneInvalid = false)
            startActivity(
                Intent(this@NoInternetActivity, LoginActivity::class.java).putExtra(
                    "com.tc.universal.INTENT_EXTRA_DO_NOT_SHOW_ANIMATION",
                    true
                ).putExtra("com.tc.universal.INTENT_EXTRA_FILL_SCREEN_CONTENTS", true)
            )
        }
    }
}
