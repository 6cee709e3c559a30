/*
 * Zero-argument callback that passes target to p1.c_2.e; every kind makes that same call.
 */
package app.bridge

import kotlin.jvm.internal.Lambda

class ActionLambda(
    @JvmField val target: q0.n_2,
    @JvmField val kind: Int
) : Function0<Unit>, Lambda<Unit>(0) {
    override fun invoke() {
        when (kind) {
            0 -> p1.c_2.e(target)
            else -> p1.c_2.e(target)
        }
    }
}
