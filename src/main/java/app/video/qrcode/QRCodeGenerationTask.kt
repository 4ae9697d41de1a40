package app.video.qrcode

/** The generation task the Unicorn set-up launches (same as QrCodeGenerateCoroutine). */
typealias QRCodeGenerationTask = QrCodeGenerateCoroutine
