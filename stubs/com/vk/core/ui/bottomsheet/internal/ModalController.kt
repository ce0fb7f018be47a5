// Stand-in for com.vk.core.ui.bottomsheet.internal.ModalController of VK core UI, which no registry serves: builds a modal sheet's content from its builder's params (title, message, custom view, list, buttons, in one column) and tells the show listener; only the members the carried sheet calls. Params holds what the builder sets; the look settings (paddings, dividers, photo, end icon) are taken and not applied.
package com.vk.core.ui.bottomsheet.internal

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.contract.ImageRequest
import com.vk.core.ui.adapter.RecyclerViewState
import com.vk.core.ui.bottomsheet.BaseModalDialogFragment
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.bottomsheet.ModalBottomSheetDialog
import com.vk.core.ui.bottomsheet.contract.ModalDialogInterface

class ModalController(private val sheet: ModalBottomSheet) {

    private var params = Params()
    private var customView: View? = null
    private var matchParentHeight = false
    private var addButtons = true
    private var titleTextView: TextView? = null

    val titleView: TextView
        get() = requireNotNull(titleTextView)

    fun setCustomView(contentView: View, matchParentHeight: Boolean, addButtons: Boolean) {
        customView = contentView
        this.matchParentHeight = matchParentHeight
        this.addButtons = addButtons
    }

