/*
 * Loading state holding a text resource, by default the empty-string resource without arguments.
 */
package payment.spay

import ru.evtatia.sdk.kassa.payments.R

internal data class LoadingTextState(private val state: Resource = Resource(R.string.spay_empty_string, emptyList())) : LoadingState() {

    override fun getState() = state

    override fun toString() = "CommonLoading(text=$state)"
}
