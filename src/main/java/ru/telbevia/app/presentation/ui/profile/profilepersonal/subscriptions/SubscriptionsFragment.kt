/*
 * Shows a screen of mailing subscriptions as a list and wires it to SubscriptionsViewModel.
 * Dependencies are injected in onCreate, the view binding is inflated in onCreateView, and init
 * then sets up the toolbar and list, starts collecting the view model's state and one-off actions,
 * and registers the settings launcher. List item callbacks are turned into SubscriptionsEvent
 * values for the view model, and actions coming back show a toast, open the notification settings
 * or navigate. Returning from the settings screen is reported back as an event so the view model
 * can react.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.subscriptions

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentSubscriptionsBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.utills.ScrollConrolLinearLayoutManager
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.insets.applyInsets
import ru.telbevia.navigation_api.Screens

class SubscriptionsFragment : BaseFragment() {

    companion object {

        fun newInstance() = SubscriptionsFragment()
    }

    /**
     * Set in onCreateView; every `binding!!` use below fails if it runs before inflation.
     */
    private var binding: FragmentSubscriptionsBinding? = null

    @Inject
    lateinit var screens: Screens

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda reads the lateinit viewModelFactory, so injection in onCreate must happen
     * before the view model is first touched.
     */
    private val viewModel: SubscriptionsViewModel by viewModels { viewModelFactory }
    /**
     * Null until init registers it, so an action that arrives earlier is silently dropped by the
     * safe call.
     */
    private var settingsLauncher: ActivityResultLauncher<Intent>? = null

    // Opens the system notification settings of this app
    private val intentOpenAppSettings by lazy {
        Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            // Lazy means the package name is read once, on first launch, and then reused.
            putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
        }
    }

    /**
     * Both delegates forward to viewModel.onEvent, and a switch toggle is wrapped in
     * OnSwitchClicked with the item id.
     */
    private val delegationAdapter by uiLazy {
        asyncListDifferDelegationAdapter(
            InformationBlockItem.delegate { viewModel.onEvent(it) },
            BlockSubscriptionsSection.createDelegate(
                onSubscriptionEvent = { event -> viewModel.onEvent(event) },
                onSubscriptionIdSwitched = { viewModel.onEvent(SubscriptionsEvent.OnSwitchClicked(it)) }
            )
        )
    }

    override fun init() {
        super.init()
        initToolbar()
        setupRecycler()

        // Null emissions are ignored; only real actions reach handleAction.
        viewModel.events.collectOnLifecycle(this) {
            it?.let(::handleAction)
        }

        viewModel.stateFlow.collectOnLifecycle(this) { state ->
            renderState(state)
        }

        // AndroidX requires registration before the fragment is started, otherwise
        // registerForActivityResult throws. The result code is ignored, and only the return itself
        // is reported.
        settingsLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) {
                viewModel.onEvent(SubscriptionsEvent.OnReturnFromSettingsScreen)
            }
    }

    private fun handleAction(action: SubscriptionsAction) {
        when (action) {
            is SubscriptionsAction.ShowErrorAction -> showError(action.errorMessage)
            // Settings.ACTION_APP_NOTIFICATION_SETTINGS has no result, so StartActivityForResult
            // is used only to learn when the user comes back.
            SubscriptionsAction.RequestPushPermissionsAction -> settingsLauncher?.launch(intentOpenAppSettings)
            SubscriptionsAction.FillEmailAction -> router2.navigateTo(screens.toAttendToPhoneScreen(false))
        }
    }

    private fun renderState(state: SubscriptionsState?) {
        // A null state leaves the current screen unchanged.
        state ?: return
        binding!!.progressLoading.root.setVisibleOrGone(state.isLoading)
        // Items that do not implement Diffable are dropped before diffing.
        delegationAdapter.submitList(state.delegationItems.filterIsInstance<Diffable<*>>())
    }

    private fun setupRecycler() {
        binding!!.recyclerView.apply {
            adapter = this@SubscriptionsFragment.delegationAdapter
            layoutManager = ScrollConrolLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }

    private fun initToolbar() {
        binding!!.toolbar.configure(
            title = getString(R.string.mailings),
            backButtonVisible = true,
            backButtonListener = { onBackPressed() }
        )
    }

    private fun showError(message: String) =
        showShortToast(message)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Traces injection plus the base onCreate.
        val appComponentCreate = FirebasePerformance.startTrace("onCreateSubscriptions")
        App.appComponent
            .getSubscriptionsFactory()
            .create(router = router2)
            .inject(this)
        super.onCreate(savedInstanceState)
        appComponentCreate.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val onCreateViewTask = FirebasePerformance.startTrace("onInflateSubscriptions")
        // attachToParent is false because the fragment manager adds the returned view itself.
        binding = FragmentSubscriptionsBinding.inflate(inflater, container, false)
        val view = binding!!.root
        onCreateViewTask.stop()
        return view
    }

    override fun onBackPressed(): Boolean {
        router2.exit()
        // Returning true marks the back press as handled after leaving through the router.
        return true
    }

    override fun setupInsets() {
        // Pads the root by the status bar height so the toolbar is not drawn under it.
        binding!!.root.applyInsets {
            type(statusBars = true) {
                padding()
            }
        }
    }
}
