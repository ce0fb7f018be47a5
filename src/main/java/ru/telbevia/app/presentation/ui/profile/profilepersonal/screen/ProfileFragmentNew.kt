/*
 * Shows the user's profile screen: name and avatar, a bonus card area, A/B-dependent menu buttons,
 * a notification counter and a horizontal list of recent orders. Every click and lifecycle signal
 * is turned into a ProfileEvent for ProfileViewModel. The view model answers on two streams:
 * stateFlow, which re-renders the whole screen on each emission, and events, whose ProfileAction
 * values trigger navigation, dialogs and external intents. The view binding exists only between
 * onCreateView and onDestroyView. The pull-to-refresh enabled flag is written both by the bonus
 * card rendering and by the order list's touch handling.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.screen

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import coil.target.Target
import coil.transform.CircleCropTransformation
import javax.inject.Inject
import kotlin.math.abs
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentProfileNewBinding
import ru.telbevia.app.presentation.global.base.BaseContainerFragment
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.helpers.formatPhone
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonus_card.BonusCardContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile.ProfileViewModel
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile.mvi.ProfileAction
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile.mvi.ProfileEvent
import ru.telbevia.app.presentation.ui.core.MainFlowFragment
import ru.telbevia.app.presentation.ui.core.TabContainerFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card.dialogs.BarCodeDialogFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.needhelp.NeedHelpBottomSheet
import ru.telbevia.app.presentation.ui.profile.profilepersonal.screen.delegate.ProfileOrderDelegateItem
import ru.telbevia.app.presentation.ui.profile.profilepersonal.screen.delegate.ProfileOrderExceptionDelegateItem
import ru.telbevia.app.presentation.ui.profile.profilepersonal.screen.delegate.ProfileOrderRateDelegateItem
import ru.telbevia.app.presentation.ui.profile.profilepersonal.screen.delegate.ProfileOrderShimDelegateItem
import ru.telbevia.app.presentation.utills.extension.AlertDialogHelper
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.app.presentation.utills.extension.dialPhoneUri
import ru.telbevia.app.presentation.utills.extension.isNullOrZero
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.isFirstVisibleChildFragment
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.insets.applyInsets
import ru.telbevia.navigation_api.Screens
import timber.log.Timber

class ProfileFragmentNew : BaseFragment() {
    /**
     * Scoped to this fragment and built by the factory from the app component, so it outlives view
     * recreation but not the fragment.
     */
    private val vm: ProfileViewModel by viewModels { App.appComponent.getViewModelFactory() }
    /**
     * Four delegates render shimmer, error, order and rate-order items. Order and rate clicks are
     * forwarded as events, and the rate callback's item is cast to ProfileOrderRateDelegateItem
     * before being sent.
     */
    private val ordersAdapter: AsyncListDifferDelegationAdapter<Diffable<*>> by uiLazy {
        asyncListDifferDelegationAdapter(
            ProfileOrderShimDelegateItem.createDelegate(),
            ProfileOrderExceptionDelegateItem.createDelegate(),
            ProfileOrderDelegateItem.delegate { item ->
                vm.handleEvent(ProfileEvent.ClickOnOrder(item))
            },
            ProfileOrderRateDelegateItem.createDelegate { item ->
                vm.handleEvent(ProfileEvent.ClickOnRateOrder(item as ProfileOrderRateDelegateItem))
            }
        )
    }

    @Inject
    lateinit var screens: Screens

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, so async callbacks must read _binding instead.
     */
    private var _binding: FragmentProfileNewBinding? = null
    private val binding get() = _binding!!

    init {
        // Injection runs in the constructor, so screens is already set before any lifecycle
        // callback can use it.
        App.appComponent.injectProfileFragmentNew(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeOnState()
        setupListeners()
        binding.rvOrders.adapter = ordersAdapter
        setupScroll()
        // The flag is removed after it is handled because fragment arguments survive view
        // recreation and state restore; otherwise the bonus cards would reopen each time the view
        // is rebuilt.
        if (arguments?.getBoolean(ARG_SHOW_CARDS, false) == true) {
            vm.handleEvent(ProfileEvent.ShowBonusCards)
            arguments?.remove(ARG_SHOW_CARDS)
        }
    }

    override fun setupInsets() {
        binding.scrollView.applyInsets {
            type(statusBars = true) {
                padding()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The parent is marked active only when this is the first visible child, and the view
        // model is told about every resume whether or not that holds.
        if (isFirstVisibleChildFragment()) {
            parentBaseFragment.setActive(true)
        }
        vm.handleEvent(ProfileEvent.OnResume)
    }

    override fun onTabSelected(tabPos: Int) {
        super.onTabSelected(tabPos)
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    private fun setupListeners() {
        binding.apply {
            bonusCardNotExist.setOnClickListener { vm.handleEvent(ProfileEvent.OnCreateBonusCardClicked) }
            btnBonus.setOnClickListener { vm.handleEvent(ProfileEvent.OnBonusCardHistoryClicked) }
            btnScanQrCode.setOnClickListener { vm.handleEvent(ProfileEvent.ShowQRCode) }
            ivNotification.setOnClickListener { vm.handleEvent(ProfileEvent.OnNotificationClicked) }
            ivProfile.setOnClickListener {
                vm.handleEvent(ProfileEvent.OnEditProfileClicked(false))
            }
            btnOrders.setOnClickListener { vm.handleEvent(ProfileEvent.OnMyOrdersClicked) }
            btnFavorites.setOnClickListener { vm.handleEvent(ProfileEvent.OnMyFavoritesClicked) }
            btnAppeals.setOnClickListener {
                vm.handleEvent(ProfileEvent.OnMyAppealsClicked)
            }
            btnAppealsVariantB.setOnClickListener { vm.handleEvent(ProfileEvent.OnMyAppealsClicked) }
            btnAddresses.setOnClickListener {
                vm.handleEvent(ProfileEvent.OnMyAddressesClicked)
            }
            btnAddressesVariantB.setOnClickListener { vm.handleEvent(ProfileEvent.OnMyAddressesClicked) }
            btnPromocodes.setOnClickListener { vm.handleEvent(ProfileEvent.OnPromocodesClicked) }
            btnHelp.setOnClickListener { vm.handleEvent(ProfileEvent.OnHelpClicked) }
            btnRecentlyViewed.setOnClickListener { vm.handleEvent(ProfileEvent.OnRecentlyViewedClicked) }
            btnMailings.setOnClickListener { vm.handleEvent(ProfileEvent.OnMailingsClicked) }
            btnInformation.setOnClickListener {
                vm.handleEvent(ProfileEvent.SelectHelpButton(NeedHelpBottomSheet.Companion.HelpButton.INFO))
            }
            btnSettings.setOnClickListener { vm.handleEvent(ProfileEvent.OnMySettingsClicked) }
            btnExit.setOnClickListener { vm.handleEvent(ProfileEvent.OnExitClicked) }
            refreshLayout.setOnRefreshListener { vm.handleEvent(ProfileEvent.OnRefresh) }
        }

        // Results from the help bottom sheet arrive here while this fragment is at least started.
        // Known button names map to HelpButton values; an unknown non-null name matches no branch
        // and is dropped without logging.
        childFragmentManager.setFragmentResultListener(
            "NeedHelpBottomSheet.Result.Key",
            this@ProfileFragmentNew
        ) { _, bundle ->
            val genreName = bundle.getString("NeedHelpBottomSheet.HelpButton.Key")
            if (genreName != null) {
                Timber.i("HELP_BUTTON_KEY: %s", genreName)
                when (genreName) {
                    "TELEGRAM" -> {
                        vm.handleEvent(
                            ProfileEvent.SelectHelpButton(
                                NeedHelpBottomSheet.Companion.HelpButton.TELEGRAM
                            )
                        )
                    }

                    "PHONE" -> {
                        vm.handleEvent(
                            ProfileEvent.SelectHelpButton(
                                NeedHelpBottomSheet.Companion.HelpButton.PHONE
                            )
                        )
                    }

                    "VK" -> {
                        vm.handleEvent(
                            ProfileEvent.SelectHelpButton(
                                NeedHelpBottomSheet.Companion.HelpButton.VK
                            )
                        )
                    }

                    "INFO" -> {
                        vm.handleEvent(
                            ProfileEvent.SelectHelpButton(
                                NeedHelpBottomSheet.Companion.HelpButton.INFO
                            )
                        )
                    }
                }
            } else {
                // A result without a button name is only logged; no event is sent.
                Timber.e("HELP_BUTTON_KEY: %s", null)
            }
        }
    }

    private fun subscribeOnState() {
        vm.stateFlow.collectOnLifecycle(this) {
            // Null states are skipped entirely, so the previous rendering remains.
            it ?: return@collectOnLifecycle
            binding.refreshLayout.isRefreshing = it.isRefreshing
            // When profile is null, the last bound profile stays on screen.
            it.profile?.let(::bindProfile)
            bindPromocode(it.abPromocode)
            bindBonusCard(it.bonus)
            renderOrdersCount(it.notificationCount)
            renderOrders(it.orders)
        }
        // Actions are one-off; null ones are ignored.
        vm.events.collectOnLifecycle(this) { it?.let(::handleAction) }
    }

    private fun bindProfile(profile: ProfileGlobal) {
        binding.tvUserName.apply {
            // With an empty name the formatted phone number is shown instead, so the label is
            // never left blank for a bound profile.
            text = profile.name.ifEmpty { formatPhone(profile.phone) }
            show()
        }
        setupProfileImage(profile.picture)
    }

    private fun bindPromocode(abPromocode: String?) {
        // The toolbar title is reconfigured on every state emission, not just once.
        binding.toolbar.configure(getString(R.string.profile_title))
        // Only the exact value "B" selects the variant B layout. Null or any other value falls
        // through to the default layout, which hides promocodes and shows the standard appeals and
        // addresses buttons.
        if (abPromocode == "B") {
            binding.btnAppeals.makeInvisible()
            binding.btnAddresses.makeInvisible()
            binding.btnPromocodes.show()
            binding.btnAppealsVariantB.show()
            binding.btnAddressesVariantB.show()
            return
        }
        binding.btnPromocodes.makeInvisible()
        binding.btnAppeals.show()
        binding.btnAddresses.show()
        binding.btnAppealsVariantB.makeInvisible()
        binding.btnAddressesVariantB.hideGone()
    }

    /**
     * Loading shows the shimmer and disables pull-to-refresh; NoCard and Exists stop the shimmer
     * and re-enable it, showing either the create-card prompt or the balance.
     */
    private fun bindBonusCard(balance: BonusCardContract.State) {
        with(binding) {
            when (balance) {
                is BonusCardContract.State.Loading -> {
                    shimmerBonusCardLayout.show()
                    shimmerBonusCardLayout.startShimmer()
                    refreshLayout.isEnabled = false
                    vgBonusCard.makeInvisible()
                    bonusCardNotExist.makeInvisible()
                }

                is BonusCardContract.State.NoCard -> {
                    bonusCardNotExist.show()
                    vgBonusCard.hideGone()
                    shimmerBonusCardLayout.stopShimmer()
                    shimmerBonusCardLayout.hideGone()
                    refreshLayout.isEnabled = true
                }

                is BonusCardContract.State.Exists -> {
                    // The amount is shown as its plain string form, with no formatting.
                    tvBonusCount.text = "${balance.amount}"
                    vgBonusCard.show()
                    bonusCardNotExist.hideGone()
                    shimmerBonusCardLayout.stopShimmer()
                    shimmerBonusCardLayout.hideGone()
                    refreshLayout.isEnabled = true
                }
            }
        }
    }

    private fun setupScroll() {
        binding.rvOrders.apply {
            // Decides per gesture whether the horizontal order list or its vertical parents own
            // the touch, and keeps pull-to-refresh off while the list might be scrolling sideways.
            addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                private var lastX = 0f
                private var lastY = 0f
                private var scrolling = false
                // Movement below this device-specific distance is not treated as a scroll in
                // either direction.
                private val touchSlop = ViewConfiguration.get(this@apply.context).scaledTouchSlop

                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    when (e.action) {
                        // On touch down the parent may not intercept and refresh is disabled until
                        // the direction is known.
                        MotionEvent.ACTION_DOWN -> {
                            lastX = e.x
                            lastY = e.y
                            scrolling = false
                            rv.parent.requestDisallowInterceptTouchEvent(true)
                            binding.refreshLayout.isEnabled = false
                        }

                        MotionEvent.ACTION_MOVE -> {
                            // Once a horizontal scroll is detected the direction is locked for the
                            // rest of the gesture. After a vertical decision, scrolling stays
                            // false, so later moves are still checked. With a slop of 8 px, dx=12
                            // and dy=5 is horizontal; dx=10 and dy=15 fails dx > dy, but dy
                            // exceeds the slop, so it goes vertical; dx=3 and dy=4 decides nothing
                            // yet.
                            if (!scrolling) {
                                val dx = abs(e.x - lastX)
                                val dy = abs(e.y - lastY)
                                if (dx > touchSlop && dx > dy) {
                                    // горизонтальный скролл — перехватываем
                                    scrolling = true
                                    rv.parent.requestDisallowInterceptTouchEvent(true)
                                } else if (dy > touchSlop) {
                                    // вертикальный скролл — отдаём родителю
                                    rv.parent.requestDisallowInterceptTouchEvent(false)
                                    binding.refreshLayout.isEnabled = true
                                }
                            }
                        }

                        // Every gesture end restores refresh and parent interception, whichever
                        // direction won.
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            binding.refreshLayout.isEnabled = true
                            rv.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    // Never consumes the event, so the RecyclerView itself still performs its
                    // scrolling; onTouchEvent is therefore never called.
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            })
        }
    }

    /**
     * Items that are not Diffable are dropped by filterIsInstance before submission. An empty list
     * only hides the view and leaves the adapter's previous items in place.
     */
    private fun renderOrders(orders: List<Any>) {
        if (orders.isEmpty()) {
            binding.rvOrders.hideGone()
        } else {
            binding.rvOrders.show()
            // Each non-empty update scrolls back to the first order, in the commit callback so that
            // position 0 is the new list's first order (the view may be gone by then).
            ordersAdapter.submitList(orders.filterIsInstance<Diffable<*>>()) {
                _binding?.rvOrders?.smoothScrollToPosition(0)
            }
        }
        // Scroll indicators are cleared on every render, whether the list is shown or hidden.
        binding.rvOrders.setScrollIndicators(0)
    }

    private fun renderOrdersCount(ordersCount: Int) {
        binding.tvNotificationCounter.apply {
            // The counter is shown only when isNullOrZero is false for the count; the text is set
            // either way.
            setVisibleOrGone(!ordersCount.isNullOrZero())
            text = ordersCount.toString()
        }
    }

    private fun showQrCode(cardNumber: String) {
        // Tagged with the dialog's simple class name in the child fragment manager.
        BarCodeDialogFragment.newInstance(cardNumber).show(
            childFragmentManager, BarCodeDialogFragment::class.simpleName
        )
    }

    private fun showLogoutAlert() {
        val title = getString(R.string.logout_title)
        val message = getString(R.string.logout_message)
        // Not cancelable, so the user must pick a button; only the positive one sends Logout, and
        // the negative one has no action.
        val alertDialog =
            AlertDialogHelper(
                context = view?.context!!,
                title = title,
                centeringTitle = false,
                cancelable = false,
                message = message
            )
        alertDialog.setPositiveButton(getString(R.string.logout_yes)) {
            vm.handleEvent(ProfileEvent.Logout)
        }
        alertDialog.setNegativeButton(getString(R.string.logout_cancel))
        alertDialog.create().show()
    }

    private fun setupProfileImage(imgUrl: String) {
        // An empty URL shows the local stub and sets the parent container's header icon to the
        // non-authorised icon; no network request is made.
        if (imgUrl.isEmpty()) {
            binding.ivProfile.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_user_stub
                )
            )
            (parentFragment as? BaseContainerFragment)?.getHeaderIcon()?.setImageDrawable(
                requireContext().getDrawableCompat(R.drawable.ic_non_auth_user)
            )
        } else {
            with(binding) {
                // The avatar is circle-cropped and filled to the target size, and the result goes
                // to both the profile image and the parent container's header icon.
                val request = ImageRequest.Builder(requireContext())
                    .data(imgUrl)
                    .placeholder(R.drawable.ic_user_stub)
                    .transformations(CircleCropTransformation())
                    .scale(Scale.FILL)
                    .target(object : Target {
                        override fun onSuccess(result: Drawable) {
                            // Only BitmapDrawable results yield a bitmap; for any other drawable
                            // null is passed on, which leaves both images empty.
                            val bitmap = (result as? BitmapDrawable)?.bitmap
                            ivProfile.setImageBitmap(bitmap)
                            (parentFragment as? BaseContainerFragment)?.getHeaderIcon()?.setImageBitmap(
                                bitmap
                            )
                        }

                        // The placeholder is not applied by this target, so the previous image
                        // stays visible while loading.
                        override fun onStart(placeholder: Drawable?) = Unit
                        override fun onError(error: Drawable?) {
                            // The profile image shows whatever error drawable the request
                            // supplies, while the header always falls back to the stub.
                            ivProfile.setImageDrawable(error)
                            (parentFragment as? BaseContainerFragment)?.getHeaderIcon()?.setImageDrawable(
                                ivProfile.context.getDrawableCompat(R.drawable.ic_user_stub)
                            )
                        }
                    })
                    .build()
                // The request is enqueued only while the fragment still has a context.
                context?.let { Coil.imageLoader(it).enqueue(request) }
            }
        }
    }

    private fun showHelpBottomSheet(phone: String) {
        NeedHelpBottomSheet.newInstance(phone).show(childFragmentManager, "NeedHelpBottomSheet")
    }

    /**
     * Each action type maps to exactly one helper or router call; all of them run on the
     * lifecycle-bound collector set up in subscribeOnState.
     */
    private fun handleAction(profileAction: ProfileAction) {
        when (profileAction) {
            is ProfileAction.Navigate -> {
                router2.navigateTo(profileAction.fragment)
            }

            is ProfileAction.ShowQRCode -> {
                showQrCode(profileAction.cardNumber)
            }

            is ProfileAction.ShowLogoutAlert -> {
                showLogoutAlert()
            }

            is ProfileAction.ResetProfileScreen -> {
                resetProfileScreen()
            }

            is ProfileAction.ResetMainRoot -> {
                resetMainRoot()
            }

            is ProfileAction.ShowHelpBottomSheet -> {
                showHelpBottomSheet(profileAction.phone)
            }

            is ProfileAction.OpenVk -> {
                openVk()
            }

            is ProfileAction.OpenTelegram -> {
                openTelegram()
            }

            is ProfileAction.OpenPhone -> {
                dialPhoneUri(profileAction.number)
            }
        }
    }

    /**
     * When no installed app can open the link, the exception is logged at debug level and the user
     * sees nothing.
     */
    private fun openVk() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://vk.ru/example_chat_bot"))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.d(e)
        }
    }

    /**
     * Same handling as openVk: a missing handler app is logged and otherwise ignored.
     */
    private fun openTelegram() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_chatbot"))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.d(e)
        }
    }

    /**
     * Replaces the whole navigation stack with a fresh profile screen, deactivates the flow
     * parent's page and resets its header icon to the non-authorised one.
     */
    private fun resetProfileScreen() {
        router2.newRootScreen(screens.toNewProfileScreen())
        flowParentFragment.onPageDeactivated()
        flowParentFragment.getHeaderIcon()?.setImageDrawable(
            requireContext().getDrawableCompat(R.drawable.ic_non_auth_user)
        )
    }

    /**
     * Walks two levels up: this fragment's parent must be a TabContainerFragment and that one's
     * parent a MainFlowFragment. If either link has another type, nothing happens.
     */
    private fun resetMainRoot() {
        (parentFragment as? TabContainerFragment)
            ?.parentFragment
            ?.let { it as? MainFlowFragment }
            ?.handleBonusRegistration()
    }

    companion object {
        private const val ARG_SHOW_CARDS = "ARG_SHOW_CARDS"

        /**
         * The flag is stored in arguments so it survives recreation until onViewCreated handles
         * and removes it.
         */
        fun newInstance(openCardsFromDeeplink: Boolean) = ProfileFragmentNew().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_SHOW_CARDS, openCardsFromDeeplink)
            }
        }
    }
}
