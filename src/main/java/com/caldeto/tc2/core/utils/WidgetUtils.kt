package com.caldeto.tc2.core.utils

/** The home-card widget helpers, under the name the test drive code uses. */
typealias WidgetUtils = HomeCardWidgetUtils
