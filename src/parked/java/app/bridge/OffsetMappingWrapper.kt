/*
 * One class serves several roles, and each role is set by whichever constructor filled delegate: a
 * window-insets handler that resizes a view, a growable array of r5.f_2 items, a pass-through for
 * g and h on a Y3.i_2, and an offset mapping that forwards to another M1.u_2. The two Int fields
 * change meaning with the role. Each method casts delegate to the type it needs, so a method meant
 * for a different role throws ClassCastException.
 */
package app.bridge

import B0.t1_2
import android.view.View
import java.util.Arrays
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OffsetMappingWrapper : M1.u_2, u2.y_2, o0.F0_2 {
	@JvmField
	var `$default_preload`: Int = 0

	@JvmField
	var `$default_size`: Int = 0

	@JvmField
	var delegate: Any? = null

	constructor(delegate: M1.u_2, preload: Int, size: Int) {
		this.delegate = delegate
		this.`$default_preload` = preload
		this.`$default_size` = size
	}

	/**
	 * Height grows by the top inset only when $default_preload is not negative, and reassigning
	 * layoutParams makes the view apply the change. Top padding becomes $default_size plus the
	 * inset; for example, 8 and 24 give 32.
	 */
	override fun H(view: View, insets: u2.J0_2): u2.J0_2 {
		// top inset of the system bars
		val top = insets.a.f(7).b
		val target = this.delegate as View
		val height = this.`$default_preload`
		if (height >= 0) {
			target.layoutParams.height = height + top
			target.layoutParams = target.layoutParams
		}
		target.setPadding(target.paddingLeft, this.`$default_size` + top, target.paddingRight, target.paddingBottom)
		return insets
	}

	fun add(item: r5.f_2) {
		val count = this.`$default_preload`
		val capacity = this.`$default_size`
		if (count < capacity) {
			val items = this.delegate as Array<r5.f_2?>
			this.`$default_preload` = count + 1
			items[count] = item
			return
		}
		// On the first add into an empty holder, delegate is null and capacity is 0, so a 10-slot
		// array is allocated.
		if (this.delegate == null) {
			this.`$default_size` = 10
			this.delegate = arrayOfNulls<r5.f_2>(10)
		} else {
			// Capacity grows by half of itself, but by at least 20 and at most 4000. For example,
			// 10 becomes 30, 100 becomes 150 and 10000 becomes 14000.
			val newCapacity = Math.min(4000, Math.max(20, capacity shr 1)) + capacity
			this.`$default_size` = newCapacity
			this.delegate = Arrays.copyOf(this.delegate as Array<r5.f_2?>, newCapacity)
		}
		(this.delegate as Array<r5.f_2?>)[this.`$default_preload`++] = item
	}

	override fun g(time: Long, start: o0.q_2, end: o0.q_2, velocity: o0.q_2): o0.q_2 {
		return (this.delegate as Y3.i_2).g(time, start, end, velocity)
	}

	override fun h(time: Long, start: o0.q_2, end: o0.q_2, velocity: o0.q_2): o0.q_2 {
		return (this.delegate as Y3.i_2).h(time, start, end, velocity)
	}

	override fun originalToTransformed(offset: Int): Int {
		val transformed = (this.delegate as M1.u_2).originalToTransformed(offset)
		// The delegate's result is always returned unchanged. t1_2.b sees it only when offset is
		// between 0 and $default_preload.
		if (offset >= 0 && offset <= this.`$default_preload`) {
			t1_2.b(transformed, this.`$default_size`, offset)
		}
		return transformed
	}

	override fun q(): Int {
		return this.`$default_size`
	}

	override fun transformedToOriginal(offset: Int): Int {
		val original = (this.delegate as M1.u_2).transformedToOriginal(offset)
		// Same pattern in reverse: the bound here is $default_size, and t1_2.c gets
		// $default_preload.
		if (offset >= 0 && offset <= this.`$default_size`) {
			t1_2.c(original, this.`$default_preload`, offset)
		}
		return original
	}

	override fun z(): Int {
		return this.`$default_preload`
	}

	constructor(preload: Int, size: Int, function: Function0<*>) {
		this.`$default_preload` = preload
		this.`$default_size` = size
		this.delegate = function as Lambda<*>
	}

	constructor(preload: Int, size: Int, easing: o0.y_2) {
		this.`$default_preload` = preload
		this.`$default_size` = size
		this.delegate = Y3.i_2(o0.D_2(preload, size, easing))
	}

	constructor()
}
