package androidx.appcompat.widget

import context.ContextHolder

/** The core's holder of the host context (a merged class that the graph names by this name). */
@Suppress("ClassName")
class v1_2(val holder: ContextHolder)
