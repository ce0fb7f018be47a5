/*
 * Drives a sign-up flow through the ordered data screens listed in the strategy info, recording
 * each answer in the shared SignUpDataHolder and choosing the next screen through SignUpRouter.
 * The entry callbacks (phone validated, verification succeeded, incomplete fields, profile or
 * password entered) update the holder first and then call proceedToNextScreen or
 * proceedThroughScreens. Those walk the screens with handleScreen until one is opened; when none
 * is, proceedForField routes by the first remaining sign-up field. With no field left,
 * startAuthRequest builds the sign-up and login chain and passes it to the VkAuthActionsDelegate.
 */
package com.vk.auth.main

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import com.vk.auth.AuthHelper
import com.vk.auth.api.models.AuthResult
import com.vk.auth.common.R
import com.vk.auth.entername.EnterProfileData
import com.vk.auth.entername.RequiredNameType
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.SignUpRouter.DataScreen
import com.vk.auth.screendata.EnterProfileScreenData
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.screendata.VkExistingProfileScreenData
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.core.extensions.getDrawableCompat
import com.vk.core.extensions.resolveColor
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.bottomsheet.contract.ModalDialogInterface
import com.vk.superapp.api.dto.auth.VkAuthConfirmResponse
import com.vk.superapp.api.dto.auth.VkAuthProfileInfo
import com.vk.superapp.api.dto.auth.VkAuthSignUpResult
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.bridges.apiBridge
import com.vk.superapp.core.api.models.SignUpField
import com.vk.superapp.core.api.models.SignUpIncompleteFieldsModel
import com.vk.superapp.ext.withSuperappBridge
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Open so subclasses can override the not-my-account sheet and the confirm-response handling;
 * every other step reads and writes the one SignUpDataHolder it is given.
 */
