/*
 * Wraps four background jobs in one Callable chosen by type. They create the login fragment's
 * KeystoreCrypto if it is absent, run an ApiRequest and store its response on it, create a
 * KeystoreCrypto for the security screen, or read a DoubleAdder's sum. The first three always
 * return Boolean.FALSE, and target must have the type that its branch casts to.
 */
package com.caldeto.tc2.login.view;

import com.caldeto.tc2.core.utils.KeystoreCrypto;
import com.caldeto.tc2.settings.view.SecurityFragment;

import app.network.ApiRequest;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.DoubleAdder;

public final class LoginTask implements Callable
{

    public final Object target;
    public final int type;

    @Override
    public final Object call()
    {
        switch(type)
        {
        case 0: // '\0'
            {
                LoginFragment fragment = (LoginFragment)target;
                // The crypto helper is created only while the field is still null, so an existing
                // instance is kept.
                if(fragment.cryptography == null)
                    fragment.cryptography = new KeystoreCrypto(fragment.context);
                return Boolean.FALSE;
            }

        case 1: // '\001'
            {
                ApiRequest request = (ApiRequest)target;
                request.response = request.execute();
                return Boolean.FALSE;
            }

        case 2: // '\002'
            {
                SecurityFragment fragment = (SecurityFragment)target;
                // The key is created only when missing: KeystoreCrypto checks its alias first.
                new KeystoreCrypto(fragment.attachedContext);
                return Boolean.FALSE;
            }

        default:
            // doubleValue is the adder's current sum, boxed to Double as the Callable result.
            return ((DoubleAdder)target).doubleValue();
        }
    }

    public LoginTask(int i, Object obj)
    {
        type = i;
        target = obj;
    }
}
