/*
 * Drives the bonus-card registration screen by building its upper parts (promo, phone entry, code
 * entry or a finished card) and always appending fixed info, rules, FAQ and statement blocks
 * before handing the list to the view. Network calls run on the IO dispatcher inside
 * presenterScope, and every result is switched back to Main before presenter state such as
 * currentParts, phoneConfirmed or cardExists changes. A code request refreshes the contact flags,
 * sends one of three kinds of code and records confirmCodeFlow. confirmCode then uses the same
 * flags to pick one of three endings, each of which ends in a card reload or a phone-edit screen
 * whose result sets the finished part. Answers to the notifications prompt are stored per page in
 * preferences, and later answers are downgraded so the prompt stays closed.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.data.global.mappers.toBonusBalanceUi
import ru.telbevia.app.data.screens.cart.CartRepository
import ru.telbevia.app.domain.global.enums.UserLoggedEnum
import ru.telbevia.app.domain.global.models.UpdatedProfileModel
import ru.telbevia.app.domain.screens.auth.signin.SignInInteractor
import ru.telbevia.app.domain.screens.bonuscard.BonusCardInteractor
import ru.telbevia.app.domain.useCase.profilepersonal.loyalty.balance.LoyaltyCardBalanceUseCase
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.model.Phone
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.ConfirmationCodeDelegate
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.FinishAuthDelegateImpl
import ru.telbevia.app.presentation.ui.home.main.dialogs.TurnNotificationsDialog
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.BonusRegistrationView
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusInfo
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusQuestion
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusRegistrationPart
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusStatement
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusUserInfoResult
import ru.telbevia.app.presentation.utills.updateprofiletracker.UpdateProfileTracking
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.domain.BonusCardPolicy
import ru.telbevia.domain.models.domain.BonusCardScreenType
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Profile
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.domain.models.domain.TurnNotificationsState
import ru.telbevia.domain.models.domain.profile.loyalty.balance.LoyaltyCardBalance
import ru.telbevia.domain.models.presentation.BonusBalanceUi
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

/**
 * Results from background work are moved to the Main dispatcher before any field below is written,
 * so view updates and state changes happen on one thread.
 */
