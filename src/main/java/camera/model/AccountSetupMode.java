/*
 * Names two account setup modes: account linking and device enrolment.
 */
package camera.model;

public enum AccountSetupMode {
    accountLinking,
    deviceEnrolment
}
