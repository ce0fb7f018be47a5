/*
 * Hosts a configurable bottom sheet inside a DialogFragment, built either as a
 * ModalBottomSheetDialog with a toolbar or as a Material BottomSheetDialog card. The nested
 * builder collects settings into ModalController.Params; build() applies them to the sheet's
 * controller and copies the rest into the fragment's private fields through the protected setters.
 * onCreateDialog then reads those fields once, picks the dialog type from toolbarEnabled,
 * configures it and sets the controller's content view. Width is capped on resume and on
 * configuration change. Every dismiss path notifies and releases the controller.
 */
package com.vk.core.ui.bottomsheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vk.core.contract.ImageRequest
import com.vk.core.extensions.getDrawableCompat
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.toActivitySafe
import com.vk.core.ui.R
import com.vk.core.ui.adapter.ModalAdapter
import com.vk.core.ui.adapter.RecyclerViewState
import com.vk.core.ui.bottomsheet.contract.ModalDialogInterface
import com.vk.core.ui.bottomsheet.internal.ContentSnapStrategy
import com.vk.core.ui.bottomsheet.internal.ModalBottomSheetBehavior
import com.vk.core.ui.bottomsheet.internal.ModalController
import com.vk.core.ui.bottomsheet.internal.PeekHeightSnapStrategy
import com.vk.core.ui.view.RecoloredDrawable
import com.vk.core.util.Screen

/**
 * Fragment that turns its stored flags into a dialog when onCreateDialog runs, so every setter
 * must be called before the dialog is created to take effect.
 */
open class ModalBottomSheet : BaseModalDialogFragment() {

    /**
     * Created on first access, which is normally build() calling params.applyTo(sheet.controller),
     * so the controller exists before any dialog does.
     */
    private val controller by lazy { ModalController(this) }

    /**
     * Upper bound for the dialog width in pixels, used by updateWidth. Starts at the companion's
     * maxWidth, but build() always overwrites it with params.maxWidth.
     */
    private var maxWidthPx = maxWidth
    private var titleFlag: Boolean = false
    private var showTitle = false
    private var cancelableFlag = true
    private var nestedScroll = true
    private var peekFlag = true
    private var draggable = false
    private var swipeEnabled = false
    private var hideOnSwipe = false
    private var expanded = false
    private var touchOutside = false
    private var fullScreen = false
    private var shadow = false
    private var fixedHeight = false
    private var animated = false
    private var keepScreenOn = false
    private var showCallback: (() -> Unit)? = null
    /**
     * Values of -1 mark "not set" here and in initialState, dialogFlags, titleRes, separatorHeight
     * and buttonsGap, and onCreateDialog forwards these only when they differ from -1.
     */
    private var peekHeight: Int = -1
    private var handleBack = true
    private var initialState = -1
    private var toolbarEnabled = false
    /**
     * Theme resource id copied from params.themeId; when not -1, onCreateDialog wraps the context
     * in this theme before building the dialog.
     */
    private var dialogFlags = -1
    private var contentParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    private var snapStrategy: ContentSnapStrategy? = null
    private var animationRes: Int? = null
    private var sheetFlag = false
    private var behaviorFactory: ((snapStrategy: ContentSnapStrategy, insets: OnApplyWindowInsetsListener) -> ModalBottomSheetBehavior<ViewGroup>)? =
        null

    private var behaviorCallback: ModalBottomSheetBehavior.BottomSheetCallback? = null
    private var insetsListener: OnApplyWindowInsetsListener? = null

    private var cancelListener: ModalDialogInterface.OnCancelListener? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null
    private var keyListener: DialogInterface.OnKeyListener? = null
    private var configListener: ((dialog: ModalBottomSheetDialog?) -> Unit)? = null

    /**
     * Forwarded only when greater than -1f, so the default -1f leaves the window's own dim amount
     * unchanged.
     */
    private var dimAmount: Float = -1f
    private var dimValue: Float = ModalBottomSheetDialog.defaultDimValue

    private var positiveText: CharSequence? = null
    @DrawableRes private var positiveIcon: Int? = null
    private var negativeText: CharSequence? = null
    private var negativeListener: ModalDialogInterface.OnClickListener? = null
    private var positiveListener: ModalDialogInterface.OnClickListener? = null
    private var startDrawable: Drawable? = null
    private var startListener: ((View) -> Unit)? = null
    private var endText: CharSequence? = null
    private var description: CharSequence? = null
    @StyleRes private var styleRes: Int? = null
    private var title: CharSequence? = null
    private var subtitle: CharSequence? = null
    private var iconRes: Int? = null
    private var headerDrawable: Drawable? = null
    private var headerView: View? = null
    /**
     * Forwarded only when not -1; as an ARGB int, -1 is opaque white, so that exact color is
     * treated as unset.
     */
    @ColorInt private var backgroundColor: Int = -1
    private var titleRes: Int = -1
    private var separatorHeight: Int = -1
    private var buttonsGap: Int = -1
    private var titleGravity: Int = 0
    private var footerView: View? = null
    private var gravity = 0
    private var fitContent = true
    private var closeOnTap = false
    private var viewCreatedListener: ((View) -> Unit)? = null

