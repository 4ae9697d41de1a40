package com.caldeto.tc2.video.unicorn.view

/**
 * A screen showing the video tiles of a camera; the tile layout is sized to its container once
 * the container is laid out. A screen with no tiles has no tile layout.
 */
interface UnicornVideoFragment {

    /** Lays the video tiles out in rows filling containerWidth. */
    class TileLayout {
        var containerWidth = 0
        var columns = 1
        var tileWidth = 0

        fun recalculate() {
            tileWidth = if (columns > 0) containerWidth / columns else containerWidth
        }
    }

    val tileLayout: TileLayout?
        get() = null
}
