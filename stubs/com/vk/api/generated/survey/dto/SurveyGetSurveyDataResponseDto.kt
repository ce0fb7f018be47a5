// Stand-in for com.vk.api.generated.survey.dto.SurveyGetSurveyDataResponseDto of VK's generated API
// models, which no registry serves: the survey.getSurveyData response, under the names the carried
// mapper reads (a: the survey's id, b: whether it is available).
package com.vk.api.generated.survey.dto

import com.google.gson.annotations.SerializedName

class SurveyGetSurveyDataResponseDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("is_available")
    val isAvailable: Boolean? = null
) {
    fun a(): String? = id

    fun b(): Boolean? = isAvailable
}
