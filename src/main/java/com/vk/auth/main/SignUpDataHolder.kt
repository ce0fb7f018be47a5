/*
 * Holds the mutable state of one sign-up flow, including phone, country, profile values, password,
 * session and tokens, and lets it survive Android recreation through Parcelable. The profile and
 * password steps store their input through fillFromProfile and enterPassword. These methods also
 * append to requiredFields, so getAllSignUpFields returns signUpFields followed by the added
 * fields. writeToParcel and CREATOR handle the same fields in the same order, so a field added to
 * one must be added to the other at the same position.
 */
package com.vk.auth.main

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.vk.auth.entername.EnterProfileData
import com.vk.auth.entername.SimpleDate
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.superapp.core.api.models.SignUpField
import com.vk.superapp.core.api.models.SignUpIncompleteFieldsModel
import com.vk.superapp.core.api.models.VkGender
import java.io.Serializable
import java.util.Locale

class SignUpDataHolder() : Parcelable {

    var country: Country? = null
    var phone: String? = null

    var firstName: String? = null
    var lastName: String? = null

    var isSilent: Boolean = false

    /**
     * The profile values below have private setters, so outside this class they change only
     * through fillFromProfile, enterPassword, reset or unparcelling.
     */
    var avatarUri: Uri? = null
        private set

    var email: String? = null
        private set
    var nickname: String? = null
        private set
    var displayName: String? = null
        private set
    var gender: VkGender = VkGender.UNDEFINED
        private set

    var birthday: SimpleDate? = null
        private set

    var password: String? = null
        private set

    var sessionId: String? = null
    /**
     * This is the base field list. reset rebuilds it from SignUpField.defaultFields(), without
     * PASSWORD when isSilent is set.
     */
    var signUpFields: List<SignUpField> = SignUpField.defaultFields()
    /**
     * The list only ever grows by appending and is never deduplicated, so repeated fillFromProfile
     * or enterPassword calls add the same fields again. Only reset clears it.
     */
    val requiredFields = ArrayList<SignUpField>()
    var incompleteFields: SignUpIncompleteFieldsModel? = null

    var token: String? = null
    var retryCount = 8
    var authToken: String? = null

    var isAdditionalSignUp = false
    var isPhoneRequired: Boolean = false
    var isNameRequired: Boolean = false

    /**
     * Setting the initial meta info also overwrites metaInfo, so metaInfo starts as a copy that
     * later code may replace on its own.
     */
    var initialMetaInfo: VkAuthMetaInfo = VkAuthMetaInfo.EMPTY
        set(value) {
            field = value
            metaInfo = value
        }
    var metaInfo: VkAuthMetaInfo = VkAuthMetaInfo.EMPTY

    var isAgreed: Boolean = false

    /**
     * Leaves isSilent, retryCount, isAdditionalSignUp, isPhoneRequired, isNameRequired,
     * displayName and both meta infos untouched, so they carry over into the next attempt.
     */
    fun reset() {
        country = null
        phone = null

        firstName = null
        lastName = null
        avatarUri = null
        email = null
        nickname = null
        gender = VkGender.UNDEFINED
        birthday = null
        password = null
        sessionId = null
        // isSilent must already be set before reset for PASSWORD to be dropped. Toggling it later
        // does not change signUpFields.
        signUpFields =
            if (isSilent) {
                SignUpField.defaultFields().toMutableList().apply { remove(SignUpField.PASSWORD) }
            } else {
                SignUpField.defaultFields()
            }
        requiredFields.clear()
        isAgreed = false
        incompleteFields = null
        token = null
        authToken = null
    }

    /**
     * Returns a new list with signUpFields followed by requiredFields, duplicates kept. For
     * example, after fillFromProfile and then enterPassword, the five profile fields and PASSWORD
     * follow the base list.
     */
    fun getAllSignUpFields() = signUpFields + requiredFields

    fun fillFromProfile(enterProfileData: EnterProfileData) {
        // The names are overwritten only when the profile supplies them, so earlier values survive
        // a null.
        enterProfileData.fullName?.let { displayName = it }
        enterProfileData.firstName?.let { firstName = it }
        enterProfileData.lastName?.let { lastName = it }

        // Gender, avatar and birthday are copied even when null or UNDEFINED, replacing whatever
        // was stored before.
        gender = enterProfileData.gender
        avatarUri = enterProfileData.avatarUri
        birthday = enterProfileData.birthday

        requiredFields.add(SignUpField.NAME)
        requiredFields.add(SignUpField.FIRST_LAST_NAME)
        requiredFields.add(SignUpField.GENDER)
        requiredFields.add(SignUpField.AVATAR)
        requiredFields.add(SignUpField.BIRTHDAY)
    }

