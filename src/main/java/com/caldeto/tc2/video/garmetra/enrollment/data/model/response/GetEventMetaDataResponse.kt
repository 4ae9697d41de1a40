package com.caldeto.tc2.video.garmetra.enrollment.data.model.response

/**
 * Reply to the event metadata request (key 114): the event types the location offers
 * (SceneDetailResponse.entries).
 */
typealias GetEventMetaDataResponse = event.SceneDetailResponse
