/*
 * Deeplink that switches the tab container to the tab given by getFourthTabId, then waits for the
 * first fragment attached to the HOME container and, for the "quiz" action, opens the quiz screen
 * there. Its screens dependency is filled in by the init block.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.getFourthTabId
import ru.telbevia.navigation_api.Screens

data class DeeplinkMainTab(
    private val action: String? = null,
    private val actionId: Int? = null
) : Deeplink() {

    @Inject
    lateinit var screens: Screens

    companion object {
        private const val QUIZ_ACTION = "quiz"
    }

    init {
        // Injection runs during construction, so screens is set before open can use it.
        App.appComponent.injectDeeplinkMainTab(this)
    }

    override fun open(fragment: BaseFragment) {
        tabFragment?.let { mainFragment ->
            mainFragment.switchTab(getFourthTabId())
        }
        subscribeOnFirstFragmentAttachedToTab(ContainerTag.HOME) { homeFragment ->
            if (action == QUIZ_ACTION) {
                // A quiz action with a null actionId does nothing; the quiz screen always gets an
                // empty string as its second argument.
                actionId?.let { id ->
                    homeFragment?.navigateTo(screens.toQuizScreen(id, ""))
                }
            }
        }
    }
}
