/*
 * Handles a click in one of two ways chosen by kind. When kind is 0, owner is an
 * EventsFilterAdapter and the group at position is expanded. Any other kind treats owner as an
 * ImagePagerAdapter and saves the image at position to the device gallery as a JPEG. The filter
 * path changes group expansion and child selection in place, then calls notifyDataSetChanged so
 * the list redraws, and it signals listCallbacks around the change. The save path inserts a
 * MediaStore row first, writes the bitmap into it, deletes the row again if writing fails, and
 * then reports the outcome to the adapter's callback.
 */
package app.eventsfilter

import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View

import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.video.imageviewer.ImagePagerAdapter
import com.northstar.connect.R

import logging.Logger2

import java.io.IOException
import java.io.OutputStream

/**
 * This is a common click listener class. Used for different click roles based on kind
 */
class FilterOrSaveClickListener(val owner: Any, val position: Int, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Used for Events Filter View
            0 -> {
                // This cast throws ClassCastException if owner is not an EventsFilterAdapter; the
                // ImagePagerAdapter cast in the other branch behaves the same way.
                val adapter = owner as EventsFilterAdapter

                val weatherRefreshListener = adapter.listCallbacks
                val panelCheck = AppUtils.isLegacyPanel2002()
                // On a legacy panel, a click on the group whose name matches the awareness_event
                // string, ignoring case, collapses that group and starts a refresh instead of
                // expanding it.
                if (panelCheck && adapter.groups[position].name.equals(adapter.context?.getString(R.string.awareness_event), ignoreCase = true)) {
                    adapter.groups[position].isExpanded = false
                    weatherRefreshListener.onRefreshStarted()
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.groups[position].isExpanded = true
                    // Every other group is collapsed and all its children are deselected, so
                    // selections only ever remain in the clicked group.
                    for (groupPos in 0 until adapter.groups.size) {
                        if (position != groupPos) {
                            adapter.groups[groupPos].isExpanded = false
                            val event = adapter.groups[groupPos]
                            for (childItem in event.childItems) {
                                childItem.isItemSelected = false
                            }
                        }
                    }

                    // Showing the child item is selected
                    for (childEventList in adapter.groups[position].childItems) {
                        // Children at level 105 stay unselected; the rest take the group's
                        // expansion state, which is true at this point.
                        if (childEventList.level == 105){
                            childEventList.isItemSelected = false
                        }else {
                            childEventList.isItemSelected = adapter.groups[position].isExpanded
                        }
                    }
                    // isExpanded was set to true above, so this branch always runs and
                    // selectedItemsCount becomes the full childItems size.
                    if (adapter.groups[position].isExpanded) {
                        adapter.groups[position].selectedItemsCount = adapter.groups[position].childItems.size
                        weatherRefreshListener.onRefreshFinished()
                    } else {
                        adapter.groups[position].selectedItemsCount = 0
                    }
                    // Wherever there is a change in item selection state, notify the adapter about the change.
                    adapter.notifyDataSetChanged()
                }
            }

            // Used for pager image
            else -> {
                //Save a bitmap as a jpeg image to the gallery
                val adapter = owner as ImagePagerAdapter
                val uri = adapter.imageUris[position]
                val mContext = adapter.context
                var isDownloadSuccessful = false
                var fOut: OutputStream? = null
                var contentUri: Uri? = null
                // If decoding gives null, nothing is written and the callback below receives
                // onDownloadFailed.
                val bitmapA = AppUtils.decodeBitmapFromUri(mContext, uri)

                if (null != bitmapA) {
                    try {
                        val filename = AppUtils.getDisplayName(mContext, uri)
                        Logger2.log("f0", "file name = $filename")
                        val values = ContentValues()
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                        // MediaStore keeps DATE_ADDED in seconds since the epoch, so the
                        // milliseconds are divided by 1000.
                        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
                        // insert adds a gallery row and returns its content Uri, or null; on null
                        // no stream is opened and the save counts as failed.
                        contentUri = mContext.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                        if (contentUri != null) {
                            fOut = mContext.contentResolver.openOutputStream(contentUri)
                            // 100 is the highest JPEG quality setting.
                            // This is reached only if compress returns without throwing.
                            isDownloadSuccessful = bitmapA.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                        }
                    } catch (e: Exception) {
                        // Any failure in naming, inserting, opening or compressing ends up here
                        // and leaves isDownloadSuccessful false, and the finally block uses that
                        // flag to delete the row.
                        Logger2.logException("f0", "saveImageToGallery() Exception :" + e.toString())
                    } finally {
                        try {
                            // The stream is closed in finally so it is released after both success
                            // and failure; a close error is only logged and does not change
                            // isDownloadSuccessful.
                            fOut?.close()
                        } catch (e: IOException) {
                            Logger2.log("f0", "saveImageToGallery() Exception - $e")
                        }
                        // An inserted gallery entry is removed if the image was not saved.
                        if (!isDownloadSuccessful && contentUri != null) {
                            try {
                                mContext.contentResolver.delete(contentUri, null, null)
                            } catch (e: Exception) {
                                Logger2.log("f0", "saveImageToGallery() Exception - $e")
                            }
                        }
                    }
                }
                // The outcome is reported only after the finally block, so the callback runs with
                // the stream closed and, on failure, with the inserted row already deleted.
                val pagerListener = adapter.callback
                if (isDownloadSuccessful) {
                    pagerListener.onImageDownloaded()
                } else {
                    pagerListener.onDownloadFailed()
                }
            }
        }
    }
}
