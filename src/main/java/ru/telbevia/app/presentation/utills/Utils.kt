/*
 * Static helpers for screen metrics and device checks. Density is read once from the system
 * resources, screen sizes come from the given context, and item widths are derived from design
 * sizes in dp.
 */
package ru.telbevia.app.presentation.utills

import android.content.Context
import android.content.res.Resources
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import timber.log.Timber

abstract class Utils {

    companion object {

        /**
         * Captured once when the companion is initialised, so later density changes are not seen.
         */
        private val displayDensity = Resources.getSystem().displayMetrics.density

        fun getDensity(): Float = displayDensity

        /**
         * A smallest width of 600dp or more counts as a tablet, as in ru.telbevia.utils.Util.isTablet.
         */
        fun isTablet(): Boolean = Resources.getSystem().configuration.smallestScreenWidthDp >= 600

        fun calculateItemWidth(
            context: Context?,
            numberItemsDisplayFull: Int,
            screenWidthByDesignDp: Int,
            itemWidthByDesignDp: Int,
            allMarginsDp: Int,
            itemMarginDp: Int
        ): Int {
            val screenWidth = getScreenWidth(context).toFloat()
            // Screens at least as wide as the design use the design item width; narrower ones
            // share the remaining width. For example, with density 2, a 720 px screen, a 375 dp
            // design, 32 dp of margins, 2 items and an 8 dp item margin: (720-64)/2-16 = 312 px.
            return if (screenWidth / getDensity() >= screenWidthByDesignDp) {
                (itemWidthByDesignDp * getDensity())
            } else {
                ((screenWidth - allMarginsDp * getDensity()) / numberItemsDisplayFull) - itemMarginDp * getDensity()
            }.toInt()
        }

        fun getScreenWidth(context: Context?): Int {
            val displayMetrics = context?.resources?.displayMetrics
            return displayMetrics?.widthPixels.orZeroInt()
        }

        fun getScreenHeight(context: Context?): Int {
            val displayMetrics = context?.resources?.displayMetrics
            return displayMetrics?.heightPixels.orZeroInt()
        }

        // Checks a Samsung Slook feature via reflection
        fun isSlookFeatureEnabled(): Boolean {
            return try {
                val slookImplClass = Class.forName("com.samsung.android.sdk.look.SlookImpl")
                val isFeatureEnabledMethod = slookImplClass.getDeclaredMethod("isFeatureEnabled", Int::class.java)
                val featureId = 7
                // Invoked with a null receiver, as a static call. A missing class or method, or
                // any other exception, is logged and reported as false.
                isFeatureEnabledMethod.invoke(null, featureId) as Boolean
            } catch (e: Exception) {
                Timber.tag(Companion::class.java.simpleName).e(e.localizedMessage)
                false
            }

        }
    }
}
