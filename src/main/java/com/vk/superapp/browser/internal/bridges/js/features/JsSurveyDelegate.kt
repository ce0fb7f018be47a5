/*
 * Serves the check, show and decline survey bridge calls. checkSurvey and showSurvey share
 * requestSurvey and differ only in the availability flag. Loaded survey data may carry a script
 * that is evaluated in the web view. Every subscription is tied to presenter.view through
 * disposeWith.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.api.dto.survey.SurveyData
import com.vk.superapp.bridges.apiBridge
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.delegates.VkUiView
import com.vk.superapp.browser.internal.utils.disposeWith
import org.json.JSONObject

internal class JsSurveyDelegate(
    private val bridge: JsVkBrowserCoreBridge,
    private val presenter: VkUiView.Presenter?
) {

    /**
     * Without a presenter the default error is sent; otherwise the result arrives asynchronously
     * through onSurveyLoaded or handleError.
     */
    private fun requestSurvey(methodType: JsApiMethodType, data: String?, isAvailabilityRequest: Boolean) {
        if (presenter == null) {
            bridge.sendDefaultError(methodType)
            return
        }
        val jsonObject = if (data != null) JSONObject(data) else null
        // testMode is null when data is null, and false when the key is absent.
        val testMode = jsonObject?.optBoolean("test_mode", false)
        apiBridge.getSurveyApi()
            .getSurveyData(
                presenter.getAppId().toInt(),
                isAvailabilityRequest,
                bridge.getRequestId(methodType),
                testMode
            )
            .subscribe(
                ::onSurveyLoaded,
                { error -> bridge.handleError(methodType, error) }
            )
            .disposeWith(presenter.view)
    }

    /**
     * Does nothing when the survey data has no script, and sends nothing back through the bridge.
     */
    private fun onSurveyLoaded(surveyData: SurveyData) {
        val script = surveyData.script
        // Repeats the presenter check because the property is nullable and this method runs
        // separately from requestSurvey.
        if (script != null && presenter != null) {
            presenter.view.evaluateScript(script)
        }
    }

    private fun onDeclineSuccess(isAvailable: Boolean?) {
    }

    private fun onDeclineError(throwable: Throwable) {
    }

    /**
     * Checks if a user has a survey.
     */
    fun checkSurvey(data: String?) {
        if (!bridge.checkData(JsApiMethodType.CHECK_SURVEY, data)) return

        // A true flag marks an availability check, whereas showSurvey passes false.
        requestSurvey(JsApiMethodType.CHECK_SURVEY, data, true)
    }

    fun declineSurvey(data: String?) {
        if (!bridge.checkData(JsApiMethodType.SURVEY_DECLINE, data)) return

        // The default error is sent when there is no presenter or when disposeWith returns null;
        // otherwise nothing is sent from here.
        if (presenter == null
            || apiBridge.getSurveyApi()
                .getIsSurveyAvailable(presenter.getAppId().toInt())
                .subscribe(
                    ::onDeclineSuccess,
                    ::onDeclineError,
                )
                .disposeWith(presenter.view) == null
        ) {
            bridge.sendDefaultError(JsApiMethodType.SURVEY_DECLINE)
        }
    }

    fun showSurvey(data: String?) {
        if (!bridge.checkData(JsApiMethodType.SHOW_SURVEY, data)) return

        requestSurvey(JsApiMethodType.SHOW_SURVEY, data, false)
    }

}