    fun createContentView(context: Context): View {
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val title = TextView(context).apply { text = params.title }
        titleTextView = title
        if (!params.isFullScreen && !params.title.isNullOrBlank()) column.addView(title)
        params.message?.let { message -> column.addView(TextView(context).apply { text = message }) }
        customView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            val height = if (matchParentHeight) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            column.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        }
        params.listAdapter?.let { listAdapter ->
            column.addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = listAdapter
            })
        }
        if (addButtons && !params.isFullScreen) {
            addButton(column, params.positiveButtonText, params.positiveButtonListener, DialogInterface.BUTTON_POSITIVE)
            addButton(column, params.neutralButtonText, params.neutralButtonListener, DialogInterface.BUTTON_NEUTRAL)
            addButton(column, params.negativeButtonText, params.negativeButtonListener, DialogInterface.BUTTON_NEGATIVE)
        }
        params.viewCreatedListener?.invoke(column)
        return column
    }

    private fun addButton(column: LinearLayout, text: CharSequence?, listener: ModalDialogInterface.OnClickListener?, which: Int) {
        if (text.isNullOrBlank()) return
        column.addView(Button(column.context).apply {
            this.text = text
            setOnClickListener {
                listener?.onClick(which)
                sheet.dismiss()
            }
        })
    }

    fun onDialogShown(sheet: ModalBottomSheet) {
        params.onShowListener?.onShow(sheet)
    }

    fun onDismiss() = Unit

    fun release() {
        titleTextView = null
    }

    class Params {
        var trackingEventDelegate: BaseModalDialogFragment.TrackingEventDelegate? = null; private set
        var expanded = false; private set
        var startListener: ((View) -> Unit)? = null; private set
        var touchOutside = false; private set
        var title: CharSequence? = null; private set
        var subtitle: CharSequence? = null; private set
        var message: CharSequence? = null; private set
        var endText: CharSequence? = null; private set
        var isFullScreen = false; private set
        var isAdjustPan = false; private set
        var contentSnapStrategy: ContentSnapStrategy? = null; private set
        var themeId = -1; private set
        var backgroundColor = -1; private set
        var isCancelable = true; private set
        var cancelableFlag = true; private set
        var listAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>? = null; private set
        var onShowListener: ModalDialogInterface.OnShowListener? = null; private set
        var viewCreatedListener: ((View) -> Unit)? = null; private set
        var shadow = false; private set
        var onDismissListener: DialogInterface.OnDismissListener? = null; private set
        var onApplyWindowInsetsListener: OnApplyWindowInsetsListener? = null; private set
        var onCancelListener: ModalDialogInterface.OnCancelListener? = null; private set
        var positiveButtonText: CharSequence? = null; private set
        var positiveButtonListener: ModalDialogInterface.OnClickListener? = null; private set
        var negativeButtonText: CharSequence? = null; private set
        var negativeButtonListener: ModalDialogInterface.OnClickListener? = null; private set
        var neutralButtonText: CharSequence? = null; private set
        var neutralButtonListener: ModalDialogInterface.OnClickListener? = null; private set
        private var customView: View? = null
        private var customViewMatchParentHeight = false

        // read by the sheet's builder; no setter of the carried builder changes them
        val onKeyListener: DialogInterface.OnKeyListener? = null
        val dimValue: Float = ModalBottomSheetDialog.defaultDimValue
        val showTitle = false
        val showCallback: (() -> Unit)? = null
        val sheetFlag = false
        val headerView: View? = null
        val iconRes: Int? = null
        val draggable = false
        val handleBack = true
        val hideOnSwipe = false
        val behaviorFactory: ((snapStrategy: ContentSnapStrategy, insets: OnApplyWindowInsetsListener) -> ModalBottomSheetBehavior<ViewGroup>)? = null
        val styleRes: Int? = null
        val description: CharSequence? = null
        val closeOnTap = false
        val fixedHeight = false
        val dimAmount = -1f
        val bottomSheetCallback: ModalBottomSheetBehavior.BottomSheetCallback? = null
        val peekHeight = -1
        val gravity = 0
        val headerDrawable: Drawable? = null
        val startDrawable: Drawable? = null
        val onConfigurationChangedListener: ((dialog: ModalBottomSheetDialog?) -> Unit)? = null
        val nestedScroll = true
        val peekFlag = true
        val keepScreenOn = false
        val animated = false
        val fitContent = true
        val animationRes: Int? = null
        val buttonsGap = -1
        val initialState = -1
        val titleRes = -1
        val separatorHeight = -1
        val titleGravity = 0
        val swipeEnabled = false
        val maxWidth = ModalBottomSheet.maxWidth
        val titleFlag = false
        val footerView: View? = null

        fun setTrackingEventDelegate(delegate: BaseModalDialogFragment.TrackingEventDelegate?) { trackingEventDelegate = delegate }
        fun setExpanded(expanded: Boolean) { this.expanded = expanded }
        fun setStartListener(listener: (View) -> Unit) { startListener = listener }
        fun setCancelableOnTouch(cancelable: Boolean) { touchOutside = cancelable }
        fun setTitle(title: CharSequence?) { this.title = title }
        fun setSubtitle(subtitle: CharSequence) { this.subtitle = subtitle }
        fun setMessage(message: CharSequence?) { this.message = message }
        fun setEndTitle(title: CharSequence?) { endText = title }
        fun setFullScreen(fullScreen: Boolean) { isFullScreen = fullScreen }
        fun setFullScreenFlag(fullScreen: Boolean) { isAdjustPan = fullScreen }
        fun setContentSnapStrategy(strategy: ContentSnapStrategy) { contentSnapStrategy = strategy }
        fun setThemeId(themeId: Int) { this.themeId = themeId }
        fun setBackgroundColor(color: Int) { backgroundColor = color }
        fun setCancelable(cancelable: Boolean) { isCancelable = cancelable; cancelableFlag = cancelable }
        fun setCustomView(view: View) { customView = view }
        fun setListAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) { listAdapter = adapter }
        fun setOnShowListener(listener: ModalDialogInterface.OnShowListener) { onShowListener = listener }
        fun setOnViewCreatedListener(listener: (View) -> Unit) { viewCreatedListener = listener }
        fun setShadowMode(shadowMode: Boolean) { shadow = shadowMode }
        fun setOnDismissListener(listener: DialogInterface.OnDismissListener) { onDismissListener = listener }
        fun setOnApplyWindowInsetsListener(listener: OnApplyWindowInsetsListener) { onApplyWindowInsetsListener = listener }
        fun setOnCancelListener(listener: ModalDialogInterface.OnCancelListener) { onCancelListener = listener }
        fun setPositiveButtonText(text: CharSequence) { positiveButtonText = text }
        fun setPositiveButtonListener(listener: ModalDialogInterface.OnClickListener?) { positiveButtonListener = listener }
        fun setNegativeButtonText(text: CharSequence) { negativeButtonText = text }
        fun setNegativeButtonListener(listener: ModalDialogInterface.OnClickListener?) { negativeButtonListener = listener }
        fun setNeutralButtonText(text: CharSequence) { neutralButtonText = text }
        fun setNeutralButtonListener(listener: ModalDialogInterface.OnClickListener?) { neutralButtonListener = listener }

        fun setPadding(padding: Int) = Unit
        fun setWithoutDivider(without: Boolean) = Unit
        fun setCancelableOnOutside(cancelable: Boolean) = Unit
        fun setCancelableOnBack(cancelable: Boolean) = Unit
        fun setImageRequest(request: ImageRequest) = Unit
        fun setCircleImage(isCircle: Boolean) = Unit
        fun setPhotoClickListener(listener: (() -> Unit)?) = Unit
        fun setHandleToolbar(handleToolbar: Boolean) = Unit
        fun setMessageMaxLines(maxLines: Int) = Unit
        fun setMessageGravity(gravity: Int) = Unit
        fun setIcon(icon: Drawable?) = Unit
        fun setEndDrawable(drawable: Drawable?) = Unit
        fun setEndDrawableDescription(description: CharSequence) = Unit
        fun setCustomViewMatchParentHeight(matchParentHeight: Boolean) { customViewMatchParentHeight = matchParentHeight }
        fun setFullWidth(fullWidth: Boolean) = Unit
        fun setFullHeight(fullHeight: Boolean) = Unit
        fun setBackgroundAttr(attr: Int) = Unit
        fun setPaddingBottom(padding: Int) = Unit
        fun setScrollable(scrollable: Boolean) = Unit
        fun setAdapterFullWidth(fullWidth: Boolean) = Unit
        fun setAdapterFullHeight(fullHeight: Boolean) = Unit
        fun setRecyclerViewStateListener(listener: (RecyclerViewState) -> Unit) = Unit
        fun setClickListener(listener: (View) -> Unit) = Unit
        fun setPositiveButtonIcon(icon: Drawable?) = Unit
        fun setPositiveButtonBackground(backgroundRes: Int?) = Unit

        fun applyTo(controller: ModalController) {
            controller.params = this
            customView?.let { controller.setCustomView(it, customViewMatchParentHeight, true) }
        }
    }
}
