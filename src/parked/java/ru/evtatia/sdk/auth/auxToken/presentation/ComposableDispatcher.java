/*
 * Bundles one composable call into an object that can be run later. A constructor stores up to
 * four arguments, an int and a variant number, and invoke later receives a Composer and an Integer
 * and forwards everything to the composable that the variant selects. The four Object fields are
 * untyped slots whose meaning changes from variant to variant. invoke casts them back only when it
 * runs, so a slot holding the wrong type fails with ClassCastException at that point and not at
 * construction. The order in which each case reads the slots matches the parameter order of one of
 * the constructors.
 */
package ru.evtatia.sdk.auth.auxToken.presentation;

import G0.s1_2;

import I0.e0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import b9.G_2;
import b9.t_2;

import kotlin.jvm.functions.Function0;

import F7.j_2;
import F7.m_2;
import F7.n_2;

import G1.f_2;

import p0.C0_2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.api.account.model.UserAccount;
import ru.evtatia.sdk.auth.confirmationHelp.presentation.ConfirmationHelpMarker;
import ru.evtatia.sdk.auth.confirmationHelp.presentation.HelpScreenViews;
import ru.evtatia.sdk.auth.email.confirm.presentation.ConfirmScreenState;
import ru.evtatia.sdk.auth.email.confirm.presentation.ConfirmViewState;
import ru.evtatia.sdk.auth.email.confirm.presentation.EmailConfirmScreen;
import ru.evtatia.sdk.auth.login.presentation.LoginContent;
import ru.evtatia.sdk.auth.login.presentation.LoginScreenKt2;
import ru.evtatia.sdk.auth.nickname.presentation.NicknameContent;
import ru.evtatia.sdk.auth.nickname.presentation.NicknameScreenKt;
import ru.evtatia.sdk.auth.oauth.failure.presentation.OAuthFailureScreen;
import ru.evtatia.sdk.auth.oauth.failure.presentation.OAuthFailureState;
import ru.evtatia.sdk.auth.passport.presentation.PassportScreen;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheetData;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheetKt;
import ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishLambdaContract;
import ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishScreenKt;
import ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishViews;
import ru.evtatia.sdk.auth.phone.countries.presentation.CountriesScreenKt;
import ru.evtatia.sdk.auth.phone.countries.presentation.CountriesState;
import ru.evtatia.sdk.auth.qrAuth.di.QrAuthComponent;
import ru.evtatia.sdk.auth.qrAuth.failure.presentation.QrAuthFailureScreenKt;
import ru.evtatia.sdk.auth.qrAuth.failure.presentation.QrAuthFailureState;
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthNavigation;
import ru.evtatia.sdk.auth.router.AuthRoute$PasswordFinish;
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions;
import ru.evtatia.sdk.auth.socialAccounts.esia.presentation.EsiaContentKt;
import ru.evtatia.sdk.auth.socialAccounts.esia.presentation.EsiaPresentationMarker;
import ru.evtatia.sdk.auth.socialAccounts.sberId.presentation.SberIdPresentationMarker;
import ru.evtatia.sdk.auth.socialAccounts.sberId.presentation.SberIdScreenKt;
import ru.evtatia.sdk.auth.socialAccounts.sberId.presentation.SberIdScreenKt2;
import ru.evtatia.sdk.auth.ui.compose.ResetProcessDialog;
import ru.evtatia.sdk.auth.utils.ResourceMapper;
import ru.evtatia.sdk.guiCompose.views.dialogs.YmInfoDialogKt;
import ru.evtatia.sdk.kassa.payments.contract.additional_info.AdditionalInfoScreen;
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthStarter;
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthStarterParamsA;
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthStarterParamsB;
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthStarterParamsC;
import ru.evtatia.sdk.march.RuntimeViewModel;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmContent;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmUiState;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmActions;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmScreen2;
import ru.evtatia.sdk.two_fa.utils.TwoFaUtilsKt;

import u0.A_2;

/**
 * No field changes after construction, so one instance can be invoked again and again with new
 * Composer and Integer values.
 */
public final class ComposableDispatcher implements m_2 {
    /**
     * Selects the branch in invoke: 0 to 25 each have their own case, and every other value runs
     * the default branch.
     */
    public final int $variant;
    /**
     * Always forwarded as the first argument, except in variant 19, where a null goes first and
     * this slot goes second.
     */
    public final Object $subject;
    /**
     * These three slots hold whatever the constructor received. Which parameter position each one
     * fills depends on the constructor used, as described on the constructors below.
     */
    public final Object $restart;
    public final Object $model;
    public final Object $condition;
    /**
     * Passed on unchanged as the argument just before the Composer in every case; nothing here
     * reads or changes it.
     */
    public final int $dirty;

