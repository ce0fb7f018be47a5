/*
 * Applies a map of field codes to values onto the checkout state, then persists them. It first
 * shows a loading or idle state, writes each value into both the matching order-registration prop
 * and the visible text-field item, and marks the state successful. After that it either saves the
 * whole registration or sends only the user data. The update is finished once personal data is
 * filled.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.data.global.mappers.toOrderRegistrationUiModel
import ru.telbevia.app.presentation.checkout.adapterdelegates.DataTextFieldItem
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

internal class UpdatePropsLaunchSafeDefault2(
  private val isLoading: Boolean,
  private val viewModel: CheckoutViewModel,
  private val props: Map<String, String>,
  private val isSaveRequired: Boolean,
) : suspend () -> Unit {
  override suspend fun invoke() {
    val newState = if (isLoading) CheckoutState.Loading else CheckoutState.Idle
    viewModel._state.update { it.copy(checkoutState = newState) }
    var result: OrderRegistrationUiModel? = viewModel._state.value.orderRegistration
    val dataTextFieldItems = viewModel._state.value.items.filterIsInstance<DataTextFieldItem>()
    // Values are set in place on the found objects, and a code with no match in either lookup is
    // skipped for that side.
    props.forEach { (code, value) ->
      val propsItem = viewModel.findProps(result, code)
      val item = dataTextFieldItems.find { it.code == code }
      propsItem?.value = value
      item?.value = value
    }
    viewModel._state.update {
      it.copy(
        checkoutState = CheckoutState.Success,
        orderRegistration = result,
        isCheckoutUpdate = false,
        isGiftCard = viewModel.isGiftCard(),
        isNewBonusCard = viewModel.isNewBonusCard(),
      )
    }
    val orderId = viewModel._state.value.orderRegistration?.cartRecover?.orderId.orEmpty()
    // With isSaveRequired the full registration is saved. Otherwise user data is sent only when a
    // request could be built and personal data is filled, and the reply replaces the registration.
    if (isSaveRequired) {
      viewModel.updateOrderRegistration(result, orderId)
    } else {
      val request = viewModel.buildUserDataRequest(dataTextFieldItems)
      if (request != null && viewModel._state.value.isPersonalDataFilled) {
        result = viewModel.changeUserDataUseCase.changeUserData(orderId, request).toOrderRegistrationUiModel()
        viewModel._state.update { it.copy(orderRegistration = result) }
      }
    }
    if (viewModel._state.value.isPersonalDataFilled == true) {
      viewModel.finishUpdate()
    }
  }
}
