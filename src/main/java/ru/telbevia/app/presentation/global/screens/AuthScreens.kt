/*
 * Builds Cicerone FragmentScreen values for sign-in, code confirmation, new password, deactivation
 * code and phone confirmation. Each function returns a screen whose lambda creates the fragment
 * only when the screen is opened, passing the caller's arguments straight to the fragment factory.
 * The object holds no state, so the functions can be called in any order.
 */
package ru.telbevia.app.presentation.global.screens

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.telbevia.app.presentation.ui.profile.auth.AuthContainerFragment
import ru.telbevia.app.presentation.ui.profile.auth.ConfirmPhoneFragment
import ru.telbevia.app.presentation.ui.profile.auth.confirmsmscode.ConfirmAuthCodeFragment
import ru.telbevia.app.presentation.ui.profile.auth.setnewpassword.SetNewPasswordFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.deactivate.ConfirmDeactivateCodeFragment
import ru.telbevia.domain.models.analytic.SelectorMethods

object AuthScreens {

    /**
     * Defaults to the AUTH selector and no deeplink parameter, so plain sign-in needs no
     * arguments.
     */
    fun authScreen(
        whereFrom: SelectorMethods = SelectorMethods.AUTH,
        deeplinkParam: String? = null,
    ) = FragmentScreen {
        AuthContainerFragment.newInstance(
            whereFrom = whereFrom,
            deeplinkParam = deeplinkParam,
        )
    }

    /**
     * Signs in by the code sent to the phone or, when no phone is given, to the email.
     */
    fun smsConfirmScreen(
        phone: String? = null,
        email: String? = null,
        whereFrom: SelectorMethods? = null,
        deeplinkParam: String? = null,
    ) = FragmentScreen {
        // Arguments go by position as phone, email, whereFrom, deeplinkParam, so this order must
        // match newInstance.
        ConfirmAuthCodeFragment.newInstance(phone, email, whereFrom, deeplinkParam)
    }

    /**
     * The callback is passed to the fragment unchanged and is not called here.
     */
    fun setNewPasswordScreen(fromSetPassword: () -> Unit) = FragmentScreen {
        SetNewPasswordFragment.newInstance(fromSetPassword)
    }

    fun deactivateCodeScreen() = FragmentScreen {
        ConfirmDeactivateCodeFragment.newInstance()
    }

    /**
     * Asks a signed-in customer whose phone is not confirmed to confirm one.
     */
    fun confirmPhone() = FragmentScreen {
        ConfirmPhoneFragment()
    }
}
