/*
 * Shows the existing profile without any password input. It binds the avatar, the name, a masked
 * phone number and a login button labelled with the name. No keyboard or text observers are
 * registered, so releaseObservers has nothing to undo.
 */
package com.vk.auth.existingprofile

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.vk.auth.common.R
import com.vk.auth.utils.VkAuthViewUtils
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.stat.sak.scheme.SchemeStatSak

internal open class ExistingProfileNoPasswordFragment : BaseExistingProfileFragment() {

    override val layoutId: Int = R.layout.existing_profile_no_password_fragment

    override val eventScreen: SchemeStatSak.EventScreen
        get() = SchemeStatSak.EventScreen.REGISTRATION_EXISTENT_ACCOUNT_NO_PASSWORD

    private lateinit var phoneNumberView: TextView

    override fun releaseObservers() {
        // do nothing
    }

    override fun bindData() {
        avatarController.loadUrl(data.profileInfo.avatarUrl, VkAuthViewUtils.createAvatarParams(requireContext()))
        nameView.text = data.profileInfo.name
        // The phone is passed through toMiddleDotMask before display, so the raw number is not
        // shown as is.
        phoneNumberView.text = VkPhoneFormatUtils.toMiddleDotMask(data.profileInfo.phone)
        loginButton.text = getString(R.string.existing_profile_no_password_login_as, data.profileInfo.name)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Found here because the base calls initViews before bindData, which writes to this view.
        phoneNumberView = view.findViewById(R.id.phone_number)
    }
}
