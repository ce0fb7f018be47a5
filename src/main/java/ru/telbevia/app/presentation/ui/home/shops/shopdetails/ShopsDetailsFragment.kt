/*
 * Shows one shop's details from a parcelable argument: picture, name, description, phone, schedule
 * and address, with each row hidden when its data is missing. onCreate injects dependencies and
 * onCreateView inflates the view binding. init then fills the views and wires the click handlers,
 * and onDestroyView clears the binding. Taps on the picture, phone, location, route and transport
 * log an analytics action. All but the picture then open an image viewer, dialer, map, map link or
 * another screen. Performance traces wrap creation, inflation and init.
 */
package ru.telbevia.app.presentation.ui.home.shops.shopdetails

import android.animation.LayoutTransition
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentShopsDetailsBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.app.presentation.utills.extension.setRippleForeground
import ru.telbevia.app.presentation.utills.imageviewer.StfalconImageViewer
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Shop
import ru.telbevia.domain.models.domain.ShopAction
import ru.telbevia.insets.applyInsets
import ru.telbevia.navigation_api.Screens

/**
 * Implementing View.OnClickListener lets the way and transport buttons share the single onClick
 * handler below.
 */
class ShopsDetailsFragment : BaseFragment(), View.OnClickListener {
    companion object {

        private const val ARG_SHOP = "ARG_SHOP"

        /**
         * The shop goes into the arguments bundle under ARG_SHOP, and init reads it back from
         * there.
         */
        fun newInstance(shop: Shop): ShopsDetailsFragment {
            val fragment = ShopsDetailsFragment()
            val args = Bundle()
            args.putParcelable(ARG_SHOP, shop)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws through !! if it is
     * read outside that window.
     */
    private var _binding: FragmentShopsDetailsBinding? = null

    @Inject
    lateinit var screens: Screens

    @Inject
    lateinit var analytics: Analytics

    private val binding get() = _binding!!

    private var imageViewer: StfalconImageViewer<String>? = null

    /**
     * Inside the builder lambda, the parameter named view shadows the inflated overlay and refers
     * to the image view being filled.
     */
    private fun showImageViewer(images: List<String>) {
        val view = layoutInflater.inflate(R.layout.image_viewer_backgrond, null)
        view.findViewById<ImageButton>(R.id.close).setOnClickListener {
            imageViewer?.close()
        }

        imageViewer =
            StfalconImageViewer.Builder<String>(context, images) { view, image ->
                val circularProgressDrawable = CircularProgressDrawable(requireContext())
                circularProgressDrawable.strokeWidth = 10f
                circularProgressDrawable.centerRadius = 50f
                circularProgressDrawable.setColorSchemeColors(
                    requireContext().getColorFromRes(
                        R.color.colorAccent
                    )
                )
                circularProgressDrawable.start()
                Coil.imageLoader(view.context)
                    .enqueue(
                        ImageRequest.Builder(view.context)
                            .data(image)
                            .target(view)
                            .placeholder(circularProgressDrawable)
                            .build()
                    )

            }
                .setImageMargin(R.dimen.dimen_10)
                .setOverlayView(view)
                .setBackgroundColorResource(R.color.image_viewer_black)
                .setStartPosition(0)
                .build()

        imageViewer?.show()
    }

    /**
     * Stays null if the argument is absent; the null checks in init then hide every optional row
     * and skip the toolbar and image setup.
     */
    private var shop: Shop? = null

    override fun init() {

        val shopInitTrace =
            FirebasePerformance.startTrace("initShopsDetails")

        // This calls layoutTransition directly, so the layout must already carry a
        // LayoutTransition; rows that appear or disappear then animate size changes.
        binding.layout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        shop = arguments?.getParcelable(ARG_SHOP)

        binding.apply {

            phoneNumberItem.itemMenuImage.setImageResource(R.drawable.ic_phone)
            clockItem.itemMenuImage.setImageResource(R.drawable.ic_clock)
            locationItem.itemMenuImage.setImageResource(R.drawable.ic_pin)

            // The phone and schedule rows need non-empty text. The location row depends only on
            // location being non-null, not on the address.
            phoneNumberItem.root.setVisibleOrGone(shop?.phone.isNullOrEmpty().not())
            clockItem.root.setVisibleOrGone(shop?.schedule.isNullOrEmpty().not())
            locationItem.root.setVisibleOrGone(shop?.location != null)

            description.setVisibleOrGone(shop?.description.isNullOrEmpty().not())
            dividerView.setVisibleOrGone(shop?.description.isNullOrEmpty().not())

            shop?.let { shop ->
                toolbar.configure(
                    shop.name,
                    backButtonListener = { onBackPressed() }
                )
                // The same colour drawable serves as placeholder and as fallback for a null
                // picture. The corner radius is 4 times density, e.g. 8 px at density 2. Memory
                // caching is off while disk caching stays on, so redisplay reads from disk.
                Coil.imageLoader(shopImage.context)
                    .enqueue(
                        ImageRequest.Builder(shopImage.context)
                            .data(shop.picture)
                            .target(shopImage)
                            .crossfade(true)
                            .fallback(ColorDrawable(-920327))
                            .placeholder(ColorDrawable(-920327))
                            .transformations(RoundedCornersTransformation(4 * Utils.getDensity()))
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .memoryCachePolicy(CachePolicy.DISABLED)
                            .build()
                    )
                name.text = shop.name
                description.text = shop.description
                phoneNumberItem.itemMenuText.text = shop.phone
                clockItem.itemMenuText.text = shop.schedule
                locationItem.itemMenuText.text = shop.address

                // An empty picture string makes the tap do nothing, with no analytics event.
                shopImage.setOnClickListener {
                    if (shop.picture.isNotEmpty()) {
                        analytics.trackShopAction(ShopAction.STORE)
                        showImageViewer(listOf(shop.picture))
                    }
                }
                // The dial number is taken from the row's displayed text. ACTION_DIAL opens the
                // dialer with the number filled in but does not place the call.
                phoneNumberItem.root.setOnClickListener {
                    analytics.trackShopAction(ShopAction.CALL)
                    router.navigateTo(
                        screens.toExternalAppScreen(
                            Intent(
                                Intent.ACTION_DIAL,
                                Uri.parse("tel:" + binding.phoneNumberItem.itemMenuText.text)
                            )
                        )
                    )
                }

                // This relies on the row being hidden when location is null, since location is
                // read with !!. Latitude 55.75, longitude 37.61 and name "Shop A" give
                // geo:55.75,37.61?q=55.75,37.61(Shop%20A), a labelled marker. Encoding keeps
                // spaces or parentheses in the name from breaking the label.
                locationItem.root.setOnClickListener {
                    analytics.trackShopAction(ShopAction.ROUTE)
                    val mapUri =
                        Uri.parse("geo:" + shop.location!!.latitude + "," + shop.location!!.longitude + "?q=" + shop.location!!.latitude + "," + shop.location!!.longitude + "(" + Uri.encode(shop.name) + ")") // latitude and longitude where the marker will be displayed
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        mapUri
                    )
                    router.navigateTo(screens.toSystemIntentScreen(intent))
                }
                analytics.trackShopView(shop.name)
            }

            // Removes the press-state animators from these two buttons; the ripple foregrounds
            // added below give the touch feedback.
            way.stateListAnimator = null
            transport.stateListAnimator = null

            shopImage.setRippleForeground()
            phoneNumberItem.root.setRippleForeground()
            clockItem.root.setRippleForeground()
            locationItem.root.setRippleForeground()
            way.setRippleForeground()
            transport.setRippleForeground()
            way.setOnClickListener(this@ShopsDetailsFragment)
            transport.setOnClickListener(this@ShopsDetailsFragment)
        }
        // Stopped once the views are configured; the Coil requests are only enqueued, so image
        // loading falls outside this trace.
        shopInitTrace.stop()
    }

    /**
     * Every visit is counted as PageType.ShopsMapDetails with true passed, whatever
     * isTabBarClicked holds.
     */
    override fun onPageVisit(isTabBarClicked: Boolean) {
        analytics.trackPageIncrement(PageType.ShopsMapDetails, true)
    }

    override fun setupInsets() {
        // Pads the toolbar by the status bar inset so its content sits below the status bar.
        binding.toolbar.applyInsets { type(statusBars = true) { padding() } }
    }

    /**
     * Returning true reports the back press as handled after the router leaves this screen.
     */
    override fun onBackPressed(): Boolean {
        router.exit()
        return true
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.way -> {
                // Without a location the route button does nothing and logs nothing.
                val location = shop?.location ?: return
                analytics.trackShopAction(ShopAction.ROUTE)
                // Coordinates become the daddr destination, e.g. daddr=55.75,37.61. Unlike the
                // other actions, this intent starts through startActivity rather than the router.
                val regMapPath: String =
                    "http://maps.google.com/maps?daddr=" + location.latitude + "," + location.longitude
                val uri = Uri.parse(regMapPath)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }

            R.id.transport -> {
                // Opens the shop screen for this same shop; nothing happens while shop is null.
                shop?.let {
                    analytics.trackShopAction(ShopAction.VEHICLE)
                    router.navigateTo(screens.toShopScreen(it))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        val shopInitTrace =
            FirebasePerformance.startTrace("onCreateShopsDetails")
        // Injection runs before super.onCreate, so screens and analytics are assigned before any
        // base-class onCreate work.
        App.appComponent.getShopsMapBuilder().setRouter(router)
            .setFragment(this).build().injectShopsDetails(this)
        super.onCreate(savedInstanceState)
        shopInitTrace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val shopInitTrace =
            FirebasePerformance.startTrace("onInflateShopsDetails")
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        _binding = FragmentShopsDetailsBinding.inflate(inflater, container, false)
        val view = binding.root
        shopInitTrace.stop()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops this fragment from holding the destroyed view hierarchy while
        // the fragment itself lives on.
        _binding = null
    }

}
