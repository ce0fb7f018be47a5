// Stand-in for com.vk.superapp.api.dto.restore.VkRestoreInstantAuth of VK SuperApp Kit, which no
// registry serves: a record of the API contract (SuperappApi), the sign-in by notification that a
// user confirms, as restore.getInstantAuthByNotifyInfo answered it; the confirmation screen's
// device, place, time and user fields are not in that answer (null). No VK server here, so none
// is ever read.
package com.vk.superapp.api.dto.restore

class VkRestoreInstantAuth(
    val token: String?,
    val expiredDate: Long,
    val maskedName: String?,
    val status: Status,
    val login: String?,
    val source: String?,
    val sourceTimestamp: Int?,
    val authHash: String
) {
    val device: String? = null
    val place: String? = null
    val time: Long? = null
    val userPhoto: String? = null
    val userName: String? = null
    val userPhone: String? = null

    enum class Status(val code: Int) {
        WAIT_CONFIRMATION(0),
        ALREADY_ALLOWED(1),
        ALREADY_DENIED(2);

        object b {
            fun a(code: Int): Status = values().firstOrNull { it.code == code } ?: WAIT_CONFIRMATION
        }
    }
}
