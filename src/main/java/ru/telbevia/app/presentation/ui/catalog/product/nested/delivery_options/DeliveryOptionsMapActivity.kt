/*
 * Shows the delivery areas from the intent's parcelable extra on a map. onCreate initialises
 * MapKit, moves the camera to the delivery location, then draws each area polygon as a tinted
 * shape in a shared map-object collection. Tapping a shape shows a snackbar naming the location
 * and area. onStart and onStop forward lifecycle events to MapKit and the map view.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.delivery_options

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
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectTapListener
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ActivityDeliveryOptionsMapBinding
import ru.telbevia.app.presentation.global.base.BaseActivity
import ru.telbevia.app.presentation.global.views.ToolbarViewBase
import ru.telbevia.domain.models.data.DeliveryOptionsNetModel

class DeliveryOptionsMapActivity : BaseActivity() {
    private var binding: ActivityDeliveryOptionsMapBinding? = null

    // Keeps the tap listeners referenced for as long as the polygons use them
    private val listeners: MutableList<MapObjectTapListener> = mutableListOf()
    /**
     * Set by moveToLocation; while it is null, addAreaPolygon adds nothing, so polygons appear
     * only after the camera move.
     */
    private var mapObjects: MapObjectCollection? = null

    private var deliveryOptions: DeliveryOptionsNetModel? = null

    companion object {
        const val EXTRA_DELIVERY_OPTIONS = "EXTRA_DELIVERY_OPTIONS"
    }

    /**
     * Throws IllegalStateException if read before onCreate inflates the layout.
     */
    private val getBinding: ActivityDeliveryOptionsMapBinding
        get() = binding ?: error("Required value was null.")

    override fun onCreate(savedInstanceState: Bundle?) {
        deliveryOptions = intent?.getParcelableExtra(EXTRA_DELIVERY_OPTIONS)
        super.onCreate(savedInstanceState)
        // Runs before the layout containing the map view is inflated.
        MapKitFactory.initialize(this)
        binding = ActivityDeliveryOptionsMapBinding.inflate(layoutInflater)
        setContentView(getBinding.root)
        getBinding.toolbar.configure(
            title = getString(R.string.product_delivery_areas_title),
            backButtonListener = { onBackPressed() },
        )
        deliveryOptions?.delivery?.let { delivery ->
            moveToLocation(delivery.location)
            // Null areas and areas without a polygon are skipped.
            delivery.areas.filterNotNull().forEach { area ->
                area.polygon?.let { polygon ->
                    val areaName = getString(
                        R.string.product_delivery_areas_name,
                        delivery.location.name,
                        area.name,
                    )
                    addAreaPolygon(areaName, polygon)
                }
            }
        }
    }

    private fun moveToLocation(location: DeliveryOptionsNetModel.DeliveryOptions.Location) {
        // The first coordinate is used as latitude and the last as longitude; an empty list throws
        // NoSuchElementException.
        val centerCoordinates = Point(
            location.centerCoordinates.first(),
            location.centerCoordinates.last(),
        )
        // Zoom 7 with zero azimuth and tilt, reached by a smooth 0.75-second animation.
        val cameraPosition = CameraPosition(
            centerCoordinates,
            7.0f,
            0.0f,
            0.0f,
        )
        getBinding.deliveryPolygonMapView.map.move(
            cameraPosition,
            Animation(Animation.Type.SMOOTH, 0.75F),
            null,
        )
        mapObjects = getBinding.deliveryPolygonMapView.map.mapObjects.addCollection()
    }

    private fun addAreaPolygon(
        areaName: String,
        polygon: DeliveryOptionsNetModel.DeliveryOptions.Area.Polygon,
    ) {
        val points = mutableListOf<Point>()
        // Each point maps like the center, first to latitude and last to longitude; the empty
        // inner-ring list means shapes have no holes.
        polygon.points.forEach { point ->
            points.add(Point(point.first(), point.last()))
        }
        val linearRing = LinearRing(points)
        val polygonMapObject = Polygon(linearRing, arrayListOf())
        val mapObjectPolygon = mapObjects?.addPolygon(polygonMapObject)
        mapObjectPolygon?.let { mapObject ->
            mapObject.strokeColor = Color.parseColor(polygon.color)
            mapObject.strokeWidth = 1.0f
            // Alpha 102 of 255 gives a 40% opaque fill in the stroke colour, so "#FF0000" becomes
            // 0x66FF0000; parseColor throws IllegalArgumentException for an unparsable colour.
            mapObject.fillColor = ColorUtils.setAlphaComponent(Color.parseColor(polygon.color), 102)
            val listener = MapObjectTapListener { _, _ ->
                Snackbar.make(getBinding.deliveryPolygonMapView, areaName, Snackbar.LENGTH_SHORT)
                    .show()
                // Returning true marks the tap as handled, so it is not passed to objects beneath.
                return@MapObjectTapListener true
            }
            mapObject.addTapListener(listener)
            listeners.add(listener)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        listeners.clear()
    }

    override fun onStop() {
        MapKitFactory.getInstance().onStop()
        getBinding.deliveryPolygonMapView.onStop()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        MapKitFactory.getInstance().onStart()
        getBinding.deliveryPolygonMapView.onStart()
    }
}
