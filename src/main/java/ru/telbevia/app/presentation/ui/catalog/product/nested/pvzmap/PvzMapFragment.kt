/*
 * Shows pickup points on a map screen, loading them for whatever region the camera settles on and
 * opening a bottom dialog for a tapped point. Each finished camera move makes
 * onCameraPositionChanged send the zoom and corners to the presenter, which answers through
 * applyClustersAndPoints; that method rebuilds every placemark and its tap listener. Cluster taps
 * zoom the camera in and point taps go to presenter.onPointSelected, which leads to
 * showPvzBottomDialog. The location button requests permission and then polls the user location
 * layer once a second until it has a position. The view binding exists only between onCreateView
 * and onDestroyView, and MapKit is initialized in onCreate and started and stopped together with
 * the map view.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.pvzmap

import android.Manifest
import android.animation.LayoutTransition
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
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
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.user_location.UserLocationLayer
import com.yandex.mapkit.user_location.UserLocationObjectListener
import com.yandex.mapkit.user_location.UserLocationView
import com.yandex.runtime.image.ImageProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentPvzMapBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvp.catalog.productdetails.pvzmap.PvzMapPresenter
import ru.telbevia.app.presentation.mvp.catalog.productdetails.pvzmap.PvzMapView
import ru.telbevia.app.presentation.ui.basket.orderregistration.pvz.PvzBottomDialog
import ru.telbevia.app.presentation.utills.TextImageProvider
import ru.telbevia.app.presentation.utills.extension.requestPermissionsForFragment
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.orZeroFloat
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.app.presentation.utills.location.LocationHelper
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.data.pickup.PointsResponse
import ru.telbevia.insets.applyInsets
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Acts as the presenter's view and as a camera and cluster listener for its own map, which it
 * registers in onViewReady and removes in onViewDestroyed.
 */
