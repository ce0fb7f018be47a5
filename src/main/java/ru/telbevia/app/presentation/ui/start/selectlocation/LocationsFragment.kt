/*
 * Lets the user choose a shop city, either from a searchable list or from the device location.
 * onViewReady builds the toolbar, menu, list and search, then starts the permission check. Without
 * permission, a custom alert leads to the system request, whose result either loops back into the
 * check or falls back to the manual list. With permission, the location helper's coordinates go to
 * the presenter. The presenter answers through the LocationsView callbacks, while autoRequest,
 * initialLoadDone, settingsOpened and wasStopped carry state across those callbacks and lifecycle
 * events, and selectedIndex holds the last tapped row.
 */
package ru.telbevia.app.presentation.ui.start.selectlocation

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import kotlinx.coroutines.delay
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.ShopLocationModel
import ru.telbevia.app.databinding.FragmentLocationShopBinding
import ru.telbevia.app.presentation.global.DebouncingQueryTextListener
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvp.start.LocationsPresenter
import ru.telbevia.app.presentation.mvp.start.LocationsView
import ru.telbevia.app.presentation.utills.extension.AlertDialogHelper
import ru.telbevia.app.presentation.utills.extension.AlertTemplateUtils
import ru.telbevia.app.presentation.utills.extension.hideKeyboardFromFragment
import ru.telbevia.app.presentation.utills.extension.isFalse
import ru.telbevia.app.presentation.utills.extension.relaunchFromFragment
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.app.presentation.utills.location.LocationHelper
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.isTrue
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel
import ru.telbevia.insets.applyInsets

class LocationsFragment : BaseFragment(), LocationsView, View.OnClickListener {

    /**
     * lazyOf wraps a value that is already built, so the adapter is created along with the
     * fragment. The click lambda reads selectedIndex and presenter only when a row is tapped, and
     * it stores the position first so later calls that pass selectedIndex use it.
     */
    val adapter by lazyOf(LocationsAdapter(selectLocation = { shop, position ->
        selectedIndex = position
        presenter.setLocation(shop, position = position, citySelectionType = CitySelectionType.MANUAL)
    }))
    private val autoTransition by lazy { AutoTransition() }


    companion object {

        /**
         * The three flags are stored under the keys that the uiLazy properties below read back, so
         * the strings must match.
         */
        fun newInstance(firstEntry: Boolean, fromSplash: Boolean, fromSettings: Boolean): LocationsFragment = LocationsFragment().apply {
            this.arguments = Bundle().apply {
                putBoolean("ARG_FIRST_ENTRY", firstEntry)
                putBoolean("ARG_FROM_SPLASH", fromSplash)
                putBoolean("ARG_FROM_SETTINGS", fromSettings)
            }
        }
    }


    @InjectPresenter
    lateinit var presenter: LocationsPresenter

    @Inject
    lateinit var locationHelper: LocationHelper

