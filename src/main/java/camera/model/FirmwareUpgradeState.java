/*
 * Firmware upgrade states: upgradable, upgrading in progress, or failed.
 */
package camera.model;

public enum FirmwareUpgradeState {

    Upgradable,
    Upgrading,
    UpgradeFailed
}
