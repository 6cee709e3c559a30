/*
 * Hands SmsEffectHandler.eachGesture a single ViewportCollector for the owner, whose collect
 * handles the gestures.
 */
package render.helpers

import gesture.SmsEffectHandler
import pointer.ViewportFlow

class ViewportObserver(private val owner: ViewportOwner) {

    suspend fun observe(flow: ViewportFlow) {
        SmsEffectHandler.eachGesture(flow, ViewportCollector(owner)::collect)
    }
}
