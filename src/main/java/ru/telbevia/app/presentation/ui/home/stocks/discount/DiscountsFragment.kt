/*
 * Shows a discount screen with a list of shops and a list of discount categories, both filled from
 * one DiscountsNetModel that the presenter delivers through applyData. The fragment injects its
 * dependencies in onCreate from the router and the parameters in its arguments. Once the view
 * exists it asks the presenter for categories, and it relays shop and category taps back to the
 * presenter. The selected shop id links the two adapters: a shop tap stores it, a category tap
 * sends it along, and onResume clears it.
 */
package ru.telbevia.app.presentation.ui.home.stocks.discount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.firebase.perf.FirebasePerformance
import kotlinx.coroutines.delay
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentDiscountsBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvp.home.stocks.discounts.DiscountsPresenter
import ru.telbevia.app.presentation.mvp.home.stocks.discounts.DiscountsView
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.data.DiscountsNetModel
import ru.telbevia.domain.models.domain.CatalogCategories

class DiscountsFragment : BaseFragment(), DiscountsView {

    companion object {
        /**
         * The parameters are stored as one Parcelable under the same key that the parameters
         * property reads, so the two string literals must stay equal.
         */
        fun newInstance(categoryLevel: Int, catalogCategory: CatalogCategories): DiscountsFragment {
            val fragment = DiscountsFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(
                    "DiscountsFragment.arg_parameters",
                    DiscountsParameters(categoryLevel, catalogCategory)
                )
            }
            return fragment
        }
    }

    private var binding: FragmentDiscountsBinding? = null

    private var discountsModel: DiscountsNetModel? = null

    @InjectPresenter
    lateinit var presenter: DiscountsPresenter

    // Reads the parameters passed through newInstance from the fragment arguments
    private val parameters: DiscountsParameters by lazy(LazyThreadSafetyMode.NONE) {
        val key = "DiscountsFragment.arg_parameters"
        // Throws if the fragment was created without newInstance, because a missing or differently
        // typed argument makes the safe cast yield null.
        arguments?.get(key) as? DiscountsParameters
            ?: throw IllegalArgumentException(
                "Extra with key \"" + key + "\" from type " +
                    DiscountsParameters::class.java.canonicalName + " was not found"
            )
    }
    /**
     * An empty string means no shop is selected, and it is passed as is to openShopDiscounts and
     * selectShop.
     */
    private var selectedShopId = ""

    private val categoriesAdapter by lazy {
        // A category tap passes the current shop id and the shops from the last applyData, or an
        // empty list if no data has arrived yet.
        DiscountCategoriesAdapter { id, categoryName ->
            presenter.openShopDiscounts(id, selectedShopId, categoryName, discountsModel?.shops ?: listOf())
        }
    }

    private val shopsAdapter by lazy {
        // The id is stored before the presenter is notified, so a later category tap uses this
        // shop.
        DiscountShopsAdapter { id, label ->
            selectedShopId = id
            presenter.onShopSelected(id, label)
        }
    }

    override fun initView() {
        val discountsTrace = FirebasePerformance.startTrace("initDiscounts")

        binding!!.toolbar.configure(title = "Дисконт", backButtonListener = { onBackPressed() })
        setupLists()

        discountsTrace.stop()
    }

    override fun showError(msg: String) {
        // The block runs only while the fragment is at least started, so the warning is shown and
        // then hidden after three seconds of that state.
        lifecycleScope.launchWhenStarted {
            with(binding!!) {
                warningLayout.message.text = msg
                warningLayout.root.show()
            }
            delay(3000)
            hideWarningLayout()
        }
    }

    override fun hideLoading() {
        binding!!.progressDiscounts.hideGone()
    }

    override fun showLoading() {
        binding!!.progressDiscounts.show()
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // Returning true marks the back press as handled here, and the presenter decides the
        // navigation.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val createDiscountsTrace = FirebasePerformance.startTrace("onCreateDiscounts")

        // Injection runs before super.onCreate, so presenter is already assigned when the base
        // class's onCreate runs; providePresenter returns this injected instance.
        App.appComponent.discountsComponent()
            .setRouter(router)
            .setParameters(parameters)
            .setFragment(this)
            .build().inject(this)

        super.onCreate(savedInstanceState)

        createDiscountsTrace.stop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflateDiscountsTrace = FirebasePerformance.startTrace("onInflateDiscounts")

        binding = FragmentDiscountsBinding.inflate(inflater, container, false)
        val view = binding!!.root

        inflateDiscountsTrace.stop()

        return view
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, and any later binding!! call would throw, so
        // view-touching methods must run only between onCreateView and onDestroyView.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Each return to the screen clears the shop selection, both in the adapter and in
        // selectedShopId.
        resetSelectedShop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data is requested only after the view exists, because applyData writes through binding.
        presenter.openDiscountCategories()

        presenter.trackCatalogCategoryView(parameters.categoryLevel, parameters.catalogCategory)
    }

    private fun setupLists() {
        with(binding!!) {
            shopsRecycler.isNestedScrollingEnabled = false
            categoriesRecycler.isNestedScrollingEnabled = false

            // Only the categories list gets the divider.
            with(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(requireContext().getDrawableCompat(R.drawable.divider_item_color)!!)
                }
            ) {
                categoriesRecycler.addItemDecoration(this)
            }

            shopsRecycler.adapter = shopsAdapter
            categoriesRecycler.adapter = categoriesAdapter
        }
    }

    private fun resetSelectedShop() {
        shopsAdapter.selectShop("")
        selectedShopId = ""
    }

    private fun hideWarningLayout() {
        binding!!.warningLayout.root.hideGone()
    }

    override fun applyData(model: DiscountsNetModel) {
        discountsModel = model

        shopsAdapter.setShops(model.shops)
        // selectShop is called after setShops, so the stored id is applied to the new list of
        // shops.
        shopsAdapter.selectShop(selectedShopId)
        categoriesAdapter.setCategories(model.categories)

        // Each new model scrolls the shops list back to its first item.
        binding!!.shopsRecycler.scrollToPosition(0)
    }

    /**
     * Moxy obtains the presenter here, and it gets the injected field rather than a newly built
     * instance.
     */
    @ProvidePresenter
    fun providePresenter() = presenter
}