    private var binding: FragmentLocationShopBinding? = null
    private var locationDialog: AlertDialog? = null
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created; every result goes to onPermissionResult.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        onPermissionResult(result)
    }
    private var searchView: SearchView? = null
    /**
     * Last tapped list position. It stays 0 until a row is chosen and is passed to setLocation,
     * selectLocation and openCitySelection.
     */
    private var selectedIndex = 0

    /**
     * Set in onStop and cleared in onStart, so the permission check reruns only when the screen
     * returns from being stopped, not on its first start.
     */
    private var wasStopped = false
    /**
     * False until the first denial that comes without a rationale; the next such denial opens the
     * app settings page.
     */
    private var settingsOpened = false
    /**
     * Turns false once the user refuses automatic detection in any of three ways: a denial with
     * rationale, the alert's negative button, or rejecting the proposed city. It gates the one-off
     * trackBackClick.
     */
    private var autoRequest = true
    /**
     * Keeps trackBackClick to at most one call per fragment instance.
     */
    private var initialLoadDone = false
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val requireBinding: FragmentLocationShopBinding get() = binding!!

    private val isFirstEntry: Boolean by uiLazy { requireArguments().getBoolean("ARG_FIRST_ENTRY") }
    private val fromSettings: Boolean by uiLazy { requireArguments().getBoolean("ARG_FROM_SETTINGS") }
    private val fromSplash: Boolean by uiLazy { requireArguments().getBoolean("ARG_FROM_SPLASH") }

    @ProvidePresenter
    fun providePresenter(): LocationsPresenter = presenter

    /**
     * Injection runs before super.onCreate so that injected fields such as locationHelper are set
     * before the base class's creation logic runs; the trace covers both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateLocations")
        App.appComponent.getShopLocationBuilder()
            .setFragment(this)
            .setRouter(router)
            .setFirstEntry(isFirstEntry)
            .build()
            .injectLocations(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val trace = FirebasePerformance.startTrace("onInflateLocations")
        binding = FragmentLocationShopBinding.inflate(inflater, container, false)
        trace.stop()
        return requireBinding.root
    }

    /**
     * Order matters: initToolbarMenu inflates the menu that initSearchMenu reads as item 0, and
     * the permission check runs last, once the progress view it shows is bound.
     */
    override fun onViewReady() {
        val trace = FirebasePerformance.startTrace("initLocations")
        initToolbar()
        initToolbarMenu()
        setupRecycler()
        setupClickListeners()
        initSearchMenu()
        checkLocationPermission()
        trace.stop()
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.showCitiesList()
    }

    override fun setupInsets() {
        requireBinding.toolbarLocation.applyInsets {
            type(statusBars = true) {
                padding()
            }
        }
        requireBinding.recyclerLocation.applyInsets {
            type(navigationBars = true) {
                padding()
            }
        }
    }

    private fun setupClickListeners() {
        requireBinding.detectLocation.setOnClickListener(this)
    }

    private fun setupRecycler() {
        requireBinding.recyclerLocation.apply {
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(requireContext().getDrawableCompat(R.drawable.divider_item_color)!!)
            })

            adapter = this@LocationsFragment.adapter
        }
    }

    private fun initSearchMenu() {
        // Assumes the first menu item has a SearchView as its action view; the cast throws
        // otherwise.
        searchView = requireBinding.toolbarLocation.menu.getItem(0).actionView as SearchView
        val searchEditText = searchView?.findViewById<EditText>(R.id.search_src_text)
        searchView?.maxWidth = android.R.attr.width
        searchEditText?.run {
            setTextColor(Color.BLACK)
            setHintTextColor(context.getColorFromRes(R.color.gray_ced2d9))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_normal))
        }
        // Every query change goes to presenter.getLocations, passing the text on even when it is
        // null, unlike the menu handler below.
        searchView?.setOnQueryTextListener(DebouncingQueryTextListener(onDebouncingQueryTextChange = { newText ->
            presenter.getLocations(query = newText)
        }, onDebouncingQueryTextSubmit = {
            hideKeyboardFromFragment()
        }))
    }

    private fun initToolbar() = with(requireBinding.toolbarLocation) {
        configure(getString(R.string.locations_toolbar_title), backButtonVisible = true,
            backButtonListener = { onBackPressed() })
    }

    private fun initToolbarMenu() {
        requireBinding.toolbarLocation.apply {
            // The menu is inflated and wired only when the toolbar has none, so a repeated call
            // neither duplicates items nor replaces the handler.
            if (menu.size() <= 0) {
                inflateMenu(R.menu.search_pickup)

                this.setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.action_search -> {
                            // Tapping search reapplies the same styling and listener as
                            // initSearchMenu, but this listener skips null text.
                            searchView = it.actionView as SearchView
                            val searchEditText = searchView?.findViewById<EditText>(R.id.search_src_text)
                            searchEditText?.setTextColor(Color.BLACK)
                            searchEditText?.setHintTextColor(context.getColorFromRes(R.color.gray_ced2d9))
                            searchEditText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_normal))

                            searchView?.setOnQueryTextListener(DebouncingQueryTextListener(onDebouncingQueryTextChange = { newText ->
                                newText?.let { presenter.getLocations(query = it) }
                            }, onDebouncingQueryTextSubmit = {
                                hideKeyboardFromFragment()
                            }))
                            return@setOnMenuItemClickListener true
                        }
                    }

                    // Items other than search are reported as unhandled.
                    return@setOnMenuItemClickListener false
                }
            }
        }
    }

    private fun onPermissionResult(results: Map<String, Boolean>) {
        // Read once per result, before branching, so whichever answer is tracked gets the same
        // value.
        val consumePending = presenter.consumeFirstEntryReported()

        // Either permission counts as granted, and checkLocationPermission then sees the grant and
        // goes straight to requestLocation.
        if (results.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) ||
            results.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false)) {
            presenter.trackAnswerResult(EventValue.Answer.YES, consumePending)
            checkLocationPermission()
        } else {
            // An available rationale means the user can still be asked again later, so the screen
            // falls back to the manual list and stops automatic requests.
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                autoRequest = false
                presenter.trackAnswerResult(EventValue.Answer.NO, consumePending)
                requestInitialLoad()
                requireBinding.progressLocation.root.hideGone()
            } else {
                presenter.trackAnswerResult(EventValue.Answer.NO, consumePending)

                requireBinding.progressLocation.root.hideGone()

                // Repeated denial without rationale: the system no longer shows the dialog, so open app settings.
                if (settingsOpened) openAppSettings()
                // Set after the check, so the first denial without rationale only hides the
                // progress, and the one after it opens settings.
                settingsOpened = true
            }
        }
    }

    private fun checkLocationPermission() {
        // The alert appears only when neither fine nor coarse permission is held; holding either
        // one is enough to request the location.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            showRequestLocationAlert()
        } else {
            requestLocation()
        }
    }

    private fun openAppSettings() {
        // Builds a package URI for this app so the system opens its details page, where
        // permissions can be changed.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity?.packageName, null))
        startActivity(intent)
    }

    private fun requestLocation() {
        requireBinding.progressLocation.root.show()
        // The callback may arrive after the view is gone, so it goes through the nullable binding
        // and does nothing once that is cleared. A null location only hides the progress.
        locationHelper.requestLocation(activity, this.viewLifecycleOwner) { location, _ ->
            binding?.let {
                it.progressLocation.root.hideGone()

                location?.let {
                    // Latitude and longitude are joined by a comma, so 55.75 and 37.61 become
                    // "55.75,37.61".
                    presenter.getLocations(coordinates = "${location.latitude},${location.longitude}")
                }
            }
        }
        // Tracked right after the callback is handed to the helper, not from inside it.
        presenter.trackScreenOpened()
    }

    private fun launchPermissionRequest() {
        // Launching is skipped when the lifecycle is below CREATED, for example after destruction.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
        }
    }

    private fun showRequestLocationAlert() {
        // The pending flag is consumed when the alert is built and captured by both buttons, so it
        // is reported with whichever answer the user gives.
        val firstEntry = presenter.consumeFirstEntryPending()
        locationDialog = AlertTemplateUtils.createRequestLocationAlert(
            context = this,
            positiveAction = {
                presenter.trackFirstEntryAnswer(EventValue.Answer.YES, firstEntry)
                locationDialog?.dismiss()
                launchPermissionRequest()
            },
            negativeAction = {
                autoRequest = false
                presenter.trackFirstEntryAnswer(EventValue.Answer.NO, firstEntry)
                requestInitialLoad()
                locationDialog?.cancel()
                requireBinding.progressLocation.root.hideGone()
            }
        )
        locationDialog?.show()
    }

    @Suppress("UNCHECKED_CAST")
    override fun showLocations(list: ArrayList<*>) {
        // If automatic detection was refused before any list arrived, the first list that arrives
        // triggers the one-off trackBackClick.
        if (!initialLoadDone && !autoRequest) {
            initialLoadDone = true
            presenter.trackBackClick()
        }
        // Submitting null first makes the new list replace the old one outright instead of being
        // compared against it.
        adapter.submitList(null)
        adapter.submitList(list as ArrayList<ShopLocationModel>)
    }

    private fun requestInitialLoad() {
        // Counterpart of the check in showLocations for when the user refuses while a list is
        // already shown. With an empty adapter it does nothing and leaves the tracking to
        // showLocations.
        if (!initialLoadDone && !autoRequest) {
            if (adapter.currentList.size != 0) {
                initialLoadDone = true
                presenter.trackBackClick()
            }
        }
    }

    override fun showProgress(show: Boolean) {
        requireBinding.progressLocation.root.setVisibleOrGone(show)
    }

    override fun saveLocation(location: OrderRegistrationUiModel.Location) {
        // When opened from settings, the app is relaunched and presenter.selectLocation is not
        // called.
        if (fromSettings) {
            relaunchFromFragment()
            return
        }

        presenter.selectLocation(location, selectedIndex)
    }

    override fun showError(message: String) {
        with(requireBinding) {
            // Animates the warning's appearance within the list's scene.
            TransitionManager.beginDelayedTransition(recyclerLocation, autoTransition)
            warningLayout.message.text = message
            warningLayout.root.show()
            // Hides the warning after 5000 ms. The coroutine is bound to the view lifecycle, so it
            // is cancelled if the view is destroyed first, and it only runs while the view is at
            // least started.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                delay(5000)
                // Fade out.
                TransitionManager.beginDelayedTransition(recyclerLocation, autoTransition)
                warningLayout.root.hideGone()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.detectLocation -> {
                // The button reruns the whole permission flow, which may show the alert again or
                // go straight to detection.
                presenter.trackScreenShown()
                checkLocationPermission()
            }
        }
    }

    override fun showLocationSelectionAlert(model: ShopLocationModel) {
        // Detection has finished once the presenter proposes a city, so the progress is hidden
        // before asking.
        requireBinding.progressLocation.root.hideGone()
        val message = getString(R.string.locations_city_by_geo_result, model.name)
        // Requires the view to still exist; a null view makes this call throw.
        AlertDialogHelper(view?.context!!, message, false, "", false).run {
            // Accepting applies the proposed city as an automatic choice at the current
            // selectedIndex.
            setPositiveButton(text = getString(R.string.yes), clickListener = {
                presenter.setLocation(location = model, position = selectedIndex, citySelectionType = CitySelectionType.AUTOMATIC)
                presenter.trackNamedAnswer(model.name, EventValue.Answer.YES)
            })
            // Declining marks automatic detection as refused and may fire the one-off tracking if
            // the list is already loaded.
            setNegativeButton(
                text = getString(R.string.locations_city_choose_another_city_button_title),
                clickListener = {
                    autoRequest = false
                    presenter.trackNamedAnswer(model.name, EventValue.Answer.NO)
                    requestInitialLoad()
                }
            )
            create().show()
        }
    }

    override fun onBackPressed(): Boolean {
        if (fromSplash) {
            // When launched from the splash screen, back closes the whole activity instead of
            // going to the presenter; in both cases the event is consumed.
            activity?.finish()
        } else {
            presenter.onBackPressed()
        }

        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each time the view is destroyed outside the splash flow, the presenter is told to open
        // city selection at the last tapped position.
        if (!fromSplash) presenter.openCitySelection(cityPosition = selectedIndex)
        // The dialog is dismissed so it does not outlive the view it belongs to.
        if (locationDialog?.isShowing.isTrue()) locationDialog?.dismiss()

        // Cleared last, so late callbacks such as the location result see null and skip all view
        // work.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Rechecks permission after a return, for example from the app settings page, but not
        // while the request alert is still open, so a second alert is not stacked on it.
        if (wasStopped && locationDialog?.isShowing.isFalse()) {
            wasStopped = false
            checkLocationPermission()
        }
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
    }
}
