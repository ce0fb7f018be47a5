/*
 * Sets the state to Loading, then uploads a payment file part and stores the returned legal
 * profile card on the view model. Last, it reloads the order registration for the current order.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import okhttp3.MultipartBody
import ru.telbevia.domain.mappers.toLegalProfileCardUi

internal class UploadPaymentFileSuspend(
  private val viewModel: CheckoutViewModel,
  private val part: MultipartBody.Part,
) {
  suspend fun invoke() {
    viewModel._state.update {
      it.copy(checkoutState = CheckoutState.Loading)
    }
    viewModel.legalProfileCardState =
      viewModel.uploadFileUseCase.uploadFile(part).toLegalProfileCardUi()
    // An absent registration or order id becomes an empty string.
    val orderId = viewModel._state.value.orderRegistration?.cartRecover?.orderId.orEmpty()
    viewModel.updateOrderRegistration(
      orderRegistration = viewModel._state.value.orderRegistration,
      orderId = orderId,
    )
  }
}
