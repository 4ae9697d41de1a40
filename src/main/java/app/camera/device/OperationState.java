package app.camera.device;

/**
 * State of an operation.
 */
public enum OperationState {
    /**
     * Order fixes ordinal values; reordering changes what ordinal() returns.
     */
    NOT_STARTED,
    INPROGRESS,
    COMPLETED,
    FAILED;
}
