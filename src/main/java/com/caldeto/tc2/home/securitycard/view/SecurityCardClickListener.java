package com.caldeto.tc2.home.securitycard.view;

import android.view.View;

import com.caldeto.tc2.scenes.view.SceneWidgetView;

/**
 * One listener class serves two buttons: kind 0 takes the first branch, and any other value falls
 * to the default branch.
 */
public final class SecurityCardClickListener implements View.OnClickListener {
    public final int kind;

    public SecurityCardClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Both actions only read a static field; the click has no further effect.
        switch (kind) {
            case 0:
                int commandId = SecurityCardFragment.DEFAULT_COMMAND_ID;
                return;
            default:
                int flags = 0; // SceneWidgetView's DEFAULT_FLAGS, private to that class
                return;
        }
    }
}
