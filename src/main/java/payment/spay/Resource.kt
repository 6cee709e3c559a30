/*
 * A Hint given by an Int resource id plus its format arguments, which may include nulls.
 */
package payment.spay

internal data class Resource(
    val resId: Int,
    val args: List<Any?>,
) : Hint
