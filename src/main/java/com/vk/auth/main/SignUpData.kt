/*
 * Carries the phone, gender, birthday and avatar gathered during sign-up in a form the Serializer
 * stream can write and rebuild. serializeTo writes the four values in a fixed order, and
 * CREATOR.createFromSerializer reads them back in that same order. A change to one side must
 * therefore be mirrored in the other.
 */
package com.vk.auth.main

import android.net.Uri
import com.vk.auth.entername.SimpleDate
import com.vk.core.serialize.Serializer
import com.vk.superapp.core.api.models.VkGender
import java.io.IOException
import java.util.Locale

data class SignUpData(
    val phone: String?,
    private val gender: VkGender,
    private val birthday: SimpleDate?,
    private val avatarUri: Uri?
) : Serializer.StreamParcelableAdapter() {

    @Throws(IOException::class)
    override fun serializeTo(s: Serializer) {
        s.writeString(phone)
        s.writeString(gender.value)
        s.writeParcelable(birthday)
        s.writeParcelable(avatarUri)
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<SignUpData> {

            override fun createFromSerializer(s: Serializer): SignUpData {
                val phone = s.readString()
                // Unknown or missing gender names fall back to UNDEFINED
                val genderName = s.readString()
                var gender = VkGender.UNDEFINED
                if (genderName != null) {
                    val parsedGender = try {
                        // Upper-casing with Locale.US makes the match independent of the device
                        // locale, so a stored lowercase name still maps to its constant.
                        enumValueOf<VkGender>(genderName.uppercase(Locale.US))
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                    if (parsedGender != null) {
                        gender = parsedGender
                    }
                }
                // The nullable casts let an absent birthday or avatar come back as null instead of
                // failing.
                val birthday = s.readParcelable(SimpleDate::class.java.classLoader) as SimpleDate?
                val avatarUri = s.readParcelable(Uri::class.java.classLoader) as Uri?
                return SignUpData(
                    phone = phone,
                    gender = gender,
                    birthday = birthday,
                    avatarUri = avatarUri
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<SignUpData>(size)
        }
    }
}
