/*
 * Dagger subcomponent shared by the sign-in, sign-up, phone linking, code confirmation, new
 * password and account deactivation fragments. One builder configures all of them: a router plus
 * four nullable inputs (param, whereFrom, phone and email), so a screen that has no such value is
 * built with null.
 */
package ru.telbevia.app.di.profile.auth

import com.github.terrakok.cicerone.Router
import dagger.Subcomponent
import ru.telbevia.app.presentation.ui.profile.auth.AuthContainerFragment
import ru.telbevia.app.presentation.ui.profile.auth.ConfirmPhoneFragment
import ru.telbevia.app.presentation.ui.profile.auth.signin.SignInByPhoneFragment
import ru.telbevia.app.presentation.ui.profile.auth.signin.SignInByEmailFragment
import ru.telbevia.app.presentation.ui.profile.auth.signin.SignInByEmailAndCodeFragment
import ru.telbevia.app.presentation.ui.profile.auth.linkphone.LinkPhoneFragment
import ru.telbevia.app.presentation.ui.profile.auth.signup.SignUpFragment
import ru.telbevia.app.presentation.ui.profile.auth.confirmsmscode.ConfirmAuthCodeFragment
import ru.telbevia.app.presentation.ui.profile.auth.setnewpassword.SetNewPasswordFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.deactivate.ConfirmDeactivateCodeFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.deactivate.DeactivateConfirmationDialogFragment
import ru.telbevia.domain.models.analytic.SelectorMethods

@Subcomponent(modules = [AuthModule::class])
interface AuthComponent {

    /**
     * Member injection fills the fields of the parameter's declared type and its supertypes, so
     * each fragment must be passed as its own class for its fields to be set.
     */
    fun inject(deactivateConfirmationDialogFragment: DeactivateConfirmationDialogFragment)

    fun inject(authContainerFragment: AuthContainerFragment)

    fun inject(setNewPasswordFragment: SetNewPasswordFragment)

    fun inject(confirmDeactivateCodeFragment: ConfirmDeactivateCodeFragment)

    fun inject(confirmAuthCodeFragment: ConfirmAuthCodeFragment)

    fun inject(confirmPhoneFragment: ConfirmPhoneFragment)

    fun inject(signUpFragment: SignUpFragment)

    fun inject(linkPhoneFragment: LinkPhoneFragment)

    fun inject(signInByEmailAndCodeFragment: SignInByEmailAndCodeFragment)

    fun inject(signInByPhoneFragment: SignInByPhoneFragment)

    fun inject(signInByEmailFragment: SignInByEmailFragment)


    @Subcomponent.Builder
    interface Builder {
        fun build(): AuthComponent

        fun setRouter(router: Router): Builder

        fun setParam(param: String?): Builder

        // whereFrom is typed as the analytics SelectorMethods model and may be null.
        fun setWhereFrom(whereFrom: SelectorMethods?): Builder

        fun setPhone(phone: String?): Builder

        fun setEmail(email: String?): Builder
    }

}
