/*
 * Dagger subcomponent for the steps of the appeal creation flow. These are the order, products,
 * claim, place, problem and file selection sheets, the two OrderCacheAndCarry steps, and the
 * already-exists, payment-required, first-line-support and done sheets. All twelve fragments share
 * one graph from CreateAppealStepModule and the same two routers.
 */
package ru.telbevia.app.di.profile.profilepersonal.appeals.create

import com.github.terrakok.cicerone.Router
import dagger.Subcomponent
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsCreateDialogContract
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.AlreadyExistsBottomSheetFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.DoneBottomSheetFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.FirstLineSupportBottomSheetFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.OrderCacheAndCarryStep1BottomSheetFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.OrderCacheAndCarryStep2BottomSheetFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.OrderShouldBePayedBottomSheetFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectClaimBottomSheetFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectFilesDialogFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectOrderBottomSheetFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectPlaceBottomSheetFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectProblemBottomSheetFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectProductsBottomSheetFragment

@Subcomponent(modules = [CreateAppealStepModule::class])
interface CreateAppealStepComponent {

    fun inject(selectProductsBottomSheetFragment: SelectProductsBottomSheetFragment)

    fun inject(doneBottomSheetFragment: DoneBottomSheetFragment)

    fun inject(selectClaimBottomSheetFragment: SelectClaimBottomSheetFragment)

    fun inject(selectOrderBottomSheetFragment: SelectOrderBottomSheetFragment)

    fun inject(orderCacheAndCarryStep2BottomSheetFragment: OrderCacheAndCarryStep2BottomSheetFragment)

    fun inject(orderShouldBePayedBottomSheetFragment: OrderShouldBePayedBottomSheetFragment)

    /**
     * Kotlin picks an overload by parameter type, not by name. Several parameters here carry
     * another fragment's name, and this has no effect on which fragment gets injected.
     */
    fun inject(orderCacheAndCarryStep2BottomSheetFragment: FirstLineSupportBottomSheetFragment)

    fun inject(alreadyExistsBottomSheetFragment: AlreadyExistsBottomSheetFragment)

    fun inject(alreadyExistsBottomSheetFragment: SelectPlaceBottomSheetFragment)

    fun inject(alreadyExistsBottomSheetFragment: SelectProblemBottomSheetFragment)

    fun inject(alreadyExistsBottomSheetFragment: SelectFilesDialogFragment)

    fun inject(alreadyExistsBottomSheetFragment: OrderCacheAndCarryStep1BottomSheetFragment)

    /**
     * Takes the same two router types as CreateAppealComponent's builder, so a step sees the same
     * routing inputs as the sheet that hosts it.
     */
    @Subcomponent.Builder
    interface Builder {
        fun build(): CreateAppealStepComponent

        fun setRouter(router: Router): Builder
        fun setLocalRouter(localRouter: AppealsCreateDialogContract.Router): Builder

    }

}
