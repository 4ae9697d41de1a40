/*
 * Six action kinds, declared in the order NONE through RESUME, which fixes their ordinals.
 */
package app.lormelor;

public enum PendingAction {
    NONE,
    DELETE,
    RUN,
    SAVE,
    HOLD,
    RESUME
}
