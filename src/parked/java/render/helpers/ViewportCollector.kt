/*
 * Handles one pointer gesture: it waits for the first down, ignores pointer types other than 3 and
 * 4, and then follows the same pointer. Following stops when the pointer lifts, is consumed,
 * passes the long-press timeout or moves farther than the touch slop. If the slop is exceeded and
 * owner.onSlopExceeded() returns true, that move and each later pressed event of the pointer are
 * consumed until the pointer no longer shows up. The owner's isActive flag and whether the down
 * landed inside the node decide which dispatch pass is read while waiting.
 */
package render.helpers

import geometry.PopupDialogItemScope
import pointer.DispatchMode
import pointer.ViewportChecks
import pointer.ViewportEntry
import pointer.ViewportInput
import pointer.ViewportList
import pointer.ViewportMath
import tap.DatabaseTask

class ViewportCollector(private val owner: ViewportOwner) {

    suspend fun collect(input: ViewportInput) {
        val entry = DatabaseTask.awaitFirstDown(input, true, DispatchMode.Initial) as ViewportEntry
        // Only pointer types 3 and 4 are handled.
        if (!ViewportChecks.sameType(entry.type, 3) && !ViewportChecks.sameType(entry.type, 4)) return
        val position = entry.position
        // input.node.size holds the width in its upper 32 bits and the height in its lower 32
        // bits, so a down at x 50 in a node 100 wide counts as inside.
        val visible =
            PopupDialogItemScope.x(position) >= 0.0f &&
                PopupDialogItemScope.x(position) < (input.node.size shr 32).toInt() &&
                PopupDialogItemScope.y(position) >= 0.0f &&
                PopupDialogItemScope.y(position) < (input.node.size and 0xFFFFFFFFL).toInt()
        // A down inside the node, or an active owner, reads events in the Initial pass; otherwise
        // the Main pass is used.
        val mode = if (owner.isActive || visible) DispatchMode.Initial else DispatchMode.Main
        var candidate: ViewportEntry? = null
        // Waits until the pointer moves past the slop before the long-press timeout ends.
        while (true) {
            val change =
                (input.awaitEvent(mode) as ViewportList).changes.firstOrNull { item ->
                    !item.isConsumed() && ViewportMath.sameId(item.id, entry.id) && item.pressed
                }
            // Ends with no candidate when the pointer lifts, was consumed elsewhere, or has been
            // held as long as the long-press timeout.
            if (change == null || change.uptime - entry.uptime >= input.config().longPressTimeout()) {
                break
            }
            if (
                PopupDialogItemScope.distance(PopupDialogItemScope.minus(change.position, entry.position)) >
                input.config().touchSlop()
            ) {
                candidate = change
                break
            }
        }
        // onSlopExceeded is asked only after movement passes the slop; a false result leaves all
        // events unconsumed.
        if (candidate != null && owner.onSlopExceeded()) {
            candidate.consume()
            // Consumes the remaining events of this pointer.
            while (true) {
                val change =
                    (input.awaitEvent(DispatchMode.Initial) as ViewportList).changes.firstOrNull { item ->
                        !item.isConsumed() && ViewportMath.sameId(item.id, entry.id) && item.pressed
                    } ?: return
                change.consume()
            }
        }
    }
}
