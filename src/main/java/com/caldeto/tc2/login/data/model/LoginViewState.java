/*
 * Parcelable holder for the login screen's state: the remember-me and auto-login flags plus the
 * typed user name and password. The parcel constructor must read the fields in the same order
 * writeToParcel writes them: the two booleans as ints, then the two strings. CREATOR is what
 * rebuilds the object from a parcel.
 */
package com.caldeto.tc2.login.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginViewState implements Parcelable {

    public boolean rememberMe;
    public boolean autoLogin;
    public String userName;
    public String passwordText;

    public LoginViewState(Parcel parcel) {
        // Only 1 reads back as true; any other int gives false.
        rememberMe = parcel.readInt() == 1;
        autoLogin = parcel.readInt() == 1;
        userName = parcel.readString();
        passwordText = parcel.readString();
    }

    public LoginViewState() {
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new LoginViewState(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new LoginViewState[i];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(rememberMe ? 1 : 0);
        parcel.writeInt(autoLogin ? 1 : 0);
        parcel.writeString(userName);
        parcel.writeString(passwordText);
    }
}
