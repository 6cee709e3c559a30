/*
 * Hosts EsiaScreen and turns Android lifecycle events into actions for a RuntimeViewModel. The
 * first resume sends EsiaBackAction. A new intent sends DeeplinkReceived or EsiaErrorAction, and
 * each later resume checks the intent after a delay. Effects collected in Compose go to
 * showEffect, where FinishWithData returns the uri as an OK result and closes the activity. The
 * initialized flag survives recreation through the saved instance state.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.socialAccounts.esia.impl.EsiaFeatureFactory
import ru.evtatia.sdk.auth.socialAccounts.esia.presentation.EsiaScreen
import ru.evtatia.sdk.march.RuntimeViewModel

internal class EsiaActivity : ComponentActivity() {

    companion object {
        /**
         * Builds a new factory on each call; the activity reads it once through the lazy factory
         * property.
         */
        fun createFeature(): EsiaFeatureFactory {
            return EsiaFeatureFactory()
        }

        private fun getConfig(activity: EsiaActivity) = activity.intent.getParcelableExtra<Config>("config")

        /**
         * Reports an error only when the activity's intent carries no uri; onNewIntent keeps a
         * later intent as the activity's own, so a deeplink delivered there counts.
         */
        private fun handleLaunchIntent(activity: EsiaActivity) {
            val deeplink = activity.intent?.data
            if (deeplink == null) {
                activity.viewModel.handleAction(EsiaErrorAction)
            }
        }

        /**
         * Returns the effect's uri as RESULT_OK data and closes the activity; the cast holds
         * because showEffect only calls this for FinishWithData.
         */
        private fun finishWithData(activity: EsiaActivity, effect: Esia.Effect) {
            val resultIntent: Intent = Intent().apply {
                data = (effect as FinishWithData).data
            }
            activity.setResult(Activity.RESULT_OK, resultIntent)
            activity.finish()
        }
    }

    private val factory: ViewModelProvider.Factory by lazy { createFeature() }
    /**
     * The viewModels delegate uses the factory only when it first creates the view model; a
     * recreated activity gets the retained one.
     */
    private val viewModel by viewModels<RuntimeViewModel<EsiaViewModelState, Action, Esia.Effect>> { factory }

    private var initialized = false
    private val config: Config? by lazy { getConfig(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Starts as null, so nothing reaches showEffect until the view model emits an effect.
            val effect = viewModel.uiEffects.collectAsState(initial = null).value
            EsiaScreen(model = viewModel, showEffect = {}, onBack = { finish() })
            if (effect != null) {
                showEffect(effect)
            }
        }

        // Restores the flag after recreation, so onResume does not send EsiaBackAction a second
        // time.
        initialized = getInitialFlag(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps the new intent so the delayed check in handleLaunchIntent reads it instead of the
        // launch intent.
        setIntent(intent)
        val deepLink = intent.data
        if (deepLink != null) {
            viewModel.handleAction(DeeplinkReceived(deepLink))
        } else {
            viewModel.handleAction(EsiaErrorAction)
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume starts the flow once. Every later resume, such as a return from another
        // app, checks the activity's intent after 400 ms.
        if (initialized) {
            // Give a pending deeplink time to arrive before reporting that none came
            Handler(Looper.getMainLooper()).postDelayed({
                handleLaunchIntent(this@EsiaActivity)
            }, 400)
        } else {
            viewModel.handleAction(EsiaBackAction)
            initialized = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean("isInitialized", initialized)
    }

    /**
     * A fresh launch has no bundle and yields false, so the first onResume starts the flow.
     */
    private fun getInitialFlag(bundle: Bundle?) = bundle?.getBoolean("isInitialized") ?: false

    private fun showEffect(effect: Esia.Effect) {
        when(effect) {
            is FinishWithData -> {
                // Waits 200 ms before finishing; effects other than FinishWithData are ignored.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        finishWithData(this@EsiaActivity, effect)
                    },
                    200
                )
            }
            else -> Unit
        }
    }
}
