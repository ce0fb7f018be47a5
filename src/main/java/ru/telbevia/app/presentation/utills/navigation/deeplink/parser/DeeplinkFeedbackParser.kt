/*
 * Ties the "feedback" route and the "Feedback" screenUL value to DeeplinkFeedback. Both parse
 * overloads discard their argument and return a fresh DeeplinkFeedback, so null or malformed input
 * never fails.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkFeedback

class DeeplinkFeedbackParser: DeeplinkParser {

    override val screen: String
        get() = "feedback"

    override val screenUL: String
        get() = "Feedback"

    override fun parse(data: DeeplinkNetModel.DeeplinkData?): DeeplinkFeedback =
        DeeplinkFeedback()

    override fun parse(json: String): DeeplinkFeedback =
        DeeplinkFeedback()

}
