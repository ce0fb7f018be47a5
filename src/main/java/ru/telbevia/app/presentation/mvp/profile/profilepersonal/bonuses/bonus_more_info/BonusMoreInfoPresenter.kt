/*
 * Presents the bonus program's "more info" screen as a fixed list of five parts, where only the
 * questions part changes. On first attach it renders the list with questions shown as loading,
 * then fetches question groups from the interactor, maps the matching group into BonusQuestion
 * items and renders again. The presenter holds `questionsState` and `questions`, and writes both
 * on the main dispatcher. Expanding or collapsing a question rebuilds `questions` and re-renders
 * without scrolling, while back navigation exits through the router.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.bonus_more_info

import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.domain.screens.bonuscard.BonusCardInteractor
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.ProfileBonusMoreInfoView
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.model.ProfileBonusInfoMorePart
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.model.ProfileBonusInfoMorePart.BonusRate
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.model.ProfileBonusInfoMorePart.Info.InfoItems
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.model.ProfileBonusInfoMorePart.ProgramRules
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.model.ProfileBonusInfoMorePart.Questions
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.model.ProfileBonusInfoMorePart.Questions.QuestionsItems
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.model.ProfileBonusInfoMorePart.Statements.StatementsItems
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusInfo
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusQuestion
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusStatement
import ru.telbevia.domain.models.domain.PageType

@InjectViewState
class BonusMoreInfoPresenter(
    private val router: Router,
    private val analytics: Analytics,
    private val bonusCardInteractor: BonusCardInteractor,
    private val dispatchers: DispatcherProvider,
) : BasePresenter<ProfileBonusMoreInfoView>() {

    companion object {

        /**
         * Two fixed statement entries built from resource ids. Only the second sets `info`, so the
         * first keeps the constructor default.
         */
        private val statementItems = listOf(
            BonusStatement(
                title = R.string.statement_card_title,
                url = R.string.statement_card_url,
                icon = R.drawable.ic_file_pdf_new,
                subtitle = R.string.statement_card_size
            ),
            BonusStatement(
                title = R.string.statement_replacement_title,
                url = R.string.statement_replacement_url,
                icon = R.drawable.ic_file_pdf_new,
                subtitle = R.string.statement_replacement_size,
                info = R.string.statement_card_info
            )
        )

        /**
         * Four static info rows. They live in the companion, so every presenter instance shares
         * the same list.
         */
        private val infoItems = listOf(
            BonusInfo(
                title = R.string.profile_bonuses_first_item_title,
                subtitle = R.string.profile_bonuses_first_item_subtitle,
                icon = R.drawable.ic_percent_refresh_new
            ),
            BonusInfo(
                title = R.string.profile_bonuses_second_item_title,
                subtitle = R.string.profile_bonuses_second_item_subtitle,
                icon = R.drawable.ic_credit_card_percent_new
            ),
            BonusInfo(
                title = R.string.profile_bonuses_third_item_title,
                subtitle = R.string.profile_bonuses_third_item_subtitle,
                icon = R.drawable.ic_gift_bonus_new
            ),
            BonusInfo(
                title = R.string.profile_bonuses_fourth_item_title,
                subtitle = R.string.profile_bonuses_fourth_item_subtitle,
                icon = R.drawable.ic_christmas_gift_new
            ),
        )
    }

    /**
     * Read only by `logScreenView`.
     */
    private val pageType: PageType = PageType.BonusMoreInfo

    /**
     * Placed third in the rendered list. It starts as Loading so the first render shows a loading
     * questions block before any fetch completes.
     */
    private var questionsState: ProfileBonusInfoMorePart.Questions = Questions.Loading
    /**
     * Holds the mapped questions and is the list that `toggleQuestion` rewrites. It stays empty
     * until a load succeeds.
     */
    private var questions = emptyList<BonusQuestion>()

    /**
     * Order is fixed. `questionsState` is read at call time, so each render reflects the latest
     * questions state.
     */
    private fun buildItems(): List<ProfileBonusInfoMorePart> {
        return listOf(
            BonusRate,
            InfoItems(items = infoItems),
            questionsState,
            ProgramRules,
            StatementsItems(items = statementItems)
        )
    }

    private fun getQuestions() {
        val scope = presenterScope
        // Any failure while loading leaves the questions block empty
        val errorHandler = CoroutineExceptionHandler { _, _ ->
            scope.launch(Dispatchers.Main) {
                showEmptyQuestions()
            }
        }
        // Runs the fetch on IO with `errorHandler`, so a failure in the fetch or the mapping ends
        // in an empty questions block instead of a crash.
        scope.launch(errorHandler + Dispatchers.IO) {
            // Child coroutine on main resets the block to Loading and scrolls to top. This matters
            // on reload, when questions may already be on screen. It runs alongside the fetch, not
            // before it.
            launch(dispatchers.main) {
                questionsState = Questions.Loading
                viewState.updateScreen(getItems(), true)
            }

            // Only the group whose code equals the fixed string is used. If no group matches,
            // nothing else runs and the block keeps its Loading state.
            bonusCardInteractor
                .getBonusQuestions()
                .find { it.code == "programma-hoff-bonus" }
                ?.let {
                    // Ids and the two useful counts are converted to strings, and every question
                    // starts collapsed.
                    val loaded = it.items.map { item ->
                        BonusQuestion(
                            id = item.id.toString(),
                            title = item.name,
                            description = item.detailText,
                            propertyUsefulYes = item.propertyUsefulYes.toString(),
                            propertyUsefulNo = item.propertyUsefulNo.toString(),
                            expanded = false,
                        )
                    }
                    // Both fields are written on main, so the view update and later
                    // `toggleQuestion` calls work on the same values.
                    withContext(dispatchers.main) {
                        questions = loaded
                        showQuestions(true)
                    }
                }
        }
    }

    private fun getItems(): List<ProfileBonusInfoMorePart> = buildItems()

    /**
     * An empty QuestionsItems, not Loading, marks a failed load. No scroll flag is passed, so
     * `updateScreen`'s default applies.
     */
    private fun showEmptyQuestions() {
        questionsState = QuestionsItems(items = emptyList())
        viewState.updateScreen(getItems())
    }

    private fun showQuestions(isNeedToScrollTop: Boolean) {
        questionsState = QuestionsItems(items = questions)
        viewState.updateScreen(getItems(), isNeedToScrollTop)
    }

    fun onLinkClick(url: String) {
        // One fixed url value opens the consent bottom sheet, and any other url opens in the
        // browser.
        if (url == "1980334") viewState.showConsentBottomSheet()
        else viewState.openLinkInBrowser(url)
    }

    /**
     * Copies every question and flips `expanded` only where the id matches. For example, with ids
     * "1" and "2" both collapsed, toggling "2" expands "2" and leaves "1" collapsed. An unknown id
     * changes nothing but still re-renders.
     */
    fun toggleQuestion(id: String) {
        questions = questions.map {
            BonusQuestion(
                id = it.id,
                title = it.title,
                description = it.description,
                propertyUsefulYes = it.propertyUsefulYes,
                propertyUsefulNo = it.propertyUsefulNo,
                expanded = if (it.id == id) !it.expanded else it.expanded,
            )
        }
        // Passing false keeps the current scroll position while a question expands.
        showQuestions(false)
    }

    fun reload() {
        // Reruns the first-attach path, which renders the loading state again and refetches.
        onFirstViewAttach()
    }

    fun logScreenView() {
        analytics.trackPageView(pageType, true)
    }

    override fun onBackPressed() {
        router.exit()
    }

    /**
     * The static parts render first so the screen is never blank while questions load.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.updateScreen(getItems(), true)
        getQuestions()
    }
}
