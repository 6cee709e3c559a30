/*
 * Packs twenty-three different target calls into one F7.m_2 implementation, chosen by an integer
 * variant. The constructor stores a content object, two further objects and a bit field as Object
 * and int fields. invoke switches on variant, casts the three objects to the types that branch
 * expects and forwards them with the Compose Composer to one target method. Variant 0 derives its
 * int from changedBits through L0.d_2.X and returns r7.D_2.a. The other branches pass changedBits
 * and the unboxed Integer unchanged and return the target's own result.
 */
package app.screen;

import G0.Z1_2;

import I0.e0;

import L0.b0_2;

import T4.h0_2;

import T0.c_2;

import e3.i_2;

import V0.h_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.QrAuthConfig;
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;
import ru.evtatia.sdk.march.RuntimeViewModel;

public final class ScreenRenderer implements F7.m_2 {

    /**
     * Values 0 to 21 pick explicit cases. Any other value, negative or above 21, falls to the
     * default branch, which calls ru.evtatia.sdk.two_fa.phoneCall.presentation.i_2.a.
     */
    public final int variant;
    /**
     * Held as Object so one class can serve every branch; its real type is checked only by the
     * cast in invoke, so a mismatch shows up as a ClassCastException at invoke time, not at
     * construction.
     */
    public final Object content;
    /**
     * Despite the name this slot does not always hold a function: case 12 casts it to
     * QrAuthConfig, case 13 to b9.G_2 and case 17 to the b_2 type from the errorFormatter package.
     */
    public final Object callbackA;
    /**
     * Likewise case 17 casts this slot to RuntimeViewModel and case 18 to NoticeService.
     */
    public final Object callbackB;
    /**
     * Case 0 sets its low bit and passes it through L0.d_2.X; every other case forwards it
     * unchanged just before the composer argument.
     */
    public final int changedBits;

