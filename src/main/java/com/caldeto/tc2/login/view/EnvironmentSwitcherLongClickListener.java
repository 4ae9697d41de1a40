/*
 * Opens EnvironmentSwitcherActivity on a long press through the login fragment's
 * environmentSwitcherLauncher, so the fragment receives that activity's result.
 */
package com.caldeto.tc2.login.view;

import android.content.Intent;
import android.view.View;

public final class EnvironmentSwitcherLongClickListener
    implements android.view.View.OnLongClickListener
{

    @Override
    public final boolean onLongClick(View view)
    {
        Intent intent = new Intent(fragment.getActivity(), EnvironmentSwitcherActivity.class);
        fragment.environmentSwitcherLauncher.launch(intent);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    public final LoginFragment fragment;

    public EnvironmentSwitcherLongClickListener(LoginFragment loginfragment)
    {
        super();
        fragment = loginfragment;
    }
}
