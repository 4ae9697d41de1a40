package com.caldeto.tc2.video.camera.view

/** The OK listener of the migration instructions' security warning (starts the migration). */
typealias DisplaySecurityWarningListener = InstructionSecurityWarningListener
