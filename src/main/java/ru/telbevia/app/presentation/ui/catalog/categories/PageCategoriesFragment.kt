/*
 * Shows one catalog page as a vertical list of categories with an optional sale banner, for the
 * CatalogCategories value stored in its arguments. onCreate injects dependencies before
 * super.onCreate, so the presenter field is already set when providePresenter hands it over. The
 * presenter reads the page kind through getCatalogCategory and pushes results back through
 * applyCatalog, hideProgress and networkError. List and banner clicks go back to presenter
 * methods, and the view binding exists only between onCreateView and onDestroyView.
 */
package ru.telbevia.app.presentation.ui.catalog.categories

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import coil.load

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.FirebasePerformance

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentPageCategoriesBinding
import ru.telbevia.app.domain.global.models.Block
import ru.telbevia.app.domain.global.models.CategorySection
import ru.telbevia.app.presentation.global.adapters.CategoriesAdapter
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvp.catalog.categories.PageCategoriesPresenter
import ru.telbevia.app.presentation.mvp.catalog.categories.PageCategoriesView
import ru.telbevia.app.presentation.utills.extension.setOnCollapseListener
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.CatalogCategories

class PageCategoriesFragment : BaseFragment(), PageCategoriesView {

    companion object {
        private const val ARG_ADAPTER_CATALOG_CATEGORIES = "arg_adapter_catalog_categories"

        /**
         * The enum is stored as a Parcelable, and the lazy catalogCategories property reads it
         * back under the same key.
         */
        fun newInstance(catalogCategory: CatalogCategories): PageCategoriesFragment =
            PageCategoriesFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_ADAPTER_CATALOG_CATEGORIES, catalogCategory)
                }
            }
    }

    /**
     * Throws IllegalArgumentException if the argument is missing or is not a CatalogCategories.
     * NONE skips locking, so first access must not race across threads.
     */
    private val catalogCategories: CatalogCategories by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(ARG_ADAPTER_CATALOG_CATEGORIES) as? CatalogCategories
            ?: throw IllegalArgumentException(
                "Extra with key \"$ARG_ADAPTER_CATALOG_CATEGORIES\" from type " +
                    "${CatalogCategories::class.java.canonicalName} was not found"
            )
    }

    @InjectPresenter
    lateinit var presenter: PageCategoriesPresenter

    /**
     * Returns the injected instance, so it must not be called before injectPageCategories has run.
     */
    @ProvidePresenter
    fun providePresenter(): PageCategoriesPresenter {
        return presenter
    }

    private var _binding: FragmentPageCategoriesBinding? = null

    /**
     * Valid only while the view exists; reading it before onCreateView or after onDestroyView
     * throws.
     */
    private val binding get() = _binding!!

    /**
     * Calls the callback synchronously with the page kind from the arguments.
     */
    override fun getCatalogCategory(func: (catalogCategories: CatalogCategories) -> Unit) {
        func.invoke(catalogCategories)
    }

    override fun initView() {
        val trace = FirebasePerformance.startTrace("initPageCategories")
        binding.categories.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The !! throws if the divider drawable cannot be resolved.
            addItemDecoration(
                DividerItemDecoration(context, LinearLayoutManager.VERTICAL).also { dividerItemDecoration ->
                    dividerItemDecoration.setDrawable(context.getDrawableCompat(R.drawable.divider_item_color)!!)
                }
            )
        }
        trace.stop()
    }

    override fun applyCatalog(mCategories: CategorySection) {
        binding.apply {
            // A new adapter is built on every call from a copy of the section list. The enum
            // ordinal is passed as viewPagerPos.
            categories.adapter = CategoriesAdapter(
                categories = ArrayList(mCategories.section),
                viewPagerPos = catalogCategories.ordinal,
                toSubcategory = { category, categoryId ->
                    when (catalogCategories) {
                        CatalogCategories.CATEGORIES -> presenter.openCategoryPage(category, categoryId)
                        CatalogCategories.ROOMS -> presenter.openCategoryDetails(category, categoryId, false)
                        else -> {
                        }
                    }
                },
                toProducts = presenter::toProducts,
                toDiscounts = presenter::toDiscounts
            )

            // The banner is shown only when a sale is present; with null, the banner views are
            // left as they are.
            mCategories.currentSale?.let { currentSale ->
                val image = currentSale.image
                this.currentSale.show()
                bannerAdvertising.isVisible = currentSale.isAdActive
                bannerAdvertising.setOnClickListener {
                    presenter.showBlock(currentSale)
                }
                actionImage.load(image) {
                    crossfade(true)
                    // The literal does not fit in an Int, so Kotlin types it as Long; toInt()
                    // keeps its low 32 bits, which give the opaque ARGB color ColorDrawable needs.
                    // The same color serves as both placeholder and error image.
                    placeholder(ColorDrawable(0xFFF1F4F9.toInt()))
                    error(ColorDrawable(0xFFF1F4F9.toInt()))
                }
            }

            // This listener is set even without a sale, so the presenter may receive null together
            // with the page ordinal.
            actionImage.setOnClickListener {
                presenter.onBlockClicked(mCategories.currentSale, catalogCategories.ordinal)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreatePageCategories")
        // Injection runs before super.onCreate so the presenter exists before the base class uses
        // it.
        App.appComponent
            .pageCategoriesComponent()
            .setRouter(router)
            .build()
            .injectPageCategories(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so both tracking events repeat each time the page comes back into
        // view.
        presenter.trackPageTypeFor(catalogCategories)
        presenter.trackCategoryView(catalogCategories)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val trace = FirebasePerformance.startTrace("onInflatePageCategories")
        _binding = FragmentPageCategoriesBinding.inflate(inflater, container, false)
        val result = binding.root
        trace.stop()
        return result
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        // The presenter is notified before the base class tears the fragment down.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun hideProgress() {
        binding.progress.visibility = View.GONE
    }

    override fun networkError(error: String) {
        showShortToast(error)
    }

    override fun onBackPressed(): Boolean {
        // Reports true to every caller.
        return true
    }

    override fun openAdvertisingBottomSheet(block: Block) {
        // With peekHeight 0 and skipCollapsed, the sheet moves between fully open and hidden.
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.advertisingBottomSheet.root).apply {
            peekHeight = 0
            skipCollapsed = true
            isHideable = true
            halfExpandedRatio = 0.9f
        }
        binding.advertisingBottomSheetParent.isVisible = true
        // Uses the message that includes the erid when one is present, and the plain message
        // otherwise.
        binding.advertisingBottomSheet.advertisingText.text = block.erid?.let { getString(R.string.advertising_message_erid, it) } ?: getString(R.string.advertising_message)
        binding.advertisingBottomSheet.outsideContainer.setOnClickListener {
            // With peekHeight 0, collapsing moves the sheet out of view, and the backdrop is
            // hidden at once.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            binding.advertisingBottomSheetParent.isVisible = false
        }

        // The callback removes itself after it fires, so callbacks do not pile up when the sheet
        // is opened again.
        bottomSheetBehavior.setOnCollapseListener {
            binding.advertisingBottomSheetParent.isVisible = false
            bottomSheetBehavior.removeBottomSheetCallback(this)
        }

        // Expanding comes last, after the text and listeners are in place.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
