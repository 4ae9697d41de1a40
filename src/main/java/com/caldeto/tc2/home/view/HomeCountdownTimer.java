/*
 * Counts down for the home fragment at one-second intervals. Each tick is posted to the fragment's
 * handler as a TickRunnable that carries the remaining milliseconds. When the time is up, the
 * fragment's onResumeFromBackground is called.
 */
package com.caldeto.tc2.home.view;

import android.os.CountDownTimer;

import tasks.TickRunnable;

public final class HomeCountdownTimer extends CountDownTimer {
    public final HomeFragment fragment;

    public HomeCountdownTimer(HomeFragment homeFragment, long durationMs) {
        super(durationMs, 1000);
        fragment = homeFragment;
    }

    /** The same, with the duration in whole milliseconds as an int. */
    public HomeCountdownTimer(HomeFragment homeFragment, int durationMs) {
        this(homeFragment, (long) durationMs);
    }

    @Override
    public final void onFinish() {
        fragment.onResumeFromBackground();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // A zero delay still queues the tick on the handler instead of running it inside onTick.
        fragment.getHandler().postDelayed(new TickRunnable(1, millisUntilFinished, this), 0);
    }
}
