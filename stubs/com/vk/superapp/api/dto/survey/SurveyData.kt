// Stand-in for com.vk.superapp.api.dto.survey.SurveyData of VK SuperApp Kit, which no registry
// serves: a record of the API contract (SuperappApi), whether a survey is available and its id;
// no VK server here, so none is ever read (no script).
package com.vk.superapp.api.dto.survey

class SurveyData(val isAvailable: Boolean?, val id: String?) {
    val script: String? = null
}
