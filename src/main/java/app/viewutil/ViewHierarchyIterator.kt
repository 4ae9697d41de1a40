package app.viewutil

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

/**
 * Walks every view below [group] depth first (each child, then its own descendants); the group
 * itself is not part of the walk.
 */
class ViewHierarchyIterator(group: ViewGroup) : Iterator<View> {
  private val stack = ArrayDeque<Iterator<View>>().apply { addLast(childrenOf(group)) }

  override fun hasNext(): Boolean {
    while (stack.isNotEmpty() && !stack.last().hasNext()) {
      stack.removeLast()
    }
    return stack.isNotEmpty()
  }

  override fun next(): View {
    if (!hasNext()) throw NoSuchElementException()
    val view = stack.last().next()
    if (view is ViewGroup && view.childCount > 0) {
      stack.addLast(childrenOf(view))
    }
    return view
  }

  private fun childrenOf(parent: ViewGroup): Iterator<View> =
    (0 until parent.childCount).asSequence().map { parent.getChildAt(it) }.iterator()
}

/** Yields every view below [root], depth first, in the order of [ViewHierarchyIterator]. */
suspend fun SequenceScope<View>.yieldDescendants(root: ViewGroup) {
  yieldAll(ViewHierarchyIterator(root))
}
