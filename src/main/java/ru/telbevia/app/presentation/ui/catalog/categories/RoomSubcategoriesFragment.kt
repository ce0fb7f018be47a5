/*
 * Shows one level of the room catalog as a vertical list of subcategories. onCreate copies the
 * arguments written by newInstance into fields, then builds the injection component with the
 * router and category id and injects the presenter before the base onCreate runs. The presenter
 * drives the screen through applyCatalog, hideProgress and showError. Taps in the list go back to
 * the presenter with the catalog level raised by one. The presenter is started in onResume and
 * torn down in onDetach.
 */
package ru.telbevia.app.presentation.ui.catalog.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.perf.FirebasePerformance
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentRoomSubcategoriesBinding
import ru.telbevia.app.domain.global.models.CategorySection
import ru.telbevia.app.presentation.global.adapters.RoomSubcategoriesAdapter
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvp.catalog.categories.RoomSubcategoriesPresenter
import ru.telbevia.app.presentation.mvp.catalog.categories.RoomSubcategoriesView
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.insets.applyInsets

class RoomSubcategoriesFragment : BaseFragment(), RoomSubcategoriesView {

    @InjectPresenter
    lateinit var presenter: RoomSubcategoriesPresenter

    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! access here must
     * run inside that window.
     */
    private var binding: FragmentRoomSubcategoriesBinding? = null

    private var categoryId = ""
    private var categoryName = ""
    /**
     * Depth of this screen in the catalog tree. It defaults to 2 when the argument is missing, and
     * outside code can read it but only onCreate sets it.
     */
    var categoryLevel = 2
        private set
    private var fromPopular = false

    private fun initToolbar() {
        with(binding!!.toolbar) {
            configure(
                title = categoryName,
                backButtonListener = { this@RoomSubcategoriesFragment.onBackPressed() }
            )
        }
    }

    /**
     * Builds a new adapter from a copy of the section list. Both callbacks open the next level, so
     * a tap on a level 2 screen passes 3, and a null url is passed as an empty string. The two
     * callbacks differ only in which presenter method they call.
     */
    override fun applyCatalog(categories: CategorySection) {
        with(binding!!.subcategories) {
            adapter = RoomSubcategoriesAdapter(
                categories = ArrayList(categories.section),
                fromPopular = fromPopular,
                toSubcategory = { categoryName, categoryUrl ->
                    presenter.openSubcategories(categoryName, categoryUrl.orEmpty(), categoryLevel + 1)
                },
                toProducts = { categoryName, categoryUrl ->
                    presenter.openSubcategoriesWithSort(categoryName, categoryUrl.orEmpty(), categoryLevel + 1)
                },
                scrollTo = { smoothScrollToPosition(it) }
            )
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(
                DividerItemDecoration(context, RecyclerView.VERTICAL).apply {
                    // The !! throws if the divider drawable cannot be resolved.
                    setDrawable(requireContext().getDrawableCompat(R.drawable.divider_item_color)!!)
                }
            )
        }
    }

    override fun showError(error: String) {
        showShortToast(error)
    }

    override fun onViewReady() {
        // This trace covers only the toolbar setup.
        val traceInitRoomSubCategories = FirebasePerformance.startTrace("initRoomSubCategories")
        initToolbar()
        traceInitRoomSubCategories.stop()
    }

    /**
     * Swaps the spinner for the list once the presenter has data to show.
     */
    override fun hideProgress() {
        binding!!.apply {
            progress.hideGone()
            subcategories.show()
        }
    }

    /**
     * Sends the leave event before the catalog view event, which carries this screen's id, name
     * and level.
     */
    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.trackPageLeave()
        presenter.trackCatalogView(categoryId, categoryName, categoryLevel, isTabBarClicked)
    }

    override fun setupInsets() {
        binding!!.toolbar.applyInsets {
            type(statusBars = true) {
                padding()
            }
        }
    }

    /**
     * Always reports the back press as handled and leaves navigation to the presenter.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val traceOnCreateRoomSubCategories = FirebasePerformance.startTrace("onCreateRoomSubCategories")

        // A missing string argument becomes an empty string, a missing level becomes 2 and a
        // missing flag becomes false.
        arguments?.let {
            categoryId = it.getString("ARG_CATEGORY_ID").orEmpty()
            categoryName = it.getString("ARG_CATEGORY_NAME").orEmpty()
            categoryLevel = it.getInt("ARG_CATEGORY_LEVEL", 2)
            fromPopular = it.getBoolean("ARG_FROM_POPULAR")
        }

        // The component receives the raw id argument, which can be null, unlike categoryId.
        // Injection must finish before super.onCreate so that providePresenter has a set presenter
        // to return when presenters are bound.
        App.appComponent
            .getRoomSubcategoryBuilder()
            .setRouter(router)
            .setId(arguments?.getString("ARG_CATEGORY_ID"))
            .build()
            .injectRoomSubcategories(this)

        super.onCreate(savedInstanceState)
        traceOnCreateRoomSubCategories.stop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val traceOnInflateRoomSubCategories = FirebasePerformance.startTrace("onInflateRoomSubCategories")

        binding = FragmentRoomSubcategoriesBinding.inflate(inflater, container, false)

        traceOnInflateRoomSubCategories.stop()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        // The presenter is ended on detach rather than in onDestroyView, so it outlives a view
        // that is destroyed and recreated.
        presenter.onDestroy()
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first.
        presenter.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    @ProvidePresenter
    fun providePresenter(): RoomSubcategoriesPresenter = presenter

    companion object {

        /**
         * The argument keys written here must match the ones onCreate reads, or the fragment falls
         * back to its defaults.
         */
        fun newInstance(
            id: String,
            categoryName: String,
            categoryLevel: Int,
            fromPopular: Boolean
        ): RoomSubcategoriesFragment {
            return RoomSubcategoriesFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_CATEGORY_ID", id)
                    putString("ARG_CATEGORY_NAME", categoryName)
                    putInt("ARG_CATEGORY_LEVEL", categoryLevel)
                    putBoolean("ARG_FROM_POPULAR", fromPopular)
                }
            }
        }
    }
}
