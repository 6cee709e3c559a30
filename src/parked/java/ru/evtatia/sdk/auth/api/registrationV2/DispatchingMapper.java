/*
 * Single function object that routes its argument to one of thirty targets, chosen by the build
 * code fixed at construction. Codes 0 to 12 turn registration API responses into results. Codes 13
 * to 28 either build screen logic from RuntimeViewModelDependencies or map strings and screen
 * results. Any other code maps an OAuthFailureResult. The argument is cast to the type the chosen
 * target needs, so a mismatched argument throws ClassCastException, and no other state is kept.
 */
package ru.evtatia.sdk.auth.api.registrationV2;

import ru.evtatia.sdk.auth.auxToken.impl.AuxTokenLogicFactory;
import ru.evtatia.sdk.auth.auxToken.presentation.AuxTokenContentKt;
import ru.evtatia.sdk.auth.confirmationHelp.impl.ConfirmationHelpLogicFactory;
import ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmLogicFactory;
import ru.evtatia.sdk.auth.email.enter.impl.EmailEnterLogicFactory;
import ru.evtatia.sdk.auth.finishing.failure.impl.FinishingFailureLogicFactory;
import ru.evtatia.sdk.auth.finishing.success.impl.FinishingSuccessLogicFactory;
import ru.evtatia.sdk.auth.finishing.success.presentation.FinishingContentKt;
import ru.evtatia.sdk.auth.loading.impl.LoadingLogicFactory;
import ru.evtatia.sdk.auth.login.LoginResult;
import ru.evtatia.sdk.auth.login.impl.LoginLogicFactory;
import ru.evtatia.sdk.auth.login.presentation.LoginScreenKt;
import ru.evtatia.sdk.auth.nickname.NicknameResult;
import ru.evtatia.sdk.auth.nickname.impl.NicknameLogicFactory;
import ru.evtatia.sdk.auth.nickname.presentation.NicknameScreen;
import ru.evtatia.sdk.auth.oauth.failure.OAuthFailureResult;
import ru.evtatia.sdk.auth.oauth.failure.impl.OAuthFailureLogicFactory;
import ru.evtatia.sdk.auth.oauth.failure.presentation.OAuthFailureScreenKt;
import ru.evtatia.sdk.core_api.ApiErrorBodyResponse;
import ru.evtatia.sdk.core_api.ProcessApiResponseBody;
import ru.evtatia.sdk.march.RuntimeViewModelDependencies;

public final class DispatchingMapper implements F7.j_2 {
    // Selects which of the functions below this instance stands for.
    public final int build;

    /**
     * build is not checked, so a value outside 0 to 28 selects the OAuth failure mapping instead
     * of failing.
     */
    public DispatchingMapper(int build) {
        this.build = build;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.build) {
            case 0:
                // Code 0 has only a body mapper; RequestProcessMapper has no error case here.
                return RequestProcessMapper.mapBody((ProcessApiResponseBody) obj);
            case 1:
                // From 1 to 12 each mapper takes an odd code for its error mapping and the next
                // even code for its body mapping, e.g. 3 and 4 for FetchProcessStatusMapper.
                return FetchProcessByTokenMapper.mapError((ApiErrorBodyResponse) obj);
            case 2:
                return FetchProcessByTokenMapper.mapBody((ProcessApiResponseBody) obj);
            case 3:
                return FetchProcessStatusMapper.mapError((ApiErrorBodyResponse) obj);
            case 4:
                return FetchProcessStatusMapper.mapBody((ProcessApiResponseBody) obj);
            case 5:
                return FetchProcessMapper.mapError((ApiErrorBodyResponse) obj);
            case 6:
                return FetchProcessMapper.mapBody((ProcessApiResponseBody) obj);
            case 7:
                return StartProcessMapper.mapError((ApiErrorBodyResponse) obj);
            case 8:
                return StartProcessMapper.mapBody((ProcessApiResponseBody) obj);
            case 9:
                return SetPasswordMapper.mapError((ApiErrorBodyResponse) obj);
            case 10:
                return SetPasswordMapper.mapBody((ProcessApiResponseBody) obj);
            case 11:
                return SetPhoneMapper.mapError((ApiErrorBodyResponse) obj);
            case 12:
                return SetPhoneMapper.mapBody((ProcessApiResponseBody) obj);
            case 13:
                // From 13 on, most codes create logic from RuntimeViewModelDependencies; 14, 21,
                // 24 and 26 instead map a String, LoginResult or NicknameResult.
                return AuxTokenLogicFactory.create((RuntimeViewModelDependencies) obj);
            case 14:
                return AuxTokenContentKt.map((String) obj);
            case 15:
                return ConfirmationHelpLogicFactory.create((RuntimeViewModelDependencies) obj);
            case 16:
                // 15 and 16 both come from ConfirmationHelpLogicFactory, as 27 and 28 do from
                // OAuthFailureLogicFactory, through create and createAlternative respectively.
                return ConfirmationHelpLogicFactory.createAlternative((RuntimeViewModelDependencies) obj);
            case 17:
                return EmailConfirmLogicFactory.create((RuntimeViewModelDependencies) obj);
            case 18:
                return EmailEnterLogicFactory.create((RuntimeViewModelDependencies) obj);
            case 19:
                return FinishingFailureLogicFactory.create((RuntimeViewModelDependencies) obj);
            case 20:
                return FinishingSuccessLogicFactory.create((RuntimeViewModelDependencies) obj);
            case 21:
                return FinishingContentKt.map((String) obj);
            case 22:
                return LoadingLogicFactory.create((RuntimeViewModelDependencies) obj);
            case 23:
                return LoginLogicFactory.create((RuntimeViewModelDependencies) obj);
            case 24:
                return LoginScreenKt.map((LoginResult) obj);
            case 25:
                return NicknameLogicFactory.create((RuntimeViewModelDependencies) obj);
            case 26:
                return NicknameScreen.map((NicknameResult) obj);
            case 27:
                return OAuthFailureLogicFactory.create((RuntimeViewModelDependencies) obj);
            case 28:
                return OAuthFailureLogicFactory.createAlternative((RuntimeViewModelDependencies) obj);
            // Reached by 29 and by every code outside 0 to 28, including negatives.
            default:
                return OAuthFailureScreenKt.map((OAuthFailureResult) obj);
        }
    }
}
