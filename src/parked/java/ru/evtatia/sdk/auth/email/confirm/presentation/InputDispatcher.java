/*
 * One-argument callback bound to a view model that forwards user input to one of nineteen handlers
 * selected by variant. The handlers span email confirm, email enter, login, nickname, passport,
 * password, countries, phone enter, bank list, AuthStarter, unbind and two-factor screens. Most
 * take a String; variants 0 and 8 take a Boolean, 4 and 10 an h.a_2, and 11 a CountryCallingCode.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import ru.evtatia.sdk.auth.api.model.CountryCallingCode;
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthStarter;
import ru.evtatia.sdk.march.RuntimeViewModel;

public final class InputDispatcher implements F7.j_2 {
    // Selects which callback invoke() runs.
    public final int variant;
    public final RuntimeViewModel model;

    public InputDispatcher(RuntimeViewModel model, int variant) {
        this.variant = variant;
        this.model = model;
    }

    @Override
    public final Object invoke(Object p1) {
        // Any variant outside 0 to 17 reaches the SMS confirm code handler, so an out-of-range
        // number routes input there instead of failing.
        switch (variant) {
            case 0:
                // Unboxing with booleanValue throws NullPointerException if p1 is null, and
                // ClassCastException if it is not a Boolean.
                return EmailConfirmScreenKt.onOffersChecked(this.model, ((Boolean) p1).booleanValue());
            case 1:
                return ru.evtatia.sdk.auth.email.enter.presentation.EmailEnterScreenKt.sendEmailChanged(this.model, (String) p1);
            case 2:
                return ru.evtatia.sdk.auth.login.presentation.LoginScreenKt.onLoginChanged(this.model, (String) p1);
            case 3:
                return ru.evtatia.sdk.auth.nickname.presentation.NicknameScreen.onNicknameChanged(this.model, (String) p1);
            case 4:
                // Variants 4 and 10 cast to the same type, and both route to onActivityResult
                // handlers: one on the passport profile screen, the other on the password finish
                // screen.
                return ru.evtatia.sdk.auth.passport.presentation.PassportProfileScreenKt.onActivityResult(this.model, (h.a_2) p1);
            case 5:
                return ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateScreenKt.onPasswordChanged(this.model, (String) p1);
            case 6:
                return ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateScreenKt.onPasswordRepeatChanged(this.model, (String) p1);
            case 7:
                return ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateScreenKt.onOldPasswordChanged(this.model, (String) p1);
            case 8:
                return ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateScreenKt.onShowPasswordChecked(this.model, ((Boolean) p1).booleanValue());
            case 9:
                return ru.evtatia.sdk.auth.password.enter.presentation.PasswordEnterScreenKt.onPasswordInput(this.model, (String) p1);
            case 10:
                return ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishScreenKt.onActivityResult(this.model, (h.a_2) p1);
            case 11:
                return ru.evtatia.sdk.auth.phone.countries.presentation.CountriesScreen.onCountrySelected(this.model, (CountryCallingCode) p1);
            case 12:
                return ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterScreenKt.onPhoneChanged(this.model, (String) p1);
            case 13:
                return ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListScreenKt.onSearchChanged(this.model, (String) p1);
            case 14:
                return ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListScreenKt.onBankClick(this.model, (String) p1);
            case 15:
                // Variant 15 targets AuthStarter in the payments package rather than an auth
                // screen, yet it shares this dispatcher.
                return AuthStarter.onCodeChanged(this.model, (String) p1);
            case 16:
                return ru.evtatia.sdk.kassa.payments.unbind.impl.UnbindScreenKt.onUnbindClick(this.model, (String) p1);
            case 17:
                return ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallScreenKt.onCodeChanged(this.model, (String) p1);
            default:
                return ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmScreen.onCodeChanged(this.model, (String) p1);
        }
    }
}
