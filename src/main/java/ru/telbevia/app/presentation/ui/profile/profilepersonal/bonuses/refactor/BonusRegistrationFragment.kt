/*
 * Runs the bonus card registration screen as a Moxy view. onCreate builds a DI component from the
 * launch arguments and injects the presenter. The presenter then pushes lists of
 * BonusRegistrationPart into a RecyclerView adapter. Taps from the adapter callback and the
 * consent sheet go to the presenter, which drives progress overlays, scrolling, notification
 * prompts, link opening and tab switching back through the view methods. The binding exists only
 * between onCreateView and onDestroyView, so binding access must stay inside that window.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentBonusRegistrationBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.model.Phone
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor.BonusRegistrationPresenter
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.MainActivity
import ru.telbevia.app.presentation.ui.core.MainFlowFragment
import ru.telbevia.app.presentation.ui.core.TabContainerFragment
import ru.telbevia.app.presentation.ui.core.getFourthTabId
import ru.telbevia.app.presentation.ui.home.main.dialogs.TurnNotificationsDialog
import ru.telbevia.app.presentation.ui.profile.auth.signup.ConsentBottomFragment
import ru.telbevia.app.presentation.ui.profile.auth.signup.ConsentSheetCallback
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusRegistrationPart
import ru.telbevia.app.presentation.utills.ScrollConrolLinearLayoutManager
import ru.telbevia.app.presentation.utills.extension.areAllChannelsEnabledForFragment
import ru.telbevia.app.presentation.utills.extension.requestPermissionsForFragment
import ru.telbevia.app.presentation.utills.extension.hideKeyboardFromFragment
import ru.telbevia.app.presentation.utills.extension.openNotificationSettings
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.openUrl
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.insets.applyInsets

/**
 * Acts as the presenter's view, the adapter's callback and the consent sheet's callback, so all
 * three talk to the presenter through this one object.
 */
