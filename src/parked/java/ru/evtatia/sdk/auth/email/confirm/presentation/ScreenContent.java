/*
 * Composable lambda that stores the arguments of one of five screen functions and, on invoke,
 * calls that function with them plus the composer and flags passed in. The fields first to
 * seventh, callback and changed are untyped slots whose meaning depends on variant. Each
 * constructor fills them in the layout its case reads back, so a constructor and its case must
 * change together. Three typed constructors fix variants 0, 2 and 3; the general one takes the
 * variant and raw objects, as cases 1 and 4 need.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.OauthResult;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.ResultData;
import ru.evtatia.sdk.auth.api.model.ErrorOauthAccountNotConnected;
import ru.evtatia.sdk.auth.router.AuthRoute$EmailConfirm;
import ru.evtatia.sdk.auth.router.AuthRoute$PassportProfile;
import ru.evtatia.sdk.auth.router.AuthRoute$PhoneEnter;
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions;
import ru.evtatia.sdk.auth.utils.ResourceMapper;
import ru.evtatia.sdk.march.RuntimeViewModel;
import ru.evtatia.sdk.two_fa.domain.SessionType;

public final class ScreenContent implements F7.m_2 {

    // Selects which screen invoke() renders.
    public final int variant;
    /**
     * Passed through as the target's own changed argument, separate from the flags invoke receives
     * in p2.
     */
    public final int changed;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Holds a Function0 for variants 0, 1, 3 and 4 and an F7.j_2 for variant 2; each case casts it
     * back.
     */
    public final r7.e_2 callback;
    public final Object sixth;
    public final Object seventh;

    /**
     * Fixes variant 0 and fills the slots in the order case 0 reads them, from the view model in
     * first to the navigation actions in seventh.
     */
    public ScreenContent(RuntimeViewModel runtimeViewModel, AuthRoute$EmailConfirm emailConfirm, ResultData resultData, RemoteConfig remoteConfig, ResourceMapper resourceMapper, Config.ProductType productType, AuthNavigationActions authNavigationActions, Function0 callback, int changed) {
        this.variant = 0;
        this.first = runtimeViewModel;
        this.second = emailConfirm;
        this.third = resultData;
        this.fourth = remoteConfig;
        this.fifth = resourceMapper;
        this.sixth = productType;
        this.seventh = authNavigationActions;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The type in a slot differs by variant. For example, sixth is the product type in variant
        // 0, the Config in 2 and the OAuth link status in 3. Likewise, fourth is RemoteConfig in 0
        // and 2 but Config in 3.
        switch (this.variant) {
            case 0:
                return EmailConfirmScreenKt.EmailConfirmScreen(
                        (RuntimeViewModel) this.first,
                        (AuthRoute$EmailConfirm) this.second,
                        (ResultData) this.third,
                        (RemoteConfig) this.fourth,
                        (ResourceMapper) this.fifth,
                        (Config.ProductType) this.sixth,
                        (AuthNavigationActions) this.seventh,
                        (Function0) this.callback,
                        this.changed, (Composer) p1, ((Integer) p2).intValue());
            // Variant 1 can only be built through the general constructor; its three Function0
            // arguments come from callback, sixth and seventh, in that order.
            case 1:
                return ru.evtatia.sdk.auth.oauth.notFound.presentation.OauthNotFoundScreenKt.OauthNotFoundScreen(
                        (ru.evtatia.sdk.auth.oauth.notFound.presentation.OauthNotFoundState) this.first,
                        (b9.G_2) this.second,
                        (ErrorOauthAccountNotConnected) this.third,
                        (RemoteConfig) this.fourth,
                        (ResourceMapper) this.fifth,
                        (Function0) this.callback,
                        (Function0) this.sixth,
                        (Function0) this.seventh,
                        this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                // Arguments are read in PassportProfileScreen's parameter order rather than field
                // order, so third and sixth appear out of sequence.
                return ru.evtatia.sdk.auth.passport.presentation.PassportProfileScreenKt.PassportProfileScreen(
                        (RuntimeViewModel) this.first,
                        (AuthRoute$PassportProfile) this.second,
                        (Config) this.sixth,
                        (RemoteConfig) this.fourth,
                        (ResultData) this.third,
                        (ResourceMapper) this.fifth,
                        (AuthNavigationActions) this.seventh,
                        (F7.j_2) this.callback,
                        this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                return ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterScreenKt.renderPhoneEnterDefault(
                        (RuntimeViewModel) this.first,
                        (AuthRoute$PhoneEnter) this.second,
                        (Config) this.fourth,
                        (OauthResult.OauthLinkStatus) this.sixth,
                        (ResourceMapper) this.fifth,
                        (ResultData) this.third,
                        (AuthNavigationActions) this.seventh,
                        (Function0) this.callback,
                        this.changed, (Composer) p1, ((Integer) p2).intValue());
            // Any variant other than 0 to 3 renders the phone call screen, so a
            // general-constructor instance with an unexpected variant lands here and throws
            // ClassCastException at any slot holding another type.
            default:
                return ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallScreenKt.PhoneCallScreen(
                        (ru.evtatia.sdk.two_fa.Config) this.first,
                        (ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallDependencies) this.second,
                        (ru.evtatia.sdk.two_fa.utils.TwoFaResourceMapper) this.third,
                        (SessionType) this.fourth,
                        (ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallStore) this.fifth,
                        (Function0) this.callback,
                        (Function0) this.sixth,
                        (F7.j_2) this.seventh,
                        this.changed,
                        (Composer) p1, ((Integer) p2).intValue());
        }
    }

    /**
     * Stores Config in sixth and RemoteConfig in fourth to match what case 2 reads.
     */
    public ScreenContent(RuntimeViewModel runtimeViewModel, AuthRoute$PassportProfile passportProfile, Config config, RemoteConfig remoteConfig, ResultData resultData, ResourceMapper resourceMapper, AuthNavigationActions authNavigationActions, F7.j_2 callback, int changed) {
        this.variant = 2;
        this.first = runtimeViewModel;
        this.second = passportProfile;
        this.sixth = config;
        this.fourth = remoteConfig;
        this.third = resultData;
        this.fifth = resourceMapper;
        this.seventh = authNavigationActions;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Stores Config in fourth and the OAuth link status in sixth, the reverse of the passport
     * layout, to match case 3.
     */
    public ScreenContent(RuntimeViewModel runtimeViewModel, AuthRoute$PhoneEnter phoneEnter, Config config, OauthResult.OauthLinkStatus oauthLinkStatus, ResourceMapper resourceMapper, ResultData resultData, AuthNavigationActions authNavigationActions, Function0 callback, int changed) {
        this.variant = 3;
        this.first = runtimeViewModel;
        this.second = phoneEnter;
        this.fourth = config;
        this.sixth = oauthLinkStatus;
        this.fifth = resourceMapper;
        this.third = resultData;
        this.seventh = authNavigationActions;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * This constructor checks nothing: the caller supplies the variant and must place each object
     * in the slot its case expects. For example, variant 1 needs the state in first and the
     * not-connected error in third.
     */
    public ScreenContent(Object first, Object second, Object third, Object fourth, Object fifth, Function0 callback, Function0 sixth, r7.e_2 seventh, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.callback = callback;
        this.sixth = sixth;
        this.seventh = seventh;
        this.changed = changed;
    }
}
