/*
 * Packs many one-argument callbacks into one class. The constructor stores three captured values
 * and an integer kind. invoke switches on that kind, casts the captured values and the argument to
 * the types its branch expects, and passes them to a static helper. Most branches take an
 * Out.Builder argument; others take an h.a_2, a String, a RuntimeViewModelDependencies, an
 * EntryPoint.State or a List. Kind 0 alone changes a captured value directly in this class, by
 * appending the captured item to the captured list. Each branch casts without checking, so the
 * kind must match the types of what was captured.
 */
package f3;

import L0.b0_2;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.email.confirm.impl.h0_2;
import ru.evtatia.sdk.auth.phone.enter.impl.O_2;
import ru.evtatia.sdk.auth.router.AuthRoute.EmailEnter;
import ru.evtatia.sdk.auth.router.AuthRoute.PhoneEnter;
import ru.evtatia.sdk.auth.router.auth.M_2;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters;
import ru.evtatia.sdk.kassa.payments.metrics.L_2;
import ru.evtatia.sdk.kassa.payments.model.BankCardPaymentOption;
import ru.evtatia.sdk.kassa.payments.model.N_2;
import ru.evtatia.sdk.kassa.payments.paymentAuth.M0_2;
import ru.evtatia.sdk.kassa.payments.paymentAuth.P0_2;
import ru.evtatia.sdk.kassa.payments.paymentOptionList.S_2;
import ru.evtatia.sdk.kassa.payments.paymentOptionList.W0_2;
import ru.evtatia.sdk.march.Out;
import ru.evtatia.sdk.march.RuntimeViewModel;
import ru.evtatia.sdk.march.RuntimeViewModelDependencies;
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm;
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint;
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall;
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm;

// Shared function object: "a" selects which of the bundled lambdas runs on the captured b, c and d.
public final class o_2 implements F7.j_2 {
    /**
     * Branch selector fixed at construction. Values 0 to 27 pick an explicit case. Any other
     * value, negative ones included, falls to the default branch, which expects SmsConfirm
     * captures.
     */
    public final int a;
    /**
     * First captured value. For most kinds it is the object, state or parameters that the helper
     * receives first.
     */
    public final Object b;
    /**
     * Second and third captured values reach the helper in this order. Their expected types differ
     * per kind, so the same field may hold an item, an action, a Context or a route.
     */
    public final Object c;
    public final Object d;

