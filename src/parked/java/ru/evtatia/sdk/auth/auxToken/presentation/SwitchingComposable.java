/*
 * Wraps one of fourteen composable calls in a single F7.m_2 object, chosen by variant, so a
 * screen's arguments can be stored now and the call made later with a Composer. The six Object
 * slots, first through sixth, hold the arguments alongside flags; invoke casts each slot to what
 * the chosen call expects and appends the Composer and changed mask. Slot names do not follow call
 * order: several cases pass third or fifth late, and each constructor routes its parameters into
 * the slots a given case reads. Any variant outside 0 to 12 falls to the SMS confirmation call.
 */
package ru.evtatia.sdk.auth.auxToken.presentation;

import I0.e0;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.E0_2;

import b9.G_2;

import java.util.List;

import kotlin.jvm.functions.Function0;

import p0.C0_2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.ResultData;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.api.di.auth.AuthComponent;
import ru.evtatia.sdk.auth.api.model.CountryCallingCode;
import ru.evtatia.sdk.auth.email.enter.presentation.EmailEnterScreenKt;
import ru.evtatia.sdk.auth.finishing.success.presentation.FinishingSuccessScreenKt;
import ru.evtatia.sdk.auth.loading.presentation.LoadingScreenKt;
import ru.evtatia.sdk.auth.nickname.presentation.NicknameContent;
import ru.evtatia.sdk.auth.nickname.presentation.NicknameScreenKt;
import ru.evtatia.sdk.auth.phone.confirm.presentation.ConfirmPhoneScreenKt;
import ru.evtatia.sdk.auth.phone.confirm.presentation.Content;
import ru.evtatia.sdk.auth.phone.countries.presentation.CountriesScreen;
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoScreen;
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute;
import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.auth.router.AuthRouter;
import ru.evtatia.sdk.auth.router.auth.AuthNavHost;
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions;
import ru.evtatia.sdk.auth.utils.ResourceMapper;
import ru.evtatia.sdk.kassa.payments.contract.additional_info.AdditionalInfoScreen;
import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter;
import ru.evtatia.sdk.kassa.payments.model.AuthLimits;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListActions;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListState;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListViewModel;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListScreen;
import ru.evtatia.sdk.kassa.payments.payment.tokenize.TokenizeState;
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthStarter;
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeScreen;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmScreen2;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmStore;
import ru.evtatia.sdk.march.RuntimeViewModel;

/**
 * Every field is final, so one instance can be invoked repeatedly with the same captured
 * arguments.
 */
public final class SwitchingComposable implements F7.m_2 {

    // Selects which composable invoke() calls.
    public final int variant;
    /**
     * Argument slot with no fixed type; its meaning depends on variant, and a value of the wrong
     * type for that variant fails with ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public final Object fourth;

    public final Object fifth;

    public final Object sixth;
    /**
     * Passed unchanged to the target call as the int argument just before the Composer.
     */
    public final int flags;

