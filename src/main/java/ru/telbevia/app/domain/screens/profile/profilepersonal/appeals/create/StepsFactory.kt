/*
 * Builds the use case for each appeal selection step. The caller passes the current selection and
 * a router, and the factory adds the repositories, profile data and schedulers it holds. Each call
 * constructs a new use case, while all use cases share the same dependency instances.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

import ru.telbevia.app.data.screens.profile.profilepersonal.ProfileRepository
import ru.telbevia.app.data.screens.profile.profilepersonal.appeals.create.SelectClaimStepItemsRepositoryImpl
import ru.telbevia.app.data.screens.profile.profilepersonal.appeals.create.SelectPlaceItemsRepositoryImpl
import ru.telbevia.app.data.screens.profile.profilepersonal.orders.OrdersRepository
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectClaimStepContract
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectOrderStepContract
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectPlaceStepContract
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectProblemStepContract
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectProductsStepContract
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.domain.models.domain.ProfileGlobal

class StepsFactory(
    private val ordersRepository: OrdersRepository,
    private val profileRepository: ProfileRepository,
    private val profileGlobal: ProfileGlobal,
    private val schedulers: SchedulersProvider,
    private val selectClaimStepItemsRepository: SelectClaimStepItemsRepositoryImpl,
    private val selectPlaceItemsRepository: SelectPlaceItemsRepositoryImpl,
) {
    /**
     * The use case constructor receives the current claim, then the router, then the claim items
     * repository.
     */
    fun createSelectClaimUseCase(currentClaim: SelectClaimStepContract.Item?, router: SelectClaimStepContract.Router) = SelectClaimStepContract.UseCase(
        currentClaim,
        router,
        selectClaimStepItemsRepository
    )

    /**
     * Takes the most dependencies of any step built here: both profile and orders repositories,
     * profileGlobal and schedulers. The selection may be null when no order has been picked yet.
     */
    fun createSelectOrderUseCase(selection: SelectOrderStepContract.OrderId?, router: SelectOrderStepContract.Router) = SelectOrderStepContract.UseCase(
        selection,
        router,
        profileRepository,
        ordersRepository,
        profileGlobal,
        schedulers
    )

    fun createSelectPlaceUseCase(selection: SelectPlaceStepContract.Item?, router: SelectPlaceStepContract.Router) = SelectPlaceStepContract.UseCase(
        selection,
        router,
        selectPlaceItemsRepository
    )

    /**
     * claimReason is non-null, unlike the nullable reason in Step.SelectClaim, so a claim must
     * exist before this step is built. No dependency from the factory is passed.
     */
    fun createSelectProblemUseCase(claimReason: SelectClaimStepContract.Item, selection: SelectProblemStepContract.Item?, router: SelectProblemStepContract.Router) = SelectProblemStepContract.UseCase(
        claimReason,
        selection,
        router
    )

    /**
     * Requires a non-null order id, so an order must already be chosen. The constructor receives
     * the selection and router first, then ordersRepository, then orderId, which differs from this
     * method's own parameter order.
     */
    fun createSelectProductsUseCase(orderId: SelectOrderStepContract.OrderId, selection: List<SelectProductsStepContract.ProductId>?, router: SelectProductsStepContract.Router) = SelectProductsStepContract.UseCase(
        selection,
        router,
        ordersRepository,
        orderId,
        schedulers
    )
}
