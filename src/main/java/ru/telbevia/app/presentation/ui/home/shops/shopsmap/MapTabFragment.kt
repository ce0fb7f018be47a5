/*
 * Container fragment for the map tab. newInstance packs five values into arguments, the lazy
 * properties read them back, and addInitialFragment uses them to pick the first child screen shown
 * in shops_map_tab_container. Screens is injected from the init block, so it is set as soon as the
 * instance is constructed, before any lifecycle callback runs. The view binding lives only between
 * onCreateView and onDestroyView.
 */
package ru.telbevia.app.presentation.ui.home.shops.shopsmap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentShopsMapTabBinding
import ru.telbevia.app.presentation.global.base.BaseContainerFragment
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.domain.models.presentation.AddressNewUi
import ru.telbevia.navigation_api.Screens

@StabilityInferred(parameters = 0)
class MapTabFragment : BaseContainerFragment() {

    companion object {

        private const val ARG_PICKUP_ITEMS = "PICKUP_ITEMS"
        private const val ARG_ADDRESS = "ARG_ADDRESS"
        private const val ARG_FROM_ADDRESS = "ARG_FROM_ADDRESS"
        private const val ARG_CHOOSE_PVZ = "ARG_CHOOSE_PVZ"
        private const val ARG_ORDER_UID = "ARG_ORDER_UID"

        fun newInstance(
            pickupItems: ArrayList<String>?,
            address: AddressNewUi?,
            fromAddress: Boolean,
            choosePvz: Boolean,
            orderUid: String?
        ): MapTabFragment {
            return MapTabFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(ARG_PICKUP_ITEMS, pickupItems)
                    putParcelable(ARG_ADDRESS, address)
                    putBoolean(ARG_FROM_ADDRESS, fromAddress)
                    putBoolean(ARG_CHOOSE_PVZ, choosePvz)
                    putString(ARG_ORDER_UID, orderUid)
                }
            }
        }
    }

    private var binding: FragmentShopsMapTabBinding? = null
    /**
     * Throws if used outside the view lifetime, since binding is cleared in onDestroyView.
     */
    private val requireBinding: FragmentShopsMapTabBinding
        get() = binding!!

    @Inject
    lateinit var screens: Screens

    private val pickupItems by uiLazy {
        requireArguments().getStringArrayList(ARG_PICKUP_ITEMS)
    }
    private val address: AddressNewUi? by uiLazy {
        requireArguments().getParcelable(ARG_ADDRESS)
    }
    private val fromAddress by uiLazy {
        requireArguments().getBoolean(ARG_FROM_ADDRESS)
    }
    private val choosePvz by uiLazy {
        requireArguments().getBoolean(ARG_CHOOSE_PVZ)
    }
    /**
     * Reads through arguments? rather than requireArguments, so a missing bundle or a null
     * orderUid passed to newInstance both yield an empty string.
     */
    private val orderUid by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(ARG_ORDER_UID) as? String ?: ""
    }

    init {
        App.appComponent.injectMapTabFragment(this)
    }

    override val screenKey: String
        get() = ContainerTag.MAP.tag

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShopsMapTabBinding.inflate(
            inflater,
            container,
            false
        )
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding lets the old view hierarchy
        // be released.
        binding = null
    }

    override fun addInitialFragment() {
        // Branches are checked in order, so choosePvz wins over everything: choosePvz=true with an
        // address set still opens the PVZ map. With choosePvz=false, an address or
        // fromAddress=true opens the address screen, even when address is null. Only when neither
        // applies do null or empty pickupItems lead to the shops map.
        when {
            choosePvz -> {
                router.replaceScreen(screens.toPvzMapScreen(orderUID = orderUid))
            }
            address != null || fromAddress -> {
                router.replaceScreen(
                    screens.toAddressScreen(
                        address
                    )
                )
            }
            pickupItems.isNullOrEmpty() -> {
                router.replaceScreen(
                    screens.toShopsMapScreen()
                )
            }
            else -> {
            }
        }
    }

    /**
     * Child screens chosen in addInitialFragment are placed in this view, which belongs to the
     * inflated tab layout.
     */
    override fun getContainerId(): Int {
        return R.id.shops_map_tab_container
    }
}
