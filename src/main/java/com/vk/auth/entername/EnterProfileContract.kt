/*
 * Defines the contract between the profile-entry view and its presenter. The view turns field
 * edits into Observable streams and draws data, highlights and errors. The presenter handles
 * avatar picking, gender selection and submission. ProfileData holds the form values, and the
 * error enums link each validation failure to a string resource.
 */
package com.vk.auth.entername

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.vk.auth.base.AuthPresenter
import com.vk.auth.base.AuthView
import com.vk.auth.common.R
import com.vk.superapp.core.api.models.VkGender
import android.net.Uri
import io.reactivex.rxjava3.core.Observable

interface EnterProfileContract {

    interface View : AuthView {

        fun showProfileData(profileData: ProfileData)

        /**
         * The presenter can subscribe to these streams to react to field input.
         */
        fun firstNameChanges(): Observable<String>
        fun lastNameChanges(): Observable<String>
        fun birthdayChanges(): Observable<SimpleDate>

        fun setBirthday(date: SimpleDate)
        fun highlightFields(fields: Set<FieldTypes>)
        fun showError(errorType: ErrorType)

        fun setLocked(lock: Boolean)
    }

    interface Presenter : AuthPresenter<View> {

        fun pickAvatar(fragment: Fragment)

        fun selectGender(clickedGender: VkGender)

        fun submit()
    }

    data class ProfileData(
        val firstName: String,
        val lastName: String,
        val birthday: SimpleDate,
        val gender: VkGender,
        val avatarUri: Uri?
    ) {
        companion object {
            /**
             * Blank starting form; avatarUri is the only nullable field, so null means no avatar.
             */
            val EMPTY = ProfileData("", "", SimpleDate.empty(), VkGender.UNDEFINED, null)
        }
    }

    /**
     * Each constant passes its string resource to messageRes, which overrides the ErrorType
     * property, so showError accepts any of these enums.
     */
    enum class NameErrorType(@StringRes override val messageRes: Int) : ErrorType {
        NAME_TOO_SHORT(R.string.enter_name_too_short)
    }

    enum class BirthdayErrorType(@StringRes override val messageRes: Int) : ErrorType {
        INCORRECT_DATE(R.string.enter_birthday_incorrect_date),
        TOO_YOUNG(R.string.enter_birthday_too_young),
        TOO_OLD(R.string.enter_birthday_too_old)
    }
}
