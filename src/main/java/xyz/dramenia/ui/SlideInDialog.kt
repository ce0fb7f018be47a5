/*
 * A Material bottom-sheet dialog that hands content, state and back/confirm/dismiss handling to a
 * ComposeScreen and all touch handling to a TouchHandler. The dialog itself keeps only the window
 * mechanics. onCreate prepares the window and connects the sheet container and window to the touch
 * handler. show passes a callback to coreDialog.setContent; on the first display that callback
 * installs the Compose view and shows the dialog, and after a hide it restores the existing sheet.
 * cancel, hide and touch dispatch all go through the delegates, which decide when the real dialog
 * action runs.
 */
package xyz.dramenia.ui

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class SlideInDialog(
    feedbackActivityHelper: ActivityHost,
    val coreDialog: ComposeScreen,
    private val touchEventDispatcher: TouchHandler,
) : Overlay,
    ComposeScreen by coreDialog,
    TouchHandler by touchEventDispatcher,
    BottomSheetDialog(
        feedbackActivityHelper.activity,
        ru.ixrenia.sdk.R.style.FeedbackBottomSheetDialogStyle
    ) {

    /**
     * Looked up on first read, which onCreate does after super.onCreate, and the result is kept
     * from then on.
     */
    val bottomSheetContainer = lazy {
        findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
    }

    override fun createComposeView(content: @Composable () -> Unit): View {
        return coreDialog.createComposeView(content)
    }

    override fun setSize(size: Pair<Offset, IntSize>?) {
        touchEventDispatcher.setSize(size)
    }

    override fun onTouch(isInside: Boolean, event: MotionEvent, callback: () -> Boolean): Boolean {
        return touchEventDispatcher.onTouch(isInside, event, callback)
    }

    override fun cancel() {
        // Cancel does not close the dialog directly. coreDialog.onDismiss receives super.cancel as
        // its callback and decides when to run it.
        coreDialog.onDismiss { super.cancel() }
    }

    override fun attachWindow(window: Window?) {
        touchEventDispatcher.attachWindow(window)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The default dispatch is passed as a callback, so the touch handler can run it or skip
        // it.
        return touchEventDispatcher.onDispatch(event) { super.dispatchTouchEvent(event) }
    }

    override fun attachToLayout(layout: FrameLayout?) {
        touchEventDispatcher.attachToLayout(layout)
    }

    override fun onDispatch(event: MotionEvent, callback: () -> Boolean): Boolean {
        return touchEventDispatcher.onDispatch(event, callback)
    }

    override fun onBack(dismiss: () -> Unit) {
        coreDialog.onBack(dismiss)
    }

    override fun onConfirm(dismiss: () -> Unit) {
        coreDialog.onConfirm(dismiss)
    }

    override fun hide() {
        // Goes through coreDialog.onBack with hideBottomSheet as the callback, so the screen's
        // back handling decides when the sheet leaves.
        coreDialog.onBack {
            hideBottomSheet()
        }
    }

    override fun onDismiss(callback: () -> Unit) {
        coreDialog.onDismiss(callback)
    }

    @Composable
    override fun renderContent() {
        coreDialog.renderContent()
    }

    override val state: MutableStateHolder
        get() = coreDialog.state

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the dialog's window already exists when it is configured.
        setupBottomSheet()
        setOnShowListener { onBottomSheetShown() }

        // The container and window reach the touch handler only here, so touch handling before
        // onCreate has neither.
        touchEventDispatcher.attachToLayout(bottomSheetContainer.value)
        touchEventDispatcher.attachWindow(window)
    }

    override val theme: ViewSettings
        get() = coreDialog.theme

    override fun setAlpha(alpha: Int) {
        coreDialog.setAlpha(alpha)
    }

    override fun show() {
        coreDialog.setContent { isAfterHidden ->
            if (isAfterHidden) {
                // This branch runs after a hide: the sheet is put back without building a new
                // view.
                restoreBottomSheet()
            } else {
                // First display: the Compose content is installed, and BottomSheetSetup for this
                // dialog becomes the confirm callback. super.show then calls
                // BottomSheetDialog.show directly, skipping this override, so show does not
                // re-enter setContent.
                setContentView(createComposeView { renderContent() })
                val setup = BottomSheetSetup(this)
                coreDialog.onConfirm(setup)
                super.show()
            }
        }
    }

    override fun setContent(content: (isAfterHidden: Boolean) -> Unit) {
        coreDialog.setContent(content)
    }

    /** Lays the sheet's window over the screen on a transparent background. */
    private fun setupBottomSheet() {
        DialogUtils.setupDialog(this)
    }

    /** Opens the sheet fully once it shows (collapsed is skipped). */
    private fun onBottomSheetShown() {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /** Takes the sheet off the screen, keeping it for restoreBottomSheet. */
    private fun hideBottomSheet() {
        DialogUtils.dismiss(this)
    }

    private fun restoreBottomSheet() {
        // Called only from show, and only when coreDialog reports the sheet was hidden before.
        DialogUtils.show(this)
    }
}