class BonusRegistrationFragment :
    BaseFragment(),
    BonusRegistrationView,
    BonusRegistrationAdapter.Callback,
    ConsentSheetCallback {

    @InjectPresenter
    lateinit var presenter: BonusRegistrationPresenter

    /**
     * Read from the same key that newInstance writes; it is null when the fragment is created
     * without those arguments.
     */
    private val whereFrom: SelectorMethods? by uiLazy {
        arguments?.getParcelable("ARG_WHERE_FROM")
    }
    /**
     * The adapter gets the fragment as its Callback, so every item event arrives in one of the
     * override methods below.
     */
    private val adapter = BonusRegistrationAdapter(this)
    private var _binding: FragmentBonusRegistrationBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView; late callbacks go through
     * _binding instead.
     */
    private val binding get() = _binding!!
    /**
     * Kept so showProgress can lock scrolling later; it stays null until init runs.
     */
    private var layoutManager: ScrollConrolLinearLayoutManager? = null

    /**
     * Created as a field, so it exists from construction; a grant does nothing more and a denial
     * shows a toast.
     */
    private val notificationPermissionLauncher =
        requestPermissionsForFragment(
            NOTIFICATION_PERMISSIONS,
            eventGranted = {},
            eventElse = {
                showShortToast(R.string.turn_notification_permission_denial_error)
            }
        )
    /**
     * Lazy because requireContext and the injected presenter are only available after attach and
     * onCreate.
     */
    private val bottomSheetTurnNotifications: TurnNotificationsDialog by uiLazy {
        TurnNotificationsDialog(
            requireContext(),
            TurnNotificationsDialog.DialogUiModel.BonusScreenUiModel,
            presenter.turnNotificationsListener
        )
    }

    /**
     * The presenter field is filled by component injection before super.onCreate, so Moxy gets
     * that instance here.
     */
    @ProvidePresenter
    fun providePresenter(): BonusRegistrationPresenter = presenter

    override fun init() {
        super.init()
        binding.run {
            toolbar.configure(
                title = getString(R.string.hoff_bonus),
                backButtonListener = {
                    onBackPressed()
                },
            )
            recyclerView.run {
                // Inside run this sets the RecyclerView's manager, and also saves the same
                // instance in the fragment field.
                layoutManager =
                    ScrollConrolLinearLayoutManager(
                        context,
                        RecyclerView.VERTICAL,
                        false,
                    ).also { this@BonusRegistrationFragment.layoutManager = it }
                adapter = this@BonusRegistrationFragment.adapter
            }
        }
    }

    override fun setupInsets() {
        binding.run {
            toolbar.applyInsets {
                type(statusBars = true) {
                    padding()
                }
            }
            recyclerView.applyInsets {
                type(navigationBars = true) {
                    margin(bottom = true)
                }
            }
        }
    }

    override fun onNewCardClick() {
        // The cast throws if the host activity is not MainActivity; the fourth tab is selected
        // with its stack reset.
        presenter.openBonusCard()
        (activity as MainActivity).selectAndResetTab(getFourthTabId())
    }

    // Reopens the profile screen in the profile tab container of the main flow
    override fun updateProfile() {
        val tabContainer = parentFragment as? TabContainerFragment
        val parentMainFragment: MainFlowFragment? = tabContainer?.parentFragment as? MainFlowFragment
        // Every safe cast above yields null on a mismatch, so the call does nothing. Only the
        // first container whose screenKey matches the profile tag is reopened.
        parentMainFragment?.childFragmentManager?.fragments?.let { fragments ->
            fragments
                .filterIsInstance<TabContainerFragment>()
                .firstOrNull { it.screenKey == ContainerTag.PROFILE.tag }
                ?.openProfile()
        }
    }

    override fun openLink(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    override fun onQuestionSelected(id: String) {
        presenter.selectQuestion(id)
    }

    override fun showConsentBottomSheetFragment() {
        ConsentBottomFragment
            .newInstance()
            .show(childFragmentManager, ConsentBottomFragment::class.simpleName)
    }

    override fun updateScreen(
        list: List<Any>,
        isNeedScrollToTop: Boolean,
    ) {
        // Items that are not BonusRegistrationPart are dropped; for example, [part, "x"] submits
        // only [part]. The scroll runs in the commit callback, after the diff is applied.
        adapter.submitList(list.filterIsInstance<BonusRegistrationPart>()) {
            scrollToTopIfNeeded(isNeedScrollToTop)
        }
    }

    override fun onRemoveRequested() {
        presenter.openBonusInfoScreen()
    }

    override fun onPolicyAgreementChanged(check: Boolean) {
        presenter.trackBonusCardPolicy(check)
    }

    private fun scrollToTopIfNeeded(isNeedScrollToTop: Boolean) {
        if (isNeedScrollToTop) {
            // Uses the nullable binding because the submitList callback may fire after the view is
            // destroyed.
            _binding?.recyclerView?.smoothScrollToPosition(0)
        }
    }

    override fun onAddPhoneClicked() {
        presenter.onProfilePhoneEntered()
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // Always reports the back press as handled; the presenter decides where to navigate.
        return true
    }

    override fun onDestroy() {
        // The presenter is notified before the fragment's own teardown.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the destroyed view hierarchy is not held between view
        // recreations.
        _binding = null
    }

    override fun onEditPhone(phone: Phone) {
        hideKeyboardFromFragment()
        presenter.showPhoneEnter(phone)
    }

    override fun onRulesClick() {
        context?.let { it.openUrl("https://shop.example/bonus/rules/") }
    }

    override fun onExpandedChanged(isExpanded: Boolean) {
        presenter.setShowMore(isExpanded)
    }

    override fun onRetry() {
        // Retry repeats the presenter's first-attach loading.
        presenter.refreshOnFirstAttach()
    }

    override fun onPolicyLinkClicked(url: String) {
        presenter.onUrlClicked(url)
    }

    override fun onLinkClicked(url: String) {
        presenter.onUrlClicked(url)
    }

    /**
     * isTabBarClicked is ignored; every visit hides the notification prompt.
     */
    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.hideTurnNotifications()
    }

    override fun showNotificationsEnabled() {
        // From Android 13 on, POST_NOTIFICATIONS is a runtime permission; earlier versions have no
        // such prompt, so the system settings open instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(NOTIFICATION_PERMISSIONS)
        } else {
            openNotificationSettings()
        }
    }

    override fun showNotificationsPrompt() {
        // The sheet appears only when at least one notification channel is off.
        if (!areAllChannelsEnabledForFragment()) {
            bottomSheetTurnNotifications.show()
        }
    }

    override fun showProgress(isChecked: Boolean) {
        // While isChecked is true, list scrolling is disabled; it is a no-op before init creates
        // the manager.
        layoutManager?.scrollEnabled = !isChecked
    }

    override fun onConfirmCode(
        item: BonusRegistrationPart.Main.ConfirmCode,
        code: String,
    ) {
        // The keyboard is hidden before the code goes to the presenter so it does not cover the
        // progress state.
        hideKeyboardFromFragment()
        presenter.confirmCode(
            item = item,
            code = code,
        )
    }

    override fun onPhoneSubmitted(phone: Phone) {
        hideKeyboardFromFragment()
        // isResend false marks a first request; onResendCode sends the same call with true.
        presenter.requestCode(
            phone = phone,
            isResend = false,
        )
    }

    override fun onPhoneCleared() {
        // Clearing the phone only triggers one-shot screen tracking in the presenter.
        presenter.trackScreenShownOnce()
    }

    override fun onResendCode(phone: Phone) {
        presenter.requestCode(
            phone = phone,
            isResend = true,
        )
    }

    override fun onCodeSending() {
        // Uses the same overlay as showProgress and hideProgress, so either pair can hide what the
        // other shows.
        binding.screenProgress.root.show()
    }

    override fun onCodeSent() {
        binding.screenProgress.root.hideGone()
    }

    override fun showProgress() {
        binding.screenProgress.root.show()
    }

    override fun hideProgress() {
        binding.screenProgress.root.hideGone()
    }

    override fun openLinkInBrowser(link: String) {
        context?.let { it.openUrl(link) }
    }

    override fun onConsentConfirmed() {
        // Confirming consent sends a fixed URL through the same presenter path as other link taps.
        presenter.onUrlClicked("https://shop.example/services/perechen_tretikh_storon/")
    }

    override fun showToast(message: String) {
        showShortToast(message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Built before super.onCreate so that the presenter is injected before Moxy handles the
        // presenter annotations. Reading whereFrom here triggers its lazy lookup of the arguments.
        val component =
            App
                .appComponent
                .getBonusRegistrationBuilder()
                .setWhereFrom(whereFrom)
                .setRouter(router2)
                .build()
        component.injectBonusRegistration(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding =
            FragmentBonusRegistrationBinding
                .inflate(
                    inflater,
                    container,
                    false,
                )
        return binding.root
    }

    companion object {
        private val NOTIFICATION_PERMISSIONS =
            arrayOf(
                Manifest.permission.POST_NOTIFICATIONS,
            )

        /**
         * Only this factory stores whereFrom under the argument key that onCreate reads.
         */
        fun newInstance(whereFrom: SelectorMethods): BonusRegistrationFragment =
            BonusRegistrationFragment().apply {
                arguments =
                    Bundle().apply {
                        putParcelable("ARG_WHERE_FROM", whereFrom)
                    }
            }
    }
}
