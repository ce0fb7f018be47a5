// Stand-in for com.vk.superapp.core.errors.VkAppsErrors of VK SuperApp Kit, which no registry
// serves: the client errors a VK Bridge method answers with, the entries the carried code names.
package com.vk.superapp.core.errors

import org.json.JSONObject

object VkAppsErrors {

    enum class Client {
        UNKNOWN_ERROR,
        MISSING_PARAMS,
        USER_DENIED,
        INVALID_PARAMS,
        UNSUPPORTED_PLATFORM,
        ACCESS_DENIED;

        fun createError(): JSONObject = JSONObject().put("error_type", "client_error").put("error_data", JSONObject().put("error_reason", name))
    }

    /** The code the stand-ins' network errors carry (no VK server here). */
    fun isConnectionLostError(code: Int): Boolean = code == -1

    /** No answer here carries a user's denial. */
    fun isUserDeniedError(code: Int): Boolean = false
}
