/*
 * Shows a product's delivery areas on a Yandex MapKit map. The model arrives as a Parcelable extra
 * built by createIntent. onCreate centres the camera on the delivery location, then draws each
 * area that has a polygon, coloured from the area's colour string. Each polygon gets a tap
 * listener that shows the area name in a Snackbar. showLocation creates the collection the
 * polygons go into, so it must run before drawPolygon. MapKit and MapView start and stop follow
 * the activity lifecycle.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.deliveryoptions

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.graphics.ColorUtils
import com.google.android.material.snackbar.Snackbar
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.LinearRing
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polygon
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectTapListener
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ActivityDeliveryOptionsMapBinding
import ru.telbevia.app.presentation.global.base.BaseActivity
import ru.telbevia.domain.models.data.DeliveryOptionsNetModel

class DeliveryOptionsMapActivity : BaseActivity() {
    /**
     * Keeps a strong reference to every listener added in drawPolygon for the activity's lifetime;
     * cleared in onDestroy.
     */
    private val tapListeners = mutableListOf<MapObjectTapListener>()
    /**
     * Set by showLocation; while it is null, drawPolygon's safe calls add no polygon and no
     * listener.
     */
    private var mapObjects: MapObjectCollection? = null
    private var deliveryOptions: DeliveryOptionsNetModel? = null

    companion object {
        private const val DEFAULT_ZOOM = 7f
        private const val DEFAULT_ANIMATION_DURATION = 0.75f
        private const val DEFAULT_STROKE_WIDTH = 1f
        private const val DEFAULT_FILL_COLOR_ALPHA = 102
        private const val EXTRA_DELIVERY_OPTIONS = "EXTRA_DELIVERY_OPTIONS"

        /**
         * Receives the activity explicitly from the listener lambda; returning true reports the
         * tap as handled.
         */
        private fun onPolygonTapped(
            activity: DeliveryOptionsMapActivity,
            areaName: String,
            mapObj: MapObject,
            point: Point
        ): Boolean {
            Snackbar.make(
                activity.viewBinding.mapView,
                areaName,
                Snackbar.LENGTH_SHORT
            ).show()

            return true
        }

        fun createIntent(context: Context?, deliveryOptions: DeliveryOptionsNetModel) =
            Intent(context, DeliveryOptionsMapActivity::class.java).apply {
                putExtra(EXTRA_DELIVERY_OPTIONS, deliveryOptions)
            }
    }

    private var binding: ActivityDeliveryOptionsMapBinding? = null
    private val viewBinding: ActivityDeliveryOptionsMapBinding
        get() = requireNotNull(binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extra is read before super.onCreate. If it is missing, deliveryOptions stays null
        // and no location or areas are shown.
        deliveryOptions = intent?.getParcelableExtra(EXTRA_DELIVERY_OPTIONS)
        super.onCreate(savedInstanceState)

        // Initialisation comes before inflating the binding, whose layout holds the MapView.
        MapKitFactory.initialize(this)
        binding = ActivityDeliveryOptionsMapBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        viewBinding.toolbar.setup(
            toolbarTitle = getString(R.string.product_delivery_areas_title),
            onNavigationClick = { onBackPressed() }
        )

        deliveryOptions?.delivery?.run {
            // Runs before the loop because it creates the collection that drawPolygon adds to.
            showLocation(location)
            // Null areas and areas without a polygon are skipped; each label combines the location
            // name and the area name.
            areas.filterNotNull().forEach { area ->
                area.polygon?.let { polygon ->
                    val areaName = getString(
                        R.string.product_delivery_areas_name,
                        location.name,
                        area.name
                    )
                    drawPolygon(areaName, polygon)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        tapListeners.clear()
    }

    override fun onStart() {
        super.onStart()

        MapKitFactory.getInstance().onStart()
        viewBinding.mapView.onStart()
    }

    override fun onStop() {
        // MapKit and the MapView are stopped before super.onStop, the reverse of the order in
        // onStart.
        MapKitFactory.getInstance().onStop()
        viewBinding.mapView.onStop()
        super.onStop()
    }

    /**
     * The first and last centre coordinates become the Point's latitude and longitude. The camera
     * moves to zoom 7 with no azimuth or tilt, using a smooth 0.75-second animation.
     */
    private fun showLocation(location: DeliveryOptionsNetModel.DeliveryOptions.Location) {
        with(viewBinding.mapView.map) {
            move(
                CameraPosition(
                    Point(
                        location.centerCoordinates.first(),
                        location.centerCoordinates.last(),
                    ), DEFAULT_ZOOM, 0.0f, 0.0f
                ),
                Animation(Animation.Type.SMOOTH, DEFAULT_ANIMATION_DURATION),
                null
            )
        }

        // A new child collection is created on each call, so later polygons go into the latest
        // one.
        mapObjects = viewBinding.mapView.map.mapObjects.addCollection()
    }

    private fun drawPolygon(areaName: String, polygon: DeliveryOptionsNetModel.DeliveryOptions.Area.Polygon) {
        // Each point is a list whose first and last entries become latitude and longitude; a
        // one-entry list gives the same value for both.
        val points = polygon.points.map { point ->
            val pointFirst = point.first()
            val pointLast = point.last()
            Point(pointFirst.toDouble(), pointLast.toDouble())
        }

        val polygonMapObject = mapObjects?.addPolygon(
            Polygon(LinearRing(points), ArrayList())
        )

        polygonMapObject?.run {
            strokeColor = Color.parseColor(polygon.color)
            strokeWidth = DEFAULT_STROKE_WIDTH
            // The fill uses the stroke colour with alpha 102 of 255, about 40% opacity; for
            // example, #FF0000 becomes #66FF0000.
            fillColor = ColorUtils.setAlphaComponent(
                Color.parseColor(polygon.color),
                DEFAULT_FILL_COLOR_ALPHA
            )

            // Built inside run, so this@DeliveryOptionsMapActivity names the activity rather than
            // the polygon object.
            val tapListener = MapObjectTapListener { mapObj, point ->
                onPolygonTapped(this@DeliveryOptionsMapActivity, areaName, mapObj, point)
            }

            addTapListener(tapListener)
            tapListeners.add(tapListener)
        }
    }
}
