/*
 * Returns an anonymous SurveyService that uses every default method body from the interface.
 */
package com.vk.superapp.api.generated.survey

fun createSurveyService(): SurveyService = object : SurveyService {}
