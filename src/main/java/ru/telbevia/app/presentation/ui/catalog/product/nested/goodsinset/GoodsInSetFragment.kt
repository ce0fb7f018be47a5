/*
 * Shows the goods that make up one product's set as a list, and sends every tap in that list to
 * the presenter. The presenter answers through the view callbacks, which push data into the
 * adapter. newInstance writes the identifying key into the arguments, and onCreate reads it back
 * and injects the presenter before super.onCreate, since providePresenter hands back that injected
 * field. The view binding exists only between onCreateView and onDestroyView, and init, the snack
 * and the progress methods all rely on it being set.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.goodsinset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.google.firebase.perf.FirebasePerformance
import io.reactivex.Completable
import moxy.presenter.InjectPresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentGoodsInSetBinding
import ru.telbevia.app.domain.global.models.GoodsInSetModel
import ru.telbevia.app.presentation.global.adapters.ProductsAdapter
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvp.catalog.productdetails.goodsinset.GoodsInSetPresenter
import ru.telbevia.app.presentation.mvp.catalog.productdetails.goodsinset.GoodsInSetView
import ru.telbevia.app.presentation.ui.catalog.product.details.BasketUpdateListener
import ru.telbevia.app.presentation.utills.DividerItemDecoration
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.insets.applyInsets

@StabilityInferred(parameters = 0)
class GoodsInSetFragment : BaseFragment(), GoodsInSetView, BasketUpdateListener {

    companion object {
        /**
         * Exactly one key is written: articul when it is non-null, otherwise product_id. A
         * fragment built with articul "A1" therefore has no product_id entry, and onCreate falls
         * back to "" for it.
         */
        fun newInstance(articul: String?, productId: String): GoodsInSetFragment =
            GoodsInSetFragment()
                .apply {
                    arguments = Bundle().apply {
                        if (articul != null) {
                            putString("articul", articul)
                        } else {
                            putString("product_id", productId)
                        }
                    }
                }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime.
     */
    private var _binding: FragmentGoodsInSetBinding? = null
    private var articul: String? = null
    private var productId: String = ""
    private var tabBarClicked = false

    @InjectPresenter
    lateinit var presenter: GoodsInSetPresenter

    /**
     * Lazy, so the adapter is first built when init attaches it, after injection has filled
     * presenter, which every callback below captures.
     */
    private val adapter: GoodsInSetAdapter by lazy {
        GoodsInSetAdapter(
            updateFavorites = object : ProductsAdapter.UpdateFavorites {

                override fun updateFavorite(productId: String, articul: String?, isDelete: Boolean): Completable {
                    tabBarClicked = true
                    // Looks up the full product in the adapter by id and articul, and returns the
                    // presenter's Completable to the adapter unchanged.
                    return presenter.toggleFavorite(adapter.findProduct(productId, articul), isDelete)
                }

                // toggleFavorite already shows the snack and notifies the other screens.
                override fun onFavoriteChanged(product: ProductSmall, isDelete: Boolean, blockName: String?) = Unit
            },
            onFilterClicked = { filter, categoryId, pos ->
                presenter.onFilterClicked(categoryId, filter, pos)
            },
            onAllGoodsClicked = {
                presenter.openAllProductsScreen(it)
            },
            onAllFilterGoodsClicked = {
                presenter.openFilterScreen(it)
            },
            toProduct = { _, productId, _, _, _, _, productArticul ->
                presenter.openProduct(productArticul.orEmpty(), productId)
            },
            basketListener = this
        )
    }

    /**
     * Throws if read before onCreateView or after onDestroyView, so view callbacks from the
     * presenter must arrive only while the view exists.
     */
    private val binding get() = _binding!!

    override fun init() {

        // The trace covers toolbar and list setup and is stopped at the end of init.
        val init = FirebasePerformance.startTrace("initGoodsInSet")

        binding.toolbar.configure(
            getString(R.string.product_details_goods_in_set_item),
            backButtonListener = { onBackPressed() }
        )

        binding.goodsInSetRecyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), R.drawable.divider)
        )
        // The first access here builds the lazy adapter.
        binding.goodsInSetRecyclerView.adapter = adapter

        init.stop()
    }

    override fun addToBasket(
        product: ProductSmall,
        retailRocketType: RetailRocketType?,
        blockName: String,
        markupId: String?,
    ) {
        // Forwards the recommendation type and block name, so the presenter can attribute the
        // addition to its source block.
        presenter.updateBasket(product, retailType = retailRocketType, blockName = blockName)
    }

    override fun onBasketUpdated(product: ProductSmall) {
        // Uses the same presenter method as addToBasket, but passes true as the second positional
        // argument and no block data.
        presenter.updateBasket(product, true)
    }

    /**
     * Called once the presenter finishes a basket change, so the adapter can refresh the row
     * matching that articul.
     */
    override fun onBasketChangeCompleted(articul: String) = adapter.updateArticul(articul)

    override fun showSnack(product: ProductSmall) {
        // Each call shows the snack for 3000 ms and replaces the link listener, so a tap reports
        // the most recently passed product.
        binding.favoritesSnackView.show(3000L)
        binding.favoritesSnackView.setOnLinkClickListener {
            presenter.openFavorites()
            // Navigation to favourites happens first, then the link tap is reported with the
            // product's articul, name and category.
            presenter.onFavoritesLinkClick(
                product?.articul,
                product?.name,
                product?.categoryId,
                product?.categoryTitle
            )
        }
    }

    override fun showError(msg: String) {
        showShortToast(msg)
    }

    /**
     * Despite the name, this delegates to the adapter's selectFilter with the given position.
     */
    override fun uncheckFilter(pos: Int) = adapter.selectFilter(pos)

    override fun showGoodsInSet(list: List<GoodsInSetModel>) {
        adapter.setItems(list)
    }

    override fun updateViewAllButton(quantity: Int) {
        adapter.updateQuantity(quantity)
    }

    override fun updateProducts(products: List<ProductSmall>) {
        adapter.setProducts(products)
    }

    fun providePresenter(): GoodsInSetPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        val init = FirebasePerformance.startTrace("onCreateFavorites")

        // With no arguments, articul stays null and productId stays "".
        arguments?.let {
            articul = it.getString("articul")
            productId = it.getString("product_id", "")
        }

        // A component is built per fragment from the router and both identifiers, so the presenter
        // is created for this particular product.
        App.appComponent
            .getProductGoodsInSetBuilder()
            .setRouter(router)
            .setArticul(articul)
            .setProductId(productId)
            .build()
            .inject(this)

        // Comes after injection, so presenter is already set when the presenter binder asks
        // providePresenter for it.
        super.onCreate(savedInstanceState)

        init.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val init = FirebasePerformance.startTrace("onInflateFavorites")
        // The view is not attached to container here, because the fragment manager adds the
        // returned root itself.
        _binding = FragmentGoodsInSetBinding.inflate(inflater, container, false)
        val view = binding.root
        init.stop()
        return view
    }

    override fun setupInsets() {
        // Pads the toolbar by the status bar height so its content sits below the system bar.
        binding.toolbar.applyInsets {
            type(statusBars = true) {
                padding()
            }
        }
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.trackScreen()
    }

    /**
     * Always reports the back press as handled; navigation back is left to the presenter.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun onDestroy() {
        // The presenter is notified before the base class tears down the fragment.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from keeping the destroyed view hierarchy alive.
        _binding = null
    }

    /**
     * The progress overlay is an included layout, so its root view is toggled.
     */
    override fun showProgress() = binding.goodsInSetProgress.root.show()

    override fun hideProgress() = binding.goodsInSetProgress.root.hideGone()
}
