// Stand-in for com.vk.api.generated.survey.dto.SurveyGetSurveyDataResponseDto of VK's generated API
// models, which no registry serves: the survey.getSurveyData response. No member is read by the
// carried code.
package com.vk.api.generated.survey.dto

class SurveyGetSurveyDataResponseDto
