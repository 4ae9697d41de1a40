package com.caldeto.tc2.core.broadcast;

import logging.Logger2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.activity.SoapRequests;

import app.analytics.AppHelper;

import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.view.BaseActivity;

public class InactivityTimeoutReceiver extends BroadcastReceiver {

	/**
	 * Receives the inactivity alarm. If the session timeout has not yet elapsed since the
	 * last user interaction, the timer is restarted for the remaining time; otherwise the
	 * user is logged out.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		Logger2
				.log("InactivityTimeoutReceiver",
						"InactivityTimeoutReceiver onReceive");
		// The remaining time is the timeout minus the time since the last interaction. With a
		// 900000 ms timeout and an interaction 600000 ms ago, 300000 ms remain.
		long logoutFromAppAfter = AppUtils.getSessionTimeoutMillis() - (System.currentTimeMillis() - BaseActivity.lastUserInteractionTime);
		SoapRequests.logValue("logoutFromAppAfter :: ", logoutFromAppAfter, "InactivityTimeoutReceiver");
		// One second or less left, including a negative value when already overdue, means logout
		// rather than a restart for almost no time.
		if (logoutFromAppAfter > 1000) {
			UIUtils.restartInactivityTimer(context, logoutFromAppAfter);
		} else {
			AppHelper.tagEventSingle(context, "Logout", "Exited", "Time Out");

			UIUtils.appLogout(context, true, false);
		}
	}

}
