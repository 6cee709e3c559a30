/*
 * Chooses the hint rows shown during checkout. It reads the cards response, payment plan, merchant
 * info, selected tools and checkout mode. getHints evaluates a first-match when, with a nested
 * when as its fallback, so it adds at most one HintItem, holding an order number and either a
 * string resource or plain text. The helper predicates compare tool amounts with the order amount
 * and with the first BNPL payment. paymentContext and checkoutState are cast to MerchantDataState
 * and CheckoutStateImpl, so any other implementation throws ClassCastException.
 */
package payment.spay

import ru.evtatia.sdk.kassa.payments.R
import spay.sdk.api.SPayHelpers
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

internal class PaymentHintsProvider(
val paymentOptions: FeaturesHandler,
val paymentContext: SPayDataContract,
val checkoutState: CheckoutState,
val eventSink: EventSink
) {

/**
 * These casts run at construction, so a paymentContext that is not a MerchantDataState fails
 * before any hint is computed.
 */
val cardsState = (paymentContext as MerchantDataState).cardsState
val paymentPlanState = (paymentContext as MerchantDataState).paymentPlanState
val merchantInfoFlow = (paymentContext as MerchantDataState).merchantInfoFlow

/**
 * The getters read the flows' current values on every call, so each predicate sees the latest
 * state rather than a snapshot.
 */
private val cardsResponse: ListOfCardsResponseBody?
    get() = cardsState.value

private val merchantInfo: ListOfCardsResponseBody.MerchantInfo?
    get() = merchantInfoFlow.value

private val selectedToolIds: Set<SPayHelpers>
    get() = (paymentContext as MerchantDataState).selectedToolIds

fun getHints(): List<HintItem> {
    val hintItems = mutableSetOf<HintItem>()
    // A BnplMode checkout selects the BNPL branches. bnplBanners is empty when the mode is not
    // BNPL or has no promo.
    val isBNPLMode = (checkoutState as CheckoutStateImpl).state.value.mode is BnplMode
    val bnplBanners = ((checkoutState as CheckoutStateImpl).state.value.mode as? BnplMode)?.promo?.bannerList()
        ?: emptyList()

    when {

        // The first matching branch wins. For example, outside BNPL with a tool amount of 500, an
        // order of 1000 and BNPL not payable, only the not-enough-money hint is added, with order
        // 1.
        !isBNPLMode && hasAffordableTool() && !canPayByBnpl() -> {

            hintItems.add(
                HintItem(
                    1,
                    Resource(R.string.spay_helper_hint_not_enough_money, emptyList())
                )
            )
        }
        // Needs BNPL enabled by the system but not by the user, plus a nonzero tool amount and a
        // BNPL plan the tools can cover.
        !isBNPLMode && toolAmount() != 0L && hasAffordableTool() && canPayByBnpl() && MethodAvailability.isMethodEnabled(paymentOptions, PaymentMethod.BNPL, ActivationSource.BY_SYSTEM) && !MethodAvailability.isMethodEnabled(paymentOptions, PaymentMethod.BNPL, ActivationSource.BY_USER) -> {

            hintItems.add(
                HintItem(
                    2,
                    Resource(R.string.spay_helper_hint_not_enough_money_but_enough_to_pay_BNPL, emptyList())
                )
            )
        }
        // A null bindingSafeText becomes an empty string. Order 0 puts this hint first.
        !isBNPLMode && toolAmount() != 0L && merchantInfo?.bindingIsNeeded == true -> {
            // binding needed
            hintItems.add(
                HintItem(
                    0,
                    CellSnapshot(merchantInfo?.bindingSafeText.orEmpty())
                )
            )
        }
        // If promoInfo.hint is null, no item is added and the else branch is not tried either,
        // because this branch already matched.
        isBNPLMode && hasAffordableTool() && !canPayByBnpl() && selectedToolIds.contains(SPayHelpers.CREDIT_CARD) && selectedToolIds.contains(
            SPayHelpers.SBP
        ) -> {
            // is bnpl
            // tool amount does not exceed the order amount
            // bnpl is not available for the order
            // has credit card
            // has sbp

            cardsResponse?.promoInfo?.hint?.let {
                hintItems.add(HintItem(1, CellSnapshot(it)))
            }
        }
        else -> {
            // Reached only when none of the four conditions above hold. With both credit card and
            // SBP selected, the shared conditions were already taken by the branch above, so these
            // cases need exactly one of the two.
            when {

                isBNPLMode && toolAmount() != 0L && hasAffordableTool() && !canPayByBnpl() && !selectedToolIds.contains(SPayHelpers.CREDIT_CARD) && selectedToolIds.contains(
                    SPayHelpers.SBP
                ) -> {
                    // is bnpl
                    // tool amount does not exceed the order amount
                    // bnpl is not available for the order
                    // hasn't credit card
                    // has sbp

                    hintItems.add(
                        HintItem(
                            2,
                            Resource(R.string.spay_helper_hint_not_enough_money_transfer, emptyList())
                        )
                    )
                }
                isBNPLMode && toolAmount() != 0L && hasAffordableTool() && !canPayByBnpl() && selectedToolIds.contains(
                    SPayHelpers.CREDIT_CARD
                ) && !selectedToolIds.contains(SPayHelpers.SBP) -> {
                    // is bnpl
                    // tool amount does not exceed the order amount
                    // bnpl is not available for the order
                    // has credit card
                    // hasn't sbp

                    hintItems.add(
                        HintItem(
                            2,
                            Resource(R.string.spay_helper_hint_not_enough_money_credit_card, emptyList())
                        )
                    )
                }
                // With a single banner whose hint is non-null, a banner typed with the BNPL tag
                // shows a fixed string, and any other type shows its own hint text.
                isBNPLMode && bnplBanners.size == 1 && bnplBanners.first()
                    .hint != null -> {
                    hintItems.add(
                        HintItem(
                            3,
                            if (bnplBanners.first().type == SPayHelpers.BNPL.tag) {
                                Resource(R.string.spay_bnpl_helper_text, emptyList())
                            } else {
                                CellSnapshot(bnplBanners.first().hint!!)
                            }
                        )
                    )
                }
                // Counts the banners whose type is the BNPL, credit-card or SBP tag. For example,
                // three banners typed BNPL, SBP and something else give a count of 2, which shows
                // the all-helpers hint.
                isBNPLMode && bnplBanners.size > 1 && bnplBanners.filter {
                    arrayOf(
                        SPayHelpers.BNPL.tag,
                        SPayHelpers.CREDIT_CARD.tag,
                        SPayHelpers.SBP.tag
                    ).contains(it.type)
                }.size >= 2 -> {
                    // all helpers
                    hintItems.add(
                        HintItem(
                            3,
                            Resource(R.string.spay_all_helpers_text, emptyList())
                        )
                    )
                }
            }
        }
    }

    // The result is sorted by order, so a rule change that adds several items still comes out in a
    // stable order.
    return hintItems.sortedWith(compareBy { it.order })
}

/**
 * True only with a non-empty tool list, a loaded payment plan and BNPL enabled by the system. It
 * also needs the largest tool amount to cover the first BNPL payment. For example, tools of 300
 * and 800 against a first payment of 250 give 800 >= 250, which is true.
 */
fun canPayByBnpl(): Boolean {
    val toolList = cardsResponse?.paymentToolInfo?.toolList
    if (toolList != null && toolList.isNotEmpty()) {
        // A tool without amountData counts as 0, and a missing first payment also counts as 0.
        val maxToolAmount = cardsResponse?.paymentToolInfo?.toolList?.maxOf {
            it.amountData?.amount ?: 0L
        } ?: 0L
        val firstPaymentAmount = paymentPlanState.value?.graphBnpl?.payments?.firstOrNull()?.amount
        if (maxToolAmount >= (firstPaymentAmount ?: 0L) && paymentPlanState.value != null &&
            MethodAvailability.isMethodEnabled(paymentOptions, PaymentMethod.BNPL, ActivationSource.BY_SYSTEM)
        ) {
            return true
        }
    }
    return false
}

fun hasAffordableTool(): Boolean {
    // False when the tool list is null or empty. Otherwise true when toolAmount is at most
    // orderAmount.
    return cardsResponse?.paymentToolInfo?.toolList?.takeIf { it.isNotEmpty() }?.let {
        toolAmount() <= orderAmount()
    } ?: false
}

fun orderAmount(): Long {
    // Any missing link in the chain yields 0, which isBindingRequired treats like a zero-amount
    // order.
    return cardsResponse?.orderInfo?.orderAmount?.amount?.toLong() ?: 0L
}

/**
 * Priority is the selected tool in checkout state, then the first tool flagged priorityCard, then
 * the first tool. A candidate without amountData falls through to the next one, and the result is
 * 0 when none has an amount.
 */
fun toolAmount(): Long {
    val checkoutTool = (checkoutState as CheckoutStateImpl).state.value.selectedTool
    checkoutTool?.amountData?.let { return it.amount }
    cardsResponse?.paymentToolInfo?.toolList?.firstOrNull {
        it.priorityCard
    }?.amountData?.let { return it.amount }
    return cardsResponse?.paymentToolInfo?.toolList?.firstOrNull()?.amountData?.amount ?: 0L
}

/**
 * True only for a zero (or absent) order amount when the merchant flags binding as needed.
 */
fun isBindingRequired(): Boolean {
    return (orderAmount() == 0L) && (merchantInfo?.bindingIsNeeded == true)
}
}