class PvzMapFragment : BaseFragment(), PvzMapView, CameraListener, ClusterListener,
    ClusterTapListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that window throws
     * through the !! below.
     */
    private var _binding: FragmentPvzMapBinding? = null
    private val binding: FragmentPvzMapBinding
        get() = _binding!!

    @Inject
    lateinit var locationHelper: LocationHelper

    @InjectPresenter
    lateinit var presenter: PvzMapPresenter

    /**
     * Holds a reference to each placemark tap listener while its placemark is on the map; it is
     * cleared together with the map objects in applyClustersAndPoints.
     */
    private val markerListeners = arrayListOf<MapObjectTapListener>()
    /**
     * Read from the arguments on first use; a missing argument counts as false.
     */
    private val fromProductDetail by uiLazy { arguments?.getBoolean(ARG_FROM_PRODUCT_DETAIL).orFalse() }
    /**
     * A missing argument, or one that is not a String, yields an empty order id, which is still
     * passed on to the bottom dialog.
     */
    private val orderUid by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(ARG_ORDER_UID) as? String ?: ""
    }

    /**
     * Created as a property initializer because activity result launchers must be registered
     * before the fragment is started.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        requestPermissionsForFragment(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            {
                // If the location layer already knows a position, the camera jumps there at zoom
                // 10; only otherwise does the polling search start.
                userLocationLayer?.cameraPosition()?.target?.let {
                    moveCamera(it, 10f)
                } ?: startLocationSearch()
            },
            {
                // Called when permission is denied; the message is hidden again after three
                // seconds.
                showWarningTemporarily(getString(R.string.need_location_permission))
            }
        )

    /**
     * Asks the helper for a location, then polls the user location layer on the main thread every
     * second until it reports a camera target.
     */
    private fun startLocationSearch() {
        locationHelper.requestLocation(activity)
        // The button stays disabled during the search so repeated taps cannot start a second poll.
        binding.currentLocation.also { locationButton ->
            locationButton.isEnabled = false
            // Ticks 0, 1, 2, 3 set alpha 0.1, 1, 0.1, 1 over one second each, so the button blinks
            // with a two second period while searching.
            locationDisposable = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe({ progress ->
                    val target = userLocationLayer?.cameraPosition()?.target
                    //use remainder to fade in fade out current location button
                    locationButton.animate()
                        .alpha(if ((progress % 2) == 0L) 0.1f else 1f)
                        .setDuration(1000L)
                    // Once a target exists, the warning is hidden, the button is restored and the
                    // camera moves there, and the subscription disposes itself.
                    if (target != null) {
                        hideWarning()
                        locationButton.isEnabled = true
                        locationButton.animate().alpha(1f)
                        moveCamera(target, 10f)
                        locationDisposable?.run {
                            dispose()
                            return@subscribe
                        }
                    }
                    // Runs on every tick without a position, so the GPS message is shown again
                    // each second while the provider stays off.
                    if (!checkGpsEnabled()) showError(getString(R.string.please_enable_GPS))
                },
                    {
                        Timber.e("findLocationProgress ${it.message}")
                    })
            // Also added to the shared disposables so the poll is disposed together with the rest
            // of the fragment's subscriptions.
            disposables += requireNotNull(locationDisposable)
        }
    }

    private fun onLocationButtonClick(view: View) {
        permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    private fun setupLocationButton() {
        binding.currentLocation.setOnClickListener {
            onLocationButtonClick(it)
        }
    }

    /**
     * Created in initMap from the map view's window; null until then.
     */
    private var userLocationLayer: UserLocationLayer? = null
    private var locationDisposable: Disposable? = null

    private var job: Job? = null

    /**
     * Creates the user location layer for this map window and limits the map to flat,
     * non-rotating, non-tilting gestures.
     */
    private fun initMap() {
        binding.mapView.apply {
            userLocationLayer =
                MapKitFactory.getInstance().createUserLocationLayer(this.mapWindow).apply {
                    // All three callbacks give the pin and the direction arrow the same icon, so
                    // the user marker looks the same whatever its state.
                    setObjectListener(object : UserLocationObjectListener {
                        override fun onObjectAdded(locationView: UserLocationView) {
                            locationView.pin.setIcon(
                                ImageProvider.fromResource(
                                    context,
                                    R.drawable.ic_current_location
                                )
                            )
                            locationView.arrow.setIcon(
                                ImageProvider.fromResource(
                                    context,
                                    R.drawable.ic_current_location
                                )
                            )
                        }

                        override fun onObjectRemoved(locationView: UserLocationView) {
                            locationView.pin.setIcon(
                                ImageProvider.fromResource(
                                    context,
                                    R.drawable.ic_current_location
                                )
                            )
                            locationView.arrow.setIcon(
                                ImageProvider.fromResource(
                                    context,
                                    R.drawable.ic_current_location
                                )
                            )
                        }

                        override fun onObjectUpdated(locationView: UserLocationView, evet: ObjectEvent) {
                            locationView.pin.setIcon(
                                ImageProvider.fromResource(
                                    context,
                                    R.drawable.ic_current_location
                                )
                            )
                            locationView.arrow.setIcon(
                                ImageProvider.fromResource(
                                    context,
                                    R.drawable.ic_current_location
                                )
                            )
                        }
                    })
                }
            // 2D mode together with disabled tilt and rotate keeps the camera at zero azimuth and
            // tilt, matching the 0f values used in every camera move here.
            this.mapWindow.map.set2DMode(true)
            mapWindow.map.isAwesomeModelsEnabled = false
            mapWindow.map.isTiltGesturesEnabled = false
            mapWindow.map.isRotateGesturesEnabled = false
            showUserLocation()
        }
    }

    /**
     * Heading mode makes the marker follow the device direction once a location is known.
     */
    private fun showUserLocation() {
        userLocationLayer?.isVisible = true
        userLocationLayer?.isHeadingModeActive = true
    }

    /**
     * Returns a mutable copy of the cluster mark with the count text centered on it, or null if
     * the drawable cannot be loaded.
     */
    private fun createClusterBitmap(textOnPicture: String): Bitmap? {
        val resources: Resources = requireContext().resources
        // Text size is 12 scaled by density; at density 2 it is 24 pixels.
        val scale: Float = resources.displayMetrics.density

        // Create a copy of the original bitmap to draw text on it
        val originalDrawable = requireContext().getDrawableCompat(R.drawable.ic_cluster_mark)
        val drawableBitmap = originalDrawable?.drawableToBitmap()

        // The copy is needed because drawableToBitmap may return the drawable's own bitmap, and
        // Canvas can draw only on a mutable bitmap.
        val originalBitmap = drawableBitmap?.let { Bitmap.createBitmap(it) }
        val bitmap = originalBitmap?.copy(originalBitmap.config ?: Bitmap.Config.ARGB_8888, true)

        // Set up the text attributes
        val canvas = bitmap?.let { Canvas(it) }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = requireContext().getColorFromRes(R.color.black)
        paint.textSize = 12 * scale

        // Calculate the position to draw the text
        val bounds = Rect()
        paint.getTextBounds(textOnPicture, 0, textOnPicture.length, bounds)
        // drawText takes the baseline as y, so half the text height is added below center; a 60 by
        // 60 bitmap with 20 by 16 text bounds gives x 20 and y 38.
        val x = bitmap?.let { (it.width - bounds.width()) / 2 }
        val y = bitmap?.let { (it.height + bounds.height()) / 2 }

        // Draw the text on the marker
        canvas?.drawText(textOnPicture, x?.toFloat().orZeroFloat(), y?.toFloat().orZeroFloat(), paint)
        return bitmap
    }

    /**
     * A BitmapDrawable returns its own bitmap without copying; any other drawable is rendered once
     * at its intrinsic size.
     */
    private fun Drawable.drawableToBitmap(): Bitmap {
        if (this is BitmapDrawable) {
            return bitmap
        }

        // Needs a positive intrinsic width and height, since Bitmap.createBitmap throws for sizes
        // of zero or below.
        val bitmap = Bitmap.createBitmap(
            intrinsicWidth,
            intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)
        return bitmap
    }

    private fun moveToCoordinates(latitude: Double, longitude: Double, zoom: Float) {
        moveCamera(Point(latitude, longitude), zoom)
    }

    /**
     * Moves smoothly over one second with zero azimuth and tilt and no completion callback.
     */
    private fun moveCamera(point: Point, zoom: Float) {
        binding.mapView.mapWindow.map
            .move(
                CameraPosition(point, zoom, 0f, 0f), Animation(Animation.Type.SMOOTH, 1f), null
            )
    }

    /**
     * Substrings are checked in this order and the first match wins; a preset with none of them
     * gets the generic mark.
     */
    private fun getMarkIcon(markType: String): Int {
        return when {
            markType.contains("pupOzonIcon") -> R.drawable.ic_mark_ozon
            markType.contains("pupSvyaznoyIcon") -> R.drawable.ic_mark_svyaznoy
            markType.contains("pup5PostIcon") -> R.drawable.ic_mark_5post
            markType.contains("pupPochtaIcon") -> R.drawable.ic_mark_pochta
            markType.contains("pupCdekIcon") -> R.drawable.ic_mark_cdek
            markType.contains("pupYandexIcon") -> R.drawable.ic_mark_yandex
            else -> R.drawable.ic_map_mark
        }
    }

    /**
     * Hands the tapped point's id to the presenter and returns false, so the tap is not reported
     * as handled.
     */
    private val onPointTapped: (PointsResponse.Feature, MapObject, Point) -> Boolean =
        { data, _, _ ->
            presenter.onPointSelected(data.id)
            false
        }

    /**
     * Coordinates are read as latitude first and longitude last, and the camera centers on the
     * cluster while zooming in.
     */
    private val onClusterTapped: (PointsResponse.Feature, MapObject, Point) -> Boolean =
        { data, _, _ ->
            val latitude = data.geometry.coordinates.first()
            val longitude = data.geometry.coordinates.last()
            moveToCoordinates(
                latitude = latitude,
                longitude = longitude,
                zoom = when (data.countPoints) {
                    in (1..9) -> binding.mapView.mapWindow.map.cameraPosition.zoom + 2.5f
                    else -> binding.mapView.mapWindow.map.cameraPosition.zoom + 2f
                }
            )
            false
        }

    /**
     * Shows the message and schedules another hide three seconds later, in addition to the timer
     * started by showError.
     */
    private fun showWarningTemporarily(error: String) {
        showError(error)
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            delay(3000L)
            hideWarning()
        }
    }

    /**
     * Reports only the GPS provider, so network based location does not count as enabled.
     */
    private fun checkGpsEnabled(): Boolean {
        val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Centers on the city at a fixed zoom of 11 with the same one second smooth animation as
     * moveCamera.
     */
    override fun moveToCity(point: Point) {
        binding.mapView.mapWindow.map.move(
            CameraPosition(
                point, 11f, 0f, 0f
            ), Animation(Animation.Type.SMOOTH, 1f), null
        )
    }

    /**
     * Each call starts its own three second timer; launchWhenStarted pauses the timer while the
     * view is stopped and drops it when the view is destroyed.
     */
    override fun showError(error: String) {
        binding.run {
            warning.message.text = error
            warningContainer.show()
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                delay(3000L)
                hideWarning()
            }
        }
    }

    fun hideWarning() {
        binding.warningContainer.hideGone()
    }

    /**
     * The whole setup is timed as one performance trace that ends after the camera listener is
     * registered.
     */
    override fun onViewReady() {
        val traceKey = "initPvzMap"
        val myTrace = FirebasePerformance.startTrace(traceKey)
        binding.toolbar.configure(
            title = getString(R.string.pickup_maps_title),
            backButtonListener = { this.onBackPressed() }
        )
        // Animates size changes inside the content layout, such as the warning appearing, without
        // animating the parents.
        binding.contentLayout.layoutTransition.setAnimateParentHierarchy(false)
        binding.contentLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        setupLocationButton()
        initMap()
        // From here on, every finished camera move asks the presenter for the points in view,
        // including the first positioning of the map.
        binding.mapView.mapWindow.map.addCameraListener(this)
        myTrace.stop()
    }

    override fun hideProgress() {
        binding.progressShopsMap.root.hideGone()
    }

    override fun showProgress() {
        binding.progressShopsMap.root.show()
    }

    /**
     * Returns the injected instance so the presenter library uses the one built by the component
     * in onCreate instead of creating its own.
     */
    @ProvidePresenter
    fun getPresenterInstance(): PvzMapPresenter {
        return presenter
    }


    /**
     * Replaces everything on the map: old placemarks and listeners are removed first, so repeated
     * calls never stack markers.
     */
    override fun applyClustersAndPoints(
        listClusters: List<PointsResponse.Feature>,
        listPoints: List<PointsResponse.Feature>
    ) {
        binding.mapView.mapWindow.map.mapObjects.clear()
        markerListeners.clear()
        listClusters.forEach { feature ->
            binding.mapView.mapWindow.map.mapObjects.addPlacemark().apply {
                geometry = Point(
                    feature.geometry.coordinates.first(),
                    feature.geometry.coordinates.last()
                )
                // Clusters show their point count drawn into the cluster mark rather than a preset
                // icon.
                setIcon(ImageProvider.fromBitmap(createClusterBitmap(feature.countPoints.toString())))
                MapObjectTapListener { mapObject, point ->
                    onClusterTapped.invoke(feature, mapObject, point)
                }.also {
                    markerListeners.add(it)
                    addTapListener(it)
                }
            }
        }
        listPoints.forEach { feature ->
            binding.mapView.mapWindow.map.mapObjects.addPlacemark().apply {
                this.geometry = Point(
                    feature.geometry.coordinates.first(),
                    feature.geometry.coordinates.last()
                )
                // Single points use the icon chosen from the feature's preset string.
                setIcon(
                    ImageProvider.fromBitmap(
                        requireContext().getDrawableCompat(getMarkIcon(feature.options.preset))?.drawableToBitmap()
                    )
                )
                MapObjectTapListener { mapObject, point ->
                    onPointTapped.invoke(feature, mapObject, point)
                }.also {
                    markerListeners.add(it)
                    addTapListener(it)
                }
            }
        }
    }

    /**
     * Each visit to the page is logged through the presenter, whether or not the tab bar was
     * clicked.
     */
    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.logPickupListOpened()
    }

    /**
     * Undoes what onViewReady and initMap set up while the binding still exists, before
     * onDestroyView clears it.
     */
    override fun onViewDestroyed() {
        binding.run {
            mapView.mapWindow.map.mapObjects.clear()
            mapView.mapWindow.map.removeCameraListener(this@PvzMapFragment)
            userLocationLayer?.setObjectListener(null)
            pvz.clearOnScrollListeners()
        }
        job?.cancel()
        job = null
    }

    /**
     * The dialog is shown in the child fragment manager, tagged with its class's simple name, and
     * gets the order id from the arguments.
     */
    override fun showPvzBottomDialog(pointId: String, isAvailableForPickUp: Boolean) {
        PvzBottomDialog
            .newInstance(pointId, isAvailableForPickUp.orFalse(), orderUid)
            .let { dialog -> dialog.show(childFragmentManager, dialog::class.simpleName) }
    }

    /**
     * Adds status bar padding to the toolbar so it is not drawn under the status bar.
     */
    override fun refreshContent() {
        binding.toolbar.applyInsets {
            type(statusBars = true) {
                padding()
            }
        }
    }

    /**
     * Always returns true, treating the back press as consumed and leaving navigation to the
     * presenter.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    /**
     * Only finished moves load points, so dragging or animation frames in between send no
     * requests.
     */
    override fun onCameraPositionChanged(
        map: Map,
        camPos: CameraPosition,
        reason: CameraUpdateReason,
        isFinished: Boolean
    ) {
        if (isFinished) {
            // The zoom is truncated to an integer, so 12.8 becomes 12.
            val zoom = camPos.zoom.toInt()
            val topLeft =
                "${map.visibleRegion.bottomLeft.latitude}," + map.visibleRegion.bottomLeft.longitude
            val bottomRight =
                "${map.visibleRegion.topRight.latitude}, ${map.visibleRegion.topRight.longitude}"
            // The string holds the bottom-left and top-right corners; bottom-left 55.1, 37.2 and
            // top-right 55.9, 37.9 give "55.1,37.2,55.9, 37.9".
            val visibleRegionPosition = "$topLeft,$bottomRight"
            presenter.getPoints(zoom, visibleRegionPosition)
        }
    }

    /**
     * Labels the cluster with its size and makes this fragment handle its taps.
     */
    override fun onClusterAdded(cluster: Cluster) {
        cluster.appearance.setIcon(TextImageProvider(context, cluster.size.toString()))
        cluster.addClusterTapListener(this)
    }

    /**
     * Zooms in by 2 on the cluster's position and returns true, marking the tap as handled.
     */
    override fun onClusterTap(cluster: Cluster): Boolean {
        val geometry = cluster.appearance.geometry
        moveCamera(geometry, binding.mapView.mapWindow.map.cameraPosition.zoom + 2)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val traceKey = "onCreatePvzMap"
        val myTrace = FirebasePerformance.startTrace(traceKey)
        // Injection runs before super.onCreate so the presenter field and the helper are set
        // before the base class's onCreate runs.
        App.appComponent.getShopsMapBuilder()
            .setRouter(router)
            .setFragment(this)
            .setFlag(fromProductDetail)
            .build()
            .injectPvzMap(this)
        super.onCreate(savedInstanceState)
        // MapKit is initialized here, before onStart calls getInstance().onStart().
        MapKitFactory.initialize(context)
        myTrace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val traceKey = "onInflatePvzMap"
        val myTrace = FirebasePerformance.startTrace(traceKey)
        _binding = FragmentPvzMapBinding.inflate(inflater, container, false)
        // The toolbar and the plain title are shown in opposite cases: the title only when opened
        // from the product detail, the toolbar only otherwise.
        binding.toolbar.setVisibleOrGone(!fromProductDetail)
        binding.tvTitle.setVisibleOrGone(fromProductDetail)
        val root = binding.root
        myTrace.stop()
        return root
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the view can still be released first; any later binding access
        // throws.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // MapKit starts before the map view and stops after it in onStop, in mirrored order.
        MapKitFactory.getInstance().onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    companion object {
        private const val ARG_FROM_PRODUCT_DETAIL = "ARG_FROM_PRODUCT_DETAIL"
        private const val ARG_ORDER_UID = "ARG_ORDER_UID"

        /**
         * Stores both values in the arguments, which the lazy properties read the first time they
         * are used.
         */
        fun newInstance(isFromProductDetail: Boolean, orderUID: String): PvzMapFragment {
            return PvzMapFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_FROM_PRODUCT_DETAIL, isFromProductDetail)
                    putString(ARG_ORDER_UID, orderUID)
                }
            }
        }
    }
}
