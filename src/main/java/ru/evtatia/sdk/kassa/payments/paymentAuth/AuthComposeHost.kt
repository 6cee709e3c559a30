package ru.evtatia.sdk.kassa.payments.paymentAuth

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.di.component.Defaults
import ru.evtatia.sdk.kassa.payments.di.component.paymentCreators
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * Hosts the code screen of the payment (the extra "paymentParameters"): authorises its amount with a
 * code the server sends and finishes with RESULT_OK once the code is right.
 */
class AuthComposeHost : ComponentActivity() {

    private val parameters get() = intent.getSerializableExtra("paymentParameters") as PaymentParameters

    @Suppress("UNCHECKED_CAST")
    internal val model by lazy {
        ViewModelProvider(this, Defaults(this).paymentCreators(parameters).viewModelFactory())["PAYMENT_AUTH", RuntimeViewModel::class.java]
            as RuntimeViewModel<AuthState, AuthAction, AuthResult>
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = ComposeContentFunction(this) as @Composable () -> Unit)
        if (savedInstanceState == null) AuthStarter.sendAuthAction(model, true, parameters.amount)
    }

    internal fun finishAuthorized() {
        setResult(RESULT_OK)
        finish()
    }
}
