package ru.evtatia.sdk.auth.socialAccounts.sberId

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import ru.evtatia.sdk.auth.socialAccounts.sberId.impl.SberIdFeatureFactory
import ru.evtatia.sdk.auth.socialAccounts.sberId.presentation.SberIdScreenContent
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * Sber ID sign-in: hands the user to Sber ID's app, or its page, with the parameters of its intent
 * ("ru.evtatia.sdk.auth.sberOauthCodeParameters", "ru.evtatia.sdk.auth.sberReturnUrl"). The redirect
 * comes back through the deep link this activity is declared with, and goes to the caller as the
 * data of RESULT_OK.
 */
class SberIdActivity : ComponentActivity() {

    private val viewModel by viewModels<RuntimeViewModel<SberIdModuleParams, SberIdAction, SberIdEffect>> { SberIdFeatureFactory() }

    /** Sber ID was opened; a later resume without the redirect is a return without it. */
    private var launched = false
    private var redirected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launched = savedInstanceState?.getBoolean("launched") ?: false
        val dialogTitle = intent.getStringExtra("ru.evtatia.sdk.auth.sberOauthDialogText").orEmpty()
        setContent { SberIdScreenContent(viewModel, dialogTitle, ::showEffect) { finish() } }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.data?.let {
            redirected = true
            viewModel.handleAction(SberIdDeeplink(it))
        }
    }

    override fun onResume() {
        super.onResume()
        when {
            !launched -> viewModel.handleAction(SberIdPressedAction).also { launched = true }
            !redirected -> viewModel.handleAction(SberIdReturned)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("launched", launched)
    }

    private fun showEffect(effect: SberIdEffect) {
        if (effect is SberIdFinish) {
            setResult(RESULT_OK, Intent().setData(effect.data))
            finish()
        }
    }
}
