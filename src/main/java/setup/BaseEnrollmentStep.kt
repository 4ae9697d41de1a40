package setup

/** One informational step of the camera enrollment flows (see app.unicorn.setup). */
typealias BaseEnrollmentStep = app.unicorn.setup.BaseEnrollmentStep
