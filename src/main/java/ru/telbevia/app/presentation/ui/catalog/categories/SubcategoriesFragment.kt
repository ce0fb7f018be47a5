/*
 * Shows one level of the catalog's subcategory tree as a Moxy view. onCreate reads the id, name
 * and level from the arguments and injects the presenter, and the presenter then drives the screen
 * through applyCatalog, hideProgress and showError. Row taps go back to the presenter with the
 * level raised by one and the same parcelable categories, so each nested screen knows its depth.
 * The binding lives only between onCreateView and onDestroyView, and the end of the enter
 * animation is handed to the presenter's listener.
 */
package ru.telbevia.app.presentation.ui.catalog.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.perf.FirebasePerformance
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentSubcategoriesBinding
import ru.telbevia.app.domain.global.models.CategorySection
import ru.telbevia.app.presentation.global.adapters.SubcategoriesAdapter
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvp.catalog.categories.SubcategoriesPresenter
import ru.telbevia.app.presentation.mvp.catalog.categories.SubcategoriesView
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.domain.models.domain.CatalogCategories
import ru.telbevia.insets.applyInsets

@StabilityInferred(parameters = 0)
class SubcategoriesFragment : BaseFragment(), SubcategoriesView {

    /**
     * Backing field for binding; it is cleared in onDestroyView so the fragment does not hold the
     * destroyed view hierarchy.
     */
    private var _binding: FragmentSubcategoriesBinding? = null

    /**
     * createPresenter returns this same field, so it must already be set when Moxy asks for a
     * presenter, because reading an unset lateinit throws.
     */
    @InjectPresenter
    lateinit var presenter: SubcategoriesPresenter

    // Reads the parcelable extra from the arguments and fails if it is missing or of another type
    private val catalogCategories by lazy(LazyThreadSafetyMode.NONE) {
        // With no arguments at all this is null, which fails the type check below just like a
        // missing key does.
        val extra = arguments?.get(ARG_CATALOG_CATEGORIES)
        if (extra !is CatalogCategories) {
            throw IllegalArgumentException(
                "Extra with key \"" + ARG_CATALOG_CATEGORIES + "\" from type " +
                    CatalogCategories::class.java.canonicalName + " was not found"
            )
        }
        extra
    }
    /**
     * getString without a default returns null for a missing key, so the id can be null. It goes
     * as is into injection and tracking.
     */
    private var categoryId: String? = ""
    private var categoryName = ""
    /**
     * Kept when the key or the whole arguments bundle is missing. Child screens get one more, e.g.
     * 2 becomes 3.
     */
    private var categoryLevel: Int = 2

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentSubcategoriesBinding
        get() = _binding!!

    @ProvidePresenter
    fun createPresenter(): SubcategoriesPresenter = presenter

    private fun setupToolbar() {
        binding.toolbar.apply {
            title = categoryName
            setNavigationOnClickListener {
                // Sends the toolbar arrow through the same path as the system back, so the
                // presenter decides where to go.
                onBackPressed()
            }
        }
    }

    /**
     * The rows are a copy of categories.section, or an empty list when either one is null. The
     * first callback opens a product catalog and the second opens another subcategory screen. Both
     * pass level categoryLevel + 1 and the shared catalogCategories.
     */
    override fun applyCatalog(categories: CategorySection?) {
        binding.subcategories.apply {
            adapter =
                SubcategoriesAdapter(
                    ArrayList(categories?.section.orEmpty()),
                    0,
                    { element, category ->
                        presenter.openCatalog(
                            id = element,
                            categoryName = category,
                            level = categoryLevel + 1,
                            catalogCategory = catalogCategories
                        )
                    },
                    { categoryId, category ->
                        presenter.openSubcategories(
                            categoryId = categoryId,
                            categoryName = category ?: "",
                            level = categoryLevel + 1,
                            catalogCategory = catalogCategories
                        )
                    }
                )
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)

            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                ).apply {
                    // The !! throws if the divider drawable cannot be resolved.
                    setDrawable(
                        requireContext().getDrawableCompat(R.drawable.divider_item_color)!!
                    )
                }
            )
        }
    }

    override fun showError(error: String) {
        showShortToast(error)
    }

    override fun onViewReady() {
        // Measures only the toolbar setup.
        val trace = FirebasePerformance.startTrace("initSubCategories")
        setupToolbar()
        trace.stop()
    }

    override fun hideProgress() {
        binding.shimmerLoading.root.hideGone()
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        // The leave of the previous page is tracked first, then this screen's view with its id,
        // name, level and whether the tab bar caused it.
        presenter.trackPageLeave()
        presenter.trackCatalogView(
            categoryId = categoryId,
            categoryName = categoryName,
            level = categoryLevel,
            isTabBarClicked = isTabBarClicked,
            catalogCategory = catalogCategories
        )
    }

    override fun setupInsets() {
        binding.toolbar.applyInsets {
            type(statusBars = true) {
                padding()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // Returning true marks back as handled here; the presenter does the navigation.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateSubCategories")
        // Without arguments the defaults stay: empty id and name, level 2.
        arguments?.let {
            categoryId = it.getString(ARG_CATEGORY_ID)
            categoryName = it.getString(ARG_CATEGORY_NAME, "")
            categoryLevel = it.getInt(ARG_CATEGORY_LEVEL, 2)
        }
        // Runs after reading the arguments because the component builder takes categoryId, and
        // before super.onCreate so the presenter field is set first.
        App.appComponent.getSubcategoryBuilder().setRouter(router).setId(categoryId).build().injectSubcategories(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // An entering fragment with an animation resource gets the presenter's listener, which
        // learns when the animation ends.
        return if (enter && nextAnim != 0) {
            val animation = AnimationUtils.loadAnimation(context, nextAnim)
            animation?.setAnimationListener(presenter.animationListener)
            return animation
        } else {
            // With no enter animation there is no end to wait for, so the end is reported at once.
            if (enter) presenter.animationListener.onAnimationEnd(null)
            super.onCreateAnimation(transit, false, nextAnim)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val trace = FirebasePerformance.startTrace("onInflateSubCategories")
        // Not attached here; the fragment manager adds the returned root to the container.
        _binding = FragmentSubcategoriesBinding.inflate(inflater, container, false)
        val root = binding.root
        trace.stop()
        return root
    }

    override fun onDestroy() {
        // The presenter is told before the fragment's own teardown.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only the first.
        presenter.onStart()
    }

    companion object {
        private const val ARG_CATALOG_CATEGORIES = "arg_adapter_catalog_categories"
        private const val ARG_CATEGORY_ID = "ARG_CATEGORY_ID"
        private const val ARG_CATEGORY_NAME = "ARG_CATEGORY_NAME"
        private const val ARG_CATEGORY_LEVEL = "ARG_CATEGORY_LEVEL"

        /**
         * Packs all four arguments. The catalog categories must be present, because reading
         * catalogCategories throws without them.
         */
        fun newInstance(
            id: String?,
            categoryName: String?,
            categoryLevel: Int,
            catalogCategory: CatalogCategories
        ): SubcategoriesFragment {
            return SubcategoriesFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CATEGORY_ID, id)
                    putString(ARG_CATEGORY_NAME, categoryName)
                    putInt(ARG_CATEGORY_LEVEL, categoryLevel)
                    putParcelable(ARG_CATALOG_CATEGORIES, catalogCategory)
                }
            }
        }
    }
}
