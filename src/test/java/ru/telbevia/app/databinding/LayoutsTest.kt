/*
 * Inflates several of the app's layouts under the app theme and checks the views their generated
 * bindings look up. Two of the tests also measure and lay out a view at a width of 360 px and
 * check the geometry that results: the toolbar must be exactly one action bar high, and every
 * child of the snackbar must cross its vertical middle.
 */
package ru.telbevia.app.databinding

import android.app.Application
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.telbevia.app.R
import ru.telbevia.app.presentation.global.views.ToolbarViewBase

/** The app's layouts inflate, and each binding finds the views it looks up by id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsTest {

    /**
     * Each access builds a new wrapper with AppTheme, so theme attributes such as actionBarSize
     * resolve the way they do in the app.
     */
    private val context get() = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    private val inflater: LayoutInflater
        get() = LayoutInflater.from(context)

    /** Lays [view] out at a phone's width, its height as its content asks. */
    private fun layOut(view: View) {
        // The width is fixed at exactly 360 px, and the unspecified height lets the view take the
        // height its content measures to.
        view.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // The view is placed at the origin with its measured size, so each child gets real bounds
        // to check.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    @Test
    fun `screens inflate through their bindings`() {
        // Inflating through the binding fails if an id the binding needs is missing, so the
        // non-null checks also prove that the nested include is bound.
        val onboarding = ActivityOnBoardingBinding.inflate(inflater)
        assertNotNull(onboarding.layoutOnboarding.viewPager)
        assertNotNull(onboarding.layoutOnboarding.pageIndicator)

        val location = ActivityLocationBinding.inflate(inflater)
        assertNotNull(location.fragmentContainer)

        val deleteDialog = BottomDeleteProductConfirmationBinding.inflate(inflater)
        assertNotNull(deleteDialog.applyButton)
        assertNotNull(deleteDialog.cancelButton)
    }

    @Test
    fun `a screen's toolbar is one row, its title beside the back and search icons`() {
        // configure is given a title and a back listener before layout, so the title row is filled
        // as it would be on a screen.
        val toolbar = ToolbarViewBase(context).apply { configure(title = "Кровати", backButtonListener = {}) }

        layOut(toolbar)

        // resolveAttribute gives the theme's action bar size as a complex dimension, and
        // complexToDimensionPixelSize turns it into pixels. A toolbar with a second row would be
        // taller than that.
        val actionBar = TypedValue().also { context.theme.resolveAttribute(android.R.attr.actionBarSize, it, true) }
        assertEquals(TypedValue.complexToDimensionPixelSize(actionBar.data, context.resources.displayMetrics), toolbar.height)
        val title = ToolbarBinding.bind(toolbar).titleText
        // A title with zero width or height would mean the icons took all the room in the row.
        assertTrue(title.width > 0 && title.height > 0)
    }

    @Test
    fun `the cart's restore snackbar shows its timer, text, action and close side by side`() {
        // The FrameLayout supplies layout params for the root, and false keeps the bar from being
        // attached to it.
        val bar = inflater.inflate(R.layout.view_snackbar_timer, FrameLayout(context), false) as ViewGroup

        layOut(bar)

        // A child that crosses the middle line shares the row. A child stacked above or below
        // would end before the middle or start after it.
        val middle = bar.height / 2
        (0 until bar.childCount).map(bar::getChildAt).forEach { assertTrue(it.top <= middle && it.bottom >= middle) }
    }
}
