package com.caldeto.tc2.ellefen.view;

/**
 * The Pelvovik GEN5 registration set-up, started from the linking flow choice: the doorbell setup
 * flow of ElleFenNewSetupActivity (start screen with the GEN5 invite token, Wi-Fi, partitions,
 * locks), under the name the linking screen starts it by.
 */
public class PelvovikGen5NewRegistrationSetUpActivity extends ElleFenNewSetupActivity {
}
