/*
 * Configures a SlideInDialog when invoked: sheet heights from the screen size, an undimmed
 * non-modal window, a transparent container, and theme values pushed into the core dialog's state.
 */
package xyz.dramenia.ui

import android.graphics.Color
import android.view.WindowManager

internal class BottomSheetSetup(val sheetDialog: SlideInDialog) : () -> Unit {
    override fun invoke() {
        val sheet = sheetDialog.behavior
        // Height is divided by 100 before multiplying, so the fraction is dropped first: a
        // 2340-pixel screen gives 23 * 85 = 1955, not 1989.
        sheet.maxHeight = getScreenSize(sheetDialog.context).height / 100 * 85
        sheet.peekHeight = getScreenSize(sheetDialog.context).height / 100 * 55
        sheet.skipCollapsed = true
        sheet.isGestureInsetBottomIgnored = true
        sheetDialog.window?.apply {

            // no dimming behind the sheet; touches outside it go to the windows behind
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        }
        // Make the frame transparent
        sheetDialog.bottomSheetContainer.value?.setBackgroundColor(Color.TRANSPARENT)

        // update dialog theme

        val theme = sheetDialog.coreDialog.theme
        // The core dialog's state is updated only when the theme is enabled.
        if (theme.isEnabled) {
            sheetDialog.coreDialog.state.update(
                theme.elevation,
                theme.textSize,
                theme.primaryFont
            )
        }

    }
}
