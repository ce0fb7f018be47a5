/*
 * Shows the thank-you screen after a feedback message is sent, with the message text taken from
 * the fragment arguments. onCreate first fills screens, analytics and the router through the
 * profile component, so every later callback can use them. The binding exists only from
 * onCreateView to onDestroyView, and requiredBinding throws outside that window. The toolbar close
 * item and the back button both send the user back to the support screen. Each lifecycle step is
 * timed with a Firebase Performance trace.
 */
package ru.telbevia.app.presentation.ui.profile.writeus.thanks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.perf.FirebasePerformance
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentWriteUsThanksBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.StepsRouterImpl
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card.BonusCardLocalRouter
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.insets.applyInsets
import ru.telbevia.navigation_api.Screens

class WriteUsThanksFragment : BaseFragment() {

    /**
     * Set by injectWriteUsThanks in onCreate; onBackPressed reads it, and reading it before
     * injection throws.
     */
    lateinit var screens: Screens

    /**
     * Injected in onCreate; onPageVisit uses it to report the page view.
     */
    lateinit var analytics: Analytics

    private var binding: FragmentWriteUsThanksBinding? = null

    /**
     * Non-null view of binding, for use only between onCreateView and onDestroyView; any other
     * call fails on the !! check.
     */
    private val requiredBinding: FragmentWriteUsThanksBinding
        get() = binding!!

    /**
     * Read once from the arguments set by newInstance; stays null when the fragment was created
     * without them.
     */
    private val feedBackMessage by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(ARG_FEEDBACK_MESSAGE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateWriteUsThanks")
        // Injection runs before super.onCreate, so the lateinit fields are filled before any base
        // class or later callback can reach them.
        App.appComponent.getProfileBuilder()
            .setRouter(router2)
            .setPhone(null)
            .setEmail(null)
            .setAbValue(null)
            .setBonusCardRouter(BonusCardLocalRouter(childFragmentManager))
            .setAppealsRouter(StepsRouterImpl(childFragmentManager))
            .build()
            .injectWriteUsThanks(this)
        // The trace is stopped only after the base onCreate, so its time is counted too.
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val tarce = FirebasePerformance.startTrace("onInflateWriteUsThanks")
        binding = FragmentWriteUsThanksBinding.inflate(inflater, container, false)
        val root = requiredBinding.root
        tarce.stop()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment instance may live on in the back stack;
        // later binding use must wait for a new onCreateView.
        binding = null
    }

    override fun onViewReady() {
        val trace = FirebasePerformance.startTrace("initWriteUsThanks")
        initToolbar()
        // Keeps the layout's own text when no message was passed.
        feedBackMessage?.let {
            requiredBinding.thanksMessage.text = it
        }
        trace.stop()
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        analytics.trackPageView(PageType.WriteUsThanks, true)
    }

    override fun refreshSystemBar(show: Boolean) {
        // The parent fragment handles system bar visibility, so this fragment only forwards the
        // request.
        parentBaseFragment.refreshSystemBar(show)
    }

    override fun setupInsets() {
        // Pads the toolbar by the status bar inset so its content sits below the bar.
        requiredBinding.toolbar.applyInsets {
            type(statusBars = true) {
                padding()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Returns to the support screen instead of simply popping, and always reports the press as
        // handled.
        router2.backTo(screens.toSupportScreen())
        return true
    }

    private fun initToolbar() {
        with(requiredBinding.toolbar) {
            // The menu is inflated only while the toolbar has none, so a repeated call adds no
            // duplicate items or listeners.
            if (menu.size() <= 0) {
                inflateMenu(R.menu.write_us)
                setOnMenuItemClickListener {
                    return@setOnMenuItemClickListener when (it.itemId) {
                        R.id.action_close -> {
                            // Restores the system bar before leaving, then reuses the back logic
                            // so both exits go to the same screen.
                            refreshSystemBar(true)
                            onBackPressed()
                            true
                        }
                        else -> false
                    }
                }
            }
        }
    }


    companion object {
        private const val ARG_FEEDBACK_MESSAGE = "ARG_FEEDBACK_MESSAGE"
        /**
         * Use this factory so the message travels in the arguments Bundle, which the fragment
         * reads in feedBackMessage.
         */
        fun newInstance(feedBackMessage: String): WriteUsThanksFragment {
            val writeUsThanksFragment = WriteUsThanksFragment()
            val bundle = Bundle()
            bundle.putString(ARG_FEEDBACK_MESSAGE, feedBackMessage)
            writeUsThanksFragment.arguments = bundle
            return writeUsThanksFragment
        }
    }

}
