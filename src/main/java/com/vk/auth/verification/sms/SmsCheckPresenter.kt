/*
 * Checks an SMS code and can read it from the incoming message through the Play services SMS User
 * Consent API. On construction the presenter registers a receiver for the SMS_RETRIEVED broadcast.
 * When the retriever reports success, the receiver launches the consent intent through
 * activityStarter with request code 2. onActivityResult takes the message text for that code and
 * hands it to useCodeFromSms. useCode either logs in with the code (Auth flow) or confirms the
 * phone against the current sid. resendCode asks for a new code, replaces sid, moves the code
 * state forward and restarts consent listening whenever the new state is SmsWait. The receiver
 * stays registered until onDestroy.
 */
package com.vk.auth.verification.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.utils.ValidatePhoneUtils
import com.vk.auth.utils.VkAuthErrorsUtils
import com.vk.auth.utils.isIgnorableError
import com.vk.auth.utils.isSmsFallbackError
import com.vk.auth.verification.base.BaseCheckPresenter
import com.vk.auth.verification.base.CheckPresenterInfo
import com.vk.auth.verification.base.CodeState
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.core.Observable

/**
 * sid is a var because each successful resend replaces it, so a later useCode always confirms
 * against the latest validation.
 */
class SmsCheckPresenter(
    initialCodeState: CodeState?,
    savedState: Bundle?,
    private var sid: String,
    info: CheckPresenterInfo,
    private val activityStarter: (Intent, Int) -> Unit
) : BaseCheckPresenter<SmsCheckContract.SmsCheckView>(initialCodeState, savedState, info),
    SmsCheckContract.SmsCheckPresenter {

    init {
        // The login of the current flow is read but not used further
        val login = when (info) {
            is CheckPresenterInfo.Auth -> info.authState.credentials?.login
            is CheckPresenterInfo.SignUp -> info.verificationScreenData.login
            is CheckPresenterInfo.PasswordLessAuth -> info.verificationScreenData.login
            is CheckPresenterInfo.Validation -> info.phone
        }
    }

    // Launches the SMS user consent screen once the retriever reports a message
    private val receiver = object : BroadcastReceiver() {
        // Every missing piece returns silently: no extras, a status that is absent or not a
        // Status, or a missing consent intent. A non-success status, such as a timeout, is also
        // ignored.
        override fun onReceive(context: Context, intent: Intent) {
            if (SMS_RETRIEVED_FILTER.matchAction(intent.action)) {
                val extras = intent.extras ?: return
                val status = extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS") as? Status ?: return
                if (status.statusCode == CommonStatusCodes.SUCCESS) {
                    val consentIntent = extras.getParcelable<Intent>("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT") ?: return
                    // A failure to start the consent screen is only logged, and the code state is
                    // left as it was.
                    try {
                        // 2 is the request code of the SMS consent screen, see onActivityResult
                        activityStarter(consentIntent, 2)
                    } catch (e: Throwable) {
                        VKCLogger.d(e)
                    }
                }
            }
        }
    }

    /**
     * Property initializers and init blocks run in source order, so receiver is already set when
     * the init below registers it; moving that init above receiver would register null.
     */
    private val smsRetrieverClient: SmsRetrieverClient = SmsRetriever.getClient(context)

    init {
        // Only broadcasts from holders of this permission are delivered. onDestroy releases this
        // registration.
        context.registerReceiver(receiver, SMS_RETRIEVED_FILTER, "com.google.android.gms.auth.api.phone.permission.SEND", null)
    }

    /**
     * The Auth flow turns the code into a new auth state and logs in. Every other flow confirms
     * the phone with the current sid.
     */
    override fun useCode(code: String) {
        super.useCode(code)
        VKCLogger.log("useCode, info=$info")
        if (info is CheckPresenterInfo.Auth) {
            startAuth((info as CheckPresenterInfo.Auth).authState.withCode(code), BaseCheckPresenter.VerificationAuthObserver())
        } else {
            // For SignUp and PasswordLessAuth, phone is set only when the screen data is the Phone
            // variant, otherwise it is null. The Validation phone may itself be null. The else
            // branch covers Auth, which does not reach here.
            val phone = when (info) {
                is CheckPresenterInfo.SignUp -> ((info as CheckPresenterInfo.SignUp).verificationScreenData as? VerificationScreenData.Phone)?.phone
                is CheckPresenterInfo.PasswordLessAuth -> ((info as CheckPresenterInfo.PasswordLessAuth).verificationScreenData as? VerificationScreenData.Phone)?.phone
                is CheckPresenterInfo.Validation -> (info as CheckPresenterInfo.Validation).phone
                else -> null
            }
            // A null shouldConfirm counts as false.
            val args = BaseCheckPresenter.ConfirmPhoneArgs(phone, sid, code, null, null, shouldConfirm ?: false)
            confirmPhone(args)
        }
    }

    override fun attachView(view: SmsCheckContract.SmsCheckView) {
        super.attachView(view)
        // Consent listening starts on attach only when the screen is already waiting for an SMS; a
        // null sender accepts a message from any number.
        if (codeState is CodeState.SmsWait) {
            smsRetrieverClient.startSmsUserConsent(null)
        }
        val isCallResetWait = codeState is CodeState.CallResetWait
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Request code 2 matches the one used by the receiver, and -1 is Activity.RESULT_OK. On
        // any other result nothing is used, but true is still returned, so the result counts as
        // handled.
        return if (requestCode == 2) {
            if (resultCode == -1) {
                val sms = data?.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                checkStatSender.onSmsConsentCodeReceived()
                useCodeFromSms(sms)
            }
            true
        } else {
            // Request codes other than 2 go to the base presenter.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        context.unregisterReceiver(receiver)
    }

    /**
     * attempt is read before the request so a failure can restore NotReceive with the same count;
     * a state other than NotReceive gives 0. nextState is computed up front because it decides the
     * voice-call flag and is the fallback for resolveCodeState: if it is VoiceCallWait, the code
     * is requested by call.
     */
    override fun resendCode(isConfirmAnotherWay: Boolean) {
        super.resendCode(isConfirmAnotherWay)
        val state = codeState
        val attempt = (state as? CodeState.NotReceive)?.attempt ?: 0
        val nextState = state.nextState()
        val isVoiceCall = nextState is CodeState.VoiceCallWait
        // Only SignUp with Phone screen data and Validation send a phone; Auth and
        // PasswordLessAuth send null.
        val phone = when (info) {
            is CheckPresenterInfo.SignUp -> ((info as CheckPresenterInfo.SignUp).verificationScreenData as? VerificationScreenData.Phone)?.phone
            is CheckPresenterInfo.Validation -> (info as CheckPresenterInfo.Validation).phone
            else -> null
        }
        val observable = authModel.validatePhone(sid, phone, isVoiceCall, false)
            .doOnNext { result ->
                sid = result.sid
                statSender.onPhoneValidated()
            }
            .doOnError { e ->
                checkStatSender.onCodeRequestFailed()
                if (e is VKApiExecutionException && e.isSmsFallbackError()) {
                    checkStatSender.onSmsFallback()
                }
                statSender.onPhoneValidationError(e)
            }
            .map { result -> ValidatePhoneUtils.resolveCodeState(result, nextState) }
            .onErrorResumeNext { e ->
                // Falls back to waiting for an SMS when waiting for the app is not possible
                if (e is VKApiExecutionException && e.isSmsFallbackError() && state.prevState() is CodeState.AppWait) {
                    // The fallback SmsWait is stamped with the current time and the default delay.
                    Observable.just<CodeState>(CodeState.SmsWait(System.currentTimeMillis(), CodeState.defaultDelay()))
                } else {
                    Observable.error(e)
                }
            }
        val disposable = observable.applyProgress()
            .subscribe(
                { newState ->
                    if (newState is CodeState.SmsWait) {
                        // Consent listening is restarted for each new SMS wait. The new code
                        // length is copied into the SignUp or Auth info; Validation and
                        // PasswordLessAuth info keep theirs.
                        smsRetrieverClient.startSmsUserConsent(null)
                        val codeLength = newState.codeLength
                        when (info) {
                            is CheckPresenterInfo.SignUp -> (info as CheckPresenterInfo.SignUp).verificationScreenData.codeLength = codeLength
                            is CheckPresenterInfo.Auth -> (info as CheckPresenterInfo.Auth).codeLength = codeLength
                            else -> {}
                        }
                    }
                    // A CallResetWait also carries a code length, which is stored the same way
                    // without starting SMS consent.
                    if (newState is CodeState.CallResetWait) {
                        val codeLength = newState.codeLength
                        when (info) {
                            is CheckPresenterInfo.SignUp -> (info as CheckPresenterInfo.SignUp).verificationScreenData.codeLength = codeLength
                            is CheckPresenterInfo.Auth -> (info as CheckPresenterInfo.Auth).codeLength = codeLength
                            else -> {}
                        }
                    }
                    // The state is stored first, so onCodeSent and the view refresh both see the
                    // new state.
                    updateCodeState(newState)
                    onCodeSent()
                    updateCodeStateView()
                },
                { e ->
                    view?.showError(VkAuthErrorsUtils.getError(context, e))
                    // Every error is shown. Ignorable errors keep the current state, while others
                    // drop back to NotReceive with the attempt read before the request.
                    if (!e.isIgnorableError()) {
                        updateCodeState(CodeState.NotReceive(attempt))
                        updateCodeStateView()
                    }
                }
            )
        // The subscription is handed to the base presenter's disposables rather than kept here.
        addDisposable(disposable)
    }

    companion object {
        /**
         * The same filter both registers the receiver and checks the action in onReceive.
         */
        private val SMS_RETRIEVED_FILTER = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
    }
}
