// Stand-in for the Mail.ru auth SDK's MailRuCallback (ru.mail:auth-sdk-pub), which no registry serves: the outcome of a login.
package ru.mail.auth.sdk;

public interface MailRuCallback<R, E> {

    void onSuccess(R result);

    void onError(E error);
}
