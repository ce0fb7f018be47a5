/*
 * Wraps the generated survey service and returns each result as a Single. isSurveyAvailable
 * reduces the surveyStart response to a comparison with OK. getSurveyData maps its response
 * through a SurveyMapper that is created on first use.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.superapp.api.contract.mappers.SurveyMapper
import com.vk.superapp.api.dto.survey.SurveyData
import com.vk.superapp.api.generated.survey.createSurveyService
import com.vk.superapp.api.internal.extensions.toApiRequest
import io.reactivex.rxjava3.core.Single

open class `GeneratedSuperappApi$Survey` : SuperappApi.Survey {
    private val mapper by lazy { SurveyMapper() }

    override fun isSurveyAvailable(appId: Int): Single<Boolean> =
        createSurveyService()
            .surveyStart(appId)
            .toApiRequest()
            .toSingle()
            .map { it == BaseOkResponseDto.OK }

    /**
     * The service takes requestId before preload, unlike this method's parameter order. The
     * nullable arguments are passed through unchanged.
     */
    override fun getSurveyData(
        appId: Int,
        preload: Boolean?,
        requestId: String?,
        testMode: Boolean?
    ): Single<SurveyData> =
        createSurveyService()
            .surveyGetSurveyData(appId, requestId, preload, testMode)
            .toApiRequest()
            .toSingle()
            .map { mapper.mapSurveyData(it) }
}