    /**
     * Fixes variant 9, the additional info call: first, second and sixth must be G1.f_2, fifth a
     * String, and third and fourth Function0.
     */
    public SwitchingComposable(G1.f_2 first, G1.f_2 second, Function0 third, String fifth, Function0 fourth, G1.f_2 sixth, int flags) {
        this.variant = 9;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
        this.sixth = sixth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        // Unboxed once for every branch; a null changed value throws NullPointerException here,
        // before any screen is reached.
        int changed = ((Integer) changedValue).intValue();
        switch (variant) {
            case 0:
                return AuxTokenScreenKt.AuxTokenScreen((AuxTokenMarker) first, (G_2) second, (Function0) third, (Function0) fourth, (Function0) fifth,
                        (Function0) sixth, flags, composer, changed);
            case 1:
                return EmailEnterScreenKt.EmailEnterScreen((RuntimeViewModel) first, (AuthRoute.EmailEnter) second, (Config) third,
                        (RemoteConfig) fourth, (ResourceMapper) fifth, (AuthNavigationActions) sixth, flags, composer, changed);
            case 2:
                // Here third, a Function0, is passed after sixth, so slot order and argument order
                // differ; sixth itself must be another F7.m_2.
                return FinishingSuccessScreenKt.FinishingSuccessScreen((RuntimeViewModel) first, (AuthRoute.AuthFinishingSuccess) second,
                        (ResourceMapper) fourth, (AuthNavigationActions) fifth, (F7.m_2) sixth, (Function0) third, flags, composer,
                        changed);
            case 3:
                return LoadingScreenKt.LoadingScreen((RuntimeViewModel) first, (AuthRoute.AuthLoading) second, (Config) third,
                        (ResultData) fourth, (ResourceMapper) fifth, (AuthNavigationActions) sixth, flags, composer, changed);
            case 4:
                // Fifth holds a String and third and fourth the two trailing Function0 values, the
                // shape filled by the constructor whose last two Object-position parameters are
                // Function0.
                return NicknameScreenKt.NicknameScreenWithNoticesRestart((NicknameContent) first, (G_2) second, (String) fifth,
                        (F7.j_2) sixth, (Function0) third, (Function0) fourth, flags, composer, changed);
            case 5:
                return ConfirmPhoneScreenKt.showContent((C0_2) first, (Content) second, (ProcessType) fifth, (F7.j_2) sixth,
                        (Function0) third, (Function0) fourth, flags, composer, changed);

            case 6:
                // Third is the trailing Function0, as filled by the constructor whose sixth
                // parameter is Function0; fourth here is a CountryCallingCode.
                return CountriesScreen.invokeCountriesScreen((E0_2) first, (List) second, (CountryCallingCode) fourth,
                        (F7.j_2) fifth, (e0) sixth, (Function0) third, flags, composer, changed);

            case 7:
                return QrAuthInfoScreen.AuthInfoScreen(
                        (RuntimeViewModel) first,
                        (QrAuthRoute.AuthInfo) second,
                        (Config) fourth,
                        (ResourceMapper) fifth,
                        (F7.j_2) sixth,
                        (Function0) third,
                        flags,
                        composer,
                        changed);

            case 8:
                // Every slot is passed in declaration order, so the plain Object constructor with
                // an explicit variant of 8 fills it directly.
                return AuthNavHost.invokeNavHost(
                        (AuthComponent) first,
                        (Config) second,
                        (ResultData) third,
                        (RemoteConfig) fourth,
                        (AuthRouter) fifth,
                        (ResourceMapper) sixth,
                        flags,
                        composer,
                        changed);

            case 9:
                return AdditionalInfoScreen.invokeAdditionalInfo((G1.f_2) first, (G1.f_2) second, (Function0) third,
                        (String) fifth, (Function0) fourth, (G1.f_2) sixth, flags, composer, changed);

            case 10:
                // Fifth and sixth carry the bank list state and actions, while third and fourth
                // are the trailing Function0 pair.
                return BankListScreen.invokeBankList((BankListViewModel) first, (ErrorFormatter) second, (BankListState) fifth,
                        (BankListActions) sixth, (Function0) third, (Function0) fourth, flags, composer, changed);
            case 11:
                // Second and fifth are Integer objects passed as is; variant 11 is also fixed by
                // the AuthLimits constructor.
                return AuthStarter.invokeStart((AuthLimits) first, (Integer) second, (Integer) fifth, (Function0) third,
                        (Function0) fourth, (F7.j_2) sixth, flags, composer, changed);
            case 12:
                // Variant 12 is fixed by the ErrorFormatter constructor; fifth and sixth must both
                // be F7.m_2.
                return TokenizeScreen.invokeTokenize((ErrorFormatter) first, (RuntimeViewModel) second, (TokenizeState) fourth,
                        (Function0) third, (F7.m_2) fifth, (F7.m_2) sixth, flags, composer, changed);
            default:
                // Reached for variant 13, which the SmsConfirmStore constructor sets, and for any
                // other value outside 0 to 12.
                return SmsConfirmScreen2.invokeSmsConfirm((SmsConfirmStore) first, (G_2) second, (Function0) third,
                        (Function0) fourth, (F7.j_2) sixth, (Function0) fifth, flags, composer, changed);
        }
    }

    /**
     * Stores each argument in the slot of the same name, matching cases such as 1, 3 and 8 that
     * read all slots in declaration order.
     */
    public SwitchingComposable(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int flags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.flags = flags;
    }

    /**
     * Its sixth parameter lands in third, matching cases such as 6 and 7 that pass third as the
     * last Object argument.
     */
    public SwitchingComposable(Object first, Object second, Object fourth, Object fifth, Object sixth, Function0 third, int flags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Its fifth and sixth parameters land in third and fourth, matching cases 4, 5 and 10, where
     * two Function0 values trail the other slots.
     */
    public SwitchingComposable(Object first, Object second, Object fifth, Object sixth, Function0 third, Function0 fourth, int flags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.sixth = sixth;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    /**
     * Fixes variant 13, which invoke handles in its default branch.
     */
    public SwitchingComposable(SmsConfirmStore first, G_2 second, Function0 third, Function0 fourth, F7.j_2 sixth, Function0 fifth, int flags) {
        this.variant = 13;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
        this.fifth = fifth;
        this.flags = flags;
    }

    /**
     * Stores its third parameter in fourth and its fourth in third, matching the order case 12
     * reads them.
     */
    public SwitchingComposable(ErrorFormatter first, RuntimeViewModel second, TokenizeState fourth, Function0 third, F7.m_2 fifth, F7.m_2 sixth, int flags) {
        this.variant = 12;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
        this.sixth = sixth;
        this.flags = flags;
    }

    /**
     * Fixes variant 11; second and fifth take the two Integer values in the order case 11 passes
     * them.
     */
    public SwitchingComposable(AuthLimits first, Integer second, Integer fifth, Function0 third, Function0 fourth, F7.j_2 sixth, int flags) {
        this.variant = 11;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
        this.flags = flags;
    }

}
