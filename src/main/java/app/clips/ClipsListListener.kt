package app.clips

/** A screen hosting the clip list that wants to know when a page of clips has been shown. */
interface ClipsListListener {
    fun onClipsLoaded()
}
