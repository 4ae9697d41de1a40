package com.caldeto.tc2.video.aio.view;

/**
 * The AIO camera settings list as the settings activity creates and finds it (tag
 * "aio_fragment_id"): the summary fragment itself, under the name the activity uses.
 */
public class AIOCameraInfoFragment2 extends AIOCameraSummaryFragment {
}
