/*
 * Shows one level of a catalog subcategory menu as a list of banners, menu rows and in-app
 * stories, with a Moxy presenter deciding what to show. The fragment is built through newInstance;
 * its Bundle arguments are read lazily and handed to a Dagger factory in onCreate. List delegates
 * forward taps and story events to the presenter, and the presenter calls back through
 * SubcategoryView methods such as populateMenuItems and showProgress. View-touching callbacks rely
 * on the binding, so they only work between onCreateView and onDestroyView.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.subcategory

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentSubcategoryBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.global.views.ToolbarViewBase
import ru.telbevia.app.presentation.ui.catalog.menu.adapterdelegates.BannerViewItem
import ru.telbevia.app.presentation.ui.catalog.menu.adapterdelegates.InAppStoriesViewItem
import ru.telbevia.app.presentation.ui.catalog.menu.adapterdelegates.MenuViewItem
import ru.telbevia.app.presentation.ui.catalog.menu.subcategory.adapters.itemdecorators.MenuItemsPaddingDecorator
import ru.telbevia.app.presentation.utills.DividerForTypesItemDecoration
import ru.telbevia.app.presentation.utills.extension.setOnCollapseListener
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.domain.models.domain.CatalogCategories
import ru.telbevia.domain.models.domain.Menu
import ru.telbevia.insets.applyInsets
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SubcategoryFragment : BaseFragment(), SubcategoryView {

    /**
     * Each argument key is prefixed with the class name so it cannot collide with keys other code
     * puts in the same Bundle.
     */
    companion object {
        private const val ARG_CATEGORY_ID = "SubcategoryFragment.ARG_CATEGORY_ID"
        private const val ARG_CATEGORY_NAME = "SubcategoryFragment.ARG_CATEGORY_NAME"
        private const val ARG_SUBCATEGORY_LEVEL = "SubcategoryFragment.ARG_SUBCATEGORY_LEVEL"
        private const val ARG_CATALOG_CATEGORY = "SubcategoryFragment.ARG_CATALOG_CATEGORY"

        /**
         * This is the only place in this class that fills all four keys the lazy readers require;
         * a fragment created without them throws IllegalArgumentException on the first argument
         * read in onCreate.
         */
        fun newInstance(
            categoryId: Long,
            categoryName: String,
            subcategoryLevel: Int,
            catalogCategory: CatalogCategories,
        ): SubcategoryFragment {
            val args = Bundle()
            args.putLong(ARG_CATEGORY_ID, categoryId)
            args.putString(ARG_CATEGORY_NAME, categoryName)
            args.putInt(ARG_SUBCATEGORY_LEVEL, subcategoryLevel)
            // putParcelable requires CatalogCategories to be Parcelable; the lazy reader later
            // checks the restored object with an is-check.
            args.putParcelable(ARG_CATALOG_CATEGORY, catalogCategory)
            val fragment = SubcategoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Non-null only from onCreateView until onDestroyView. Every binding!! access outside that span
     * throws NullPointerException.
     */
    private var binding: FragmentSubcategoryBinding? = null

    @InjectPresenter
    lateinit var presenter: SubcategoryPresenter

    @Inject
    lateinit var deeplinkService: DeeplinkService

    /**
     * Moxy calls this to obtain the presenter instance it then stores in the annotated field.
     */
    @ProvidePresenter
    fun providePresenter(): SubcategoryPresenter = presenter

    // Each argument is read lazily and must be present with the expected type
    private val categoryId: Long by lazy(LazyThreadSafetyMode.NONE) {
        // A missing Bundle and a missing key both give null, which fails the is-check below. A
        // wrong type also throws: if a caller stored 5 with putInt, get returns an Int, not a
        // Long, so reading categoryId throws.
        val value = arguments?.get(ARG_CATEGORY_ID)
        if (value !is Long) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_CATEGORY_ID\" from type ${Long::class.javaObjectType.canonicalName} was not found"
            )
        }
        value
    }
    private val categoryName: String by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_CATEGORY_NAME)
        if (value !is String) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_CATEGORY_NAME\" from type ${String::class.java.canonicalName} was not found"
            )
        }
        value
    }
    private val subcategoryLevel: Int by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_SUBCATEGORY_LEVEL)
        if (value !is Int) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_SUBCATEGORY_LEVEL\" from type ${Int::class.javaObjectType.canonicalName} was not found"
            )
        }
        value
    }
    private val catalogCategory: CatalogCategories by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_CATALOG_CATEGORY)
        if (value !is CatalogCategories) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_CATALOG_CATEGORY\" from type ${CatalogCategories::class.java.canonicalName} was not found"
            )
        }
        value
    }

    /**
     * The adapter is a fragment-level lazy, so it survives view recreation and keeps its submitted
     * list. It is first created in setupRecyclerView or populateMenuItems, and its lambdas capture
     * presenter, catalogCategory and categoryName.
     */
    private val subcategoriesDelegateAdapter by lazy {
        asyncListDifferDelegationAdapter(
            BannerViewItem.createDelegate(
                onBannerClick = { presenter.onBannerClicked(it, catalogCategory, categoryName) },
                onBannerAdvertisingClick = { openAdvertisingBottomSheet(it) }
            ),
            MenuViewItem.createDelegate { presenter.onMenuItemClicked(it) },
            InAppStoriesViewItem.createDelegate(
                openUrl = { url -> presenter.processStoriesUrl(url) },
                getProducts = { list, callback, goods ->
                    presenter.loadProductsShort(list?.mapTo(ArrayList()) { it.toString() }, callback, goods)
                },
                navigateToProduct = { productArticul -> presenter.openProductsByArticul(productArticul) },
                clickStoryEvent = {
                        storyName: String, storyPosition: Int,
                    ->
                    presenter.trackStoryClosed(storyName, storyPosition)
                },
                viewStoryEvent = {
                        storyPosition: Int, storyName: String, numberOfStories: Int,
                    ->
                    presenter.trackStoryProgress(storyPosition, storyName, numberOfStories)
                },
                showNewStoriesEvent = {
                        nextStoryName: String, prevStoryName: String,
                    ->
                    presenter.trackStoryNavigation(nextStoryName, prevStoryName)
                },
                clickMoreInfoStoriesEvent = {
                        nameStories: String, textButton: String, position: Int, nextStory: Int,
                    ->
                    presenter.trackStoryButtonClick(nameStories, textButton, position, nextStory)
                },
                clickCloseStoriesEvent = {
                        startedAt: Int, nameStories: String, nextStory: Int,
                    ->
                    presenter.trackStoryOpened(startedAt, nameStories, nextStory)
                }
            ),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace covers the dependency graph creation, injection and the base onCreate, and is
        // stopped once they finish.
        val trace = FirebasePerformance.startTrace("onCreateSubCategories")
        App.appComponent.getSubcategoryNewFactory()
            .create(
                router,
                categoryId,
                categoryName,
                subcategoryLevel,
                catalogCategory,
            )
            .injectSubcategoryNew(this)

        // Injection runs first, so injected fields are already set when the base class's onCreate
        // runs.
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSubcategoryBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The adapter outlives this view; clearing it lets the old RecyclerView be released.
        binding!!.subcategories.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        // Repeats the reset for the case where onDestroyView did not run before onDestroy.
        binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecyclerView()
    }
    override fun showProgress() {
        // Presenter calls to this and hideProgress are only valid while the view exists, since
        // binding!! throws otherwise.
        binding!!.progress.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding!!.progress.visibility = View.GONE
    }

    override fun openDeeplink() {
        deeplinkService.openDeeplink(this)
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.onTabSelected(isTabBarClicked)
    }

    override fun populateMenuItems(menuItems: List<Diffable<*>>) {
        // The adapter diffs the new list against the current one asynchronously, so rows update a
        // little after this returns. It must be called on the main thread.
        subcategoriesDelegateAdapter.submitList(menuItems)
    }

    override fun setupInsets() {
        binding!!.root.applyInsets {
            type(false, false, true) {
                padding()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // Back is always reported as handled; the presenter alone decides where navigation goes.
        return true
    }

    private fun openAdvertisingBottomSheet(bannerMenu: Menu.BannerMenu) {
        with(BottomSheetBehavior.from(binding!!.advertisingBottomSheetLayout.root)) {
            // With a zero peek height, skipCollapsed and isHideable, the sheet has no visible
            // resting position: it is either open or gone.
            peekHeight = 0
            skipCollapsed = true
            isHideable = true
            halfExpandedRatio = 0.9f
            binding!!.advertisingBottomSheetParent.visibility = View.VISIBLE
            // When the ad has an erid, the formatted message includes it; otherwise a generic
            // advertising message is shown.
            binding!!.advertisingBottomSheetLayout.advertisingText.text = if (bannerMenu.ad.erid != null) {
                getString(R.string.advertising_message_erid, bannerMenu.ad.erid)
            } else getString(R.string.advertising_message)
            binding!!.advertisingBottomSheetLayout.outsideContainer.setOnClickListener {
                // Tapping outside the sheet moves it toward closing and hides the overlay at once,
                // without waiting for the collapse callback.
                state = BottomSheetBehavior.STATE_COLLAPSED
                binding!!.advertisingBottomSheetParent.visibility = View.GONE
            }
            // Hide the overlay once the sheet collapses and stop listening
            setOnCollapseListener {
                binding!!.advertisingBottomSheetParent.visibility = View.GONE
                removeBottomSheetCallback(this)
            }
            // Expansion is requested last, after the text and listeners are in place, so the sheet
            // never opens with stale content.
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setupRecyclerView() = with(binding!!) {
        subcategories.layoutManager = LinearLayoutManager(requireContext())
        // Index 0 puts the divider first in the decoration order, ahead of the padding decorator
        // added next.
        subcategories.addItemDecoration(
            DividerForTypesItemDecoration(
                requireContext(),
                R.drawable.divider_item_color,
                0,
            ),
            0,
        )
        subcategories.addItemDecoration(MenuItemsPaddingDecorator())
        subcategories.adapter = subcategoriesDelegateAdapter
    }

    private fun setupToolbar() = with(binding!!) {
        // The toolbar back arrow goes through onBackPressed, so it follows the same presenter path
        // as the system back button.
        toolbar.configure(
            title = categoryName,
            backButtonListener = { onBackPressed() },
        )
    }
}
