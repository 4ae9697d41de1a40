/*
 * Exposes a ViewGroup's views as a Sequence, creating a new iterator per traversal.
 */
package app.viewutil

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.Sequence

class ViewGroupIterable(val group: ViewGroup) : Sequence<View> {
  override fun iterator(): Iterator<View> = ViewHierarchyIterator(group)
}
