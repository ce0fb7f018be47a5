/*
 * Ties the "personal/questions" route and the "PersonalMyQuestions" screenUL value to
 * DeeplinkMyQuestions. Neither parse overload reads its argument, so null data and any string give
 * the same empty deeplink.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkMyQuestions

class DeeplinkMyQuestionsParser: DeeplinkParser {

    override val screen: String
        get() = "personal/questions"

    override val screenUL: String
        get() = "PersonalMyQuestions"

    override fun parse(data: DeeplinkNetModel.DeeplinkData?): DeeplinkMyQuestions =
        DeeplinkMyQuestions()

    override fun parse(json: String): DeeplinkMyQuestions =
        DeeplinkMyQuestions()
}
