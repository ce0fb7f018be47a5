/*
 * Turns the checked complaint radio button id into a topic; null or any unlisted id yields OTHER.
 */
package ru.telbevia.app.domain.screens.complain

import ru.telbevia.app.R
import ru.telbevia.app.domain.global.enums.ComplainTopicType

object ComplainTopicMapper {
    fun mapToTopicType(checkedRadioButtonId: Int?): ComplainTopicType = when (checkedRadioButtonId) {
        R.id.rb_spam -> ComplainTopicType.SPAM
        R.id.rb_user -> ComplainTopicType.USER
        R.id.rb_content -> ComplainTopicType.CONTENT
        else -> ComplainTopicType.OTHER
    }
}
