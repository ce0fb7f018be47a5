/*
 * Shows one of four groups of service entries, chosen by a ServiceType passed in the arguments,
 * and opens an in-app web screen for whichever entry is tapped. newInstance stores the type,
 * onCreate injects the dependencies before anything else runs, onCreateView inflates the binding,
 * and init reveals the matching container and registers the fragment as click listener for that
 * group only. onClick turns the tapped view id into a page address carrying the city id plus a
 * localized title, and openServiceUrl navigates there and logs the click. The binding is usable
 * only between onCreateView and onDestroyView.
 */
package ru.telbevia.app.presentation.ui.profile.services.subservice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.perf.FirebasePerformance
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentSubserviceBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.StepsRouterImpl
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card.BonusCardLocalRouter
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.presentation.ServiceType
import ru.telbevia.insets.applyInsets
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens
import javax.inject.Inject

class SubServiceFragment : BaseFragment(), View.OnClickListener {

    private var _binding: FragmentSubserviceBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding get() = _binding!!
    @Inject
    lateinit var screens: Screens
    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var prefs: PreferenceStorage
    /**
     * requireArguments throws when no bundle is set, so the fragment must come from newInstance. A
     * stored value of another type becomes null through the safe cast, and init then shows no
     * container.
     */
    private val serviceType: ServiceType? by uiLazy { requireArguments().getSerializable(ARG_SERVICE_TYPE) as? ServiceType }
    /**
     * Evaluated on the first click, after injection, and then kept for the fragment's lifetime, so
     * a later city change is not picked up. A null cityId yields an empty string, producing a
     * query such as "?location=".
     */
    private val locationId: String by lazy(LazyThreadSafetyMode.NONE) { prefs.cityId.orEmpty() }

    override fun init() {
        // Stopped at the end of init, so it measures only toolbar setup and listener wiring.
        val trace = FirebasePerformance.startTrace("initSubService")
        with(binding.toolbar) {
            configure(title = serviceType?.title, backButtonListener = { onBackPressed() })
        }
        // Only the chosen group's entries get the listener, so ids from the other groups can never
        // reach onClick. A null serviceType falls into else and leaves every container hidden.
        when (serviceType) {
            ServiceType.FURNITURE_BUY -> {
                binding.furnitureBuyContainer.show()
                binding.roomMeasurement.setOnClickListener(this)
                binding.personVideoConsultation.setOnClickListener(this)
                binding.onlineKitchenSetup.setOnClickListener(this)
            }
            ServiceType.DELIVERY_PICK_UP -> {
                binding.deliveryPickupContainer.show()
                binding.delivery.setOnClickListener(this)
                binding.freeHomeDelivery.setOnClickListener(this)
                binding.furniturePickup.setOnClickListener(this)
            }
            ServiceType.AFTER_FURNITURE_BUY -> {
                binding.afterFurnitureBuyContainer.show()
                binding.assemblyAndSetup.setOnClickListener(this)
                binding.furnitureDryClean.setOnClickListener(this)
                binding.designAndSewingCurtains.setOnClickListener(this)
                binding.returnAndExchanges.setOnClickListener(this)
            }
            ServiceType.KITCHEN_SET_UP -> {
                binding.kitchenSetupContainer.show()
                binding.kitchenSetupHelp.setOnClickListener(this)
                binding.kitchenOnlineConstructor.setOnClickListener(this)
                binding.onlineKitchenSetupByKitchen.setOnClickListener(this)
            }
            else -> {}
        }
        trace.stop()
    }

    override fun setupInsets() {
        // Toolbar takes the top inset, the root view the bottom one
        binding.toolbar.applyInsets { type(statusBars = true) { padding(top = true) } }
        binding.root.applyInsets { type(navigationBars = true) { padding(bottom = true) } }
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        // isTabBarClicked is ignored; every visit is reported as the same page type with true.
        analytics.trackPageView(PageType.ProfileServiceSubCategories, true)
    }

    /**
     * Always returns true, marking the back event as handled after leaving the screen.
     */
    override fun onBackPressed(): Boolean {
        router2.exit()
        return true
    }