    // Used for the info dialog (variant 19); the receiver is not kept
    public ComposableDispatcher(s1_2 receiver, Modifier modifier, Function0 function0, n_2 function3, m_2 function2, int i) {
        this.$variant = 19;
        this.$subject = modifier;
        this.$restart = function0;
        this.$model = function3;
        this.$condition = function2;
        this.$dirty = i;
    }

    /**
     * General form: arguments are stored in call order as subject, model, restart and condition,
     * the order that variants such as 0, 1 and 2 read them back in. i is the pass-through int and
     * i2 is the variant.
     */
    public ComposableDispatcher(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.$variant = i2;
        this.$subject = obj;
        this.$model = obj2;
        this.$restart = obj3;
        this.$condition = obj4;
        this.$dirty = i;
    }

    /**
     * Java's most-specific overload rule picks this constructor over the previous one whenever the
     * fourth argument is statically a Function0. It puts that Function0 in $restart and the third
     * argument in $condition, the order that variants such as 3, 4 and 11 read back.
     */
    public ComposableDispatcher(Object obj, Object obj2, Object obj3, Function0 function0, int i, int i2) {
        this.$variant = i2;
        this.$subject = obj;
        this.$model = obj2;
        this.$condition = obj3;
        this.$restart = function0;
        this.$dirty = i;
    }

