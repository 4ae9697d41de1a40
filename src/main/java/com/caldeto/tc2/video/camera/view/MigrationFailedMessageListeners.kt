package com.caldeto.tc2.video.camera.view

/** The OK listener of the forced migration login's failure dialog (closes the activity). */
typealias ForcePelvovikGen5MigrationLoginFragmentDisplayFailedMessageListener = ForceLoginFailedListener

/** The OK listener of the migration instructions' failure dialog (ends the flow). */
typealias DisplayFailedMessageListener = InstructionFailedListener

/** The OK listener of the migration instructions' security warning (starts the migration). */
typealias DisplaySecurityWarningListener = InstructionSecurityWarningListener
