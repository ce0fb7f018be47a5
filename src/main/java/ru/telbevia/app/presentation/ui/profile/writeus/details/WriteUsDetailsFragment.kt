/*
 * Collects the city, shop, article and order number for a support message, then opens the order
 * support screen with them and the subject taken from the arguments. onCreate injects the
 * dependencies, onCreateView inflates the binding, and onViewReady sets up the toolbar, the menu
 * and the click and result listeners. Picks made on the selection screen come back through one
 * result listener on router2. The chosen city is kept in a field that chooseShop and submitForm
 * read later. The binding exists only between onCreateView and onDestroyView.
 */
package ru.telbevia.app.presentation.ui.profile.writeus.details

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentWriteUsDetailsBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.StepsRouterImpl
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card.BonusCardLocalRouter
import ru.telbevia.app.presentation.utills.extension.getTextString
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.domain.models.data.CityNetModel
import ru.telbevia.domain.models.data.WriteUsNetModel
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.insets.applyInsets
import ru.telbevia.navigation_api.Screens

class WriteUsDetailsFragment : BaseFragment(), View.OnClickListener {

    @Inject
    lateinit var screens: Screens

    @Inject
    lateinit var analytics: Analytics

    /**
     * Read lazily on first access, so the arguments must already be set; a missing subject becomes
     * an empty string.
     */
    private val messageSubjectLazy = uiLazy { requireArguments().getString(ARG_MESSAGE_SUBJECT).orEmpty() }

    private val messageSubject: String by messageSubjectLazy
    /**
     * The safe cast gives null when the stored parcelable is absent or is not a WriteUsNetModel.
     */
    private val writeUsModelLazy = uiLazy { requireArguments().getParcelable<Parcelable>(ARG_WRITE_US_MODEL) as? WriteUsNetModel }

    private val writeUsModel: WriteUsNetModel? by writeUsModelLazy

    /**
     * Set only in onCitySelected; while it is null, chooseShop shows an error instead of
     * navigating.
     */
    private var city: CityNetModel? = null

    private var binding: FragmentWriteUsDetailsBinding? = null
    /**
     * Throws when used before onCreateView or after onDestroyView has cleared the binding.
     */
    private val requireBinding get() = binding!!

    private fun bindClicks() {
        requireBinding.continueButton.setOnClickListener(this@WriteUsDetailsFragment)
        requireBinding.inputCity.setOnClickListener(this@WriteUsDetailsFragment)
        requireBinding.inputShop.setOnClickListener(this@WriteUsDetailsFragment)
        // One key serves both pickers: a String result is taken as a shop name, a CityNetModel as
        // a city, and any other type is ignored.
        router2.setResultListener("ARG_DETAILS_SELECTED_ITEM") { item: Any ->
            when (item) {
                is String -> onShopSelected(item)
                is CityNetModel -> onCitySelected(item)
            }
        }
    }

    private fun initToolbar() {
        requireBinding.toolbar.configure(
                title = getString(R.string.write_us_user_data_toolbar_title),
                backButtonVisible = true,
                backButtonListener = { onBackPressed() }
        )
    }

