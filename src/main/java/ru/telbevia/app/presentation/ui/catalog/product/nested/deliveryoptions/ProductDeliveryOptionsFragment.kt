/*
 * Shows a product's delivery options as a static map centred on the delivery location with
 * coloured area polygons, lists of area and extra-service prices, and a bottom bar for the basket
 * or a manager call. A Moxy presenter drives the screen through the view callbacks renderProduct,
 * showDeliveryOptions and restoreMapState. An AddToBasketViewModel scoped to the parent fragment
 * does the adding to basket, and initObservers forwards its progress, message, popup and added
 * events to this view. The binding exists only between onCreateView and onDestroyView. Injection
 * must finish in onCreate before the view model or presenter is touched.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.deliveryoptions

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels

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

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentProductDeliveryOptionsBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.views.ToolbarViewBase
import ru.telbevia.app.presentation.mvp.catalog.product.AddToBasketViewModel
import ru.telbevia.app.presentation.mvp.catalog.product.deliveryoptions.ProductDeliveryOptionsPresenter
import ru.telbevia.app.presentation.mvp.catalog.product.deliveryoptions.ProductDeliveryOptionsView
import ru.telbevia.app.presentation.mvp.catalog.productdetails.getUnavailableMessage
import ru.telbevia.app.presentation.ui.catalog.product.nested.suitabledialog.SuitableDialogBS
import ru.telbevia.app.presentation.ui.catalog.relatedproducts.RelatedProductsBottomSheetFragment
import ru.telbevia.app.presentation.utills.extension.bindValue
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.isFalse
import ru.telbevia.app.presentation.utills.extension.isTrue
import ru.telbevia.app.presentation.utills.extension.observe
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.setVisibleIfNotEmpty
import ru.telbevia.core_ui.disable
import ru.telbevia.core_ui.enable
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.withTransition
import ru.telbevia.domain.models.analytic.BedBase
import ru.telbevia.domain.models.data.DeliveryOptionsNetModel
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType

import timber.log.Timber

class ProductDeliveryOptionsFragment : BaseFragment(),
    ProductDeliveryOptionsView,
    InputListener,
    View.OnClickListener,
    SuitableDialogBS.Callback {

    /**
     * Set in onCreateView and cleared in onDestroyView; all access goes through root, whose !!
     * throws outside that window.
     */
    private var binding: FragmentProductDeliveryOptionsBinding? = null

    /**
     * Remembered by showDeliveryMap so that restoreMapState can move the camera back to the same
     * centre.
     */
    private var location: DeliveryOptionsNetModel.DeliveryOptions.Location? = null

    /**
     * Created by showDeliveryMap; until then the ?. calls in drawDeliveryPolygon add nothing.
     */
    private var mapObjects: MapObjectCollection? = null

    @Inject
    lateinit var addToBasketViewModelFactory: AddToBasketViewModel.AddToBasketViewModelFactory.Factory

    @InjectPresenter
    lateinit var presenter: ProductDeliveryOptionsPresenter

    /**
     * Never reset in this class, so the related products sheet opens at most once per fragment
     * instance.
     */
    private var relatedProductsShown = false

    // Set when a product is opened from the suitable dialog, so the dialog is shown again on return
    private var suitablePopupPending = false

    /**
     * Owned by the parent fragment, so fragments under the same parent share one instance and its
     * popup-enabled flag; the factory comes from the injected field, so the first access must
     * follow injection in onCreate.
     */
    private val viewModel: AddToBasketViewModel by viewModels(
        ownerProducer = { parentFragment ?: requireParentFragment() },
        factoryProducer = { addToBasketViewModelFactory.create() }
    )

    /**
     * Notifies the presenter first, then opens the dialer with the manager's number prefilled;
     * ACTION_DIAL does not place the call itself.
     */
    private fun callManager() {
        presenter.onCallManagerClicked()
        val uri = "tel:" + presenter.getProduct()?.discountData?.managerPhone.toString()
        startActivity(Intent(Intent.ACTION_DIAL).apply { data = Uri.parse(uri) })
    }

    /**
     * Without a product nothing happens; the outcome comes back through the view model flows
     * observed in initObservers, not through a return value.
     */
    private fun addToBasket() {
        val product = presenter.getProduct() ?: return

        viewModel.addToBasket(product = product, isClickFromButtonInBasketBottomWidget = false, pageType = presenter.getPageType())
    }

    /**
     * The fragment's root view is passed only for layout params; attachToRoot is false so the
     * caller adds the row to its own container.
     */
    private fun createCharacteristicView(title: String, value: String): View {
        val characteristicView = root.root.inflater.inflate(R.layout.characteristic_item, view as ViewGroup, false)
        characteristicView.findViewById<TextView>(R.id.titleTextView).text = title
        characteristicView.findViewById<TextView>(R.id.valueTextView).text = value
        characteristicView.bindValue(value)
        return characteristicView
    }

    /**
     * Each point is a list whose first element becomes latitude and last becomes longitude. The
     * fill reuses the stroke colour with alpha 102 of 255, about 40% opacity, e.g. "#FF0000" gives
     * an opaque red outline and a 0x66FF0000 fill.
     */
    private fun drawDeliveryPolygon(polygon: DeliveryOptionsNetModel.DeliveryOptions.Area.Polygon) {
        val listPoint = polygon.points.map { Point(it.first().toDouble(), it.last().toDouble()) }

        mapObjects?.addPolygon(Polygon(LinearRing(listPoint), listOf()))?.apply {
            strokeColor = Color.parseColor(polygon.color)
            strokeWidth = 1f
            fillColor = ColorUtils.setAlphaComponent(Color.parseColor(polygon.color), 102)
        }
    }

    /**
     * Hands Moxy the Dagger-injected presenter instead of letting Moxy construct one, so the
     * presenter gets the product and arguments bound in onCreate.
     */
    @ProvidePresenter
    fun providePresenter(): ProductDeliveryOptionsPresenter {
        return presenter
    }

    private val root get() = binding!!

    /**
     * Registers this fragment as the map's input listener so taps reach onMapTap, then flies the
     * camera to the location at zoom 6.5 over half a second.
     */
    private fun showDeliveryMap(location: DeliveryOptionsNetModel.DeliveryOptions.Location) {
        this.location = location
        val root = root
        root.mapView.map.addInputListener(this)

        val map = root.mapView.map
        map.move(
            CameraPosition(
                Point(location.centerCoordinates.first().toDouble(), location.centerCoordinates.last().toDouble()),
                6.5f,
                0.0f,
                0.0f
            ),
            Animation(Animation.Type.SMOOTH, 0.5f),
            null
        )

        // All gestures are switched off so the map stays fixed; taps are still delivered to the
        // input listener.
        map.isModelsEnabled = false
        map.isFastTapEnabled = false
        map.isTiltGesturesEnabled = false
        map.isZoomGesturesEnabled = false
        map.isRotateGesturesEnabled = false
        map.isScrollGesturesEnabled = false

        // A fresh child collection holds the polygons drawn by drawDeliveryPolygon.
        mapObjects = root.mapView.map.mapObjects.addCollection()
    }

    /**
     * Collection is bound to viewLifecycleOwner, so it stops with the view; it starts from
     * initViews.
     */
    private fun initObservers() {
        viewModel.progressFlow().observe(viewLifecycleOwner) { show ->
            if (show) showProgress() else hideProgress()
        }

        viewModel.messageFlow().observe(viewLifecycleOwner) {
            showToast(it)
        }

        viewModel.suitableProductFlow().observe(viewLifecycleOwner) {
            showSuitablePopup(it)
        }

        viewModel.relatedProductFlow().observe(viewLifecycleOwner) {
            showRelatedProductsView(it)
        }

        viewModel.addedToBasketFlow().observe(viewLifecycleOwner) {
            presenter.onAddedToBasket()
        }
    }

    /**
     * Checks run in order: consultation form first, then available, then unavailable. If
     * isAvailable is neither true nor false, no branch runs and the button keeps its previous text
     * and state.
     */
    override fun renderProduct(product: Product) {
        val root = root

        val isRecordFormForConsultation = product.isRecordFormForConsultation.orFalse()

        if (isRecordFormForConsultation) {
            root.inBasket.text = getString(R.string.product_details_record_form_for_consultation_btn_text)
            root.inBasket.background =
                requireContext().getDrawableCompat(R.drawable.round_red_fill)
            root.inBasket.enable()
        } else if (product.status.isAvailable.isTrue()) {
            root.inBasket.text =
                getString(
                    R.string.item_product_in_basket_for,
                    String.format("%,d", product.price.new)
                )
            root.inBasket.background =
                requireContext().getDrawableCompat(R.drawable.round_red_fill)
            root.inBasket.enable()
        } else if (product.status.isAvailable.isFalse()) {
            root.inBasket.text = presenter.getProduct()?.getUnavailableMessage(requireContext())
            root.inBasket.background =
                requireContext().getDrawableCompat(R.drawable.round_gray_c0c0c0_fill_by_eight)
            root.inBasket.disable()
        }

        // Shows the count in the basket and its total, e.g. 3 items at 1500 give a total of 4500
        // passed to formatNumberRu.
        root.goToBasket.text = getString(
            R.string.product_details_go_to_basket_text,
            product.quantityInBasket,
            (product.quantityInBasket * product.price.new).formatNumberRu()
        )

        // Grey once the basket holds all stock, e.g. inStock 2 with 2 already in the basket;
        // otherwise red.
        root.inBasketPlus.background = requireContext().getDrawableCompat(
            if (product.quantityInBasket >= product.inStock) {
                R.drawable.round_gray_off_button_fill
            } else {
                R.drawable.round_red_fill
            }
        )

        // Exactly one of the two basket containers is visible, and exactly one of the manager and
        // basket containers depending on whether a manager phone exists.
        root.inBasketCont.visibleIf(product.quantityInBasket <= 0)
        root.goToBasketContainer.visibleIf(product.quantityInBasket > 0)
        root.callManagerContainer.visibleIf(presenter.getManagerPhone()?.isNotEmpty() == true)
        root.inBasketContainer.visibleIf(presenter.getManagerPhone().isNullOrEmpty())
    }

    /**
     * Buttons share onClick, which dispatches by view id; observers are started here, after the
     * view exists. The trace measures this setup.
     */
    override fun initViews() {
        val trace = FirebasePerformance.startTrace("initProductDeliveryOptions")
        val root = root

        root.toolbar.setup(
            getString(R.string.product_delivery_options_title),
            navIconClickCb = {
                onBackPressed()
            }
        )

        root.callManagerBtn.setOnClickListener(this)
        root.inBasket.setOnClickListener(this)
        root.goToBasket.setOnClickListener(this)
        root.inBasketPlus.setOnClickListener(this)

        initObservers()
        trace.stop()
    }

    /**
     * Only areas that have a polygon get a price row, in list order. Polygons are then added in
     * reverse order, so the first area is added last.
     */
    override fun showDeliveryOptions(options: DeliveryOptionsNetModel) {
        options.delivery?.let { delivery ->
            showDeliveryMap(delivery.location)

            delivery.areas.filter { it.polygon != null }.forEach {
                root.areasContainer.addView(createCharacteristicView(it.name, it.price))
            }

            delivery.areas.reversed().forEach { area ->
                area.polygon?.let { drawDeliveryPolygon(it) }
            }
        }

        // One row per extra service; the three service views below are shown only when that list
        // has entries.
        options.additionalServices?.let { services ->
            services.forEach {
                root.servicesContainer.addView(createCharacteristicView(it.name, it.price))
            }
        }

        root.servicesContainer.visibleIfNotEmpty(options.additionalServices)
        root.deliveryDividerView.visibleIfNotEmpty(options.additionalServices)
        root.servicesRangeTitle.visibleIfNotEmpty(options.additionalServices)
    }

    /**
     * Moves the camera back to the saved centre only when the zoom is no longer 6.5, then handles
     * a pending suitable dialog.
     */
    override fun restoreMapState() {
        location?.let { location ->
            if (root.mapView.map.cameraPosition.zoom != 6.5f) {
                root.mapView.map.move(
                    CameraPosition(
                        Point(
                            location.centerCoordinates.first().toDouble(),
                            location.centerCoordinates.last().toDouble()
                        ),
                        6.5f,
                        0.0f,
                        0.0f
                    ),
                    Animation(Animation.Type.SMOOTH, 0.5f),
                    null
                )
            }
        }
        // The flag is cleared before the dialog opens, so one return reopens it once; the event is
        // logged as a return and the product is re-rendered so the basket bar reflects changes
        // made on the opened page.
        if (suitablePopupPending) {
            suitablePopupPending = false
            presenter.getProduct()?.let { product ->
                presenter.sendBedBaseEvent(BedBase.BedBaseType.BACK_FROM_PAGE)
                SuitableDialogBS.newInstance(
                    product,
                    PageType.ItemDetails
                ).show(childFragmentManager, ProductDeliveryOptionsFragment::class.simpleName)
                renderProduct(product)
            }
        }
    }

    /**
     * SuitableDialogBS callback: marks the dialog as pending, then asks the presenter to open the
     * chosen product; restoreMapState reopens the dialog on return.
     */
    override fun addToBasketWithArticul(id: String, articul: String?, blockName: String, pinSource: String) {
        suitablePopupPending = true

        presenter.openProduct(
            articul,
            id,
            blockName = blockName,
            pinSource = pinSource
        )
    }

    /**
     * The plus button is always re-enabled, but the main button only for an available product, so
     * an unavailable product's button stays disabled after progress.
     */
    override fun hideProgress() {
        root.root.withTransition {
            root.progress.root.hideGone()

            root.inBasketPlus.enable()
            if (presenter.getProduct()?.status?.isAvailable.orFalse()) {
                root.inBasket.enable()
            }
        }
    }

    /**
     * Both basket buttons are disabled while progress shows, so taps cannot start another add
     * until hideProgress runs.
     */
    override fun showProgress() {
        root.root.withTransition {
            root.progress.root.show()
            root.inBasketPlus.disable()
            root.inBasket.disable()
        }
    }

    override fun error(text: String) {
        showShortToast(text)
    }

    /**
     * The shared popup flag is turned off before the shown check, so a repeat event is consumed
     * without reopening the sheet.
     */
    override fun showRelatedProductsView(product: ProductSmall) {
        if (viewModel.isPopupEnabled()) {
            viewModel.setPopupEnabled(false)

            if (relatedProductsShown) {
                return
            }

            relatedProductsShown = true

            val rrSimilarBottomSheetDialog =
                RelatedProductsBottomSheetFragment.newInstance(
                    product,
                    PageType.ItemDetails
                )
            rrSimilarBottomSheetDialog.show(
                childFragmentManager,
                RelatedProductsBottomSheetFragment::class.simpleName
            )
        }
    }

    /**
     * Progress covers the screen while the presenter handles navigation; returning true marks the
     * back press as handled.
     */
    override fun onBackPressed(): Boolean {
        showProgress()
        presenter.onBackPressed()
        return true
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Reports the click to the presenter, then switches the host activity's bottom tab by
            // index.
            R.id.go_to_basket -> {
                presenter.onGoToBasketClicked()
                requireMainActivity().selectTab(2, "FAKE_CLICK")
            }
            R.id.callManagerBtn -> callManager()
            // Both the main button and the plus button add one more of the product.
            R.id.in_basket, R.id.in_basket_plus -> {
                addToBasket()
            }
        }
    }

    /**
     * Arguments are read under the same keys newInstance writes. Injection runs before
     * super.onCreate so providePresenter has a presenter to return; MapKit is initialised before
     * onCreateView inflates the MapView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateProductDeliveryOptions")

        App
            .appComponent
            .productDeliveryOptionsComponent()
            .activity(appActivity)
            .retailRocketType(requireArguments().getSerializable("retailRocketType") as RetailRocketType?)
            .product(requireArguments().getParcelable<Product>("product"))
            .discountId(requireArguments().getString("ARG_DISCOUNT_ID"))
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)

        MapKitFactory.initialize(context)

        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val trace = FirebasePerformance.startTrace("onInflateProductDeliveryOptions")

        // attachToRoot is false because the fragment manager attaches the returned view.
        binding = FragmentProductDeliveryOptionsBinding.inflate(inflater, container, false)

        trace.stop()
        return root.root
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * The binding is dropped after super.onDestroyView, so views are not held once the view is
     * gone; later root access throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Long taps are ignored; only single taps go to the presenter.
     */
    override fun onMapLongTap(map: Map, point: Point) = Unit

    override fun onMapTap(map: Map, point: Point) {
        presenter.onMapClicked()
    }

    /**
     * MapKit and the MapView need start and stop calls in step with the fragment for the map to
     * render.
     */
    override fun onStart() {
        super.onStart()
        MapKitFactory.getInstance().onStart()
        root.mapView.onStart()
        Timber.tag("DeliveryOptionsFragment").e("onStart")
    }

    /**
     * The map is stopped before super.onStop, in reverse order to onStart.
     */
    override fun onStop() {
        MapKitFactory.getInstance().onStop()
        root.mapView.onStop()
        super.onStop()
        Timber.tag("DeliveryOptionsFragment").e("onStop")
    }

    fun showToast(message: String) {
        showShortToast(message)
    }

    /**
     * Shares the one-shot popup flag with showRelatedProductsView and logs an add-to-cart event
     * before showing the dialog.
     */
    override fun showSuitablePopup(product: Product) {
        if (viewModel.isPopupEnabled()) {
            viewModel.setPopupEnabled(false)
            presenter.sendBedBaseEvent(BedBase.BedBaseType.ADD_TO_CART)
            SuitableDialogBS.newInstance(
                product,
                PageType.ItemDetails
            ).show(childFragmentManager, ProductDeliveryOptionsFragment::class.simpleName)
        }
    }

    /**
     * The keys here must match the ones read in onCreate; a null retail type or discount id is
     * allowed.
     */
    companion object {
        fun newInstance(
            product: Product,
            retailRocketType: RetailRocketType?,
            discountId: String?
        ) = ProductDeliveryOptionsFragment().apply {
            arguments = bundleOf(
                "product" to product,
                "retailRocketType" to retailRocketType,
                "ARG_DISCOUNT_ID" to discountId
            )
        }
    }
}
