/*
 * Carries a phone-check status, a masked phone and a sid, built either from a JSON reply or from a
 * Serializer stream. serializeTo writes the fields in the same order that CREATOR reads them back,
 * so the two must change together. Equality, hashing and the string form are written by hand over
 * all three fields.
 */
package com.vk.superapp.api.dto.auth

import com.vk.core.serialize.Serializer
import org.json.JSONObject

class VkAuthValidatePhoneCheckResponse(
        val status: Int,
        val phoneMask: String,
        val sid: String
) : Serializer.StreamParcelableAdapter() {

    /**
     * Write order status, phoneMask, sid must match the read order in createFromSerializer.
     */
    override fun serializeTo(s: Serializer) {
        s.writeInt(status)
        s.writeString(phoneMask)
        s.writeString(sid)
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<VkAuthValidatePhoneCheckResponse> {
            override fun createFromSerializer(s: Serializer): VkAuthValidatePhoneCheckResponse {
                // The !! reads throw if a null string comes back; serializeTo only writes the
                // non-null fields.
                return VkAuthValidatePhoneCheckResponse(
                        status = s.readInt(),
                        phoneMask = s.readString()!!,
                        sid = s.readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<VkAuthValidatePhoneCheckResponse>(size)
        }


        /**
         * Only status is required; a missing phone or sid becomes an empty string.
         */
        fun fromJson(json: JSONObject): VkAuthValidatePhoneCheckResponse {
            return VkAuthValidatePhoneCheckResponse(
                    status = json.getInt("status"),
                    phoneMask = json.optString("phone"),
                    sid = json.optString("sid")
            )
        }
    }


    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is VkAuthValidatePhoneCheckResponse -> false
            status != other.status -> false
            phoneMask != other.phoneMask -> false
            sid != other.sid -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // Computes (status * 31 + phoneMask hash) * 31 + sid hash; for example status 1 with both
        // string hashes 0 gives 961.
        return sid.hashCode() + (status * 31 + phoneMask.hashCode()) * 31
    }

    override fun toString(): String {
        return "VkAuthValidatePhoneCheckResponse(status=$status, phoneMask=$phoneMask, sid=$sid)"
    }
}