public open class SignUpStrategy(
    protected val context: Context,
    protected val signUpDataHolder: SignUpDataHolder,
    protected val signUpRouter: SignUpRouter,
    private val strategyInfo: VkSignUpStrategyInfo
) {

    /**
     * Screen order used by every walk below; indexOf on this list decides which screen comes next
     * and which fields are dropped on restart.
     */
    private val screens = strategyInfo.dataScreens

    private fun reportError(statSender: AuthStatSender?, it: Throwable) {
        statSender?.onSignUpError(it)
    }

    private fun startAuthRequest(signUpData: SignUpDataHolder, authActionsDelegate: VkAuthActionsDelegate) {
        // Throws if no session id has been stored yet, so a sid must arrive (onSidReceived,
        // onIncompleteFields or onVerificationSucceeded) before the request starts.
        val sessionId = signUpData.sessionId!!
        val phone = signUpData.phone
        val password = signUpData.password
        val avatarUri = signUpData.avatarUri
        var birthdayString = signUpData.birthday?.toString()
        // isAgreed is read here as birthdayRequired and later passed to createAuthObservable as
        // phoneRequired.
        val birthdayRequired = signUpData.isAgreed
        val phoneRequired = signUpData.isPhoneRequired
        // When isAgreed is false, any earlier metaInfo is replaced with one whose source is
        // REGISTRATION, and that value is then read into authMetaInfo.
        if (!birthdayRequired) {
            signUpData.metaInfo = VkAuthMetaInfo(
                authSourceValue = SilentAuthSource.REGISTRATION
            )
        }
        val authMetaInfo = signUpData.metaInfo
        val isSilentAuth = signUpData.isSilent

        val auth = AuthLibBridge
        val statSender = auth.statSender
        val signUpModel = auth.authModel

        // The phone is sent only when isAgreed is false; checkPhone is true only when isAgreed is
        // true and isPhoneRequired is false.
        var authObservable = apiBridge.auth.signUp(
            email = signUpData.email,
            nickname = signUpData.nickname,
            fullName = signUpData.displayName,
            gender = signUpData.gender,
            birthday = birthdayString,
            phone = phone.takeIf { !birthdayRequired },
            sid = sessionId,
            password = password,
            checkPhone = birthdayRequired && !phoneRequired,
            captcha = signUpModel.captcha,
            firstName = signUpData.firstName,
            silentToken = isSilentAuth
        )
            .v { onSignUpStarted(statSender, it) }
            .doOnError { reportError(statSender, it) }
            .I { createAuthObservable(phone, signUpData, birthdayRequired, sessionId, isSilentAuth, password, authMetaInfo, it) }
            .X(Schedulers.c())
            .v { applySignUpResultUri(avatarUri, signUpModel, it) }
            .X(AndroidSchedulers.mainThread())

        // The delegate receives the built chain together with the session id and a snapshot of the
        // holder.
        authActionsDelegate.handleSignUp(sessionId, signUpData.toSignUpData(), authObservable)
    }

    private fun onSignUpStarted(statSender: AuthStatSender?, vkAuthSignUpResult: VkAuthSignUpResult) {
        statSender?.onSignUpSuccess()
    }

    /**
     * Silent flows skip the dialog and take the same branch a negative answer would: continue past
     * the phone screen if the profile allows it, otherwise open the profile screen with the stored
     * token.
     */
    protected open fun showNotMyAccountSheet(
        vkAuthProfileInfo: VkAuthProfileInfo,
        phone: String,
        authDelegate: VkAuthActionsDelegate
    ) {
        if (signUpDataHolder.isSilent) {
            if (vkAuthProfileInfo.canProceedWithPhone()) {
                proceedToNextScreen(DataScreen.PHONE, authDelegate)
            } else {
                val token = signUpDataHolder.token.orEmpty()
                signUpRouter.openSignUpProfile(vkAuthProfileInfo, phone, token)
            }
            return
        }

        // mutate lets the tint apply to this drawable instance without changing the shared state
        // of other users of the same resource.
        val icon = context.getDrawableCompat(R.drawable.not_my_account_icon)?.apply {
            mutate()
            setTint(context.resolveColor(R.attr.icon_tint_color))
        }
        // One listener serves both buttons; onNotMyAccountChoice tells them apart by the button
        // id.
        val clickListener = ModalDialogInterface.OnClickListener { id ->
            onNotMyAccountChoice(vkAuthProfileInfo, phone, authDelegate, id)
        }
        ModalBottomSheet.Builder(context)
            .withSuperappBridge()
            .setIcon(icon)
            .setTitleRes(R.string.not_my_account_title)
            .setPositiveButtonRes(R.string.not_my_account_positive, clickListener)
            .setNegativeButtonRes(R.string.not_my_account_negative, clickListener)
            .showInActivity("NotMyAccount")
    }

    protected open fun handleConfirmResponse(
        verificationScreenData: VerificationScreenData,
        vkAuthConfirmResponse: VkAuthConfirmResponse,
        authDelegate: VkAuthActionsDelegate
    ) {
        val sessionId = vkAuthConfirmResponse.sid()
        val profile = vkAuthConfirmResponse.profile()

        // True when there is no profile or the response does not report the password as skipped;
        // the router decides from this and the sid whether to show the password screen.
        val canNotSkipPassword = profile == null || vkAuthConfirmResponse.isPasswordSkipped().not()
        val shown = signUpRouter.openAskPassword(canNotSkipPassword, sessionId)
        // Once the password screen is shown, no other branch runs for this response.
        if (shown) {
            return
        }
        val nextStep = vkAuthConfirmResponse.nextStep()
        // Silent flows with a next step hand the rest of the work to a fresh
        // PhoneConfirmedStrategy sharing this holder, router and strategy info.
        if (signUpDataHolder.isSilent && nextStep != null) {
            val info = PhoneConfirmedInfo(verificationScreenData, vkAuthConfirmResponse, authDelegate, nextStep)
            PhoneConfirmedStrategy(context, signUpDataHolder, signUpRouter, strategyInfo)
                .onPhoneConfirmed(info)
            return
        }

        // Without a profile, the user may be asked whether an account already exists: yes opens
        // restore, no continues past the phone screen, and cancel resets the flow through
        // finishSignUp.
        if (profile == null && strategyInfo.askIfProfileExists) {
            val statSender = AuthLibBridge.statSender
            val title: String = context.getString(R.string.sign_up_profile_exists_question)
            val positiveButton = context.getString(R.string.sign_up_profile_exists_yes)
            val negativeButton = context.getString(R.string.sign_up_profile_exists_no)
            ModalBottomSheet.Builder(context)
                .setTitle(title)
                .setPositiveButtonAction(positiveButton) {
                    statSender?.onProfileExistsAnswer(true, sessionId)
                    val alreadyHaveVkAccount = RestoreReason.AlreadyHaveVkAccount(verificationScreenData.phone, signUpDataHolder.sessionId)
                    signUpRouter.openRestoreReason(alreadyHaveVkAccount)
                }
                .setNegativeButtonAction(negativeButton) {
                    statSender?.onProfileExistsAnswer(false, sessionId)
                    proceedToNextScreen(DataScreen.PHONE, authDelegate)
                }
                .setCancelAction { finishSignUp() }
                .showInActivity("CheckForVKCExist")
        } else if (profile != null) {
            val canSkipPassword = vkAuthConfirmResponse.canSkipPassword()
            // Skipping needs both the screen data and the response to allow it; for example
            // canSkipPasswordLogin true with canSkipPassword false gives false, so login follows
            // only if the response says the password was already skipped.
            val skipPassword = verificationScreenData.canSkipPasswordLogin && canSkipPassword
            if (skipPassword || vkAuthConfirmResponse.isPasswordSkipped()) {
                // Logs in directly by sid using the verified phone and the stored meta info.
                authDelegate.handleAuth(
                    AuthHelper.loginWithState(
                        context,
                        VkAuthState.bySid(vkAuthConfirmResponse.sid(), verificationScreenData.phone, skipPassword),
                        signUpDataHolder.metaInfo
                    )
                )
            } else {
                signUpRouter.openExistingProfile(
                    VkExistingProfileScreenData(verificationScreenData.phone, profile, vkAuthConfirmResponse.isPasswordShown(), vkAuthConfirmResponse.sid(), canSkipPassword)
                )
            }
        } else {
            // Reached when no profile came back and askIfProfileExists is off.
            proceedToNextScreen(DataScreen.PHONE, authDelegate)
        }
    }

    /**
     * Button ids other than positive and negative, such as a dismissal, do nothing.
     */
    private fun onNotMyAccountChoice(
        profile: VkAuthProfileInfo,
        phone: String,
        authActionsDelegate: VkAuthActionsDelegate,
        id: Int
    ) = when (id) {
        DialogInterface.BUTTON_POSITIVE -> signUpRouter.openLogin(true)
        DialogInterface.BUTTON_NEGATIVE -> if (profile.canProceedWithPhone()) {
            proceedToNextScreen(DataScreen.PHONE, authActionsDelegate)
        } else {
            val token = signUpDataHolder.token.orEmpty()
            signUpRouter.openSignUpProfile(profile, phone, token)
        }
        else -> {
        }
    }

    fun checkProfileExists(
        vkAuthProfileInfo: VkAuthProfileInfo,
        phone: String,
        authDelegate: VkAuthActionsDelegate
    ) = showNotMyAccountSheet(vkAuthProfileInfo, phone, authDelegate)

    /**
     * Resets the holder and restarts the screen walk; the phone screen opens as a fallback when no
     * screen claims the empty state.
     */
    fun finishSignUp() {
        signUpDataHolder.reset()
        if (!proceedThroughScreens()) {
            signUpRouter.openEnterPhone()
        }
    }

    fun openNameScreen() {
        val fields = signUpDataHolder.signUpFields
        // isAgreed is passed as the fourth argument of the profile screen data.
        val phoneRequired = signUpDataHolder.isAgreed
        val nameRequired = RequiredNameType.fromFields(fields)
        val isGenderRequired = fields.contains(SignUpField.GENDER)
        val isBirthdayRequired = fields.contains(SignUpField.BIRTHDAY)
        val data = EnterProfileScreenData(nameRequired, isGenderRequired, isBirthdayRequired, phoneRequired)
        signUpRouter.openEnterProfile(data)
    }

    fun openPhoneScreen(
        sid: String?,
        preFillCountry: Country?,
        preFillPhoneWithoutCode: String?,
        forceSidSaving: Boolean
    ) {
        // The flag stored here later makes restartFromPhone pass the current session id back to
        // the phone screen.
        signUpDataHolder.isNameRequired = forceSidSaving
        signUpRouter.openEnterPhone(sid, preFillCountry, preFillPhoneWithoutCode)
    }

    private fun createAuthObservable(
        phone: String?,
        signUpData: SignUpDataHolder,
        phoneRequired: Boolean,
        sessionId: String,
        isSilentAuth: Boolean,
        password: String?,
        authMetaInfo: VkAuthMetaInfo,
        signUpResult: VkAuthSignUpResult
    ): ObservableSource<AuthResult> {
        val profileInfo = signUpResult.token()
        // Falls back to lastName when no phone was kept; the non-null assertions below throw if
        // both are null on those branches.
        val login = phone ?: signUpData.lastName
        // The first matching case wins: token sign-up when phoneRequired is set and the result
        // holds a token, sid login when silent with no password, otherwise login and password with
        // an empty password if none was entered.
        val authState = when {
            phoneRequired && profileInfo != null -> VkAuthState.bySignUpToken(sessionId, profileInfo)
            isSilentAuth && password == null -> VkAuthState.bySid(sessionId, login!!, true)
            else -> VkAuthState.byLogin(login!!, password.orEmpty(), sessionId)
        }
        return AuthHelper.loginWithState(context, authState, authMetaInfo)
    }

    fun restartFromPhone() {
        // Drop the fields of the phone screen and of every screen after it
        for (i in IntRange(screens.indexOf(DataScreen.PHONE).let { if (it < 0) screens.size else it }, screens.lastIndex)) {
            val screen = screens[i]
            signUpDataHolder.requiredFields.removeAll(screen.fields)
        }
        // Clearing isAgreed makes handleScreen stop skipping the phone screen because of it.
        signUpDataHolder.isAgreed = false
        val sessionId = signUpDataHolder.sessionId.takeIf { signUpDataHolder.isNameRequired }
        signUpRouter.openEnterPhone(sessionId)
    }

    fun onSidReceived(sid: String, authMetaInfo: VkAuthMetaInfo) {
        // Stored before routing so later steps, such as startAuthRequest, can read the sid from
        // the holder.
        signUpDataHolder.sessionId = sid
        signUpRouter.openEnterPhone(sid = sid, authMetaInfo = authMetaInfo)
    }

    private fun applySignUpResultUri(
        avatarUri: Uri?,
        signUpModel: AuthModel,
        authResult: AuthResult
    ) {
        // Only applied when the user picked an avatar; otherwise the result passes through
        // unchanged.
        avatarUri?.let { signUpModel.applyAvatar(authResult, it) }
    }

    fun onProfileEntered(enterProfileData: EnterProfileData, authDelegate: VkAuthActionsDelegate) {
        signUpDataHolder.fillFromProfile(enterProfileData)
        proceedToNextScreen(DataScreen.NAME, authDelegate)
    }

    fun onPasswordEntered(password: String, authDelegate: VkAuthActionsDelegate) {
        signUpDataHolder.enterPassword(password)
        proceedToNextScreen(DataScreen.PASSWORD, authDelegate)
    }

    fun onPhoneValidated(
        country: Country?,
        phone: String,
        vkAuthValidatePhoneResult: VkAuthValidatePhoneResult
    ) {
        signUpDataHolder.setCountry(country)
        signUpDataHolder.phone = phone
        val isSilent = signUpDataHolder.isSilent
        // create may return null; the manual verification screen below is the fallback.
        val screenData = LibverifyScreenData.create(context, phone, vkAuthValidatePhoneResult, isSilentAuth = isSilent)
        if (screenData != null) {
            signUpRouter.openLibverify(screenData)
        } else {
            val maskedPhone = VkPhoneFormatUtils.format(context, phone)
            signUpRouter.openVerificationRetry(
                VerificationScreenData.Phone(
                    commonPhone = phone,
                    maskedPhone = maskedPhone,
                    authPhone = vkAuthValidatePhoneResult.authPhone(),
                    canSkipPassword = vkAuthValidatePhoneResult.canSkipPassword(),
                    validatePhoneResult = vkAuthValidatePhoneResult,
                    isSilentAuth = isSilent
                )
            )
        }
    }

    fun onVerificationSucceeded(
        verificationScreenData: VerificationScreenData,
        vkAuthConfirmResponse: VkAuthConfirmResponse,
        authDelegate: VkAuthActionsDelegate
    ) {
        // Drop the fields of the phone screen and of every screen after it
        for (i in IntRange(screens.indexOf(DataScreen.PHONE).let { if (it < 0) screens.size else it }, screens.lastIndex)) {
            val screen = screens[i]
            signUpDataHolder.requiredFields.removeAll(screen.fields)
        }
        signUpDataHolder.isAgreed = false
        // Any verification data that is not the Phone variant leaves the holder phone null.
        signUpDataHolder.phone = (verificationScreenData as? VerificationScreenData.Phone)?.phone
        signUpDataHolder.sessionId = vkAuthConfirmResponse.sid()
        signUpDataHolder.signUpFields = vkAuthConfirmResponse.signUpFields()
        signUpDataHolder.token = vkAuthConfirmResponse.restrictedSubject()
        signUpDataHolder.retryCount = vkAuthConfirmResponse.signUpParams().retryCount()
        // These holder values must be set before handleConfirmResponse, which reads isSilent and
        // token from the holder.
        signUpDataHolder.isSilent = verificationScreenData.isSilentAuth
        handleConfirmResponse(verificationScreenData, vkAuthConfirmResponse, authDelegate)
    }

    fun onIncompleteFields(
        signUpFields: List<SignUpField>,
        sid: String,
        signUpIncompleteFieldsModel: SignUpIncompleteFieldsModel?,
        authDelegate: VkAuthActionsDelegate,
        isForceSignUp: Boolean
    ) {
        signUpDataHolder.signUpFields = signUpFields
        signUpDataHolder.sessionId = sid
        // Setting isAgreed makes handleScreen treat the phone screen as done.
        signUpDataHolder.isAgreed = true
        signUpDataHolder.incompleteFields = signUpIncompleteFieldsModel
        signUpDataHolder.isPhoneRequired = isForceSignUp

        // When no screen opens, the first remaining field decides the next step, and an empty list
        // starts the auth request.
        if (proceedThroughScreens().not()) {
            val fieldOrNull = signUpDataHolder.getAllSignUpFields().getOrNull(0)
            proceedForField(fieldOrNull, authDelegate)
        }
    }

    protected fun proceedThroughScreens(): Boolean {
        // any stops at the first screen that opens something, so only one screen is shown per
        // call; it returns false when none needed input.
        return screens.any(::handleScreen)
    }

    protected fun proceedToNextScreen(from: DataScreen, authDelegate: VkAuthActionsDelegate) {
        val nextIndex = screens.indexOf(from)
        // From an unknown or the last screen, the walk ends and routing goes by the first
        // remaining field.
        if (nextIndex == -1 || nextIndex == screens.lastIndex) {
            val fieldOrNull = signUpDataHolder.getAllSignUpFields().getOrNull(0)
            proceedForField(fieldOrNull, authDelegate)
            return
        }
        val nextScreen = screens[nextIndex + 1]
        // Screens with nothing to ask recurse forward; for screens [PHONE, NAME, PASSWORD] with no
        // name fields, a call from PHONE skips NAME, tries PASSWORD, and from there goes to
        // proceedForField.
        if (handleScreen(nextScreen).not()) {
            proceedToNextScreen(nextScreen, authDelegate)
        }
    }

    protected fun proceedForField(nextField: SignUpField?, authDelegate: VkAuthActionsDelegate) {
        // A null field or one that belongs to neither the NAME nor the PASSWORD screen starts the
        // auth request directly.
        when {
            nextField == null -> startAuthRequest(signUpDataHolder, authDelegate)
            DataScreen.NAME.fields.contains(nextField) -> openNameScreen()
            DataScreen.PASSWORD.fields.contains(nextField) -> {
                val phoneRequired = signUpDataHolder.isAgreed
                signUpRouter.openAdditionalSignUp(phoneRequired)
            }
            else -> startAuthRequest(signUpDataHolder, authDelegate)
        }
    }

    /**
     * Returns true only when it opened a screen, which is what stops proceedThroughScreens and
     * proceedToNextScreen.
     */
    protected fun handleScreen(screen: DataScreen): Boolean {
        val fields = signUpDataHolder.getAllSignUpFields()
        when (screen) {
            DataScreen.PHONE -> {
                // The phone screen is skipped once isAgreed is set or a phone is already stored.
                if (signUpDataHolder.isAgreed || signUpDataHolder.phone != null) return false

                signUpRouter.openEnterPhone()
                return true
            }
            DataScreen.PASSWORD -> {
                if (fields.hasFieldsForScreen(DataScreen.PASSWORD).not()) return false

                signUpRouter.openAdditionalSignUp(signUpDataHolder.isAgreed)
                return true
            }
            DataScreen.NAME -> {
                if (fields.hasFieldsForScreen(DataScreen.NAME).not()) return false

                openNameScreen()
                return true
            }
        }
    }

    companion object {
        /**
         * False for an empty list; true as soon as one field belongs to the given screen.
         */
        private fun List<SignUpField>.hasFieldsForScreen(screen: DataScreen) = any {
            screen.fields.contains(it)
        }
    }

}
