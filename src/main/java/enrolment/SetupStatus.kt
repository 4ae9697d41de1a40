package enrolment

/**
 * How a camera registration ended, as CameraEnrolmentRepository reports it to the setup screens.
 */
enum class SetupStatus {
    Success,
    Failure,
    TimeOut,
    AlreadyRegisteredFailure,
    DataSyncFailure,
    PartialRegistrationError,
    PartialRegistrationFilureError,
    ReInstall
}
