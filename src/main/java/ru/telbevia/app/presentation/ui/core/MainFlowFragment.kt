/*
 * Hosts the app's five bottom-bar tabs, each in its own container fragment that is shown or hidden
 * inside R.id.main, and draws the bar from view model state. Taps, reselects, back presses and
 * touches go to MainFlowViewModel as MainFlowEvent values. The view model answers with
 * MainFlowState, which renderState draws, and with MainFlowAction values, which handleAction turns
 * into fragment transactions, a toast or finishing the activity. Badge views for basket, profile
 * and atmosphere are added into the bar's item views each time a view is built. MainTab ties each
 * menu id to its container tag, analytics item and child index in the bar.
 */
package ru.telbevia.app.presentation.ui.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import coil.load
import coil.size.Scale
import coil.transform.CircleCropTransformation
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.perf.FirebasePerformance
import java.text.DecimalFormat
import javax.inject.Inject
import org.jetbrains.annotations.NotNull
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomNavAtmosphereItemBinding
import ru.telbevia.app.databinding.BottomNavBasketItemBinding
import ru.telbevia.app.databinding.BottomNavProfileItemBinding
import ru.telbevia.app.databinding.FragmentMainFlowBinding
import ru.telbevia.app.presentation.basket.thanksfororder.ThanksForOrderFragment
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.home.main.MainFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.BonusRegistrationFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.helper.attachIxreNiaHelper
import ru.telbevia.app.presentation.ui.ixrenia.IxreNiaType
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.app.presentation.utills.extension.setSoftInputMode2
import ru.telbevia.app.presentation.utills.extension.setVisibleIfNotEqual
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.isVisible
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.domain.models.domain.TabBarItems
import ru.telbevia.insets.applyInsets
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

/**
 * Each returns the MainTab position of the named tab: atmosphere 3, basket 2, catalog 1, home 0
 * and profile 4, so the ordinal word in each function name does not follow these positions.
 */
fun getFirstTabId(): Int = MainFlowFragment.Companion.MainTab.getAtmospherePosition()
fun getSecondTabId(): Int = MainFlowFragment.Companion.MainTab.getBasketPosition()
fun getThirdTabId(): Int = MainFlowFragment.Companion.MainTab.getCatalogPosition()
fun getFourthTabId(): Int = MainFlowFragment.Companion.MainTab.getHomePosition()
fun getFifthTabId(): Int = MainFlowFragment.Companion.MainTab.getProfilePosition()

/** The home tab, which a screen selects to send the user back to the shop. */
val TAB_MAIN_FRAGMENT: Int get() = getFourthTabId()

/** The QR pager's tab position: this bar holds no QR tab, so no tab position equals it. */
const val QR_PAGER = -1

class MainFlowFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws outside that
     * window, so code that may run without a view reads _binding with a null check.
     */
    private var _binding: FragmentMainFlowBinding? = null

    private val binding: FragmentMainFlowBinding
        get() = _binding!!

    /**
     * Created by the setup methods; each stays null when the bar item for its position is not
     * found, so every later use goes through a safe call.
     */
    private var basketBinding: BottomNavBasketItemBinding? = null
    private var profileBinding: BottomNavProfileItemBinding? = null
    private var atmosphereBinding: BottomNavAtmosphereItemBinding? = null

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @Inject
    lateinit var screens: Screens

    @Inject
    lateinit var deeplinkService: DeeplinkService

    @Inject
    lateinit var inAppMessagesHelper: InAppMessagesHelper

    @Inject
    internal lateinit var viewModelFactory: MainFlowViewModel.MainFlowViewModelFactory.Factory

    /**
     * The factory lambda reads the injected viewModelFactory, so the first access must come after
     * injection in onCreate.
     */
    private val viewModel: MainFlowViewModel by viewModels { viewModelFactory.createDefault() }

    @Suppress("ktlint:standard:annotation")
    override fun onCreate(@Nullable savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateMainFlow")
        // Injection runs before the viewModel is first touched below, because viewModelFactory is
        // lateinit.
        App
            .appComponent
            .getMainFlowBuilder()
            .build()
            .injectMainFlowFragment(this)
        super.onCreate(savedInstanceState)
        // Only on first creation, so OnInit and the initial home tab are not sent again when the
        // fragment is recreated from saved state.
        if (savedInstanceState == null) {
            viewModel.handleEvent(MainFlowEvent.OnInit)
            showTab(ContainerTag.HOME, 1)
        }
        trace.stop()
    }

    @Suppress("ktlint:standard:annotation")
    override fun onCreateView(
        @NotNull inflater: LayoutInflater,
        @Nullable container: ViewGroup?,
        @Nullable savedInstanceState: Bundle?,
    ): View {
        val trace = FirebasePerformance.startTrace("onInflateMainFlow")
        _binding = FragmentMainFlowBinding.inflate(inflater, container, false)
        return binding.root.also {
            trace.stop()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewReady() {
        val trace = FirebasePerformance.startTrace("initMainFlow")
        // The menu is inflated before the three tab setups, which look up item views by child
        // index.
        setupBottomNav()
        setupProfileTab()
        setupBasketTab()
        setupAtmosphereTab()

        deeplinkService.setTabFragment(this)

        // Collection starts after the badge views exist, so renderState finds them; null states
        // and null actions are skipped.
        viewModel.getStateFlow().collectOnLifecycle(this) { state ->
            state?.let { renderState(it) }
        }

        viewModel.events.collectOnLifecycle(this) { action ->
            action?.let { handleAction(it) }
        }
        trace.stop()
    }

    override fun refreshContent() {
        binding.bottomNavigation.applyInsets {
            type(navigationBars = true) { margin() }
        }
    }

    val profileBinding2: BottomNavProfileItemBinding?
        get() = profileBinding

    // region View Setup
    private fun setupBottomNav() {
        binding.bottomNavigation.inflateMenu(R.menu.bottom_navigation_menu_atmosphere)
        // Clears the bar's own window-insets listener before enableNavBarInsets installs the
        // margin handling.
        binding.bottomNavigation.setOnApplyWindowInsetsListener(null)
        enableNavBarInsets()

        // The tapped item is mapped to MainTab and sent to the view model; returning true lets the
        // bar mark the item selected. switchTab's simulated click also arrives here, and an id
        // missing from MainTab makes fromMenuItemId throw.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            viewModel.handleEvent(MainFlowEvent.OnTabClicked(MainTab.fromMenuItemId(item.itemId)))
            true
        }

        // Tapping the item that is already selected reaches this listener instead and is reported
        // as OnTabReselected.
        @Suppress("ktlint:standard:max-line-length")
        binding.bottomNavigation.setOnItemReselectedListener { item ->
            viewModel.handleEvent(MainFlowEvent.OnTabReselected(MainTab.fromMenuItemId(item.itemId)))
        }
    }

    private fun setupBasketTab() {
        // BASKET's position (2) is used as the item index inside the bar's menu view; when no item
        // is found nothing is added.
        _binding?.bottomNavigation?.getBottomNavItemView(MainTab.getBasketPosition())?.let { navItem ->
            basketBinding =
                BottomNavBasketItemBinding.inflate(
                    binding.root.inflater(),
                    binding.root,
                    false,
                )
            navItem.addView(basketBinding?.root)
            // Starts with the unselected tint; applyNavSelectionState sets it again on every
            // render.
            basketBinding?.icon?.setColorFilter(
                requireContext().getColorFromRes(R.color.nav_item_unselected_color),
            )
        }
    }

    private fun setupProfileTab() {
        _binding?.bottomNavigation?.getBottomNavItemView(MainTab.getProfilePosition())?.let { navItem ->
            profileBinding =
                BottomNavProfileItemBinding.inflate(
                    binding.root.inflater(),
                    binding.root,
                    false,
                )
            navItem.addView(profileBinding?.root)
        }
    }

    private fun setupAtmosphereTab() {
        _binding?.bottomNavigation?.getBottomNavItemView(MainTab.getAtmospherePosition())?.let { navItem ->
            atmosphereBinding =
                BottomNavAtmosphereItemBinding.inflate(
                    binding.root.inflater(),
                    binding.root,
                    false,
                )
            navItem.addView(atmosphereBinding?.root)
            // Reports only ACTION_DOWN, so one event per touch, and returns false so the touch
            // still reaches the bar item and its click selects the tab.
            atmosphereBinding?.root?.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    viewModel.handleEvent(MainFlowEvent.OnAtmosphereTabTouched)
                }
                false
            }

            // Plays the idle animation unless the current state says the atmosphere icon was
            // already clicked; a null state value also leads to playing it.
            if (viewModel.getStateFlow().value?.isAtmosphereHomeIconClicked == true) return
            atmosphereBinding?.image?.playAnimation()
        }
    }

    private fun enableNavBarInsets() {
        binding.bottomNavigation.applyInsets {
            type(navigationBars = true) { margin() }
        }
    }

    private fun resetBottomNavMargins() {
        // Does nothing unless the bar sits in a ConstraintLayout. Zeroing the margins and
        // requesting insets and layout remove the navigation-bar margin while the bar is hidden.
        val params = binding.bottomNavigation.layoutParams as? ConstraintLayout.LayoutParams ?: return
        params.setMargins(0, 0, 0, 0)
        binding.bottomNavigation.layoutParams = params
        binding.bottomNavigation.requestApplyInsets()
        binding.bottomNavigation.requestLayout()
    }

    private fun updateAtmosphereIcon(
        lastTabPosition: Int,
        isSelect: Boolean,
    ) {
        // Receives previousTabPosition from renderState. When selected, the animation is stopped
        // at frame 0 and replaced by the static active drawable. When not selected and atmosphere
        // (3) was the previous tab, the drawable is cleared and the animation resource is loaded
        // again without playing it. Any other case, such as moving from catalog (1) to basket (2),
        // leaves the icon unchanged.
        if (isSelect) {
            atmosphereBinding?.image?.cancelAnimation()
            atmosphereBinding?.image?.setFrame(0)
            atmosphereBinding?.image?.setImageResource(R.drawable.ic_atmo_yellow_active_red)
        } else if (lastTabPosition == MainTab.getAtmospherePosition()) {
            with(atmosphereBinding) {
                this?.image?.setImageDrawable(null)
                this?.image?.setAnimation(R.raw.icon_menu_atmosphere)
            }
        }
    }

    private fun updateProfileTint(
        isSelect: Boolean,
        profilePictureUrl: String,
    ) {
        // Accent color when the profile tab is selected, otherwise the unselected color.
        val colorRes = if (isSelect) R.color.colorAccent else R.color.nav_item_unselected_color
        applyProfileTint(colorRes, profilePictureUrl)
    }

    private fun applyProfileTint(
        @ColorRes colorRes: Int,
        profilePictureUrl: String,
    ) {
        profileBinding?.apply {
            // With a non-empty photo URL the image gets a transparent filter, so the photo keeps
            // its colors; without a URL the placeholder icon takes colorRes. The ellipse always
            // takes colorRes.
            image.setColorFilter(
                requireContext().getColorFromRes(
                    if (profilePictureUrl.isNotEmpty()) android.R.color.transparent else colorRes,
                ),
            )
            ellipse.setColorFilter(requireContext().getColorFromRes(colorRes))
        }
    }

    private fun renderState(state: MainFlowState) {
        // State can arrive after the view is gone, so this reads _binding. Rendering runs in this
        // order: menu selection, bar visibility, basket badge and title, notifications, profile
        // photo, then the three selection tints.
        val binding = _binding ?: return

        // Maps the tab position to a menu id: 1 catalog, 2 basket, 3 atmosphere, 4 profile. 0 and
        // any other value, such as QR_PAGER (-1), select the home item.
        val menuItemId =
            when (state.lastTabPosition) {
                MainTab.getCatalogPosition() -> R.id.action_catalog
                MainTab.getBasketPosition() -> R.id.action_basket
                MainTab.getAtmospherePosition() -> R.id.action_atmosphere
                MainTab.getProfilePosition() -> R.id.action_profile
                else -> R.id.action_primary
            }

        // The id is written only when it differs, so rendering an unchanged state does not run the
        // bar's selection handling again.
        if (binding.bottomNavigation.selectedItemId != menuItemId) {
            binding.bottomNavigation.selectedItemId = menuItemId
        }
        binding.bottomNavigation.setVisibleOrGone(state.isBottomNavVisible)
        // A hidden bar gets its margins reset so no inset margin remains; showing it installs the
        // inset handling again.
        if (state.isBottomNavVisible) {
            enableNavBarInsets()
        } else {
            resetBottomNavMargins()
        }

        basketBinding?.apply {
            // The text shows the raw count, while visibility compares the clamped count with 0.
            // For example, 150 becomes 99 and -3 becomes 0, so only counts of zero or below match
            // MIN_BASKET_COUNT.
            counter.text = state.basketCount.toString()
            counter.setVisibleIfNotEqual(
                value = state.basketCount.coerceIn(MIN_BASKET_COUNT, MAX_BASKET_COUNT),
                equality = MIN_BASKET_COUNT,
            )
        }

        // The price appears only when showBasketPrice is set and the price is above 0; a price of
        // 0 gives the empty-basket title.
        binding.bottomNavigation.menu.findItem(R.id.action_basket).title =
            if (state.showBasketPrice && state.basketPrice > 0) {
                val formattedPrice =
                    DecimalFormat("###,###,###")
                        .format(state.basketPrice)
                        .replace(',', ' ')
                getString(
                    R.string.nav_basket,
                    formattedPrice,
                )
            } else {
                getString(R.string.nav_basket_empty)
            }

        profileBinding?.apply {
            counter.apply {
                // Active with a count above 0 shows that count. Active with 0, and Unknown, both
                // hide the badge.
                when (val ntf = state.notificationsState) {
                    is MainFlowNotificationsState.Active -> {
                        text = ntf.count.toString()
                        if (ntf.count > 0) show() else hideGone()
                    }

                    MainFlowNotificationsState.Unknown -> hideGone()
                }
            }
        }
        // The photo is loaded before the tint is set, and the tint depends only on whether the URL
        // is empty, not on isLogged.
        loadProfilePicture(state.isLogged, state.profilePictureUrl)

        // The profile and basket flags compare lastTabPosition. The atmosphere update also gets
        // previousTabPosition, so it can restore the animation when the user leaves that tab.
        updateProfileTint(state.lastTabPosition == MainTab.getProfilePosition(), state.profilePictureUrl)
        applyNavSelectionState(state.lastTabPosition == MainTab.getBasketPosition())
        updateAtmosphereIcon(state.previousTabPosition, state.lastTabPosition == MainTab.getAtmospherePosition())
    }

    private fun applyNavSelectionState(isSelect: Boolean) {
        if (isSelect) {
            setBasketTint(R.color.colorAccent)
            // Pan is set only while location permission is not granted; with permission granted,
            // selecting the basket keeps whatever soft input mode was set before.
            if (!preferenceStorage.isLocationGranted) {
                activity?.let {
                    it.setSoftInputMode2(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                }
            }
        } else {
            // Any other tab switches the window to resize.
            setBasketTint(R.color.nav_item_unselected_color)
            activity?.let {
                it.setSoftInputMode2(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
    }

    private fun setBasketTint(resId: Int) {
        basketBinding?.icon?.setColorFilter(requireContext().getColorFromRes(resId))
    }

    // endregion
    // region Navigation & Events
    private fun showTab(
        container: ContainerTag,
        position: Int,
    ) {
        val fm = childFragmentManager
        // The current tab is the first visible child fragment, ignoring the in-app messages
        // overlay.
        val currentVisible = fm.findVisibleFragment()
        val targetFragment = fm.findFragmentByTag(container.tag)

        // Choosing the container that is already shown only re-activates it, with no transaction
        // and no atmosphere campaign.
        if (currentVisible != null && targetFragment != null && currentVisible == targetFragment) {
            (currentVisible as? TabContainerFragment)?.onPageActivated()
            return
        }
        // The atmosphere campaign starts before the switch, each time the screen changes into that
        // tab.
        if (container == ContainerTag.ATMOSPHERE) {
            showAtmosphereIxreNia()
        }

        // commitNow runs synchronously, so callers such as handleAction can query the visible
        // fragment right after; allowStateLoss lets it run even after state is saved.
        fm.commitNow(allowStateLoss = true) {
            // targetFragment was looked up before this transaction, so a container added here is
            // built from screens.toCategoryScreen under its tag and does not get the onTabSelected
            // call below.
            if (targetFragment == null) {
                val containerScreen = screens.toCategoryScreen(container.tag)
                add(R.id.main, containerScreen.createFragment(fm.fragmentFactory), container.tag)
            } else {
                // A known container is shown again and, if it is a TabContainerFragment, asked to
                // refresh its child.
                show(targetFragment)
                if (targetFragment is TabContainerFragment) {
                    targetFragment.refreshChildFragment()
                }
            }
            if (currentVisible != null) {
                hide(currentVisible)
            }

            (targetFragment as? BaseFragment)?.onTabSelected(position)
            setReorderingAllowed(true)
        }
    }

    private fun showAtmosphereIxreNia() {
        attachIxreNiaHelper { startCampaign(IxreNiaType.PAGE_ATMOSPHERE) }
    }

    private fun handleAction(action: MainFlowAction) {
        when (action) {
            is MainFlowAction.SelectTab -> {
                // showTab has already committed, so the visible-fragment checks below see the
                // newly selected container.
                showTab(action.tab.container, action.tab.position)
                // Switching to the basket also checks for a pending thanks-for-order screen in
                // that container.
                if (action.tab == MainTab.BASKET) {
                    resetBasketThanksForOrder()
                }
                val currentFragment =
                    childFragmentManager.findVisibleFragment() as? TabContainerFragment
                // isRootMainFragment is sent only for HOME: true when the home container's visible
                // child is MainFragment. Other tabs send null.
                val isMainFragment =
                    currentFragment?.childFragmentManager?.findVisibleFragment() is MainFragment
                viewModel.handleEvent(
                    MainFlowEvent.OnTabViewAnalytics(
                        action.tab,
                        if (action.tab == MainTab.HOME) isMainFragment else null,
                    ),
                )
            }

            is MainFlowAction.ResetCurrentTabStack -> {
                (childFragmentManager.findVisibleFragment() as? TabContainerFragment)?.onPageHidden()
                (childFragmentManager.findVisibleFragment() as? TabContainerFragment)?.onPageActivated()
                ((childFragmentManager.findVisibleFragment() as? TabContainerFragment)
                    ?.childFragmentManager?.findVisibleFragment() as? BaseFragment)?.onTabReselected(true)
            }

            is MainFlowAction.SwitchTab -> {
                // An empty tag is set as Analytics.eventTag for the duration of the simulated
                // click.
                switchTab(action.position, "")
            }

            MainFlowAction.ShowExitToast -> showShortToast(R.string.clickDoubleForExit)

            MainFlowAction.FinishActivity -> requireActivity().finish()
        }
    }

    @Suppress("ReturnCount")
    override fun onBackPressed(): Boolean {
        val currentFragment = childFragmentManager.findVisibleFragment()
        // The visible container gets the press first; a missing container, or one that is not a
        // BaseFragment, counts as not handled.
        val fragmentHandled = (currentFragment as? BaseFragment)?.onBackPressed() ?: false
        viewModel.handleEvent(MainFlowEvent.OnBackPressed(fragmentHandled))
        // Reported as handled in every case; any further response arrives through handleAction.
        return true
    }

    private fun resetBasketThanksForOrder() {
        @Suppress("ktlint:standard:max-line-length")
        val basketTabFragment =
            childFragmentManager.fragments
                .filterIsInstance<TabContainerFragment>()
                .firstOrNull { it.screenKey == ContainerTag.BASKET.tag }
        // Only the basket container's first child fragment is checked, not its visible one.
        basketTabFragment?.childFragmentManager?.fragments?.firstOrNull()?.let {
            if (it is ThanksForOrderFragment) {
                (it.parentFragment as TabContainerFragment).onPageAppear()
            }
        }
    }

    private fun loadProfilePicture(
        isLogged: Boolean,
        picture: String,
    ) {
        val profileImageView = profileBinding?.image ?: return

        // A photo is loaded only for a logged-in user with a non-empty URL, circle-cropped and
        // filling the view, with the guest icon as placeholder; otherwise the guest icon is set
        // directly.
        if (isLogged && picture.isNotEmpty()) {
            profileImageView.load(picture) {
                placeholder(R.drawable.ic_non_auth_user)
                transformations(CircleCropTransformation())
                scale(Scale.FILL)
            }
        } else {
            profileImageView.setImageResource(R.drawable.ic_non_auth_user)
        }
    }

    override fun setBottomNavVisibility(show: Boolean) {
        // Only forwards the request; the bar is shown or hidden in renderState from
        // state.isBottomNavVisible.
        viewModel.handleEvent(MainFlowEvent.OnBottomNavVisibilityChanged(show))
    }

    @Suppress("KDocMissingDocumentation")
    fun handleBonusRegistration() {
        @Suppress("ktlint:standard:max-line-length")
        val homeTabFragment =
            childFragmentManager.fragments
                .filterIsInstance<TabContainerFragment>()
                .firstOrNull { it.screenKey == ContainerTag.HOME.tag } ?: return

        // Opens home only when the home container's first child is BonusRegistrationFragment and
        // its presenter reports a bonus card; nothing happens when no home container exists.
        val currentFragment = homeTabFragment.childFragmentManager.fragments.firstOrNull()
        if (currentFragment is BonusRegistrationFragment && currentFragment.presenter.hasBonusCard()) {
            homeTabFragment.openHome()
        }
    }

    override fun switchTab(
        pos: Int,
        tag: String,
    ) {
        // Simulates a user tap on the bar item at pos, so selection goes through the same
        // listeners as a real tap; an unknown position yields no item and nothing happens. Sound
        // is muted during the click, and Analytics.eventTag carries tag only for the click, then
        // goes back to USER_CLICK, so code that reads it synchronously inside the click sees the
        // given tag.
        _binding?.bottomNavigation?.getBottomNavItemView(pos)?.apply {
            Analytics.eventTag = tag
            isSoundEffectsEnabled = false
            performClick()
            Analytics.eventTag = "USER_CLICK"
            isSoundEffectsEnabled = true
        }
    }

    @Suppress("KDocMissingDocumentation")
    val selectedTabIndex: Int
        get() = viewModel.selectedTab

    fun setProfileSelected(isSelect: Boolean) {
        // Sets the profile tint directly, outside renderState, using the view model's current
        // picture URL.
        updateProfileTint(isSelect, viewModel.getPicture())
    }

    /**
     * Сбрасывает вкладку атмосферы в дефолтное состояние.
     */
    @Suppress("KDocMissingDocumentation")
    /**
     * Drops every tab container, so each tab starts again from its root screen, and opens home.
     */
    fun restartTabs() {
        // Removal is committed synchronously, so any later showTab finds no container by tag and
        // builds a new one from its root screen.
        childFragmentManager.commitNow(allowStateLoss = true) {
            childFragmentManager.fragments.filterIsInstance<TabContainerFragment>().forEach { remove(it) }
        }
        switchTab(MainTab.getHomePosition())
    }

    fun resetAtmosphereTab() {
        val atmosphereTabFragment =
            childFragmentManager.fragments
                .filterIsInstance<TabContainerFragment>()
                .firstOrNull { it.screenKey == ContainerTag.ATMOSPHERE.tag } ?: return

        // Not reached when the atmosphere container has not been created yet.
        atmosphereTabFragment.openAtmosphere()
    }

    private fun showInAppMessages(event: String) {
        // Skipped when the view is gone. The messages go into inAppMessagesContainer, which
        // findVisibleFragment ignores.
        _binding?.let { binding ->
            inAppMessagesHelper.showIfNeeded(
                event = event,
                fragmentManager = childFragmentManager,
                containerViewId = binding.inAppMessagesContainer.id,
            )
        }
    }

    fun showMainInAppMessages() {
        val currentFragment =
            childFragmentManager.findVisibleFragment() as? TabContainerFragment

        val isMainFragment =
            currentFragment?.childFragmentManager?.findVisibleFragment() is MainFragment

        // Shown only when the visible tab's visible child is MainFragment.
        if (isMainFragment) {
            showInAppMessages(EVENT_NAME_MAIN)
        }
    }

    fun trackBackRequested() {
        viewModel.handleEvent(MainFlowEvent.OnTrackMainPageOnBackRequested)
    }

    /**
     * Call only while the view exists, because the binding getter throws otherwise.
     */
    fun isBottomNavVisible(): Boolean = binding.bottomNavigation.isVisible()

    /**
     * Child 0 of the bar is its menu view, whose children are the item views in menu order, so a
     * tab position doubles as the index. A missing child, or one of another type, yields null.
     */
    private fun BottomNavigationView.getBottomNavItemView(position: Int) =
        getChildAt(BOTTOM_NAV_CHILD_INDEX)
            .let { it as? BottomNavigationMenuView }
            ?.getChildAt(position) as? BottomNavigationItemView

    /**
     * Excludes any fragment placed in the in-app messages container. After onDestroyView the
     * container id is unknown, so nothing is excluded.
     */
    private fun FragmentManager.findVisibleFragment() =
        fragments.find { it.isVisible && it.id != _binding?.inAppMessagesContainer?.id }

    companion object {
        private const val BOTTOM_NAV_CHILD_INDEX = 0
        /**
         * Bounds for the basket badge: the count is clamped to 0..99 before it is compared with 0.
         */
        private const val MIN_BASKET_COUNT = 0
        private const val MAX_BASKET_COUNT = 99

        private const val EVENT_NAME_MAIN = "main_inappmessages"

        /**
         * position serves both as the bar's child index and as the tab position in MainFlowState,
         * so it must follow the item order of the inflated menu.
         */
        enum class MainTab(
            @IdRes val menuItemId: Int,
            val container: ContainerTag,
            val position: Int,
            val analyticsItem: TabBarItems,
        ) {
            HOME(R.id.action_primary, ContainerTag.HOME, 0, TabBarItems.HOME),
            CATALOG(R.id.action_catalog, ContainerTag.CATALOG, 1, TabBarItems.CATALOG),
            BASKET(R.id.action_basket, ContainerTag.BASKET, 2, TabBarItems.BASKET),
            ATMOSPHERE(R.id.action_atmosphere, ContainerTag.ATMOSPHERE, 3, TabBarItems.ATMOSPHERE),
            PROFILE(R.id.action_profile, ContainerTag.PROFILE, 4, TabBarItems.PROFILE),
            ;

            companion object {
                /**
                 * Throws IllegalStateException for an id not in this table.
                 */
                fun fromMenuItemId(menuItemId: Int): MainTab =
                    values().find { it.menuItemId == menuItemId }
                        ?: error("No matching tab fragment found")

                @Suppress("KDocMissingDocumentation")
                fun getHomePosition(): Int = HOME.position

                @Suppress("KDocMissingDocumentation")
                fun getCatalogPosition(): Int = CATALOG.position

                @Suppress("KDocMissingDocumentation")
                fun getAtmospherePosition(): Int = ATMOSPHERE.position

                @Suppress("KDocMissingDocumentation")
                fun getProfilePosition(): Int = PROFILE.position

                @Suppress("KDocMissingDocumentation")
                fun getBasketPosition(): Int = BASKET.position
            }
        }
    }
}
