/*
 * A single callback whose behaviour is chosen by caseIndex. Every case stores its result in the
 * shared holder.element, where the caller can read it after the traversal. Case 0 adds a text
 * match value to a TraversalState's paths. Cases 1 to 3 keep a VisitedNode under different rules.
 * Any other index collects prefetch states into a list. The return type depends on the case: an
 * empty string, true, or a TraversalResult.
 */
package payment.spay

import focus.VisitedNode
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import lazylayout.PrefetchStateNode
import node.TraversalResult
import text.TextMatch

public class TraversalCallback(
    @JvmField val holder: Ref.ObjectRef<Any?>,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * p1 is cast to the type the chosen case expects, so an argument of another type throws
     * ClassCastException.
     */
    override public operator fun invoke(p1: Any?): Any? =
        when (caseIndex) {
            0 -> {
                p1 as TextMatch
                val state = holder.element as TraversalState
                // Builds a new list and a copied state rather than changing the old one. For
                // example, paths [a] plus match b gives a new state with paths [a, b].
                val pathList = state.paths.toMutableList()
                pathList.add(p1.value())
                holder.element = state.copy(paths = pathList)
                ""
            }

            1 -> {
                p1 as VisitedNode
                // Keeps the first attached node; after that, only attached target nodes replace
                // it, so the last such target wins.
                if (holder.element == null &&
                    p1.isAttached
                ) {
                    holder.element = p1
                } else if (holder.element != null &&
                    p1.isTarget &&
                    p1.isAttached
                ) {
                    holder.element = p1
                }
                true
            }

            2 -> {
                p1 as VisitedNode
                // Every attached node overwrites the holder, so the last attached node visited is
                // kept. An attached target also makes the traversal skip its subtree.
                var result = TraversalResult.ContinueTraversal
                if (p1.isAttached) {
                    holder.element = p1
                    if (p1.isTarget) {
                        result = TraversalResult.SkipSubtreeAndContinueTraversal
                    }
                }
                result
            }

            3 -> {
                p1 as VisitedNode
                // Stores only nodes that are both target and attached; the holder stays unchanged
                // until such a node is visited.
                if (p1.isTarget &&
                    p1.isAttached
                ) {
                    holder.element = p1
                }
                true
            }

            else -> {
                // The first call creates the list and later calls append to it. The holder must
                // hold null or a list, or the cast throws. Every call returns
                // SkipSubtreeAndContinueTraversal.
                val prefetchState = (p1 as PrefetchStateNode).prefetchState
                @Suppress("UNCHECKED_CAST")
                var states = holder.element as MutableList<Any?>?
                if (states != null) {
                    states.add(prefetchState)
                } else {
                    states = mutableListOf<Any?>(prefetchState)
                }
                holder.element = states
                TraversalResult.SkipSubtreeAndContinueTraversal
            }
        }
}
