/*
 * Maps an integer restore confirmation result code to its enum constant by scanning the constants
 * in order.
 */
package com.vk.superapp.api.dto.restore

enum class VkRestoreConfirmInstantResult(val code: Int) {
    SUCCESS(1),
    ALREADY_CONFIRMED(2);

    companion object {

        fun fromCode(code: Int): VkRestoreConfirmInstantResult {
            VkRestoreConfirmInstantResult.values().forEach {
                if (code == it.code) return it
            }

            // Any code other than 1 or 2 reaches this throw.
            throw IllegalArgumentException("Unknown value for restore confirmation result")
        }
    }
}
