package payment.spay

import states.LoadingStateHolder

// Each variant collects with the collector variant that follows it, wrapping back to 0.
internal suspend fun LoadingStateHolder.collectFlow(fragment: SPayBaseFragment, variant: Int) {
    // Any variant outside 0..2, including negatives, falls to else and passes 0.
    when (variant) {
        0 -> collect(StateCollector(fragment, 1))
        1 -> collect(StateCollector(fragment, 2))
        2 -> collect(StateCollector(fragment, 3))
        else -> collect(StateCollector(fragment, 0))
    }
}
