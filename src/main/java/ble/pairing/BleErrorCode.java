/*
 * Error kinds for the pairing flow; the controller passes their ordinals to the view, alongside
 * raw codes 21 to 24 that lie outside this range.
 */
package ble.pairing;

public enum BleErrorCode {
    ReadWrite,
    Scan,
    ScanEncryptionException,
    ScanDecryptionException,
    ConnectEncryptionException,
    M1msgCreationFailed,
    EncryptionKeyGenerationFailed,
    IncorrectPassword,
    GenerateQRErrorCode,
    QRVerificationErrorCode,
    QRScanningErrorCode,
    QRAuthenticationFailedErrorCode,
    ForgetWifi,
     EthernetSetup,
    WrongDeviceConnected
}
