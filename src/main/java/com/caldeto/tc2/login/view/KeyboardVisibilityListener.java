package com.caldeto.tc2.login.view;

import android.view.View;
import android.widget.RelativeLayout;

import com.caldeto.tc2.core.view.BaseFragment;
import com.northstar.connect.R;

import features.FeatureFlags;

public final class KeyboardVisibilityListener
    implements android.view.ViewTreeObserver.OnGlobalLayoutListener
{

    @Override
    public final void onGlobalLayout()
    {
        contentView.getWindowVisibleDisplayFrame(visibleFrame);
        int i = contentView.getRootView().getHeight();
        int j = visibleFrame.bottom;
        int k = visibleFrame.top;
        // Example: a root height of 2000 and a visible frame from 60 to 1100 leave 960 hidden
        // pixels, which counts as open with a threshold of 500. The comparison is strict, so a gap
        // equal to the threshold counts as closed.
        if(i - (j - k) > heightThreshold)
        {
            fragment.cardLogoLayout.setVisibility(View.VISIBLE);
            // The fields sit below the card logo (rule 3 is BELOW), no longer centred.
            layoutParams.addRule(15, 0);
            layoutParams.addRule(3, R.id.card_logo_layout);
            layoutParams.setMargins(leftMargin, topMargin, rightMargin, 0);
            fragment.fieldsLayout.setLayoutParams(layoutParams);
            BaseFragment.setVisibilityAll(8, new View[] {
                fragment.testDriveView, fragment.copyrightLayout, fragment.mainLogoLayout
            });
        } else
        {
            // In the closed state the fields are centred vertically (rule 15 is CENTER_VERTICAL,
            // -1 is TRUE), below the main logo again, and lose the top margin.
            layoutParams.addRule(15, -1);
            layoutParams.addRule(3, R.id.main_logo_layout);
            layoutParams.setMargins(leftMargin, 0, rightMargin, 0);
            fragment.cardLogoLayout.setVisibility(View.GONE);
            fragment.fieldsLayout.setLayoutParams(layoutParams);
            BaseFragment.setVisibilityAll(0, new View[] {
                fragment.copyrightLayout, fragment.mainLogoLayout
            });
            // The test-drive view is shown again only when the flag is on; otherwise it keeps its
            // previous visibility, which after an open pass is GONE (8).
            if(FeatureFlags.isEnabled("test_drive"))
                BaseFragment.setViewVisibility(fragment.testDriveView, 0);
        }
    }

    public final View contentView;
    public final int heightThreshold;
    public final LoginFragment fragment;
    public final RelativeLayout.LayoutParams layoutParams;
    public final int leftMargin;
    public final android.graphics.Rect visibleFrame;
    public final int topMargin;
    public final int rightMargin;

    public KeyboardVisibilityListener(LoginFragment loginfragment, View view, android.graphics.Rect rect, int i, RelativeLayout.LayoutParams layoutparams, int j, int k, 
            int l)
    {
        super();
        fragment = loginfragment;
        contentView = view;
        visibleFrame = rect;
        heightThreshold = i;
        layoutParams = layoutparams;
        leftMargin = j;
        topMargin = k;
        rightMargin = l;
    }
}
