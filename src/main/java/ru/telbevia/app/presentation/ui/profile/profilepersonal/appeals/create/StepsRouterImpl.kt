/*
 * Opens each step of the appeal-creation flow by creating the step's dialog or bottom-sheet
 * fragment and showing it through a fragment manager, tagged with the fragment's simple class
 * name. Both fragment managers are held weakly, so the router never keeps them alive, and a call
 * shows nothing once they have been cleared. The file picker, the selection steps and the final
 * step go only through the main manager. The cache-and-carry, not-paid, already-exists, done and
 * first-line-support steps may fall back to the container manager. The isSingle flag is forwarded
 * to the selection steps and suppresses the final create sheet.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create

import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference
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

/**
 * containerFragmentManager defaults to null; the fallback then finds nothing, and the steps that
 * allow a fallback act like the main-manager-only ones.
 */
class StepsRouterImpl(
	fragmentManager : FragmentManager,
	containerFragmentManager : FragmentManager? = null,
	private val isSingle : Boolean = false
) : AppealsCreateDialogContract.Router {
	private val nonNullableFragmentManager = WeakReference<FragmentManager>(fragmentManager)
	/**
	 * The reference is read again on every call, so a manager cleared after construction is
	 * noticed when navigating rather than held from construction time.
	 */
	private val fragmentManager : FragmentManager? get() = nonNullableFragmentManager.get()
	private val containerFragmentManager = WeakReference<FragmentManager?>(containerFragmentManager)
	
	// Falls back to the container fragment manager when the main one is gone
	private fun withAnyFragmentManager(body : FragmentManager.() -> Unit) {
		// body returns Unit, so the elvis branch runs only when the main manager reference is
		// null, never after a show on the main manager; if both references are cleared nothing is
		// shown.
		fragmentManager?.body() ?: containerFragmentManager.get()?.body()
	}
	
	/**
	 * There is no fallback here: once the main manager has been cleared, the call silently does
	 * nothing.
	 */
	private fun withFragmentManager(body : FragmentManager.() -> Unit) {
		fragmentManager?.body()
	}
	
	/**
	 * Built with create() and, unlike the selection sheets below, given no isSingle flag.
	 */
	override fun toSelectFiles() = withFragmentManager {
		SelectFilesDialogFragment
			.create()
			.show(
				this,
				SelectFilesDialogFragment::class.simpleName
			)
	}
	
	override fun toCacheAndCarryStep1(isOrderPreselected : Boolean) = withAnyFragmentManager {
		OrderCacheAndCarryStep1BottomSheetFragment
			.newInstance(isOrderPreselected)
			.show(this, OrderCacheAndCarryStep1BottomSheetFragment::class.simpleName)
	}
	
	/**
	 * isSingle is handed to the sheet unchanged; what it changes is decided inside that fragment.
	 */
	override fun toSelectPlace() = withFragmentManager {
		SelectPlaceBottomSheetFragment
			.newInstance(isSingle)
			.show(this, SelectPlaceBottomSheetFragment::class.simpleName)
	}
	
	override fun toSelectOrder() = withFragmentManager {
		SelectOrderBottomSheetFragment
			.newInstance(isSingle)
			.show(this, SelectOrderBottomSheetFragment::class.simpleName)
	}
	
	override fun toSelectProblem() = withFragmentManager {
		SelectProblemBottomSheetFragment
			.newInstance(isSingle)
			.show(this, SelectProblemBottomSheetFragment::class.simpleName)
	}
	
	override fun toSelectClaim() = withFragmentManager {
		SelectClaimBottomSheetFragment
			.newInstance(isSingle)
			.show(this, SelectClaimBottomSheetFragment::class.simpleName)
	}
	
	override fun toSelectProducts() = withFragmentManager {
		SelectProductsBottomSheetFragment
			.newInstance(isSingle)
			.show(this, SelectProductsBottomSheetFragment::class.simpleName)
	}
	
	override fun toCacheAndCarryStep2(isOrderPreselected : Boolean) = withAnyFragmentManager {
		OrderCacheAndCarryStep2BottomSheetFragment
			.newInstance(isOrderPreselected)
			.show(this, OrderCacheAndCarryStep2BottomSheetFragment::class.simpleName)
	}
	
	override fun toNotPayed(isOrderPreselected : Boolean) = withAnyFragmentManager {
		OrderShouldBePayedBottomSheetFragment
			.newInstance(isOrderPreselected)
			.show(this, OrderShouldBePayedBottomSheetFragment::class.simpleName)
	}
	
	override fun toAlreadyExists(appealId : String) = withAnyFragmentManager {
		AlreadyExistsBottomSheetFragment
			.newInstance()
			.show(this, AlreadyExistsBottomSheetFragment::class.simpleName)
	}
	
	override fun toDone(appealId : String) = withAnyFragmentManager {
		DoneBottomSheetFragment
			.newInstance(appealId)
			.show(this, DoneBottomSheetFragment::class.simpleName)
	}
	
	override fun toFirstLineSupport() = withAnyFragmentManager {
		FirstLineSupportBottomSheetFragment
			.newInstance()
			.show(this, FirstLineSupportBottomSheetFragment::class.simpleName)
	}
	
	/**
	 * In single mode this does nothing, so the closing create sheet appears only in the multi-step
	 * flow.
	 */
	override fun toFinalise() = withFragmentManager {
		if (!isSingle) {
			AppealCreateBottomSheetFragment
				.newInstance()
				.show(this, AppealCreateBottomSheetFragment::class.simpleName)
		}
	}
}