@InjectViewState
class BonusRegistrationPresenter(
    private val router: Router,
    internal val errorHandler: UiErrorHandler,
    internal val confirmationCodeDelegate: ConfirmationCodeDelegate,
    private val interactor: SignInInteractor,
    internal val bonusCardInteractor: BonusCardInteractor,
    internal val loyaltyCardBalanceUseCase: LoyaltyCardBalanceUseCase,
    internal val profileGlobal: ProfileGlobal,
    private val prefs: PreferenceStorage,
    internal val analytics: Analytics,
    private val updateProfileTracking: UpdateProfileTracking,
    private val whereFrom: SelectorMethods?,
    private val dispatchers: DispatcherProvider,
    private val cartRepository: CartRepository,
    private val finishAuthDelegate: FinishAuthDelegateImpl,
    private val screens: Screens,
) : BasePresenter<BonusRegistrationView>() {
    /**
     * Guards trackScreenShownOnce, so logBonusScreenShown fires at most once per presenter
     * instance, however often the screen is shown.
     */
    private var analyticsSent = false
    private val pageType: PageType = PageType.AddBonusCard

    /**
     * Upper section of the screen, and hasBonusCard reads it; every updateScreen call sends this
     * list followed by buildViewItems(), so replacing it leaves the lower blocks as they are.
     */
    internal var currentParts: List<BonusRegistrationPart> = emptyList()
    /**
     * Stays Loading until loadQuestions finishes; success replaces it with the visible questions
     * and failure with an empty QuestionsItems list.
     */
    private var questionsPart: BonusRegistrationPart.Questions = BonusRegistrationPart.Questions.Loading
    private var questions: List<BonusQuestion> = emptyList()
    /**
     * Set from the contact check in checkContactAndLoadBonuses; together with confirmCodeFlow it
     * selects which code is sent and which confirm ending runs.
     */
    private var phoneConfirmed: Boolean = false
    /**
     * Recomputed on each sendPhoneCode call as "phone not confirmed and a card already exists".
     */
    private var confirmCodeFlow: Boolean = false
    private var cardExists: Boolean = false
    private var showMoreQuestions: Boolean = false
    /**
     * True only between a successful token refresh and the end of the retried call; it is reset on
     * success or on the second failure, so each confirm attempt gets at most one refresh.
     */
    private var jwtRetried: Boolean = false

    /**
     * Each answer is first stored through saveNotificationStateForPage and then logged as "yes",
     * "no" or "later"; only the confirm answer also updates the view.
     */
    val turnNotificationsListener: TurnNotificationsDialog.Listener = object : TurnNotificationsDialog.Listener {
        override fun onConfirm() {
            saveNotificationStateForPage(pageType, TurnNotificationsState.NotificationStates.TURN_ON_CLICKED)
            logPageResponse(pageType, "yes")
            viewState.showNotificationsEnabled()
        }

        override fun onClose() {
            saveNotificationStateForPage(pageType, TurnNotificationsState.NotificationStates.CLOSED)
            logPageResponse(pageType, "no")
        }

        override fun onDismiss() {
            saveNotificationStateForPage(pageType, TurnNotificationsState.NotificationStates.DISMISSED)
            logPageResponse(pageType, "later")
        }
    }

    /**
     * Only an active card (Finish.Card) counts; a card still shown as Finish.New gives false.
     */
    fun hasBonusCard(): Boolean = currentParts.any { it is BonusRegistrationPart.Finish.Card }

    /**
     * Puts the prefilled phone entry after OpenPromo, because buildMainParts always adds the promo
     * part first.
     */
    fun showPhoneEnter(phone: Phone) {
        currentParts = buildMainParts(BonusRegistrationPart.Main.PhoneEnter(phone))
        viewState.updateScreen(currentParts + buildViewItems())
    }

    /**
     * A null stored login status falls back to the NOT_LOGIN value; the phone-edit screen opened
     * next returns its result to the listener set in requestBonusUserInfo.
     */
    fun onProfilePhoneEntered() {
        analytics.trackLoginType(profileGlobal.phoneConfirm, prefs.userLoggedStatus ?: UserLoggedEnum.NOT_LOGIN.value)
        requestBonusUserInfo(profileGlobal.phone)
    }

    /**
     * Flips expanded only for questions whose id matches, so all questions sharing that id change
     * together; the show-more limit is then applied again without resetting scroll.
     */
    fun selectQuestion(id: String) {
        questions = questions.map { question ->
            question.copy(expanded = if (question.id == id) !question.expanded else question.expanded)
        }
        updateQuestions(false)
    }

    fun openBonusInfoScreen() {
        // A missing redesign preference is passed on as an empty string.
        router.navigateTo(screens.toMyCardsScreenNew(prefs.bonusHistoryRedesign.orEmpty()))
    }

    /**
     * Both callbacks are suspend functions; retryOnceAfterJwtRefresh calls this from a Main
     * coroutine.
     */
    suspend fun updateJwtToken(
        onJwtTokenUpdateSuccess: suspend () -> Unit,
        onJwtTokenUpdateFail: suspend (Throwable) -> Unit
    ) = finishAuthDelegate.updateJwtToken(onJwtTokenUpdateSuccess, onJwtTokenUpdateFail)

    /**
     * Repeats the whole first-attach load, including the base-class call, the card or phone-entry
     * branch and a new questions request.
     */
    fun refreshOnFirstAttach() {
        onFirstViewAttach()
    }

    fun trackScreenShownOnce() {
        if (!analyticsSent) {
            analytics.logBonusScreenShown()
            analyticsSent = true
        }
    }

    /**
     * Maps true to ADD and false to DELETE.
     */
    fun trackBonusCardPolicy(check: Boolean) {
        val policy = if (check) BonusCardPolicy.ADD else BonusCardPolicy.DELETE
        analytics.trackBonusCardPolicy(policy)
    }

    /**
     * true shows every loaded question; false limits the list to maxVisibleQuestions.
     */
    fun setShowMore(showMore: Boolean) {
        showMoreQuestions = showMore
        updateQuestions(false)
    }

    fun hideTurnNotifications() {
        analytics.logTurnNotificationsHidden(pageType, true)
    }

    /**
     * cardExists is set only by checkContactAndLoadBonuses, so without a code request it stays
     * false and CREATED is reported.
     */
    fun openBonusCard() {
        analytics.trackBonusCardScreen(if (cardExists) BonusCardScreenType.EXIST else BonusCardScreenType.CREATED)
        router.backTo(screens.toNotificationsScreen())
    }

    /**
     * A resend is tracked as the card being opened; a first request logs the login type with the
     * phoneConfirmed value held at that moment.
     */
    fun requestCode(phone: Phone, isResend: Boolean) {
        if (isResend) {
            analytics.trackBonusCardOpened()
        } else {
            analytics.trackLoginType(phoneConfirmed, prefs.userLoggedStatus ?: UserLoggedEnum.NOT_LOGIN.value)
        }

        // A logged-in user whose phone is not confirmed skips the contact check, so phoneConfirmed
        // and cardExists keep their current values; otherwise both are refreshed before the code
        // is sent, and the balance passed to the callback is not used.
        if (prefs.isLogged && !phoneConfirmed) {
            sendPhoneCode(phone)
        } else {
            checkContactAndLoadBonuses(phone) {
                sendPhoneCode(phone)
            }
        }
    }

    /**
     * Example: with DISMISSED already stored, a later TURN_ON_CLICKED is saved as CLOSED; only the
     * first answer for a page is stored as given, and each save also records the current time.
     */
    fun saveNotificationStateForPage(pageType: PageType, state: TurnNotificationsState.NotificationStates) {
        // Once any answer has been stored for the page, the prompt is kept closed
        val newState = if (prefs.notificationStates[pageType]?.state != null) {
            TurnNotificationsState.NotificationStates.CLOSED
        } else {
            state
        }
        // The map is read, changed and assigned back, so the preference setter receives the
        // updated map.
        val headers = prefs.notificationStates
        headers[pageType] = TurnNotificationsState(screen = pageType, state = newState, lastSuggestTime = System.currentTimeMillis())
        prefs.notificationStates = headers
    }

    override fun onBackPressed() {
        router.exit()
    }

    /**
     * Logged-in users go straight to card loading; other users get the phone-entry part with
     * scroll reset and a login-source event. Questions load in both cases, alongside the card
     * request.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (prefs.isLogged) {
            loadBonusCards()
        } else {
            currentParts = buildMainParts(BonusRegistrationPart.Main.PhoneEnter())
            viewState.updateScreen(currentParts + buildViewItems(), true)
            analytics.trackLoginFrom(sourceName, false, UserLoggedEnum.NOT_LOGIN.value)
        }
        loadQuestions()
    }

    /**
     * The confirmation-code delegate follows the same view: it is attached here and detached with
     * null in destroyView.
     */
    override fun attachView(view: BonusRegistrationView?) {
        super.attachView(view)
        if (view != null) confirmationCodeDelegate.attachView(view)
    }

    override fun destroyView(view: BonusRegistrationView?) {
        super.destroyView(view)
        confirmationCodeDelegate.attachView(null)
    }

    fun onUrlClicked(url: String) {
        // Only this exact string opens the consent sheet; any other URL goes to the browser.
        if (url == "1980334") {
            viewState.showConsentBottomSheetFragment()
        } else {
            viewState.openLinkInBrowser(url)
        }
    }

    /**
     * Example: phoneConfirmed false and cardExists true at send time made confirmCodeFlow true, so
     * the code goes to endPhoneValidate; a confirmed phone goes to endAuth, and every other case
     * goes to endConfirmation.
     */
    fun confirmCode(item: BonusRegistrationPart.Main.ConfirmCode, code: String) {
        analytics.logCodeConfirmClicked()
        when {
            !phoneConfirmed && confirmCodeFlow -> endPhoneValidate(item, code)
            phoneConfirmed -> endAuth(item, code)
            else -> endConfirmation(item, code)
        }
    }

    private fun loadBonusCards() {
        val scope = presenterScope
        // Work runs in the background, errors are reported on the main thread
        scope.launch(CoroutineExceptionHandler { _, throwable ->
            scope.launch(Dispatchers.Main) {
                errorHandler.handleError(throwable)
            }
        } + Dispatchers.IO) {
            // The loyalty balance is requested only when the bonus balance has no cards (null or
            // empty); the fallback order is first card, then loyalty card, then phone entry.
            val cards = bonusCardInteractor.getBonusBalance(profileGlobal.phone).toBonusBalanceUi().cards
            val loyaltyCard = if (cards.isNullOrEmpty()) loyaltyCardBalanceUseCase() else null
            withContext(Dispatchers.Main) {
                applyBonusCards(cards) {
                    applyLoyaltyCard(loyaltyCard) {
                        // Unlike buildMainParts, the promo part is included here only when the
                        // cart holds a coupon.
                        currentParts = buildMainPartsWithPromo(
                            BonusRegistrationPart.Main.PhoneEnter(),
                            BonusRegistrationPart.OpenPromo.takeIf { cartRepository.hasCoupon() }
                        )
                        viewState.updateScreen(currentParts + buildViewItems(), true)
                    }
                }
            }
        }
    }

    /**
     * Only the first card is used. Status "on_activation" gives Finish.New, and any other status
     * gives Finish.Card with the active balance; a null number becomes an empty string.
     */
    internal fun applyBonusCards(cards: List<BonusBalanceUi.Cards>?, onEmpty: () -> Unit) {
        val card = cards?.firstOrNull()
        if (card != null) {
            val isNewCard = card.status == "on_activation"
            val finishPart = if (isNewCard) {
                BonusRegistrationPart.Finish.New(card.number ?: "")
            } else {
                BonusRegistrationPart.Finish.Card(card.number ?: "", card.activeBalance, 0)
            }
            currentParts = wrapFinishPart(finishPart)
            analytics.trackAmountFromScreen(card.activeBalance, sourceName)
            viewState.updateScreen(currentParts + buildViewItems(), true)
        } else {
            onEmpty()
        }
    }

    private fun applyLoyaltyCard(card: LoyaltyCardBalance?, onEmpty: () -> Unit) {
        // Example: a loyalty card with possibilityWriteOff true is treated like no card and falls
        // through to onEmpty.
        if (card == null || card.possibilityWriteOff) {
            onEmpty()
            return
        }
        // Status "ACTIVE" gives a Finish.Card with its balance; any other status is shown as a new
        // card.
        val finishPart = if (card.cardStatus == "ACTIVE") {
            BonusRegistrationPart.Finish.Card(card.cardNumber, card.balance, 0)
        } else {
            BonusRegistrationPart.Finish.New(card.cardNumber)
        }
        currentParts = wrapFinishPart(finishPart)
        analytics.trackAmountFromScreen(card.balance, sourceName)
        viewState.updateScreen(currentParts + buildViewItems(), true)
    }

    internal fun requestBonusUserInfo(phone: String) {
        // The listener for this result key is registered right after navigating; results that are
        // not a BonusUserInfoResult are ignored.
        router.navigateTo(screens.toPhoneEditScreen(phone))
        router.setResultListener("ARG_BONUS_USER_INFO") { result ->
            if (result is BonusUserInfoResult) {
                when (result) {
                    is BonusUserInfoResult.Done -> {
                        // A completed form logs the new card number, publishes a profile update,
                        // shows the card as new and may prompt for notifications.
                        analytics.logBonusCardCreated(result.cardNumber)
                        updateProfileTracking.publish(UpdatedProfileModel(isUpdatedProfileGlobal = true))
                        currentParts = wrapFinishPart(BonusRegistrationPart.Finish.New(result.cardNumber))
                        viewState.updateScreen(currentParts + buildViewItems(), true)
                        showTurnNotificationsIfNeeded()
                    }

                    else -> {
                        // Any other result redraws the screen with the parts it already had.
                        viewState.updateScreen(currentParts + buildViewItems(), true)
                    }
                }
            }
        }
    }

    private fun checkContactAndLoadBonuses(phone: Phone, onSuccess: (BonusBalanceUi) -> Unit) {
        val scope = presenterScope
        scope.launch(CoroutineExceptionHandler { _, throwable ->
            scope.launch(Dispatchers.Main) {
                errorHandler.handleError(throwable)
            }
        } + Dispatchers.IO) {
            // Both calls run one after the other on IO; if either throws, the error goes to
            // errorHandler on Main and onSuccess is not called.
            val contact = interactor.checkContact(phone.number)
            val bonuses = bonusCardInteractor.getBonusBalance(phone.number)
            withContext(Dispatchers.Main) {
                phoneConfirmed = contact.phoneConfirmed
                // cardExists comes from the raw balance response, before it is mapped for the UI.
                cardExists = !bonuses.cards.isNullOrEmpty()
                onSuccess(bonuses.toBonusBalanceUi())
            }
        }
    }

    internal fun endConfirmation(item: BonusRegistrationPart.Main.ConfirmCode, code: String) {
        val scope = presenterScope
        scope.launch(CoroutineExceptionHandler { _, throwable ->
            retryOnceAfterJwtRefresh(throwable, item, code) { endConfirmation(item, code) }
        } + Dispatchers.IO) {
            // On success the flag is cleared and the cards are reloaded, which replaces the
            // code-entry part with a finished card or phone entry.
            bonusCardInteractor.confirmPhone(item.phone.number, code)
            withContext(Dispatchers.Main) {
                jwtRetried = false
                loadBonusCards()
            }
        }
    }

    // On a first failure the token refresh is tried. If it succeeds, the same phone and code are
    // confirmed again once. If it fails, the code-entry error handling takes over.
    private fun retryOnceAfterJwtRefresh(
        throwable: Throwable,
        item: BonusRegistrationPart.Main.ConfirmCode,
        code: String,
        retry: () -> Unit
    ) {
        presenterScope.launch(Dispatchers.Main) {
            // Trace: on the first failure jwtRetried is false, so the token is refreshed; success
            // sets it to true and runs retry, which starts the same call again; if that fails too,
            // this branch clears the flag and shows the error.
            if (jwtRetried) {
                jwtRetried = false
                handleCountdownError(throwable, item, code) {
                    viewState.updateScreen(currentParts + buildViewItems())
                }
            } else {
                updateJwtToken({
                    jwtRetried = true
                    retry()
                }, {
                    handleCountdownError(it, item, code) {
                        viewState.updateScreen(currentParts + buildViewItems())
                    }
                })
            }
        }
    }

    internal fun endAuth(item: BonusRegistrationPart.Main.ConfirmCode, code: String) {
        val scope = presenterScope
        scope.launch(CoroutineExceptionHandler { _, throwable ->
            retryOnceAfterJwtRefresh(throwable, item, code) { endAuth(item, code) }
        } + Dispatchers.IO) {
            // On success the returned profile is saved and logged in first, then the phone-edit
            // screen opens with that profile's phone.
            val profile = interactor.confirmSmsCode(item.phone.number, null, code)
            withContext(Dispatchers.Main) {
                jwtRetried = false
                saveProfileAndLogin(profile)
                requestBonusUserInfo(profile.phone)
            }
        }
    }

    /**
     * This ending has no token-refresh retry; any failure goes straight to handleCountdownError,
     * and success reloads the cards.
     */
    internal fun endPhoneValidate(item: BonusRegistrationPart.Main.ConfirmCode, code: String) {
        val scope = presenterScope
        scope.launch(CoroutineExceptionHandler { _, throwable ->
            scope.launch(Dispatchers.Main) {
                handleCountdownError(throwable, item, code) {
                    viewState.updateScreen(currentParts + buildViewItems())
                }
            }
        } + Dispatchers.IO) {
            bonusCardInteractor.setSmsPhone(item.phone.number, code)
            withContext(Dispatchers.Main) {
                loadBonusCards()
            }
        }
    }

    private fun loadQuestions() {
        val scope = presenterScope
        // A failure empties only the shown questions part; the questions list itself is not
        // changed.
        scope.launch(CoroutineExceptionHandler { _, _ ->
            scope.launch(Dispatchers.Main) {
                resetQuestions()
            }
        } + Dispatchers.IO) {
            // Questions are only taken from the FAQ section with this code; none if it is absent.
            val loadedQuestions = bonusCardInteractor.getBonusQuestions()
                .firstOrNull { it.code == "programma-hoff-bonus" }
                ?.items
                ?.map { question ->
                    BonusQuestion(
                        question.id.toString(),
                        question.name,
                        question.detailText,
                        question.propertyUsefulYes.toString(),
                        question.propertyUsefulNo.toString(),
                        false,
                    )
                }
                .orEmpty()
            // Questions arrive collapsed; the show-more limit is applied and scroll is kept.
            withContext(Dispatchers.Main) {
                questions = loadedQuestions
                updateQuestions(false)
            }
        }
    }

    private fun sendPhoneCode(phone: Phone) {
        // Example: phoneConfirmed false and cardExists true gives confirmCodeFlow true and a
        // setPhoneValidate call; phoneConfirmed true sends an SMS or email code; otherwise
        // checkPhone is called.
        confirmCodeFlow = !phoneConfirmed && cardExists
        val scope = presenterScope
        scope.launch(CoroutineExceptionHandler { _, throwable ->
            scope.launch(Dispatchers.Main) {
                // No code has been typed yet, so the error handling gets an empty code.
                handleCountdownError(throwable, BonusRegistrationPart.Main.ConfirmCode(phone), "") {
                    viewState.updateScreen(currentParts + buildViewItems())
                }
            }
        } + Dispatchers.IO) {
            when {
                confirmCodeFlow -> bonusCardInteractor.setPhoneValidate(phone.number)
                phoneConfirmed -> interactor.sendSmsOrEmailCode(phone.number)
                else -> bonusCardInteractor.checkPhone(phone.number)
            }
            withContext(Dispatchers.Main) {
                // The code-entry part replaces the phone entry only after the send succeeds.
                currentParts = buildMainParts(BonusRegistrationPart.Main.ConfirmCode(phone))
                viewState.updateScreen(currentParts + buildViewItems())
            }
        }
    }

    internal fun resetQuestions() {
        questionsPart = BonusRegistrationPart.Questions.QuestionsItems(emptyList())
        viewState.updateScreen(currentParts + buildViewItems())
    }

    internal fun updateQuestions(resetScroll: Boolean) {
        // Example: with eight questions and showMore false the first five are shown; with three
        // questions all three are shown.
        val visible = if (showMoreQuestions) questions else questions.take(maxVisibleQuestions)
        questionsPart = BonusRegistrationPart.Questions.QuestionsItems(visible)
        viewState.updateScreen(currentParts + buildViewItems(), resetScroll)
    }

    /**
     * Fixed order of the lower blocks: info, program rules, questions, statements; only
     * questionsPart changes between calls.
     */
    private fun buildViewItems(): List<BonusRegistrationPart> {
        return listOf(
            BonusRegistrationPart.Info.InfoItems(infoItems),
            BonusRegistrationPart.ProgramRules,
            questionsPart,
            BonusRegistrationPart.Statements.StatementsItems(statementItems)
        )
    }

    private fun saveProfileAndLogin(contact: Profile) {
        // Order: the profile goes into the global profile, the token is saved, the user is marked
        // authenticated, PHONE login status and the phone are stored, analytics is updated, and a
        // profile update is published.
        profileGlobal.map(contact)
        interactor.saveToken(contact.token)
        interactor.onAuthenticated(true)
        val userLogged = UserLoggedEnum.PHONE
        prefs.userLoggedStatus = userLogged.value
        prefs.userPhone = contact.phone
        analytics.logLoginMethod(userLogged.value)
        analytics.setUserLoggedType(userLogged.value)
        analytics.trackProfile(profileGlobal)
        updateProfileTracking.publish(UpdatedProfileModel(isUpdatedAuthUser = true))
        // The view's profile refresh is skipped when the redesign preference is "B".
        if (prefs.bonusHistoryRedesign != "B") {
            viewState.updateProfile()
        }
    }

    private fun showTurnNotificationsIfNeeded() {
        // The prompt shows when nothing is stored for the page or the stored state is anything but
        // CLOSED or DISMISSED; after a stored TURN_ON_CLICKED it can show once more, and its next
        // answer is saved as CLOSED.
        val notState = prefs.notificationStates[pageType]?.state
        if (notState != TurnNotificationsState.NotificationStates.CLOSED &&
            prefs.notificationStates[pageType]?.state != TurnNotificationsState.NotificationStates.DISMISSED
        ) {
            logNotificationsPrompt()
            viewState.showNotificationsPrompt()
        }
    }

    private fun logPageResponse(pageType: PageType, userResponse: String) {
        analytics.trackUserResponse(pageType, userResponse)
    }

    private fun logNotificationsPrompt() {
        analytics.trackReviewsClosed()
    }

    /**
     * MAIN and PROFILE map to fixed labels, any other value to its enum name, and null to an empty
     * string.
     */
    private val sourceName: String
        get() = when (whereFrom) {
            SelectorMethods.MAIN -> "Главная"
            SelectorMethods.PROFILE -> "Профиль"
            else -> whereFrom?.name ?: ""
        }

    /**
     * A finished state replaces the whole upper section, so neither promo nor phone entry stays
     * visible.
     */
    private fun wrapFinishPart(finishPart: BonusRegistrationPart.Finish): List<BonusRegistrationPart> = listOf(finishPart)

    internal fun buildMainParts(mainPart: BonusRegistrationPart.Main): List<BonusRegistrationPart> {
        return listOf(BonusRegistrationPart.OpenPromo, mainPart)
    }

    /**
     * With a null promo the result holds only the main part.
     */
    private fun buildMainPartsWithPromo(
        mainPart: BonusRegistrationPart.Main,
        promo: BonusRegistrationPart.OpenPromo?
    ): List<BonusRegistrationPart> {
        val parts = mutableListOf<BonusRegistrationPart>()
        if (promo != null) {
            parts.add(promo)
        }
        parts.add(mainPart)
        return parts
    }

    internal fun handleCountdownError(
        t: Throwable,
        item: BonusRegistrationPart.Main.ConfirmCode,
        code: String,
        event: () -> Unit
    ) {
        // The first callback puts the code-entry part for item back on screen, and the second runs
        // the caller's event; errorHandler decides which of them runs.
        errorHandler.handleError(
            t,
            {
                currentParts = buildMainParts(item)
                viewState.updateScreen(currentParts + buildViewItems())
            },
            { event() }
        )
    }

    companion object {
        /**
         * Limit for the collapsed questions list used by updateQuestions.
         */
        private const val maxVisibleQuestions = 5

        /**
         * Fixed statement blocks built from resource ids; the second entry has no info text.
         */
        private val statementItems = listOf(
            BonusStatement(
                title = R.string.statement_card_title,
                url = R.string.statement_card_url,
                icon = R.drawable.ic_file_pdf,
                subtitle = R.string.statement_card_size,
                info = R.string.statement_card_info
            ),
            BonusStatement(
                title = R.string.statement_replacement_title,
                url = R.string.statement_replacement_url,
                icon = R.drawable.ic_file_pdf,
                subtitle = R.string.statement_replacement_size
            )
        )

        /**
         * Four fixed info rows shown first among the lower blocks.
         */
        private val infoItems = listOf(
            BonusInfo(
                title = R.string.bonuses_first_item_title,
                subtitle = R.string.bonuses_first_item_subtitle,
                icon = R.drawable.ic_percent_refresh
            ),
            BonusInfo(
                title = R.string.bonuses_second_item_title,
                subtitle = R.string.bonuses_second_item_subtitle,
                icon = R.drawable.ic_credit_card_percent
            ),
            BonusInfo(
                title = R.string.bonuses_third_item_title,
                subtitle = R.string.bonuses_third_item_subtitle,
                icon = R.drawable.ic_gift_bonus
            ),
            BonusInfo(
                title = R.string.bonuses_fourth_item_title,
                subtitle = R.string.bonuses_fourth_item_subtitle,
                icon = R.drawable.ic_christmas_gift
            )
        )
    }
}
