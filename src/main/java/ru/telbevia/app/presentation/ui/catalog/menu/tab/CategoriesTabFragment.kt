/*
 * Shows one catalog tab's menu as a three-column grid and hands item clicks and tracking calls to
 * a Moxy presenter. newInstance stores the category id and category in the arguments. onCreate
 * reads them to build the injection component, before super.onCreate runs. The presenter pushes
 * items through populateMenuItems into a lazily built diffing adapter. Banner items can also open
 * an advertising bottom sheet from the view binding, which is only usable between onCreateView and
 * onDestroyView.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.FirebasePerformance
import moxy.presenter.InjectPresenter
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentCategoriesTabBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.ui.catalog.menu.adapterdelegates.BannerViewItem
import ru.telbevia.app.presentation.ui.catalog.menu.adapterdelegates.MenuWithPictureViewItem
import ru.telbevia.app.presentation.ui.catalog.menu.adapterdelegates.PromoViewItem
import ru.telbevia.app.presentation.ui.catalog.menu.tab.itemdecorators.TopLevelMenuItemsPaddingDecorator
import ru.telbevia.app.presentation.utills.extension.setOnCollapseListener
import ru.telbevia.core_ui.createLazyNone
import ru.telbevia.domain.models.domain.CatalogCategories
import ru.telbevia.domain.models.domain.Menu

class CategoriesTabFragment : BaseFragment(), CategoryTabView {

    private var _binding: FragmentCategoriesTabBinding? = null
    /**
     * This throws before onCreateView and after onDestroyView clears _binding.
     */
    private val binding get() = _binding!!

    @Suppress("MemberVisibilityCanBePrivate")
    @InjectPresenter
    lateinit var presenter: CategoriesTabPresenter

    /**
     * Built on first use, from setupRecyclerView or populateMenuItems, and kept for the fragment's
     * whole life rather than the view's. Banner clicks also pass the tab's catalogCategory to the
     * presenter. The banner's second callback opens the advertising sheet instead of calling the
     * presenter.
     */
    private val delegateAdapter: AsyncListDifferDelegationAdapter<Diffable<*>> by createLazyNone {
        asyncListDifferDelegationAdapter(
            BannerViewItem.createDelegate(
                { presenter.onBannerClick(it, catalogCategory) },
                { showAdvertisingBottomSheet(it) }
            ),
            PromoViewItem.delegate {
                presenter.onPromoItemClick(it)
            },
            MenuWithPictureViewItem.delegate {
                presenter.onMenuItemClick(it)
            }
        )
    }
    /**
     * Throws IllegalArgumentException when arguments are null, the key is absent, or the value is
     * not a Long. The result is computed once, with no locking, so it is meant to be read on the
     * main thread.
     */
    private val categoryId: Long by lazy(LazyThreadSafetyMode.NONE) {
        val extra = arguments?.get(ARG_CATEGORY_ID)
        if (extra !is Long) {
            throw IllegalArgumentException(
                "Extra with key \"" + ARG_CATEGORY_ID + "\" from type " +
                    Long::class.javaObjectType.canonicalName + " was not found"
            )
        }
        extra
    }
    /**
     * Same check as categoryId, for the CatalogCategories stored under ARG_CATALOG_CATEGORY.
     */
    private val catalogCategory: CatalogCategories by lazy(LazyThreadSafetyMode.NONE) {
        val extra = arguments?.get(ARG_CATALOG_CATEGORY)
        if (extra !is CatalogCategories) {
            throw IllegalArgumentException(
                "Extra with key \"" + ARG_CATALOG_CATEGORY + "\" from type " +
                    CatalogCategories::class.java.canonicalName + " was not found"
            )
        }
        extra
    }

    companion object {
        private const val ARG_CATEGORY_ID = "CategoriesTabFragment.ARG_CATEGORY_ID"
        private const val ARG_CATALOG_CATEGORY = "CategoriesTabFragment.ARG_CATALOG_CATEGORY"

        /**
         * Use this instead of the constructor: without these arguments, onCreate throws when it
         * reads categoryId.
         */
        fun newInstance(menuItem: Menu.MenuItem, catalogCategory: CatalogCategories) =
            CategoriesTabFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_CATEGORY_ID, menuItem.id)
                    putParcelable(ARG_CATALOG_CATEGORY, catalogCategory)
                }
            }
    }

    /**
     * Runs the three presenter tracking calls in a fixed order. isTabBarClicked is false unless
     * the caller says otherwise.
     */
    fun refreshCategories(isTabBarClicked: Boolean = false) {
        presenter.trackViewEvent(isTabBarClicked)
        presenter.trackPageOpened()
        presenter.trackIfBannerViewed()
    }

    /**
     * Reconfigures the behaviour on every call. A peek height of 0 and skipCollapsed with
     * isHideable let the sheet leave the expanded state and disappear without stopping at a
     * visible collapsed height.
     */
    private fun showAdvertisingBottomSheet(bannerMenu: Menu.BannerMenu) {
        val bottomSheet = BottomSheetBehavior.from(binding.advertisingBottomSheetLayout.root)
        with(bottomSheet) {
            peekHeight = 0
            skipCollapsed = true
            isHideable = true
            halfExpandedRatio = 0.9f
        }

        binding.advertisingBottomSheetParent.isVisible = true
        // With a non-null erid the message is formatted with it; otherwise the plain advertising
        // message is used.
        binding.advertisingBottomSheetLayout.advertisingText.text = bannerMenu.ad.erid?.let {
            getString(R.string.advertising_message_erid, it)
        } ?: run {
            getString(R.string.advertising_message)
        }

        // Tapping outside the sheet collapses it and hides the dimmed parent at once, without
        // waiting for the collapse callback.
        binding.advertisingBottomSheetLayout.outsideContainer.setOnClickListener {
            bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
            binding.advertisingBottomSheetParent.isVisible = false
        }
        // Hide the dimmed parent once the sheet collapses and stop listening.
        bottomSheet.setOnCollapseListener {
            binding.advertisingBottomSheetParent.isVisible = false
            bottomSheet.removeBottomSheetCallback(this)
        }
        // Expanded only after the listeners are attached, so closing the sheet is always observed.
        bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // Three spans per row. For example, a banner followed by four menu items lays out as:
            // the banner alone, then three items, then one item.
            layoutManager = GridLayoutManager(this@CategoriesTabFragment.context, 3).apply {
                this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Banners take the whole row, other items one column each.
                    override fun getSpanSize(position: Int): Int {
                        val viewItem = delegateAdapter[position]
                        return when (viewItem) {
                            is BannerViewItem -> 3
                            else -> 1
                        }
                    }
                }
            }
            addItemDecoration(TopLevelMenuItemsPaddingDecorator())
            adapter = delegateAdapter
        }
    }

    override fun populateMenuItems(menuItems: List<Any>) {
        // Anything that is not Diffable is dropped without notice. The differ compares the new
        // list with the current one and applies only the changes.
        delegateAdapter.submitList(menuItems.filterIsInstance<Diffable<*>>())
    }

    override fun onBackPressed(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace covers both injection and super.onCreate.
        val firebaseTrace = FirebasePerformance.startTrace("onCreateCategoriesTab")
        // Reading categoryId and catalogCategory here is what first checks the arguments, so a
        // fragment made without newInstance fails at this point.
        App.appComponent
            .getCategoriesTabFactory()
            .create(
                router = parentRouter,
                categoryId = categoryId,
                categoryName = catalogCategory.categoryName,
                subcategoryLevel = 1,
                catalogCategory = catalogCategory
            )
            .injectCategoriesTab(this)
        super.onCreate(savedInstanceState)
        firebaseTrace.stop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCategoriesTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here so that it no longer refers to the
        // destroyed RecyclerView.
        binding.recyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        // Normally already null after onDestroyView; clearing it again does no harm.
        _binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs the binding set in onCreateView, so it must run after the view exists.
        setupRecyclerView()
    }

    /**
     * Called by the presenter binder to get the presenter that was injected in onCreate.
     */
    fun providePresenter() = presenter
}
