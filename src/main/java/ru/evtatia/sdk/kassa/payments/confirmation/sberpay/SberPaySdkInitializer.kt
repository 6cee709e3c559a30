/*
 * Starts the SPay SDK in production mode once per process and logs the result the SDK reports
 * back. A companion-level flag makes repeated calls do nothing.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sberpay

import android.app.Application
import ru.evtatia.sdk.logging.EvtaTiaLogger
import spay.sdk.SPaySdkApp
import spay.sdk.api.InitializationResult
import spay.sdk.api.SPaySdkInitConfig
import spay.sdk.api.SPayStage

/**
 * The private constructor means callers use only the companion object.
 */
class SberPaySdkInitializer private constructor() {
    companion object {
        /**
         * Set only after the SDK call returns, so if initialize throws, the flag stays false and a
         * later call tries again.
         */
        private var initialized = false

        // Initializes the SPay SDK only once per process.
        fun initialize(app: Application) {
            if (!initialized) {
                // Debug logs are off, Sber BNPL checkout is allowed and Split BNPL is not. The SDK
                // reports its outcome through logInitResult.
                val config = SPaySdkInitConfig(
                    isDebugLogs = false,
                    stage = SPayStage.Prod,
                    isSberBNPLCheckoutPermitted = true,
                    isSplitBNPLPermitted = false,
                    initializationResult = { logInitResult(it) }
                )
                SPaySdkApp.getInstance().initialize(
                    context = app.applicationContext,
                    initConfig = config,
                )

                initialized = true
            }
        }

        fun logInitResult(initializationResult: InitializationResult) {
            EvtaTiaLogger.i("EvtatiaSberPaySdk", "init result: $initializationResult")
        }
    }
}
