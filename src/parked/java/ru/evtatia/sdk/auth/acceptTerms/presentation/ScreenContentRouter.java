/*
 * Composable lambda that renders one of seventeen screens, chosen by kind, from five stored
 * arguments, a flag int, and the composer and change flags it is invoked with. Each branch casts
 * the stored Objects to the types its render method needs, so whoever builds an instance must put
 * values of the right types in the right slots for that kind. The six-argument constructor fixes
 * kind at 2, the aux token screen. The seven-argument constructor takes kind last and flags just
 * before it. Kinds 0 to 15 have their own branches, and any other kind draws the phone call
 * content.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation;

import G0.Z1_2;

import I0.e0;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.E0_2;

import b9.G_2;

import java.util.List;

import kotlin.jvm.functions.Function0;

import F7.Function1;
import F7.Function2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.QrAuthConfig;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.auxToken.presentation.AuxTokenScreen;
import ru.evtatia.sdk.auth.router.AuthRoute$AcceptTerms;
import ru.evtatia.sdk.auth.router.AuthRoute$OauthNotFound;
import ru.evtatia.sdk.auth.router.AuthRoute$SelectAccount;
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions;
import ru.evtatia.sdk.auth.utils.ResourceMapper;
import ru.evtatia.sdk.auth.finishing.failure.presentation.FailureContent;
import ru.evtatia.sdk.auth.finishing.failure.presentation.FailureContentState;
import ru.evtatia.sdk.auth.finishing.failure.presentation.FailureScreenKt;
import ru.evtatia.sdk.auth.finishing.failure.presentation.bottomSheet.FailureBottomSheet;
import ru.evtatia.sdk.auth.login.presentation.LoginScreenKt2;
import ru.evtatia.sdk.auth.login.presentation.LoginUiState;
import ru.evtatia.sdk.auth.loading.presentation.LoadingContent;
import ru.evtatia.sdk.auth.loading.presentation.LoadingScreenContract;
import ru.evtatia.sdk.auth.oauth.notFound.presentation.OauthNotFoundScreen;
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoScreen;
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoState;
import ru.evtatia.sdk.auth.select.presentation.SelectAccountKt;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpConfirmationData;
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui.SbpConfirmationScreen;
import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter;
import ru.evtatia.sdk.kassa.payments.model.LinkedCard;
import ru.evtatia.sdk.kassa.payments.model.UnbindCardData;
import ru.evtatia.sdk.kassa.payments.unbind.impl.UnbindLinkedCardScreen;
import ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindCardInfo;
import ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindCardScreen;
import ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindCardUiState;
import ru.evtatia.sdk.march.RuntimeViewModel;
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointRepository;
import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.EntryPointScreen;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallContent;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PresentationMarker;
import ru.evtatia.sdk.two_fa.utils.TwoFaResourceMapper;

import u0.A_2;

public final class ScreenContentRouter implements Function2 {
    /**
     * Not validated, so a value outside 0 to 15 does not fail; it renders PhoneCallContent with
     * whatever the slots hold.
     */
    public final int kind;
    /**
     * The slots are typed Object, so a wrong type shows up only as a ClassCastException when the
     * lambda is invoked, not at construction.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    /**
     * Passed to every render method right after the five stored arguments; it is separate from the
     * change flags that invoke receives.
     */
    public final int flags;

    /**
     * Kind is fixed at 2. The mapper goes into arg3 and the trailing string into arg4, matching
     * the AuxTokenScreen branch, which reads arg4 before arg3.
     */
    public ScreenContentRouter(RuntimeViewModel arg0, String arg1, List arg2, String arg4, ResourceMapper arg3, int flags) {
        this.kind = 2;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg4 = arg4;
        this.arg3 = arg3;
        this.flags = flags;
    }

    /**
     * Kind comes from the last parameter and flags from the one before it. For example, new
     * ScreenContentRouter(vm, route, config, mapper, actions, f, 0) renders the accept-terms
     * screen with flags f.
     */
    public ScreenContentRouter(Object obj, Object obj2, Object obj3, Object obj4, Object arg5, int i, int i2) {
        this.kind = i2;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
        this.arg4 = arg5;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kind 0 takes a view model, route, config, mapper and navigation actions, the
                // same layout kinds 8 and 10 use with their own route types.
                return AcceptTermsScreen.render(
                        (RuntimeViewModel) this.arg0,
                        (AuthRoute$AcceptTerms) this.arg1,
                        (Config)this.arg2,
                        (ResourceMapper)this.arg3,
                        (AuthNavigationActions)this.arg4,
                        this.flags,
                        (Composer)obj,
                        (Integer)obj2
                );
            case 1:
                // Kind 1 takes a content state, a G_2 value and two callbacks; kinds 5, 6, 7 and
                // the default branch follow the same state-then-G_2 layout.
                return AcceptTermsContentScreen.render(
                        (AcceptTermsContent)this.arg0,
                        (G_2)this.arg1,
                        (Config)this.arg2,
                        (Function0)this.arg3,
                        (Function0)this.arg4,
                        this.flags,
                        (Composer)obj,
                        (Integer)obj2
                );
            case 2:
                // Kind 2 reads arg4 before arg3, so whichever constructor is used, the trailing
                // string must sit in arg4 and the mapper in arg3.
                return AuxTokenScreen.render(
                        (RuntimeViewModel)this.arg0,
                        (String)this.arg1,
                        (List)this.arg2,
                        (String)this.arg4,
                        (ResourceMapper)this.arg3,
                        this.flags,
                        (Composer)obj,
                        (Integer)obj2
                );
            case 3:
                // Kind 3 takes a string, an e0 value and three callbacks.
                return FailureBottomSheet.render(
                        (String)this.arg0,
                        (e0)this.arg1,
                        (Function0)this.arg2,
                        (Function0)this.arg3,
                        (Function0)this.arg4,
                        this.flags,
                        (Composer)obj,
                        (Integer)obj2
                );
            case 4:
                // Kind 4 takes three strings between the view model and the navigation actions,
                // not a route and config.
                return FailureScreenKt.FailureScreen(
                        (RuntimeViewModel) this.arg0,
                        (String) this.arg1,
                        (String) this.arg2,
                        (String) this.arg3,
                        (AuthNavigationActions) this.arg4,
                        this.flags,
                        (Composer)obj,
                        (Integer)obj2
                );
            case 5:
                // Kind 5 fills all three trailing slots with no-argument callbacks, as kind 6
                // does.
                return FailureContent.render(
                        (FailureContentState)this.arg0,
                        (G_2)this.arg1,
                        (Function0)this.arg2,
                        (Function0)this.arg3,
                        (Function0)this.arg4,
                        this.flags,
                        (Composer)obj,
                        (Integer)obj2
                );
            case 6:
                return LoadingContent.render(
                        (LoadingScreenContract)this.arg0,
                        (G_2)this.arg1,
                        (Function0)this.arg2,
                        (Function0)this.arg3,
                        (Function0)this.arg4,
                        this.flags,
                        (Composer)obj,
                        (Integer)obj2
                );
            case 7:
                // Kind 7 differs from kinds 5 and 6 in that arg3 is a one-argument callback.
                return LoginScreenKt2.LoginScreen(
                        (LoginUiState) this.arg0,
                        (G_2)this.arg1,
                        (Function0)this.arg2,
                        (Function1)this.arg3,
                        (Function0)this.arg4,
                        this.flags,
                        (Composer)obj,
                        (Integer)obj2
                );
            case 8:
                // Kind 8 takes a RemoteConfig in arg2 rather than the Config used by kinds 0 and
                // 10.
                return OauthNotFoundScreen.render((RuntimeViewModel)this.arg0, (AuthRoute$OauthNotFound)this.arg1, (RemoteConfig)this.arg2, (ResourceMapper)this.arg3, (AuthNavigationActions)this.arg4, this.flags, (Composer)obj, (Integer)obj2);
            case 9:
                // Kind 9 puts the A_2 value first and the QR info state second, followed by its
                // own QR config and two callbacks.
                return QrAuthInfoScreen.render(
                        (A_2)this.arg0,
                        (QrAuthInfoState)this.arg1,
                        (QrAuthConfig)this.arg2,
                        (Function0)this.arg3,
                        (Function0)this.arg4,
                        this.flags,
                        (Composer)obj,
                        (Integer)obj2
                );
            case 10:
                // Kind 10 uses kind 0's layout with a select-account route.
                return SelectAccountKt.SelectAccountScreen(
                        (RuntimeViewModel) this.arg0,
                        (AuthRoute$SelectAccount) this.arg1,
                        (Config) this.arg2,
                        (ResourceMapper) this.arg3,
                        (AuthNavigationActions) this.arg4,
                        this.flags,
                        (Composer)obj,
                        (Integer)obj2
                );
            case 11:
                // Kind 11 begins with a two-argument function and a callback, and ends with an
                // error formatter and the confirmation data.
                return SbpConfirmationScreen.render(
                        (Function2)this.arg0,
                        (Function0)this.arg1,
                        (String)this.arg2,
                        (ErrorFormatter)this.arg3,
                        (SbpConfirmationData)this.arg4,
                        this.flags,
                        (Composer)obj,
                        (Integer)obj2
                );
            case 12:
                // Kinds 12 to 14 render card unbinding screens; kind 12 takes the linked card, the
                // unbind data, an E0_2 value and two callbacks.
                return UnbindLinkedCardScreen.render(
                        (LinkedCard)this.arg0,
                        (UnbindCardData)this.arg1,
                        (E0_2)this.arg2,
                        (Function1)this.arg3,
                        (Function0)this.arg4,
                        this.flags,
                        (Composer)obj,
                        (Integer)obj2
                );
            case 13:
                // Kinds 13 and 14 both call UnbindCardScreen with the notice state in arg3 and the
                // notice service in arg4; kind 13 takes UI state, and kind 14 takes card info.
                return UnbindCardScreen.render(
                        (Function0)this.arg0,
                        (Function1)this.arg1,
                        (UnbindCardUiState)this.arg2,
                        (Z1_2)this.arg3,
                        (NoticeService)this.arg4,
                        this.flags,
                        (Composer)obj,
                        (Integer)obj2
                );
            case 14:
                return UnbindCardScreen.renderWithInfo(
                        (UnbindCardInfo)this.arg0,
                        (Function0)this.arg1,
                        (Function1)this.arg2,
                        (Z1_2)this.arg3,
                        (NoticeService)this.arg4,
                        this.flags,
                        (Composer)obj,
                        (Integer)obj2
                );
            case 15:
                // Kind 15 uses the two-factor Config class, not the auth Config imported above, so
                // an auth config placed in arg0 would fail the cast.
                return EntryPointScreen.render(
                        (ru.evtatia.sdk.two_fa.Config)this.arg0,
                        (EntryPointRepository)this.arg1,
                        (TwoFaResourceMapper)this.arg2,
                        (Function1)this.arg3,
                        (Function0)this.arg4,
                        this.flags,
                        (Composer)obj,
                        (Integer)obj2
                );
        }
        // In the default branch arg4 is a one-argument callback, unlike the matching slot of kinds
        // 5 and 6.
        return PhoneCallContent.render(
                (PresentationMarker)this.arg0,
                (G_2)this.arg1,
                (Function0)this.arg2,
                (Function0)this.arg3,
                (Function1)this.arg4,
                this.flags,
                (Composer)obj,
                (Integer)obj2
        );
    }
}
