/*
 * A container fragment that picks its first child screen from its own arguments. It shows either
 * the delivery screen or the order-type screen, depending on the container name. newInstance
 * writes four values into a Bundle, and the lazy properties read them back on first use. The
 * container name doubles as screenKey, which addInitialFragment matches against the ContainerTag
 * values.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pickup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentPickupTabBinding
import ru.telbevia.app.presentation.global.base.BaseContainerFragment
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.navigation_api.Screens

class PickupTabFragment : BaseContainerFragment() {

    /**
     * Injection runs in the constructor, so screens is set before any lifecycle callback can reach
     * addInitialFragment.
     */
    init {
        App.appComponent.injectPickupTabFragment(this)
    }

    @Inject
    lateinit var screens: Screens

    private var _binding: FragmentPickupTabBinding? = null

    /**
     * Evaluated once on first access without locking; throws IllegalArgumentException if the
     * arguments are missing or hold no String under this key.
     */
    private val containerName: String by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_CONTAINER_NAME)
        if (value !is String) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_CONTAINER_NAME\" from type ${String::class.java.canonicalName} was not found"
            )
        }
        value
    }

    // The order uid may be absent from the arguments
    private val orderUid: String? by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_ORDER_UID)
        // A nullable type check lets null through, so an absent key, or absent arguments, yields
        // null; only a non-String value throws.
        if (value !is String?) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_ORDER_UID\" from type ${String::class.java.canonicalName} was not found"
            )
        }
        value
    }

    private val type: String by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_KEY_MAP)
        if (value !is String) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_KEY_MAP\" from type ${String::class.java.canonicalName} was not found"
            )
        }
        value
    }

    /**
     * putInt stores a boxed Int, so a missing key reads back as null, fails the check and throws.
     */
    private val maxDeliveryDays: Int by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_MAX_DELIVERY_DAYS)
        if (value !is Int) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_MAX_DELIVERY_DAYS\" from type ${Int::class.javaObjectType.canonicalName} was not found"
            )
        }
        value
    }

    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override val screenKey: String
        get() = containerName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPickupTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is destroyed stops the fragment from holding the old
        // view hierarchy.
        _binding = null
    }

    override fun addInitialFragment() {
        router.replaceScreen(
            when (screenKey) {
                ContainerTag.PICKUP_MAP.tag -> screens.toDeliveryScreen(
                    orderUid.orEmpty(),
                    type,
                    maxDeliveryDays
                )

                ContainerTag.PICKUP_LIST.tag -> screens.toOrderTypeScreen(
                    orderUid.orEmpty(),
                    type
                )

                else -> {
                    // Any container name other than the two pickup tags throws
                    // IllegalStateException.
                    error("There is no such container")
                }
            }
        )
    }

    override fun getContainerId(): Int {
        return R.id.pickup_tab_container
    }

    companion object {
        private const val ARG_ORDER_UID = "ARG_ORDER_UID"
        private const val ARG_KEY_MAP = "ARG_KEY_MAP"
        private const val ARG_CONTAINER_NAME = "ARG_CONTAINER_NAME"
        private const val ARG_MAX_DELIVERY_DAYS = "ARG_MAX_DELIVERY_DAYS"

        /**
         * For example, newInstance(null, "x", 3, ContainerTag.PICKUP_LIST.tag) leads
         * addInitialFragment to the order-type screen with an empty uid, and the 3 goes unused.
         */
        fun newInstance(orderUID: String?, type: String, maxDeliveryDays: Int, containerName: String) =
            PickupTabFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ORDER_UID, orderUID)
                    putString(ARG_KEY_MAP, type)
                    putString(ARG_CONTAINER_NAME, containerName)
                    putInt(ARG_MAX_DELIVERY_DAYS, maxDeliveryDays)
                }
            }
    }
}
