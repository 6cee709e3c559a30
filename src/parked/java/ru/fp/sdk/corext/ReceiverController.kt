/*
 * Tracks a registered broadcast receiver and the last auth parameters. register hands a
 * DeviceInfoCollector task to the launcher; unregisterReceiver2 clears the stored receiver and
 * unregisters it from the held context, or does nothing if none is stored. updateState swaps
 * parameters under the mutex and posts an update only when they differ.
 */
package ru.fp.sdk.corext

import android.content.BroadcastReceiver
import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import payment.spay.DeviceInfoCollector
import payment.spay.DisplayListenerBlock
import platform.ContextHolder

class ReceiverController(
    val scope: ScopedLauncher,
    val contextHolder: ContextHolder,
    val settings: AppConfig,
): ConnectionLifecycle {
    val receiver = MutableStateFlow<BroadcastReceiver?>(null)
    val state = MutableStateFlow<AuthParams?>(null)

    val mutex = Mutex()

    override fun register() {
        scope.launch(DeviceInfoCollector(this, null, 15))
    }

    override suspend fun unregisterReceiver2() {
        // getAndUpdate swaps in null atomically, so two concurrent calls cannot unregister one
        // receiver twice.
        val rx = receiver.getAndUpdate { null } ?: return
        (contextHolder.context as Context).unregisterReceiver(rx)
    }

    companion object {
        suspend fun updateState(controller: ReceiverController, params: AuthParams) {
            controller.mutex.withLock {
                val prev = controller.state.getAndUpdate { params }
                if (prev != params) {
                    PaymentFlowManager.postStateUpdate(
                        controller.settings.updateTarget, false, false, false, false, true,
                        DisplayListenerBlock(params, null, 19), 15
                    )
                }
            }
        }
    }
}
