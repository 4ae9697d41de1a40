/*
 * Holds a copy of a Network plus byte arrays for a key, salt and encrypted password, which the
 * constructor leaves null.
 */
package com.caldeto.tc2.network.diy.model.ble;

import com.caldeto.tc2.network.diy.model.wifi.Network;

public class BleEncryptedWifiNetwork extends Network {

    public byte[] encryptionKey;
    public byte[] salt;
    public byte[] encryptedPassword;

    public BleEncryptedWifiNetwork(Network network) {
        super(network);
    }
}