    /**
     * Parameter order differs from field order: variant is the fifth and last constructor argument
     * even though it is the first field assigned.
     */
    public ScreenRenderer(Object content, Object callbackA, Object callbackB, int changedBits, int variant) {
        this.variant = variant;
        this.content = content;
        this.callbackA = callbackA;
        this.callbackB = callbackB;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each variant renders a different composable with the captured arguments.
        switch (variant) {
            // This is the only branch that discards the Integer argument and returns r7.D_2.a
            // instead of the callee's result; h0_2.a takes the composer and the derived bits as
            // its last two arguments, with no separate changedBits.
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // With changedBits 4, X receives 5; with 5 it still receives 5 because the low bit
                // is already set.
                int changed = L0.d_2.X(changedBits | 1);
                i_2 content = (i_2) this.content;
                h_2 callbackA = (h_2) this.callbackA;
                c_2 callbackB = (c_2) this.callbackB;
                h0_2.a(content, callbackA, callbackB, composer, changed);
                return r7.D_2.a;
            }
            // From here on, each branch passes changedBits before the composer and the unboxed
            // Integer after it, then returns whatever the target returns, so the value invoke
            // returns depends on the variant.
            case 1: {
                Composer composer = (Composer) composerArg;
                // Unboxing throws if the second argument is null or not an Integer.
                int intValue = ((Integer) changedArg).intValue();
                Function0 content = (Function0) this.content;
                Function0 callbackA = (Function0) this.callbackA;
                Function0 callbackB = (Function0) this.callbackB;
                // All three captured objects must be Function0 instances for this branch.
                return ru.evtatia.sdk.auth.auxToken.presentation.h_2.a(content, callbackA, callbackB, changedBits, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Content must be the j_2 type from the finishing.failure presentation package;
                // both remaining slots must be Function0.
                ru.evtatia.sdk.auth.finishing.failure.presentation.j_2 content = (ru.evtatia.sdk.auth.finishing.failure.presentation.j_2) this.content;
                Function0 callbackA = (Function0) this.callbackA;
                Function0 callbackB = (Function0) this.callbackB;
                return ru.evtatia.sdk.auth.finishing.failure.presentation.i_2.a(content, callbackA, callbackB, changedBits, composer, intValue);
            }
            // Cases 3 and 4 both call n_2.a but with different content types (o_2 here, r_2 in
            // case 4), so the static type after the cast selects which overload runs.
            case 3: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                ru.evtatia.sdk.auth.finishing.success.presentation.o_2 content = (ru.evtatia.sdk.auth.finishing.success.presentation.o_2) this.content;
                Function0 callbackA = (Function0) this.callbackA;
                Function0 callbackB = (Function0) this.callbackB;
                return ru.evtatia.sdk.auth.finishing.success.presentation.n_2.a(content, callbackA, callbackB, changedBits, composer, intValue);
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                ru.evtatia.sdk.auth.finishing.success.presentation.r_2 content = (ru.evtatia.sdk.auth.finishing.success.presentation.r_2) this.content;
                Function0 callbackA = (Function0) this.callbackA;
                Function0 callbackB = (Function0) this.callbackB;
                return ru.evtatia.sdk.auth.finishing.success.presentation.n_2.a(content, callbackA, callbackB, changedBits, composer, intValue);
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Content must be the l type from the loading presentation package, paired with
                // two Function0 values.
                ru.evtatia.sdk.auth.loading.presentation.l content = (ru.evtatia.sdk.auth.loading.presentation.l) this.content;
                Function0 callbackA = (Function0) this.callbackA;
                Function0 callbackB = (Function0) this.callbackB;
                return ru.evtatia.sdk.auth.loading.presentation.k_2.a(content, callbackA, callbackB, changedBits, composer, intValue);
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Content is an OauthServiceProvider value, passed to the e_2 target in the
                // alertDialogs package.
                OauthServiceProvider content = (OauthServiceProvider) this.content;
                Function0 callbackA = (Function0) this.callbackA;
                Function0 callbackB = (Function0) this.callbackB;
                return ru.evtatia.sdk.auth.passport.presentation.alertDialogs.e_2.a(content, callbackA, callbackB, changedBits, composer, intValue);
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Content must be a String; cases 6 and 7 share the alertDialogs package but call
                // different classes.
                String content = (String) this.content;
                Function0 callbackA = (Function0) this.callbackA;
                Function0 callbackB = (Function0) this.callbackB;
                return ru.evtatia.sdk.auth.passport.presentation.alertDialogs.f_2.a(content, callbackA, callbackB, changedBits, composer, intValue);
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Cases 8, 9 and 10 each expect an I0.e0 in callbackA and a Function0 in
                // callbackB, and differ only in content type and bottomSheets target class.
                ru.evtatia.sdk.auth.passport.presentation.bottomSheets.a_2 content = (ru.evtatia.sdk.auth.passport.presentation.bottomSheets.a_2) this.content;
                e0 callbackA = (e0) this.callbackA;
                Function0 callbackB = (Function0) this.callbackB;
                return ru.evtatia.sdk.auth.passport.presentation.bottomSheets.c_2.a(content, callbackA, callbackB, changedBits, composer, intValue);
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                ru.evtatia.sdk.auth.passport.presentation.bottomSheets.d_2 content = (ru.evtatia.sdk.auth.passport.presentation.bottomSheets.d_2) this.content;
                e0 callbackA = (e0) this.callbackA;
                Function0 callbackB = (Function0) this.callbackB;
                return ru.evtatia.sdk.auth.passport.presentation.bottomSheets.f_2.a(content, callbackA, callbackB, changedBits, composer, intValue);
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                ru.evtatia.sdk.auth.passport.presentation.bottomSheets.j_2 content = (ru.evtatia.sdk.auth.passport.presentation.bottomSheets.j_2) this.content;
                e0 callbackA = (e0) this.callbackA;
                Function0 callbackB = (Function0) this.callbackB;
                return ru.evtatia.sdk.auth.passport.presentation.bottomSheets.l.a(content, callbackA, callbackB, changedBits, composer, intValue);
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                ru.evtatia.sdk.auth.password.create.presentation.l content = (ru.evtatia.sdk.auth.password.create.presentation.l) this.content;
                // Here callbackA is an L0.b0_2 and callbackB an F7.j_2 rather than a Function0.
                b0_2 callbackA = (b0_2) this.callbackA;
                F7.j_2 callbackB = (F7.j_2) this.callbackB;
                return ru.evtatia.sdk.auth.password.create.presentation.k_2.a(content, callbackA, callbackB, changedBits, composer, intValue);
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Content is a b9.G_2 and callbackA a QrAuthConfig in this branch.
                b9.G_2 content = (b9.G_2) this.content;
                QrAuthConfig callbackA = (QrAuthConfig) this.callbackA;
                Function0 callbackB = (Function0) this.callbackB;
                return ru.evtatia.sdk.auth.qrAuth.success.presentation.h_2.a(content, callbackA, callbackB, changedBits, composer, intValue);
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                ru.evtatia.sdk.auth.socialAccounts.vkId.presentation.i_2 content = (ru.evtatia.sdk.auth.socialAccounts.vkId.presentation.i_2) this.content;
                // b9.G_2 sits in callbackA here, while case 12 put it in content, so which slot a
                // value occupies depends on the variant.
                b9.G_2 callbackA = (b9.G_2) this.callbackA;
                Function0 callbackB = (Function0) this.callbackB;
                return ru.evtatia.sdk.auth.socialAccounts.vkId.presentation.h_2.a(content, callbackA, callbackB, changedBits, composer, intValue);
            }
            case 14: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // The two waitConfirm branches share the e0 and Function0 pair and differ only in
                // content type and target class.
                ru.evtatia.sdk.auth.waitConfirm.presentation.a_2 content = (ru.evtatia.sdk.auth.waitConfirm.presentation.a_2) this.content;
                e0 callbackA = (e0) this.callbackA;
                Function0 callbackB = (Function0) this.callbackB;
                return ru.evtatia.sdk.auth.waitConfirm.presentation.d_2.a(content, callbackA, callbackB, changedBits, composer, intValue);
            }
            case 15: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                ru.evtatia.sdk.auth.waitConfirm.presentation.g_2 content = (ru.evtatia.sdk.auth.waitConfirm.presentation.g_2) this.content;
                e0 callbackA = (e0) this.callbackA;
                Function0 callbackB = (Function0) this.callbackB;
                return ru.evtatia.sdk.auth.waitConfirm.presentation.f_2.a(content, callbackA, callbackB, changedBits, composer, intValue);
            }
            case 16: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.l content = (ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.l) this.content;
                // Both remaining slots must be F7.j_2 here.
                F7.j_2 callbackA = (F7.j_2) this.callbackA;
                F7.j_2 callbackB = (F7.j_2) this.callbackB;
                return ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.j_2.a(content, callbackA, callbackB, changedBits, composer, intValue);
            }
            case 17: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.q_2 content = (ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.q_2) this.content;
                // Case 17 shares the name j_2.a with case 16; the q_2 content type and the
                // formatter and RuntimeViewModel pair select the other overload.
                ru.evtatia.sdk.kassa.payments.errorFormatter.b_2 callbackA = (ru.evtatia.sdk.kassa.payments.errorFormatter.b_2) this.callbackA;
                RuntimeViewModel callbackB = (RuntimeViewModel) this.callbackB;
                return ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.j_2.a(content, callbackA, callbackB, changedBits, composer, intValue);
            }
            case 18: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Here the content slot holds a Function0, while the other slots hold a G0.Z1_2
                // and a NoticeService.
                Function0 content = (Function0) this.content;
                Z1_2 callbackA = (Z1_2) this.callbackA;
                NoticeService callbackB = (NoticeService) this.callbackB;
                return ru.evtatia.sdk.kassa.payments.unbind.ui.d_2.a(content, callbackA, callbackB, changedBits, composer, intValue);
            }
            case 19: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Cases 19 and 20 take two Function0 values along with their two_fa content types.
                ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.j_2 content = (ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.j_2) this.content;
                Function0 callbackA = (Function0) this.callbackA;
                Function0 callbackB = (Function0) this.callbackB;
                return ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.g_2.a(content, callbackA, callbackB, changedBits, composer, intValue);
            }
            case 20: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.q_2 content = (ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.q_2) this.content;
                Function0 callbackA = (Function0) this.callbackA;
                Function0 callbackB = (Function0) this.callbackB;
                return ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.m_2.a(content, callbackA, callbackB, changedBits, composer, intValue);
            }
            case 21: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.j_2 content = (ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.j_2) this.content;
                // Like case 13, this branch expects b9.G_2 in callbackA.
                b9.G_2 callbackA = (b9.G_2) this.callbackA;
                Function0 callbackB = (Function0) this.callbackB;
                return ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.g_2.a(content, callbackA, callbackB, changedBits, composer, intValue);
            }
            // Every variant outside 0 to 21 lands here, so an unexpected variant still casts
            // content to the phoneCall j_2 type and throws ClassCastException if the constructor
            // received another type.
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                ru.evtatia.sdk.two_fa.phoneCall.presentation.j_2 content = (ru.evtatia.sdk.two_fa.phoneCall.presentation.j_2) this.content;
                F7.j_2 callbackA = (F7.j_2) this.callbackA;
                Function0 callbackB = (Function0) this.callbackB;
                return ru.evtatia.sdk.two_fa.phoneCall.presentation.i_2.a(content, callbackA, callbackB, changedBits, composer, intValue);
            }
        }
    }
}
