/*
 * Yields a view, then its descendants when it is a ViewGroup.
 */
package app.viewutil

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

suspend fun SequenceScope<View>.yieldAllViews(root: View) {
  yield(root)
  if (root is ViewGroup) {
    yieldAll(sequence { yieldDescendants(root) })
  }
}
