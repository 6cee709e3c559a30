/*
 * Wraps a Function0 and, when invoked, passes it unchanged to one of twenty-three static functions
 * across the auth, payment and two-factor screens, returning whatever that function returns. The
 * classId fixed at construction is the only selector; nothing else is stored or checked.
 */
package ru.evtatia.sdk.auth.ui.compose;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.kassa.payments.contract.ContractScreen;
import ru.evtatia.sdk.kassa.payments.contract.additional_info.AdditionalInfoScreen;
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthStarter;
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeScreenKt;
import ru.evtatia.sdk.kassa.payments.unbind.impl.UnbindScreenKt;
import ru.evtatia.sdk.two_fa.EmailConfirmDestination;
import ru.evtatia.sdk.two_fa.PhoneCallDestination;
import ru.evtatia.sdk.two_fa.SmsConfirmDestination;
import ru.evtatia.sdk.two_fa.TwoFaDestination;
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpScreenKt;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmContent;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmControllerKt;
import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.EntryPointDestination;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallDestinationKt;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmScreen;

public final class ProxyFunction0 implements Function0 {
    // Selects which function receives the source.
    public final int classId;
    /**
     * Passed to the chosen target as is; this class never calls it itself.
     */
    public final Function0 source;

    /**
     * No range check is made on classId; any value outside 0 to 21 reaches the final target in
     * invoke.
     */
    public ProxyFunction0(int classId, Function0 source) {
        this.classId = classId;
        this.source = source;
    }

    /**
     * Each case maps one classId to one target, e.g. classId 3 reaches AuthStarter.callbackLambda
     * and 4 reaches AuthStarter.actionLambda, both given the same source.
     */
    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return PasswordInputKt.PasswordInput$lambda$11(this.source);
            case 1:
                return ContractScreen.ContractScreen$lambda$0(this.source);
            case 2:
                return AdditionalInfoScreen.AdditionalInfoScreen$lambda$0(this.source);
            case 3:
                return AuthStarter.callbackLambda(this.source);
            case 4:
                return AuthStarter.actionLambda(this.source);
            case 5:
                return TokenizeScreenKt.TokenizeScreen$lambda$26(this.source);
            case 6:
                return UnbindScreenKt.UnbindScreen$lambda$4(this.source);
            case 7:
                return ConfirmationHelpScreenKt.ConfirmationHelpScreen$lambda$7(this.source);
            // Cases 8 and 9 both call into EmailConfirmControllerKt but reach different functions.
            case 8:
                return EmailConfirmControllerKt.EmailConfirmController$lambda$13(this.source);
            case 9:
                return EmailConfirmControllerKt.EmailConfirmController$lambda$16$lambda$15(this.source);
            case 10:
                return EmailConfirmContent.ContentView$lambda$0(this.source);
            case 11:
                return EntryPointDestination.Content$lambda$1(this.source);
            case 12:
                return TwoFaDestination.Content$lambda$15(this.source);
            // From 13 on, consecutive pairs of cases target two functions of the same class, e.g.
            // 13 and 14 both go to SmsConfirmDestination.
            case 13:
                return SmsConfirmDestination.Content$lambda$0(this.source);
            case 14:
                return SmsConfirmDestination.Content$lambda$3(this.source);
            case 15:
                return EmailConfirmDestination.Content$lambda$0(this.source);
            case 16:
                return EmailConfirmDestination.Content$lambda$3(this.source);
            case 17:
                return PhoneCallDestination.Content$lambda$0(this.source);
            case 18:
                return PhoneCallDestination.Content$lambda$5(this.source);
            case 19:
                return PhoneCallDestinationKt.PhoneCallContent$lambda$0(this.source);
            case 20:
                return PhoneCallDestinationKt.PhoneCallContent$lambda$3(this.source);
            case 21:
                return SmsConfirmScreen.SmsConfirmScreen$lambda$0(this.source);
            // Reached for classId 22 and for every value not matched above, including negatives.
            default:
                return SmsConfirmScreen.SmsConfirmScreen$lambda$3(this.source);
        }
    }
}
