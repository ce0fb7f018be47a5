/*
 * Runs the user's appeals screen: a list of appeals, an empty state, a loading indicator, a
 * warning that hides itself, a create button and a contact-us panel. onCreate builds a profile
 * component whose routers work on childFragmentManager and injects the presenter, which
 * providePresenter then hands to Moxy. The presenter drives the screen through the MyAppealsView
 * callbacks, and the fragment forwards clicks, resume and back presses to it. The binding exists
 * only between onCreateView and onDestroyView. View setup runs in onViewReady, and timing traces
 * wrap creation, inflation and setup.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.firebase.perf.FirebasePerformance
import kotlinx.coroutines.delay
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentMyAppealsBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.AppealsViewItem
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.MyAppealsPresenter
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.MyAppealsView
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsCreateContract
import ru.telbevia.app.presentation.ui.profile.profilemenu.ContactUsDialogFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.StepsRouterImpl
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card.BonusCardLocalRouter
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.show
import ru.telbevia.insets.applyInsets
import ru.telbevia.navigation_api.Screens

class MyAppealsFragment : BaseFragment(), MyAppealsView {

    companion object {
        fun createInstance() = MyAppealsFragment()
    }

    lateinit var screens: Screens

    @InjectPresenter
    lateinit var presenter: MyAppealsPresenter

    private var _binding: FragmentMyAppealsBinding? = null

    /**
     * Built on first use in setupRecycler. It captures presenter::onAppealClick, so it must not be
     * read before injection in onCreate. LazyThreadSafetyMode.NONE skips locking because only
     * fragment lifecycle code, on the main thread, reads it.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        MyAppealsAdapter(appealClickListener = presenter::onAppealClick)
    }

    /**
     * Throws if read before onCreateView or after onDestroyView. Callbacks that can arrive outside
     * that window read _binding directly instead.
     */
    private val binding: FragmentMyAppealsBinding
        get() = _binding!!

    private val autoTransition by lazy(LazyThreadSafetyMode.NONE) { AutoTransition() }

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateMyAppeals")
        // Phone, email and the AB value are passed as null. The bonus card router and the appeals
        // router both use childFragmentManager, so the screens they open sit inside this fragment.
        val component = App.appComponent
            .getProfileBuilder()
            .setRouter(router2)
            .setPhone(null)
            .setEmail(null)
            .setAbValue(null)
            .setBonusCardRouter(BonusCardLocalRouter(childFragmentManager))
            .setAppealsRouter(StepsRouterImpl(childFragmentManager))
            .build()
        // Injection runs before super.onCreate, so presenter is already set when providePresenter
        // is asked for it.
        component.injectMyAppeals(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val trace = FirebasePerformance.startTrace("onInflateMyAppeals")
        _binding = FragmentMyAppealsBinding.inflate(inflater, container, false)
        trace.stop()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the old view hierarchy after the view is gone.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so presenter.onStart repeats each time the
        // screen comes back to the foreground.
        presenter.onStart()
    }

    override fun onViewReady() {
        val trace = FirebasePerformance.startTrace("initMyAppeals")
        initToolbar()
        setupRecycler()
        trace.stop()
    }

    override fun setupInsets() {
        binding.toolbar.applyInsets {
            type(statusBars = true) {
                padding(top = true)
            }
        }
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.trackAppealsScreen()
    }

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun showLading() {
        binding.progress.root.show()
    }

    override fun hideLading() {
        binding.progress.root.hideGone()
    }

    override fun applyAppeals(appeals: List<AppealsViewItem>) {
        // An empty list shows the empty container and clears the adapter. A list of three items
        // hides the container and shows three rows.
        binding.emptyContainer.setVisibleOrGone(appeals.isEmpty())
        adapter.submitList(appeals)
    }

    override fun showEmptyScreen() {
        binding.emptyContainer.show()
    }

    override fun showAppealCreateButton() {
        binding.createAppeal.show()
        // The click only sets the source to APPEALS on the presenter. Anything that happens next
        // is up to the presenter.
        binding.createAppeal.setOnClickListener {
            presenter.setSource(AppealsCreateContract.Source.APPEALS)

        }
    }

    override fun hideAppealCreateButton() {
        // The nullable access makes this call do nothing when no view exists.
        _binding?.createAppeal?.hideGone()
    }

    override fun showError(error: String) {
        binding.apply {
            // Animates the warning appearing, using the same AutoTransition that later animates it
            // away.
            TransitionManager.beginDelayedTransition(container, autoTransition)
            warningLayout.message.text = error
            warningLayout.root.show()
            // Hide the warning again after three seconds
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                delay(3000)
                TransitionManager.beginDelayedTransition(container, autoTransition)
                warningLayout.root.hideGone()
            }
        }
    }


    override fun showLegacyCreateAppeal() {
        binding.contactUs.root.show()
        setupContactUsClicks()
    }

    override fun hideLegacyCreateAppeal() {
        binding.contactUs.root.hideGone()
    }

    /**
     * Returning true marks the back press as handled here, and the presenter decides what happens
     * next.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    private fun initToolbar() {
        binding.toolbar.configure(
            getString(R.string.my_appeals_title),
            backButtonListener = { onBackPressed() }
        )
    }

    private fun setupRecycler() {
        binding.recyclerAppeals.adapter = adapter
    }

    private fun setupContactUsClicks() {
        binding.contactUs.run {
            contactUsClose.setOnClickListener {
                presenter.trackPageShown()
                // Hides the panel directly on the view, without going through the presenter.
                root.visibility = View.GONE
            }
            contactUsButton.setOnClickListener {
                presenter.trackPageHidden()
                presenter.trackScreenExit()
                // The dialog is shown as a child of this fragment, tagged with its class name.
                ContactUsDialogFragment().show(childFragmentManager, ContactUsDialogFragment::class.simpleName)
            }
        }
    }
}
