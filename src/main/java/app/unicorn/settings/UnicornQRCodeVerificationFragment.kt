package app.unicorn.settings

/** The QR code verification screen of the camera setup (the camera scans the phone's code). */
typealias UnicornQRCodeVerificationFragment = UnicornQrCodeFragment
