package app.camera.device

/** A camera whose configuration and snapshot fetches are tracked (its operation states). */
typealias OperationStateHolder = CameraDevice
