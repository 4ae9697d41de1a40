package com.caldeto.tc2.home.view

/** The widget screen's list of scenes to add (the screen's name for AddWidgetFragment). */
typealias WidgetListFragmentScenesHolder = AddWidgetFragment
