/*
 * Shows a pickup point's details in Compose, taking its inputs from the fragment arguments that
 * newInstance packs into a Bundle. The lazy properties unpack and type-check those arguments the
 * first time they are read, which happens when onCreateView builds PickupDetailRoute. onCreate
 * must inject dependencies before navigateToMapScreen reads screens to open the point on a map
 * through the router. Back presses and the route's back callback both exit through the router,
 * while the checkout callback finishes the whole activity.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.core_ui.theme.HoffTheme
import ru.telbevia.domain.models.domain.Pickup
import ru.telbevia.navigation_api.Screens

class PickupDetailFragment : BaseFragment() {

	@Inject
	lateinit var screens: Screens

	/**
	 * A missing or null value is allowed, but any non-String value under this key throws.
	 */
	private val orderUid: String? by lazy(LazyThreadSafetyMode.NONE) {
		val value = arguments?.get("ARG_ORDER_UID")
		if (value != null && value !is String) {
			throw IllegalArgumentException(
				"Extra with key \"ARG_ORDER_UID\" from type ${String::class.java.canonicalName} was not found"
			)
		}
		value as String?
	}

	/**
	 * This argument is required: a missing or non-String value throws, so newInstance must always
	 * be given a type.
	 */
	private val type: String by lazy(LazyThreadSafetyMode.NONE) {
		val value = arguments?.get("keymap")
		if (value !is String) {
			throw IllegalArgumentException(
				"Extra with key \"keymap\" from type ${String::class.java.canonicalName} was not found"
			)
		}
		value
	}

	private val deliveryInfo: String? by lazy(LazyThreadSafetyMode.NONE) {
		val value = arguments?.get("ARG_DELIVERY_INFO")
		if (value != null && value !is String) {
			throw IllegalArgumentException(
				"Extra with key \"ARG_DELIVERY_INFO\" from type ${String::class.java.canonicalName} was not found"
			)
		}
		value as String?
	}

	private val pickup: Pickup? by lazy(LazyThreadSafetyMode.NONE) {
		val value = arguments?.get("ARG_SHOP")
		if (value != null && value !is Pickup) {
			throw IllegalArgumentException(
				"Extra with key \"ARG_SHOP\" from type ${Pickup::class.java.canonicalName} was not found"
			)
		}
		value as Pickup?
	}

	/**
	 * Returns true, so the press counts as handled once the router exits.
	 */
	override fun onBackPressed(): Boolean {
		router.exit()
		return true
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs before super.onCreate, so screens is set before any later callback reads
		// it.
		App.appComponent.getPickupDetailFactory()
			.create(router)
			.injectPickupDetail(this)
		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		val myTrace = FirebasePerformance.startTrace("onInflatePickupDetail")
		return ComposeView(requireContext()).apply {
			setContent {
				HoffTheme {
					PickupDetailRoute(
						router = router,
						orderUID = orderUid,
						type = type,
						pickup = pickup,
						address = deliveryInfo,
						onBackClick = { onBackPressed() },
						onLocationClick = this@PickupDetailFragment::navigateToMapScreen,
						navBackToCheckout = { activity?.finish() }
					)
				}
			}
			// The trace covers creating the view and setting its content, and it is stopped before
			// the view is returned.
			myTrace.stop()
		}
	}

	private fun navigateToMapScreen(point: Pickup) {
		val lat = point.location.latitude
		val lng = point.location.longitude
		val label = point.name
		// For latitude 55.75, longitude 37.62 and name "Store 1", this builds
		// geo:55.75,37.62?q=55.75,37.62(Store%201). Encoding the name keeps spaces or parentheses
		// in it from breaking the query.
		val uriBegin = "geo:$lat,$lng"
		val query = "$lat,$lng"
		val encodedLabel = Uri.encode(label)
		val uriString = "$uriBegin?q=$query($encodedLabel)"
		val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
		router.navigateTo(screens.toSystemIntentScreen(intent))
	}

	companion object {
		/**
		 * The keys here must match the ones the lazy properties read.
		 */
		fun newInstance(
			orderUID: String?,
			type: String,
			pickup: Pickup?,
			shopId: String?,
			deliveryInfo: String?,
		): PickupDetailFragment {
			return PickupDetailFragment().apply {
				arguments = Bundle().apply {
					putString("ARG_ORDER_UID", orderUID)
					putString("keymap", type)
					putParcelable("ARG_SHOP", pickup)
					putString("ARG_SHOP_ID", shopId)
					putString("ARG_DELIVERY_INFO", deliveryInfo)
				}
			}
		}
	}
}
