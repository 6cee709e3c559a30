/*
 * Sends a single-argument call to one of thirty targets in the auth, UI, payments and two-factor
 * packages, chosen by the variant fixed at construction. Each case casts the argument to the type
 * its target expects and returns the target's result. A variant used with the wrong argument type
 * therefore throws ClassCastException. Values 0 through 28 each select one target, and every other
 * value falls to the TwoFaMapper case.
 */
package ru.evtatia.sdk.auth.socialAccounts.sberId.presentation;

import android.content.pm.ResolveInfo;

import F7.j_2;

import r7.D_2;

import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdModuleParams;
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkIdScreenState;
import ru.evtatia.sdk.guiCompose.views.bubbles.BubblesKt;
import ru.evtatia.sdk.guiCompose.views.form.ConfirmCodeInputViewKt;
import ru.evtatia.sdk.guiCompose.views.form.TextInputViewKt;
import ru.evtatia.sdk.guiCompose.views.headlines.HeadlinesCommonKt;
import ru.evtatia.sdk.kassa.payments.confirmation.sberpay.SberPaySdkInitializer;
import ru.evtatia.sdk.kassa.payments.metrics.MetricsMapper;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListState;
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthState;
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthTimer;
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthStarter;
import ru.evtatia.sdk.kassa.payments.userAuth.UserAuthResults;
import ru.evtatia.sdk.march.RuntimeViewModelDependencies;

import spay.sdk.api.InitializationResult;

public final class SberIdDependencyRouter implements j_2 {

    // Selects which of the single-argument functions below is invoked
    public final int variant;

    /**
     * No range check is made here. Any int is accepted, and values outside 0 to 28, negatives
     * included, reach the default case.
     */
    public SberIdDependencyRouter(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Variant 0 is the only target in this package. It passes SberIdModuleParams to
                // toUiState.
                return SberIdScreenKt.toUiState((SberIdModuleParams) obj);
            case 1:
                // Variants 1, 4, 19, 22, 23, 27 and 28 all take RuntimeViewModelDependencies. Each
                // passes it to a different factory's create method.
                return ru.evtatia.sdk.auth.socialAccounts.vkId.impl.VkIdViewModelFactory.create((RuntimeViewModelDependencies) obj);
            case 2:
                return ru.evtatia.sdk.auth.socialAccounts.vkId.presentation.VkIdScreenKt.toVkIdState((VkIdScreenState) obj);
            case 3:
                // Variant 3 is the only case that takes a char array. The array reference is
                // passed straight to convert.
                return ru.evtatia.sdk.auth.utils.CharArrayUtils.convert((char[]) obj);
            case 4:
                return ru.evtatia.sdk.auth.waitConfirm.impl.WaitConfirmViewModelFactory.create((RuntimeViewModelDependencies) obj);
            case 5:
                return ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetKt.toContentState((ru.evtatia.sdk.auth.waitConfirm.WaitConfirmState) obj);
            case 6:
                // Variants 6 through 11 each pass an Integer to a different BubblesKt offset
                // function. Only the variant decides which one runs.
                return BubblesKt.enterOffset((Integer) obj);
            case 7:
                return BubblesKt.exitOffset((Integer) obj);
            case 8:
                return BubblesKt.slideInOffset((Integer) obj);
            case 9:
                return BubblesKt.slideOutOffset((Integer) obj);
            case 10:
                return BubblesKt.initialOffset((Integer) obj);
            case 11:
                return BubblesKt.targetOffset((Integer) obj);
            case 12:
                // Variants 12, 13 and 14 take a String, a Boolean and a Float, in that order.
                return ConfirmCodeInputViewKt.onCodeChanged((String) obj);
            case 13:
                return TextInputViewKt.onFocusChanged((Boolean) obj);
            case 14:
                return HeadlinesCommonKt.ignoreFloat((Float) obj);
            case 15:
                return SberPaySdkInitializer.logInitResult((InitializationResult) obj);
            case 16:
                return ru.evtatia.sdk.kassa.payments.extensions.ResolveInfoExtensions.mapResolveInfo((ResolveInfo) obj);
            case 17:
                return MetricsMapper.fromString((String) obj);
            case 18:
                return ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListScreen.mapState((BankListState) obj);
            case 19:
                return ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthViewModelFactory.create((RuntimeViewModelDependencies) obj);
            case 20:
                // Variant 20 unboxes with longValue before the call. A null argument therefore
                // throws NullPointerException here, before PaymentAuthTimer.map is reached.
                return PaymentAuthTimer.map(((Long) obj).longValue());
            case 21:
                return AuthStarter.start((PaymentAuthState) obj);
            case 22:
                return ru.evtatia.sdk.kassa.payments.tokenize.di.TokenizeViewModelFactory.create((RuntimeViewModelDependencies) obj);
            case 23:
                return ru.evtatia.sdk.kassa.payments.unbind.di.UnbindViewModelFactory.create((RuntimeViewModelDependencies) obj);
            case 24:
                return ru.evtatia.sdk.kassa.payments.unbind.impl.UnbindStateMapper.map((ru.evtatia.sdk.kassa.payments.unbind.UnbindState) obj);
            case 25:
                // Variants 25 and 26 form a pair: 25 takes a D_2 and 26 a Throwable. Each goes to
                // the matching UserAuthResults handler.
                return UserAuthResults.onSuccess((D_2) obj);
            case 26:
                return UserAuthResults.onFailure((Throwable) obj);
            case 27:
                return ru.evtatia.sdk.kassa.payments.userAuth.di.UserAuthViewModelFactory.create((RuntimeViewModelDependencies) obj);
            case 28:
                return ru.evtatia.sdk.two_fa.confirmationHelp.impl.ConfirmationHelpViewModelFactory.create((RuntimeViewModelDependencies) obj);
            // Catches every value outside 0 to 28. An unexpected variant is not rejected; it is
            // treated as a TwoFaMapper call, which throws ClassCastException unless the argument
            // is an e3.Q_2.
            default:
                return ru.evtatia.sdk.two_fa.TwoFaMapper.map((e3.Q_2) obj);
        }
    }
}
