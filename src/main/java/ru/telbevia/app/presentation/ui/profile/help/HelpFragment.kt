/*
 * Shows the help menu screen and passes every tap to the presenter. Dagger injects the presenter
 * and other dependencies in onCreate, and Moxy then takes that same instance through
 * providePresenter. The view is inflated into a binding that lives from onCreateView to
 * onDestroyView. Once the view is ready, the toolbar and click listeners are set up. onClick turns
 * a view id into either an in-app screen or a page link with a localized title. Firebase
 * Performance traces time creation, inflation and view setup.
 */
package ru.telbevia.app.presentation.ui.profile.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentHelpBinding
import ru.telbevia.app.domain.global.models.InitHolder
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.mvp.profile.help.HelpPresenter
import ru.telbevia.app.presentation.mvp.profile.help.HelpView
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.StepsRouterImpl
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card.BonusCardLocalRouter
import ru.telbevia.insets.applyInsets
import ru.telbevia.navigation_api.Screens

class HelpFragment : BaseFragment(), HelpView, View.OnClickListener {

  /**
   * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
   * that window.
   */
  private val binding get() = _binding!!
  private var _binding: FragmentHelpBinding? = null

  @Inject
  lateinit var screens: Screens

  @Inject
  lateinit var initHolder: InitHolder

  // Injected by Dagger in onCreate and handed to Moxy through providePresenter
  @Inject
  @InjectPresenter
  lateinit var presenter: HelpPresenter

  /**
   * Moxy calls this to get the presenter. It reads the lateinit field, so injection must already
   * have run, or the read throws UninitializedPropertyAccessException.
   */
  @ProvidePresenter
  fun providePresenter(): HelpPresenter = presenter

  /**
   * The trace covers only toolbar and listener setup, and it needs the binding to exist.
   */
  override fun onViewReady() {
    val initTrace =
      FirebasePerformance.startTrace("initHelp")
    initToolbar()
    bindClickListeners()
    initTrace.stop()
  }

  protected override fun setupInsets() {
    binding.toolbar.applyInsets {
      type(statusBars = true) {
        padding()
      }
    }
  }

  /**
   * The page view is logged on every visit, whatever the value of isTabBarClicked.
   */
  override fun onPageVisit(isTabBarClicked: Boolean) {
    presenter.logInformationPageView()
  }

  /**
   * Returning true marks the back press as handled, so the presenter alone decides where to go.
   * The toolbar back button also ends up here.
   */
  override fun onBackPressed(): Boolean {
    presenter.onBackPressed()
    return true
  }

  /**
   * Injection runs before super.onCreate, so presenter, screens and initHolder are set before any
   * base class code can use them. Phone, email and AbValue are passed as null, and both local
   * routers are built on childFragmentManager.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    val trace =
      FirebasePerformance.startTrace("onCreateHelp")
    val appComponent = App.appComponent
    appComponent
      .getProfileBuilder()
      .setRouter(router2)
      .setPhone(null)
      .setEmail(null)
      .setAbValue(null)
      .setBonusCardRouter(BonusCardLocalRouter(childFragmentManager))
      .setAppealsRouter(
        StepsRouterImpl(
          childFragmentManager
        )
      )
      .build()
      .injectHelp(this)
    super.onCreate(savedInstanceState)
    trace.stop()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val trace =
      FirebasePerformance.startTrace("onInflateHelp")
    // attachToParent is false because the fragment manager adds the returned root to the container
    // itself.
    _binding = FragmentHelpBinding.inflate(inflater, container, false)
    trace.stop()
    return binding.root
  }

  /**
   * A null view or an id not listed here does nothing.
   */
  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.about_company -> presenter.openLink("https://store.example/about/?show=only-content", getString(R.string.about_company))
      R.id.help -> presenter.openLink("https://store.example/help/?show=only-content", getString(R.string.help))
      R.id.find_shops -> presenter.openMainScreen()
      R.id.payback -> presenter.openLink("https://store.example/help/?show=only-content", getString(R.string.payback))
      R.id.buy_in_credit -> presenter.openLink("https://store.example/credit/?show=only-content", getString(R.string.buy_in_credit))
      R.id.about_app -> presenter.openSecondaryScreen()
      R.id.hoff_design -> presenter.openLink("https://store.example/promo/design_AR/", getString(R.string.hoff_design))
      R.id.services -> presenter.openFeedbackScreen()
    }
  }

  /**
   * The binding is cleared after super so the destroyed view hierarchy is not held. Later reads of
   * binding throw.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  /**
   * All eight buttons share one listener, this fragment, and onClick tells them apart by view id.
   */
  private fun bindClickListeners() {
    with(binding) {
      aboutCompanyButton.setOnClickListener(this@HelpFragment)
      findShopsButton.setOnClickListener(this@HelpFragment)
      helpButton.setOnClickListener(this@HelpFragment)
      paybackButton.setOnClickListener(this@HelpFragment)
      buyInCreditButton.setOnClickListener(this@HelpFragment)
      servicesButton.setOnClickListener(this@HelpFragment)
      designButton.setOnClickListener(this@HelpFragment)
      aboutAppButton.setOnClickListener(this@HelpFragment)
    }
  }

  private fun initToolbar() = with(binding.toolbar) {
    configure(
      title = getString(R.string.title_help),
      backButtonListener = { onBackPressed() }
    )
  }
}
