package ru.evtatia.sdk.auth.loading;

import android.net.Uri;

import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode;

/**
 * Base type for the loading screen's actions; LoadAction extends it.
 */
public abstract class LoadingAction {

    /** Repeats the request that failed. */
    public static final LoadingAction Retry = new LoadingAction() {
    };

    /** The OAuth2 page sent the user back to uri, the app's redirectUrl, for the process in code. */
    public static final class OauthUri extends LoadingAction {
        public final LoginProcessEnterOauthCode code;
        public final Uri uri;
        public final String redirectUrl;

        public OauthUri(LoginProcessEnterOauthCode code, Uri uri, String redirectUrl) {
            this.code = code;
            this.uri = uri;
            this.redirectUrl = redirectUrl;
        }
    }

    /** VK ID signed the user in for the process in code; the token and uuid may be missing. */
    public static final class VkId extends LoadingAction {
        public final LoginProcessEnterOauthCode code;
        public final String silentToken;
        public final String uuid;
        public final String redirectUri;

        public VkId(LoginProcessEnterOauthCode code, String silentToken, String uuid, String redirectUri) {
            this.code = code;
            this.silentToken = silentToken;
            this.uuid = uuid;
            this.redirectUri = redirectUri;
        }
    }

    /** The outside service's page sent the user back to uri for the process in code. */
    public static final class OauthCode extends LoadingAction {
        public final LoginProcessEnterOauthCode code;
        public final Uri uri;

        public OauthCode(LoginProcessEnterOauthCode code, Uri uri) {
            this.code = code;
            this.uri = uri;
        }
    }
}
