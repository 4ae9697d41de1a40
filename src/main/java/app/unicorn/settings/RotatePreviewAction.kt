/*
 * Applies a chosen orientation option to the video orientation view model and keeps its stored
 * snapshot turned to match. It reloads settings first, then records the option and sets rotated
 * only for the one_eighty_degree string. When that differs from savedRotated, it decodes the
 * snapshot, rotates it, re-encodes it and rebuilds the list.
 */
package app.unicorn.settings

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import app.camera.settings.VideoOrientationViewModel
import app.imaging.BitmapUtils
import com.caldeto.tc2.video.unicorn.view.UnicornSettingsCommonFragment
import com.northstar.connect.R

internal class RotatePreviewAction(
    private val fragment: UnicornSettingsCommonFragment,
    private val rotationOption: Int
) : Function0<Unit> {

    override fun invoke() {
        fragment.viewModel?.loadSettings()
        // With any other view model type, the settings reload is the only effect.
        val viewModel = fragment.viewModel as? VideoOrientationViewModel
        viewModel?.let {
            it.selectedOption = rotationOption
            it.rotated = it.selectedOption == R.string.one_eighty_degree
            // Comparing with savedRotated means picking the same orientation twice does not turn
            // the snapshot a second time.
            if (it.savedRotated != it.rotated) {
                it.savedRotated = it.rotated
                // Turn the stored snapshot half a turn to match the new orientation
                val snapshot = it.snapshot
                val bitmap = BitmapFactory.decodeByteArray(snapshot, 0, snapshot.size)
                val matrix = Matrix()
                // Either sign gives the same half-turned picture; the sign only follows the
                // direction of the change.
                matrix.postRotate(if (it.rotated) 180f else -180f)
                it.snapshot = BitmapUtils.getByteArrayFromBitmap(
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                )
                it.buildList()
            }
        }
    }
}
