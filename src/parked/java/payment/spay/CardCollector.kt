/*
 * run calls collect on the stored flow, passing an object built from 15, the owner and the
 * context.
 */
package payment.spay

import B0.z0_2
import android.content.Context
import c9.v_2

internal class CardCollector(
    private val flow: v_2,
    private val owner: CardOwner,
    private val context: Context
) {
    suspend fun run() {
        flow.collect(z0_2(15, owner, context))
    }
}
