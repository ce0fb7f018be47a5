/*
 * Maps four auto-buy states to lowercase strings held in value, one of them the literal text
 * "null".
 */
package com.vk.superapp.api.dto.app

enum class AutoBuyStatus(val value: String) {
    CHECKED("checked"),
    UNCHECKED("unchecked"),
    DISABLED("disabled"),
    NULL("null")
}
