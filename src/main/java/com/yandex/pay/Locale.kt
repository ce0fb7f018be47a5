/*
 * Enum of three locale values: SYSTEM, RU and EN.
 */
package com.yandex.pay

public enum class Locale {
    SYSTEM, RU, EN
}
