/*
 * Implements the F7.n_2 function shape over a V_2 value, a Composer and an Int, and treats the V_2
 * argument as padding. invoke builds one layout node whose modifier carries that padding. Inside
 * the node it passes every constructor field unchanged to EmailConfirmScreen.show, but only when
 * state is ConfirmContent; for Loading the node stays empty. The callbacks are only stored and
 * forwarded, and none of them is called here.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import L0.p_2
import androidx.compose.runtime.Composer
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.acceptTerms.presentation.AcceptTermsBinding
import ru.evtatia.sdk.auth.acceptTerms.presentation.AcceptTermsComposables
import ru.evtatia.sdk.auth.api.ProcessType
import u0.V_2

class EmailConfirmScreenContent(
    val state: ConfirmViewState,
    val isConfirmEnabled: Boolean,
    val remoteConfig: RemoteConfig?,
    val processType: ProcessType,
    val productType: Config.ProductType,
    val onBackClick: () -> Unit,
    val onResendClick: F7.j_2<Any?, Unit>,
    val onChangeEmailClick: F7.j_2<Any?, Unit>,
    val onCodeChanged: () -> Unit,
    val onConfirmClick: () -> Unit,
    val onOffersClick: () -> Unit
) : F7.n_2<V_2, Composer, Int, Unit> {
    override fun invoke(data: V_2, restartGroup: Composer, changed: Int) {
        val padding = data
        var changed = changed
        val c = restartGroup as p_2
        if (changed and 6 == 0) {
            // The bits covered by 6 are filled in only when the caller left them clear: 4 if
            // c.f(padding) returns true, otherwise 2. For example, a changed of 0 becomes either 4
            // or 2.
            changed = changed or if (c.f(padding)) 0x00000004 else 0x00000002
        }
        // Masking with 19 keeps bits 1, 2 and 16, and only a result of 18 (16 and 2 set, 1 clear)
        // leads to the c.x() test. A changed of 0 becomes 4 or 2 above, and neither masks to 18,
        // so the body always runs in that case.
        if (changed and 19 != 18 || !c.x()) {
            val modifier = androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.c, padding)
            // Layout node holding the screen: measure policy, composition locals and modifier
            val measurePolicy = u0.q_2.e(Y0.b_2.a, false)
            val compositeKeyHash = c.P
            val localMap = c.m()
            val materializedModifier = Y0.a_2.d(restartGroup, modifier)
            val nodeFactory = x1.j_2.a0
            val constructor = x1.i_2.b
            val applier = c.a
            c.U()
            if (c.O) {
                c.l(constructor)
            } else {
                c.d0()
            }
            val setCompositeKeyHash =
                AcceptTermsBinding.setNodeProperties(nodeFactory, restartGroup, measurePolicy, restartGroup, localMap)
            // The same c.O flag that chose the c.l branch above is read again here. So
            // setCompositeKeyHash always follows a c.l call, and otherwise runs only when c.G()
            // differs from compositeKeyHash.
            if (c.O || c.G() != compositeKeyHash) {
                AcceptTermsComposables.setCompositeKeyHash(
                    compositeKeyHash,
                    restartGroup,
                    compositeKeyHash,
                    setCompositeKeyHash
                )
            }
            L0.d_2.T(x1.i_2.c, restartGroup, materializedModifier)
            c.Q(781997318)
            when (state) {
                is Loading -> {}
                is ConfirmContent -> {
                    // isConfirmEnabled is taken from this class's own field, not from
                    // state.isConfirmEnabled. The two trailing zeros are Int arguments passed
                    // after restartGroup.
                    EmailConfirmScreen.show(
                        state,
                        isConfirmEnabled,
                        remoteConfig,
                        processType,
                        productType,
                        onBackClick,
                        onResendClick,
                        onChangeEmailClick,
                        onCodeChanged,
                        onConfirmClick,
                        onOffersClick,
                        restartGroup,
                        0,
                        0
                    )
                }
            }
            c.p(false)
            c.p(true)
        } else {
            c.K()
        }
    }
}
