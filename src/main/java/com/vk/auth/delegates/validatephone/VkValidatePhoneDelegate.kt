/*
 * Calls the auth model to validate a phone, toggling the view's loading state around the request.
 * On success it copies the result into the screen data, registers a one-shot auth callback and
 * asks the router to move on. On failure it picks a field or general error display and reports the
 * throwable to the caller's callback.
 */
package com.vk.auth.delegates.validatephone

import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.VkValidatePhoneRouterInfo
import com.vk.auth.api.models.AuthResult
import com.vk.auth.delegates.VkAuthDelegateCallback
import com.vk.auth.main.AuthLib
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.main.VkClientAuthCallback
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.utils.VkAuthErrorsUtils
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Validates a phone number, shows progress and errors on the view
 * and routes to the next screen on success.
 */
class VkValidatePhoneDelegate(
    private val view: VkValidatePhoneContract.View,
    private val router: VkValidatePhoneContract.Router
) {

    /**
     * Returns the subscription so the caller can dispose it; `callback` defaults to the no-op
     * instance.
     */
    fun validatePhone(
        data: VerificationScreenData,
        authMetaInfo: VkAuthMetaInfo,
        hasExistingAuthProcess: Boolean,
        callback: VkAuthDelegateCallback = VkAuthDelegateCallback.dummy
    ): Disposable {

        val model = VkClientAuthLib.getAuthModel()

        val sid = data.getSid()
        // The cached phone is requested only when a non-blank sid already exists and libverify is
        // enabled in the model.
        val useCachedPhoneRaw = !sid.isNullOrBlank() && model.getLibverifyInfo().isEnabled()
        return model.validatePhone(data.getPhone(), sid, false, useCachedPhoneRaw)
            .doOnSubscribe { showProgress() }
            .p { hideProgress() }
            .subscribe({ result ->
                onValidatePhoneSuccessResolved(
                    data,
                    result,
                    authMetaInfo,
                    hasExistingAuthProcess,
                    callback
                )
            }, {
                // Errors from the request are passed to `onError`, which shows them and then
                // notifies the callback.
                onError(it, callback)
            })
    }

    private fun hideProgress() {
        view.setLoading(false)
    }

    private fun showProgress() {
        view.setLoading(true)
    }

    private fun onValidatePhoneSuccessResolved(
        validationData: VerificationScreenData,
        validationResult: VkAuthValidatePhoneResult,
        authMetaInfo: VkAuthMetaInfo,
        hasExistingAuthProcess: Boolean,
        callback: VkAuthDelegateCallback
    ) {
        // The sid must be written before it is read back below, so the libverify data uses the sid
        // from the new result.
        validationData.setSid(validationResult.getSid())
        validationData.setLibverifySupport(validationResult.getLibverifySupport())
        validationData.setValidationResult(validationResult)

        val sid = validationData.getSid()
        // Libverify screen data exists only when a sid is present; otherwise the router info
        // carries null.
        val libverifyScreenData = if (sid != null) {
            LibverifyScreenData.create(VkClientAuthLib.getAppContext(), sid, validationResult)
        } else {
            null
        }

        val routerInfo = VkValidatePhoneRouterInfo(
            hasExistingAuthProcess,
            validationData,
            validationData.getPhone(),
            libverifyScreenData,
            authMetaInfo
        )

        // Registered before routing so the result of the next screens reaches this caller; each
        // handler unregisters itself, so the callback fires at most once.
        AuthLib.addCallback(object : VkClientAuthCallback {
            override fun onAuthResult(authResult: AuthResult) {
                AuthLib.removeCallback(this)
                callback.onAuthResult(authResult)
            }

            override fun onFailure() {
                AuthLib.removeCallback(this)
                callback.onError()
            }
        })

        router.route(routerInfo)
    }

    private fun onError(e: Throwable, callback: VkAuthDelegateCallback) {
        VKCLogger.d("[VkValidatePhoneDelegate] phone validation failed")

        val errorData = VkAuthErrorsUtils.getError(VkClientAuthLib.getAppContext(), e)
        // API error code 1000 is shown as an error on the input field; every other failure goes to
        // the general error display.
        if (e is VKApiExecutionException && e.code == 1000) {
            view.showFieldError(errorData)
        } else {
            view.showError(errorData)
        }
        // The caller is told after the view has shown the error.
        callback.onError(e)
    }

    companion object
}
