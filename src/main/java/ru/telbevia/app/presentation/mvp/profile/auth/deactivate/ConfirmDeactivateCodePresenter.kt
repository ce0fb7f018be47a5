/*
 * Drives the screen where a user confirms deactivating their profile with a code sent by SMS or
 * email. The channel comes from the profile's email-confirmed flag. On each view attach, a
 * per-contact send time kept in preferences decides whether to resume the countdown, request a
 * fresh code or show the timer as finished, so the 180-second resend limit outlives view
 * recreation. A submitted code goes to the deactivation interactor, and success runs a full
 * logout. Failures from either request are mapped to a message shown on the view.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.deactivate

import android.os.CountDownTimer
import android.text.format.DateUtils

import com.github.terrakok.cicerone.Router

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import moxy.InjectViewState

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.domain.global.enums.UserLoggedEnum
import ru.telbevia.app.domain.global.models.UpdatedProfileModel
import ru.telbevia.app.domain.screens.auth.DeactivateProfileInteractor
import ru.telbevia.app.domain.screens.profile.profilepersonal.ProfileInteractor
import ru.telbevia.app.library.coreapi.common.ErrorHandler
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreapi.network.ErrorWrapper
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.global.validators.applyMask
import ru.telbevia.app.presentation.mvp.profile.auth.deactivate.ConfirmDeactivateCodeContract.ConfirmSource
import ru.telbevia.app.presentation.utills.BonusCardConfirmationState
import ru.telbevia.app.presentation.utills.ChangeTextActionBonus
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.app.presentation.utills.syncfavoritestracker.SyncFavoritesTracking
import ru.telbevia.app.presentation.utills.updateprofiletracker.UpdateProfileTracking
import ru.telbevia.core_ui.intOrZero
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens
import ru.telbevia.services.push.PushWrapper

@InjectViewState
class ConfirmDeactivateCodePresenter(
    private val router: Router,
    private val interactor: DeactivateProfileInteractor,
    private val profileInteractor: ProfileInteractor,
    private val errorDescriptor: ErrorHandler,
    private val prefs: PreferenceStorage,
    private val profileGlobal: ProfileGlobal,
    private val resourceManager: ResourceManager,
    private val syncFavoritesTracking: SyncFavoritesTracking,
    private val basketGlobalModel: BasketGlobalModel,
    private val basketCountNotifier: SharedDataNotifier<BasketGlobalModel>,
    private val updateProfileTracker: UpdateProfileTracking,
    private val analytics: Analytics,
    private val screens: Screens
) : BasePresenter<ConfirmDeactivateCodeView>() {

    private val source: ConfirmSource =
        if (profileGlobal.emailConfirm) ConfirmSource.EMAIL else ConfirmSource.PHONE
    private val email: String = profileGlobal.email
    private val phone: String = profileGlobal.phone
    /**
     * The contact also serves as the preferences key for its last send time, so each number or
     * address has its own resend window.
     */
    private val contact: String = when (source) {
        ConfirmSource.PHONE -> phone
        ConfirmSource.EMAIL -> email
    }

    private var startTime: Long = 0L
    /**
     * Stays null until a countdown first starts, which lets attachView tell whether this presenter
     * has already requested a code.
     */
    private var timer: CountDownTimer? = null

    override fun onFirstViewAttach() {
        val descriptionText = when (source) {
            ConfirmSource.PHONE -> resourceManager.getFormattedString(
                R.string.confirm_deactivate_sms_code_title,
                phone.applyMask(),
            )
            ConfirmSource.EMAIL -> resourceManager.getFormattedString(
                R.string.confirm_deactivate_email_code_title,
                email
            )
        }
        viewState.showDescription(descriptionText)
        startTime = System.currentTimeMillis()
    }


    override fun attachView(view: ConfirmDeactivateCodeView?) {
        super.attachView(view)
        if (view == null) return
        // Elapsed time since the last send; for example, a code sent 60 s ago gives 60 < 180, so
        // the countdown resumes with 180000 - 60000 = 120000 ms left.
        val diffMillis = System.currentTimeMillis() - prefs.getLongValue(contact)
        if (TimeUnit.MILLISECONDS.toSeconds(diffMillis) < RESEND_DEBOUNCE_TIME) {
            startTimer(TimeUnit.SECONDS.toMillis(RESEND_DEBOUNCE_TIME) - diffMillis)
        } else if (timer == null) {
            retrySendSmsOrEmailCode()
        } else {
            view.finishTimer()
        }
    }

    private fun saveTimestamp(key: String) {
        prefs.putLongValue(key, System.currentTimeMillis())
    }

    /**
     * With 0 stored, the next attach sees the whole epoch time as elapsed and treats the window as
     * over.
     */
    private fun resetTimestamp(key: String) {
        prefs.putLongValue(key, 0L)
    }


    /**
     * Time between new code calls
     */
    companion object {
        /**
         * In seconds; it is converted to milliseconds wherever a duration is needed.
         */
        const val RESEND_DEBOUNCE_TIME = 180L
    }

    /**
     * Timer for frequency of sending sms or email
     */
    private fun startTimer(fullTime: Long) {
        viewState.showTimer()
        // Ticks once per second; onTick shows whole seconds left in minutes and seconds, e.g.
        // 125000 ms gives 125 and "02:05".
        timer = object : CountDownTimer(fullTime, 1000) {
            override fun onFinish() {
                viewState.finishTimer()
            }

            override fun onTick(millisUntilFinished: Long) {
                viewState.setupTime(DateUtils.formatElapsedTime(millisUntilFinished / 1000))
            }
        }.also { it.start() }
    }

    fun confirmSmsCode(smsOrEmailCode: String) {
        val userPhone = profileGlobal.phone
        presenterScope.launch {
            viewState.showLoading()
            interactor.deactivateByCode(profileGlobal, smsOrEmailCode)
                .catch {
                    viewState.hideLoading()
                    handleError(it) { message, code ->
                        analytics.trackBackError(message, code)
                    }
                }.collect {
                    viewState.hideLoading()
                    analytics.trackLandingClosed()
                    // Stores null under this contact's key in place of the send time once the
                    // profile is deactivated.
                    prefs.putLongValue(contact, null)
                    PushWrapper.actualizeToken(PushWrapper.TriggeredBy.USER_DELETE, userPhone)
                    logout()
                }
        }
    }

    fun trackDeactivate() {
        analytics.trackPageView(PageType.ProfileDeactivate, true)
    }

    /**
     * ErrorHandler maps the throwable; business and messaged errors give their message and a
     * numeric code as a string (0 when it has none), and any other type gives two empty strings.
     * The callback receives them before the view shows the message, and it defaults to doing
     * nothing for the resend path.
     */
    private fun handleError(throwable: Throwable, callback: (String, String) -> Unit = { _, _ -> }) {
        val (errorMsg, errorCode) = when (val error = errorDescriptor.mapError(throwable)) {
            is ErrorWrapper.BusinessError -> error.message to error.code.intOrZero().toString()
            is ErrorWrapper.MessagedError -> error.message to error.code.intOrZero().toString()
            else -> "" to ""
        }
        callback(errorMsg, errorCode)
        viewState.networkError(errorMsg)
    }

    /**
     * Clears local session state after deactivation: the shared basket model is zeroed and emitted
     * so observers see an empty basket, bonus, favorites and profile trackers are notified, and
     * analytics drops the user id. The notifications screen then becomes the new root, so back
     * navigation cannot return here.
     */
    private fun logout() {
        profileInteractor.logout()
        viewState.checkImageProfile()
        basketGlobalModel.apply {
            count = 0
            totalPrice = 0
        }
        presenterScope.launch {
            basketCountNotifier.emit(basketGlobalModel)
        }
        BonusCardConfirmationState.setConfirmed(false)
        syncFavoritesTracking.emit(true)
        updateProfileTracker.publish(
            UpdatedProfileModel(
                isUpdatedAuthUser = true
            )
        )
        val status = UserLoggedEnum.NOT_LOGIN.value
        analytics.setUserId(null)
        analytics.trackStatusType(status)
        analytics.trackLogout()
        viewState.resetMainRoot()
        ChangeTextActionBonus.setTextChangeEnabled(false)
        router.newRootScreen(screens.toNotificationsScreen())
    }

    fun close() {
        router.exit()
    }

    /**
     * On failure the timestamp is reset and the timer finished, so the user can ask again at once.
     * On success the send time is saved before a full 180-second countdown starts, letting a later
     * attach resume it.
     */
    fun retrySendSmsOrEmailCode() {
        presenterScope.launch {
            viewState.showRetryLoading()
            interactor.requestDeactivateCode(profileGlobal)
                .catch { cause ->
                    viewState.hideRetryLoading()
                    resetTimestamp(contact)
                    viewState.finishTimer()
                    handleError(cause)
                }.collect {
                    viewState.hideRetryLoading()
                    saveTimestamp(contact)
                    startTimer(TimeUnit.SECONDS.toMillis(RESEND_DEBOUNCE_TIME))
                }
        }
    }


    override fun onBackPressed() {
        router.exit()
    }

    override fun detachView(view: ConfirmDeactivateCodeView?) {
        // Stops ticks reaching the view while it is detached; the field is not nulled, so a later
        // attach after the window has passed shows the finished state instead of sending again.
        timer?.cancel()
        super.detachView(view)
    }
}
