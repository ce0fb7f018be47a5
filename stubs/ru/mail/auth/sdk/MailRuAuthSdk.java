// Stand-in for the Mail.ru auth SDK's MailRuAuthSdk (ru.mail:auth-sdk-pub): there is no Mail.ru login here, so no login starts and no result is ever the SDK's (not signed in).
package ru.mail.auth.sdk;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

public class MailRuAuthSdk {

    private static final MailRuAuthSdk INSTANCE = new MailRuAuthSdk();

    private final OAuthParams oAuthParams = new OAuthParams("", "");

    public static MailRuAuthSdk getInstance() {
        return INSTANCE;
    }

    public OAuthParams getOAuthParams() {
        return oAuthParams;
    }

    /** There is no login screen to open. */
    public void startLogin(Activity activity, Map<String, String> extras) {
    }

    /** No login was started, so no result belongs to the SDK. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data,
                                        MailRuCallback<AuthResult, AuthError> callback) {
        return false;
    }

    public static class OAuthParams {
        private final String clientId;
        private final String redirectUrl;

        public OAuthParams(String clientId, String redirectUrl) {
            this.clientId = clientId;
            this.redirectUrl = redirectUrl;
        }

        public String getClientId() {
            return clientId;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }
    }
}
