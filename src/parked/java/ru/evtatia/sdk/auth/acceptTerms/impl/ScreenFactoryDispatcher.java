/*
 * Function object that builds a screen from an Out.Builder by calling the static create method of
 * one screen factory, picked by an index fixed at construction. Every factory receives the same
 * RuntimeViewModelDependencies together with the builder, and the result is returned unchanged.
 * Indices 0 to 26 each select their own factory; any other value selects the two-factor
 * confirmation help factory.
 */
package ru.evtatia.sdk.auth.acceptTerms.impl;

import ru.evtatia.sdk.auth.auxToken.impl.AuxTokenScreenFactory;
import ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmScreenFactory;
import ru.evtatia.sdk.auth.email.enter.impl.EmailEnterScreenFactory;
import ru.evtatia.sdk.auth.finishing.success.impl.FinishingSuccessScreenFactory;
import ru.evtatia.sdk.auth.loading.impl.LoadingScreenFactory;
import ru.evtatia.sdk.auth.oauth.notFound.impl.OauthNotFoundScreenFactory;
import ru.evtatia.sdk.auth.password.enter.impl.PasswordEnterScreenFactory;
import ru.evtatia.sdk.auth.phone.confirm.impl.PhoneConfirmScreenFactory;
import ru.evtatia.sdk.auth.phone.enter.impl.PhoneEnterScreenFactory;
import ru.evtatia.sdk.auth.qrAuth.info.impl.QrAuthInfoScreenFactory;
import ru.evtatia.sdk.auth.select.impl.SelectAccountScreenFactory;
import ru.evtatia.sdk.march.Out;
import ru.evtatia.sdk.march.RuntimeViewModelDependencies;

import F7.Function1;

public final class ScreenFactoryDispatcher implements Function1 {
    /**
     * Index mapping: 0 accept terms, 1 aux token, 2 confirmation help, 3 email confirm, 4 email
     * enter, 5 finishing failure, 6 finishing success, 7 loading, 8 login, 9 nickname, 10 OAuth
     * failure, 11 OAuth not found, 12 password create, 13 password enter, 14 password finish, 15
     * phone confirm, 16 phone countries, 17 phone enter, 18 QR failure, 19 QR info, 20 QR success,
     * 21 select account, 22 and 23 social accounts, 24 wait confirm, 25 payment auth, 26 tokenize.
     */
    public final int index;
    public final RuntimeViewModelDependencies dependencies;

    /**
     * The index is not range-checked here, so a wrong value gives no error and builds the default
     * screen.
     */
    public ScreenFactoryDispatcher(RuntimeViewModelDependencies runtimeViewModelDependencies, int n) {
        this.index = n;
        this.dependencies = runtimeViewModelDependencies;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts obj to Out.Builder, so a non-null argument of another type throws
        // ClassCastException before any factory runs.
        switch (this.index) {
            case 0:
                // Case 0 builds the accept-terms screen, whose factory lives in this same package.
                return AcceptTermsScreenFactory.create(this.dependencies, (Out.Builder)obj);
            case 1:
                return AuxTokenScreenFactory.create(this.dependencies, (Out.Builder)obj);
            case 2:
                // Several cases name their factory by fully qualified class name instead of an
                // import; they are called in exactly the same way as the imported ones.
                return ru.evtatia.sdk.auth.confirmationHelp.impl.ConfirmationHelpScreenFactory.create(this.dependencies, (Out.Builder)obj);
            case 3:
                return EmailConfirmScreenFactory.create(this.dependencies, (Out.Builder)obj);
            case 4:
                return EmailEnterScreenFactory.create(this.dependencies, (Out.Builder)obj);
            case 5:
                return ru.evtatia.sdk.auth.finishing.failure.impl.FinishingFailureScreenFactory.create(this.dependencies, (Out.Builder)obj);
            case 6:
                return FinishingSuccessScreenFactory.create(this.dependencies, (Out.Builder)obj);
            case 7:
                return LoadingScreenFactory.create(this.dependencies, (Out.Builder)obj);
            case 8:
                return ru.evtatia.sdk.auth.login.impl.LoginScreenFactory.create(this.dependencies, (Out.Builder)obj);
            case 9:
                return ru.evtatia.sdk.auth.nickname.impl.NicknameScreenFactory.create(this.dependencies, (Out.Builder)obj);
            case 10:
                return ru.evtatia.sdk.auth.oauth.failure.impl.OauthFailureScreenFactory.create(this.dependencies, (Out.Builder)obj);
            case 11:
                return OauthNotFoundScreenFactory.create(this.dependencies, (Out.Builder)obj);
            case 12:
                return ru.evtatia.sdk.auth.password.create.impl.PasswordCreateScreenFactory.create(this.dependencies, (Out.Builder)obj);
            case 13:
                return PasswordEnterScreenFactory.create(this.dependencies, (Out.Builder)obj);
            case 14:
                return ru.evtatia.sdk.auth.password.finish.impl.PasswordFinishScreenFactory.create(this.dependencies, (Out.Builder)obj);
            case 15:
                return PhoneConfirmScreenFactory.create(this.dependencies, (Out.Builder)obj);
            case 16:
                return ru.evtatia.sdk.auth.phone.countries.impl.PhoneCountriesScreenFactory.create(this.dependencies, (Out.Builder)obj);
            case 17:
                return PhoneEnterScreenFactory.create(this.dependencies, (Out.Builder)obj);
            case 18:
                return ru.evtatia.sdk.auth.qrAuth.failure.impl.QrAuthFailureScreenFactory.create(this.dependencies, (Out.Builder)obj);
            case 19:
                return QrAuthInfoScreenFactory.create(this.dependencies, (Out.Builder)obj);
            case 20:
                return ru.evtatia.sdk.auth.qrAuth.success.impl.QrAuthSuccessScreenFactory.create(this.dependencies, (Out.Builder)obj);
            case 21:
                return SelectAccountScreenFactory.create(this.dependencies, (Out.Builder)obj);
            case 22:
                // Cases 22 and 23 build the social account sign-in screens.
                return ru.evtatia.sdk.auth.socialAccounts.esia.impl.EsiaScreenFactory.create(this.dependencies, (Out.Builder)obj);
            case 23:
                return ru.evtatia.sdk.auth.socialAccounts.sberId.impl.SberIdScreenFactory.create(this.dependencies, (Out.Builder)obj);
            case 24:
                return ru.evtatia.sdk.auth.waitConfirm.impl.WaitConfirmScreenFactory.create(this.dependencies, (Out.Builder)obj);
            case 25:
                // Cases 25 and 26 reach outside the auth packages into payment screens, using the
                // same dependencies object.
                return ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthScreenFactory.create(this.dependencies, (Out.Builder)obj);
            case 26:
                return ru.evtatia.sdk.kassa.payments.tokenize.di.TokenizeScreenFactory.create(this.dependencies, (Out.Builder)obj);
        }
        // Reached for 27 and above and for any negative index, not only for one reserved value.
        return ru.evtatia.sdk.two_fa.confirmationHelp.impl.TwoFaConfirmationHelpScreenFactory.create(this.dependencies, (Out.Builder)obj);
    }
}
