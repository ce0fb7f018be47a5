/*
 * A toolbar that inflates its own layout and manages three areas: a title with an optional
 * subtitle and a tappable trailing icon, a navigation icon, and a search area. The search area has
 * two modes. One is a search button whose label shows the current query or a default prompt, with
 * a close button beside it. The other is a summary layout that showSearch swaps in for the
 * embedded SearchView and hideSearch swaps back out. configure sets the navigation and title parts
 * and then calls setSubtitleText, which also picks the title text size. configureSearch,
 * setSearchQuery and the close handler all keep the button label and the close button's visibility
 * in step with whether a query is present.
 */
package ru.telbevia.app.presentation.global.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ToolbarBinding
import ru.telbevia.app.presentation.utills.extension.setVisibleIfNotEmptyString
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.getString
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.show

@StabilityInferred(parameters = 0)
class ToolbarViewBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Toolbar(context, attrs, defStyleAttr) {

    /**
     * Bound once in init from the layout inflated into this toolbar, and every method reaches its
     * views through it.
     */
    private val binding: ToolbarBinding
    /**
     * Exposes the layout's SearchView so callers can work with it directly, while showSearch and
     * hideSearch switch its visibility.
     */
    val searchViewCustom: SearchView

    init {
        setBackgroundColor(context.getColorFromRes(R.color.color_white))
        // inflate attaches the toolbar layout as a child of this view, so its views can only be
        // reached after this line.
        binding = ToolbarBinding.bind(inflate(context, R.layout.toolbar, this))
        val typedValue = TypedValue()
        // The minimum height follows the theme's action bar size, and if that attribute does not
        // resolve, the layout's own minimum height stays.
        if (context.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            binding.root.minimumHeight = TypedValue.complexToDimensionPixelSize(
                typedValue.data,
                resources.displayMetrics,
            )
        }
        searchViewCustom = binding.search
    }

    fun configureSearch(
        isSearchButtonEnabled: Boolean,
        searchQuery: String?,
        onSearchClicked: (() -> Unit)?,
        onSearchClosed: (() -> Unit)?,
    ) = with(binding) {
        // The close button appears only when search is enabled and a query exists: enabled with ""
        // hides it, enabled with "sofa" shows it.
        btnSearch.setVisibleOrGone(isSearchButtonEnabled)
        btnCloseSearch.setVisibleOrGone(
            isSearchButtonEnabled && !searchQuery.isNullOrEmpty(),
        )

        // When search is disabled, no listeners are set and the label is left unchanged, and when
        // onSearchClicked is null, any earlier click listener on the button stays in place.
        if (isSearchButtonEnabled) {
            btnSearch.text = if (searchQuery.isNullOrEmpty()) getString(R.string.find_on_hoff) else searchQuery
            btnCloseSearch.setOnClickListener {
                // The binding and this toolbar are passed explicitly because, inside
                // with(binding), this refers to the binding.
                onCloseSearchClicked(this, this@ToolbarViewBase, onSearchClosed, it)
            }
            onSearchClicked?.let { listener ->
                btnSearch.setOnClickListener { listener() }
            }
        }
    }

    fun showSearch(query: String, toSearch: () -> Unit, toSearchWithText: () -> Unit) {
        with(binding) {
            // The summary layout replaces the SearchView and shows the query, and the close icon
            // and a tap anywhere on the root lead to different callbacks.
            searchViewCustom.hideGone()
            searchConstraintLayout.show()
            searchTextView.text = query
            closeSearchImageView.setOnClickListener { toSearch() }
            root.setOnClickListener { toSearchWithText() }
        }
    }

    fun hideSearch() {
        with(binding) {
            searchViewCustom.show()
            searchConstraintLayout.hideGone()
        }
    }

    fun configure(
        title: String? = null,
        subTitle: String? = null,
        menuEnabled: Boolean = false,
        backButtonListener: (() -> Unit)? = null,
        backButtonVisible: Boolean = true,
        titleRightIcon: Drawable? = null,
        titleRightIconListener: (() -> Unit)? = null,
        maxLines: Int = 2,
        @DrawableRes customNavIcon: Int? = null,
    ) = with(binding) {
        // A navigation icon is set only when a back listener is given and backButtonVisible is
        // true, and otherwise the existing navigationIcon is kept, which the placeholder check
        // below then reads.
        backButtonListener?.let { listener ->
            if (backButtonVisible) {
                this@ToolbarViewBase.navigationIcon =
                    context.getDrawableCompat(customNavIcon ?: R.drawable.refactor_arrow)
                this@ToolbarViewBase.setNavigationOnClickListener { listener() }
            }
        }
        titleText.text = title ?: ""
        titleText.maxLines = maxLines
        // Passing a null titleRightIcon clears any trailing drawable left by an earlier call.
        titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, titleRightIcon, null)
        titleRightIconListener?.let { listener ->
            // Reacts only to presses on the right compound drawable of the title
            titleText.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Hit test on the trailing drawable: with a measured width of 300 px and a 24
                    // px icon, presses at x >= 276 fire the listener and consume the event, and
                    // other presses return false so the view handles them normally.
                    if (event.x >= titleText.measuredWidth - titleText.compoundDrawables[2].bounds.width()) {
                        listener()
                        return@setOnTouchListener true
                    }
                }
                return@setOnTouchListener false
            }
        }
        // This runs on every configure call, so a null subtitle also restores the 16 sp title
        // size.
        setSubtitleText(subTitle)
        // The placeholders are shown when there is no navigation icon and when the menu is
        // disabled, respectively.
        navIconPlaceholder.setVisibleOrGone(navigationIcon == null)
        menuIconPlaceholder.setVisibleOrGone(!menuEnabled)
    }

    /**
     * Only the label and close button are updated, and unlike configureSearch there is no enabled
     * check, so the close button appears for any non-empty query.
     */
    fun setSearchQuery(searchQuery: String?) = with(binding) {
        val isEmpty = searchQuery.isNullOrEmpty()
        btnSearch.text = if (isEmpty) getString(R.string.find_on_hoff) else searchQuery
        btnCloseSearch.setVisibleOrGone(!isEmpty)
    }

    /**
     * The count string is shown exactly as given.
     */
    fun setSearchCount(count: String) = with(binding) {
        searchCountView.text = count
    }

    /**
     * Shrinks the title to 14 sp when a subtitle is present. For a null or empty subtitle, the
     * 16 sp title size is restored and the subtitle view is hidden.
     */
    fun setSubtitleText(subTitle: String?) = with(binding) {
        if (!subTitle.isNullOrEmpty()) {
            titleText.textSize = 14f
            subtitleText.text = subTitle
            subtitleText.setVisibleIfNotEmptyString(subTitle)
        } else {
            titleText.textSize = 16f
            subtitleText.hideGone()
        }
    }

    /**
     * The label is reset to the default prompt and the close button hidden before the caller is
     * notified, so onSearchClosed finds the toolbar already cleared.
     */
    private fun onCloseSearchClicked(
        binding: ToolbarBinding,
        toolbarView: ToolbarViewBase,
        function: (() -> Unit)?,
        view: View,
    ) {
        binding.btnSearch.text = toolbarView.getString(R.string.find_on_hoff)
        binding.btnCloseSearch.setVisibleOrGone(false)
        function?.invoke()
    }
}
