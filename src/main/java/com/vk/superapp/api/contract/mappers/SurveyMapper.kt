/*
 * Copies the availability flag and id from the survey response straight into SurveyData, with no
 * defaults or checks.
 */
package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.survey.dto.SurveyGetSurveyDataResponseDto
import com.vk.superapp.api.dto.survey.SurveyData

class SurveyMapper {
    fun mapSurveyData(response: SurveyGetSurveyDataResponseDto) = SurveyData(
        isAvailable = response.b(),
        id = response.a()
    )
}
