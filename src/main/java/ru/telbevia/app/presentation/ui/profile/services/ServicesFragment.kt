/*
 * Shows a services menu with four entries, each opening a service screen through router2. onCreate
 * injects analytics and screens from a profile component before super.onCreate. onCreateView
 * inflates the binding, init sets up the toolbar and click listeners, and onDestroyView clears the
 * binding. Each of these setup steps is measured with its own performance trace.
 */
package ru.telbevia.app.presentation.ui.profile.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentServicesBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.StepsRouterImpl
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card.BonusCardLocalRouter
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.presentation.ServiceType
import ru.telbevia.insets.applyInsets
import ru.telbevia.navigation_api.Screens

/**
 * The fragment serves as the one click listener for all four buttons, and onClick tells them apart
 * by view id.
 */
class ServicesFragment : BaseFragment(), View.OnClickListener {
    companion object {
        fun newInstance(): ServicesFragment {
            return ServicesFragment()
        }
    }
    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var screens: Screens
    /**
     * Non-null only from onCreateView until onDestroyView; getBinding uses !!, so reading it
     * outside that window throws.
     */
    private var binding: FragmentServicesBinding? = null
    private val getBinding: FragmentServicesBinding
        get() = binding!!

    override fun init() {
        val trace = FirebasePerformance.getInstance().newTrace("initServices")
        trace.start()
        with(getBinding) {
            toolbar.configure(
                title = "Услуги и сервис",
                backButtonListener = {
                    onBackPressed()
                }
            )
            // Adding a service button needs both a listener registration here and a matching
            // branch in onClick.
            furnitureBuy.setOnClickListener(this@ServicesFragment)
            afterFurnitureBuy.setOnClickListener(this@ServicesFragment)
            kitchenSetup.setOnClickListener(this@ServicesFragment)
            deliveryPickupButton.setOnClickListener(this@ServicesFragment)
        }
        trace.stop()
    }

    /**
     * isTabBarClicked is not used, so every visit reports the same page type with true.
     */
    override fun onPageVisit(isTabBarClicked: Boolean) {
        analytics.trackPageView(
            PageType.ProfileServiceCategories,
            true
        )
    }

    override fun setupInsets() {
        getBinding.toolbar.applyInsets {
            type(statusBars = true) {
                padding()
            }
        }
    }

    /**
     * Returning true marks the back press as handled after router2 exits this screen.
     */
    override fun onBackPressed(): Boolean {
        router2.exit()
        return true
    }

    private fun openService(type: ServiceType) {
        router2.navigateTo(screens.toServiceScreen(type))
    }


    override fun onClick(v: View?) {
        // A null view gives a null id and matches no branch, and any id not listed is ignored too,
        // so nothing happens for either.
        when (v?.id) {
            R.id.furnitureBuy -> openService(ServiceType.FURNITURE_BUY)
            R.id.afterFurnitureBuy -> openService(ServiceType.AFTER_FURNITURE_BUY)
            R.id.kitchenSetup -> openService(ServiceType.KITCHEN_SET_UP)
            R.id.deliveryPickupButton -> openService(ServiceType.DELIVERY_PICK_UP)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.getInstance().newTrace("onCreateServices")
        trace.start()
        // Phone, email and ab value are passed as null here, and both local routers are built on
        // childFragmentManager. injectServices assigns the @Inject fields before super.onCreate
        // runs.
        App.appComponent
            .getProfileBuilder()
            .setRouter(router2)
            .setPhone(null)
            .setEmail(null)
            .setAbValue(null)
            .setBonusCardRouter(BonusCardLocalRouter(childFragmentManager))
            .setAppealsRouter(StepsRouterImpl(childFragmentManager))
            .build()
            .injectServices(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val trace = FirebasePerformance.getInstance().newTrace("onInflateServices")
        trace.start()
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        binding = FragmentServicesBinding.inflate(inflater, container, false)
        val root: LinearLayout = getBinding.root
        trace.stop()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops its view references once the view is destroyed, even though
        // the fragment instance may live on.
        binding = null
    }

}
