/*
 * Packs twenty unrelated two-argument callbacks into one class: each instance holds one captured
 * object and a kind number, and invoke casts captured, p1 and p2 to whatever types that kind
 * expects and runs only that branch. Passing the wrong captured type for a kind fails with
 * ClassCastException at the cast, not at construction. The secondary constructor fixes kind 9,
 * which wraps another Function2 and validates its list result. Kinds 7 and 8 walk packed hash-set
 * metadata directly, and kind 10 merges sets into an atomic slot with a compare-and-set loop. Any
 * kind outside 0 to 19 falls to the else branch.
 */
package app.bridge

import G0.N2_2
import G0.P1_2
import G0.X1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import java.util.ArrayList
import android.app.Activity
import android.graphics.RectF
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import payment.spay.Ye
import ru.fp.sdk.corext.M2_2
import ru.fp.sdk.corext.d6_2
import ru.fp.sdk.corext.xa

/** Two-argument lambda whose behaviour is selected by [kind]. */
class MultiLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Kind 9 makes invoke delegate to captured and then check the list it returns.
     */
    constructor(captured: Function2<*, *, *>) : this(captured, 9)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Dispatch depends on kind alone; side-effect-only branches return Unit.
        when (kind) {
            0 -> {
                val raw = (p2 as Number).toLong()
                // Returns the Long unchanged when F0.n0_2.a accepts it for captured, otherwise
                // null, so a caller can filter on null.
                return if (F0.n0_2.a(captured as F0.k0_2, raw)) raw else null
            }

            1 -> {
                // p1 is ignored; field a of p2 goes to the captured DragObserver's onDrag.
                val block = (p2 as e1.b_2).a
                val cache = captured as DragObserver
                cache.onDrag(block)
                return Unit
            }

            // Rebuilds the selection from the clips that drawing.c returns for reg.j(), records
            // the bounds of matching clips in a fresh l0.v_2 snapshot, and publishes the result
            // only when it changed.
            2 -> {
                val state = p1 as Boolean
                val targetId = (p2 as Number).toLong()
                val reg = captured as F0.e0

                val originalSel = reg.e()
                val snapshot = l0.v_2()
                val clipId = reg.j()
                val drawing = reg.a
                val clips = drawing.c(clipId)
                var newSel: F0.r_2? = null

                // Iterate tracked clips
                for (i in 0 until clips.size) {
                    val item = clips[i] as F0.n_2
                    // Only clips whose a equals targetId yield bounds. All other clips leave
                    // newSel unchanged, so merging happens only when several clips share that id.
                    val bounds = if (item.a == targetId) item.d() else null
                    if (bounds != null) {
                        snapshot.g(item.a, bounds)
                    }

                    // Merge this clip's bounds into the accumulated selection
                    val merged = newSel
                    if (merged != null) {
                        if (bounds != null) {
                            val curr = bounds
                            var safeS = curr.b
                            val currFlag = curr.c
                            val mergedFlag = merged.c

                            // With flag c clear on both ranges, the result is built from merged by
                            // F0.r_2.a, using the current range's b.
                            newSel = if (!mergedFlag && !currFlag) {
                                F0.r_2.a(merged, null, safeS, false, 5)
                            } else {
                                // If the current range has c set, its a becomes the start. The end
                                // is merged.b when merged has c set, otherwise merged.a, and the
                                // new range always has c set to true.
                                if (currFlag) {
                                    safeS = curr.a
                                }
                                val end = if (mergedFlag) merged.b else merged.a
                                F0.r_2(safeS, end, true)
                            }
                        }
                    } else {
                        newSel = bounds
                    }
                }

                // Notify when the merged selection differs from the original one
                if (reg.g() && newSel != originalSel) {
                    // Feedback is skipped when reg.e is null, even if the selection changed.
                    val feedback = reg.e
                    if (feedback != null) {
                        (feedback as n1.b_2).a()
                    }
                }

                // reg.e() is read again here rather than reusing originalSel. The snapshot and the
                // reg.d call happen only on change, so an unchanged selection leaves drawing.k
                // untouched.
                if (newSel != reg.e()) {
                    drawing.k.setValue(snapshot)
                    (reg.d as Function1<Any?, Any?>).invoke(newSel)
                }

                // These three calls run on every path, after any update.
                reg.l(state)
                reg.h.b()
                reg.n(false)
                return Unit
            }

            // Compares two handles by position. Each c() location goes through ctx.f with offset
            // 0L, and a null location counts as 0L.
            3 -> {
                val h1 = p1 as F0.n_2
                val h2 = p2 as F0.n_2
                val p1Loc = h1.c()
                val p2Loc = h2.c()

                val ctx = captured as v1.r_2
                val l1 = if (p1Loc != null) ctx.f(p1Loc, 0L) else 0L
                val l2 = if (p2Loc != null) ctx.f(p2Loc, 0L) else 0L

                // When the e parts of l1 and l2 are equal, their d parts go to a.a_2.l; otherwise
                // the e parts do.
                return if (e1.b_2.e(l1) == e1.b_2.e(l2)) {
                    a.a_2.l(e1.b_2.d(l1), e1.b_2.d(l2))
                } else {
                    a.a_2.l(e1.b_2.e(l1), e1.b_2.e(l2))
                }
            }

            4 -> {
                val nav = p1 as Composer
                // When the low two bits of p2 equal 2 and x() on the composer is true, only K() is
                // called. Any other value, for example 0 or 3, emits N2_2.b with field a of
                // captured.
                if ((p2 as Number).toInt().and(3) == 2 && (nav as L0.p_2).x()) {
                    (nav as L0.p_2).K()
                } else {
                    val decl = captured as P1_2
                    N2_2.b(
                        (decl as X1_2).a,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        nav,
                        0,
                        0,
                        131070
                    )
                }
                return Unit
            }

            // Both RectF values are converted with graphics.L_2.F before testing.
            5 -> {
                val src = p1 as RectF
                val target = p2 as RectF
                val rectSrc = graphics.L_2.F(src)
                val rectTgt = graphics.L_2.F(target)
                val pred = captured as A.g_2

                // When captured's a is 3, the answer is rectSrc.g(rectTgt). Otherwise the point
                // from rectSrc.b() must lie inside the target, with edges a and b inclusive and
                // edges c and d exclusive. For example, a point whose d part equals rectTgt.c
                // fails inX.
                return when (pred.a) {
                    3 -> rectSrc.g(rectTgt)
                    else -> {
                        val pt = rectSrc.b()
                        val inX = e1.b_2.d(pt) >= rectTgt.a && e1.b_2.d(pt) < rectTgt.c
                        val inY = e1.b_2.e(pt) >= rectTgt.b && e1.b_2.e(pt) < rectTgt.d
                        inX && inY
                    }
                }
            }

            // p1's a is the start and the g-converted a of p2 is the end. I0.E_2 fills the map
            // inside x0, and J0.w_2 wraps that map as the anchors.
            6 -> {
                val startOff = (p1 as T1.j_2).a
                val endOff = T1.a_2.g((p2 as T1.a_2).a)
                val scaffold = captured as I0.e0
                val foo = I0.E_2(endOff, startOff, scaffold)

                val x0 = J0.q_2()
                foo.invoke(x0)
                val anchors = J0.w_2(x0.a)

                val statePerc = scaffold.e.h.getValue() as I0.f0_2
                // Ordinal 0 always picks Hidden. Ordinal 1 prefers Expanded. Ordinal 2 prefers
                // PartiallyExpanded, then Expanded. Each case falls back to Hidden when its keys
                // are missing from the map, and any other ordinal throws C1.f_2.
                val closestMatch = when (statePerc.ordinal) {
                    0 -> I0.f0_2.Hidden
                    1 -> {
                        if (x0.a.containsKey(I0.f0_2.Expanded)) I0.f0_2.Expanded
                        else I0.f0_2.Hidden
                    }
                    2 -> {
                        if (x0.a.containsKey(I0.f0_2.PartiallyExpanded)) I0.f0_2.PartiallyExpanded
                        else if (x0.a.containsKey(I0.f0_2.Expanded)) I0.f0_2.Expanded
                        else I0.f0_2.Hidden
                    }
                    else -> throw C1.f_2()
                }

                // Returns a Kotlin Pair of the anchors and the chosen value.
                return anchors to closestMatch
            }

            // Each element of p1 goes to holder.g.a, but only while holder.r's state compares at
            // or above Idle. A W0.x_2 element is passed only when its f(1) is true.
            7 -> {
                val items = p1 as Set<*>
                val holder = captured as L0.y0_2

                var res: Any? = null

                // holder.t() is read inside the lock but resumed after it, so the continuation
                // never runs while holder.b is held.
                synchronized(holder.b) {
                    val cont = holder.r.getValue() as L0.s0_2
                    if (cont.compareTo(L0.s0_2.Idle) >= 0) {
                        val step = holder.g
                        if (items is N0.f_2) {
                            val scatter = items.a
                            val elements = scatter.b
                            val metadata = scatter.a
                            // Each metadata Long holds eight control bytes. When the array has
                            // fewer than two words, lastIndex is negative and nothing is visited.
                            val lastIndex = metadata.size - 2
                            // Walk the metadata words and visit every occupied slot
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    // A word is skipped when every byte has its high bit set and
                                    // its low bit clear. Otherwise each byte below 128 marks an
                                    // occupied slot whose element is at i*8+j.
                                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // count is 8 for earlier words and 7 for the last one. For
                                        // example, with three metadata words lastIndex is 1, so
                                        // word 0 checks 8 bytes and word 1 checks 7 and then ends
                                        // the walk.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            if ((slot and 0xffL) < 128L) {
                                                val obj = elements[(i shl 3) + j]
                                                val valid = (obj !is W0.x_2 || obj.f(1))
                                                if (valid) step.a(obj)
                                            }
                                            slot = slot shr 8
                                        }
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            // Any other Set is walked with its iterator, using the same f(1)
                            // filter.
                            items.forEach { obj ->
                                val valid = (obj !is W0.x_2 || obj.f(1))
                                if (valid) step.a(obj)
                            }
                        }
                        res = holder.t()
                    }
                }

                if (res != null) {
                    (res as Continuation<Unit>).resume(Unit)
                }
                return Unit
            }

            // Hands the whole set p1 to captured's trySend as soon as one element is found that is
            // not a W0.x_2 or has f(4) true. A set with no such element sends nothing.
            8 -> {
                val aS = p1 as Set<*>

                if (aS is N0.f_2) {
                    val scatter = aS.a
                    val elements = scatter.b
                    val metadata = scatter.a
                    val lastIndex = metadata.size - 2
                    // Walk the metadata words and visit every occupied slot
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val rec = elements[(i shl 3) + j]
                                        val living = (rec !is W0.x_2 || rec.f(4))
                                        if (living) {
                                            (captured as b9.p_2).trySend(aS)
                                            // Returning here stops the walk, so the set is sent at
                                            // most once per call.
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    return Unit
                }

                if (aS.any { it !is W0.x_2 || it.f(4) }) {
                    (captured as b9.p_2).trySend(aS)
                }
                return Unit
            }

            9 -> {
                val opt = p1 as V0.b_2
                // Delegates to the wrapped function, then checks every item can be saved
                val maybeActual = (captured as Function2<Any?, Any?, Any?>).invoke(opt, p2) as List<*>

                for (item in maybeActual) {
                    // Null items are not checked. When opt.b is null, the safe call yields null
                    // rather than false, so nothing throws.
                    if (item != null && opt.b?.a(item) == false) {
                        throw IllegalArgumentException("item can't be saved")
                    }
                }
                // An empty result becomes null; a non-empty one is copied into a new ArrayList.
                return if (maybeActual.isNotEmpty()) ArrayList(maybeActual) else null
            }

            // Adds p1 to the pending value in staging.b. A null slot stores the set alone, a
            // stored Set becomes a two-element list, and a stored List is combined by s7.n_2.N0
            // with a one-element list of the new set.
            10 -> {
                val incomingAdded = p1 as Set<*>

                // If another thread replaces the stored value after it was read, the inner loop
                // exits and this loop recomputes the merge from the fresh value.
                while (true) {
                    val staging = captured as W0.u_2
                    val slot = staging.b
                    val currentState = slot.get()
                    val mergedResult: Collection<*> = when {
                        currentState == null -> incomingAdded
                        currentState is Set<*> -> listOf(currentState, incomingAdded)
                        currentState is List<*> -> s7.n_2.N0(listOf(incomingAdded), currentState)
                        else -> {
                            // Any other stored type is reported through L0.d_2.y and then throws
                            // NullPointerException.
                            L0.d_2.y("Unexpected notification")
                            throw NullPointerException()
                        }
                    }

                    // Retry the swap while the stored value is still the one that was merged
                    do {
                        if (slot.compareAndSet(currentState, mergedResult)) {
                            // After a successful swap, W0.u_2.a decides whether staging.a receives
                            // a ScheduledAction of kind 25. The branch returns either way.
                            if (W0.u_2.a(staging)) {
                                val job = ScheduledAction(staging, 25)
                                (staging.a as Function1<Any?, Any?>).invoke(job)
                            }
                            return Unit
                        }
                    } while (slot.get() === currentState)
                }
            }

            // Chains p2 onto p1 with C. A Y0.j_2 is first replaced: its factory c is invoked with
            // Y0.m_2.a, the captured composer and 0, and the resulting Modifier is passed through
            // Y0.a_2.c.
            11 -> {
                val surrounding = p1 as Modifier
                var sub: Modifier = p2 as Y0.n_2

                if (sub is Y0.j_2) {
                    val factory = sub.c as Function3<Any?, Any?, Any?, Any?>
                    val composer = captured as Composer
                    sub = Y0.a_2.c(composer, factory.invoke(Y0.m_2.a, composer, 0) as Modifier)
                }
                return surrounding.C(sub)
            }

            12 -> {
                val w = p1 as n0.x_2
                val l = p2 as n0.x_2
                val n = n0.x_2.PostExit

                // True only when both p1 and p2 are PostExit and captured's c.c is false.
                return w == n && l == n && !(captured as n0.K_2).c.c
            }

            13 -> {
                val outer = p1 as Number
                val inner = p2 as Number
                val transform = captured as r0.r0_2

                // Hands an r0.p0_2, built from the transform and both numbers as floats, to
                // Z8.D_2.A with transform.s0(). The branch returns TRUE without using that call's
                // result.
                Z8.D_2.A(transform.s0(), null, null, r0.p0_2(transform, outer.toFloat(), inner.toFloat(), null), 3)
                return java.lang.Boolean.TRUE
            }

            14 -> {
                val fragId = p1 as String
                val sdk = captured as xa
                // p2 is ignored. The id is wrapped in a Ye built with sdk and kind 20, and the Ye
                // is handed to sdk.a.a.
                sdk.a.a(Ye(sdk, fragId, null, 20))
                return Unit
            }

            15 -> {
                val act = p1 as Activity
                val frag = p2 as androidx.fragment.app.G_2

                // Decode the packed byte arrays into strings
                val packedHead = byteArrayOf(70, 76, 59, 85, 94, 114, 9, 30, 97, -16, 33, 5, 103, -1, -102, 109, -108, -17, 0, 101, 50, 48, -41, -49, 110, -50, -83, -122, 13, 116, 91, 9, 99, 76, 125, 102, -110, 105, 36, -57, -71, 102, -115, 58, -75, 101, 44, 25, 99, -9, 32, -84, 121, -41, 118, -18, -29, 99, -7, -97, -45, 108, 17, 31, 56, 101, 45, 56, 72, 121, 123, 5, -114, 97, -37, 42, -33, 110, 27, -85, -100, 5, 100, 108, 101, 114)
                val skipHead = listOf(4, 2, 3, 2, 3, 4, 4, 3, 3, 3, 3, 2, 3, 4, 3, 3, 2, 4, 3, 4)
                val readHead = ArrayList<Byte>()
                var idx = 0
                var sig = 0
                while (idx < packedHead.size) {
                    // c_2.a copies the byte at idx and returns the next index. The next skip entry
                    // then moves further ahead, and once the skip list is used up only c_2.a's
                    // returned index advances.
                    idx = ru.evtatia.sdk.auth.api.account.model.c_2.a(packedHead[idx], readHead, idx, 1)
                    if (sig < skipHead.size) {
                        idx += skipHead[sig]
                        sig++
                    }
                }

                val headText = String(readHead.toByteArray(), charset = Charsets.UTF_8)

                val packedTail = byteArrayOf(70, 115, -11, 119, 42, 114, 29, 63, -88, -17, 97, -122, -51, 103, 97, -24, 109, -16, -111, 101, 107, 77, -63, 64, 110, 40, 44, 81, 14, 116, -28, 104, 95, -27, 32, -63, 96, 47, 127, 114, 74, 56, 101, -31, 42, 115, 108, -117, -49, 117, -28, 115, 23, 109, -105, -20, 101, 67, -44, 25, 100, -84, -117, 61, -48, 58, 81, 16, -30, 3, 32, 28, 88, -24)
                val skipTail = listOf(4, 4, 2, 2, 2, 4, 4, 4, 4, 2, 2, 3, 3, 2, 3, 4, 4, 3)
                val readTail = ArrayList<Byte>()
                idx = 0
                sig = 0
                while (idx < packedTail.size) {
                    idx = ru.evtatia.sdk.auth.api.account.model.c_2.a(packedTail[idx], readTail, idx, 1)
                    if (sig < skipTail.size) {
                        idx += skipTail[sig]
                        sig++
                    }
                }

                val tailText = String(readTail.toByteArray(), charset = Charsets.UTF_8)

                // The built head text and the tail text plus the fragment's simple class name go
                // to d6_2.g. The activity and fragment are then passed on only when captured's
                // stored value is not null.
                d6_2.g(headText, tailText + frag.javaClass.simpleName, false)
                ((captured as M2_2).a.a.getValue() as ru.fp.sdk.corext.m_2?)?.e(act, frag)
                return Unit
            }

            16 -> {
                val flatIdx = (p1 as T1.j_2).a
                // Only the low 32 bits of p1's value are used. For example, 0x0000000500000003
                // passes 3 as the second argument to captured's a.
                val ext = (captured as Y0.f_2).a(0, (flatIdx and 0xffffffffL).toInt())
                return T1.h_2(M7.J_2.e(0, ext))
            }

            17 -> {
                val fIdx = (p1 as T1.j_2).a
                val tSt = p2 as T1.k_2
                val conv = captured as Y0.c_2
                // Passes 0L, p1's a and p2 to captured's a, then wraps the result in T1.h_2.
                val out = conv.a(0L, fIdx, tSt)
                return T1.h_2(out)
            }

            18 -> {
                val input2 = (p2 as Number).toInt()
                val ctrl = captured as x0.H_2
                // p1 is ignored; p2 as an Int goes through ctrl.i, and the result is handed to
                // ctrl.r.i.
                val prepared = ctrl.i(input2)
                ctrl.r.i(prepared)
                return Unit
            }

            19 -> {
                val updateNeeded = p1 as f1.q_2
                val nmv = p2 as i1.b_2
                val grip = captured as x1.a0_2

                // When grip.l_2.F() is true, a LayerDrawBlock of kind 13 carrying p1 and p2 runs
                // through the owner's snapshot observer and C is cleared. Otherwise only C is set
                // to true.
                if (grip.l_2.F()) {
                    val holder = (x1.I_2.a(grip.l_2) as y1.u_2).getSnapshotObserver()
                    holder.a(grip, x1.e_2.h, LayerDrawBlock(grip, updateNeeded, nmv, 13))
                    grip.C = false
                } else {
                    grip.C = true
                }
                return Unit
            }

            else -> {
                val content = p1 as Composer
                // Uses the same skip test as kind 4. Otherwise captured's a is called with the
                // composer and 0.
                if ((p2 as Number).toInt().and(3) == 2 && (content as L0.p_2).x()) {
                    (content as L0.p_2).K()
                } else {
                    (captured as y1.a_2).a(content, 0)
                }
                return Unit
            }
        }
    }
}