    /**
     * Lets the configured listener react first, passing null when the dialog is a plain
     * BottomSheetDialog, then reapplies the width cap for the new screen size.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configListener?.invoke(dialog as? ModalBottomSheetDialog)
        updateWidth()
    }

    // Limits the dialog width to maxWidthPx
    private fun updateWidth() {
        // Returns quietly before the fragment is attached or the dialog is created, since onResume
        // and onConfigurationChanged can call this at either time.
        activity ?: return
        val dialog = dialog ?: return
        val display = (requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay
        val size = DisplayMetrics()
        display.getMetrics(size)
        // Uses the smaller of screen width and maxWidthPx. For example, a 1080 px wide screen with
        // maxWidthPx 1440 gives 1080; a 2560 px screen with maxWidthPx 960 gives 960.
        val width = if (size.widthPixels < maxWidthPx) {
            size.widthPixels
        } else {
            maxWidthPx
        }
        // The toolbar dialog sizes its own window through setWindowSize; the card dialog's window
        // is sized directly, and requireNotNull throws if it has no window.
        if (dialog is ModalBottomSheetDialog) {
            dialog.setWindowSize(width, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            requireNotNull(dialog.window)
                .setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Hook for subclasses, called only in card mode once the shown dialog's R.id.container is
     * found.
     */
    protected open fun onContainerReady(container: ViewGroup) = Unit

