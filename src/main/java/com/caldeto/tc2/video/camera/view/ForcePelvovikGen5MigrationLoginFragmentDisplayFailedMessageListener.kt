package com.caldeto.tc2.video.camera.view

/** The OK listener of the forced migration login's failure dialog (closes the activity). */
typealias ForcePelvovikGen5MigrationLoginFragmentDisplayFailedMessageListener = ForceLoginFailedListener
