/*
 * Finishes a clip download by telling the list adapter whether it produced a file and then acting
 * on that file. When clipItem's isPlaying flag is set, the download is treated as a share: the
 * adapter is re-enabled and the file is offered to other apps through a chooser. In share mode, a
 * null path or a missing context shows the action-unsuccessful dialog. Outside share mode, a
 * finished file is handed to CameraHelper.scanMediaFile and failures are only logged.
 */
package app.clips.ui

import android.content.Intent
import androidx.core.content.FileProvider
import unicorn.util.UnicornUtils.CameraHelper
import bradetor.BradeTor
import com.caldeto.tc2.video.unicorn.cliplist.view.UnicornVideoClipsFragment
import java.io.File
import logging.Logger2
import api.request.ClipDownloadRequest

class DownloadOrPlayHandler(
    private val fragment: UnicornVideoClipsFragment,
    private val clipItem: BradeTor
) {
    operator fun invoke(request: ClipDownloadRequest, filePath: String?) {
        val clipId = request.clip.clipId
        Logger2.log(
            fragment.TAG,
            "handleDownloadOrPlay - $clipId ${filePath != null}"
        )

        fragment.clipListAdapter?.onDownloadFinished(
            clipId = clipId,
            success = filePath != null
        )
        // The isPlaying flag alone picks share mode, and in that mode the adapter is re-enabled
        // whether or not the download succeeded.
        val isClipShare = clipItem.isPlaying
        if (isClipShare) {
            fragment.clipListAdapter?.enabled = true
        }

        if (filePath != null) {
            val context = fragment.attachedContext
            if (context != null) {
                if (isClipShare) {
                    // The authority must match a FileProvider declared for the app, or
                    // getUriForFile throws IllegalArgumentException.
                    val videoURI = FileProvider.getUriForFile(
                        context,
                        "com.northstar.connect.provider",
                        File(filePath)
                    )
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    shareIntent.type = "video/mp4"
                    // Assigning flags replaces any flags already set and grants the receiving app
                    // read access to the content URI.
                    shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    shareIntent.putExtra(Intent.EXTRA_STREAM, videoURI)
                    // A null title leaves the chooser with its default title.
                    fragment.startActivity(
                        Intent.createChooser(
                            shareIntent,
                            null
                        )
                    )
                } else {
                    CameraHelper.scanMediaFile(context, filePath)
                }
            } else {
                Logger2.log(
                    fragment.TAG,
                    "handleDownloadOrPlay - " +
                            "mContext: null, isClipShare: $isClipShare"
                )
                if (isClipShare) UnicornVideoClipsFragment.showActionUnsuccessfulDialog(fragment)
            }
        } else {
            Logger2.log(
                fragment.TAG,
                "handleDownloadOrPlay - " +
                        "download failed - filePath: null , isClipShare: $isClipShare"
            )
            if (isClipShare) UnicornVideoClipsFragment.showActionUnsuccessfulDialog(fragment)
        }
    }
}
