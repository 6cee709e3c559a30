/*
 * Zero-argument callback bound to a view model that, on invoke, calls one of thirty screen
 * handlers selected by variant, passing only the model. Variants are grouped by screen: 0 to 2
 * email confirm, 3 email enter, 4 to 7 finishing failure, 8 loading, 9 and 10 login, 11 OAuth
 * failure, 12 to 18 passport profile, 19 password create, 20 and 21 password enter, 22 password
 * finish, 23 and 24 phone confirm, 25 and 26 phone enter, and the rest QR auth failure.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.march.RuntimeViewModel;

public final class ModelProvider implements Function0 {
    // Selects which callback invoke() runs.
    public final int variant;

    public final RuntimeViewModel model;

    public ModelProvider(RuntimeViewModel model, int variant) {
        this.variant = variant;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        // The number is the only link between a construction site and its handler, so renumbering
        // a case reroutes every instance built with that number without any compile error.
        switch (this.variant) {
            // Help handlers sit at 0, 7, 24 and the default; back handlers sit at 1, 10 and 15.
            case 0:
                return EmailConfirmScreenKt.onHelpClick(this.model);
            case 1:
                return EmailConfirmScreenKt.onBackClick(this.model);
            // Six variants are retry handlers (2, 4, 8, 11, 18 and 27), one per screen, so choose
            // by screen and not by action name.
            case 2:
                return EmailConfirmScreenKt.onRetryClick(this.model);
            case 3:
                return ru.evtatia.sdk.auth.email.enter.presentation.EmailEnterScreenKt.onNextClick(this.model);
            case 4:
                return ru.evtatia.sdk.auth.finishing.failure.presentation.FailureScreenKt.onRetryClick(this.model);
            case 5:
                return ru.evtatia.sdk.auth.finishing.failure.presentation.FailureScreenKt.onCloseClick(this.model);
            case 6:
                return ru.evtatia.sdk.auth.finishing.failure.presentation.FailureScreenKt.onSupportClick(this.model);
            case 7:
                return ru.evtatia.sdk.auth.finishing.failure.presentation.FailureScreenKt.onHelpClick(this.model);
            case 8:
                return ru.evtatia.sdk.auth.loading.presentation.LoadingScreenKt.onRetryClick(this.model);
            case 9:
                return ru.evtatia.sdk.auth.login.presentation.LoginScreenKt.onNextClick(this.model);
            case 10:
                return ru.evtatia.sdk.auth.login.presentation.LoginScreenKt.onBackClick(this.model);
            case 11:
                return ru.evtatia.sdk.auth.oauth.failure.presentation.OAuthFailureScreenKt.onRetryClick(this.model);
            case 12:
                return ru.evtatia.sdk.auth.passport.presentation.PassportProfileScreenKt.onEmailClick(this.model);
            case 13:
                return ru.evtatia.sdk.auth.passport.presentation.PassportProfileScreenKt.onPhoneClick(this.model);
            case 14:
                return ru.evtatia.sdk.auth.passport.presentation.PassportProfileScreenKt.onPasswordClick(this.model);
            case 15:
                return ru.evtatia.sdk.auth.passport.presentation.PassportProfileScreenKt.onBackClick(this.model);
            case 16:
                return ru.evtatia.sdk.auth.passport.presentation.PassportProfileScreenKt.onLogoutClick(this.model);
            case 17:
                return ru.evtatia.sdk.auth.passport.presentation.PassportProfileScreenKt.onSocialAccountsClick(this.model);
            case 18:
                return ru.evtatia.sdk.auth.passport.presentation.PassportProfileScreenKt.onRetryClick(this.model);
            case 19:
                return ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateScreenKt.onNextClick(this.model);
            case 20:
                return ru.evtatia.sdk.auth.password.enter.presentation.PasswordEnterScreenKt.onNextClick(this.model);
            case 21:
                return ru.evtatia.sdk.auth.password.enter.presentation.PasswordEnterScreenKt.onForgotPasswordClick(this.model);
            case 22:
                return ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishScreenKt.onDoneClick(this.model);
            case 23:
                return ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmScreenKt.onResendClick(this.model);
            case 24:
                return ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmScreenKt.onHelpClick(this.model);
            case 25:
                return ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterScreenKt.onNextClick(this.model);
            case 26:
                return ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterScreenKt.onCountryClick(this.model);
            case 27:
                return ru.evtatia.sdk.auth.qrAuth.failure.presentation.QrAuthFailureScreenKt.onRetryClick(this.model);
            case 28:
                return ru.evtatia.sdk.auth.qrAuth.failure.presentation.QrAuthFailureScreenKt.onCloseClick(this.model);
            // The default catches 29 and every out-of-range value, including negatives, so a wrong
            // number opens QR auth help instead of throwing.
            default:
                return ru.evtatia.sdk.auth.qrAuth.failure.presentation.QrAuthFailureScreenKt.onHelpClick(this.model);
        }
    }
}
