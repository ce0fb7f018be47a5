/*
 * Holds a token, its lifetime in seconds, a uuid and profile data (names, phone, three photo
 * sizes, service info), all read from one JSON object by fromJson. Equality, hashing and the
 * string form each cover all ten properties in the same order. As a result, two instances built
 * from equal JSON values compare equal and hash alike.
 */
package com.vk.superapp.api.dto.auth

import org.json.JSONObject

class VkAuthAppCredentials(
    val token: String,
    val ttlSeconds: Int,
    val uuid: String,
    val firstName: String,
    val lastName: String,
    val phone: String?,
    val photo50: String?,
    val photo100: String?,
    val photo200: String?,
    val serviceInfo: String?
) {
    companion object {
        /**
         * token and uuid use getString, so a missing key throws JSONException and nothing is
         * built. ttl falls back to 0 when it is absent or not numeric, and every other key falls
         * back to null when absent.
         */
        fun fromJson(json: JSONObject) = VkAuthAppCredentials(
            token = json.getString("token"),
            ttlSeconds = json.optInt("ttl", 0),
            uuid = json.getString("uuid"),
            firstName = json.optString("first_name", null),
            lastName = json.optString("last_name", null),
            phone = json.optString("phone", null),
            photo50 = json.optString("photo_50", null),
            photo100 = json.optString("photo_100", null),
            photo200 = json.optString("photo_200", null),
            serviceInfo = json.optString("service_info", null)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VkAuthAppCredentials) return false

        if (this.token != other.token) return false
        if (this.ttlSeconds != other.ttlSeconds) return false
        if (this.uuid != other.uuid) return false
        if (this.firstName != other.firstName) return false
        if (this.lastName != other.lastName) return false
        if (this.phone != other.phone) return false
        if (this.photo50 != other.photo50) return false
        if (this.photo100 != other.photo100) return false
        if (this.photo200 != other.photo200) return false
        if (this.serviceInfo != other.serviceInfo) return false

        return true
    }

    /**
     * This is a 31-multiplier fold in the same field order as equals, with Int arithmetic wrapping
     * silently on overflow. ttlSeconds is added as its raw Int. The nullable properties hash
     * through Kotlin's Any?.hashCode(), which returns 0 for null, so a null field never throws
     * here.
     */
    override fun hashCode(): Int {
        var result = token.hashCode()
        result = 31 * result + ttlSeconds
        result = 31 * result + uuid.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + photo50.hashCode()
        result = 31 * result + photo100.hashCode()
        result = 31 * result + photo200.hashCode()
        result = 31 * result + serviceInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "VkAuthAppCredentials(token=$token, ttlSeconds=$ttlSeconds, uuid=$uuid, firstName=$firstName" +
                ", lastName=$lastName, phone=$phone, photo50=$photo50, photo100=$photo100, photo200=$photo200" +
                ", serviceInfo=$serviceInfo)"
    }
}
