// Stand-in for the Mail.ru auth SDK's AuthResult (ru.mail:auth-sdk-pub): the authorization code a login gives.
package ru.mail.auth.sdk;

public class AuthResult {

    private final String authCode;

    public AuthResult(String authCode) {
        this.authCode = authCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
