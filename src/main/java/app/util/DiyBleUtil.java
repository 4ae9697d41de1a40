/*
 * Byte-level helpers for a BLE exchange. One computes a CRC16 over an upper-cased string as four
 * hex digits. Two do AES-CBC encryption and decryption with a 16-byte IV carried in front of the
 * cipher text. One parses newline-separated byte records into a sorted list of Network entries.
 * The methods share no state, and the output of encryptAes is the exact layout decryptAes expects.
 */
package app.util;

import android.text.TextUtils;

import androidx.appcompat.widget.LogMessages;

import app.log.LogUtil;
import app.wifi2.SignalStrength;
import app.wifi2.WifiBand;
import app.wifi2.WifiSecurityType;

import com.caldeto.tc2.network.diy.model.wifi.Network;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * BLE helper methods.
 */
public final
class DiyBleUtil {

    /**
     * Compute CRC16 Hex string
     *
     * @param arrBytes the text
     * @return hex string
     */
    public static String computeCrc16Hex(String arrBytes) {

        // Upper-casing first means "ab" and "AB" give the same checksum.
        arrBytes = arrBytes.toUpperCase();
        char[] szBuffer = arrBytes.toCharArray();

        // Only the low 8 bits of each char are fed, since the mask runs 128 down to 1. An empty
        // string runs no rounds and returns "0000".
        int totalBits = szBuffer.length * 8;
        int bitMask = 128;
        int bitCount = 0;
        int reg_crc = 0;
        int currentPos = 0;
        int topbit = 0x8000;

        // feed every bit of every char, most significant first
        while (bitCount < totalBits) {
            int temp;
            // temp starts as bit 15 of the register, and the input bit is XORed into it next.
            if ((topbit & reg_crc) == 0) {
                temp = 0;
            } else {
                temp = 1;
            }

            if ((szBuffer[currentPos] & bitMask) != 0) {
                temp ^= 1;
            }
            // The register is never masked inside the loop. Bits above 15 pile up and shift out,
            // but they never reach bits 0 to 15, which are all the 0x8000 test and the final mask
            // read.
            reg_crc = reg_crc << 1;
            if (temp != 0) {
                // The shift left the low bit 0, so XOR with 0x8004 and then OR 1 equals XOR with
                // 0x8005.
                reg_crc = (reg_crc ^ 0x8004 | 1);
            }
            bitCount++;
            // The mask goes 128, 64, and so on down to 1, then 0. At 0 the loop advances to the
            // next char and resets the mask to 128.
            bitMask = (byte) (bitMask >> 1);
            if (bitMask == 0) {
                currentPos++;
                bitMask = 128;
            }
        }

        String xxx = Integer.toHexString(reg_crc & 0xffff);
        xxx = xxx.toUpperCase();
        StringBuilder strLocal = new StringBuilder(xxx);
        // Left-pads to four digits, for example a register of 0x3A becomes "003A".
        for (int j = strLocal.length(); j < 4; j++) {
            strLocal.insert(0, "0");
        }
        xxx = strLocal.toString();
        return xxx;

    }

    /**
     * Decrypt
     *
     * @param k   secret key
     * @param msg IV followed by the cipher text
     * @return decrypted bytes
     * @throws InvalidAlgorithmParameterException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     */
    public static byte[] decryptAes(byte[] k, byte[] msg) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // initialization
        byte[] ivXX = null;
        byte[] msgXX = null;
        // split msg into iv and encrypted messages
        int ivSize = 16;

        // The first 16 bytes are taken as the IV, matching the layout encryptAes writes.
        ivXX = Arrays.copyOfRange(msg, 0, ivSize);
        // A msg shorter than 16 bytes throws ArrayIndexOutOfBoundsException here, because the
        // start index lies past the end.
        msgXX = Arrays.copyOfRange(msg, ivSize, msg.length);

        // get secret key
        SecretKeySpec key = new SecretKeySpec(k, "AES");

