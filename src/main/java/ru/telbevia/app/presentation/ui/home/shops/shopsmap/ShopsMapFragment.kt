/*
 * Shows shops as clustered pins on a MapKit map with a horizontally snapping card list, and keeps
 * the highlighted pin, the snapped card and the camera in step. The presenter pushes shops into
 * apply, which rebuilds one placemark and one tap listener per shop in the adapter's order, so a
 * card position and a placemark index name the same shop. A pin tap goes through selectShop and
 * scrolls the list, while a list snap goes through selectPlacemark; snapSuppressed and
 * snapPosition stop the scroll started by a tap from reselecting the cards it passes.
 * restoreCamera, keepState and selectedIndex survive a trip to shop details so the map comes back
 * to the last camera position and selection. init uses the binding and creates the user location
 * layer and cluster collection that apply and the location button depend on.
 */
package ru.telbevia.app.presentation.ui.home.shops.shopsmap

import android.Manifest
import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.PagerSnapHelper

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

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.delay

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentShopsMapBinding
import ru.telbevia.app.presentation.global.adapters.ShopsInMapAdapter
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvp.home.shops.shopsmap.ShopsMapPresenter
import ru.telbevia.app.presentation.mvp.home.shops.shopsmap.ShopsMapView
import ru.telbevia.app.presentation.utills.OnSnapPositionChangeListener
import ru.telbevia.app.presentation.utills.attachSnapOnScroll
import ru.telbevia.app.presentation.utills.TextImageProvider
import ru.telbevia.app.presentation.utills.extension.requestPermissionsForFragment
import ru.telbevia.app.presentation.utills.location.LocationHelper
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.Shop
import ru.telbevia.domain.models.domain.ShopAction
import ru.telbevia.insets.applyInsets

import timber.log.Timber

/**
 * Implements the camera, cluster, cluster tap and user location callbacks itself, registering as
 * each listener in initMap, init and onClusterAdded.
 */
