package api.request

import an.c_2

/**
 * The whole list is tagged with the singular key mediaId.
 */
data class MediaIds(@c_2("mediaId")
                    val mediaIds: ArrayList<String>)
