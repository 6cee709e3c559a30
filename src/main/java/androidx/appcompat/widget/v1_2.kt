package androidx.appcompat.widget

import context.ContextHolder

/**
 * A merged holder that the core names by this name: the host context, or three values ([b], [c],
 * [d]) such as the three network probes or a consent's kind, version and purposes.
 */
@Suppress("ClassName")
class v1_2 private constructor(val holder: ContextHolder?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?) {
    constructor(holder: ContextHolder) : this(holder, null, null, null)
    constructor(b: Any?, c: Any?, d: Any?, kind: Int) : this(null, b, c, d)
}
