/*
 * Shows the settings screen with a toolbar and rows for city choice, feedback and notification
 * settings, and forwards their taps to a Moxy presenter. Dagger injects the presenter in onCreate,
 * which Moxy then reads through providePresenter. The view binding exists only between
 * onCreateView and onDestroyView. All row taps go through one onClick that either calls the
 * presenter or opens the system notification settings. Firebase Performance traces time the
 * create, inflate and view-setup steps.
 */
package ru.telbevia.app.presentation.ui.profile.settings

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentSettingsBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.mvp.profile.settings.SettingsPresenter
import ru.telbevia.app.presentation.mvp.profile.settings.SettingsView
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.StepsRouterImpl
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card.BonusCardLocalRouter
import ru.telbevia.app.presentation.ui.profile.profilepersonal.helper.attachLkIxreNiaHelper
import ru.telbevia.app.presentation.ui.profile.settings.rateapp.RateAppDialogFragment
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel
import ru.telbevia.insets.applyInsets
import ru.telbevia.navigation_api.Screens

class SettingsFragment : BaseFragment(), SettingsView, View.OnClickListener {

    private var _binding: FragmentSettingsBinding? = null
    /**
     * Force-unwraps, so any access before onCreateView or after onDestroyView throws.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var screens: Screens

    @Inject
    @InjectPresenter
    lateinit var presenter: SettingsPresenter

    /**
     * Hands Moxy the Dagger-injected instance instead of letting it build one; reading the
     * lateinit field throws if injection has not yet run.
     */
    @ProvidePresenter
    fun providePresenter(): SettingsPresenter = presenter

    private fun bindClickListeners() {
        binding.run {
            // The fragment itself is the listener for every row, and onClick tells them apart by
            // view id.
            choiceCity.setOnClickListener(this@SettingsFragment)
            makeFeedback.setOnClickListener(this@SettingsFragment)
            notifSettings.setOnClickListener(this@SettingsFragment)
        }
    }

    private fun setupToolbar(){
        binding.toolbar.configure(getString(R.string.title_settings),
            backButtonListener = { onBackPressed() })
    }

    /**
     * Opens the system's per-app notification screen for this package; the package extra is null
     * if the fragment has no context.
     */
    private fun openNotificationSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
        startActivityForResult(intent, REQUEST_CODE_NOTIFICATIONS)
        // The presenter is told after the system screen has been launched.
        presenter.openNotifications()
    }

    override fun showFeedbackDialog() {
        RateAppDialogFragment.newInstance("settings")
            .show(childFragmentManager, RateAppDialogFragment::class.simpleName)
    }

    override fun showNotificationsButton() {
        binding.notifSettings.show()
    }

    override fun setSelectedCity(location: OrderRegistrationUiModel.Location) {
        binding.choiceCity.text = location?.name
    }

    override fun onViewReady() {
        // The trace covers only the helper attach, toolbar setup and listener binding.
        val t = FirebasePerformance.startTrace("initSettings")
        val title = getString(R.string.title_settings)
        attachLkIxreNiaHelper(title)
        setupToolbar()
        bindClickListeners()
        t.stop()
    }

    /**
     * Every page visit triggers the settings-page tracking, whatever the flag.
     */
    override fun onPageVisit(isTabBarClicked: Boolean) = presenter.trackProfileSettingsPage()

    override fun setupInsets() {
        // Pads the toolbar by the status bar inset so its content sits below the status bar.
        binding.toolbar.applyInsets {
            type(statusBars = true) {
                padding()
            }
        }
    }

    /**
     * Always reports the back press as handled and leaves navigation to the presenter.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun onClick(v: View?) {
        // A null view or an unlisted id does nothing.
        when (v?.id) {
            R.id.choice_city -> presenter.openCitySelection()
            R.id.make_feedback -> presenter.makeFeedback()
            R.id.notif_settings -> openNotificationSettings()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        val t = FirebasePerformance.startTrace("onCreateSettings")
        // Builds the profile component with child-fragment-manager routers and null phone, email
        // and AB value, then injects this fragment.
        App.appComponent.getProfileBuilder()
            .setRouter(router2)
            .setPhone(null)
            .setEmail(null)
            .setAbValue(null)
            .setBonusCardRouter(BonusCardLocalRouter(childFragmentManager))
            .setAppealsRouter(StepsRouterImpl(childFragmentManager))
            .build()
            .injectSettings(this)
        // Runs after injection so that the presenter and screens are set before the base class's
        // onCreate.
        super.onCreate(bundle)
        t.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val t = FirebasePerformance.startTrace("onInflateSettings")
        // Not attached to the container here; the fragment manager adds the returned root view
        // itself.
        _binding = FragmentSettingsBinding.inflate(
            inflater,
            container,
            false
        )
        val view = binding.root
        t.stop()
        return view
    }

    override fun onDestroy() {
        // The presenter is told before the base class tears the fragment down.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that the destroyed views are not held; later binding reads throw.
        _binding = null
    }

    companion object {

        /**
         * Request code sent with the notification-settings intent.
         */
        private const val REQUEST_CODE_NOTIFICATIONS = 301
    }
}
