package com.caldeto.tc2.automation.common.view

import android.content.pm.PackageManager

/** The flags for looking up the activities that can open an intent: only default activities. */
fun getResolveInfoFlags(): Int = PackageManager.MATCH_DEFAULT_ONLY