    /**
     * A null view or an id not listed matches no branch and does nothing. onlineKitchenSetup and
     * onlineKitchenSetupByKitchen open the same address but pass different titles, so analytics
     * tells them apart only by title.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.roomMeasurement -> openServiceUrl(
                "https://store.example/services/zamer_pomescheniya/?location=$locationId",
                getString(R.string.services_room_measurement_title)
            )
            R.id.personVideoConsultation -> openServiceUrl(
                "https://store.example/services/online_consultations/?location=$locationId",
                getString(R.string.services_person_video_consultation)
            )
            R.id.onlineKitchenSetup -> openServiceUrl(
                "https://store.example/services/planirovaniye_kuhni_onlain/?location=$locationId",
                getString(R.string.services_online_kitchen_setup_title)
            )
            R.id.delivery -> openServiceUrl(
                "https://store.example/delivery/?location=$locationId",
                getString(R.string.services_delivery_title)
            )
            R.id.freeHomeDelivery -> openServiceUrl(
                "https://store.example/free_delivery/?location=$locationId",
                getString(R.string.services_free_delivery_to_home_title)
            )
            R.id.furniturePickup -> openServiceUrl(
                "https://store.example/delivery/samovyvoz/?location=$locationId",
                getString(R.string.services_furniture_pick_up_title)
            )
            R.id.assemblyAndSetup -> openServiceUrl(
                "https://store.example/services/sborka_mebeli_i_ustanovka_tehniki/?location=$locationId",
                getString(R.string.services_assembly_and_setup_title)
            )
            R.id.furnitureDryClean -> openServiceUrl(
                "https://store.example/services/khimchistka_mebeli/?location=$locationId",
                getString(R.string.services_furniture_dry_clean_title)
            )
            R.id.designAndSewingCurtains -> openServiceUrl(
                "https://store.example/shtory/?location=$locationId",
                getString(R.string.services_design_sewing_curtains_title)
            )
            R.id.returnAndExchanges -> openServiceUrl(
                "https://store.example/help/vozvrat-i-obmen/?location=$locationId",
                getString(R.string.services_return_and_exchange_title)
            )
            R.id.kitchenSetupHelp -> openServiceUrl(
                "https://store.example/services/planirovaniye_kuhni_v_magazine/?location=$locationId",
                getString(R.string.services_kitchen_setup_help_title)
            )
            R.id.kitchenOnlineConstructor -> openServiceUrl(
                "https://store.example/kitchenplaner/?location=$locationId",
                getString(R.string.services_kitchen_online_constructor_title)
            )
            R.id.onlineKitchenSetupByKitchen -> openServiceUrl(
                "https://store.example/services/planirovaniye_kuhni_onlain/?location=$locationId",
                getString(R.string.services_online_kitchen_setup_by_kitchen_title)
            )
        }
    }

    /**
     * Injection happens before super.onCreate, so screens, analytics and prefs are already set
     * when the base class's onCreate runs. Phone, email and the AB value are passed as null, and
     * both local routers wrap childFragmentManager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateSubService")
        App.appComponent
            .getProfileBuilder()
            .setRouter(router2)
            .setPhone(null)
            .setEmail(null)
            .setAbValue(null)
            .setBonusCardRouter(BonusCardLocalRouter(childFragmentManager))
            .setAppealsRouter(StepsRouterImpl(childFragmentManager))
            .build()
            .injectSubService(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    /**
     * Navigation happens first, then the click is tracked with the title and the service type
     * name, or an empty name when serviceType is null.
     */
    private fun openServiceUrl(url: String, title: String) {
        router2.navigateTo(screens.toUrlWebScreen(title, url))
        analytics.trackServiceClick(title, serviceType?.name ?: "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val trace = FirebasePerformance.startTrace("onInflateSubService")
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        _binding = FragmentSubserviceBinding.inflate(inflater, container, false)
        val root = binding.root
        trace.stop()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView so the fragment stops referencing the destroyed view
        // hierarchy; a new binding is created on the next onCreateView.
        _binding = null
    }

    companion object {
        private const val ARG_SERVICE_TYPE = "ARG_SERVICE_TYPE"

        /**
         * The type is put into the arguments bundle rather than a field, so it survives fragment
         * recreation and serviceType can read it back.
         */
        fun newInstance(serviceType: ServiceType): SubServiceFragment {
            return SubServiceFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_SERVICE_TYPE, serviceType)
                }
            }
        }
    }
}
