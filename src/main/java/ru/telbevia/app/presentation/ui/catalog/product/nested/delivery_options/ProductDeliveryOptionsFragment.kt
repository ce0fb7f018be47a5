/*
 * Shows a product's delivery options and services as two lists and draws its delivery areas on a
 * map that cannot be moved by touch. The presenter pushes data through apply, which fills both
 * adapters, hides each list and its title when empty and, when delivery data is present, centers
 * the map on its location and draws each area polygon. applyLocation must run before drawPolygon,
 * because polygons go into a collection that applyLocation creates; before that they are skipped.
 * The map follows the fragment's start and stop, and the binding exists only between onCreateView
 * and onDestroyView.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.delivery_options

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.presentation.utills.DividerItemDecoration
import ru.telbevia.app.R
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.ColorUtils

import com.google.firebase.perf.FirebasePerformance
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.LinearRing
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polygon
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObjectCollection

import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.app.App
import ru.telbevia.app.databinding.FragmentProductDeliveryOptionsBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvp.catalog.product.deliveryoptions.ProductDeliveryOptionsPresenter
import ru.telbevia.app.presentation.mvp.catalog.product.deliveryoptions.ProductDeliveryOptionsView
import ru.telbevia.app.presentation.ui.catalog.product.nested.delivery_options.adapterdelegates.ZoneOrServiceItem
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.core_ui.withTransition
import ru.telbevia.domain.models.data.DeliveryOptionsNetModel
import ru.telbevia.domain.models.data.DeliveryOptionsNetModel.DeliveryOptions.Area
import ru.telbevia.domain.models.data.DeliveryOptionsNetModel.DeliveryOptions.Location
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.RetailRocketType

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import timber.log.Timber

class ProductDeliveryOptionsFragment : BaseFragment(),
    ProductDeliveryOptionsView,
    InputListener {

    companion object {
        @Suppress("DEPRECATION")
        fun newInstance(
            product: Product,
            retailRocketType: RetailRocketType?
        ) = ProductDeliveryOptionsFragment().apply {
            // Only the "product" key is read back, in onCreate, so its name must match there;
            // retailRocketType may be stored as null.
            arguments = Bundle().apply {
                putParcelable("product", product)
                putSerializable("retailRocketType", retailRocketType)
            }
        }
    }

    private var _binding: FragmentProductDeliveryOptionsBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Kept so onShow can re-center later; while it is null, onShow does nothing.
     */
    private var location: Location? = null

    /**
     * Each applyLocation call replaces it with a fresh collection, and drawPolygon adds to the
     * latest one.
     */
    private var mapObjectCollection: MapObjectCollection? = null

    @InjectPresenter
    lateinit var presenter: ProductDeliveryOptionsPresenter

    /**
     * Returns the injected instance, so injection in onCreate must have happened before this is
     * asked for.
     */
    @ProvidePresenter
    fun providePresenter(): ProductDeliveryOptionsPresenter = presenter

    private val deliveryOptionsAdapter by lazy {
        asyncListDifferDelegationAdapter(ZoneOrServiceItem.createAdapterDelegate())
    }

    private val servicesAdapter by lazy {
        asyncListDifferDelegationAdapter(ZoneOrServiceItem.createAdapterDelegate())
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.trackServicesOpened()
    }

    /**
     * Returning true consumes the back press; the presenter decides what happens next while
     * progress is shown.
     */
    override fun onBackPressed(): Boolean {
        showProgress()
        presenter.onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateProductDeliveryOptions")
        // Injection runs before super.onCreate so presenter is already set by the time
        // providePresenter can be called.
        App.appComponent
            .getProductDeliveryOptionsBuilder()
            .setRouter(router)
            .setProduct(requireArguments().getParcelable<Product>("product"))
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)
        // Initialized here, before onCreateView inflates the layout that holds the map view.
        MapKitFactory.initialize(context)
        trace.stop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val trace = FirebasePerformance.startTrace("onInflateProductDeliveryOptions")
        _binding = FragmentProductDeliveryOptionsBinding.inflate(inflater, container, false)

        // Runs on every view creation, so the adapters and dividers are attached to each new pair
        // of RecyclerViews.
        setupRecyclerViews()

        val root = binding.root
        trace.stop()
        return root
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onMapTap(map: Map, point: Point) {}

    override fun onMapLongTap(map: Map, point: Point) {}

    override fun onStart() {
        super.onStart()
        // MapKit and the map view are started here and stopped in onStop, following the fragment's
        // visibility.
        MapKitFactory.getInstance().onStart()
        binding.deliveryRangeMapView.onStart()
        Timber.tag("DeliveryOptionsFragment").e("onStart")
    }

    override fun onStop() {
        MapKitFactory.getInstance().onStop()
        binding.deliveryRangeMapView.onStop()
        super.onStop()
        Timber.tag("DeliveryOptionsFragment").e("onStop")
    }

    /**
     * The lists arrive untyped; only items implementing Diffable reach the adapters, others are
     * dropped.
     */
    override fun apply(
        deliveryOptions: List<*>,
        services: List<*>,
        data: DeliveryOptionsNetModel
    ) {
        // Each list and its title depend on the same check, e.g. an empty services list hides
        // rvServices and tvServicesTitle while the delivery options stay visible.
        binding.rvDeliveryOptions.setVisibleOrGone(deliveryOptions.isNotEmpty())
        binding.tvDeliveryOptionsTitle.setVisibleOrGone(deliveryOptions.isNotEmpty())
        binding.rvServices.setVisibleOrGone(services.isNotEmpty())
        binding.tvServicesTitle.setVisibleOrGone(services.isNotEmpty())

        servicesAdapter.submitList(services.filterIsInstance<Diffable<*>>())
        deliveryOptionsAdapter.submitList(deliveryOptions.filterIsInstance<Diffable<*>>())

        // With no delivery data the map is left as it was and location keeps its earlier value.
        data.delivery?.let { delivery ->
            applyLocation(delivery.location)

            // Null areas and areas without a polygon are skipped.
            delivery.areas.filterNotNull().forEach { area ->
                area.polygon?.let(::drawPolygon)
            }
        }
    }

    override fun hideProgress() {
        binding.root.withTransition {
            binding.progress.root.hideGone()
        }
    }

    override fun showProgress() {
        binding.root.withTransition {
            binding.progress.root.show()
        }
    }

    override fun error(text: String) {
        showShortToast(text)
    }

    override fun onShow() {
        // Re-center the map on the delivery location unless it is already at the default zoom
        val location = location ?: return
        // Exact float comparison: applyLocation leaves the zoom at 6.5f, so this returns early
        // unless the zoom has since changed.
        if (binding.deliveryRangeMapView.mapWindow.map.cameraPosition.zoom == 6.5f) return
        // The first coordinate becomes the latitude and the last the longitude, at zoom 6.5 with
        // no azimuth or tilt, animated smoothly over half a second.
        binding.deliveryRangeMapView.mapWindow.map.move(
            CameraPosition(
                Point(
                    location.centerCoordinates.first(), location.centerCoordinates.last()
                ),
                6.5f,
                0f,
                0f
            ),
            Animation(Animation.Type.SMOOTH, 0.5f), null
        )
    }

    // Delivery area

    private fun applyLocation(location: Location) {
        this.location = location

        // The fragment is the listener, but its tap callbacks are empty, so taps have no effect.
        binding.deliveryRangeMapView.mapWindow.map.addInputListener(this)
        binding.deliveryRangeMapView.mapWindow.map.move(
            CameraPosition(
                Point(
                    location.centerCoordinates.first(), location.centerCoordinates.last()
                ),
                6.5f,
                0f,
                0f
            ),
            Animation(Animation.Type.SMOOTH, 0.5f), null
        )

        // Every gesture is switched off, so the map only moves through the camera calls in this
        // file.
        binding.deliveryRangeMapView.mapWindow.map.apply {
            isAwesomeModelsEnabled = false
            isFastTapEnabled = false
            isTiltGesturesEnabled = false
            isZoomGesturesEnabled = false
            isRotateGesturesEnabled = false
            isScrollGesturesEnabled = false
        }

        // drawPolygon relies on this collection; polygons drawn before it exists are skipped.
        mapObjectCollection = binding.deliveryRangeMapView.mapWindow.map.mapObjects.addCollection()
    }

    /**
     * Each point pair is read as latitude first and longitude last; the polygon has one outer ring
     * and no holes.
     */
    private fun drawPolygon(polygon: Area.Polygon) {
        val points = arrayListOf<Point>()
        polygon.points.forEach { point ->
            points.add(
                Point(
                    point.first(), point.last()
                )
            )
        }

        val mkPolygon = mapObjectCollection?.addPolygon(
            Polygon(
                LinearRing(points), arrayListOf()
            )
        )
        // Color.parseColor throws IllegalArgumentException on a color string it cannot parse.
        mkPolygon?.strokeColor = Color.parseColor(polygon.color)
        mkPolygon?.strokeWidth = 1f
        // Alpha 102 of 255 is 40% opacity, so "#FF0000" gives an opaque red outline and a
        // 0x66FF0000 fill.
        mkPolygon?.fillColor = ColorUtils.setAlphaComponent(Color.parseColor(polygon.color), 102)
    }

    // Setup

    private fun setupRecyclerViews() {
        binding.rvDeliveryOptions.adapter = deliveryOptionsAdapter
        binding.rvServices.adapter = servicesAdapter

        // Both lists get the same drawable divider between items.
        binding.rvDeliveryOptions.addItemDecoration(DividerItemDecoration(requireContext(), R.drawable.divider))
        binding.rvServices.addItemDecoration(DividerItemDecoration(requireContext(), R.drawable.divider))
    }
}