    fun enterPassword(password: String) {
        this.password = password
        requiredFields.add(SignUpField.PASSWORD)
    }

    override fun describeContents(): Int = 0

    /**
     * Copies only the four values SignUpData carries. Everything else in the holder stays behind.
     */
    fun toSignUpData(): SignUpData {
        return SignUpData(
            phone = phone,
            gender = gender,
            birthday = birthday,
            avatarUri = avatarUri
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(country, 0)
        dest.writeString(phone)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeInt(if (isSilent) 1 else 0)
        dest.writeParcelable(avatarUri, 0)
        dest.writeString(email)
        dest.writeString(nickname)
        dest.writeString(displayName)
        dest.writeString(gender.name)
        dest.writeParcelable(birthday, 0)
        dest.writeString(password)
        dest.writeString(sessionId)
        // Each list is written as its size followed by one serialized element per entry, which is
        // the layout readSerializableList expects.
        writeSerializableList(dest, signUpFields)
        writeSerializableList(dest, requiredFields)
        dest.writeInt(if (isAgreed) 1 else 0)
        dest.writeParcelable(incompleteFields, 0)
        dest.writeString(token)
        dest.writeParcelable(initialMetaInfo, 0)
        dest.writeParcelable(metaInfo, 0)
        dest.writeInt(if (isAdditionalSignUp) 1 else 0)
        dest.writeInt(retryCount)
        dest.writeString(this.authToken)
    }

    companion object {
        private fun <T : Serializable> writeSerializableList(parcel: Parcel, list: List<T>) {
            parcel.writeInt(list.size)
            list.forEach { parcel.writeSerializable(it) }
        }

        /**
         * Reads the size written first, then that many elements. The cast to T is unchecked, so
         * elements are not type-checked here.
         */
        private fun <T : Serializable> readSerializableList(parcel: Parcel): List<T> {
            val size = parcel.readInt()
            val list = ArrayList<T>(size)
            repeat(size) { list.add(parcel.readSerializable() as T) }
            return list
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<SignUpDataHolder> {
            override fun createFromParcel(parcel: Parcel): SignUpDataHolder {
                val signUpDataHolder = SignUpDataHolder()
                signUpDataHolder.country = parcel.readParcelable(Country::class.java.classLoader)
                signUpDataHolder.phone = parcel.readString()
                signUpDataHolder.firstName = parcel.readString()
                signUpDataHolder.lastName = parcel.readString()
                signUpDataHolder.isSilent = parcel.readInt() == 1
                signUpDataHolder.avatarUri = parcel.readParcelable(Uri::class.java.classLoader)
                signUpDataHolder.email = parcel.readString()
                signUpDataHolder.nickname = parcel.readString()
                signUpDataHolder.displayName = parcel.readString()
                // Unknown or missing gender names fall back to UNDEFINED
                val genderName = parcel.readString()
                var gender = VkGender.UNDEFINED
                if (genderName != null) {
                    val parsedGender = try {
                        enumValueOf<VkGender>(genderName.uppercase(Locale.US))
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                    if (parsedGender != null) {
                        gender = parsedGender
                    }
                }
                signUpDataHolder.gender = gender
                signUpDataHolder.birthday = parcel.readParcelable(SimpleDate::class.java.classLoader)
                signUpDataHolder.password = parcel.readString()
                signUpDataHolder.sessionId = parcel.readString()
                signUpDataHolder.signUpFields = readSerializableList(parcel)
                // requiredFields is a val, so the restored entries are added to the new holder's
                // empty list instead of replacing it.
                signUpDataHolder.requiredFields.addAll(readSerializableList(parcel))
                signUpDataHolder.isAgreed = parcel.readInt() == 1
                signUpDataHolder.incompleteFields =
                    parcel.readParcelable(SignUpIncompleteFieldsModel::class.java.classLoader)
                signUpDataHolder.token = parcel.readString()
                // Order matters here. Assigning initialMetaInfo also sets metaInfo, and the next
                // read then overwrites metaInfo with its own parceled value. A null entry falls
                // back to EMPTY.
                signUpDataHolder.initialMetaInfo =
                    parcel.readParcelable(VkAuthMetaInfo::class.java.classLoader) ?: VkAuthMetaInfo.EMPTY
                signUpDataHolder.metaInfo =
                    parcel.readParcelable(VkAuthMetaInfo::class.java.classLoader) ?: VkAuthMetaInfo.EMPTY
                signUpDataHolder.isAdditionalSignUp = parcel.readInt() == 1
                signUpDataHolder.retryCount = parcel.readInt()
                signUpDataHolder.authToken = parcel.readString()
                return signUpDataHolder
            }

            override fun newArray(size: Int): Array<SignUpDataHolder?> = arrayOfNulls(size)
        }
    }
}