    override fun onResume() {
        super.onResume()

        // In full-screen mode the window pans instead of resizing when the soft keyboard opens;
        // the width cap is then applied again on every resume.
        if (fullScreen) {
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        updateWidth()
    }

    /**
     * Called when the Back key goes down. Returning true consumes it; the default false lets the
     * dialog handle Back as usual.
     */
    protected open fun onBackPressed(): Boolean = false

    protected open fun getContentLayoutParams(): FrameLayout.LayoutParams = contentParams

    /**
     * Reads the toolbar dialog's title in toolbar mode, which needs the dialog to exist, since the
     * cast fails while dialog is null; otherwise reads the controller's title view.
     */
    val titleView: TextView
        get() = if (toolbarEnabled) {
            (dialog as ModalBottomSheetDialog).titleView
        } else {
            controller.titleView
        }

    /**
     * Available only in toolbar mode and after the dialog is created; card mode always throws.
     */
    val containerView: ViewGroup
        get() {
            if (toolbarEnabled) {
                return (dialog as ModalBottomSheetDialog).toolbar
            } else {
                throw IllegalArgumentException("Card bottomsheet hasn't toolbar view!")
            }
        }

    fun dismissDialog() {
        dialog?.dismiss()
    }

    /**
     * Hands the view to the controller, which builds the content in createContentView during
     * onCreateDialog.
     */
    fun setCustomView(
        contentView: View,
        matchParentHeight: Boolean = false,
        addButtons: Boolean = true
    ) {
        controller.setCustomView(contentView, matchParentHeight, addButtons)
    }

    protected fun setDraggableFlag(value: Boolean) {
        draggable = value
    }

    protected fun setFullScreenFlag(value: Boolean) {
        fullScreen = value
    }

    protected fun setShowTitleFlag(value: Boolean) {
        showTitle = value
    }

    protected fun setToolbarFlag(value: Boolean) {
        toolbarEnabled = value
    }

    protected fun setTouchOutsideFlag(value: Boolean) {
        touchOutside = value
    }

    protected fun setFitContentFlag(value: Boolean) {
        fitContent = value
    }

    protected fun setHideOnSwipeFlag(value: Boolean) {
        hideOnSwipe = value
    }

    protected fun setExpandedFlag(value: Boolean) {
        expanded = value
    }

    protected fun setShadowFlag(value: Boolean) {
        shadow = value
    }

    protected fun setMaxWidth(value: Int) {
        maxWidthPx = value
    }

    protected fun setTitleGravity(value: Int) {
        titleGravity = value
    }

    /**
     * Wraps the lambda in ModalDialogInterface.OnCancelListener and replaces any listener set
     * before; onCancel invokes it after the framework's own cancel handling.
     */
    fun setOnCancelListener(listener: () -> Unit) {
        cancelListener = object : ModalDialogInterface.OnCancelListener {
            override fun onCancel() {
                listener()
            }
        }
    }

    protected fun setNegativeListener(listener: ModalDialogInterface.OnClickListener?) {
        negativeListener = listener
    }

    protected fun setNegativeText(value: CharSequence?) {
        negativeText = value
    }

    protected fun setInsetsListener(listener: OnApplyWindowInsetsListener?) {
        insetsListener = listener
    }

    protected fun setCancelListener(listener: ModalDialogInterface.OnCancelListener?) {
        cancelListener = listener
    }

    /**
     * Called when the dialog is cancelled, for example by Back or an outside touch; the custom
     * listener runs after the base fragment's handling.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelListener?.onCancel()
    }

    /**
     * Returns the theme id stored through setDialogFlags, not the style that getTheme returns.
     */
    protected val currentTheme: Int
        get() = dialogFlags

    protected fun setDialogFlags(value: Int) {
        dialogFlags = value
    }

    protected fun setIconRes(iconRes: Int?) {
        this.iconRes = iconRes
    }

    protected fun setTitle(title: CharSequence?) {
        this.title = title
    }

    protected fun setHeaderView(headerView: View?) {
        this.headerView = headerView
    }

    protected fun setCloseOnTap(closeOnTap: Boolean) {
        this.closeOnTap = closeOnTap
    }

    protected fun setBackgroundColor(backgroundColor: Int) {
        this.backgroundColor = backgroundColor
    }

    protected fun setStyleRes(styleRes: Int?) {
        this.styleRes = styleRes
    }

    /**
     * If the normal dismiss throws, for example after state has been saved, it retries with state
     * loss allowed; the controller is then notified and released either way.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            super.dismissAllowingStateLoss()
        }
        controller.onDismiss()
        controller.release()
    }

    /**
     * Skips the try/catch in dismiss and calls the parent directly before notifying and releasing
     * the controller.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        controller.onDismiss()
        controller.release()
    }

    /**
     * Runs when the dialog closes. The controller cleanup comes before the external dismiss
     * listener, which receives the same DialogInterface.
     */
    override fun onDismiss(dialog: DialogInterface) {
        try {
            super.onDismiss(dialog)
        } catch (e: Exception) {
            super.dismissAllowingStateLoss()
        }
        controller.onDismiss()
        controller.release()
        dismissListener?.onDismiss(dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the toolbar mode is saved. onCreateDialog reads it back so that a recreated
        // fragment builds the same dialog type and theme.
        outState.putBoolean("is_full_screen", toolbarEnabled)
    }

    protected fun setPeekHeight(peekHeight: Int) {
        this.peekHeight = peekHeight
    }

    protected fun setAnimationRes(animationRes: Int?) {
        this.animationRes = animationRes
    }

    protected fun setBehaviorCallback(behaviorCallback: ModalBottomSheetBehavior.BottomSheetCallback?) {
        this.behaviorCallback = behaviorCallback
    }

    protected fun setSwipeEnabled(swipeEnabled: Boolean) {
        this.swipeEnabled = swipeEnabled
    }

    protected fun setPeekFlag(peekFlag: Boolean) {
        this.peekFlag = peekFlag
    }

    protected fun setCancelableFlag(cancelable: Boolean) {
        this.cancelableFlag = cancelable
    }

    /**
     * The style is chosen from toolbarEnabled, so it must be final before onCreateDialog passes it
     * to the dialog constructor.
     */
    override fun getTheme(): Int {
        return if (toolbarEnabled) {
            R.style.ModalBottomSheetFullScreenTheme
        } else {
            R.style.ModalBottomSheetTheme
        }
    }

    protected fun setNestedScrollFlag(nestedScroll: Boolean) {
        this.nestedScroll = nestedScroll
    }

    protected fun setKeepScreenOn(keepScreenOn: Boolean) {
        this.keepScreenOn = keepScreenOn
    }

    protected fun setInitialState(initialState: Int) {
        this.initialState = initialState
    }

    protected fun setAnimatedFlag(animated: Boolean) {
        this.animated = animated
    }

    protected fun setSnapStrategy(strategy: ContentSnapStrategy?) {
        this.snapStrategy = strategy
    }

    protected fun setHandleBack(handle: Boolean) {
        this.handleBack = handle
    }

    protected fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    protected fun setButtonsGap(gap: Int) {
        buttonsGap = gap
    }

    protected fun setDimValue(value: Float) {
        dimValue = value
    }

    protected fun setHeaderDrawable(drawable: Drawable?) {
        headerDrawable = drawable
    }

    protected fun setBehaviorFactory(factory: ((snapStrategy: ContentSnapStrategy, insets: OnApplyWindowInsetsListener) -> ModalBottomSheetBehavior<ViewGroup>)?) {
        behaviorFactory = factory
    }

    /**
     * Does nothing if a fragment of this exact runtime class already sits under the tag, which
     * prevents a second copy. A failing show is caught and printed instead of thrown.
     */
    open fun showSafely(tag: String?, fm: FragmentManager) {
        val isSheetOpened = findSheetByTag(
            fm,
            tag,
            javaClass
        ) != null
        if (isSheetOpened) {
            return
        }
        try {
            show(fm, tag ?: DEFAULT_TAG)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    protected fun setFooterView(footerView: View?) {
        this.footerView = footerView
    }

    /**
     * Stores the value as separatorHeight, which onCreateDialog forwards through
     * setSeparatorHeight when it is not -1.
     */
    protected fun setToolbarHeight(separatorHeight: Int) {
        this.separatorHeight = separatorHeight
    }

    protected fun setTitleRes(res: Int) {
        titleRes = res
    }

    protected fun setDimAmount(value: Float) {
        dimAmount = value
    }

    protected fun setTitleFlag(value: Boolean) {
        titleFlag = value
    }

    protected fun setStartDrawable(drawable: Drawable?) {
        startDrawable = drawable
    }

    protected fun setEndText(text: CharSequence?) {
        endText = text
    }

    protected fun setSubtitle(text: CharSequence?) {
        subtitle = text
    }

    protected fun setViewCreatedListener(listener: ((View) -> Unit)?) {
        viewCreatedListener = listener
    }

    protected fun setStartListener(listener: ((View) -> Unit)?) {
        startListener = listener
    }

    protected fun setKeyListener(listener: DialogInterface.OnKeyListener?) {
        keyListener = listener
    }

    protected fun setPositiveListener(listener: ModalDialogInterface.OnClickListener?) {
        positiveListener = listener
    }

    protected fun setPositiveText(text: CharSequence?) {
        positiveText = text
    }

    protected fun setDescription(text: CharSequence?) {
        description = text
    }

    protected fun setConfigListener(listener: ((dialog: ModalBottomSheetDialog?) -> Unit)?) {
        configListener = listener
    }

    protected fun setDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissListener = listener
    }

    protected fun setFixedHeight(fixedHeight: Boolean) {
        this.fixedHeight = fixedHeight
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // On recreation, restores the mode saved in onSaveInstanceState before the theme and
        // dialog type are chosen from it.
        savedInstanceState?.apply {
            toolbarEnabled = getBoolean("is_full_screen")
        }
        // ctx!! below requires the fragment to be attached; with a theme id set, the dialog is
        // inflated under that theme, while the theme passed to the constructor still comes from
        // getTheme.
        val ctx = if (dialogFlags == -1) {
            context
        } else {
            ContextThemeWrapper(context, dialogFlags)
        }
        val dialog: AppCompatDialog = if (toolbarEnabled) {
            // Toolbar mode: every stored field is forwarded to ModalBottomSheetDialog. Optional
            // values are set only when present or not at their -1 default.
            ModalBottomSheetDialog(ctx!!, theme).also { sheetDialog ->
                title?.let {
                    sheetDialog.setToolbarTitle(it)
                }
                styleRes?.let {
                    sheetDialog.setStyleRes(it)
                }
                sheetDialog.setCloseOnTap(closeOnTap)
                description?.let {
                    sheetDialog.setDescription(it)
                }
                startDrawable?.let {
                    sheetDialog.setStartDrawable(it)
                }
                endText?.let {
                    sheetDialog.setEndText(it)
                }
                sheetDialog.setDraggable(draggable)
                sheetDialog.setHideOnSwipe(hideOnSwipe)
                behaviorFactory?.let {
                    sheetDialog.setBehaviorFactory(it)
                }
                sheetDialog.setHandleBack(handleBack)
                startListener?.let {
                    sheetDialog.setStartListener(it)
                }
                subtitle?.let {
                    sheetDialog.setSubtitle(it)
                }
                viewCreatedListener?.let {
                    sheetDialog.setViewCreatedListener(it)
                }
                snapStrategy?.let {
                    sheetDialog.setSnapStrategy(it)
                }
                insetsListener?.let {
                    sheetDialog.setInsetsListener(it)
                }
                sheetDialog.setSwipeEnabled(swipeEnabled)
                sheetDialog.setExpanded(expanded)
                sheetDialog.setAnimated(animated)
                sheetDialog.setFitContent(fitContent)
                sheetDialog.setAnimationRes(animationRes)
                sheetDialog.setHeaderView(headerView)
                sheetDialog.setIconRes(iconRes)
                sheetDialog.setNestedScroll(nestedScroll)
                sheetDialog.setPeekFlag(peekFlag)
                sheetDialog.setShadow(shadow)
                sheetDialog.setKeepScreenOn(keepScreenOn)
                if (titleRes != -1) sheetDialog.setTitleRes(titleRes)
                if (separatorHeight != -1) sheetDialog.setSeparatorHeight(separatorHeight)
                if (buttonsGap != -1) sheetDialog.setButtonsGap(buttonsGap)
                if (initialState != -1) sheetDialog.setInitialState(initialState)
                sheetDialog.setCancelableFlag(cancelableFlag)
                sheetDialog.setBehaviorCallback(behaviorCallback)
                // The button is added only when both a non-blank text and a listener exist; either
                // one alone is ignored.
                if (!positiveText.isNullOrBlank() && positiveListener != null) {
                    sheetDialog.setPositiveButton(
                        positiveText!!,
                        positiveListener!!,
                        positiveIcon
                    )
                }
                if (!negativeText.isNullOrBlank() && negativeListener != null) {
                    sheetDialog.setNegativeButton(negativeText!!, negativeListener!!)
                }
                footerView?.let {
                    sheetDialog.setFooterView(it)
                }
                if (peekHeight != -1) {
                    sheetDialog.setPeekHeight(peekHeight)
                }
                if (backgroundColor != -1) {
                    sheetDialog.setBackgroundColor(backgroundColor)
                }
                // Only whether a header drawable exists is passed on; the drawable itself is not
                // forwarded here.
                sheetDialog.setHasHeaderDrawable(headerDrawable != null)
                if (dimAmount > -1f) {
                    sheetDialog.setDimAmount(dimAmount)
                }
                sheetDialog.setGravity(gravity)
                sheetDialog.setFixedHeight(fixedHeight)
                // Here and in the card branch, the controller learns the dialog was shown through
                // the dialog's show listener, which also means that callback is not available for
                // other uses.
                sheetDialog.setOnShowListener { controller.onDialogShown(this) }
                sheetDialog.setTitleGravity(titleGravity)
                sheetDialog.setDimValue(dimValue, showTitle)
                sheetDialog.setSheetFlag(sheetFlag)
                showCallback?.let { sheetDialog.setShowCallback(it) }
                if (titleFlag) {
                    sheetDialog.enableTitleFlag()
                }
            }
        } else {
            // Card mode: a Material BottomSheetDialog configured only through its show listener,
            // once its views exist.
            BottomSheetDialog(ctx!!, theme).also { bottomSheetDialog ->
                if (dimAmount > -1f) {
                    bottomSheetDialog.window?.setDimAmount(dimAmount)
                }
                bottomSheetDialog.setOnShowListener { shownDialog ->
                    val sheetDialog = shownDialog as BottomSheetDialog
                    val frame =
                        sheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

                    // Makes the sheet frame transparent and opens it fully expanded. When the
                    // fragment isn't cancelable, an Int.MAX_VALUE peek height plus isHideable
                    // false keep it from collapsing or being swiped away.
                    if (frame != null) {
                        frame.setBackgroundResource(android.R.color.transparent)
                        val behavior = BottomSheetBehavior.from(frame)
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        if (!isCancelable) {
                            behavior.peekHeight = Int.MAX_VALUE
                            behavior.isHideable = false
                        }
                    }
                    val container =
                        sheetDialog.findViewById<FrameLayout>(R.id.container)
                    if (container != null) {
                        onContainerReady(container)
                    }
                    controller.onDialogShown(this)
                }
            }
        }
        // Replaces any key listener on the dialog, so keys go through onDialogKey, which routes
        // Back to onBackPressed and other keys to keyListener.
        dialog.setOnKeyListener { dialogInterface, keyCode, event ->
            onDialogKey(dialogInterface, keyCode, event)
        }
        // Content is built only on a fresh creation. On recreation no content view is set and the
        // sheet dismisses itself about 100 ms later, allowing state loss, so a restored sheet
        // doesn't stay on screen.
        if (savedInstanceState == null) {
            dialog.setContentView(
                controller.createContentView(ctx),
                getContentLayoutParams()
            )
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                dismissSafely()
            }, 100L)
        }
        return dialog
    }

    private fun dismissSafely() {
        dismissAllowingStateLoss()
    }

    private fun onDialogKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Only Back ACTION_DOWN goes to onBackPressed, so keyListener never sees Back presses;
        // other keys return false when no keyListener is set.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            onBackPressed()
        } else {
            keyListener?.onKey(dialog, keyCode, event) ?: false
        }
    }

    /**
     * Concrete builder that produces a plain ModalBottomSheet. Subclasses of ModalBottomSheet pair
     * with their own AbstractBuilder subclass.
     */
    open class Builder(context: Context, tracker: BaseModalDialogFragment.TrackingEventDelegate? = null) :
        AbstractBuilder<Builder, ModalBottomSheet>(context, tracker) {
        final override fun getSelf(): Builder = this

        override fun createSheet(): ModalBottomSheet {
            return ModalBottomSheet()
        }
    }

    /**
     * Self-typed builder: B is the concrete builder type, so chained setters return it, and T is
     * the sheet type that createSheet produces.
     */
    abstract class AbstractBuilder<B : AbstractBuilder<B, T>, T : ModalBottomSheet>(
        initialContext: Context,
        tracker: BaseModalDialogFragment.TrackingEventDelegate?
    ) {

        /**
         * Keeps the original context so that setThemeId always wraps this one and never a wrapper
         * from an earlier call.
         */
        private val appContext: Context = initialContext

        /**
         * Context used to resolve string and drawable resources in the setters. It changes only
         * through setThemeId.
         */
        var context: Context = initialContext
            private set

        private val params = ModalController.Params()

        init {
            params.setTrackingEventDelegate(tracker)
        }

        fun setCancelableOnTouch() = self {
            params.setCancelableOnTouch(true)
        }

        fun setExpanded(expanded: Boolean) = self {
            params.setExpanded(expanded)
        }

        fun setStartListener(listener: (View) -> Unit) = self {
            params.setStartListener(listener)
        }

        fun setPadding(padding: Int) = self {
            params.setPadding(padding)
        }

        fun setWithoutDivider(without: Boolean) = self {
            params.setWithoutDivider(without)
        }

        fun setCancelableOnOutside(cancelable: Boolean) = self {
            params.setCancelableOnOutside(cancelable)
        }

        fun setCancelableOnBack(cancelable: Boolean) = self {
            params.setCancelableOnBack(cancelable)
        }

        fun setPhoto(request: ImageRequest, isCircle: Boolean = false, photoClickListener: (() -> Unit)? = null) =
            self {
                params.setImageRequest(request)
                params.setCircleImage(isCircle)
                params.setPhotoClickListener(photoClickListener)
            }

        fun setHandleToolbar(handleToolbar: Boolean) = self {
            params.setHandleToolbar(handleToolbar)
        }

        protected abstract fun getSelf(): B

        protected abstract fun createSheet(): T

        /**
         * Runs the block on the builder and returns getSelf(), so each setter can be chained and
         * keeps the concrete type B.
         */
        private inline fun self(block: AbstractBuilder<B, T>.() -> Unit): B {
            val builder: AbstractBuilder<B, T> = getSelf()
            builder.block()
            return getSelf()
        }

        /**
         * Creates the sheet, lets the params configure its controller, then copies the remaining
         * params into the sheet's fields. Call it before the sheet is shown, because
         * onCreateDialog reads those fields only once.
         */
        fun build(): T {
            val sheet = createSheet()
            params.applyTo(sheet.controller)
            sheet.setCancelListener(params.onCancelListener)
            sheet.setKeyListener(params.onKeyListener)
            sheet.setToolbarFlag(params.isFullScreen)
            sheet.setDimValue(params.dimValue)
            sheet.setShowTitleFlag(params.showTitle)
            sheet.showCallback = params.showCallback
            sheet.sheetFlag = params.sheetFlag
            sheet.setHeaderView(params.headerView)
            sheet.setIconRes(params.iconRes)
            sheet.setDraggableFlag(params.draggable)
            sheet.setHandleBack(params.handleBack)
            sheet.setHideOnSwipeFlag(params.hideOnSwipe)
            sheet.setBehaviorFactory(params.behaviorFactory)
            // Title and description are copied only when present, so a blank title or an empty
            // description leaves the sheet's field as null.
            if (!params.title.isNullOrBlank()) {
                sheet.setTitle(params.title)
            }
            sheet.setStyleRes(params.styleRes)
            if (!params.description.isNullOrEmpty()) {
                sheet.setDescription(params.description)
            }
            sheet.setCloseOnTap(params.closeOnTap)
            sheet.setFixedHeight(params.fixedHeight)
            sheet.setDialogFlags(params.themeId)
            sheet.setDimAmount(params.dimAmount)
            sheet.setCancelableFlag(params.cancelableFlag)
            sheet.setBehaviorCallback(params.bottomSheetCallback)
            sheet.setFullScreenFlag(params.isAdjustPan)
            sheet.setPeekHeight(params.peekHeight)
            sheet.setBackgroundColor(params.backgroundColor)
            sheet.setGravity(params.gravity)
            sheet.setHeaderDrawable(params.headerDrawable)
            sheet.setStartDrawable(params.startDrawable)
            sheet.setEndText(params.endText)
            sheet.setSubtitle(params.subtitle)
            sheet.setViewCreatedListener(params.viewCreatedListener)
            sheet.setStartListener(params.startListener)
            sheet.setDismissListener(params.onDismissListener)
            sheet.setConfigListener(params.onConfigurationChangedListener)
            sheet.setSnapStrategy(params.contentSnapStrategy)
            sheet.setInsetsListener(params.onApplyWindowInsetsListener)
            // Keeps a tracking delegate already set on the sheet, for example by a subclass's
            // createSheet, and uses the builder's only as a fallback.
            if (sheet.trackingEventDelegate == null) {
                sheet.trackingEventDelegate = params.trackingEventDelegate
            }
            sheet.isCancelable = params.isCancelable
            sheet.setNestedScrollFlag(params.nestedScroll)
            sheet.setPeekFlag(params.peekFlag)
            sheet.setKeepScreenOn(params.keepScreenOn)
            sheet.setAnimatedFlag(params.animated)
            sheet.setFitContentFlag(params.fitContent)
            sheet.setAnimationRes(params.animationRes)
            sheet.setButtonsGap(params.buttonsGap)
            sheet.setInitialState(params.initialState)
            sheet.setTitleRes(params.titleRes)
            sheet.setToolbarHeight(params.separatorHeight)
            sheet.setTitleGravity(params.titleGravity)
            sheet.setSwipeEnabled(params.swipeEnabled)
            sheet.setExpandedFlag(params.expanded)
            sheet.setTouchOutsideFlag(params.touchOutside)
            sheet.setShadowFlag(params.shadow)
            sheet.setMaxWidth(params.maxWidth)
            sheet.setTitleFlag(params.titleFlag)
            // Buttons and footer reach the fragment only in toolbar mode, since only
            // ModalBottomSheetDialog receives them; as in onCreateDialog, each button needs both
            // non-blank text and a listener.
            if (params.isFullScreen) {
                if (!params.positiveButtonText.isNullOrBlank() && params.positiveButtonListener != null) {
                    sheet.setPositiveText(params.positiveButtonText)
                    sheet.setPositiveListener(params.positiveButtonListener)
                }
                if (!params.negativeButtonText.isNullOrBlank() && params.negativeButtonListener != null) {
                    sheet.setNegativeText(params.negativeButtonText)
                    sheet.setNegativeListener(params.negativeButtonListener)
                }
                if (params.footerView != null) {
                    sheet.setFooterView(params.footerView)
                }
            }
            return sheet
        }

        /**
         * A theme id of -1 is stored but leaves the context unchanged. Resource setters called
         * before this used the earlier context, and their strings are not resolved again.
         */
        fun setThemeId(themeId: Int) = self {
            params.setThemeId(themeId)
            if (themeId != -1) {
                context = ContextThemeWrapper(appContext, themeId)
            }
        }

        fun setTitle(title: CharSequence?) = self {
            params.setTitle(title)
        }

        /**
         * Resolves the string right away and stores it as a plain title.
         */
        fun setTitleRes(@StringRes titleId: Int) = self {
            params.setTitle(context.getString(titleId))
        }

        fun setSubtitle(subtitle: CharSequence) = self {
            params.setSubtitle(subtitle)
        }

        fun setSubtitleRes(@StringRes subtitleId: Int) = self {
            setSubtitle(context.getString(subtitleId))
        }

        fun setMessage(
            message: CharSequence?,
            maxLines: Int = -1,
            gravity: Int = 1
        ) = self {
            params.setMessage(message)
            params.setMessageMaxLines(maxLines)
            params.setMessageGravity(gravity)
        }

        fun setIcon(icon: Drawable?) = self {
            params.setIcon(icon)
        }

        /**
         * With an attribute, the drawable is recolored with the color resolved from it; without
         * one, the !! throws if the drawable can't be loaded.
         */
        fun setIconRes(@DrawableRes iconId: Int, @AttrRes attrId: Int?) = self {
            if (attrId != null) {
                val icon = RecoloredDrawable(
                    context.getDrawableCompat(iconId),
                    context.resolveColor(attrId)
                )
                setIcon(icon)
            } else {
                setIcon(context.getDrawableCompat(iconId)!!)
            }
        }

        /**
         * End drawable and end title exclude each other: this clears the title, and setEndTextRes
         * clears the drawable.
         */
        fun setEndDrawable(endDrawable: Drawable?, contentDescription: CharSequence? = null) = self {
            params.setEndDrawable(endDrawable)
            params.setEndTitle(null)
            if (contentDescription != null) {
                params.setEndDrawableDescription(contentDescription)
            }
        }

        fun setEndTextRes(@StringRes titleId: Int) = self {
            params.setEndTitle(context.getString(titleId))
            params.setEndDrawable(null)
        }

        /**
         * Turns on toolbar mode with a snap strategy, which defaults to a new
         * PeekHeightSnapStrategy.
         */
        fun fullScreen(contentSnapStrategy: ContentSnapStrategy = PeekHeightSnapStrategy()) = self {
            params.setFullScreen(true)
            params.setContentSnapStrategy(contentSnapStrategy)
        }

        /**
         * Reuses any ModalBottomSheet already under the tag, or under the default tag when tag is
         * null, without building a new one. An IllegalStateException from show is logged, and the
         * built sheet is returned even if it never appeared.
         */
        fun show(fm: FragmentManager, tag: String?): ModalBottomSheet {
            var sheet = findSheetByTag(fm, tag, ModalBottomSheet::class.java)
            if (sheet == null) {
                sheet = build()
                try {
                    sheet.show(fm, tag ?: DEFAULT_TAG)
                } catch (e: IllegalStateException) {
                    Log.e(DEFAULT_TAG, e.toString())
                }
            }
            return sheet
        }

        fun show(tag: String? = null): ModalBottomSheet {
            // The cast requires the builder's context to resolve to a FragmentActivity; any other
            // result fails here.
            return show((context.toActivitySafe() as FragmentActivity).supportFragmentManager, tag)
        }

        fun setView(view: View, matchParentHeight: Boolean = false) = self {
            params.setCustomView(view)
            params.setCustomViewMatchParentHeight(matchParentHeight)
        }

        fun setFullScreen() = self {
            params.setFullScreenFlag(true)
        }

        fun setFullWidth() = self {
            params.setFullWidth(true)
        }

        fun setFullHeight() = self {
            params.setFullHeight(true)
        }

        fun setBackgroundColor(@ColorInt color: Int) = self {
            params.setBackgroundColor(color)
        }

        fun setBackgroundAttr(@AttrRes bgColor: Int) = self {
            params.setBackgroundAttr(bgColor)
        }

        fun setCancelable(cancelable: Boolean) = self {
            params.setCancelable(cancelable)
        }

        fun setPaddingBottom(padding: Int) = self {
            params.setPaddingBottom(padding)
        }

        fun setScrollable(scrollable: Boolean) = self {
            params.setScrollable(scrollable)
        }

        fun setAdapter(
            listAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
            isFullWidth: Boolean = false,
            isFullHeight: Boolean = false
        ) = self {
            params.setListAdapter(listAdapter)
            params.setAdapterFullWidth(isFullWidth)
            params.setAdapterFullHeight(isFullHeight)
        }

        fun <Item> setAdapter(
            listAdapter: ModalAdapter<Item>,
            isFullWidth: Boolean = false,
            isFullHeight: Boolean = false
        ) = self {
            params.setListAdapter(listAdapter)
            params.setAdapterFullWidth(isFullWidth)
            params.setAdapterFullHeight(isFullHeight)
        }

        fun setRecyclerListener(listener: (RecyclerViewState) -> Unit) = self {
            params.setRecyclerViewStateListener(listener)
        }

        fun setClickListener(listener: (View) -> Unit) = self {
            params.setClickListener(listener)
        }

        fun setShowListener(listener: ModalDialogInterface.OnShowListener) = self {
            params.setOnShowListener(listener)
        }

        fun setViewCreatedListener(onViewCreatedListener: (View) -> Unit) = self {
            params.setOnViewCreatedListener(onViewCreatedListener)
        }

        fun setShadowMode(shadowMode: Boolean) = self {
            params.setShadowMode(shadowMode)
        }

        fun setDismissListener(onDismissListener: DialogInterface.OnDismissListener) = self {
            params.setOnDismissListener(onDismissListener)
        }

        fun setInsetsListener(listener: OnApplyWindowInsetsListener) = self {
            params.setOnApplyWindowInsetsListener(listener)
        }

        fun setOnCancelListener(listener: ModalDialogInterface.OnCancelListener) = self {
            params.setOnCancelListener(listener)
        }

        /**
         * Lambda variant that wraps the function in ModalDialogInterface.OnCancelListener; the
         * overloads below wrap button lambdas and resolve string ids with the builder's context in
         * the same way.
         */
        fun setOnCancelListener(listener: () -> Unit): B = setOnCancelListener(object :
            ModalDialogInterface.OnCancelListener {
            override fun onCancel() {
                listener()
            }
        })

        fun setNegativeButton(
            text: CharSequence,
            listener: ModalDialogInterface.OnClickListener?
        ) = self {
            params.setNegativeButtonText(text)
            params.setNegativeButtonListener(listener)
        }

        fun setNegativeButton(text: CharSequence, listener: () -> Unit): B =
            setNegativeButton(text, object : ModalDialogInterface.OnClickListener {
                override fun onClick(which: Int) {
                    listener()
                }
            })

        fun setNegativeButton(
            @StringRes textId: Int,
            listener: ModalDialogInterface.OnClickListener?
        ): B = setNegativeButton(context.getString(textId), listener)

        fun setNegativeButton(@StringRes textId: Int, listener: () -> Unit): B =
            setNegativeButton(context.getString(textId), object : ModalDialogInterface.OnClickListener {
                override fun onClick(which: Int) {
                    listener()
                }
            })

        fun setNeutralButton(
            text: CharSequence,
            listener: ModalDialogInterface.OnClickListener?
        ) = self {
            params.setNeutralButtonText(text)
            params.setNeutralButtonListener(listener)
        }

        fun setNeutralButtonRes(
            @StringRes textId: Int,
            listener: ModalDialogInterface.OnClickListener
        ): B = setNeutralButton(context.getString(textId), listener)

        fun setPositiveButton(
            text: CharSequence,
            listener: ModalDialogInterface.OnClickListener?,
            startIcon: Drawable? = null,
            @DrawableRes backgroundRes: Int? = null
        ) = self {
            params.setPositiveButtonText(text)
            params.setPositiveButtonListener(listener)
            params.setPositiveButtonIcon(startIcon)
            params.setPositiveButtonBackground(backgroundRes)
        }

        fun setPositiveButton(text: CharSequence, listener: () -> Unit): B =
            setPositiveButton(text, object : ModalDialogInterface.OnClickListener {
                override fun onClick(which: Int) {
                    listener()
                }
            })

        fun setPositiveButton(
            @StringRes textId: Int,
            listener: ModalDialogInterface.OnClickListener?
        ): B = setPositiveButton(context.getString(textId), listener)

        fun setPositiveButton(@StringRes textId: Int, listener: () -> Unit): B =
            setPositiveButton(context.getString(textId), object : ModalDialogInterface.OnClickListener {
                override fun onClick(which: Int) {
                    listener()
                }
            })
    }

    /**
     * Has an effect only once a toolbar-mode dialog exists; otherwise the safe cast makes it do
     * nothing.
     */
    fun setInterceptStrategy(interceptStrategy: ModalBottomSheetBehavior.InterceptTouchEventsStrategy) {
        (dialog as? ModalBottomSheetDialog)?.setInterceptStrategy(interceptStrategy)
    }

    /**
     * Looks the view up through containerView, so it throws in card mode, and returns the view
     * after setting its visibility.
     */
    fun setToolbarVisibility(visibility: Int): View {
        return (containerView.findViewById<View>(R.id.toolbar_content)).also {
            it.visibility = visibility
        }
    }

    companion object {
        /**
         * Tag used when show, showSafely or findSheetByTag receive a null tag.
         */
        private val DEFAULT_TAG = ModalBottomSheet::class.simpleName

        /**
         * Default upper width bound, taken from Screen.dp(480f) when the class loads.
         */
        val maxWidth: Int = Screen.dp(480f)

        /**
         * Returns the fragment under the tag only if it is an instance of sheetClazz, otherwise
         * null. showSafely passes the runtime class, while Builder.show accepts any
         * ModalBottomSheet.
         */
        private fun <T : ModalBottomSheet> findSheetByTag(
            fm: FragmentManager,
            tag: String?,
            sheetClazz: Class<T>
        ): T? {
            return fm.findFragmentByTag(tag ?: DEFAULT_TAG)
                ?.takeIf { sheetClazz.isInstance(it) }
                ?.let { sheetClazz.cast(it) }
        }
    }
}
