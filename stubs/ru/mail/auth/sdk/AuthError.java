// Stand-in for the Mail.ru auth SDK's AuthError (ru.mail:auth-sdk-pub): why a login failed.
package ru.mail.auth.sdk;

public enum AuthError {
    USER_CANCELLED
}
