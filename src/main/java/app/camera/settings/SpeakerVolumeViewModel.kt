package app.camera.settings

/** The speaker volume setting of a camera (the gen5 doorbell's speaker volume screen). */
class SpeakerVolumeViewModel(deviceId: Long) : Gen5SpeakerVolumeViewmodel(deviceId)
