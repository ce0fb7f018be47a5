/*
 * Shows the list of message subjects for writing to support, with a toolbar close action and a
 * contact-us banner that can be dismissed. onCreate builds a profile component and injects this
 * fragment, which supplies the presenter that providePresenter hands to Moxy. onViewReady then
 * wires the toolbar, menu, list and banner. The presenter drives the screen through the view
 * methods for loading, errors and the subject list, while subject taps flow back to
 * presenter.onSubjectSelected. Bottom navigation is hidden when the view is ready and shown again
 * on close, showBar or destroy.
 */
package ru.telbevia.app.presentation.ui.profile.writeus.messagesubjects

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentMessageSubjectBinding
import ru.telbevia.app.domain.global.enums.TransitionType
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.mvp.profile.writeus.MessageSubjectsPresenter
import ru.telbevia.app.presentation.mvp.profile.writeus.MessageSubjectsView
import ru.telbevia.app.presentation.ui.profile.profilemenu.ContactUsDialogFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.StepsRouterImpl
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card.BonusCardLocalRouter
import ru.telbevia.app.presentation.utills.DividerItemDecoration
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.insets.applyInsets
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

class MessageSubjectFragment : BaseFragment(), MessageSubjectsView {
    companion object {
        fun newInstance() = MessageSubjectFragment()
    }

    /**
     * The binding exists only between onCreateView and onDestroyView, so reading it outside that
     * span throws.
     */
    private var _binding: FragmentMessageSubjectBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var screens: Screens

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    override fun getTransitionType(): TransitionType =
        TransitionType.VERTICAL

    /**
     * The presenter is built by Dagger, and providePresenter returns that same instance, so Moxy
     * does not create its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: MessageSubjectsPresenter

    /**
     * The adapter reports the subject and its position, but only the subject text is forwarded to
     * the presenter.
     */
    private val subjectsAdapter: MessageSubjectsAdapter by uiLazy {
        MessageSubjectsAdapter { subject, _ -> presenter.onSubjectSelected(subject) }
    }

    @ProvidePresenter
    fun providePresenter(): MessageSubjectsPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace covers both injection and the base class onCreate.
        val trace = FirebasePerformance.startTrace("onCreateMessageSubject")
        // Injection must finish before super.onCreate, because providePresenter reads this
        // lateinit field and would throw if it were still unset. Phone, email and AB value are
        // passed as null, and both routers use this fragment's childFragmentManager.
        App.appComponent.getProfileBuilder()
            .setRouter(router2)
            .setPhone(null)
            .setEmail(null)
            .setAbValue(null)
            .setBonusCardRouter(BonusCardLocalRouter(childFragmentManager))
            .setAppealsRouter(StepsRouterImpl(childFragmentManager))
            .build()
            .injectMessageSubject(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val trace = FirebasePerformance.startTrace("onInflateMessageSubject")
        // The view is not attached to the container here, because the fragment manager adds it
        // itself.
        _binding = FragmentMessageSubjectBinding.inflate(inflater, container, false)
        trace.stop()
        return binding.root
    }

    override fun onViewReady() {
        val trace = FirebasePerformance.startTrace("initMessageSubject")
        setBottomNavVisibility(false)
        initToolbar()
        initMenu()
        initSubjectsList()
        initContactUs()
        trace.stop()
    }

    override fun showBar() {
        setBottomNavVisibility(true)
    }

    override fun setBottomNavVisibility(show: Boolean) = parentBaseFragment.setBottomNavVisibility(show)

    private fun initToolbar() {
        binding.toolbar.configure(
            title = getString(R.string.write_us_message_subject_toolbar_title),
            backButtonVisible = true,
            backButtonListener = { onBackPressed() }
        )
    }

    private fun initMenu() {
        binding.toolbar.apply {
            // The menu is inflated only while it is empty, so a second call on the same toolbar
            // does not add duplicate items or listeners.
            if (menu.size() <= 0) {
                inflateMenu(R.menu.write_us)
                setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.action_close -> {
                            // The bottom navigation is restored before the presenter moves on, so
                            // the next screen starts with it visible.
                            setBottomNavVisibility(true)
                            presenter.openNextScreen()
                            true
                        }
                        else -> false
                    }
                }
            }
        }
    }

    private fun initContactUs() {
        binding.contactUs.apply {
            // Visibility comes from a stored flag. Closing the banner clears the flag, so it stays
            // hidden on later visits too.
            root.visibility = if (preferenceStorage.isContactUsShowing) View.VISIBLE else View.GONE
            contactUsClose.setOnClickListener {
                root.visibility = View.GONE
                preferenceStorage.isContactUsShowing = false
                presenter.trackPageView()
            }
            contactUsButton.setOnClickListener {
                // The presenter is notified and the submit is tracked before the dialog opens. The
                // dialog is tagged with its class name.
                presenter.onContactUsClicked()
                presenter.trackSubmit()
                ContactUsDialogFragment().show(
                    childFragmentManager,
                    ContactUsDialogFragment::class.simpleName
                )
            }
        }
    }

    private fun initSubjectsList() {
        binding.recyclerSubjectMessages.apply {
            adapter = subjectsAdapter
            // Nested scrolling is turned off, so the list does not take part in nested scroll
            // dispatch with its parents.
            isNestedScrollingEnabled = false
            addItemDecoration(DividerItemDecoration(requireContext(), R.drawable.divider_item_color))
        }
    }

    override fun showLoading() {
        binding.progressView.root.show()
    }

    override fun hideLoading() {
        binding.progressView.root.hideGone()
    }

    override fun showError(message: String) {
        showShortToast(message)
    }

    /**
     * Each call replaces the whole list in the adapter.
     */
    override fun showMessageSubjects(subjects: List<String>) = subjectsAdapter.updateSubjects(subjects)

    /**
     * isTabBarClicked is ignored, so every visit is tracked the same way.
     */
    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.trackWriteUsOpened()
    }

    /**
     * The toolbar is padded below the status bar, and the scroll view is padded above the
     * navigation bar.
     */
    override fun setupInsets() {
        binding.toolbar.applyInsets {
            type(statusBars = true) { padding() }
        }
        binding.scrollView.applyInsets {
            type(navigationBars = true) { padding() }
        }
    }

    /**
     * Returning true marks back as handled here, and the presenter decides where to navigate.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun onDestroy() {
        // The bottom navigation is shown again even when the screen is destroyed without the close
        // action.
        setBottomNavVisibility(true)
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after the base teardown drops view references, since the fragment
        // itself can outlive its view.
        _binding = null
    }
}
