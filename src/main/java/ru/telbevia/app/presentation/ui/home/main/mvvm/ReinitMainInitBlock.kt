/*
 * Reinitializes the main screen in a fixed order: it sets loading, fetches init data, stores the
 * contact phone, restarts the recycler, updates the profile, reloads content and then clears
 * loading. If any step throws, the later steps are skipped, including the idle reducer.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.domain.global.models.UpdatedProfileModel
import ru.telbevia.app.presentation.ui.home.main.MainActions

class ReinitMainInitBlock(private val viewModel: MainViewModel) {

    suspend fun run() {
        viewModel.updateState(ReinitMainStateLoadingReducer)

        val initModel = viewModel.getInitUseCase.getInit()
        viewModel.preferenceStorage.saveContactPhone(initModel.contactPhone)

        viewModel.dispatchAction(MainActions.RestartRecycler)

        viewModel.profileUpdater.update(
            viewModel.preferenceStorage.run {
                // The phone is read back from storage after being saved above. Authorization
                // counts only with a non-empty phone, so an authorized user with a null phone gets
                // false.
                val phone = loadContactPhone()
                val isAuthorized = isAuthorized()

                // the first and third arguments keep their defaults
                UpdatedProfileModel(
                    isAuthorized = isAuthorized && !phone.isNullOrEmpty()
                )
            }
        )
        viewModel.loadContent()

        viewModel.updateState(ReinitMainStateIdleReducer)
    }
}
