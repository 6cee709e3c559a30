/*
 * Snaps a RecyclerView's items to an edge or to the center after scrolls and flings. a() attaches
 * the helper: it moves the scroll listener to the new view, reads RTL from the default locale and
 * then calls the superclass. d() finds the view nearest the snap edge through findClosestChild and
 * records its position in snapPosition. b() returns the x/y distance that view has to move. e()
 * turns fling velocity into a target position by dividing the fling distance by the average child
 * size. Orientation helpers are cached for each layout manager and rebuilt when the layout manager
 * changes.
 */
package payment.spay

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.recyclerview.widget.I_2
import androidx.recyclerview.widget.K_2
import androidx.recyclerview.widget.L_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.a0_2
import androidx.recyclerview.widget.m0_2
import androidx.recyclerview.widget.v0_2
import androidx.recyclerview.widget.w_2
import layout.OrientationMeasurer
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class GravitySnapHelper(snapListener: SnapListener) : v0_2() {
    var recyclerView: RecyclerView? = null

    val millisecondsPerInch = 100f
    /**
     * -1 here and in maxFlingFraction means no limit; when both are -1, computeFlingSnapOffset
     * flings over the full Int range.
     */
    val maxFlingSize: Int = -1

    /**
     * Fixed at Gravity.START, so findSnapViewByGravity always measures with the horizontal start
     * helper, and b() always takes the closest-edge path rather than the center one.
     */
    val gravity = Gravity.START
    val listener: SnapListener = snapListener
    val scrollListener: w_2 = w_2(this, 1)
    /**
     * Overwritten by each findSnapViewByGravity call; it is NO_POSITION when no view is found or
     * no holder is returned for it.
     */
    var snapPosition = 0
    val maxFlingFraction = -1f
    var isSnapping = false
    /**
     * Set only in a(); it swaps which edge counts as start in findClosestChild and in
     * calculateDistanceToClosestSnap.
     */
    var isRtl = false

    /**
     * verticalHelper and horizontalHelper serve e() and center snapping, while the two start
     * helpers below serve findSnapViewByGravity and closest-edge snapping; each is replaced
     * whenever its layoutManager is not the same instance as the one passed in.
     */
    var verticalHelper: K_2? = null

    var horizontalHelper: K_2? = null

    var verticalStartHelper: K_2? = null

    var horizontalStartHelper: K_2? = null

    override fun a(recyclerView: RecyclerView) {
        if (this.recyclerView != null) {
            val onScrollListener = scrollListener

            // Drops the listener from the previous view so that only the newly attached view
            // reports to this helper.
            this.recyclerView?.v0?.remove(onScrollListener)
        }

        // Clears any fling listener already on the new view before super.a runs.
        recyclerView.setOnFlingListener(null)

        if (Gravity.START == gravity || Gravity.END == gravity) {
            // Taken from Locale.getDefault(), not from the view's own layout direction.
            isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
        }

        recyclerView.j(scrollListener)
        this.recyclerView = recyclerView
        super.a(recyclerView)
    }

    /**
     * Passes snap = true, so findClosestChild may return null at the ends of the list, and then no
     * snap happens.
     */
    override fun d(layoutManager: a0_2): View? {
        return findSnapViewByGravity(layoutManager, snap = true)
    }

    /**
     * Picks the helper and edge from gravity and, as a side effect, stores the found view's
     * position in snapPosition; for CENTER the horizontal helper is used when layoutManager.d() is
     * true, otherwise the vertical one.
     */
    fun findSnapViewByGravity(layoutManager: a0_2, snap: Boolean): View? {
        var snapView: View? = null
        when (gravity) {
            Gravity.START   -> snapView = findClosestChild(layoutManager, getHorizontalHelper(layoutManager)!!, Gravity.START, snap)
            Gravity.END     -> snapView = findClosestChild(layoutManager, getHorizontalHelper(layoutManager)!!, Gravity.END, snap)
            // TOP and BOTTOM are passed on as START and END and measured with the vertical start
            // helper.
            Gravity.TOP     -> snapView = findClosestChild(layoutManager, getVerticalHelper(layoutManager)!!, Gravity.START, snap)
            Gravity.BOTTOM  -> snapView = findClosestChild(layoutManager, getVerticalHelper(layoutManager)!!, Gravity.END, snap)
            Gravity.CENTER  -> snapView = findClosestChild(layoutManager,
                if (layoutManager.d())
                    getHorizontalHelper(layoutManager)!!
                else
                    getVerticalHelper(layoutManager)!!, Gravity.CENTER, snap)
        }

        if (snapView != null) {
            // Throws if no RecyclerView has been attached through a().
            recyclerView!!
            val holder = RecyclerView.M(snapView)
            snapPosition = holder?.getAbsoluteAdapterPosition() ?: RecyclerView.NO_POSITION
        } else {
            snapPosition = RecyclerView.NO_POSITION
        }

        return snapView
    }

    /**
     * Returns NO_POSITION when the layout manager is not an m0_2, has no items, yields no snap
     * view, the snap view has no position, no vector comes back for the last item, or the jump
     * count is zero.
     */
    override fun e(layoutManager: a0_2, velocityX: Int, velocityY: Int): Int {
        if (layoutManager !is m0_2) {
            return RecyclerView.NO_POSITION
        }

        val itemCount = layoutManager.z()
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION
        }

        val currentView = findSnapViewByGravity(layoutManager, true) ?: return RecyclerView.NO_POSITION

        val currentViewPosition = a0_2.F(currentView)
        if (currentViewPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION
        }

        // A negative component of the vector returned for the last item flips the sign of that
        // axis's jump count below.
        val vectorForEnd = (layoutManager as m0_2).a(itemCount - 1) ?: return RecyclerView.NO_POSITION

        var deltaJumps = 0
        if (layoutManager.d()) {
            val horizontalHelper = this.horizontalHelper
            // Rebuilds the cached helper when it was made for a different layout manager.
            if (horizontalHelper == null || horizontalHelper.layoutManager !== layoutManager) {
                this.horizontalHelper = K_2(layoutManager, 0)
            }
            deltaJumps = computeFlingSnapOffset(layoutManager, this.horizontalHelper!!, velocityX, 0)
            if (vectorForEnd.x < 0) {
                deltaJumps = -deltaJumps
            }

        }

        var deltaJumpsY = 0
        if (layoutManager.e()) {
            val verticalHelper = this.verticalHelper
            if (verticalHelper == null || verticalHelper.layoutManager !== layoutManager) {
                this.verticalHelper = K_2(layoutManager, 1)
            }
            deltaJumpsY = computeFlingSnapOffset(layoutManager, this.verticalHelper!!, 0, velocityY)
            if (vectorForEnd.y < 0) {
                deltaJumpsY = -deltaJumpsY
            }

        }

        // When e() is true the vertical count replaces the horizontal one, so a layout manager
        // that reports both axes uses only the velocityY result.
        if (layoutManager.e()) deltaJumps = deltaJumpsY

        if (deltaJumps == 0) {
            return RecyclerView.NO_POSITION
        }

        // Example: current position 4, 3 jumps and 6 items give 7, which is clamped to 5; -6 jumps
        // give -2, which is clamped to 0.
        var updatedPosition = currentViewPosition + deltaJumps
        if (updatedPosition < 0) {
            updatedPosition = 0
        }

        if (updatedPosition >= itemCount) {
            updatedPosition = itemCount - 1
        }

        return updatedPosition
    }

    /**
     * Returns null unless layoutManager is an m0_2 and a view is attached; the L_2 is built from
     * that view's context, the value 2 and this helper.
     */
    override fun c(layoutManager: a0_2): I_2? {
        if (layoutManager !is m0_2) return null

        val recyclerView = recyclerView
        if (recyclerView != null) {
            val snapperContext = recyclerView.context
            return L_2(snapperContext, 2, this)
        }
        return null
    }

    /**
     * Returns the attached child nearest the given edge or center, or null when there are no
     * children, when the layout manager is not a LinearLayoutManager, or, with snap true, when the
     * list already sits at the edge it would snap toward.
     */
    fun findClosestChild(layoutManager: a0_2,
                              helper: OrientationMeasurer,
                              gravity: Int,
                              snap: Boolean): View? {
        var closestChild: View? = null
        val childCount = layoutManager.v()
        if (childCount == 0 || layoutManager !is LinearLayoutManager) {
            return null
        }

        var isBottomEdge = false
        var isTopEdge = false

        if (snap) {
            val linearLayoutManager = layoutManager

            // When isReversed is true, END and BOTTOM get the end-of-list check that START and TOP
            // get otherwise.
            val isReversed = linearLayoutManager.t
            val snapGravity = this.gravity
            if (!isReversed && snapGravity == Gravity.START || isReversed && snapGravity == Gravity.END
                || !isReversed && snapGravity == Gravity.TOP || isReversed && snapGravity == Gravity.BOTTOM) {
                // Scans from the last child index downward; if the view found is at position z() -
                // 1, snapping stops.
                val lastView =
                    linearLayoutManager.N0(linearLayoutManager.v() - 1, -1,
                        true, false)
                val lastViewPosition =
                    if (lastView != null) a0_2.F(lastView)
                    else RecyclerView.NO_POSITION

                if (lastViewPosition == linearLayoutManager.z() - 1) { //there are no more views towards the end
                    return null
                }
            } else if (snapGravity == Gravity.CENTER) {
                val firstView = linearLayoutManager.N0(0, linearLayoutManager.v(), true, false)
                val firstViewPosition =
                    if (firstView != null) a0_2.F(firstView)
                    else RecyclerView.NO_POSITION

                if (firstViewPosition == 0) {
                    isTopEdge = true
                }
                val lastView =
                    linearLayoutManager.N0(linearLayoutManager.v() - 1, -1,
                        true, false)
                val lastViewPosition =
                    if (lastView != null) a0_2.F(lastView)
                    else RecyclerView.NO_POSITION

                if (lastViewPosition == linearLayoutManager.z() - 1) {
                    isBottomEdge = true
                }
                if (isBottomEdge || isTopEdge) {
                    return null
                }
            } else {
                // Every remaining gravity checks only the beginning of the list.
                val firstView = linearLayoutManager.N0(0, linearLayoutManager.v(), true, false)
                val firstViewPosition =
                    if (firstView != null) a0_2.F(firstView)
                    else RecyclerView.NO_POSITION

                if (firstViewPosition == 0) { //there are no more views towards the beginning
                    return null
                }
            }
        }

        val center: Int
        val padding = layoutManager.b

        // When layoutManager.b is non-null and its h is set, center lies midway through the padded
        // space (start 20 and total 960 give 500); otherwise it is getEnd() / 2.
        center = if (padding != null && padding.h) {
            helper.getStartAfterPadding() + helper.getTotalSpace() / 2
        } else {
            helper.getEnd() / 2
        }

        // START in LTR and END in RTL both measure from the child's start edge, the mirrored pair
        // measures from its end, and any other gravity, CENTER included, measures from the child's
        // middle.
        val isStartWhenLtrOrEndWhenRtl =
            gravity == Gravity.START && !isRtl || gravity == Gravity.END && isRtl
        val isEndWhenLtrOrStartWhenRtl =
            gravity == Gravity.START && isRtl || gravity == Gravity.END && !isRtl

        val lastChildPosition = layoutManager.v()
        var absClosest = Int.MAX_VALUE

        for (i in 0 until lastChildPosition) {
            val child = layoutManager.u(i)
            val childDistanceFromCenter: Int

            if (isStartWhenLtrOrEndWhenRtl) {
                // Measures the start edge's offset from zero, so a child whose start is at 0 has
                // distance 0.
                childDistanceFromCenter = abs(helper.getDecoratedStart(child))
            } else if (isEndWhenLtrOrStartWhenRtl) {
                childDistanceFromCenter = abs(helper.getDecoratedEnd(child) - helper.getEnd())
            } else {
                // Example: decorated start 40, measurement 100 and center 150 give |40 + 50 - 150|
                // = 60.
                childDistanceFromCenter = abs(helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2 - center)
            }

            // The strict less-than keeps the earlier child when two distances are equal.
            if (childDistanceFromCenter < absClosest) {
                absClosest = childDistanceFromCenter
                closestChild = child
            }
        }
        return closestChild
    }

    /**
     * Converts velocity into a number of items: the fling distance along the larger axis divided
     * by the average decorated size of the attached children, then rounded.
     */
    fun computeFlingSnapOffset(layoutManager: a0_2, helper: OrientationMeasurer,
                               velocityX: Int, velocityY: Int): Int {
        val distances = IntArray(2)

        // Uses an unbounded fling through the inherited b when no view is attached, neither start
        // helper exists, or both limits are -1; otherwise it uses a new Scroller bounded to plus
        // or minus maxSize.
        if (recyclerView == null || verticalStartHelper == null && horizontalStartHelper == null
            || maxFlingFraction == -1f && maxFlingSize == -1) {
            b.fling(
                0,
                0,
                velocityX,
                velocityY,
                Int.MIN_VALUE,
                Int.MAX_VALUE,
                Int.MIN_VALUE,
                Int.MAX_VALUE
            )
            distances[0] = b.finalX
            distances[1] = b.finalY
        } else {
            var maxSize = maxFlingSize
            val maxSizeFraction = maxFlingFraction
            val mScroller = Scroller(recyclerView!!.context,
                DecelerateInterpolator())

            // A fraction takes priority over an absolute size: it scales the view's height when a
            // vertical start helper exists, and otherwise its width.
            maxSize = if (maxSizeFraction != -1f) {
                if (verticalStartHelper != null) {
                    (recyclerView!!.height * maxSizeFraction).toInt()
                } else if (horizontalStartHelper != null) {
                    (recyclerView!!.width * maxSizeFraction).toInt()
                } else {
                    Int.MAX_VALUE
                }

            } else {
                if (maxSize == -1) Int.MAX_VALUE
                else maxSize
            }

            mScroller.fling(
                0,
                0,
                velocityX,
                velocityY,
                -maxSize,
                maxSize,
                -maxSize,
                maxSize
            )
            distances[0] = mScroller.finalX
            distances[1] = mScroller.finalY
        }

        // Stays 1 when no positioned children are found, so the result is then the raw fling
        // distance.
        var avgSize = 1f
        val childCount = layoutManager.v()

        if (childCount != 0) {
            var minPosition = Int.MAX_VALUE
            var maxPosition = Int.MIN_VALUE
            var minPositionView: View? = null
            var maxPositionView: View? = null

            // Finds the children with the lowest and the highest positions, skipping any child
            // whose position is NO_POSITION.
            for (i in 0 until childCount) {
                val child = layoutManager.u(i)

                val childPosition = a0_2.F(child)
                if (childPosition == RecyclerView.NO_POSITION) {
                    continue
                }

                if (childPosition < minPosition) {
                    minPositionView = child
                    minPosition = childPosition
                }

                if (childPosition > maxPosition) {
                    maxPositionView = child
                    maxPosition = childPosition
                }
            }

            if (minPositionView != null && maxPositionView != null) {
                // The span runs from the smaller start to the larger end of those two children;
                // example: positions 2 to 5 spanning 0 to 400 give 400 / 4 = 100 per item.
                val minSize = min(helper.getDecoratedStart(minPositionView),
                    helper.getDecoratedStart(maxPositionView))
                val allChildrenSize = max(helper.getDecoratedEnd(minPositionView),
                    helper.getDecoratedEnd(maxPositionView)) - minSize

                if (allChildrenSize != 0) {
                    avgSize = 1f * allChildrenSize / (maxPosition - minPosition + 1)
                }
            }
        }

        // A negative span produces a negative average, and that case returns 0 jumps.
        if (avgSize <= 0) {
            return 0
        }

        // The axis with the larger magnitude is used; on a tie the Y distance is taken.
        val deltaDistance: Int = if (abs(distances[0]) > abs(distances[1])) {
            distances[0]
        } else {
            distances[1]
        }

        // Example: a distance of 350 over an average of 100 is 3.5, which rounds to 4.
        return Math.round(deltaDistance / avgSize)
    }

    /**
     * Reuses the cached horizontalStartHelper only while its layoutManager is the same instance;
     * otherwise it replaces it with a new K_2 built with 0, where getVerticalHelper uses 1.
     */
    fun getHorizontalHelper(layoutManager: a0_2): OrientationMeasurer? {
        val horizontalStartHelper = this.horizontalStartHelper
        if (horizontalStartHelper == null || horizontalStartHelper.layoutManager !== layoutManager) {
            this.horizontalStartHelper = K_2(layoutManager, 0)
        }

        return this.horizontalStartHelper
    }

    fun getVerticalHelper(layoutManager: a0_2): OrientationMeasurer? {
        val verticalStartHelper = this.verticalStartHelper
        if (verticalStartHelper == null || verticalStartHelper.layoutManager !== layoutManager) {
            this.verticalStartHelper = K_2(layoutManager, 1)
        }

        return this.verticalStartHelper
    }

    /**
     * Returns the {x, y} scroll that brings targetView to its snap place: CENTER uses the center
     * calculation, and every other gravity uses the edge one.
     */
    override fun b(layoutManager: a0_2, targetView: View): IntArray {
        return if (Gravity.CENTER == gravity) calculateDistanceToCenterSnap(layoutManager, targetView)
        else calculateDistanceToClosestSnap(layoutManager, targetView)
    }

    /**
     * Fills only the first axis the layout manager reports, checking horizontal first; a layout
     * manager that is not a LinearLayoutManager gets {0, 0}.
     */
    private fun calculateDistanceToClosestSnap(layoutManager: a0_2, targetView: View): IntArray {
        val out = IntArray(2)

        if (layoutManager is LinearLayoutManager) {
            if (layoutManager.d()) {
                // Start-aligned snapping, with the start edge taken from the layout direction
                if (isRtl && gravity == Gravity.END || !isRtl && gravity == Gravity.START) {
                    val helper = getHorizontalHelper(layoutManager)!!
                    val childStart = helper.getDecoratedStart(targetView)
                    val helperLayoutManager = helper.layoutManager as a0_2
                    // Example: with C() of 1000, a start at 600 gives -400 and a start at 200
                    // gives 200; past the midpoint the distance is taken relative to C().
                    out[0] = if (childStart >= helperLayoutManager.C() / 2) {
                        childStart - helperLayoutManager.C()
                    } else {
                        childStart
                    }
                    return out
                }

                val helper = getHorizontalHelper(layoutManager)!!
                val childEnd = helper.getDecoratedEnd(targetView)
                val helperLayoutManager = helper.layoutManager as a0_2
                val width = helperLayoutManager.n
                // Example: n of 1000 and an end-after-padding of 960 put the threshold at 980, so
                // an end at 990 gives -10 and an end at 900 gives -60.
                out[0] = if (childEnd >= width - (width - helper.getEndAfterPadding()) / 2) {
                    helper.getDecoratedEnd(targetView) - helperLayoutManager.n
                } else {
                    childEnd - helper.getEndAfterPadding()
                }
                return out
            }

            if (layoutManager.e()) {
                // Only TOP uses the start rule on the vertical axis; BOTTOM and any other gravity,
                // START included, use the end rule below.
                if (gravity == Gravity.TOP) {
                    val helper = getVerticalHelper(layoutManager)!!
                    val childStart = helper.getDecoratedStart(targetView)
                    val helperLayoutManager = helper.layoutManager as a0_2
                    out[1] = if (childStart >= helperLayoutManager.E() / 2) {
                        childStart - helperLayoutManager.E()
                    } else {
                        childStart
                    }
                    return out
                }

                val helper = getVerticalHelper(layoutManager)!!
                val childEnd = helper.getDecoratedEnd(targetView)
                val helperLayoutManager = helper.layoutManager as a0_2
                val height = helperLayoutManager.o
                out[1] = if (childEnd >= height - (height - helper.getEndAfterPadding()) / 2) {
                    helper.getDecoratedEnd(targetView) - helperLayoutManager.o
                } else {
                    childEnd - helper.getEndAfterPadding()
                }
            }
        }
        return out
    }

    /**
     * For each axis, the distance between the target's middle and the middle of the padded space;
     * an axis the layout manager does not report stays 0.
     */
    private fun calculateDistanceToCenterSnap(layoutManager: a0_2, targetView: View): IntArray {
        val out = IntArray(2)

        if (layoutManager.d()) {
            if (horizontalHelper == null || horizontalHelper!!.layoutManager !== layoutManager) {
                horizontalHelper = K_2(layoutManager, 0)
            }

            // Example: start 100 and measurement 200 put the target's middle at 200, while padding
            // start 0 and total space 1000 put the space's middle at 500, so out[0] is -300.
            out[0] = horizontalHelper!!.getDecoratedStart(targetView) + horizontalHelper!!.getDecoratedMeasurement(targetView) / 2 -
                (horizontalHelper!!.getStartAfterPadding() + horizontalHelper!!.getTotalSpace() / 2)
        } else {
            out[0] = 0
        }

        if (layoutManager.e()) {
            if (verticalHelper == null || verticalHelper!!.layoutManager !== layoutManager) {
                verticalHelper = K_2(layoutManager, 1)
            }
            out[1] = verticalHelper!!.getDecoratedStart(targetView) + verticalHelper!!.getDecoratedMeasurement(targetView) / 2 -
                (verticalHelper!!.getStartAfterPadding() + verticalHelper!!.getTotalSpace() / 2)

        } else {
            out[1] = 0
        }

        return out
    }
}
