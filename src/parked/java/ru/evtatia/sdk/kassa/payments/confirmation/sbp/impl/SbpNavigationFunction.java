/*
 * Packs thirty small callbacks into one Function1 class. The integer kind picks a body, and that
 * body casts the two captured values and the call argument to the types it needs. It then passes
 * them to a static helper in code such as the SBP confirmation, contract, bank-list,
 * payment-option, unbind or two-factor screens, and returns the helper's result unchanged. Most
 * bodies pass an Out.Builder or a RuntimeViewModelDependencies as the call argument. Because owner
 * and argument are plain Object, the constructor cannot check them, and a pairing that does not
 * match the kind fails with ClassCastException only when invoke runs.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpConfirmationAction;
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpConfirmationEffect;
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpConfirmationState;
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpConfirmationViewModel;
import ru.evtatia.sdk.kassa.payments.contract.ContractDetails;
import ru.evtatia.sdk.kassa.payments.contract.ContractSelection;
import ru.evtatia.sdk.kassa.payments.contract.ContractTextMapper;
import ru.evtatia.sdk.kassa.payments.contract.ContractViewModel;
import ru.evtatia.sdk.kassa.payments.metrics.MetricsReporter;
import ru.evtatia.sdk.kassa.payments.model.LinkedCard;
import ru.evtatia.sdk.kassa.payments.model.PaymentOption;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListLogic;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListViewModel;
import ru.evtatia.sdk.kassa.payments.paymentOptionList.PaymentOptionListAction;
import ru.evtatia.sdk.kassa.payments.paymentOptionList.PaymentOptionListLogic;
import ru.evtatia.sdk.kassa.payments.utils.compose.OnLifecycleEventKt;
import ru.evtatia.sdk.march.Out;
import ru.evtatia.sdk.march.RuntimeViewModelDependencies;
import ru.evtatia.sdk.two_fa.PhoneCallDestination;
import ru.evtatia.sdk.two_fa.domain.SessionType;
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm;
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmReducer;
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmReducer2;
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint;
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointMapper;
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointReducer;
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall;
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallDispatcher;
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallReducer;
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm;
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmDispatcher;

import L0.H_2;
import L0.b0_2;

public final class SbpNavigationFunction implements Function1 {
    /**
     * Second captured value, whose type depends on kind: for example, a PaymentOption for kinds 4
     * and 11 but a List for kind 25.
     */
    public final Object argument;
    public final int kind;
    /**
     * First captured value. For kinds 3, 7, 8 and 9 it is the RuntimeViewModelDependencies rather
     * than the component, so its role is not the same across kinds.
     */
    public final Object owner;

    /**
     * Arguments come in the order kind, owner, argument, and each object must sit in the slot that
     * the chosen case casts it from.
     */
    public SbpNavigationFunction(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object invoke(Object obj) {
        // kind selects which of the merged lambda bodies runs
        switch (this.kind) {
            // Kinds 0 to 2 share one SbpConfirmationOutputs owner and differ only in whether the
            // argument is a state, an action or an effect.
            case 0:
                SbpConfirmationState state = (SbpConfirmationState) this.argument;
                Out.Builder builder = (Out.Builder) obj;
                return SbpConfirmationOutputs.handleState((SbpConfirmationOutputs) this.owner, state, builder);
            case 1:
                SbpConfirmationAction action = (SbpConfirmationAction) this.argument;
                Out.Builder builder2 = (Out.Builder) obj;
                return SbpConfirmationOutputs.handleAction((SbpConfirmationOutputs) this.owner, action, builder2);
            case 2:
                SbpConfirmationEffect effect = (SbpConfirmationEffect) this.argument;
                Out.Builder builder3 = (Out.Builder) obj;
                return SbpConfirmationOutputs.handleEffect((SbpConfirmationOutputs) this.owner, effect, builder3);
            // Here owner is the dependencies and argument is the view model, the reverse of the
            // owner-is-component layout of kinds 0 to 2. Kinds 7 to 9 follow this same layout.
            case 3:
                SbpConfirmationViewModel sbpConfirmationViewModel = (SbpConfirmationViewModel) this.argument;
                Out.Builder builder4 = (Out.Builder) obj;
                return SbpConfirmationViewModel.buildOutput((RuntimeViewModelDependencies) this.owner, sbpConfirmationViewModel, builder4);
            // Kinds 4 to 6 take a String rather than a builder as the call argument and return
            // whatever the ContractTextMapper helper yields for that string.
            case 4:
                PaymentOption paymentOption = (PaymentOption) this.argument;
                return ContractTextMapper.applyPaymentOption((ContractTextMapper) this.owner, paymentOption, (String) obj);
            case 5:
                ContractSelection selection = (ContractSelection) this.argument;
                return ContractTextMapper.applySelection((ContractTextMapper) this.owner, selection, (String) obj);
            case 6:
                ContractDetails details = (ContractDetails) this.argument;
                return ContractTextMapper.applyDetails((ContractTextMapper) this.owner, details, (String) obj);
            case 7:
                return ContractViewModel.buildOutput((RuntimeViewModelDependencies) this.owner, (ContractViewModel) this.argument, (Out.Builder) obj);
            case 8:
                return ru.evtatia.sdk.kassa.payments.di.ViewModelModule.buildOutput((RuntimeViewModelDependencies) this.owner, (ru.evtatia.sdk.kassa.payments.di.ViewModelModule) this.argument, (Out.Builder) obj);
            case 9:
                return BankListViewModel.buildOutput((RuntimeViewModelDependencies) this.owner, (BankListViewModel) this.argument, (Out.Builder) obj);
            // Unlike kind 9, owner is the component here and the captured String is the argument.
            case 10:
                return BankListLogic.buildOutputWithText((BankListLogic) this.owner, (String) this.argument, (Out.Builder) obj);
            // Kinds 11 to 13 share a PaymentOptionListLogic owner and pass an option, a linked
            // card or an action, respectively.
            case 11:
                PaymentOption option = (PaymentOption) this.argument;
                Out.Builder builder5 = (Out.Builder) obj;
                return PaymentOptionListLogic.handlePaymentOption((PaymentOptionListLogic) this.owner, option, builder5);
            case 12:
                LinkedCard linkedCard = (LinkedCard) this.argument;
                return PaymentOptionListLogic.handleLinkedCard((PaymentOptionListLogic) this.owner, linkedCard, (Out.Builder) obj);
            case 13:
                PaymentOptionListAction listAction = (PaymentOptionListAction) this.argument;
                Out.Builder builder6 = (Out.Builder) obj;
                return PaymentOptionListLogic.handleAction((PaymentOptionListLogic) this.owner, listAction, builder6);
            // The call argument is the dependencies here, while owner and argument hold the
            // interactor and the MetricsReporter.
            case 14:
                return ru.evtatia.sdk.kassa.payments.unbind.di.UnbindModule.createLogic((ru.evtatia.sdk.kassa.payments.unbind.impl.UnbindInteractor) this.owner, (MetricsReporter) this.argument, (RuntimeViewModelDependencies) obj);
            // Both captured values are Strings, and the call argument is an Android Context.
            case 15:
                return ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindCardScreen.applyContext((String) this.owner, (String) this.argument, (Context) obj);
            case 16:
                return OnLifecycleEventKt.registerObserver((b0_2) this.owner, (b0_2) this.argument, (H_2) obj);
            // Kinds 17, 24, 26 and the default all put a State in owner and the object whose
            // createLogic is called in argument, then pass the call's dependencies.
            case 17:
                return EmailConfirmReducer.createLogic((EmailConfirm.State) this.owner, (EmailConfirmReducer) this.argument, (RuntimeViewModelDependencies) obj);
            // Kinds 18 to 20 all use an EmailConfirmReducer2 owner. Kind 18 takes an Error state,
            // 19 an InitialError state and 20 an action.
            case 18:
                return EmailConfirmReducer2.handleError((EmailConfirmReducer2) this.owner, (EmailConfirm.State.Error) this.argument, (Out.Builder) obj);
            case 19:
                return EmailConfirmReducer2.handleInitialError((EmailConfirmReducer2) this.owner, (EmailConfirm.State.InitialError) this.argument, (Out.Builder) obj);
            case 20:
                return EmailConfirmReducer2.handleAction((EmailConfirmReducer2) this.owner, (EmailConfirm.Action) this.argument, (Out.Builder) obj);
            // Kinds 21 to 23 share an EntryPointReducer owner for initial-error, init-state and
            // action handling.
            case 21:
                return EntryPointReducer.handleInitialError((EntryPointReducer) this.owner, (EntryPoint.State.InitialError) this.argument, (Out.Builder) obj);
            case 22:
                return EntryPointReducer.handleInit((EntryPointReducer) this.owner, (EntryPoint.State.Init) this.argument, (Out.Builder) obj);
            case 23:
                return EntryPointReducer.handleAction((EntryPointReducer) this.owner, (EntryPoint.Action) this.argument, (Out.Builder) obj);
            case 24:
                return EntryPointMapper.createLogic((EntryPoint.State) this.owner, (EntryPointMapper) this.argument, (RuntimeViewModelDependencies) obj);
            // The call argument here is a SessionType, and the captured List is the argument.
            case 25:
                return PhoneCallDestination.openSession((e3.A_2) this.owner, (List) this.argument, (SessionType) obj);
            case 26:
                return PhoneCallDispatcher.createLogic((PhoneCall.State) this.owner, (PhoneCallDispatcher) this.argument, (RuntimeViewModelDependencies) obj);
            // Kinds 27 and 28 share a PhoneCallReducer owner.
            case 27:
                return PhoneCallReducer.handleAction((PhoneCallReducer) this.owner, (PhoneCall.Action) this.argument, (Out.Builder) obj);
            case 28:
                return PhoneCallReducer.handleInitialError((PhoneCallReducer) this.owner, (PhoneCall.State.InitialError) this.argument, (Out.Builder) obj);
            // Catches kind 29 and every value outside 0 to 28, including negatives, so an
            // out-of-range kind runs this body instead of failing at the switch.
            default:
                return SmsConfirmDispatcher.createLogic((SmsConfirm.State) this.owner, (SmsConfirmDispatcher) this.argument, (RuntimeViewModelDependencies) obj);
        }
    }
}
