/*
 * Collects states from the source into a screen event collector built from repository, navigator
 * and context.
 */
package payment.spay

import android.content.Context
import collectors.ScreenEventCollector
import flows.StateFlowSource

internal suspend fun StateFlowSource.collectState(context: Context, repository: Repository, navigator: FlowNavigator) {
    collect(ScreenEventCollector(repository, navigator, context, 7))
}
