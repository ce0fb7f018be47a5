/*
 * Pairs a private allowed flag, read through isAllowed(), with a list of AppIntent values;
 * equality, hash and toString cover both.
 */
package com.vk.superapp.api.dto.group

import com.vk.superapp.api.dto.app.AppIntent

class WebGroupMessageStatus(private val isAllowed: Boolean, val intents: List<AppIntent>) {

    fun isAllowed() = isAllowed

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebGroupMessageStatus) return false

        if (isAllowed != other.isAllowed) return false
        if (intents != other.intents) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (isAllowed) 1 else 0
        // Example: allowed with an empty list gives 31 * 1 + 1 = 32, since an empty list hashes to
        // 1.
        result = 31 * result + intents.hashCode()
        return result
    }

    override fun toString(): String {
        return "WebGroupMessageStatus(isAllowed=$isAllowed, intents=$intents)"
    }
}
