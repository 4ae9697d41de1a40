/*
 * Final subclass of WorkBase with no members of its own.
 */
package app.work;

public final class OverwritingInputMerger extends WorkBase {
}