        // initialize cipher
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        // The key must be 16, 24 or 32 bytes, or init throws InvalidKeyException.
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(ivXX));

        // A wrong key or IV, or altered data, usually ends in BadPaddingException. Cipher text
        // that is not a whole number of 16-byte blocks gives IllegalBlockSizeException.
        byte[] XX = cipher.doFinal(msgXX);

        return XX;
    }

    /**
     * AES encryption
     *
     * @param k   secret key
     * @param msg plain message
     * @return the random IV followed by the cipher text
     * @throws InvalidAlgorithmParameterException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     */
    public static byte[] encryptAes(byte[] k, byte[] msg) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // generate IV
        SecureRandom srand = new SecureRandom();

        byte[] iv = new byte[16];

        // A fresh random IV on each call means the same message encrypts differently every time.
        srand.nextBytes(iv);

        // get secret key
        SecretKeySpec key = new SecretKeySpec(k, "AES");

        // create cipher
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));

        byte[] xx = cipher.doFinal(msg);
        // PKCS7 always adds 1 to 16 bytes. A 20-byte msg therefore gives 32 bytes of cipher text,
        // and 48 bytes in all with the IV.
        byte[] xxtwo = new byte[(16 + xx.length)];

        System.arraycopy(iv, 0, xxtwo, 0, 16);
        System.arraycopy(xx, 0, xxtwo, 16, xx.length);

        return xxtwo;
    }

    /**
     * Parse networks
     *
     * @param src bytes
     * @return network array list
     */
    public static ArrayList<Network> parseNetworks(byte src[]) {
        int total = src.length;
        ArrayList<Network> wifiNets = new ArrayList<>();
        LogUtil.debug("DIYBleUtil", " ------- parseNetworks, " + src.length + ", " + total);
        // Input under 4 bytes yields an empty list.
        if (total >= 4) {
            // Each record runs up to the next '\n' byte or the end of input, and the increment at
            // the bottom of the loop steps over that newline.
            for (int cur = 0; cur < total; ) {
                int s_old = cur;
                int s_diff;

                while (cur < total && src[cur] != '\n') {
                    cur++;
                }
                s_diff = cur - s_old;
                // Records under 3 bytes are logged and dropped. A record of exactly 3 bytes has no
                // SSID and is dropped further down.
                if (s_diff >= 3) {
                    Network wifiNet = new Network();
                    int pos = s_old;
                    // The first byte, read unsigned, sets the signal level. For example 35 gives
                    // VERY_GOOD and 19 gives POOR.
                    int len = src[pos] & 0xff;
                    if (len >= 40) {
                        wifiNet.signalStrength = SignalStrength.EXCELLENT;
                    } else if (len >= 30) {
                        wifiNet.signalStrength = SignalStrength.VERY_GOOD;
                    } else if (len >= 20) {
                        wifiNet.signalStrength = SignalStrength.GOOD;
                    } else {
                        wifiNet.signalStrength = SignalStrength.POOR;
                    }
                    pos = pos + 1;
                    // The second byte is the security type and the third is the band and channel
                    // byte. The SSID bytes start after them.
                    byte securityType = src[pos];
                    pos = pos + 1;
                    byte bandChannel = src[pos];
                    pos = pos + 1;

                    // One byte sets both fields. 1 gives SMALL_BAND, 2 gives LARGE_BAND, anything
                    // else gives BOTH_BAND, and channel takes the unsigned value, so 36 gives
                    // BOTH_BAND with channel 36.
                    int band = bandChannel & 0xff;
                    if (band == 1) {
                        wifiNet.band = WifiBand.SMALL_BAND;
                    } else if (band == 2) {
                        wifiNet.band = WifiBand.LARGE_BAND;
                    } else {
                        wifiNet.band = WifiBand.BOTH_BAND;
                    }
                    wifiNet.channel = bandChannel & 0xff;

                    // The security byte is signed, so any value outside 0 to 8, including bytes
                    // 0x80 and up, leaves securityType unassigned.
                    if (securityType >= 0 && securityType <= 8) {
                        switch (securityType) {
                            case 0:
                                wifiNet.securityType = WifiSecurityType.OPEN;
                                break;
                            case 1:
                                wifiNet.securityType = WifiSecurityType.WEP_SHARED;
                                break;
                            case 2:
                                wifiNet.securityType = WifiSecurityType.WPA_PERSONAL_TKIP;
                                break;
                            case 3:
                                wifiNet.securityType = WifiSecurityType.WPA_PERSONAL_AES;
                                break;
                            case 4:
                                wifiNet.securityType = WifiSecurityType.WPA2_PERSONAL_AES;
                                break;
                            case 5:
                                wifiNet.securityType = WifiSecurityType.WPA2_PERSONAL_TKIP;
                                break;
                            case 6:
                                wifiNet.securityType = WifiSecurityType.WPA2_PERSONAL_MIXED;
                                break;
                            case 7:
                                wifiNet.securityType = WifiSecurityType.WPA;
                                break;
                            case 8:
                                LogMessages.logNumber("detected wpa3 securityType ", securityType, "DIYBleUtil");
                                wifiNet.securityType = WifiSecurityType.WPA3_SAE;
                                break;
                        }

                    }
                    StringBuilder ssid = new StringBuilder("");
                    while (pos < cur) {
                        // Each byte becomes one char by a plain cast, with no charset decoding.
                        ssid.append((char) src[pos++]);
                    }
                    wifiNet.ssid = ssid.toString();
                    wifiNet.bssid = ssid.toString();
                    // Records whose SSID bytes are empty are not added.
                    if (!TextUtils.isEmpty(ssid)) {
                        wifiNets.add(wifiNet);
                    }
                } else {
                    LogUtil.debug("DIYBleUtil", "unknown netowrk");
                }
                cur++;
            }
        }

        // Collections.sort uses the natural order of Network, so Network must implement
        // Comparable.
        Collections.sort(wifiNets);
        return wifiNets;
    }
}
