package api.request

/** The media-id list of a clips delete request: the same JSON body as [MediaIds]. */
typealias MediaIdsRequest = MediaIds
