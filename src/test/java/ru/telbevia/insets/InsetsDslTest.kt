/*
 * Checks, under Robolectric, how applyInsets turns the insets of chosen window types into extra
 * padding or margin. Each test builds a view with known padding and margins inside a FrameLayout,
 * registers a spec, and dispatches fixed status-bar and navigation-bar insets. It then compares
 * the four sides in left, top, right, bottom order.
 */
package ru.telbevia.insets

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.graphics.Insets as Sides
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** applyInsets adds the insets of the types it names to the paddings and margins the view had. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InsetsDslTest {

    /**
     * Status bars take 40 on top and navigation bars 30 at the bottom, and every other side is 0,
     * so each expected sum can be read off one side.
     */
    private val bars = WindowInsetsCompat.Builder()
        .setInsets(Type.statusBars(), Sides.of(0, 40, 0, 0))
        .setInsets(Type.navigationBars(), Sides.of(0, 0, 0, 30))
        .build()

    private fun view(): View {
        val view = View(RuntimeEnvironment.getApplication())
        view.setPadding(1, 2, 3, 4)
        // Adding the view to a FrameLayout gives it MarginLayoutParams, which the margins property
        // casts to, with margins of 5, 6, 7, 8 to add onto.
        FrameLayout(view.context).addView(view, FrameLayout.LayoutParams(10, 10).apply { setMargins(5, 6, 7, 8) })
        return view
    }

    private val View.margins get() = (layoutParams as ViewGroup.MarginLayoutParams).let { listOf(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin) }
    private val View.paddings get() = listOf(paddingLeft, paddingTop, paddingRight, paddingBottom)

    @Test
    fun `each named type goes to the named side, padding or margin, once however often the insets come`() {
        val view = view()
        view.applyInsets {
            type(statusBars = true) { padding(top = true) }
            type(navigationBars = true) { margin(bottom = true) }
        }

        ViewCompat.dispatchApplyWindowInsets(view, bars)
        // A second dispatch of the same insets must still leave 2 + 40 = 42, not 82, because the
        // insets are added to the starting values, not to the last result.
        ViewCompat.dispatchApplyWindowInsets(view, bars)

        assertEquals(listOf(1, 42, 3, 4), view.paddings)
        assertEquals(listOf(5, 6, 7, 38), view.margins)
    }

    @Test
    fun `a padding without sides takes the type's insets on all four`() {
        val view = view()
        view.applyInsets { type(statusBars = true, navigationBars = true) { padding() } }

        ViewCompat.dispatchApplyWindowInsets(view, bars)

        // Both types together give top 40 and bottom 30, so the top becomes 2 + 40 = 42 and the
        // bottom 4 + 30 = 34, while left and right add 0.
        assertEquals(listOf(1, 42, 3, 34), view.paddings)
        assertEquals(listOf(5, 6, 7, 8), view.margins)
    }
}
