/*
 * Turns Booleans into analytic strings and holds small enums of fixed analytic values.
 */
package ru.telbevia.domain.models.analytic.properties

object EventValue {

    /**
     * Reuses Answer, so true gives "Yes" and false gives "No".
     */
    fun bool_toYesNo(value: Boolean): String{
        return if (value) Answer.YES.value else Answer.NO.value
    }

    /**
     * True maps to "First Entry" and false to "Change Location".
     */
    fun isFirstEntry(isFirstEntry: Boolean): String{
        return if (isFirstEntry) {
            "First Entry"
        } else {
            "Change Location"
        }
    }

    enum class QAFrom{
        FEEDBACK, QUESTION, ANSWER
    }

    enum class Vote{
        POSITIVE, NEGATIVE
    }

    enum class Answer(val value: String) {
        YES("Yes"), NO("No")
    }

    enum class Atmosphere(val value: String) {
        FEED("feed"), DETAIL("detail"), BOTTOM_DETAIL("bottomSheet")
    }

}
