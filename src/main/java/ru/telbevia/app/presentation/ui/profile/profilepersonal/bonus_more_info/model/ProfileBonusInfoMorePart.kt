/*
 * Models the parts of a bonus "more info" screen as a sealed hierarchy. Each part carries a Type
 * tag that is fixed when it is constructed, so consumers can branch on the tag instead of on the
 * class.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.model

import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusInfo
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusQuestion
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusStatement

sealed class ProfileBonusInfoMorePart(val type: Type) {

    object BonusRate : ProfileBonusInfoMorePart(type = Type.BONUS_RATE)

    sealed class Statements(
        type: Type,
    ) : ProfileBonusInfoMorePart(type) {

        data class StatementsItems(
            val items: List<BonusStatement>,
        ) : Statements(type = Type.STATEMENTS)
    }

    object Info {

        data class InfoItems(
            val items: List<BonusInfo>,
        ) : Statements(type = Type.INFO)
    }

    sealed class Questions(
        type: Type,
    ) : ProfileBonusInfoMorePart(type) {

        object Loading : Questions(type = Type.QUESTIONS_LOADING)

        /**
         * items is a var, so the list in a QuestionsItems can be replaced after the part is built;
         * data-class equality and hashCode follow whatever list it holds at that moment.
         */
        data class QuestionsItems(
            var items: List<BonusQuestion>,
        ) : Questions(type = Type.QUESTIONS)
    }

    object ProgramRules : ProfileBonusInfoMorePart(Type.PROGRAM_RULES)

    enum class Type {
        STATEMENTS,
        INFO,
        BONUS_RATE,
        QUESTIONS,
        QUESTIONS_LOADING,
        PROGRAM_RULES,
        ERROR,
    }
}
