/*
 * Shows the profile screen for the user's mailings. It has a toolbar with a title and, when the
 * presenter asks for it, a technical-work notice whose phone number is bolded and dials on tap.
 * Dependencies and the presenter are injected through the profile component in onCreate, before
 * the superclass runs, and the view binding lives from onCreateView to onDestroyView. The parent's
 * tab bar is hidden once the view is ready and shown again when the view is destroyed. Back
 * presses, page-visit logging and destruction go to the presenter, and Firebase Performance traces
 * time creation, inflation and view setup.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.mailings

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentMyMailingsBinding
import ru.telbevia.app.domain.global.models.InitHolder
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.mailings.MyMailingsPresenter
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.mailings.MyMailingsView
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.StepsRouterImpl
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card.BonusCardLocalRouter
import ru.telbevia.app.presentation.ui.profile.profilepersonal.helper.attachLkIxreNiaHelper
import ru.telbevia.app.presentation.utills.extension.dialPhone
import ru.telbevia.insets.applyInsets
import ru.telbevia.navigation_api.Screens

class MyMailingsFragment : BaseFragment(), MyMailingsView {

    private var _binding: FragmentMyMailingsBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView clears the
     * backing field.
     */
    private val binding
        get() = _binding!!

    @Inject
    lateinit var initHolder: InitHolder

    @Inject
    lateinit var screens: Screens

    @Inject
    @InjectPresenter
    lateinit var presenter: MyMailingsPresenter

    /**
     * Hands Moxy the injected instance, so it is usable only after injectMyMailings has run in
     * onCreate.
     */
    @ProvidePresenter
    fun providePresenter(): MyMailingsPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        val initTrace = FirebasePerformance.startTrace("onCreateMyMailing")

        // Phone, email and AB value are left null here. Both local routers are tied to
        // childFragmentManager, so their screens live inside this fragment.
        App.appComponent
            .getProfileBuilder()
            .setRouter(router2)
            .setPhone(phone = null)
            .setEmail(email = null)
            .setAbValue(abValue = null)
            .setBonusCardRouter(BonusCardLocalRouter(childFragmentManager))
            .setAppealsRouter(StepsRouterImpl(childFragmentManager))
            .build().injectMyMailings(this)

        // Runs after injection so that presenter is already set if providePresenter is called
        // during the superclass onCreate.
        super.onCreate(savedInstanceState)

        initTrace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val initTrace = FirebasePerformance.startTrace("onInflateMyMailing")
        _binding = FragmentMyMailingsBinding.inflate(
            inflater,
            container,
            false
        )
        initTrace.stop()
        return binding.root
    }

    override fun onViewReady() {
        val initTrace = FirebasePerformance.startTrace("initMyMailing")

        // Paired with showTabBar(true) in onViewDestroyed, so the tab bar stays hidden only while
        // this view exists.
        showTabBar(false)

        attachLkIxreNiaHelper(getString(R.string.my_mailings_toolbar_title))

        binding.toolbar.configure(
            getString(R.string.my_mailings_toolbar_title),
            backButtonListener = { onBackPressed() }
        )

        initTrace.stop()
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.logSubscriptionsPage()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the binding does not keep the destroyed view alive, since the fragment itself
        // can outlive its view.
        _binding = null
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        showTabBar(true)
    }

    override fun setupInsets() {
        binding.toolbar.applyInsets {
            type(statusBars = true) {
                padding()
            }
        }
    }

    /**
     * Always reports the press as handled, and the presenter decides where to navigate.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun showTabBar(show: Boolean) {
        // Delegates to the parent fragment, which owns the tab bar.
        parentBaseFragment.showTabBar(show)
    }

    override fun showTechnicalWorkMessage() {
        // Falls back to a fixed number when the init data or its contact phone is null.
        val supportPhone =
            initHolder.init?.contactPhone
                ?: "88000000000"

        val technicalWorkText = resources.getString(R.string.my_mailings_technical_work, supportPhone)
        // The bold span starts at the length of the text before the first occurrence of the phone.
        // For "Call 123 now" with phone "123", it covers indices 5 to 8.
        val technicalWorkPhone = SpannableString(technicalWorkText)

        // Bold the phone number inside the message
        technicalWorkPhone.setSpan(
            StyleSpan(Typeface.BOLD),
            technicalWorkText.substringBefore(supportPhone).length,
            technicalWorkText.substringBefore(supportPhone).length + supportPhone.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.technicalWorkTextView.text = technicalWorkPhone
        // Tapping anywhere on the notice dials the same number that is shown in bold.
        binding.technicalWorkTextView.setOnClickListener {
            dialPhone(supportPhone)
        }
        binding.technicalWorkTextView.isVisible = true
    }

    companion object {

        /**
         * Takes no arguments, because everything the screen needs arrives through injection.
         */
        internal fun newInstance() =
            MyMailingsFragment()
    }
}
