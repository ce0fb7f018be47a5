/*
 * Runs a map screen where the user picks a delivery address, either by moving the map, by
 * searching, or from their own location, and passes the chosen point to the presenter. The
 * presenter answers through applyAddress or showNoFoundError, which fill or clear the bottom
 * panel. onCreate injects dependencies and initializes MapKit, and onViewReady then sets up the
 * toolbar, clicks, map and search before showing the given address or asking for location
 * permission. Camera stops are debounced into presenter.onPointSelected, and typed text is
 * debounced into suggestions; picking a suggestion submits a search that moves the camera. The
 * flags pendingAddressUpdate, skiped and addressInfoHidden coordinate these callbacks, which
 * otherwise run independently.
 */
package ru.telbevia.app.presentation.ui.basket.address.pickaddress

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.google.firebase.perf.FirebasePerformance
import com.jakewharton.rxbinding2.widget.RxTextView
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.layers.ObjectEvent
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.search.Response
import com.yandex.mapkit.search.SearchFactory
import com.yandex.mapkit.search.SearchManagerType
import com.yandex.mapkit.search.SearchOptions
import com.yandex.mapkit.search.Session
import com.yandex.mapkit.search.SuggestOptions
import com.yandex.mapkit.search.SuggestResponse
import com.yandex.mapkit.search.SuggestSession
import com.yandex.mapkit.search.SuggestType
import com.yandex.mapkit.user_location.UserLocationLayer
import com.yandex.mapkit.user_location.UserLocationObjectListener
import com.yandex.mapkit.user_location.UserLocationView
import com.yandex.runtime.Error
import com.yandex.runtime.image.ImageProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import moxy.presenter.InjectPresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.data.screens.basket.YandexMapkitAddressMapper
import ru.telbevia.app.databinding.FragmentPickAddressBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvp.profile.pickupaddress.PickAddressPresenter
import ru.telbevia.app.presentation.mvp.profile.pickupaddress.PickAddressView
import ru.telbevia.app.presentation.utills.extension.hideKeyboardFromFragment
import ru.telbevia.app.presentation.utills.extension.requestPermissionsForFragment
import ru.telbevia.app.presentation.utills.extension.showWithSlideUp
import ru.telbevia.app.presentation.utills.location.LocationHelper
import ru.telbevia.core_ui.disable
import ru.telbevia.core_ui.enable
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.domain.models.presentation.AddressNewUi
import ru.telbevia.insets.applyInsets
import timber.log.Timber
import java.util.concurrent.TimeUnit

