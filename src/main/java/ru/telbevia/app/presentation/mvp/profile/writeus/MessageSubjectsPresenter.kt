/*
 * Drives the screen that lists message subjects for contacting support. On first attach it fetches
 * the profile, keeps the returned model in `writeUsModel` and passes its subject list to the view.
 * Choosing a subject then opens the write-us screen with that stored model, so selection only
 * works after a successful load. Back navigation and the support route go through the router, and
 * the remaining methods only report analytics events.
 */
package ru.telbevia.app.presentation.mvp.profile.writeus

import com.github.terrakok.cicerone.Router
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.profile.profilepersonal.ProfileInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.domain.models.data.WriteUsNetModel
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.navigation_api.Screens

@InjectViewState
class MessageSubjectsPresenter(
    private val router: Router,
    private val interactor: ProfileInteractor,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics,
    private val screens: Screens
) : BasePresenter<MessageSubjectsView>() {

    /**
     * Stays null until the fetch succeeds; until then `onSubjectSelected` does nothing.
     */
    private var writeUsModel: WriteUsNetModel? = null

    /**
     * Moxy calls this once per presenter, so reattaching a view does not fetch again; the view
     * state replays the subjects instead.
     */
    override fun onFirstViewAttach() {
        loadWriteUsModel()
    }

    private fun loadWriteUsModel() {
        // The subscription goes into the inherited `compositeDisposable`. Loading is shown at
        // subscribe time and hidden only after the success or error callback has run.
        compositeDisposable += interactor.fetchProfile()
            .doOnSubscribe { viewState.showLoading() }
            .doAfterTerminate { viewState.hideLoading() }
            .subscribeBy(
                onError = {
                    errorHandler.handleError(it, { error ->
                        viewState.showError(error)
                    })
                },
                onSuccess = {
                    writeUsModel = it
                    viewState.showMessageSubjects(it.messageSubjects)
                })
    }

    /**
     * The bar is shown before leaving the screen.
     */
    override fun onBackPressed() {
        viewState.showBar()
        router.exit()
    }

    fun openNextScreen() {
        // Goes back to the support screen in the router's back stack instead of pushing a new one.
        router.backTo(screens.toSupportScreen())
        analytics.trackSupportOpened()
    }

    fun trackPageView() {
        analytics.trackPageView(PageType.MessageSubjects)
    }

    fun trackPageLeave() {
        // A null name from `toName` is sent as an empty string.
        analytics.trackPageLeave(PageType.toName(PageType.MessageSubjects).orEmpty())
    }

    /**
     * Navigation and the analytics event happen together, and only when a model is loaded.
     */
    fun onSubjectSelected(subject: String) {
        writeUsModel?.let {
            router.navigateTo(screens.toWriteUsScreen(subject, it))
            analytics.trackMessageSubjectSelected(subject)
        }
    }

    /**
     * The "contact us" button; the view opens the contact dialog itself.
     */
    fun onContactUsClicked() {
        analytics.trackContactUsClick()
    }

    fun trackSubmit() {
        analytics.trackSubmit()
    }

    fun trackWriteUsOpened() {
        analytics.trackPageView(PageType.WriteUs, true)
    }

}
