/*
 * Opens an appeal's details from a deep link. It brings the fifth tab forward and waits for the
 * first fragment attached to the profile container. It then loads the appeal identified by
 * orderUID and routes from that fragment: signed-in users go to the appeal screen, everyone else
 * to the auth screen, which carries the appeal as JSON.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import com.github.terrakok.cicerone.androidx.FragmentScreen
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.telbevia.app.App
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage
import ru.telbevia.app.data.screens.profile.profilepersonal.ProfileRepository
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.global.screens.AuthScreens
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.getFifthTabId
import ru.telbevia.app.presentation.utills.extension.awaitSingle
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.domain.AppealModel
import ru.telbevia.domain.models.domain.AppealStatusColorById
import ru.telbevia.navigation_api.Screens
import ru.telbevia.services.remoteconfig.FeatureObserver
import timber.log.Timber

class DeeplinkAppealDetails(
    private val orderUID: String
) : Deeplink() {

    @Inject
    lateinit var featureObserver: FeatureObserver

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var screens: Screens

    @Inject
    lateinit var prefs: SharedPreferenceStorage

    init {
        // Injection runs in the constructor, so the lateinit fields are set before open can use
        // them.
        App.appComponent.injectDeeplinkAppealDetails(this)
    }

    override fun open(fragment: BaseFragment) {
        // Switches to the fifth tab only when it is not already current; a null tabFragment skips
        // this entirely.
        if (tabFragment?.selectedTabIndex != getFifthTabId()) {
            tabFragment?.selectTab(getFifthTabId())
        }
        subscribeOnFirstFragmentAttachedToTab(ContainerTag.PROFILE) { newFragment ->
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

            // Exceptions thrown inside the launched block, such as a failed load, end up here and
            // are only logged at debug level under TAG, so no navigation happens.
            val handler = CoroutineExceptionHandler { _, exception ->
                scope.launch(Dispatchers.Main) {
                    Timber.tag(TAG).d(exception)
                }
            }

            scope.launch(handler + Dispatchers.Main) {
                val model = loadAppealDetails()
                // Login state is checked after the load finishes. When signed out, the model is
                // passed as a JSON string to the auth screen, tagged with APPEAL_DETAILS as its
                // origin.
                val destination = if (prefs.isLogged) {
                    navigateToAppealDetails(
                        model = model
                    )
                } else {
                    navigateToAuthScreen(
                        data = model.toJsonString()
                    )
                }
                // Does nothing if the fragment or its router is null.
                newFragment?.router?.navigateTo(destination)
            }
        }
    }

    private suspend fun loadAppealDetails(): AppealModel {
        // Maps the repository's single result to AppealModel, deriving the status colour from the
        // status id and passing null as the seventh argument; awaitSingle suspends until that
        // value arrives.
        return (
            profileRepository.loadAppealDetails(
                id = orderUID
            ).map {
                AppealModel(
                    it.treatmentUID,
                    it.treatmentID,
                    it.treatmentStatus,
                    AppealStatusColorById.parse(it.treatmentStatusId),
                    it.treatmentCreatedDate,
                    it.treatmentControlDate,
                    null,
                    it.treatmentSalesID,
                    it.customerID,
                    it.treatmentCause,
                    it.treatmentStatus2Value,
                    it.treatmentStatus2UrlValue,
                    it.isCallAvailable
                )
            }
        ).awaitSingle()
    }

    private fun navigateToAppealDetails(model: AppealModel): FragmentScreen {
        return screens.toAppealScreen(model)
    }

    private fun navigateToAuthScreen(data: String): FragmentScreen {
        return AuthScreens.authScreen(
            whereFrom = SelectorMethods.APPEAL_DETAILS,
            deeplinkParam = data
        )
    }

    companion object {
        const val TAG = "DeeplinkAppealDetails"
    }
}