class PickAddressFragment : BaseFragment(),
    PickAddressView,
    View.OnClickListener,
    CameraListener,
    Session.SearchListener,
    SuggestSession.SuggestListener {

    companion object {

        private const val ARG_ADDRESS = "ARG_ADDRESS"

        fun newInstance(address: AddressNewUi?): PickAddressFragment =
            PickAddressFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_ADDRESS, address)
                }
            }
    }

    /**
     * Set in onCreateView and cleared at the end of onViewDestroyed; binding throws outside that
     * window.
     */
    private var _binding: FragmentPickAddressBinding? = null

    private val binding get() = _binding!!

    @Inject
    lateinit var locationHelper: LocationHelper

    /**
     * Starts false, so the first camera stop only arms it without asking the presenter;
     * applyAddress resets it after snapping the camera to a closest point, so that snap does not
     * trigger another lookup.
     */
    private var pendingAddressUpdate: Boolean = false
    /**
     * Set by performSearch to drop exactly one suggest response, the one caused by writing the
     * chosen address into the search field.
     */
    private var skiped = false
    private var addressInfoHidden = false
    private var deniedBefore: Boolean = false
    /**
     * Point sent when the apply button is pressed; filled by applyAddress or by a search result.
     */
    private var selectedPoint: Point? = null

    @InjectPresenter
    lateinit var presenter: PickAddressPresenter

    private var providedAddress: AddressNewUi? = null

    /**
     * Read on first access and kept; findLocationProgress uses it to decide whether to toast about
     * GPS.
     */
    private val isGPSEnabled by lazy {
        val manager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private var userLocationLayer: UserLocationLayer? = null

    private val autoTransition by lazy { AutoTransition() }

    private val searchManager by lazy {
        SearchFactory.getInstance().createSearchManager(SearchManagerType.ONLINE)
    }

    private var searchSession: Session? = null

    private val suggestSession by lazy {
        searchManager.createSuggestSession()
    }

    /**
     * Fallback camera target used when permission is refused or location lookup fails.
     */
    private val moscowPoint by lazy { Point(55.751244, 37.618423) }

    /**
     * Limits both suggestions and full searches to this area.
     */
    private val boundingBox by lazy {
        BoundingBox(
            Point(41.1850968, 19.6389), //  левый нижний
            Point(82.0586232, 180.0)  //   правый верхний
        )
    }

    /**
     * Holds the pending delayed lookup for the last camera stop, so earlier stops can be
     * cancelled.
     */
    private var cameraJob: Job? = null

    private var findLocationDisposable: Disposable? = null

    private val adapter by lazy {
        SearchAddressesAdapter { address ->
            performSearch(address)
        }
    }

    /**
     * On grant, uses the layer's current target if there is one, otherwise asks LocationHelper. On
     * a second denial it opens the app settings page, because the system dialog may no longer
     * appear; on a first denial or a rationale case it falls back to Moscow.
     */
    private val permissionLocation = requestPermissionsForFragment(
        arrayOf(ACCESS_FINE_LOCATION),
        eventGranted = {
            presenter.logAccess(true)
            userLocationLayer?.cameraPosition()?.target?.let { point ->
                presenter.findLocation(point)
                // moveCameraTo returns Unit, not null, so the elvis branch runs only when the
                // layer has no target yet.
                moveCameraTo(point)
            } ?: requestLocation()

            binding.mapView.post {
                // Posted so the layer is enabled after the map view has handled pending layout
                // work.
                enableLocationLayer()
            }
        },
        eventElse = {
            presenter.logAccess(false)
            if (deniedBefore) {
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity?.packageName, null)
                    )
                )
            } else {
                moveToMoscow()
            }
            deniedBefore = true
        },
        eventPermissionRationale = {
            presenter.logAccess(false)
            moveToMoscow()
        }
    )

    fun providePresenter(): PickAddressPresenter = presenter

    @SuppressLint("MissingPermission")
    private fun showUserLocation() {
        userLocationLayer?.isVisible = true
        userLocationLayer?.setHeadingModeActive(true)
    }

    /**
     * Polls the location layer once a second until it reports a target, blinking the button
     * meanwhile and keeping it disabled to prevent a second poll.
     */
    private fun findLocationProgress() {
        binding.toCurrentLocation.isEnabled = false
        val timer = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())

        // Disposes any earlier poll so that only one timer runs at a time.
        findLocationDisposable?.dispose()
        findLocationDisposable = timer.subscribe({ sec ->
            // check if have location now
            val point: Point? = userLocationLayer?.cameraPosition()?.target

            // Alternates the alpha on each tick: tick 0 gives 0.1, tick 1 gives 1.0, tick 2 gives
            // 0.1 again.
            binding.toCurrentLocation.animate()
                .alpha(if (sec % 2 == 0L) 0.1f else 1.0f)
                .setDuration(1000)

            if (point != null) { // if true, then we found location
                presenter.findLocation(point.let { Point(it.latitude, it.longitude) })

                binding.toCurrentLocation.let { button ->
                    button.isEnabled = true
                    button.animate().alpha(1.0f)
                }
                moveCameraTo(point)
                // The return skips the GPS toast on the tick that found the location.
                findLocationDisposable?.let {
                    it.dispose()
                    return@subscribe
                }
            }

            // Without GPS, this toast repeats every second until a location appears.
            if (!isGPSEnabled) {
                showShortToast(getString(R.string.please_enable_GPS))
            }
        }, {
            Timber.e(it.toString())
        })

        // Also registered in disposables so the timer is cleared along with the other
        // subscriptions.
        disposables += requireNotNull(findLocationDisposable)
    }

    private fun setupClicks() {
        binding.applyButton.setOnClickListener(this)
        binding.toCurrentLocation.setOnClickListener(this)
    }

    /**
     * With a given address the panel shows it right away and the camera moves only if it has
     * coordinates; without one, the permission flow picks the start position.
     */
    private fun applyInitialAddress() {
        providedAddress?.also { address ->
            binding.selectedLocationTitle.text = address.fullAddress
            address.coordinates?.let {
                moveCameraTo(Point(it.latitude, it.longitude))
            }
            binding.inputAddressContainer.showWithSlideUp(750L)
        } ?: requestLocationPermission()
    }

    @SuppressLint("MissingPermission")
    private fun setupMap() {
        // Called before the permission flow, so userLocationLayer exists before the grant callback
        // reads it.
        binding.mapView.mapWindow.map.apply {
            set2DMode(true)
            // Removed again in onViewDestroyed.
            addCameraListener(this@PickAddressFragment)

            setAwesomeModelsEnabled(false)
            setTiltGesturesEnabled(false)

            userLocationLayer = MapKitFactory
                .getInstance()
                .createUserLocationLayer(
                    binding.mapView.mapWindow
                )
        }
    }

    private fun initSearch() {
        binding.apply {
            recyclerSearchResults.adapter = adapter

            // Debounce waits for 750 ms of no typing; it emits off the main thread, which is why
            // searchSuggest switches threads.
            disposables += RxTextView
                .textChanges(searchEditText)
                .debounce(750L, TimeUnit.MILLISECONDS)
                .subscribeBy(
                    onNext = { text -> searchSuggest(text.toString()) }
                )

            // Enter triggers a suggest request at once and closes the keyboard. Returning false
            // leaves the key event unconsumed.
            searchEditText.setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    searchSuggest(binding.searchEditText.text.toString())
                    hideKeyboardFromFragment()
                    searchEditText.clearFocus()
                }
                false
            }
        }
    }

    private fun initToolbar() {
        binding.toolbar.configure(title = getString(R.string.pick_address_toolbar_title),
            backButtonListener = { onBackPressed() })
    }

    private fun enableLocationLayer() {
        // Sets the same blue pin on both the pin and the arrow for every add, remove and update,
        // so the default icons never show.
        userLocationLayer?.setObjectListener(object : UserLocationObjectListener {

            override fun onObjectAdded(locationView: UserLocationView) {
                locationView.pin.setIcon(ImageProvider.fromResource(context, R.drawable.ic_map_pin_blue))
                locationView.arrow.setIcon(ImageProvider.fromResource(context, R.drawable.ic_map_pin_blue))
            }

            override fun onObjectRemoved(locationView: UserLocationView) {
                locationView.pin.setIcon(ImageProvider.fromResource(context, R.drawable.ic_map_pin_blue))
                locationView.arrow.setIcon(ImageProvider.fromResource(context, R.drawable.ic_map_pin_blue))
            }

            override fun onObjectUpdated(locationView: UserLocationView, evet: ObjectEvent) {
                locationView.pin.setIcon(ImageProvider.fromResource(context, R.drawable.ic_map_pin_blue))
                locationView.arrow.setIcon(ImageProvider.fromResource(context, R.drawable.ic_map_pin_blue))
            }
        })
        showUserLocation()
    }

    private fun moveToMoscow() {
        moveCameraTo(moscowPoint, zoom = 10f, time = 3f)
    }

    /**
     * Keeps the current azimuth and tilt and changes only the target and zoom, with smooth
     * animation over the given time.
     */
    private fun moveCameraTo(
        point: Point,
        zoom: Float = 100f,
        time: Float = 5f
    ): Unit = binding.mapView.mapWindow.map.run {
        this.move(
            CameraPosition(point, zoom, this.cameraPosition.azimuth, this.cameraPosition.tilt),
            Animation(Animation.Type.SMOOTH, time),
            null
        )
    }

    private fun requestLocationPermission() {
        permissionLocation.launch(arrayOf(ACCESS_FINE_LOCATION))
    }

    /**
     * Fills the field, puts the caret at the end and empties the list, then submits a full search
     * whose result arrives in onSearchResponse or onSearchError.
     */
    private fun performSearch(address: String) {
        skiped = true
        binding.apply {
            selectedLocationTitle.text = address
            searchEditText.setText(address)
            searchEditText.setSelection(searchEditText.text?.length ?: 0)

            hideKeyboardFromFragment()
            adapter.replaceAddresses(listOf())
            // Stored so that onViewDestroyed can cancel a search still in flight.
            searchSession = searchManager.submit(address, Geometry.fromBoundingBox(boundingBox), SearchOptions(), this@PickAddressFragment)
        }
    }

    private fun requestLocation() {
        // An error falls back to Moscow; a location only starts the polling, and the camera moves
        // once the layer reports a target.
        locationHelper.requestLocation(activity, viewLifecycleOwner) { location, error ->
            error?.let {
                showShortToast(error.message.toString())
                moveToMoscow()
            } ?: location?.apply {
                findLocationProgress()
            }
        }
    }

    private fun searchSuggest(text: String) {
        // Suggest requests are made on the UI thread because the debounced text arrives on another
        // thread.
        activity?.runOnUiThread {
            suggestSession.suggest(
                text,
                boundingBox,
                SuggestOptions().setSuggestTypes(SuggestType.GEO.value)
                    .setUserPosition(userLocationLayer?.cameraPosition()?.target)
                    .setSuggestWords(true),
                this@PickAddressFragment
            )
        }
    }

    /**
     * The flag makes repeated camera moves run the hide transition only once until applyAddress
     * shows the panel again.
     */
    private fun hideAddressInfo() {
        if (addressInfoHidden) return
        addressInfoHidden = true
        TransitionManager.beginDelayedTransition(
            binding.inputAddressContainer,
            autoTransition
        )
        binding.run {
            foundClosestView.hideGone()
            addressErrorTextView.hideGone()
            emptyLocationError.hideGone()
            selectedLocationTitle.hideGone()
            applyButton.hideGone()
            inputAddressContainerTopSpace.hideGone()
        }
    }

    /**
     * Leaves only the empty-location error visible, so no address can be applied.
     */
    override fun showNoFoundError() {
        TransitionManager.beginDelayedTransition(
            binding.inputAddressContainer,
            autoTransition
        )
        binding.run {
            inputAddressContainerTopSpace.show()
            emptyLocationError.show()

            addressErrorTextView.hideGone()
            selectedLocationTitle.hideGone()
            foundClosestView.hideGone()
            applyButton.hideGone()

            inputAddressContainer.showWithSlideUp(750L)
        }
    }

    override fun applyAddress(
        formattedAddress: String?,
        point: Point?,
        foundClosest: Boolean,
        isAddressInRussia: Boolean
    ) {
        // The camera moves only when the presenter snapped to a closest address; otherwise it
        // stays where the user left it.
        if (point != null) {
            if (foundClosest) {
                pendingAddressUpdate = false
                moveCameraTo(point)
            }
        }
        TransitionManager.beginDelayedTransition(
            binding.inputAddressContainer,
            autoTransition
        )
        addressInfoHidden = false
        binding.apply {
            foundClosestView.setVisibleOrGone(foundClosest)
            emptyLocationError.hideGone()
            selectedLocationTitle.show()
            applyButton.show()
            inputAddressContainerTopSpace.show()

            // Outside Russia the error text shows and the apply button is disabled and grayed;
            // inside, it is enabled with the red tint.
            if (isAddressInRussia) {
                addressErrorTextView.hideGone()
                applyButton.enable()
                applyButton.backgroundTintList = ColorStateList.valueOf(
                    requireContext().getColorFromRes(R.color.red_hoff)
                )
            } else {
                addressErrorTextView.show()
                applyButton.disable()
                applyButton.backgroundTintList = ColorStateList.valueOf(
                    requireContext().getColorFromRes(R.color.gray_ced2d9)
                )
            }

            // A null point keeps the previously selected one.
            point?.let { selectedPoint = point }

            selectedLocationTitle.text = formattedAddress
            inputAddressContainer.showWithSlideUp(750L)
        }
    }

    override fun onViewReady() {
        val trace = FirebasePerformance.startTrace("initPickAddress")
        // Pan mode lets the keyboard cover the map instead of resizing it; onViewDestroyed
        // restores resize mode.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        initToolbar()
        setupClicks()
        setupMap()
        initSearch()
        applyInitialAddress()
        trace.stop()
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.logPickAddressPageView()
    }

    /**
     * Cleanup touches binding, so it must come before _binding is cleared.
     */
    override fun onViewDestroyed() {
        presenter.onDestroy()
        searchSession?.cancel()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding.mapView.mapWindow.map.mapObjects.clear()
        binding.mapView.mapWindow.map.removeCameraListener(this)

        userLocationLayer?.run {
            setObjectListener(null)
        }

        super.onViewDestroyed()
        _binding = null
    }

    override fun setupInsets() {
        binding.contentLayout.applyInsets {
            type(navigationBars = true) {
                padding()
            }
        }
    }

    /**
     * Always consumes the back press; the presenter decides where to go.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun onCameraPositionChanged(
        map: com.yandex.mapkit.map.Map,
        pos: CameraPosition,
        prevPos: CameraUpdateReason,
        stoppedMoving: Boolean
    ) {
        // Any movement while armed collapses the panel, because the shown address no longer
        // matches the map.
        if (pendingAddressUpdate) {
            hideAddressInfo()
        }
        // Cancelling on every change means only the last stop produces a lookup, 400 ms after it.
        cameraJob?.cancel()
        if (stoppedMoving) {
            cameraJob = lifecycleScope.launchWhenStarted {
                // The first stop after a reset only arms the flag. For example, the snap move from
                // applyAddress ends here without a second lookup.
                if (!pendingAddressUpdate) {
                    pendingAddressUpdate = true
                    return@launchWhenStarted
                }
                delay(400)
                pos.target.let { target ->
                    presenter.onPointSelected(target, true)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.applyButton -> {
                // Reads the closest-match state from the panel's visibility; selectedPoint may
                // still be null if nothing was found.
                val isClosest = binding.foundClosestView.visibility == View.VISIBLE
                presenter.onPointSelected(selectedPoint, isClosest)
            }
            R.id.toCurrentLocation -> {
                requestLocationPermission()
            }
        }
    }

    // region LifeSycle
    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreatePickAddress")

        // Read before injection because the component is built with providedAddress.
        arguments?.let {
            providedAddress = it.getParcelable(ARG_ADDRESS)
        }

        // Injection runs before super.onCreate so that presenter is already set when
        // providePresenter can be called.
        App.appComponent
            .getMyAddressFragmentBuilder()
            .setDeliveryId()
            .setAddress(providedAddress)
            .setRouter(router)
            .setFragment(this)
            .build()
            .injectPickAddress(this)

        super.onCreate(savedInstanceState)
        // Initialized here so MapKit is ready before the map view is inflated in onCreateView.
        MapKitFactory.initialize(context)
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val trace = FirebasePerformance.startTrace("onInflatePickAddress")
        _binding = FragmentPickAddressBinding.inflate(inflater, container, false)
        val root = binding.root
        trace.stop()
        return root
    }

    override fun onStart() {
        super.onStart()
        // Starts MapKit before the map view, and onStop stops them in reverse order.
        MapKitFactory.getInstance().onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }
    // endregion

    override fun onResponse(suggest: SuggestResponse) {
        // Drops the single response caused by performSearch writing into the field, so the list it
        // just cleared does not reopen.
        if (skiped) {
            skiped = false
            return
        }

        // The list shows at most five suggestions.
        val items = suggest.items.take(5)

        adapter.replaceAddresses(
            YandexMapkitAddressMapper.mapSuggestItems(items)
        )
    }

    override fun onSearchResponse(response: Response) {
        // An empty result leaves the camera and selection unchanged.
        when (response.collection.children.isEmpty()) {
            true -> return
            else -> {
                val fistPoint = response.collection
                    .children.firstOrNull()
                    ?.obj
                    ?.geometry
                    ?.firstOrNull()
                    ?.point

                fistPoint?.let {
                    // Moving the camera here then goes through onCameraPositionChanged, which asks
                    // the presenter for the address once movement stops.
                    selectedPoint = Point(it.latitude, it.longitude)
                    moveCameraTo(selectedPoint!!)
                }
            }
        }
    }

    // Suggest errors are ignored
    override fun onError(error: Error) {
    }

    // A search error shows the not-found state so the typed address cannot be applied
    override fun onSearchError(error: Error) {
        showNoFoundError()
    }
}
