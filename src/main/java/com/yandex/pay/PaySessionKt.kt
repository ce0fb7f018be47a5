/*
 * Unwraps a public PaymentSession to the internal PaySession and its SessionComponent; any other
 * PaymentSession implementation makes the cast throw ClassCastException.
 */
@file:JvmName("PaySessionKt")

package com.yandex.pay

import com.yandex.pay.di.session.SessionComponent

internal fun PaymentSession.getSessionComponent(): SessionComponent {
    return this.asPaySession().sessionComponent
}

internal fun PaymentSession.asPaySession(): PaySession {
    return this as PaySession
}
