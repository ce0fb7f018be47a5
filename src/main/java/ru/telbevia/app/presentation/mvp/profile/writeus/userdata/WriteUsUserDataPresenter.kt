/*
 * Validates the write-us feedback form and sends it, and uploads attachments for that form.
 * sendFeedback checks the fields in a fixed order, shows the first failing rule's message through
 * viewState and stops. Only when every check passes does it call the interactor. Loading is shown
 * around each request, and the subscriptions are added to compositeDisposable from BasePresenter.
 * A successful send replaces the navigation stack with the result chain, and an upload hands the
 * view a model that pairs the local file with the id the server returned.
 */
package ru.telbevia.app.presentation.mvp.profile.writeus.userdata

import com.github.terrakok.cicerone.Router

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import java.io.File
import java.util.regex.Matcher
import java.util.regex.Pattern

import moxy.InjectViewState

import okhttp3.MultipartBody

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.domain.screens.profile.profilepersonal.ProfileInteractor
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.core_ui.isInvalidName
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.UniqueFileHolderModel
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

@InjectViewState
class WriteUsUserDataPresenter(
    private val router: Router,
    private val interactor: ProfileInteractor,
    private val errorHandler: UiErrorHandler,
    private val resourceManager: ResourceManager,
    private val prefs: PreferenceStorage,
    private val analytics: Analytics,
    private val screens: Screens
) : BasePresenter<WriteUsUserDataView>() {

    companion object

    fun handleLinkClick(url: String) {
        // This link id opens the consent sheet instead of a browser
        if (url == "1980334") {
            viewState.showConsentBottomSheetFragment()
            return
        }
        viewState.openLinkInBrowser(url)
    }

    fun openSupport() {
        // In Cicerone, backTo pops the stack down to the support screen, or down to the root if
        // that screen is not in the chain.
        router.backTo(screens.toSupportScreen())
        analytics.trackSupportClick()
    }

    fun trackContactMethod(method: String) {
        analytics.trackContactChannel(method)
    }

    fun trackFormView() {
        analytics.trackFormShown()
    }

    fun sendFeedback(
            name: String,
            phone: String,
            email: String,
            comment: String,
            communicationChannel: String,
            messageSubject: String,
            city: String,
            shop: String,
            orderNumber: String?,
            articul: String?,
            maskFilled: Boolean,
            privacyChecked: Boolean,
            files: Map<String, Any>
    ) {
        // Only the first failing check is reported. For example, a one-character name gets the
        // length message before the format or blank checks run.
        if (name.length < 2) {
            viewState.showError(resourceManager.getString(R.string.write_us_user_data_name_length_error))
            return
        }
        if (isInvalidName(name)) {
            viewState.showError(resourceManager.getString(R.string.leave_feedback_name_format_error))
            return
        }
        if (name.isBlank()) {
            viewState.showError(resourceManager.getString(R.string.write_us_user_data_name_error))
            return
        }
        if (phone.isEmpty()) {
            viewState.showError(resourceManager.getString(R.string.write_us_user_data_phone_empty_error))
            return
        }
        // maskFilled is computed by the caller; this method checks the phone text only for
        // emptiness.
        if (!maskFilled) {
            viewState.showError(resourceManager.getString(R.string.write_us_user_data_phone_validation_error))
            return
        }
        if (email.isBlank()) {
            viewState.showError(resourceManager.getString(R.string.write_us_user_data_email_empty_error))
            return
        }
        if (comment.isBlank()) {
            viewState.showError(resourceManager.getString(R.string.write_us_user_data_comment_empty_error))
            return
        }
        val pattern: Pattern =
                Pattern.compile("^[a-zA-Z0-9]+[a-zA-Z0-9_.-]*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]{2,}$")
        val matcher: Matcher = pattern.matcher(email.trim())
        if (!matcher.matches()) {
            viewState.showError(resourceManager.getString(R.string.write_us_user_data_email_wrong_format_error))
            return
        }

        // The consent flag is checked only after every field check has passed.
        if (!privacyChecked) {
            viewState.showError(resourceManager.getString(R.string.write_us_user_data_privacy_error_))
            return
        }
        // The nullable orderNumber and articul, and the files map, are passed through unchanged.
        // doOnSubscribe and doAfterTerminate show and hide loading on both success and error.
        compositeDisposable += interactor.sendFeedback(
                name,
                phone,
                email,
                comment,
                communicationChannel,
                messageSubject,
                city,
                shop,
                orderNumber,
                articul,
                files
        )
                .doOnSubscribe { viewState.showLoading() }
                .doAfterTerminate { viewState.hideLoading() }
                .subscribeBy(
                        onError = {
                            errorHandler.proceed(it, { message ->
                                viewState.showError(
                                        message
                                )
                            })
                        },
                        onSuccess = {
                            openFeedbackResult(it.message)
                            analytics.trackFeedbackSent()
                        }
                )
    }

    /**
     * The upload goes through uploadAvatar, and the success value is read by its "id" key. For
     * example, an id of 42 becomes UniqueFileHolderModel(file, "42"). A missing id shows an error,
     * and nothing is passed to applyFile.
     */
    fun uploadFile(fileAsPart: MultipartBody.Part, file: File) {
        compositeDisposable += interactor.uploadAvatar(fileAsPart)
            .doOnSubscribe { viewState.showLoading() }
            .doAfterTerminate { viewState.hideLoading() }
            .subscribeBy(
                    onError = { errorHandler.proceed(it, { viewState.showError(it) }) },
                    onSuccess = {
                        trackAnalytics()
                        val fileId = it["id"] as Int?
                        if (fileId != null) {
                            val uniqueModel = UniqueFileHolderModel(file, fileId.toString())
                            viewState.applyFile(uniqueModel)
                        } else {
                            viewState.showError("Не удалось прикрепить файл, пожалуйста, попробуйте снова!")
                        }
                    })
    }

    fun trackPageShown() {
        analytics.trackPageView(
                PageType.WriteUsUserData,
                true
        )
    }

    private fun trackAnalytics() {
        analytics.trackWriteUsOpened()
    }

    /**
     * newRootChain clears the current stack, so going back from the result screen leads to support
     * and then to the first screen, not back to this form.
     */
    private fun openFeedbackResult(feedBackMessage: String) {
        // Three screens are passed in this order. The first depends on prefs.isLogged, and the
        // feedback message screen is last.
        router.newRootChain(
                if (prefs.isLogged) screens.toNewProfileScreen() else screens.toNotificationsScreen(),
                screens.toSupportScreen(),
                screens.toFeedbackMessageScreen(feedBackMessage)
        )
    }

    /**
     * exit closes this screen without sending anything.
     */
    override fun onBackPressed() {
        router.exit()
    }
}
