/*
 * Hosts the pickup-point map flow as a standalone screen. Callers build the launch intent with
 * createIntent, and the activity reads the same five extras back lazily. On first creation it
 * places the fragment built by screens.toPickupListScreen into shops_map_container under the MAP
 * tag. Back presses go to the visible fragment first and fall back to router.exit().
 */
package ru.telbevia.app.presentation.ui.home.shops.shopsmap

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ActivityShopsMapBinding
import ru.telbevia.app.presentation.global.base.BaseActivity
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.domain.models.presentation.AddressNewUi

@StabilityInferred(parameters = 0)
class MapActivity : BaseActivity() {

    companion object {

        private const val ARG_PICKUP_ITEMS = "ARG_PICKUP_ITEMS"
        private const val ARG_ADDRESS = "ARG_ADDRESS"
        private const val ARG_FROM_ADDRESS = "ARG_FROM_ADDRESS"
        private const val ARG_CHOOSE_PVZ = "ARG_CHOOSE_PVZ"
        private const val ARG_ORDER_UID = "ARG_ORDER_UID"

        /**
         * The extra keys must match the lazy readers below. A null pickupItems comes back as null,
         * while a null orderUid is read back as an empty string.
         */
        fun createIntent(
            context: Context,
            pickupItems: ArrayList<String>?,
            address: AddressNewUi?,
            fromAddress: Boolean,
            choosePvz: Boolean,
            orderUid: String?
        ): Intent {
            return Intent(context, MapActivity::class.java)
                .putStringArrayListExtra(ARG_PICKUP_ITEMS, pickupItems)
                .putExtra(ARG_ADDRESS, address)
                .putExtra(ARG_FROM_ADDRESS, fromAddress)
                .putExtra(ARG_CHOOSE_PVZ, choosePvz)
                .putExtra(ARG_ORDER_UID, orderUid)
        }
    }

    private var binding: ActivityShopsMapBinding? = null

    private val requireBinding: ActivityShopsMapBinding
        get() = requireNotNull(binding)
    private val pickupItems by uiLazy {
        intent?.getStringArrayListExtra(ARG_PICKUP_ITEMS)
    }
    private val address: AddressNewUi? by uiLazy {
        intent?.getParcelableExtra(ARG_ADDRESS)
    }
    private val fromAddress by uiLazy {
        // getBooleanExtra already returns false when the extra is absent; orFalse only covers the
        // null produced by the safe call on intent.
        intent?.getBooleanExtra(ARG_FROM_ADDRESS, false).orFalse()
    }
    private val choosePvz by uiLazy {
        intent?.getBooleanExtra(ARG_CHOOSE_PVZ, false).orFalse()
    }
    private val orderUid by uiLazy {
        intent?.getStringExtra(ARG_ORDER_UID) ?: ""
    }

    /**
     * The first visible fragment gets the press first; the press is consumed only when it is a
     * BaseFragment returning true, otherwise router.exit() runs.
     */
    override fun onBackPressed() {
        val currentFragment: Fragment? = supportFragmentManager.fragments
            .find { it.isVisible }

        val returnValue: Boolean

        if (currentFragment != null && currentFragment is BaseFragment) {
            returnValue = (currentFragment as BaseFragment).onBackPressed()
            if (returnValue) {
                return
            }
        }
        router.exit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected members are set before super.onCreate
        // restores any saved fragments that might use them.
        App.appComponent.injectMapActivity(this)
        super.onCreate(savedInstanceState)
        binding = ActivityShopsMapBinding.inflate(layoutInflater)
        setContentView(requireBinding.root)

        // After recreation the FragmentManager restores the existing fragment, so adding it again
        // here would stack a duplicate in the container.
        if (savedInstanceState == null) {
            val transaction =
                supportFragmentManager.beginTransaction()
            // commitNow runs the transaction synchronously, so the fragment is attached before
            // onCreate returns.
            transaction.add(
                R.id.shops_map_container,
                screens.toPickupListScreen(pickupItems, address, fromAddress, choosePvz, orderUid)
                    .createFragment(supportFragmentManager.fragmentFactory),
                ContainerTag.MAP.tag
            ).commitNow()
        }
    }
}
