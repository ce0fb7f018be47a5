/*
 * Shows pickup points as clustered placemarks on a map, next to a horizontal snapping list, and
 * keeps the two in step. The presenter delivers pickups through apply, and setupList rebuilds the
 * placemarks, their asynchronously loaded icons, their per-index tap listeners and the adapter
 * contents. Snapping the list moves the camera to the matching placemark. Tapping a placemark
 * scrolls the list, with programmaticScroll and selectedIndex suppressing camera moves until the
 * list lands on the tapped index. The current-location button checks permission, then either jumps
 * to the user-location target or polls once a second until one appears. Every camera move goes
 * through moveCameraTo, and the binding exists only between onCreateView and onDestroyView.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.map

import android.Manifest
import android.animation.LayoutTransition
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.perf.FirebasePerformance
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.layers.ObjectEvent
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.ClusterListener
import com.yandex.mapkit.map.ClusterTapListener
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.user_location.UserLocationLayer
import com.yandex.mapkit.user_location.UserLocationObjectListener
import com.yandex.mapkit.user_location.UserLocationView
import com.yandex.runtime.image.ImageProvider
import coil.imageLoader
import coil.request.ImageRequest
import coil.target.Target
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentPickupMapBinding
import ru.telbevia.app.presentation.global.adapters.PickupInMapAdapter
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.global.views.ToolbarViewBase
import ru.telbevia.app.presentation.mvp.basket.orderregistration.pickup.PickupMapPresenter
import ru.telbevia.app.presentation.mvp.basket.orderregistration.pickup.PickupMapView
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.PickupActivity
import ru.telbevia.app.presentation.utills.OnSnapPositionChangeListener
import ru.telbevia.app.presentation.utills.TextImageProvider
import ru.telbevia.app.presentation.utills.extension.showLocationRequestAlert
import ru.telbevia.app.presentation.utills.extension.openAppSettings
import ru.telbevia.app.presentation.utills.extension.repeatOnViewStarted
import ru.telbevia.app.presentation.utills.extension.requestPermissionsForFragment
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.app.presentation.utills.location.LocationHelper
import ru.telbevia.app.presentation.utills.attachSnapOnScroll
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.Pickup
import ru.telbevia.domain.models.presentation.DeliveryType
import ru.telbevia.insets.applyInsets
import ru.telbevia.localstorage_api.PreferenceStorage
import timber.log.Timber
import java.util.ArrayList

/**
 * Acts as the cluster listener of the placemark collection, the camera listener of the map and the
 * tap listener of every cluster.
 */
class PickupMapFragment : BaseFragment(), PickupMapView, ClusterListener, CameraListener, ClusterTapListener {