    private fun initNavigation() {
        requireBinding.toolbar.apply {
            setNavigationOnClickListener { onBackPressed() }
            setNavigationIcon(R.drawable.refactor_arrow)
            // The menu and its click listener are added only when the toolbar has no items yet, so
            // repeated calls do not add duplicate entries.
            if (menu.size() <= 0) {
                inflateMenu(R.menu.write_us)
                setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.action_close -> {
                            closeScreen()
                            return@setOnMenuItemClickListener true
                        }
                    }
                    // Any item other than close is reported as not handled.
                    false
                }
            }
        }
    }

    /**
     * Shows the bottom navigation again before going back to the support screen, then records the
     * close event.
     */
    private fun closeScreen() {
        setBottomNavVisibility(true)
        router2.backTo(screens.toSupportScreen())
        analytics.trackWriteUsClose()
    }

    private fun onCitySelected(city: CityNetModel) {
        // launchWhenStarted holds the update until the fragment is at least STARTED, so a result
        // that arrives while the fragment is stopped is applied once it is visible again.
        lifecycleScope.launchWhenStarted {
            this@WriteUsDetailsFragment.city = city
            with(requireBinding) {
                inputCity.setText(city.name)
                // Clears any earlier "choose city" error on the city field.
                inputLayoutCity.isErrorEnabled = false
                // Fallback shop title when the city has no shops
                inputShop.setText(city.shops?.firstOrNull()?.name ?: "\u0418\u043d\u0442\u0435\u0440\u043d\u0435\u0442-\u043c\u0430\u0433\u0430\u0437\u0438\u043d")
                // Picking a city also counts as picking its first shop; if the city has no shops,
                // the name and id are both sent as empty strings.
                analytics.trackShopSelected(city.shops?.firstOrNull()?.name.orEmpty(), city.shops?.firstOrNull()?.id.orEmpty())
                analytics.trackCitySelected(city.name, city.id)
            }
        }
    }

    private fun onShopSelected(name: String) {
        lifecycleScope.launchWhenStarted {
            requireBinding.inputShop.setText(name)
            // The shop id is found by matching the name within the current city; if there is no
            // city or no match, an empty id is sent.
            analytics.trackShopSelected(name, city?.shops?.find { it.name == name }?.id.orEmpty())
        }
    }

    private fun chooseShop() {
        city?.let {
            // Sends the current city's shop names to the selection screen; a city with null shops
            // sends null.
            router2.navigateTo(screens.toWriteUsSelectDetails(it.shops?.map { it.name } as ArrayList<String>?))
        } ?: run {
            requireBinding.inputLayoutCity.error = getString(R.string.write_us_user_data_choose_city_error_title)
        }
    }

    private fun submitForm() {
        with(requireBinding) {
            // Only the city text is checked; the shop field always holds a first shop or the
            // fallback title once a city is chosen.
            if (inputCity.getTextString().isEmpty()) {
                inputLayoutCity.error = getString(R.string.write_us_user_data_choose_city_error_title)
                return
            }
            router2.navigateTo(
                    screens.toOrderSupportScreen(
                            city?.id.orEmpty(),
                            inputShop.getTextString(),
                            if (inputArticul.getTextString().isNotEmpty()) inputArticul.getTextString() else null,
                            if (inputOrderNumber.getTextString().isNotEmpty()) inputOrderNumber.getTextString() else null,
                            messageSubject
                    )
            )
        }
    }

    override fun onViewReady() {
        // The performance trace covers the toolbar, menu and listener setup.
        val trace = FirebasePerformance.startTrace("initWriteUsDetails")
        initToolbar()
        initNavigation()
        bindClicks()
        trace.stop()
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        analytics.trackPageView(PageType.WriteUsDetails, true)
    }

    override fun setupInsets() {
        requireBinding.toolbar.applyInsets {
            type(statusBars = true) {
                padding()
            }
        }
        requireBinding.continueButton.applyInsets {
            type(ime = true, navigationBars = true) {
                padding()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Always reports the back press as handled after leaving the screen.
        router2.exit()
        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.continueButton -> {
                submitForm()
            }
            R.id.inputShop -> {
                chooseShop()
            }
            R.id.inputCity -> {
                // The city list comes from the argument model; a missing model sends null.
                router2.navigateTo(screens.toWriteUsSelectDetails(cities = writeUsModel?.cityShops as ArrayList<CityNetModel>?))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateWriteUsDetails")
        // Injection runs before super.onCreate, so screens and analytics are set before any later
        // lifecycle callback uses them.
        App.appComponent.getProfileBuilder()
                .setRouter(router2)
                .setPhone(null)
                .setEmail(null)
                .setAbValue(null)
                .setBonusCardRouter(BonusCardLocalRouter(childFragmentManager))
                .setAppealsRouter(StepsRouterImpl(childFragmentManager))
                .build()
                .injectWriteUsDetails(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val trace = FirebasePerformance.startTrace("onInflateWriteUsDetails")
        binding = FragmentWriteUsDetailsBinding.inflate(inflater, container, false)
        val root = requireBinding.root
        trace.stop()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view is not kept while the fragment stays
        // alive.
        binding = null
    }

    override fun setBottomNavVisibility(show: Boolean) {
        // Passes the request to the parent fragment, which owns the bottom navigation.
        parentBaseFragment.setBottomNavVisibility(show)
    }

    companion object {
        private const val ARG_WRITE_US_MODEL = "ARG_WRITE_US_MODEL"
        private const val ARG_MESSAGE_SUBJECT = "ARG_MESSAGE_SUBJECT"

        /**
         * The subject and model stored here are the values the lazy properties read back.
         */
        fun newInstance(messageSubject: String, writeUsModel: WriteUsNetModel) = WriteUsDetailsFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_MESSAGE_SUBJECT, messageSubject)
                putParcelable(ARG_WRITE_US_MODEL, writeUsModel)
            }
        }
    }
}
