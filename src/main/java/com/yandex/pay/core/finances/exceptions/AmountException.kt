package com.yandex.pay.core.finances.exceptions

/**
 * Top level exception for the amount
 */
internal sealed class AmountException(override val message: String) : Exception(message) {

    /**
     * Carries one fixed message; it holds no details of the offending amount.
     */
    class NegativeAmount : AmountException("All financial amounts should be bigger than zero")

}
