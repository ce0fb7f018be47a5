/*
 * A collapsing header for the catalog product list that slides its toolbar, its own body and the
 * search block as the list scrolls. The list's scroll events go to onRecyclerScrolled, which picks
 * a zone from the scroll offset and the measured heights of the search block and the
 * other-categories row. It then translates the three views and records their offsets.
 * onSaveInstanceState writes those offsets and onRestoreInstanceState applies them again. On
 * layout it also keeps the sibling product list's top padding at the header height plus 16.
 */
package ru.telbevia.app.presentation.ui.catalog.products.header

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.presentation.global.views.ToolbarViewBase
import ru.telbevia.app.presentation.utills.extension.translateYClamped
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show

@Suppress("LeakingThis")
class ProductsHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class CatalogScreenType {
        SINGLE,
        MULTI
    }

    /**
     * Each getter calls findViewById on every access. The ids belong to the layout inflated in
     * init.
     */
    val topContainer get() = findViewById<ConstraintLayout>(R.id.topContainer)
    val toolbar get() = findViewById<ToolbarViewBase>(R.id.toolbar)
    val filtersTitle: TextView get() = findViewById(R.id.filtersTitle)
    val filters: FrameLayout get() = findViewById(R.id.filters)
    val warningLayout: FrameLayout get() = findViewById(R.id.warningLayout)
    val warningMessage: TextView
        get() = findViewById<ConstraintLayout>(R.id.warningContainer).findViewById(R.id.warning_message)

    val searchBtn: FrameLayout get() = findViewById(R.id.searchBtn)
    val searchButtonPinned: Button get() = searchBtn.findViewById(R.id.searchButtonPinned)
    val scannerSearchPinned: AppCompatImageView get() = searchBtn.findViewById(R.id.scannerSearchPinned)
    val vgFilters: ConstraintLayout get() = findViewById(R.id.vgFilters)
    val vgSearch: FrameLayout get() = findViewById(R.id.vgSearch)

    val sort: LinearLayout get() = findViewById(R.id.sort)
    val sortTitle: TextView get() = findViewById(R.id.sortTitle)

    val vDivider: View get() = findViewById(R.id.vDivider)

    val recyclerOtherCategories: RecyclerView get() = findViewById(R.id.recyclerOtherCategories)
    val recyclerFastFilters: RecyclerView get() = findViewById(R.id.recyclerFastFilters)

    /**
     * An alias for the header itself, so translating appbar moves the whole header.
     */
    private val appbar: ProductsHeader get() = this
    private val searchViewGroupHeight: Int get() = vgSearch.height
    private val otherCategoriesHeight: Int get() = recyclerOtherCategories.height

    /**
     * These are the last translations applied to the toolbar, the header and the search block.
     * These three values are the state that is saved and restored.
     */
    private var toolbarDy: Float = 0f
    private var appbarDy: Float = 0f
    private var vgSearchDy: Float = 0f

    var screenType = CatalogScreenType.MULTI

    fun hideWarning() {
        warningLayout.hideGone()
    }

    fun showWarning(text: String) {
        warningMessage.text = text
        warningLayout.show()
    }

    init {
        inflate(context, R.layout.fragment_products_app_bar, this)
        // The no-op listener makes the header clickable, so taps on it are consumed instead of
        // reaching the views beneath it.
        setOnClickListener { onHeaderClick(it) }
    }

    fun captureOffsets() {
        // Replaces the stored offsets with translateYClamped results for a zero delta and zero
        // bounds, and later saves write those values.
        toolbarDy = toolbar.translateYClamped(0, 0, 0)
        appbarDy = appbar.translateYClamped(0, 0, 0)
        vgSearchDy = vgSearch.translateYClamped(0, 0, 0)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only a Bundle carries the offsets, and any other state goes to super unchanged. The keys
        // must match those written in onSaveInstanceState.
        val newState: Parcelable? = if (state is Bundle) {
            toolbarDy = state.getFloat("TOOLBAR_DY", 0f)
            appbarDy = state.getFloat("APPBAR_DY", 0f)
            vgSearchDy = state.getFloat("vgSearchDy", 0f)

            applyTranslations(
                toolbarDy = toolbarDy,
                appbarDy = appbarDy,
                searchDy = vgSearchDy
            )

            state.getParcelable<Parcelable>("SUPER_STATE")
        } else state

        super.onRestoreInstanceState(newState)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable("SUPER_STATE", super.onSaveInstanceState())
        bundle.putFloat("APPBAR_DY", appbarDy)
        bundle.putFloat("TOOLBAR_DY", toolbarDy)
        bundle.putFloat("vgSearchDy", vgSearchDy)

        return bundle
    }

    fun onRecyclerScrolled(
        dy: Int,
        recyclerScrollOffset: Int,
        firstVisiblePos: Int
    ) {
        // Before layout the heights are zero and no zone can be computed. The same holds while the
        // categories row is visible but not yet measured.
        if (searchViewGroupHeight == 0 ||
            otherCategoriesHeight == 0 && recyclerOtherCategories.visibility == View.VISIBLE
        ) return

        // At scroll offset 0, only upward scrolls (negative dy) move the header, and downward ones
        // are dropped.
        when (recyclerScrollOffset) {
            0 -> if (dy < 0) applyScrollTranslation(dy, recyclerScrollOffset, firstVisiblePos)
            else -> applyScrollTranslation(dy, recyclerScrollOffset, firstVisiblePos)
        }
    }

    private fun applyScrollTranslation(
        dy: Int,
        recyclerScrollOffset: Int,
        firstVisiblePos: Int
    ) {
        val isTopReached = firstVisiblePos == 0
        // With the search button shown, the header can slide by the search block plus the
        // categories row. Otherwise it slides by the categories row alone.
        val translationLimit =
            if (searchBtn.visibility == View.VISIBLE) searchViewGroupHeight + otherCategoriesHeight else otherCategoriesHeight
        // For example, take search 100, categories 60 and the button visible, so the limit is 160.
        // At offset 120 with item 0 first, the header is in the search zone and vgSearch is
        // clamped to at most 60. Offset 200 pins it at 60, and offset 50 resets it to 0.
        val isZoneSearch = recyclerScrollOffset in searchViewGroupHeight..translationLimit &&
            isTopReached && searchBtn.visibility == View.VISIBLE
        val isMoreLimit = recyclerScrollOffset > translationLimit
        val isLessSearch = recyclerScrollOffset < searchViewGroupHeight
        val isZoneOthers = recyclerScrollOffset <= translationLimit

        if (isZoneSearch) vgSearch.translateYClamped(dy, maxHeight = otherCategoriesHeight)
        else when {
            isMoreLimit -> vgSearch.translationY = otherCategoriesHeight.toFloat()
            isLessSearch -> vgSearch.translationY = 0f
        }
        vgSearchDy = vgSearch.translationY

        // Within the limit and with item 0 first, the toolbar moves in 0..limit and the header
        // moves the opposite way in -limit..0. Past the limit, the header stays between -160 and
        // -60 in the example. Within the limit but with item 0 scrolled off, neither view moves.
        when {
            isZoneOthers && isTopReached -> {
                toolbarDy = toolbar.translateYClamped(dy, 0, translationLimit)
                appbarDy = appbar.translateYClamped(-dy, -translationLimit, 0)
            }

            // Both terms reduce to being past the limit, whatever item is first.
            !isZoneOthers && !isTopReached ||
                !isZoneOthers && isTopReached -> {
                toolbarDy = toolbar.translateYClamped(dy, otherCategoriesHeight, translationLimit)
                appbarDy = appbar.translateYClamped(-dy, -translationLimit, -otherCategoriesHeight)
            }
        }
    }

    private fun applyTranslations(
        toolbarDy: Float,
        appbarDy: Float,
        searchDy: Float
    ) {
        toolbar.translationY = toolbarDy
        appbar.translationY = appbarDy
        vgSearch.translationY = searchDy
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The rest runs only when the bounds changed and the warning is hidden.
        if (!changed || warningLayout.visibility == View.VISIBLE) return

        // The casts throw if the parent is not a CoordinatorLayout or the list does not use a
        // GridLayoutManager.
        val recyclerProducts = (parent as CoordinatorLayout).findViewById<RecyclerView>(R.id.recyclerProducts)
        val linearLayoutManager = recyclerProducts.layoutManager as GridLayoutManager

        val firstVisiblePos = linearLayoutManager.findFirstVisibleItemPosition()
        val firstVisibleCompletelyPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        val recyclerScrollOffset = recyclerProducts.computeVerticalScrollOffset()

        // A header 200 high gives top padding 216, so the products start below it. The padding is
        // set only when it differs, because setPadding requests another layout.
        val targetPadding = height + 16

        if (recyclerProducts.paddingTop != targetPadding) {
            recyclerProducts.setPadding(0, targetPadding, 0, 0)
        }

        // No items are laid out, so there is no position to adjust.
        if (firstVisiblePos == RecyclerView.NO_POSITION && firstVisibleCompletelyPosition == RecyclerView.NO_POSITION) return
        // A list resting exactly at its top is scrolled to position 0 again before returning.
        if (recyclerScrollOffset == 0 && firstVisiblePos == 0 && firstVisibleCompletelyPosition == 0) {
            (recyclerProducts.layoutManager as GridLayoutManager).scrollToPosition(0)
            return
        }

        CatalogScreenType.SINGLE
    }

    companion object {
        // Intentionally does nothing
        private fun onHeaderClick(view: View) {
        }
    }
}
