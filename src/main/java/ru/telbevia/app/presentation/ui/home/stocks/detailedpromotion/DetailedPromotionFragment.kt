/*
 * Shows one promotion passed in the fragment arguments. onCreate injects dependencies,
 * onCreateView inflates the binding, and initView fills the toolbar, product list, description,
 * terms and period from the parcelled StockModel.PromotionModel. Back presses, favorite toggles
 * and product taps are forwarded to the Moxy presenter. Each lifecycle phase is timed with its own
 * Firebase Performance trace.
 */
package ru.telbevia.app.presentation.ui.home.stocks.detailedpromotion

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.perf.FirebasePerformance

import io.reactivex.Completable

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentDetailedPromotionBinding
import ru.telbevia.app.domain.global.models.PrimaryBlock
import ru.telbevia.app.presentation.global.adapters.ProductsAdapter
import ru.telbevia.app.presentation.global.adapters.ProductsListsAdapter
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvp.home.stocks.detailedpromotion.DetailedPromotionPresenter
import ru.telbevia.app.presentation.utills.extension.setVisibleIfNotEmpty
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.data.StockModel
import ru.telbevia.domain.models.domain.ProductSmall

class DetailedPromotionFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so viewBinding throws a
     * NullPointerException if it is read outside that window.
     */
    private var binding: FragmentDetailedPromotionBinding? = null
    private val viewBinding get() = binding!!

    @InjectPresenter
    lateinit var presenter: DetailedPromotionPresenter

    @ProvidePresenter
    fun providePresenter(): DetailedPromotionPresenter = presenter

    private var promotion: StockModel.PromotionModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val myTrace = FirebasePerformance.startTrace("onInflateDetailedPromotion")
        binding = FragmentDetailedPromotionBinding.inflate(inflater, container, false)
        val view = viewBinding.root
        myTrace.stop()
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val myTrace = FirebasePerformance.startTrace("onCreateDetailedPromotion")
        // Injection runs before super.onCreate, so the presenter field is already set when
        // providePresenter hands it to the presenter binder.
        App.appComponent.getDetailedPromotionBuilder()
            .setRouter(router)
            .build().inject(this)
        super.onCreate(savedInstanceState)
        myTrace.stop()
    }

    override fun initView() {
        val myTrace = FirebasePerformance.startTrace("initDetailedPromotion")
        // If the arguments or the key are missing, promotion stays null and the whole let block is
        // skipped; only the click listener is still attached.
        promotion = arguments?.getParcelable("ARG_PROMOTION")

        val visibility = false
        setProgressVisible(visibility)

        viewBinding.apply {
            promotion?.let { stockModel ->
                toolbar.configure(
                    stockModel.name,
                    backButtonVisible = true,
                    backButtonListener = { onBackPressed() })
                setupToolbar()

                // Reading productsAdapter here creates the lazy adapter the first time.
                productsRecycler.adapter = productsAdapter
                productsRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                productsRecycler.isNestedScrollingEnabled = false
                // The full product list is wrapped in a single PrimaryBlock whose two string
                // fields are left empty.
                productsAdapter.setBlocks(listOf(PrimaryBlock("", "", stockModel.products as List<ProductSmall>)))

                productInPromotionRecyclerTitle.setVisibleIfNotEmpty(stockModel.products)
                topSeparatorView.setVisibleIfNotEmpty(stockModel.products)
                productsRecycler.setVisibleIfNotEmpty(stockModel.products)
                // With a null or empty product list, the title, separator and list are hidden, and
                // the description container also loses all four of its margins.
                if (stockModel.products.isNullOrEmpty()) {
                    val txv_layout_params =
                        descriptionContainer.layoutParams as ViewGroup.MarginLayoutParams
                    txv_layout_params.setMargins(
                        0,
                        0,
                        0,
                        0
                    )
                    descriptionContainer.layoutParams = txv_layout_params
                }

                descriptionTitle.setVisibleOrGone(stockModel.description.isNotEmpty())

                promotionTermsText.setVisibleOrGone(stockModel.terms.isNotEmpty())
                // Since visibility is false here, the separator is shown exactly when the terms
                // are non-empty.
                bottomSeparatorView.setVisibleOrGone((stockModel.terms.isNotEmpty() || visibility))

                // Terms are parsed as HTML markup, while the description is set as plain text.
                promotionTermsText.text = Html.fromHtml(stockModel.terms)
                descriptionTitle.text = stockModel.description
                promotionTitle.text = stockModel.name
                periodTitle.text = stockModel.period
            }

            leaveRequestButton.setOnClickListener(this@DetailedPromotionFragment)
        }
        myTrace.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released.
        binding = null
    }

    fun showLoading() {
        setProgressVisible(true)
    }

    fun setProgressVisible(show: Boolean) {
        showProgress(show)
    }

    /**
     * Returning true marks the back press as handled, and the presenter decides where to navigate.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

    /**
     * The adapter is built once and kept for the fragment's lifetime, so it outlives recreated
     * views. Favorite toggles return the presenter's Completable. onFavoriteChanged only records a
     * product view. Product taps pass just the name and id, and the other six arguments are
     * ignored.
     */
    private val productsAdapter by lazy {
        ProductsListsAdapter(object : ProductsAdapter.UpdateFavorites {
            override fun updateFavorite(productId: String, articul: String?, isDelete: Boolean): Completable =
                presenter.favorites(productId, articul, isDelete)

            override fun onFavoriteChanged(product: ProductSmall, isDelete: Boolean, blockName: String?) {
                presenter.trackProductView(product)
            }
        }, toProduct = { name, id, _, _, _, _, _, _ ->
            presenter.openStockDetails(name, id)
        }
        )
    }

    private fun setupToolbar() {
        val menu = viewBinding.toolbar.menu
        // The menu is inflated only when the toolbar has none yet, so calling this again adds no
        // duplicate items.
        if (menu.size() <= 0) {
            viewBinding.toolbar.inflateMenu(R.menu.about_app)
            viewBinding.toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    // Only the share item is consumed; any other item returns false and is left to
                    // other handlers.
                    R.id.action_share -> {
                        shareText()
                        true
                    }
                    else -> false
                }
            }
        }
    }

    private fun shareText() {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, "This is my text to send.")
            type = "text/plain"
        }
        startActivity(Intent.createChooser(sendIntent, null))
    }

    companion object
}