    /**
     * Parameters come in capture order with the kind last. For example, new o_2(list, item, owner,
     * 0) stores the list in b, the item in c and the owner in d.
     */
    public o_2(Object first, Object second, Object third, int kind) {
        this.a = kind;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override
    public final Object invoke(Object argument) {
        // If a captured value or the argument does not match the selected branch, its cast throws
        // ClassCastException before any helper runs. Each kind therefore has to be paired with the
        // capture types its case expects.
        switch (this.a) {
            case 0: {
                e3.i_2 item = (e3.i_2) this.c;
                W0.r_2 items = (W0.r_2) this.b;
                // The item is appended before the result is built, so the returned V0.g_2 sees a
                // list that already holds it. The argument is ignored, and each further invoke
                // appends the item again as far as the list's add allows.
                items.add(item);
                return new V0.g_2((t_2) this.d, item, items, 1);
            }
            case 1: {
                // Every kind except 0 passes b, c, d and then the cast argument to a static a, in
                // that order. Kinds 1, 2, 5 to 8, 10, 13 to 20 and 23 to 28 take the argument as
                // an Out.Builder.
                ru.evtatia.sdk.auth.email.confirm.r_2 captured = (ru.evtatia.sdk.auth.email.confirm.r_2) this.d;
                Out.Builder builder = (Out.Builder) argument;
                return h0_2.a((h0_2) this.b, (ru.evtatia.sdk.auth.email.confirm.B_2) this.c, captured, builder);
            }
            case 2: {
                ru.evtatia.sdk.auth.email.enter.t_2 captured = (ru.evtatia.sdk.auth.email.enter.t_2) this.d;
                Out.Builder builder = (Out.Builder) argument;
                return ru.evtatia.sdk.auth.email.enter.impl.E_2.a((ru.evtatia.sdk.auth.email.enter.impl.E_2) this.b,
                        (ru.evtatia.sdk.auth.email.enter.n_2) this.c, captured, builder);
            }
            case 3: {
                M_2 captured = (M_2) this.d;
                // Kinds 3 and 9 have the same shape, a RuntimeViewModel, a route and an M_2, but
                // they call different presentation helpers. Their argument is an h.a_2.
                h.a_2 result = (h.a_2) argument;
                return ru.evtatia.sdk.auth.email.enter.presentation.f_2.a((RuntimeViewModel) this.b,
                        (EmailEnter) this.c, captured, result);
            }
            case 4: {
                RuntimeViewModel runtimeViewModel = (RuntimeViewModel) this.d;
                h.a_2 result = (h.a_2) argument;
                // Kind 4 also takes an h.a_2 argument, but it captures an Activity and a b0_2
                // ahead of the RuntimeViewModel.
                return ru.evtatia.sdk.auth.loading.presentation.f_2.a((Activity) this.b, (b0_2) this.c, runtimeViewModel, result);
            }
            case 5: {
                ru.evtatia.sdk.auth.login.h_2 captured = (ru.evtatia.sdk.auth.login.h_2) this.d;
                Out.Builder builder = (Out.Builder) argument;
                return ru.evtatia.sdk.auth.login.impl.l.a((ru.evtatia.sdk.auth.login.impl.l) this.b,
                        (ru.evtatia.sdk.auth.login.n_2) this.c, captured, builder);
            }
            case 6: {
                ru.evtatia.sdk.auth.nickname.i_2 captured = (ru.evtatia.sdk.auth.nickname.i_2) this.d;
                Out.Builder builder = (Out.Builder) argument;
                return ru.evtatia.sdk.auth.nickname.impl.i_2.a((ru.evtatia.sdk.auth.nickname.impl.i_2) this.b,
                        (ru.evtatia.sdk.auth.nickname.e_2) this.c, captured, builder);
            }
            case 7: {
                ru.evtatia.sdk.auth.nickname.e_2 captured = (ru.evtatia.sdk.auth.nickname.e_2) this.d;
                Out.Builder builder = (Out.Builder) argument;
                // Kinds 6 and 7 call the same-named helper on nickname.impl.i_2. Java picks the
                // overload from the static types: kind 6 has e_2 second, while kind 7 has j_2
                // second and e_2 third.
                return ru.evtatia.sdk.auth.nickname.impl.i_2.a((ru.evtatia.sdk.auth.nickname.impl.i_2) this.b,
                        (ru.evtatia.sdk.auth.nickname.j_2) this.c, captured, builder);
            }
            case 8: {
                ru.evtatia.sdk.auth.phone.enter.A_2 captured = (ru.evtatia.sdk.auth.phone.enter.A_2) this.d;
                Out.Builder builder = (Out.Builder) argument;
                return O_2.a((O_2) this.b, (ru.evtatia.sdk.auth.phone.enter.r_2) this.c, captured, builder);
            }
            case 9: {
                M_2 captured = (M_2) this.d;
                h.a_2 result = (h.a_2) argument;
                return ru.evtatia.sdk.auth.phone.enter.presentation.f_2.a((RuntimeViewModel) this.b,
                        (PhoneEnter) this.c, captured, result);
            }
            case 10: {
                ru.evtatia.sdk.auth.socialAccounts.vkId.impl.k_2 captured = (ru.evtatia.sdk.auth.socialAccounts.vkId.impl.k_2) this.d;
                Out.Builder builder = (Out.Builder) argument;
                return ru.evtatia.sdk.auth.socialAccounts.vkId.impl.k_2.a((RuntimeViewModelDependencies) this.b,
                        (ru.evtatia.sdk.auth.socialAccounts.vkId.impl.g_2) this.c, captured, builder);
            }
            case 11: {
                ru.evtatia.sdk.kassa.payments.http.a_2 captured = (ru.evtatia.sdk.kassa.payments.http.a_2) this.d;
                // Kind 11 takes a String argument and passes it after the payment parameters, a
                // Context and an http a_2.
                String value = (String) argument;
                return ru.evtatia.sdk.kassa.payments.contract.di.a_2.a((PaymentParameters) this.b,
                        (Context) this.c, captured, value);
            }
            case 12: {
                M0_2 captured = (M0_2) this.d;
                // Kind 12 receives the RuntimeViewModelDependencies as its argument instead of
                // capturing it.
                RuntimeViewModelDependencies dependencies = (RuntimeViewModelDependencies) argument;
                return ru.evtatia.sdk.kassa.payments.paymentAuth.di.c_2.a((L_2) this.b, (P0_2) this.c, captured,
                        dependencies);
            }
            case 13: {
                N_2 captured = (N_2) this.d;
                Out.Builder builder = (Out.Builder) argument;
                // Kinds 13, 15 and 16 all call W0_2.a with the same first two types. The static
                // type of the third captured value, N_2, w_2 or A_2, picks the overload.
                return W0_2.a((W0_2) this.b, (BankCardPaymentOption) this.c, captured, builder);
            }
            case 14: {
                S_2 captured = (S_2) this.d;
                Out.Builder builder = (Out.Builder) argument;
                // Kind 14 puts a paymentOptionList t_2 first and the W0_2 second, so it reaches
                // yet another overload.
                return W0_2.a((ru.evtatia.sdk.kassa.payments.paymentOptionList.t_2) this.b, (W0_2) this.c, captured,
                        builder);
            }
            case 15: {
                Out.Builder builder = (Out.Builder) argument;
                return W0_2.a((W0_2) this.b, (BankCardPaymentOption) this.c,
                        (ru.evtatia.sdk.kassa.payments.paymentOptionList.w_2) this.d, builder);
            }
            case 16: {
                ru.evtatia.sdk.kassa.payments.paymentOptionList.A_2 captured = (ru.evtatia.sdk.kassa.payments.paymentOptionList.A_2) this.d;
                Out.Builder builder = (Out.Builder) argument;
                return W0_2.a((W0_2) this.b, (BankCardPaymentOption) this.c, captured, builder);
            }
            case 17: {
                ru.evtatia.sdk.two_fa.emailConfirm.impl.D_2 captured = (ru.evtatia.sdk.two_fa.emailConfirm.impl.D_2) this.d;
                Out.Builder builder = (Out.Builder) argument;
                // Kinds 17, 20, 23 and 26 share one pattern: a flow State first,
                // RuntimeViewModelDependencies second, and an impl object third whose own class
                // supplies the static a.
                return ru.evtatia.sdk.two_fa.emailConfirm.impl.D_2.a((EmailConfirm.State) this.b,
                        (RuntimeViewModelDependencies) this.c, captured, builder);
            }
            case 18: {
                EmailConfirm.State.Content content = (EmailConfirm.State.Content) this.d;
                Out.Builder builder = (Out.Builder) argument;
                // Kinds 18 and 19 differ only in the third value, a Content or an Error state,
                // which selects the v_2.a overload.
                return ru.evtatia.sdk.two_fa.emailConfirm.impl.v_2.a((ru.evtatia.sdk.two_fa.emailConfirm.impl.v_2) this.b,
                        (EmailConfirm.Action) this.c, content, builder);
            }
            case 19: {
                EmailConfirm.State.Error error = (EmailConfirm.State.Error) this.d;
                Out.Builder builder = (Out.Builder) argument;
                return ru.evtatia.sdk.two_fa.emailConfirm.impl.v_2.a((ru.evtatia.sdk.two_fa.emailConfirm.impl.v_2) this.b,
                        (EmailConfirm.Action) this.c, error, builder);
            }
            case 20: {
                ru.evtatia.sdk.two_fa.entryPoint.impl.m_2 captured = (ru.evtatia.sdk.two_fa.entryPoint.impl.m_2) this.d;
                Out.Builder builder = (Out.Builder) argument;
                return ru.evtatia.sdk.two_fa.entryPoint.impl.m_2.a((EntryPoint.State) this.b,
                        (RuntimeViewModelDependencies) this.c, captured, builder);
            }
            case 21: {
                RuntimeViewModel runtimeViewModel = (RuntimeViewModel) this.d;
                EntryPoint.State state = (EntryPoint.State) argument;
                // Kind 21 takes an EntryPoint.State as its argument and captures a two_fa utils
                // f_2, a Context and a RuntimeViewModel.
                return ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.b_2.a((ru.evtatia.sdk.two_fa.utils.f_2) this.b,
                        (Context) this.c, runtimeViewModel, state);
            }
            case 22: {
                Function0 callback = (Function0) this.d;
                List list = (List) argument;
                // Kind 22 passes two lists: the captured one from b first and the incoming
                // argument last, with an e3.A_2 and a Function0 callback between them.
                return ru.evtatia.sdk.two_fa.f_2.a((List) this.b, (e3.A_2) this.c, callback, list);
            }
            case 23: {
                ru.evtatia.sdk.two_fa.phoneCall.impl.G_2 captured = (ru.evtatia.sdk.two_fa.phoneCall.impl.G_2) this.d;
                Out.Builder builder = (Out.Builder) argument;
                return ru.evtatia.sdk.two_fa.phoneCall.impl.G_2.a((PhoneCall.State) this.b,
                        (RuntimeViewModelDependencies) this.c, captured, builder);
            }
            case 24: {
                PhoneCall.Action action = (PhoneCall.Action) this.d;
                Out.Builder builder = (Out.Builder) argument;
                // Kinds 24 and 25, like kinds 27 and default, reach two overloads of one helper.
                // One passes a Confirm state then an action; the other passes an action then an
                // Error state.
                return ru.evtatia.sdk.two_fa.phoneCall.impl.y_2.a((ru.evtatia.sdk.two_fa.phoneCall.impl.y_2) this.b,
                        (PhoneCall.State.Confirm) this.c, action, builder);
            }
            case 25: {
                PhoneCall.State.Error error = (PhoneCall.State.Error) this.d;
                Out.Builder builder = (Out.Builder) argument;
                return ru.evtatia.sdk.two_fa.phoneCall.impl.y_2.a((ru.evtatia.sdk.two_fa.phoneCall.impl.y_2) this.b,
                        (PhoneCall.Action) this.c, error, builder);
            }
            case 26: {
                ru.evtatia.sdk.two_fa.smsConfirm.impl.F_2 captured = (ru.evtatia.sdk.two_fa.smsConfirm.impl.F_2) this.d;
                Out.Builder builder = (Out.Builder) argument;
                return ru.evtatia.sdk.two_fa.smsConfirm.impl.F_2.a((SmsConfirm.State) this.b,
                        (RuntimeViewModelDependencies) this.c, captured, builder);
            }
            case 27: {
                SmsConfirm.Action action = (SmsConfirm.Action) this.d;
                Out.Builder builder = (Out.Builder) argument;
                return ru.evtatia.sdk.two_fa.smsConfirm.impl.w_2.a((ru.evtatia.sdk.two_fa.smsConfirm.impl.w_2) this.b,
                        (SmsConfirm.State.Confirm) this.c, action, builder);
            }
            // Reached by kind 28 and by any kind without its own case.
            default: {
                SmsConfirm.State.Error error = (SmsConfirm.State.Error) this.d;
                Out.Builder builder = (Out.Builder) argument;
                return ru.evtatia.sdk.two_fa.smsConfirm.impl.w_2.a((ru.evtatia.sdk.two_fa.smsConfirm.impl.w_2) this.b,
                        (SmsConfirm.Action) this.c, error, builder);
            }
        }
    }
}
