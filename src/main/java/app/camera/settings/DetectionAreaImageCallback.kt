package app.camera.settings

import android.graphics.Bitmap
import com.caldeto.tc2.core.utils.BitmapCallback
import logging.Logger2
import java.io.ByteArrayOutputStream

/**
 * Receives the camera image the detection areas screen draws its zones on: the image is kept as
 * JPEG bytes in the view model, which then rebuilds its rows. A failed load keeps the rows without
 * an image.
 */
class DetectionAreaImageCallback(private val viewModel: DetectionAreasViewModel) : BitmapCallback {

    override fun onFailed() {
        Logger2.debug(DetectionAreasViewModel.TAG, "detection area image failed to load")
    }

    override fun onBitmapReady(bitmap: Bitmap?, urlString: String?) {
        if (bitmap == null) {
            onFailed()
            return
        }
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        viewModel.mImageBytes = out.toByteArray()
        viewModel.mHasImage = true
        viewModel.onImageLoaded()
    }
}
