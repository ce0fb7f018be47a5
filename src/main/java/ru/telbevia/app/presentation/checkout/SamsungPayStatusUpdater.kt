/*
 * Acts as a listener that copies each reported Samsung Pay status into the view model's screen
 * state flow.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.domain.global.enums.SamsungPayStatus

internal class SamsungPayStatusUpdater(
    private val model: CheckoutViewModel
) : (SamsungPayStatus) -> Unit {

    override fun invoke(it: SamsungPayStatus) {
        model.stateFlow.update { state ->
            state.copy(
                samsungPayStatus = it
            )
        }
    }
}
