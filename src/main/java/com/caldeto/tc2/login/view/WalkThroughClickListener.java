/*
 * Handles two walk-through buttons by listenerMode. Mode 0 marks the camera partition
 * first-time-use screen as shown on the current location's module flags, then opens
 * GarmeTraDisplayOnPanelActivity. Any other mode opens the privacy policy URL from CommonCache in
 * WebViewActivity under a translated title.
 */
package com.caldeto.tc2.login.view;

import android.content.Intent;
import android.view.View;

import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.webview.view.WebViewActivity;
import com.northstar.connect.R;

import app.session.CommonCache;
import session.SessionManager;

public final class WalkThroughClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        switch(listenerMode)
        {
        case 0: // '\0'
            Location location = SessionManager.getCurrentLocation();
            // With no current location the flag stays unset, but the next screen still opens.
            if(location != null)
                location.getLocationModuleFlags().setCameraPartitionFtueShown(true);
            fragment.context.startActivity(new Intent(fragment.context, GarmeTraDisplayOnPanelActivity.class));
            return;

        default:
            String url = CommonCache.getInstance().privacyPolicyUrl;
            // When no privacy policy URL is cached, the click does nothing.
            if(url != null)
            {
                Intent intent = new Intent(fragment.context, WebViewActivity.class);
                intent.putExtra("URL", url);
                intent.putExtra("webview_title", fragment.getString(R.string.privacy_policy));
                fragment.context.startActivity(intent);
            }
            return;
        }
    }

    public final int listenerMode;
    public final NewUserWalkThroughFragment fragment;

    public WalkThroughClickListener(NewUserWalkThroughFragment newuserwalkthroughfragment, int i)
    {
        super();
        listenerMode = i;
        fragment = newuserwalkthroughfragment;
    }
}
