/*
 * Carries the data for an additional sign-up step through a Serializer stream: the sign-up field
 * list, sid, an optional incomplete-fields model, auth meta info and a force flag. serializeTo
 * writes the five values in a fixed order, and CREATOR reads them back in that same order, so the
 * two must change together.
 */
package com.vk.auth.signup

import com.vk.auth.main.VkAuthMetaInfo
import com.vk.core.serialize.Serializer
import com.vk.superapp.core.api.models.SignUpField
import com.vk.superapp.core.api.models.SignUpIncompleteFieldsModel

data class VkAdditionalSignUpData(
    val signUpFields: List<SignUpField>,
    val sid: String,
    val signUpIncompleteFieldsModel: SignUpIncompleteFieldsModel?,
    val authMetaInfo: VkAuthMetaInfo,
    val isForceSignUp: Boolean
) : Serializer.StreamParcelableAdapter() {

    override fun serializeTo(s: Serializer) {
        s.writeList(signUpFields)
        s.writeString(sid)
        s.writeParcelable(signUpIncompleteFieldsModel)
        s.writeParcelable(authMetaInfo)
        s.writeBoolean(isForceSignUp)
    }

    companion object {

        @JvmField
        val CREATOR: Serializer.Creator<VkAdditionalSignUpData> = object : Serializer.Creator<VkAdditionalSignUpData> {

            override fun createFromSerializer(s: Serializer): VkAdditionalSignUpData {
                // A null sid is read back as an empty string. A missing authMetaInfo throws
                // because of the !! assertion. The incomplete-fields model stays nullable.
                return VkAdditionalSignUpData(
                    signUpFields = s.readList(),
                    sid = s.readString().orEmpty(),
                    signUpIncompleteFieldsModel = s.readParcelable(SignUpIncompleteFieldsModel::class.java.classLoader),
                    authMetaInfo = s.readParcelable(VkAuthMetaInfo::class.java.classLoader)!!,
                    isForceSignUp = s.readBoolean()
                )
            }

            override fun newArray(size: Int): Array<VkAdditionalSignUpData?> = arrayOfNulls(size)
        }
    }
}
