/*
 * Feeds actions to each sign-in step's view model for a process whose expiry lies a minute in the
 * past, and records the effects it emits. The repository points at a loopback address with no
 * server, so any effect that depended on a network answer would not arrive as asserted. effectsOf
 * builds a view model from a factory, collects its effects on the main-thread scope and idles the
 * main looper after each action. As a result, every effect is in the list by the time it returns.
 */
package ru.evtatia.sdk.auth

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.Origin
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.di.auth.AuthComponent
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmEffect
import ru.evtatia.sdk.auth.email.confirm.ResendStart
import ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmLogicFactory
import ru.evtatia.sdk.auth.email.enter.CheckExpiration
import ru.evtatia.sdk.auth.email.enter.ShowFailureMessage
import ru.evtatia.sdk.auth.email.enter.impl.EmailEnterLogicFactory
import ru.evtatia.sdk.auth.password.create.ConfirmPasswordChanged
import ru.evtatia.sdk.auth.password.create.PasswordChanged
import ru.evtatia.sdk.auth.password.create.ProcessingFailed
import ru.evtatia.sdk.auth.password.create.SubmitPassword
import ru.evtatia.sdk.auth.password.create.impl.PasswordCreateLogicFactory
import ru.evtatia.sdk.auth.password.enter.PasswordEnterAction
import ru.evtatia.sdk.auth.password.enter.PasswordEnterEffect
import ru.evtatia.sdk.auth.password.enter.impl.PasswordEnterLogicFactory
import ru.evtatia.sdk.march.RuntimeViewModel

/** The steps' logic catches a process past its expiry before it sends anything for it (no server answers here). */
@RunWith(RobolectricTestRunner::class)
class ExpiredProcessTest {

    private val repository = AuthComponent(Config("http://127.0.0.1:9/", "test", Origin.WALLET)).registrationRepository
    /**
     * A minute before the test runs, so every process built from it has already expired.
     */
    private val past = OffsetDateTime.now().minusMinutes(1)
    /**
     * Main.immediate starts a collector at once when launched from the main thread, so it is
     * subscribed before the first action is handled.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @After
    fun tearDown() = scope.cancel()

    /** The effects that the view model that [factory] makes shows for [actions]. */
    private fun effectsOf(factory: ViewModelProvider.Factory, vararg actions: Any): List<Any?> {
        // The factories make differently typed view models; the cast lets one helper pass any
        // action and read any effect.
        @Suppress("UNCHECKED_CAST")
        val viewModel = factory.create(RuntimeViewModel::class.java) as RuntimeViewModel<Any, Any, Any?>
        val effects = mutableListOf<Any?>()
        scope.launch { viewModel.effects.collect { effects += it } }
        actions.forEach {
            viewModel.handleAction(it)
            // Runs the work the action posted to the main looper, so its effects are collected
            // before the next action is sent.
            shadowOf(Looper.getMainLooper()).idle()
        }
        return effects
    }

    @Test
    fun anExpiredProcessIsCaughtBeforeItsRequest() {
        val password = effectsOf(
            PasswordEnterLogicFactory(repository, "p"),
            PasswordEnterAction.PasswordSubmit("Secret12", "p", past, ProcessType.LOGIN),
        )
        assertEquals(listOf(PasswordEnterEffect.ShowProgress), password)

        // The two matching passwords come first so that the submit passes the form's own checks
        // and reaches the expiry check.
        val created = effectsOf(
            PasswordCreateLogicFactory(repository),
            PasswordChanged("Secret12"),
            ConfirmPasswordChanged("Secret12"),
            SubmitPassword(ProcessType.REGISTRATION, "p", past),
        )
        // single fails if anything else was emitted, so ProcessExpired is the only effect.
        assertEquals(RegistrationProcessError.ProcessExpired, (created.single() as ProcessingFailed).error)

        val email = effectsOf(EmailEnterLogicFactory(repository, null) { true }, CheckExpiration(ProcessType.REGISTRATION, "p", past))
        // Here the error arrives wrapped in a FeatureFailure inside the failure message.
        assertEquals(RegistrationProcessError.ProcessExpired, ((email.single() as ShowFailureMessage).failure as FeatureFailure).error)

        val code = effectsOf(EmailConfirmLogicFactory(repository, "p"), ResendStart(ProcessType.REGISTRATION, "p", past))
        assertEquals(listOf(EmailConfirmEffect.Resent), code)
    }
}
