package app.video.qrcode

/** The set-up QR code generator under the name the generation coroutine uses. */
typealias QRCodeGeneratorCoroutine = QrCodeGenerator
