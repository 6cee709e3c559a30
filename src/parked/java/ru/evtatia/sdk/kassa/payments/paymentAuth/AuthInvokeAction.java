/*
 * A no-argument action that picks one of three view-model calls by a fixed id. It passes the
 * captured view model, flag and parcelable to that call and returns whatever the call returns.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import android.os.Parcelable;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;
import ru.evtatia.sdk.march.RuntimeViewModel;

public final class AuthInvokeAction implements Function0 {
    public final int classId;
    public final boolean flag;
    public final Parcelable parcelable;
    public final RuntimeViewModel viewModel;

    public AuthInvokeAction(RuntimeViewModel runtimeViewModel, boolean z, Parcelable parcelable, int i) {
        this.classId = i;
        this.viewModel = runtimeViewModel;
        this.flag = z;
        this.parcelable = parcelable;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Ids 0 and 1 need the parcelable to be an Amount. Any other id, negatives
                // included, falls through to the Config call, which needs a Config; a mismatched
                // type fails the cast.
                return AuthStarter.sendAuthAction(this.viewModel, this.flag, (Amount) this.parcelable);
            case 1:
                return AuthStarter.postAuthAction(this.viewModel, this.flag, (Amount) this.parcelable);
            default:
                return ru.evtatia.sdk.auth.passport.presentation.PassportActions.sendConfigAction(this.viewModel, this.flag, (Config) this.parcelable);
        }
    }
}
