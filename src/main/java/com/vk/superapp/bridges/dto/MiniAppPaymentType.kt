/*
 * Mini app payment kinds, parsed from their string codes.
 */
package com.vk.superapp.bridges.dto

import java.util.NoSuchElementException

enum class MiniAppPaymentType {
    Inapp,
    Subs,
    Balance;

    companion object {
        /**
         * Matches the exact string only; any other value, including different letter case, throws
         * NoSuchElementException.
         */
        fun fromPaymentType(paymentType: String) = when (paymentType) {
            "mini_app_inapp" -> Inapp
            "mini_app_subs" -> Subs
            "mini_app_balance" -> Balance
            else -> throw NoSuchElementException()
        }
    }
}