    /**
     * Chosen when the last three arguments are all statically Function0. The second goes to
     * $restart, the third to $condition and the fourth to $model, which is the order variants 8
     * and 15 read them back in.
     */
    public ComposableDispatcher(Object obj, Function0 function0, Function0 function02, Function0 function03, int i, int i2) {
        this.$variant = i2;
        this.$subject = obj;
        this.$restart = function0;
        this.$condition = function02;
        this.$model = function03;
        this.$dirty = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The same slot names hold non-function values in some variants. For example, variant 13
        // reads $restart as a String and $condition as a ResourceMapper.
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return AuxTokenScreenKt.AuxTokenScreen((A_2) this.$subject, (PasswordCreateVisibilityHandler) this.$model, (Function0) this.$restart, (Function0) this.$condition, this.$dirty, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return HelpScreenViews.HelpScreen((ConfirmationHelpMarker) this.$subject, (G_2) this.$model, (Function0) this.$restart, (Function0) this.$condition, this.$dirty, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return EmailConfirmScreen.EmailConfirmContent((ConfirmViewState) this.$subject, (Config.ProductType) this.$model, (Function0) this.$restart, (Function0) this.$condition, this.$dirty, composer3, intValue3);
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return EmailConfirmScreen.EmailConfirmScreenContent((ConfirmScreenState) this.$subject, (RemoteConfig) this.$model, (String) this.$condition, (Function0) this.$restart, this.$dirty, composer4, intValue4);
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                return LoginScreenKt2.LoginForm((A_2) this.$subject, (LoginContent) this.$model, (j_2) this.$condition, (Function0) this.$restart, this.$dirty, composer5, intValue5);
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                return NicknameScreenKt.NicknameScreenRestart((NicknameContent) this.$subject, (String) this.$model, (j_2) this.$condition, (Function0) this.$restart, this.$dirty, composer6, intValue6);
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                return OAuthFailureScreen.OAuthFailureScreenContent((OAuthFailureState) this.$subject, (G_2) this.$model, (Function0) this.$restart, (Function0) this.$condition, this.$dirty, composer7, intValue7);
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                return EmailTechnicalSupportBottomSheetKt.EmailTechnicalSupportBottomSheet((EmailTechnicalSupportBottomSheetData) this.$subject, (e0) this.$model, (t_2) this.$condition, (Function0) this.$restart, this.$dirty, composer8, intValue8);
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                // $restart, $condition and $model are passed in that order, which matches the
                // all-Function0 constructor storing its fourth argument in $model.
                return PassportScreen.PassportScreenContent((UserAccount) this.$subject, (Function0) this.$restart, (Function0) this.$condition, (Function0) this.$model, this.$dirty, composer9, intValue9);
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                return PasswordFinishScreenKt.PasswordFinishScreen((RuntimeViewModel) this.$subject, (AuthRoute$PasswordFinish) this.$model, (Config) this.$restart, (AuthNavigationActions) this.$condition, this.$dirty, composer10, intValue10);
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                return PasswordFinishViews.PasswordFinishScreen((PasswordFinishLambdaContract) this.$subject, (G_2) this.$model, (Function0) this.$restart, (Function0) this.$condition, this.$dirty, composer11, intValue11);
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                return CountriesScreenKt.CountriesScreen((CountriesState) this.$subject, (e0) this.$model, (j_2) this.$condition, (Function0) this.$restart, this.$dirty, composer12, intValue12);
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                return QrAuthFailureScreenKt.QrAuthFailureScreen((QrAuthFailureState) this.$subject, (G_2) this.$model, (Function0) this.$restart, (Function0) this.$condition, this.$dirty, composer13, intValue13);
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                return QrAuthNavigation.QrAuthScreenRecomposed((QrAuthComponent) this.$subject, (Config) this.$model, (String) this.$restart, (ResourceMapper) this.$condition, this.$dirty, composer14, intValue14);
            case 14:
                Composer composer15 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                return EsiaContentKt.EsiaScreen((EsiaPresentationMarker) this.$subject, (G_2) this.$model, (Function0) this.$restart, (Function0) this.$condition, this.$dirty, composer15, intValue15);
            case 15:
                Composer composer16 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                return SberIdScreenKt.AllowAccessDialog((String) this.$subject, (Function0) this.$restart, (Function0) this.$condition, (Function0) this.$model, this.$dirty, composer16, intValue16);
            case 16:
                Composer composer17 = (Composer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                return SberIdScreenKt.SberIdScreen((RuntimeViewModel) this.$subject, (String) this.$model, (j_2) this.$condition, (Function0) this.$restart, this.$dirty, composer17, intValue17);
            case 17:
                Composer composer18 = (Composer) obj;
                int intValue18 = ((Integer) obj2).intValue();
                return SberIdScreenKt2.SberIdScreenWrapper((SberIdPresentationMarker) this.$subject, (G_2) this.$model, (Function0) this.$restart, (Function0) this.$condition, this.$dirty, composer18, intValue18);
            case 18:
                Composer composer19 = (Composer) obj;
                int intValue19 = ((Integer) obj2).intValue();
                return ResetProcessDialog.ResetProcessDialog((ResourceMapper) this.$subject, (ProcessType) this.$model, (Function0) this.$restart, (Function0) this.$condition, this.$dirty, composer19, intValue19);
            case 19:
                Composer composer20 = (Composer) obj;
                int intValue20 = ((Integer) obj2).intValue();
                // Passes null in the first position because no field holds a value for it;
                // $subject therefore moves to the second position.
                return YmInfoDialogKt.ymInfoDialogEntry(null, (Modifier) this.$subject, (Function0) this.$restart, (n_2) this.$model, (m_2) this.$condition, this.$dirty, composer20, intValue20);
            case 20:
                Composer composer21 = (Composer) obj;
                int intValue21 = ((Integer) obj2).intValue();
                return AdditionalInfoScreen.AdditionalInfoContent((Modifier) this.$subject, (f_2) this.$model, (f_2) this.$restart, (f_2) this.$condition, this.$dirty, composer21, intValue21);
            case 21:
                Composer composer22 = (Composer) obj;
                int intValue22 = ((Integer) obj2).intValue();
                // Variants 21 to 23 call the same name with different parameter types. The cast on
                // $subject picks the overload at compile time, so building one of these variants
                // with another params type throws ClassCastException here.
                return AuthStarter.AuthStarterScreen((AuthStarterParamsA) this.$subject, (j_2) this.$model, (Function0) this.$restart, (Function0) this.$condition, this.$dirty, composer22, intValue22);
            case 22:
                Composer composer23 = (Composer) obj;
                int intValue23 = ((Integer) obj2).intValue();
                return AuthStarter.AuthStarterScreen((AuthStarterParamsB) this.$subject, (j_2) this.$model, (Function0) this.$restart, (Function0) this.$condition, this.$dirty, composer23, intValue23);
            case 23:
                Composer composer24 = (Composer) obj;
                int intValue24 = ((Integer) obj2).intValue();
                return AuthStarter.AuthStarterScreen((AuthStarterParamsC) this.$subject, (j_2) this.$model, (Function0) this.$restart, (Function0) this.$condition, this.$dirty, composer24, intValue24);
            case 24:
                Composer composer25 = (Composer) obj;
                int intValue25 = ((Integer) obj2).intValue();
                return EmailConfirmContent.EmailConfirmScreen((EmailConfirmUiState) this.$subject, (j_2) this.$model, (Function0) this.$restart, (Function0) this.$condition, this.$dirty, composer25, intValue25);
            case 25:
                Composer composer26 = (Composer) obj;
                int intValue26 = ((Integer) obj2).intValue();
                return SmsConfirmScreen2.SmsConfirmScreen((C0_2) this.$subject, (SmsConfirmActions) this.$model, (j_2) this.$condition, (Function0) this.$restart, this.$dirty, composer26, intValue26);
            // Reached by variant 26 and by any value outside 0 to 25, negatives included, so a
            // wrong variant number runs this call instead of failing.
            default:
                Composer composer27 = (Composer) obj;
                int intValue27 = ((Integer) obj2).intValue();
                return TwoFaUtilsKt.TwoFaActionContent((String) this.$subject, (String) this.$model, (String) this.$condition, (Function0) this.$restart, this.$dirty, composer27, intValue27);
        }
    }
}