    companion object {

        private const val ARG_KEYMAP = "keymap"
        private const val ARG_ORDER_UID = "ARG_ORDER_UID"
        private const val ARG_MAX_DELIVERY_DAYS = "ARG_MAX_DELIVERY_DAYS"

        /**
         * orderUID may be null, and the arguments are read back lazily by orderUidArg, keymapArg
         * and maxDeliveryDaysArg.
         */
        fun newInstance(orderUID: String?, type: String, maxDeliveryDays: Int) =
            PickupMapFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ORDER_UID, orderUID)
                    putString(ARG_KEYMAP, type)
                    putInt(ARG_MAX_DELIVERY_DAYS, maxDeliveryDays)
                }
            }
    }

    /**
     * The icon is text showing the cluster's placemark count (a cluster of 7 shows "7"), and every
     * new cluster gets this fragment as its tap listener.
     */
    override fun onClusterAdded(cluster: Cluster) {
        cluster.appearance.setIcon(TextImageProvider(context, cluster.size.toString()))
        cluster.addClusterTapListener(this@PickupMapFragment)
    }

    override fun onClusterTap(cluster: Cluster): Boolean {
        val clusterPoint = cluster.appearance.geometry
        // A cluster of 2 to 9 placemarks zooms in 3 levels and any other size zooms in 2. For
        // example, a 5-mark cluster at zoom 10 goes to 13, and a 40-mark cluster goes to 12.
        val point = when (cluster.placemarks.size) {
            in 2..9 -> 3f
            else -> 2f
        }

        moveCameraTo(clusterPoint, fragmentBinding.mapView.mapWindow.map.cameraPosition.zoom + point)
        // Returning true marks the tap as handled.
        return true
    }

    fun hideErrorMessage() {
        fragmentBinding.warningContainer.visibility = View.GONE
    }

    @InjectPresenter
    lateinit var presenter: PickupMapPresenter

    private lateinit var pickupActivity: PickupActivity

    /**
     * A missing or null argument yields null, but a value of any other type throws. It is first
     * read in onCreate for injection.
     */
    private val orderUidArg: String? by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_ORDER_UID)
        if (value != null && value !is String) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_ORDER_UID\" from type ${String::class.java.canonicalName} was not found"
            )
        }
        value as String?
    }
    /**
     * Required, so a missing or non-String value throws when onCreate first reads it. It is
     * compared with DeliveryType.PEC.id in the snap callback.
     */
    private val keymapArg: String by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_KEYMAP)
        if (value !is String) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_KEYMAP\" from type ${String::class.java.canonicalName} was not found"
            )
        }
        value
    }
    /**
     * Required Int passed to the adapter, and absence throws on first use of the adapter.
     */
    private val maxDeliveryDaysArg: Int by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_MAX_DELIVERY_DAYS)
        if (value !is Int) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_MAX_DELIVERY_DAYS\" from type ${Int::class.javaObjectType.canonicalName} was not found"
            )
        }
        value
    }

    /**
     * Starts with an empty list that setupList replaces. The open callback turns a null value into
     * an empty string before calling the presenter.
     */
    private val adapter by uiLazy {
        PickupInMapAdapter(
            ArrayList(),
            maxDeliveryDaysArg,
            { pickup, value -> presenter.openPickupScreen(pickup, value.orEmpty()) },
            presenter::selectPickup
        )
    }

    /**
     * Indexed like the pickup list: entry i is the placemark of pickup i, and both the snap
     * callback and the tap listeners look placemarks up by list position.
     */
    private val placemarks = ArrayList<PlacemarkMapObject>()
    /**
     * Each tap listener added in setupList is kept here next to its placemark, and the two lists
     * are cleared together.
     */
    private val tapListeners = ArrayList<MapObjectTapListener>()
    private var binding: FragmentPickupMapBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val fragmentBinding: FragmentPickupMapBinding get() = binding!!

    /**
     * Created in initMap, cleared and dropped in onDestroy.
     */
    private var placemarkCollection: ClusterizedPlacemarkCollection? = null
    private var userLocationLayer: UserLocationLayer? = null
    /**
     * The one-second polling subscription from findLocationProgress, disposed once a location is
     * found or the view or fragment goes away.
     */
    private var locationTimer: Disposable? = null
    lateinit var locationHelper: LocationHelper
    lateinit var prefs: PreferenceStorage
    private var initStarted = false
    private var hasLocationPermission = false
    /**
     * Zoom used when permission is granted and the user location is already known.
     */
    private var zoom: Float = 12f
    /**
     * Allows one automatic recentering for the PEC type on the first snap, then is turned off.
     */
    private var autoFollow = true
    private var placemarksLoading = true
    private var pickups: List<Pickup> = emptyList()

    private var useSavedCamera: Boolean = false
    /**
     * Overwritten on every camera change, and moveCameraTo replays it when useSavedCamera is true.
     */
    private var savedCameraPosition: CameraPosition = CameraPosition()

    /**
     * currentPosition is the last snapped list index and selectedIndex the last tapped placemark
     * index. programmaticScroll is true while the list scrolls because of a placemark tap.
     */
    private var currentPosition = 0
    private var selectedIndex = 0
    private var programmaticScroll = false

    /**
     * When granted, jumps to the known user location at the zoom field's value or, if none is
     * known yet, starts polling for it. A rationale case opens the app settings, and any other
     * refusal shows an error message.
     */
    private val permissionRequest = requestPermissionsForFragment(
        requested = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
        eventGranted = {
            val target = userLocationLayer?.cameraPosition()?.target
            if (target != null) {
                moveCameraTo(target, zoom)
            } else {
                findLocationProgress()
            }
        },
        eventPermissionRationale = {
            openAppSettings()
        },
        eventElse = {
            showError(getString(R.string.need_location_permission))
        },
    )

    fun providePresenter(): PickupMapPresenter = presenter

    /**
     * With either fine or coarse location already granted, the request is launched directly and
     * ends in the granted branch. Otherwise an explanatory alert is shown first, and its confirm
     * action launches the same request.
     */
    private fun checkLocationPermission() {
        val fineLocation = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
        val coarseLocation = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
        if (fineLocation == PackageManager.PERMISSION_GRANTED || coarseLocation == PackageManager.PERMISSION_GRANTED) {
            requestLocationPermission()
        } else {
            showRequestLocationAlert()
        }
    }

    /**
     * Called from initMap and from every onResume. Before initMap the layer is null and only the
     * location manager reset happens.
     */
    private fun enableUserLocation() {
        MapKitFactory.getInstance().resetLocationManagerToDefault()
        userLocationLayer?.apply {
            setVisible(true)
            setHeadingModeActive(true)
        }
    }

    /**
     * The button stays disabled while polling.
     */
    private fun findLocationProgress() {
        locationHelper.requestLocation(
            activity = activity,
            lifecycleOwner = this
        )

        val mBinding = fragmentBinding
        mBinding.currentLocation.isEnabled = false
        // Ждем пока определится локация
        locationTimer = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e("findLocationProgress " + it.message)
                },
                onNext = {
                    // Добавлеям анимацию до тех пор, пока не определим локацию
                    val currentTarget = userLocationLayer?.cameraPosition()?.target
                    mBinding.currentLocation.animate().alpha(if (it % 2L == 0L) 0.1f else 1f).setDuration(1000)
                    // Ничего не нашли, проверяем включен ли GPS
                    currentTarget?.let { target ->
                        hideErrorMessage()
                        mBinding.currentLocation.isEnabled = true
                        mBinding.currentLocation.animate().alpha(1f)
                        moveCameraTo(target, 11.5f)
                        // The first tick with a target re-enables the button, moves to zoom 11.5
                        // and stops polling.
                        locationTimer?.dispose()
                    } ?: run {
                        // Only the GPS provider is checked, so each tick with no location and GPS
                        // off raises the error again.
                        if (!isGpsEnabled()) {
                            showError(getString(R.string.please_enable_GPS))
                        }
                    }
                }
            )
    }

    private fun isGpsEnabled(): Boolean {
        val manager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    override fun onCameraPositionChanged(
        map: Map,
        cameraPos: CameraPosition,
        reason: CameraUpdateReason,
        finished: Boolean
    ) {
        // Every change is stored, whatever its reason and whether or not it has finished.
        savedCameraPosition = cameraPos
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        val trace = FirebasePerformance.startTrace("onCreatePickupMap")
        // Injection runs before super.onCreate and forces the three argument properties to be
        // read, so a missing keymap argument fails here.
        App.appComponent.getPickupMapBuilder()
            .setRouter(router)
            .setOrderUID(orderUidArg)
            .setType(keymapArg)
            .setFragment(this)
            .build()
            .injectPickupMap(this)
        super.onCreate(savedInstanceState)
        // The host must be a PickupActivity, or this cast throws.
        pickupActivity = requireActivity() as PickupActivity
        // MapKit must be initialized before initMap creates the user-location layer.
        MapKitFactory.initialize(context)
        trace.stop()
    }

    override fun init() {
        val trace = FirebasePerformance.startTrace("initPickupMap")
        initStarted = true
        // True only when fine location is granted; coarse alone yields false.
        hasLocationPermission = context != null && context?.let {
            ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        } == PackageManager.PERMISSION_GRANTED

        fragmentBinding.toolbar.configure(
            title = getString(R.string.pickup_maps_title),
            backButtonListener = { onBackPressed() }
        )
        // Animates size changes of the children of contentLayout.
        fragmentBinding.contentLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        initPickupList()
        initMap()
        // Registered after initMap, so camera changes are saved from then on.
        fragmentBinding.mapView.mapWindow.map.addCameraListener(this@PickupMapFragment)
        fragmentBinding.searchPressure.setOnClickListener {
            (activity as PickupActivity).selectTab(1)
        }
        fragmentBinding.currentLocation.setOnClickListener {
            checkLocationPermission()
        }

        trace.stop()
    }

    private fun initMap() {
        val mapView = fragmentBinding.mapView

        // The layer is bound to this map window, and its pin and arrow get the same user marker
        // icon when the object is added, updated or removed.
        userLocationLayer = MapKitFactory.getInstance().createUserLocationLayer(mapView.mapWindow)
        userLocationLayer?.setObjectListener(object : UserLocationObjectListener {

            override fun onObjectAdded(locationView: UserLocationView) {
                // Метка
                locationView.pin.setIcon(ImageProvider.fromResource(mapView.context, R.drawable.marker_user))
                // Стрелка
                locationView.arrow.setIcon(ImageProvider.fromResource(mapView.context, R.drawable.marker_user))
            }

            override fun onObjectRemoved(locationView: UserLocationView) {
                locationView.pin.setIcon(ImageProvider.fromResource(mapView.context, R.drawable.marker_user))
                locationView.arrow.setIcon(ImageProvider.fromResource(mapView.context, R.drawable.marker_user))
            }

            override fun onObjectUpdated(locationView: UserLocationView, evet: ObjectEvent) {
                locationView.pin.setIcon(ImageProvider.fromResource(mapView.context, R.drawable.marker_user))
                locationView.arrow.setIcon(ImageProvider.fromResource(mapView.context, R.drawable.marker_user))
            }

        })
        // Placemarks added to this collection are grouped into clusters, and onClusterAdded styles
        // each cluster.
        placemarkCollection = mapView.mapWindow.map.mapObjects.addClusterizedPlacemarkCollection(this)
        // A flat map with 3D models and tilt gestures disabled.
        mapView.mapWindow.map.apply {
            set2DMode(true)
            isAwesomeModelsEnabled = false
            isTiltGesturesEnabled = false
        }
        enableUserLocation()
    }

    private fun initPickupList() {
        with(fragmentBinding.pickupList) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val helper = PagerSnapHelper()
            // Springs the list's horizontal scroll toward 10 px.
            SpringAnimation(this, DynamicAnimation.SCROLL_X, 10f).start()

            attachSnapOnScroll(helper, onSnapPositionChangeListener = object : OnSnapPositionChangeListener {
                override fun onSnapPositionChanged(position: Int) {
                    currentPosition = position
                    // Selected place
                    placemarks.takeIf { it.isNotEmpty() }?.get(position)
                        ?.let {
                            // When the list settles on the tapped index, the flag is cleared so
                            // later manual swipes move the camera again. Snaps at other indexes
                            // during that scroll leave the camera alone.
                            if (selectedIndex == position) {
                                programmaticScroll = false
                            }
                            if (programmaticScroll.not()) {
                                //Setting auto-focus to current pickup when arriving on the screen for the first time
                                if (keymapArg == DeliveryType.PEC.id && autoFollow) {
                                    val id = prefs.cityName
                                    val pickup = pickups.firstOrNull { it.name == id }
                                    val pickupLocation = pickup?.location ?: pickups.firstOrNull()?.location
                                    val target = if (pickupLocation != null) {
                                        Point(pickupLocation.latitude.toDouble(), pickupLocation.longitude.toDouble())
                                    } else {
                                        Point(55.753220, 37.622513)
                                    }
                                    moveCameraTo(target, 12f)
                                    autoFollow = false
                                    return
                                }
                                moveToPlacemarkObject(it)
                            }
                        }
                }
            })
        }
    }

    private fun moveToPlacemarkObject(mark: PlacemarkMapObject) {
        // Zoom 20 gives a close-up of a single placemark.
        moveCameraTo(Point(mark.geometry.latitude, mark.geometry.longitude), 20f)
    }

    /**
     * When useSavedCamera is set, the saved position is restored once without animation and the
     * given point and zoom are ignored. Otherwise the camera animates smoothly for 1 second with
     * azimuth and tilt reset to 0.
     */
    private fun moveCameraTo(point: Point, zoom: Float) {
        if (useSavedCamera) {
            // Восстанавливаем камеру
            fragmentBinding.mapView.mapWindow.map.move(savedCameraPosition)
            useSavedCamera = false
        } else {
            fragmentBinding.mapView.mapWindow.map.move(
                CameraPosition(point, zoom, 0f, 0f),
                Animation(Animation.Type.SMOOTH, 1f),
                null
            )
        }
    }

    override fun setupInsets() {
        // Pads the toolbar by the navigation bar insets.
        fragmentBinding.toolbar.applyInsets {
            type(navigationBars = true) {
                padding()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // Returning true reports the back press as consumed after the presenter handles it.
        return true
    }

    override fun isSelected(isSelect: Boolean) {
        // The argument is ignored and the adapter selection is always cleared.
        adapter.resetSelection()
    }

    override fun apply(pickup: MutableList<Pickup>?) {
        // A null list is treated as empty, which clears the map and the list.
        setupList(pickup.orEmpty())
    }

    override fun showError(error: String) {
        // Shows the message, then hides the warning 3 seconds later.
        repeatOnViewStarted {
            fragmentBinding.warning.message.text = error
            fragmentBinding.warningContainer.visibility = View.VISIBLE

            delay(3000)

            hideErrorMessage()
        }
    }

    private fun requestLocationPermission() {
        // Launches only once the fragment is at least CREATED, and asks for fine and coarse
        // location together.
        if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            permissionRequest.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }

    private fun setupList(pickupItems: List<Pickup>) {
        pickups = pickupItems
        val mBinding = fragmentBinding
        // The old placemarks, listeners and collection contents are cleared first, so a new list
        // fully replaces the previous one.
        placemarks.clear()
        tapListeners.clear()
        placemarkCollection?.clear()

        lifecycleScope.launch {
            pickupItems.forEachIndexed { i, pickup ->
                val mapView = mBinding.mapView
                // A null collection gives a null placemark, and neither a listener nor a marker is
                // attached for that pickup.
                val placemark = placemarkCollection?.addPlacemark()?.apply {
                    geometry = Point(pickup.location.latitude.toDouble(), pickup.location.longitude.toDouble())
                }

                // Load pickup marker image
                val request = ImageRequest.Builder(requireContext())
                    .data(pickup.mark)
                    .allowHardware(false)
                    .size(70, 70)
                    .target(
                        object : Target {
                            override fun onSuccess(result: Drawable) {
                                val bitmap = (result as BitmapDrawable).bitmap
                                placemark?.setIcon(ImageProvider.fromBitmap(bitmap))
                            }

                            override fun onError(error: Drawable?) {
                                // Falls back to the bundled pickup marker when the image cannot be
                                // loaded.
                                placemark?.setIcon(ImageProvider.fromResource(requireContext(), R.drawable.ic_pickup_marker))
                            }
                        }
                    )
                    .build()
                mapView.context?.imageLoader?.enqueue(request)


                // The listener captures index i. Tapping sets the programmatic flag before
                // scrolling the list, so snaps in between do not move the camera.
                val listener = MapObjectTapListener { _, _ ->
                    programmaticScroll = true
                    selectedIndex = i
                    moveToPlacemarkObject(placemarks[i])
                    mBinding.pickupList.scrollToPosition(i)
                    // Returning false leaves the tap unconsumed for other listeners.
                    false
                }

                tapListeners.add(listener)
                placemark?.addTapListener(listener)
                placemark?.also(placemarks::add)
            }
        }.invokeOnCompletion {
            // The list becomes visible only after the placemark loop ends.
            mBinding.pickupList.show()
            placemarksLoading = false
        }

        // The adapter is refreshed outside the coroutine with the same list.
        adapter.pickups = pickupItems
        mBinding.pickupList.adapter = adapter
        adapter.notifyDataSetChanged()
        // Groups placemarks within a 60-pixel radius, with clustering stopping above zoom 15.
        placemarkCollection?.clusterPlacemarks(60.0, 15)
    }

    override fun showProgress() {
        fragmentBinding.progressShopsMap.root.show()
    }

    override fun hideProgress() {
        fragmentBinding.progressShopsMap.root.hideGone()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val trace = FirebasePerformance.startTrace("onInflatePickupMap")
        binding = FragmentPickupMapBinding.inflate(inflater, container, false)
        val root = fragmentBinding.root
        trace.stop()
        return root
    }

    override fun onPageVisit(fromClick: Boolean) = Unit

    override fun onStart() {
        super.onStart()
        // The map view and MapKit are started and stopped together with the fragment, so the map
        // only renders while the fragment is started.
        fragmentBinding.mapView.onStart()
        MapKitFactory.getInstance().onStart()
    }

    override fun onStop() {
        super.onStop()
        fragmentBinding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
    }

    /**
     * The clusterized collection lives beyond the view, so it is released here; the location timer
     * is also released with the view.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        placemarkCollection?.clear()
        locationTimer?.dispose()
        placemarkCollection = null
        locationTimer = null
        // Later lifecycle or permission callbacks that use the layer through a null check now do
        // nothing.
        userLocationLayer = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the layer's icon listener, and the timer is stopped because its ticks write to
        // views captured from the old binding.
        userLocationLayer?.setObjectListener(null)
        locationTimer?.dispose()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the location manager is reset and the user layer is shown again
        // after returning from settings.
        enableUserLocation()
    }

    private fun showRequestLocationAlert() {
        // Confirming the alert launches the permission request.
        showLocationRequestAlert({ requestLocationPermission() }).show()
    }
}
