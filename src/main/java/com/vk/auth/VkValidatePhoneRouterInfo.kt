/*
 * Carries the data used to route into phone validation and round-trips it through Serializer.
 * serializeTo writes six fields in a fixed order, and CREATOR reads them back in that same order
 * to rebuild the instance. Three fields may be null; the other three are asserted non-null when
 * read.
 */
package com.vk.auth

import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.auth.screendata.VerificationScreenData
import com.vk.core.serialize.Serializer

public data class VkValidatePhoneRouterInfo(
    val killPreviousAuth: Boolean,
    val verificationScreenData: VerificationScreenData,
    val sid: String,
    val libverifyScreenData: LibverifyScreenData?,
    val authMetaInfo: VkAuthMetaInfo,
    val forcedPassword: String? = null
) : Serializer.StreamParcelableAdapter() {

    /**
     * This write order is the stream format; any reordered or added field must be mirrored in
     * createFromSerializer, or later reads land on the wrong values.
     */
    override fun serializeTo(s: Serializer) {
        s.writeBoolean(killPreviousAuth)
        s.writeParcelable(verificationScreenData)
        s.writeString(sid)
        s.writeParcelable(libverifyScreenData)
        s.writeParcelable(authMetaInfo)
        s.writeString(forcedPassword)
    }

    public companion object {
        @JvmField
        public val CREATOR: Serializer.Creator<VkValidatePhoneRouterInfo> =
            object : Serializer.Creator<VkValidatePhoneRouterInfo> {
                // Reads in exactly the order serializeTo wrote. A null verificationScreenData, sid
                // or authMetaInfo fails its !! with a NullPointerException, while
                // libverifyScreenData and forcedPassword may stay null.
                override fun createFromSerializer(s: Serializer): VkValidatePhoneRouterInfo {
                    return VkValidatePhoneRouterInfo(
                        killPreviousAuth = s.readBoolean(),
                        verificationScreenData = s
                            .readParcelable<VerificationScreenData>(VerificationScreenData::class.java.classLoader)!!,
                        sid = s.readString()!!,
                        libverifyScreenData = s
                            .readParcelable<LibverifyScreenData>(LibverifyScreenData::class.java.classLoader),
                        authMetaInfo = s
                            .readParcelable<VkAuthMetaInfo>(VkAuthMetaInfo::class.java.classLoader)!!,
                        forcedPassword = s.readString()
                    )
                }

                override fun newArray(size: Int): Array<VkValidatePhoneRouterInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