class ShopsMapFragment : BaseFragment(),
    ShopsMapView, CameraListener, ClusterListener, ClusterTapListener, UserLocationObjectListener {

    /**
     * Hands Moxy the field-injected presenter, built in onCreate with the router and selected shop
     * id, instead of letting Moxy create one.
     */
    @ProvidePresenter
    fun providePresenter(): ShopsMapPresenter = presenter

    @Inject
    lateinit var locationHelper: LocationHelper

    @Inject
    @InjectPresenter
    lateinit var presenter: ShopsMapPresenter

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws outside that window.
     */
    private var _binding: FragmentShopsMapBinding? = null
    private val binding get() = _binding!!

    /**
     * Read back from the arguments set by newInstance; requireArguments throws if the fragment has
     * none.
     */
    private val shopId: String?
        get() = requireArguments().getString(ARG_SHOP_ID)

    private var mapInitialized = false
    /**
     * Set when a card is tapped to open details; the next moveCamera then jumps to
     * lastCameraPosition instead of its target and clears the flag.
     */
    var restoreCamera = false
    /**
     * Set with restoreCamera so onViewDestroyed keeps pins, selection and listeners when leaving
     * for shop details; reset at the end of each onViewDestroyed.
     */
    var keepState = false

    private var userLocationLayer: UserLocationLayer? = null
    /**
     * Ticking subscription from findLocationProgress; disposed once a location is found.
     */
    private var progressSubscription: Disposable? = null

    /**
     * Card tap opens details and marks the camera and state to be kept; the route and phone
     * callbacks report the action to the presenter before starting an external activity with the
     * shop's coordinates or the number.
     */
    private val adapter by lazy {
        ShopsInMapAdapter(ArrayList(),
            { shop ->
                restoreCamera = true
                keepState = true
                presenter.openShopDetails(shop)
            },
            { location ->
                presenter.trackShopAction(ShopAction.ROUTE)
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=${location.latitude},${location.longitude}"))
                startActivity(intent)
            },
            { phone ->
                presenter.trackShopAction(ShopAction.CALL)
                // ACTION_DIAL only fills in the number in the dialer, so no call permission is
                // needed.
                val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null))
                startActivity(intent)
            })
    }

    /**
     * Entry i is the pin for shops[i] from the last apply; selection code indexes it with adapter
     * positions, so it must stay parallel to adapter.shops.
     */
    private val placemarks = arrayListOf<PlacemarkMapObject>()
    /**
     * Holds each tap listener added in apply for as long as its placemark exists; cleared together
     * with placemarks.
     */
    private val tapListeners = arrayListOf<MapObjectTapListener>()
    private var clusterCollection: ClusterizedPlacemarkCollection? = null

    /**
     * Type of the highlighted pin, used by selectPlacemark to give it back its normal icon;
     * matches no branch before the first selection.
     */
    private var currentType = ""

    /**
     * Overwritten on every camera change; moveCamera jumps back to it when restoreCamera is set.
     */
    private var lastCameraPosition = CameraPosition()
    /**
     * Index into placemarks and adapter.shops of the selected shop, -1 when none; selectShop
     * ignores a repeat of the same index.
     */
    var selectedIndex = -1
    private var selectedPlacemark: PlacemarkMapObject? = null

    override fun showError(error: String) {
        with(binding) {
            warningLayout.message.text = error
            warningContainer.show()
        }
    }

    /**
     * Shows the error and hides the banner after time ms, 3000 by default; the delay runs in the
     * view lifecycle scope, so it is dropped if the view goes away, and it hides the banner even
     * if a newer error replaced the message meanwhile.
     */
    private fun autoHidingError(error: String, time: Long = 3000) {
        showError(error)
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            delay(time)
            hideWarning()
        }
    }

    fun hideWarning() {
        binding.warningContainer.hideGone()
    }

    /**
     * Does nothing until initMap has created the layer.
     */
    private fun enableUserLocation() {
        userLocationLayer?.isVisible = true
        userLocationLayer?.setHeadingModeActive(true)
    }

    /**
     * Asks LocationHelper for a fix, then polls the user location layer each second on the main
     * thread until it reports a camera target. Meanwhile the button is disabled and blinks: even
     * ticks fade it to 0.1 alpha and odd ticks back to 1 over 1000 ms, so tick 0 fades out and
     * tick 1 fades in. While no target appears, a GPS warning is shown on each tick whose check
     * finds the GPS provider off.
     */
    private fun findLocationProgress() {
        locationHelper.requestLocation(activity)

        with(binding) {
            currentLocation.isEnabled = false
            progressSubscription = Observable
                .interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe({ seconds ->
                    val userLocation: Point? = userLocationLayer?.cameraPosition()?.target
                    currentLocation.animate().alpha(if (seconds % 2 == 0L) 0.1f else 1f).duration = 1000
                    userLocation?.let {
                        hideWarning()
                        currentLocation.isEnabled = true
                        currentLocation.animate().alpha(1f)
                        moveCamera(it, 10f)
                        // progressSubscription is already assigned here, since the first tick
                        // comes one second after subscribe returns.
                        progressSubscription?.dispose()
                    } ?: run {
                        if (!checkGpsEnabled()) showError(getString(R.string.please_enable_GPS))
                    }
                }, { error -> Timber.e("findLocationProgress ${error.message}") })
            // Also added to the shared disposables, so clearing them stops polling even if no
            // location ever arrives.
            disposables += requireNotNull(progressSubscription)
        }
    }


    /**
     * On grant, moves to the layer's current target at zoom 10 when one is known, otherwise starts
     * polling with findLocationProgress; on denial shows a warning that hides itself after 3
     * seconds.
     */
    private val permissionRequest = requestPermissionsForFragment(
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
        {
            userLocationLayer
                ?.cameraPosition()
                ?.target
                ?.let { moveCamera(it, 10f) }
                ?: findLocationProgress()
        },
        { autoHidingError(getString(R.string.need_location_permission)) })

    private fun setupLocationButton() {
        // Each tap asks for fine location; the result goes to the callbacks of permissionRequest.
        binding.currentLocation.setOnClickListener {
            permissionRequest.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        }
    }

    private fun setupActionButton() {
        binding.locationSearch.setOnClickListener { presenter.openShopList() }
    }

    override fun hideProgress() {
        binding.progressShopsMap.root.hideGone()
    }

    override fun showProgress() {
        binding.progressShopsMap.root.show()
    }

    /**
     * Pages the card list one card at a time and, when the snapped card changes, highlights its
     * pin and moves the camera there, unless a pin tap is still scrolling the list toward another
     * card.
     */
    private fun setupShopsList() = with(binding) {
        val snapHelper = PagerSnapHelper()
        SpringAnimation(shopsRecyclerView, DynamicAnimation.SCROLL_X, 10f).start()
        shopsRecyclerView.attachSnapOnScroll(snapHelper,
            onSnapPositionChangeListener = object : OnSnapPositionChangeListener {
                override fun onSnapPositionChanged(position: Int) {
                    // Recorded even while suppressed, so selectShop and apply can tell whether the
                    // list already shows the target card.
                    snapPosition = position
                    (placemarks[position] as PlacemarkMapObject).apply {
                        // Reaching the card picked by a pin tap ends suppression. Example: tapping
                        // pin 5 while card 2 is snapped sets selectedIndex 5 and suppression;
                        // snaps to cards 3 and 4 on the way are ignored, and card 5 clears the
                        // flag and selects again.
                        if (selectedIndex == position) snapSuppressed = false
                        if (!snapSuppressed) {
                            selectedIndex = position
                            selectPlacemark(this, adapter.shops[position].type)
                            // A list snap hides the block container; selectShop shows it again on
                            // a pin tap.
                            shopsBlockContainer.hideGone()
                        }
                    }
                }
            })
    }

    /**
     * Must run before apply, which adds pins to clusterCollection; the map is kept flat with tilt
     * gestures off.
     */
    private fun initMap() {
        MapKitFactory.getInstance().resetLocationManagerToDefault()
        userLocationLayer = MapKitFactory.getInstance().createUserLocationLayer(binding.mapView.mapWindow)
        userLocationLayer?.setObjectListener(this)
        clusterCollection = binding.mapView.mapWindow.map.mapObjects.addClusterizedPlacemarkCollection(this)
        with(binding.mapView.mapWindow.map) {
            set2DMode(true)
            isAwesomeModelsEnabled = false
            isTiltGesturesEnabled = false
        }
        enableUserLocation()

    }

    /**
     * Only the GPS provider is checked; network location does not count.
     */
    private fun checkGpsEnabled(): Boolean {
        val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Moves the camera to the pin at zoom 16, puts the normal icon back on the previous pin using
     * currentType, then gives the new pin its active icon and records it and its type. For a type
     * outside the seven listed, the old pin is still reset but the new one keeps its normal icon
     * and the old one stays recorded as selected.
     */
    private fun selectPlacemark(mark: PlacemarkMapObject, type: String) {
        moveCamera(Point(mark.geometry.latitude, mark.geometry.longitude), 16f)
        // Also runs when the same pin is selected again, which resets it and at once sets it
        // active.
        when (currentType) {
            "home" -> selectedPlacemark?.setIcon(ImageProvider.fromResource(context, R.drawable.shop_home_pin))
            "mini" -> selectedPlacemark?.setIcon(ImageProvider.fromResource(context, R.drawable.shop_mini_pin))
            "soon" -> selectedPlacemark?.setIcon(ImageProvider.fromResource(context, R.drawable.shop_new_pin))
            "hyper" -> selectedPlacemark?.setIcon(ImageProvider.fromResource(context, R.drawable.shop_hyper_pin))
            "smart" -> selectedPlacemark?.setIcon(ImageProvider.fromResource(context, R.drawable.shop_smart_pin))
            "stock" -> selectedPlacemark?.setIcon(ImageProvider.fromResource(context, R.drawable.shop_stock_pin))
            "markdown" -> selectedPlacemark?.setIcon(ImageProvider.fromResource(context, R.drawable.shop_markdown_pin))
        }
        when (type) {
            "home" -> {
                mark.setIcon(ImageProvider.fromResource(context, R.drawable.shop_home_active_pin))
                currentType = "home"
                selectedPlacemark = mark
            }
            "mini" -> {
                mark.setIcon(ImageProvider.fromResource(context, R.drawable.shop_mini_active_pin))
                currentType = "mini"
                selectedPlacemark = mark
            }
            "soon" -> {
                mark.setIcon(ImageProvider.fromResource(context, R.drawable.shop_new_active_pin))
                currentType = "soon"
                selectedPlacemark = mark
            }
            "hyper" -> {
                mark.setIcon(ImageProvider.fromResource(context, R.drawable.shop_hyper_active_pin))
                currentType = "hyper"
                selectedPlacemark = mark
            }
            "smart" -> {
                mark.setIcon(ImageProvider.fromResource(context, R.drawable.shop_smart_active_pin))
                currentType = "smart"
                selectedPlacemark = mark
            }
            "stock" -> {
                mark.setIcon(ImageProvider.fromResource(context, R.drawable.shop_stock_active_pin))
                currentType = "stock"
                selectedPlacemark = mark
            }
            "markdown" -> {
                mark.setIcon(ImageProvider.fromResource(context, R.drawable.shop_markdown_active_pin))
                currentType = "markdown"
                selectedPlacemark = mark
            }
        }
    }

    /**
     * Adapter position of the card last snapped in the list.
     */
    var snapPosition = 0
    /**
     * True while a list scroll started by a pin tap is on its way to selectedIndex; snaps to other
     * cards are ignored until it arrives.
     */
    var snapSuppressed = false

    /**
     * Replaces all pins and cards with shops in the same order, then chooses what to select: a pin
     * kept from before the view was rebuilt, else the shop with selectedShopId, else only the
     * camera is moved.
     */
    override fun apply(shops: List<Shop>, selectedShopId: Long?) {
        // Drops pins from earlier calls so indexes restart at 0 and match the new list.
        placemarks.clear()
        tapListeners.clear()
        clusterCollection?.clear()

        for ((i, shop) in shops.withIndex()) {
            // clusterCollection is null before initMap, and then no pin and no placemarks entry is
            // created.
            val placemark = clusterCollection?.addPlacemark()?.apply {
                geometry = Point(shop.location.latitude.toDouble(), shop.location.longitude.toDouble())
                setIcon(
                    when (shop.type) {
                        "home" -> ImageProvider.fromResource(context, R.drawable.shop_home_pin)
                        "mini" -> ImageProvider.fromResource(context, R.drawable.shop_mini_pin)
                        "soon" -> ImageProvider.fromResource(context, R.drawable.shop_new_pin)
                        "hyper" -> ImageProvider.fromResource(context, R.drawable.shop_hyper_pin)
                        "smart" -> ImageProvider.fromResource(context, R.drawable.shop_smart_pin)
                        "stock" -> ImageProvider.fromResource(context, R.drawable.shop_stock_pin)
                        "markdown" -> ImageProvider.fromResource(context, R.drawable.shop_markdown_pin)
                        else -> ImageProvider.fromResource(context, R.drawable.shop_hyper_pin)
                    }
                )
            }
            // Captures i so the tap selects by list position; returning false does not mark the
            // tap as handled.
            val listener = MapObjectTapListener { _, _ ->
                selectShop(shop, i, true)
                false
            }
            tapListeners.add(listener)
            placemark?.addTapListener(listener)
            placemark?.let { placemarks.add(it) }
        }
        // Cards are bound before any selection below, so scrolls to selectedIndex have positions
        // to reach.
        adapter.shops = shops
        adapter.notifyDataSetChanged()
        // Stays hidden until a selection shows it, through selectShop or the kept-selection
        // branch.
        binding.shopsRecyclerView.hideGone()
        binding.shopsRecyclerView.adapter = adapter

        // Groups nearby pins with radius 60 at zoom levels up to 15; beyond that every pin is
        // drawn alone, so the zoom 16 used by selectPlacemark always shows the selected pin by
        // itself.
        clusterCollection?.clusterPlacemarks(60.0, 15)

        // A selection kept from before reselects the rebuilt mark at the same index without
        // letting snaps react, then scrolls the list to it.
        selectedPlacemark?.let {
            // Cleared first so selectPlacemark does not touch the pin removed by clear() above.
            selectedPlacemark = null
            // If the new list has no entry at the kept index, nothing is reselected here and the
            // method goes on to selectedShopId.
            val mark = placemarks.getOrNull(selectedIndex) ?: return@let
            snapSuppressed = snapPosition != selectedIndex
            selectPlacemark(mark, shops[selectedIndex].type)
            binding.shopsRecyclerView.show()
            if (snapPosition != selectedIndex) binding.shopsRecyclerView.smoothScrollToPosition(selectedIndex)
            // Skips the selectedShopId and default-camera branches.
            return
        }

        if (selectedShopId != null) {
            val shop = shops.firstOrNull { it.id == selectedShopId }
            // indexOf gives -1 when no shop matches, so the guard below ignores an unknown id.
            val selectedIndex = shops.indexOf(shop)
            // false makes selectShop jump straight to the card instead of animating through the
            // list.
            if (selectedIndex >= 0) selectShop(shops[selectedIndex], selectedIndex, false)
            return
        }

        // Shop the camera is centered on when none was requested
        val shop = shops.firstOrNull { it.id == 167972L }
        // -1 when that shop is not in the list, and then the camera stays where it is.
        val defaultIndex = shops.indexOf(shop)
        if (defaultIndex < 0) return
        val point = Point(placemarks[defaultIndex].geometry.latitude, placemarks[defaultIndex].geometry.longitude)
        // Keeps the current zoom, so only the center changes.
        moveCamera(point, binding.mapView.mapWindow.map.cameraPosition.zoom)
    }

    /**
     * Returns early when index is already selected, so repeated taps on one pin neither move the
     * camera nor scroll. Otherwise it highlights the pin, shows the list and block container, and
     * scrolls to the card only when it is not already snapped there, suppressing snaps along the
     * way.
     */
    private fun selectShop(shop: Shop, index: Int, smoothScroll: Boolean) {
        if (index == selectedIndex) return
        snapSuppressed = snapPosition != index
        selectedIndex = index
        placemarks[index].apply { selectPlacemark(this, shop.type) }
        binding.shopsRecyclerView.show()
        binding.shopsBlockContainer.show()
        if (snapPosition != index) {
            if (smoothScroll) {
                binding.shopsRecyclerView.smoothScrollToPosition(index)
            } else {
                binding.shopsRecyclerView.scrollToPosition(index)
                binding.shopsRecyclerView.smoothScrollBy(1, 0)
            }
        }
    }

    /**
     * Animates to target and zoom over 1 second, keeping azimuth and tilt. With restoreCamera set
     * it instead jumps without animation to lastCameraPosition, ignoring target and zoom, and
     * clears the flag so only that one call is redirected, such as the one from reselecting the
     * kept pin in apply.
     */
    private fun moveCamera(target: Point, zoom: Float) {
        if (restoreCamera) {
            binding.mapView.mapWindow.map.move(lastCameraPosition)
            restoreCamera = false
        } else {
            with(binding.mapView) {
                mapWindow.map.move(
                    CameraPosition(
                        target,
                        zoom,
                        mapWindow.map.cameraPosition.azimuth,
                        mapWindow.map.cameraPosition.tilt
                    ),
                    Animation(Animation.Type.SMOOTH, 1f),
                    null
                )
            }
        }
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.trackShopsMapScreen()
    }

    /**
     * Always reports the back press as handled here; the presenter decides where to go.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    /**
     * Wires the toolbar, card list, buttons and map, then subscribes to camera changes; the whole
     * setup is timed as a performance trace.
     */
    override fun init() {
        val trace = FirebasePerformance.startTrace("initShopsMap")
        mapInitialized = true

        with(binding.toolbar) {
            configure(
                title = getString(R.string.shops_maps_title),
                backButtonListener = { onBackPressed() }
            )
        }

        // Enables animation of the container's layout changes that are not caused by children
        // being added or removed.
        binding.layout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        setupShopsList()
        setupLocationButton()
        setupActionButton()
        initMap()
        // Removed again in onViewDestroyed unless keepState is set.
        binding.mapView.mapWindow.map.addCameraListener(this)

        trace.stop()
    }

    /**
     * Each update, including frames in the middle of an animation, overwrites the saved position,
     * so it holds the last one seen.
     */
    override fun onCameraPositionChanged(map: Map, cameraPos: CameraPosition, reason: CameraUpdateReason, finished: Boolean) {
        lastCameraPosition = cameraPos
    }

    /**
     * The three user location callbacks set the same icon on pin and arrow, so the user marker
     * looks the same with or without heading.
     */
    override fun onObjectUpdated(locationView: UserLocationView, event: ObjectEvent) {
        locationView.pin.setIcon(ImageProvider.fromResource(context, R.drawable.ic_map_location_pin))
        locationView.arrow.setIcon(ImageProvider.fromResource(context, R.drawable.ic_map_location_pin))
    }

    override fun onObjectAdded(locationView: UserLocationView) {
        locationView.pin.setIcon(ImageProvider.fromResource(context, R.drawable.ic_map_location_pin))
        locationView.arrow.setIcon(ImageProvider.fromResource(context, R.drawable.ic_map_location_pin))
    }

    override fun onObjectRemoved(locationView: UserLocationView) {
        locationView.pin.setIcon(ImageProvider.fromResource(context, R.drawable.ic_map_location_pin))
        locationView.arrow.setIcon(ImageProvider.fromResource(context, R.drawable.ic_map_location_pin))
    }

    /**
     * Labels the cluster with its pin count and routes taps on it to onClusterTap.
     */
    override fun onClusterAdded(cluster: Cluster) {
        cluster.appearance.setIcon(TextImageProvider(context, cluster.size.toString()))
        cluster.addClusterTapListener(this)
    }

    /**
     * Zooms in on the cluster by 3 levels for 2 to 9 pins and by 2 for larger ones. Example: a
     * 5-pin cluster at zoom 12 moves to zoom 15, a 20-pin one to 14. Returning true marks the tap
     * as handled.
     */
    override fun onClusterTap(cluster: Cluster): Boolean {
        val point = cluster.appearance.geometry
        val zoom = if (cluster.placemarks.size in 2..9) (binding.mapView.mapWindow.map.cameraPosition.zoom) + 3 else
            (binding.mapView.mapWindow.map.cameraPosition.zoom) + 2
        moveCamera(point, zoom)
        return true
    }

    /**
     * Injection comes before super.onCreate, so presenter and locationHelper are set before
     * base-class code in it reads them; MapKit is initialized before onStart starts the map view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateShopsMap")
        App.appComponent
            .getShopsMapBuilder()
            .setRouter(router)
            .setSelectedShopId(shopId)
            .setFragment(this)
            .build()
            .injectShopsMap(this)
        super.onCreate(savedInstanceState)
        MapKitFactory.initialize(context)
        trace.stop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val trace = FirebasePerformance.startTrace("onInflateShopsMap")
        _binding = FragmentShopsMapBinding.inflate(inflater, container, false)
        trace.stop()
        return binding.root
    }

    /**
     * MapKit and the map view start after the base class and stop before it, so the map runs only
     * while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        MapKitFactory.getInstance().onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    /**
     * Unless leaving for shop details, drops the selection, all pins and listeners and the camera
     * and location-layer listeners so the next view starts empty; keepState is reset either way,
     * so it spares only one teardown.
     */
    override fun onViewDestroyed() {
        if (!keepState) {
            selectedPlacemark = null
            selectedIndex = -1
            placemarks.clear()
            tapListeners.clear()
            clusterCollection?.clear()
            binding.mapView.mapWindow.map.mapObjects.clear()
            binding.mapView.mapWindow.map.removeCameraListener(this)

            userLocationLayer?.setObjectListener(null)
            binding.shopsRecyclerView.clearOnScrollListeners()
        }
        keepState = false
    }

    /**
     * _binding is cleared after super.onDestroyView, so code run inside it can still reach
     * binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Pads the toolbar by the status bar height.
     */
    override fun setupInsets() {
        binding.toolbar.applyInsets {
            type(statusBars = true) { padding() }
        }
    }

    companion object {
        private const val ARG_SHOP_ID = "ARG_SHOP_ID"

        /**
         * Stores the id, which may be null, under ARG_SHOP_ID, where shopId reads it back for
         * onCreate to pass into the component.
         */
        fun newInstance(selectedShopId: String?) = ShopsMapFragment().apply {
            arguments = bundleOf(ARG_SHOP_ID to selectedShopId)
        }
    }
}
