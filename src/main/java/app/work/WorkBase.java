/*
 * Abstract base class with no members; its only content is the lint suppression.
 */
package app.work;

import android.annotation.SuppressLint;

@SuppressLint({"AddedAbstractMethod"})
public abstract class WorkBase {
}
