/*
 * Defines the credit screen's contract: the actions the view sends in, the states it renders, and
 * its one-off side effects.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.nested.credit

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.presentation.ui.catalog.product.nested.credit.adapterdelegations.SystemTabItem

interface CreditInfoContract {

    sealed class Action {
        data class OpenLink(val link: String) : Action()

        data class SelectTab(val tabPosition: Int) : Action()
    }

    sealed class ScreenState {
        object Loading : ScreenState()

        data class Error(val message: String) : ScreenState()

        /**
         * When built by CreditInfoStateMapper, tabs hold one entry per credit system, and items
         * hold that system's info blocks followed by its disclaimer.
         */
        data class Content(
            val title: String,
            val tabs: List<SystemTabItem>,
            val items: List<Diffable<*>>,
            val buttonText: String,
        ) : ScreenState()
    }

    sealed class SideEffect {
        object OpenDeepLink : SideEffect()
    }
}
