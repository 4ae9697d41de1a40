package com.caldeto.tc2.video.camera.view

/** The OK listener of the migration instructions' failure dialog (ends the flow). */
typealias DisplayFailedMessageListener = InstructionFailedListener
