/*
 * Five named dispatcher choices; the constants carry no fields or methods.
 */
package com.caldeto.tc2.core.utils;

public enum DispatcherType {

    Main,
    Default,
    IO,
    ImmediateMain,
    Unconfined,

}
