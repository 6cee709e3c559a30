/*
 * Packs the arguments of eleven different screens into one composable lambda: each constructor
 * stores its values into the same seven untyped slots, and invoke casts those slots back according
 * to variant and calls the matching screen function with flags, the composer and the change bits.
 * Slot meaning differs per variant, so a variant must only be used with values laid out the way
 * its case reads them. Variants 8 and 10 are fixed by their dedicated constructors; the other
 * constructors take the variant from the caller.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation;

import androidx.compose.runtime.Composer;

import b9.G_2;

import java.util.List;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.QrAuthConfig;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.ResultData;
import ru.evtatia.sdk.auth.api.account.model.UserAccount;
import ru.evtatia.sdk.auth.login.presentation.LoginEnterScreenKt;
import ru.evtatia.sdk.auth.nickname.presentation.NicknameScreenKt;
import ru.evtatia.sdk.auth.passport.presentation.PassportScreenKt;
import ru.evtatia.sdk.auth.passport.presentation.PassportUiState;
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateScreenKt;
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmScreenKt;
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoScreenKt;
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoUiState;
import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.auth.router.AuthRoute$LoginEnter;
import ru.evtatia.sdk.auth.router.AuthRoute$Nickname;
import ru.evtatia.sdk.auth.router.AuthRoute$PasswordCreate;
import ru.evtatia.sdk.auth.router.AuthRoute$PhoneConfirm;
import ru.evtatia.sdk.auth.router.account.AccountScreens;
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions;
import ru.evtatia.sdk.auth.router.AuthRouter;
import ru.evtatia.sdk.auth.utils.ResourceMapper;
import ru.evtatia.sdk.auth.api.di.account.AccountComponent;
import ru.evtatia.sdk.march.RuntimeViewModel;
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmDependencies;
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmInteractor;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmContentKt;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmControllerKt;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmUiState;
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor;
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmMarker;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmScreen;

import F7.j_2;
import F7.m_2;

// Composable lambda that renders one of several screens, chosen by variant;
// the captured values are kept untyped and cast to what the chosen screen needs
public final class ScreenContentFactory implements m_2 {
    /**
     * Chooses the case in invoke; values from 0 to 9 have their own case and all others fall to
     * the SMS confirm screen.
     */
    public final int variant;
    /**
     * The seven Object slots hold whatever the chosen case casts them to, for example a
     * RuntimeViewModel in case 1 but a PassportUiState in case 3.
     */
    public final Object controller;
    public final Object second;
    public final Object seventh;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * Passed unchanged as the screen function's own flags argument, ahead of the composer.
     */
    public final int flags;

    /**
     * Stores seventh in its slot even though it comes third; this layout fits cases 0, 6 and 9,
     * which cast second to G_2 and read third to sixth as callbacks.
     */
    public ScreenContentFactory(Object controller, G_2 second, Object seventh, Function0 third, Function0 fourth,
            Function0 fifth, Function0 sixth, int flags, int variant) {
        this.variant = variant;
        this.controller = controller;
        this.second = second;
        this.seventh = seventh;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.flags = flags;
    }

    /**
     * Plain positional layout, matching cases 2, 3, 4 and 7, which read controller and then second
     * through seventh in order.
     */
    public ScreenContentFactory(Object controller, Object second, Object third, Object fourth, Object fifth,
            Object sixth, Object seventh, int flags, int variant) {
        this.variant = variant;
        this.controller = controller;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.flags = flags;
    }

    /**
     * Route-driven layout for cases 1 and 5: the callback goes to third and the result data,
     * config, resource mapper and router to fourth through seventh. config is typed Object because
     * case 1 casts it to Config and case 5 to Config.ProductType.
     */
    public ScreenContentFactory(RuntimeViewModel model, AuthRoute route, ResultData resultData, Object config,
            ResourceMapper resourceMapper, AuthNavigationActions router, Function0 callback, int flags, int variant) {
        this.variant = variant;
        this.controller = model;
        this.second = route;
        this.fourth = resultData;
        this.fifth = config;
        this.sixth = resourceMapper;
        this.seventh = router;
        this.third = callback;
        this.flags = flags;
    }

    /**
     * Fixes variant 8; the slot choices here are exactly the ones case 8 reads back.
     */
    public ScreenContentFactory(ru.evtatia.sdk.two_fa.Config config, EmailConfirmDependencies dependencies,
            ru.evtatia.sdk.two_fa.utils.ResourceMapper resourceMapper, EmailConfirmInteractor interactor,
            j_2 handler, Function0 callback, Function0 otherCallback, int flags) {
        this.variant = 8;
        this.controller = config;
        this.second = dependencies;
        this.fifth = resourceMapper;
        this.sixth = interactor;
        this.seventh = handler;
        this.third = callback;
        this.fourth = otherCallback;
        this.flags = flags;
    }

    /**
     * Sets variant 10, which has no case of its own and is served by the default branch.
     */
    public ScreenContentFactory(ru.evtatia.sdk.two_fa.Config config, SmsConfirmMarker marker,
            ru.evtatia.sdk.two_fa.utils.ResourceMapper resourceMapper, SmsConfirmInteractor interactor,
            Function0 callback, Function0 otherCallback, j_2 handler, int flags) {
        this.variant = 10;
        this.controller = config;
        this.second = marker;
        this.fifth = resourceMapper;
        this.sixth = interactor;
        this.third = callback;
        this.fourth = otherCallback;
        this.seventh = handler;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // The change bits are unboxed through an Integer cast.
        int intValue = (Integer) changed;
        // A variant paired with a mismatched layout fails only here, as a ClassCastException from
        // the casts below.
        switch (this.variant) {
            case 0:
                return SuccessScreenKt.SuccessScreen((SuccessState) this.controller, (G_2) this.second,
                        (Function0) this.third, (Function0) this.fourth, (Function0) this.fifth, (Function0) this.sixth,
                        (Function0) this.seventh, this.flags, composer, intValue);
            case 1:
                // The callback stored in third is passed last, after the router from seventh.
                return LoginEnterScreenKt.LoginEnterScreen((RuntimeViewModel) this.controller,
                        (AuthRoute$LoginEnter) this.second, (ResultData) this.fourth, (Config) this.fifth,
                        (ResourceMapper) this.sixth, (AuthNavigationActions) this.seventh, (Function0) this.third,
                        this.flags, composer, intValue);
            case 2:
                // Unlike case 1, third here is a ResourceMapper and fourth a String, and seventh
                // is cast to the same m_2 interface this class implements.
                return NicknameScreenKt.NicknameScreen((RuntimeViewModel) this.controller,
                        (AuthRoute$Nickname) this.second, (ResourceMapper) this.third, (String) this.fourth,
                        (ResultData) this.fifth, (AuthNavigationActions) this.sixth, (m_2) this.seventh, this.flags,
                        composer, intValue);
            case 3:
                // second is cast to a List; seventh is again an m_2 lambda, passed after the four
                // callbacks.
                return PassportScreenKt.PassportScreen((PassportUiState) this.controller, (List) this.second,
                        (Function0) this.third, (Function0) this.fourth, (Function0) this.fifth, (Function0) this.sixth,
                        (m_2) this.seventh, this.flags, composer, intValue);
            case 4:
                // fifth is cast to Config.ProductType here, and no slot is read as a callback.
                return PasswordCreateScreenKt.PasswordCreateScreen((RuntimeViewModel) this.controller,
                        (AuthRoute$PasswordCreate) this.second, (ResultData) this.third, (RemoteConfig) this.fourth,
                        (Config.ProductType) this.fifth, (ResourceMapper) this.sixth,
                        (AuthNavigationActions) this.seventh, this.flags, composer, intValue);
            case 5:
                // Same slot reading as case 1 except that fifth is a Config.ProductType.
                return PhoneConfirmScreenKt.PhoneConfirmScreen((RuntimeViewModel) this.controller,
                        (AuthRoute$PhoneConfirm) this.second, (ResultData) this.fourth, (Config.ProductType) this.fifth,
                        (ResourceMapper) this.sixth, (AuthNavigationActions) this.seventh, (Function0) this.third,
                        this.flags, composer, intValue);
            case 6:
                // seventh holds the QrAuthConfig and is passed third, ahead of the four callbacks.
                return QrAuthInfoScreenKt.QrAuthInfoScreen((QrAuthInfoUiState) this.controller, (G_2) this.second,
                        (QrAuthConfig) this.seventh, (Function0) this.third, (Function0) this.fourth,
                        (Function0) this.fifth, (Function0) this.sixth, this.flags, composer, intValue);
            case 7:
                // Account navigation reads all seven slots in order, the router from sixth and the
                // mapper from seventh.
                return AccountScreens.AccountNavigation((AccountComponent) this.controller, (Config) this.second,
                        (UserAccount) this.third, (ResultData) this.fourth, (RemoteConfig) this.fifth,
                        (AuthRouter) this.sixth, (ResourceMapper) this.seventh, this.flags, composer, intValue);
            case 8:
                return EmailConfirmControllerKt.EmailConfirmScreen((ru.evtatia.sdk.two_fa.Config) this.controller,
                        (EmailConfirmDependencies) this.second,
                        (ru.evtatia.sdk.two_fa.utils.ResourceMapper) this.fifth, (EmailConfirmInteractor) this.sixth,
                        (j_2) this.seventh, (Function0) this.third, (Function0) this.fourth, this.flags, composer,
                        intValue);
            case 9:
                // Case 0's layout with the j_2 value from seventh moved in front of the four
                // callbacks.
                return EmailConfirmContentKt.EmailConfirmContent((EmailConfirmUiState) this.controller,
                        (G_2) this.second, (j_2) this.seventh, (Function0) this.third, (Function0) this.fourth,
                        (Function0) this.fifth, (Function0) this.sixth, this.flags, composer, intValue);
            default:
                // Reached by variant 10 from its own constructor and by any value outside 0 to 9.
                return SmsConfirmScreen.Screen((ru.evtatia.sdk.two_fa.Config) this.controller,
                        (SmsConfirmMarker) this.second, (ru.evtatia.sdk.two_fa.utils.ResourceMapper) this.fifth,
                        (SmsConfirmInteractor) this.sixth, (Function0) this.third, (Function0) this.fourth,
                        (j_2) this.seventh, this.flags, composer, intValue);
        }
    }
}
