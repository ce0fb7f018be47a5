package com.vk.superapp.api.generated.survey

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.survey.dto.SurveyGetSurveyDataResponseDto
import com.vk.common.api.generated.ApiMethodCall
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.RootResponseDto

/**
 * Both methods require appId and always send it as app_id, while the other arguments are optional.
 */
interface SurveyService {

    /**
     * Reports that survey was declined by user.
     * @param appId Application id
     */
    fun storeSurveyDecline(appId: Int): ApiMethodCall<BaseOkResponseDto> =
        InternalApiMethodCall("survey.storeSurveyDecline", ::parseOkResponse).apply {
            // This passes 1 as the third argument, where the storage methods pass 0; keep it
            // consistent with getSurveyData.
            addIntParam("app_id", appId, 1)
        }

    /**
     * Returns survey data.
     * @param appId Application id
     * @param requestId Request id, maximum length is 255
     * @param preload Preload flag
     * @param testMode Test mode flag
     */
    fun getSurveyData(
        appId: Int,
        requestId: String? = null,
        preload: Boolean? = null,
        testMode: Boolean? = null
    ): ApiMethodCall<SurveyGetSurveyDataResponseDto> = InternalApiMethodCall(
        "survey.getSurveyData",
        ::parseSurveyData
    ).apply {
        addIntParam("app_id", appId, 1)
        // requestId is capped at 255 here, unlike the 100 used for storage keys. A null requestId
        // is omitted entirely.
        requestId?.let { addStringParam("request_id", it, maxLength = 255) }
        preload?.let { addBooleanParam("preload", it) }
        testMode?.let { addBooleanParam("test_mode", it) }
    }
}

// Each parser unwraps the payload of the root response object.
private fun parseSurveyData(it: JsonReader): SurveyGetSurveyDataResponseDto =
    GsonHolder.gson.fromJson<RootResponseDto<SurveyGetSurveyDataResponseDto>>(
        it,
        TypeToken.getParameterized(RootResponseDto::class.java, SurveyGetSurveyDataResponseDto::class.java).type
    ).response

/**
 * This copies the storage parser, and file-private visibility keeps the two apart. A change to one
 * does not reach the other.
 */
private fun parseOkResponse(it: JsonReader): BaseOkResponseDto =
    GsonHolder.gson.fromJson<RootResponseDto<BaseOkResponseDto>>(
        it,
        TypeToken.getParameterized(RootResponseDto::class.java, BaseOkResponseDto::class.java).type
    ).response
