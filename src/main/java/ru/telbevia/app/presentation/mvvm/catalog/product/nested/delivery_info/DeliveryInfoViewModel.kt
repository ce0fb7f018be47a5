/*
 * Holds the delivery info screen state for one product. The state starts as Loading through the
 * MVI delegate and is set from the mapper's content during construction. goBack leaves the screen
 * through the router. The nested factory and its builder carry the product, courier flag, mapper
 * and router so the view model can be created with them, and the saved state handle is not used.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.nested.delivery_info

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.mvi.MVI
import ru.telbevia.app.presentation.mvi.create
import ru.telbevia.domain.models.domain.Product

class DeliveryInfoViewModel(
    private val deliveryByCourier: Boolean,
    private val product: Product,
    private val stateMapper: DeliveryInfoStateMapper,
    private val router: Router,
) : ViewModel(), MVI<DeliveryInfoContract.ScreenState, Any, DeliveryInfoContract.SideEffect> by create(
    DeliveryInfoContract.ScreenState.Loading,
) {

    init {
        initState()
    }

    private fun initState() {
        updateState { stateMapper.map(product, deliveryByCourier) }
    }

    fun goBack() {
        router.exit()
    }

    class QuizViewModelFactory(
        private val product: Product,
        private val deliveryByCourier: Boolean,
        private val stateMapper: DeliveryInfoStateMapper,
        private val router: Router,
    ) : AbstractSavedStateViewModelFactory() {

        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            // Asking this factory for any other view model class throws IllegalArgumentException.
            require(modelClass == DeliveryInfoViewModel::class.java)
            // The unchecked cast holds because the check above fixed modelClass to this class.
            @Suppress("UNCHECKED_CAST")
            return DeliveryInfoViewModel(
                deliveryByCourier = deliveryByCourier,
                product = product,
                stateMapper = stateMapper,
                router = router,
            ) as T
        }

        class Factory(private val product: Product,
                      private val deliveryByCourier: Boolean,
                      private val stateMapper: DeliveryInfoStateMapper,
                      private val router: Router) {
            /**
             * Each call returns a new factory with the same arguments.
             */
            fun build() = QuizViewModelFactory(product, deliveryByCourier, stateMapper, router)
        }
    }
}
