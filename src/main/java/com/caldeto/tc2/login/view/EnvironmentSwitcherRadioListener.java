/*
 * Switches the app's server environment when a radio button in EnvironmentSwitcherActivity is
 * checked. Each preset button maps to an environment code that is applied to ServerEnvironment,
 * saved as the "default_env" preference and shown in the HTML5 URL field. The custom button stores
 * its own code and leaves that field empty for input. Every path ends by rebuilding Retrofit
 * through ApiServiceFactory.
 */
package com.caldeto.tc2.login.view;

import android.widget.RadioGroup;
import android.widget.Toast;

import com.caldeto.tc2.core.utils.PreferenceHelper;
import com.northstar.connect.R;

import config.ServerEnvironment;
import app.network.ApiServiceFactory;

public final class EnvironmentSwitcherRadioListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i)
    {
        // The stored HTML5 domain is cleared first on every change, even when the checked id
        // matches no button.
        PreferenceHelper.putStringPref(activity.getApplicationContext(), "html5_domain_url", "");
        int environment;
        if(i == R.id.et)
        {
            environment = 0x3e9;
            Toast.makeText(activity.getApplicationContext(), (new StringBuilder()).append(activity.getString(R.string.selected)).append(" :").append(activity.getString(R.string.et)).toString(), Toast.LENGTH_SHORT).show();
        } else
        if(i == R.id.qa_staging)
        {
            environment = 0x3ec;
            Toast.makeText(activity.getApplicationContext(), (new StringBuilder()).append(activity.getString(R.string.selected)).append(" :").append(activity.getString(R.string.qa_staging)).toString(), Toast.LENGTH_SHORT).show();
        } else
        if(i == R.id.prod)
        {
            environment = 0x3eb;
            Toast.makeText(activity.getApplicationContext(), (new StringBuilder()).append(activity.getString(R.string.selected)).append(" :").append(activity.getString(R.string.prod)).toString(), Toast.LENGTH_SHORT).show();
        } else
        {
            // The custom choice calls setCustomUrlVisibility with 0, while the presets pass 4, and
            // empties the URL field instead of filling in a preset address.
            if(i == R.id.custom)
            {
                Toast.makeText(activity.getApplicationContext(), (new StringBuilder()).append(activity.getString(R.string.selected)).append(" :").append(activity.getString(R.string.custom)).toString(), Toast.LENGTH_SHORT).show();
                ServerEnvironment.applyEnvironment(0x3f0, activity);
                PreferenceHelper.putIntPref(0x3f0, activity.getApplicationContext(), "default_env");
                activity.setCustomUrlVisibility(0);
                activity.html5UrlEdit.setText("");
                ApiServiceFactory.initRetrofit();
                return;
            }
            // An id that matches no button changes nothing but the cleared HTML5 domain, yet it
            // still rebuilds Retrofit.
            ApiServiceFactory.initRetrofit();
            return;
        }
        // This is the shared tail for the three preset buttons, and ServerEnvironment.selectedUrl
        // is read only after applyEnvironment has run.
        ServerEnvironment.applyEnvironment(environment, activity);
        PreferenceHelper.putIntPref(environment, activity.getApplicationContext(), "default_env");
        activity.setCustomUrlVisibility(4);
        activity.html5UrlEdit.setText(ServerEnvironment.selectedUrl);
        ApiServiceFactory.initRetrofit();
    }

    public final EnvironmentSwitcherActivity activity;

    public EnvironmentSwitcherRadioListener(EnvironmentSwitcherActivity environmentswitcheractivity)
    {
        super();
        activity = environmentswitcheractivity;
    }
}
