/*
 * Extension functions and helpers for Android views: span-based text styling, compound drawable
 * tinting and loading, enable, alpha and visibility toggles, listener wrappers that turn framework
 * callbacks into lambdas or a Flow, and image loading through Glide. Several toggles
 * (setEnabledState, fadeIf, animateVisibilityWithFooterButtonBlock, toggleTransition,
 * toggleTransitionButton, updateVisibility) take the previous state as an argument and return the
 * new one. The caller therefore holds that state and must pass each return value into the next
 * call. Functions that cast background to TransitionDrawable need a view whose background is one.
 * Of the TextWatcher helpers, only textChanges detaches its watcher for good, when its collector
 * stops.
 */
package ru.telbevia.app.presentation.utills.extension

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Build
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.AnimRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart

import ru.telbevia.app.R
import ru.telbevia.core_ui.InflateExtensionsUtils
import ru.telbevia.core_ui.dpToPx
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getDimenPixelSizeRes
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.setVisibleAnimated
import ru.telbevia.core_ui.setVisibleOrGone
import ru.rambler.libs.swipe_layout.SwipeLayout

fun AppCompatTextView.highlightSubstring(
    subString: String, //Строка, которую нужно языделать
    @ColorRes color: Int, //Цвет, крторым нужно выделить
    @DimenRes size: Int? = null, //Размер, на который нужно изменить текст
    bold: Boolean = false //Сделать ли текст жирным
) {
    // Only the first occurrence is styled. subString must occur in the text: otherwise indexOf
    // gives -1 and setSpan rejects the negative start with an exception.
    val start = text.indexOf(subString) //Начало подстроки
    // End is exclusive. For example, text "Total 500" with subString "500" gives start 6 and end
    // 9.
    val end = start + subString.length //Конец отделяемой строки
    val spannable = SpannableString(this.text)
    spannable.setSpan(
        ForegroundColorSpan(context.getColorFromRes(color)),
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // All spans share the same range, so bold and size stack on top of the colour span.
    if (bold) {
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    size?.let {
        spannable.setSpan(AbsoluteSizeSpan(resources.getDimenPixelSizeRes(it)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    setText(spannable)
}


/**
 * from and to are character offsets into the current text, with to exclusive, and must lie within
 * its length. A proportion of 0.5 draws that range at half the view's text size.
 */
fun AppCompatTextView.applyRelativeSize(from: Int, to: Int, proportion: Float) {
    val spannable = SpannableString(text)
    spannable.setSpan(RelativeSizeSpan(proportion), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannable
}

fun TextView.setDrawableTints(
    @ColorRes startDrawableTint: Int? = null,
    @ColorRes topDrawableTint: Int? = null,
    @ColorRes endDrawableTint: Int? = null,
    @ColorRes bottomDrawableTint: Int? = null
) {
    // compoundDrawablesRelative is ordered start, top, end, bottom, which is why the indexes 0 to
    // 3 below match the parameters. Empty slots are null and are skipped.
    val drawables = compoundDrawablesRelative
    startDrawableTint?.let {
        // SRC_ATOP paints the colour only where the drawable has pixels, so the icon keeps its
        // shape and takes the tint colour.
        drawables.getOrNull(0)?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(context.getColorFromRes(it), BlendModeCompat.SRC_ATOP)
    }
    topDrawableTint?.let {
        drawables.getOrNull(1)?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(context.getColorFromRes(it), BlendModeCompat.SRC_ATOP)
    }
    endDrawableTint?.let {
        drawables.getOrNull(2)?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(context.getColorFromRes(it), BlendModeCompat.SRC_ATOP)
    }
    bottomDrawableTint?.let {
        drawables.getOrNull(3)?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(context.getColorFromRes(it), BlendModeCompat.SRC_ATOP)
    }
}

fun TextView.setDrawablesRelative(
    startDrawable: Drawable? = null,
    topDrawable: Drawable? = null,
    endDrawable: Drawable? = null,
    bottomDrawable: Drawable? = null
) {
    // Every slot is replaced, so a null argument removes any drawable already shown there.
    setCompoundDrawablesRelativeWithIntrinsicBounds(startDrawable, topDrawable, endDrawable, bottomDrawable)
}

fun TextView.setDrawablesFromResIds(
    start: Int? = null,
    top: Int? = null,
    end: Int? = null,
    bottom: Int? = null
) {
    // A null id leaves its slot empty rather than keeping the current drawable.
    setDrawablesRelative(
        start?.let { context.getDrawableCompat(it) },
        top?.let { context.getDrawableCompat(it) },
        end?.let { context.getDrawableCompat(it) },
        bottom?.let { context.getDrawableCompat(it) }
    )
}

/**
 * Sets all four flags together, so a disabled view takes neither clicks nor focus, including focus
 * from touch.
 */
fun View.setEnabledState(enabled: Boolean) {
    this.isEnabled = enabled
    this.isClickable = enabled
    this.isFocusable = enabled
    this.isFocusableInTouchMode = enabled
}

/**
 * Switches the state only when it differs from wasEnabled, and returns the new state for the next
 * call.
 */
fun View.setEnabledState(enabled: Boolean, wasEnabled: Boolean): Boolean {
    // Skips the work when nothing changed; the caller keeps the returned value and passes it back
    // as wasEnabled.
    if (enabled != wasEnabled) {
        setEnabledState(enabled)
    }
    return enabled
}

/**
 * Appends the suffix to the current text, drawn in the given colour.
 */
fun TextView.appendSuffix(suffix: String, @ColorRes color: Int) {
    // The builder starts as a copy of the current text with its spans, so earlier styling survives
    // the append.
    val builder = SpannableStringBuilder(text)
    // The old length is where the suffix begins. For example, "Price" (5 chars) plus " *" colours
    // the range 5 to 7.
    val start = builder.length
    builder.append(suffix)
    builder.setSpan(
        ForegroundColorSpan(context.getColorFromRes(color)),
        start,
        builder.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    setText(builder)
}

/**
 * Shows the view at full alpha when condition holds and at half alpha otherwise, animating only
 * when condition differs from wasActive; returns condition for the next call.
 */
fun View.fadeIf(condition: Boolean, wasActive: Boolean, clickable: Boolean): Boolean {
    // Disabled or inactive views stay visible at half opacity instead of being hidden.
    val targetAlpha = if (condition) 1f else 0.5f
    if (condition != wasActive) {
        animate().alpha(targetAlpha).start()
    } else {
        alpha = targetAlpha
    }
    // Clickability is set independently of condition, so an inactive, faded view can still take
    // clicks when clickable is true.
    isClickable = clickable
    return condition
}

/**
 * Start state for animateVisibilityWithFooterButtonBlock: transparent and moved down by its own
 * height, while staying visible.
 */
fun View.prepareForAnimation() {
    alpha = 0f
    // height is 0 until the view has been laid out, and then the view does not move down at all.
    translationY = height.toFloat()
}

/**
 * Slides the button in once when it becomes visible; returns whether it has been animated, which
 * the caller passes back on the next call.
 */
fun View.animateVisibilityWithFooterButtonBlock(visible: Boolean, animated: Boolean, withFooter: Boolean): Boolean {
    // Animates only on the first visible call. The returned true tells the caller not to animate
    // again until a hidden call resets it.
    if (visible && !animated) {
        animate().alpha(1f).translationY(0f).start()
        return true
    }
    if (!visible) {
        // Hiding only restores alpha to 1 and does not reset translationY, so the next slide-in
        // starts from wherever the view currently is.
        alpha = 1f
        return false
    }
    return animated
}

fun TextView.loadCompoundDrawable(url: String?, @DimenRes size: Int) {
    if (!url.isNullOrEmpty()) {
        // The image is cropped to a square of size pixels and always goes in the end slot. The
        // start, top and bottom slots are cleared each time.
        Glide.with(context)
            .load(url)
            .apply(RequestOptions().centerCrop().override(resources.getDimenPixelSizeRes(size)))
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, resource, null)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // When Glide clears the load, the placeholder, which may be null, goes into
                    // the end slot so the released image is no longer drawn.
                    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, placeholder, null)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                }
            })
    } else {
        // A null or empty url removes any previously shown icon instead of leaving a stale one.
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
    }
}

fun View.setMargins(
    top: Int = 0,
    bottom: Int = 0,
    start: Int = 0,
    end: Int = 0,
    layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
) {
    // Replaces the view's layout params entirely. Unless params are passed, the view gets
    // WRAP_CONTENT in both directions and margins not given become 0.
    layoutParams.setMargins(start, top, end, bottom)
    this.layoutParams = layoutParams
}

// функция устанавливает обработчик нажатия, который будет срабатывать при нажатии кнопки
fun CheckBox.setOnClickListenerWithoutChangingState(onClick: (CheckBox) -> Unit) {
    // Handles the touch directly instead of using a click listener, so the CheckBox never gets its
    // own click and its checked state is left to the callback.
    setOnTouchListener { _, motionEvent ->
        when (motionEvent.action) {
            MotionEvent.ACTION_UP -> {
                // Returning true consumes ACTION_UP, which stops the framework from performing the
                // click that would toggle the box.
                onClick(this)
                return@setOnTouchListener true
            }
            // так как движение касания может начинаться и заканчиваться с разных мест,
            // нет способа быть уверенным, что событие action_up произошло в переключателе,
            // если не зафиксировать координаты движения, а затем события действия.
        }
        // Other actions are not consumed, so the pressed state and ripple still show while the
        // finger is down.
        return@setOnTouchListener false
    }
}

fun SwipeLayout.setOnSwipeCallbacks(
    onSwipeD: ((SwipeLayout, Boolean) -> Unit)? = null,
    onSwipeC: ((SwipeLayout, Boolean) -> Unit)? = null,
    onSwipeB: ((SwipeLayout, Boolean) -> Unit)? = null,
    onSwipeA: ((SwipeLayout, Boolean) -> Unit)? = null
) {
    // Sets this one listener, replacing any previous one. Each callback maps to one listener
    // event: D on begin swipe, C on clamp reached, B on the right sticky edge, A on the left
    // sticky edge. A null callback ignores its event.
    setOnSwipeListener(object : SwipeLayout.OnSwipeListener {
        override fun onBeginSwipe(swipeLayout: SwipeLayout, moveToRight: Boolean) {
            onSwipeD?.invoke(swipeLayout, moveToRight)
        }

        override fun onSwipeClampReached(swipeLayout: SwipeLayout, moveToRight: Boolean) {
            onSwipeC?.invoke(swipeLayout, moveToRight)
        }

        override fun onRightStickyEdge(swipeLayout: SwipeLayout, moveToRight: Boolean) {
            onSwipeB?.invoke(swipeLayout, moveToRight)
        }

        override fun onLeftStickyEdge(swipeLayout: SwipeLayout, moveToRight: Boolean) {
            onSwipeA?.invoke(swipeLayout, moveToRight)
        }
    })
}

/**
 * Adds a listener rather than replacing one. The lambda fires only when the already selected tab
 * is tapped again.
 */
fun TabLayout.setOnTabReselectedListener (onTabReselected: (position: Int) -> Unit) {
    addOnTabSelectedListener(object:TabLayout.OnTabSelectedListener {
        override fun onTabSelected(p0: TabLayout.Tab) {}

        override fun onTabUnselected(p0: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {
            onTabReselected(tab.position)
        }
    })
}

/**
 * Adds a listener, so calling this twice delivers each selection to both lambdas. Reselecting the
 * current tab does not fire it.
 */
fun TabLayout.setOnTabSelectedListener (onTabSelected: (position: Int) -> Unit) {
    addOnTabSelectedListener(object:TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            onTabSelected(tab.position)
        }

        override fun onTabUnselected(p0: TabLayout.Tab) {}

        override fun onTabReselected(p0: TabLayout.Tab) {}
    })
}

fun View.setGoneIfNotEmpty(list: List<Any?>?) {
    // Inverse of setVisibleIfNotEmpty: a null or empty list shows the view and any element hides
    // it.
    visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
}

fun View.animateTranslationY(durationMillis: Long, startPoint: Float, endPoint: Float, animatorListener: Animator.AnimatorListener) {
    // Animates the translationY property by name through reflection on its setter; the listener
    // receives start, end and cancel events.
    val anim = ObjectAnimator.ofFloat(this, "translationY", startPoint, endPoint)
    anim.duration = durationMillis
    anim.addListener(animatorListener)
    anim.start()
}

fun View.showWithSlideUp(durationMillis: Long) {
    // An already visible view is left alone, so repeated calls do not restart the slide.
    if (visibility == View.VISIBLE) return
    // The view starts one full height below its place and moves up to it. If it was never laid
    // out, height is 0 and it simply appears.
    val animation = TranslateAnimation(
        0f, 0f,    // fromXDelta, toXDelta
        height.toFloat(), 0f // fromYDelta, toYDelta
    )
    animation.duration = durationMillis  // Длительность анимации в миллисекундах
    animation.fillAfter = true  // Остаться на последнем кадре анимации
    startAnimation(animation)
    // Visibility is set right after the animation starts, so the view is drawn from the first
    // frame of the slide.
    visibility = View.VISIBLE
}
fun View.startAnimationRes(@AnimRes animationId: Int) = startAnimation(AnimationUtils.loadAnimation(context, animationId))

fun EditText.getTextString() = text.toString()

/**
 * Each change sends the whole current text. trySend does not suspend the UI thread; it drops a
 * value only if the flow's buffer is full.
 */
fun EditText.textChanges(): Flow<CharSequence?> = callbackFlow {
    val listener = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            trySend(s)
        }
    }
    addTextChangedListener(listener)
    // Keeps the flow open until the collector cancels, then detaches the watcher so the EditText
    // stops calling it.
    awaitClose { removeTextChangedListener(listener) }
}.onStart {
    // onStart runs before the watcher is attached, so collectors get the current text first, even
    // if it is never edited.
    emit(text) // the current text comes first
}

/**
 * Parses the whole text as is: "12" gives 12, while "1 000", "" or a value beyond Int range gives
 * null.
 */
fun TextView.parseIntOrNull() = text.toString().toIntOrNull()

fun ConstraintLayout.adjustVerticalBias(tv: TextView) {
    // lineCount is only known after layout, so the bias is set in the first global layout pass.
    viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removes itself first so the bias is set only once and changing the params cannot
            // cause a loop of layout passes.
            viewTreeObserver?.removeOnGlobalLayoutListener(this)

            // tv must be a child of a ConstraintLayout, otherwise this cast throws.
            val params = tv.layoutParams as ConstraintLayout.LayoutParams
            // Multi-line text is pinned to the top (bias 0) and a single line is centred (bias
            // 0.5).
            params.verticalBias = if (tv.lineCount > 1) 0f else 0.5f
            tv.layoutParams = params
        }
    })
}

/**
 * btnTransitionIsStarted is the state returned by the previous call. The transition runs only when
 * access differs from it, so repeated calls with the same access do nothing.
 */
fun View.toggleTransitionButton(access: Boolean, btnTransitionIsStarted: Boolean, clickable: Boolean): Boolean {
    var isEnabled = btnTransitionIsStarted
    when {
        access && !isEnabled -> {
            (background as TransitionDrawable).startTransition(200)
            isEnabled = true
            this.isEnabled = true
            isClickable = true
        }
        !access && isEnabled -> {
            (background as TransitionDrawable).reverseTransition(200)
            isEnabled = false
            // When access is lost, enabled and clickable both follow the clickable argument, so a
            // faded button can still take taps.
            this.isEnabled = clickable
            isClickable = clickable
        }
    }
    return isEnabled
}
/**
 * Same state tracking as toggleTransitionButton, but it only animates the background and leaves
 * enabled and clickable alone.
 */
fun View.toggleTransition(access: Boolean, btnTransitionIsStarted: Boolean): Boolean {
    var isEnabled = btnTransitionIsStarted
    when {
        access && !isEnabled -> {
            (background as TransitionDrawable).startTransition(200)
            isEnabled = true
        }
        !access && isEnabled -> {
            (background as TransitionDrawable).reverseTransition(200)
            isEnabled = false
        }
    }
    return isEnabled
}
fun View.setBorderlessRipple() {
    val outValue = TypedValue()
    // resolveRefs is true so resourceId holds the drawable behind the theme attribute rather than
    // a reference to another attribute.
    context.theme.resolveAttribute(
        android.R.attr.selectableItemBackgroundBorderless,
        outValue, true
    )
    setBackgroundResource(outValue.resourceId)
}

/**
 * Takes drawable resource ids; 0 leaves its slot empty, and that is the default for every slot.
 */
fun TextView.setCompoundDrawableRes(start: Int = 0, top: Int = 0, end: Int = 0, bottom: Int = 0) =
    setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)

/**
 * Each default is the current padding, so only the sides that are passed change.
 */
fun View.setPaddings(
    start: Int = paddingStart,
    top: Int = paddingTop,
    end: Int = paddingEnd,
    bottom: Int = paddingBottom
) = setPaddingRelative(start, top, end, bottom)

fun EditText.addNumberFormatter() {
    val editText = this
    editText.addTextChangedListener(object : TextWatcher {
        private var previousText = ""
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // Without this check, every setText would fire onTextChanged again; comparing with
        // previousText lets the formatter's own output pass through.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s.toString() != previousText) {
                editText.removeTextChangedListener(this) // Выключаем TextWatcher для предотвращения зацикливания
                // Whitespace is stripped before parsing so the spaces the formatter added do not
                // stop the text parsing as a number.
                val input = editText.text.toString().replace("\\s".toRegex(), "")
                val parsedLong = input.toLongOrNull()
                // Any input that is not a whole number that fits in a Long, such as a stray letter
                // or more than 19 digits, gives null and so clears the field.
                previousText = parsedLong?.formatNumberRu().orEmpty()
                editText.setText(previousText)
                editText.setSelection(editText.text.length) // Переносим курсор в конец текста
                editText.addTextChangedListener(this) // Включаем TextWatcher снова
            }
        }
    })
}

/**
 * Fires for both the collapsed and hidden states. The lambda's receiver is the callback itself, so
 * it can remove itself with removeBottomSheetCallback(this).
 */
fun BottomSheetBehavior<*>.setOnCollapseListener(onCollapse: BottomSheetBehavior.BottomSheetCallback.() -> Unit) {
    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                onCollapse(this)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    })
}

fun View.setRippleForeground() {
    val outValue = TypedValue()
    context.theme.resolveAttribute(
        android.R.attr.selectableItemBackground,
        outValue, true
    )
    // Sets a foreground, not a background, so the ripple draws over the view's content and any
    // background it already has stays.
    foreground = context.getDrawableCompat(outValue.resourceId)
}

fun EditText.addTextListener(lambda: (String) -> Unit) {
    val editText = this
    editText.addTextChangedListener(object : TextWatcher {
        // Reports the full text after each edit through afterTextChanged, which runs after the
        // Editable has been updated.
        override fun afterTextChanged(s: Editable?) {
            lambda(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

/**
 * Same as addTextListener: the lambda receives the full text after every change.
 */
fun EditText.onPinChanged(lambda: (String) -> Unit) = addTextListener(lambda)

/**
 * Runs [onFilled] while an e-mail is typed and [onEmpty] once the field is cleared.
 */
fun String.checkEmail(onFilled: () -> Unit, onEmpty: () -> Unit) = if (isNotEmpty()) onFilled() else onEmpty()

fun ImageView.setGrayscale() {
    val matrix = ColorMatrix()
    matrix.setSaturation(0F) //0 - grey, 1 - initial
    val filter = ColorMatrixColorFilter(matrix)
    colorFilter = filter
}

/**
 * available true plays the transition forward and false plays it in reverse. Unlike
 * toggleTransition nothing is tracked, so repeated calls with the same value replay it.
 */
fun View.animateBackgroundTransition(available: Boolean, durationMillis: Int = 200) {
    if (available) {
        (background as TransitionDrawable).startTransition(durationMillis)
    } else {
        (background as TransitionDrawable).reverseTransition(durationMillis)
    }
}

fun TextView.clearDrawables() = setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)

fun Button.clearText() = setText("")

/**
 * Shows the password typed into [input] and sets [icon] to the open eye; the cursor stays after
 * the last character.
 */
fun showInputWithIcon(input: EditText, icon: ImageView) {
    // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
    input.inputType = 145
    // Changing inputType can move the cursor, so it is put back after the last character. An empty
    // field gives position 0.
    input.setSelection(input.text?.length ?: 0)
    icon.setImageDrawable(icon.context.getDrawableCompat(R.drawable.ic_password_visible))
}

/**
 * Masks the password typed into [input] and sets [icon] to the closed eye; the cursor stays after
 * the last character.
 */
fun hideInputWithIcon(input: EditText, icon: ImageView) {
    // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD
    input.inputType = 129
    input.setSelection(input.text?.length ?: 0)
    icon.setImageDrawable(icon.context.getDrawableCompat(R.drawable.ic_password_hide))
}

fun createShimmerDrawable(): ShimmerDrawable {
    // The shimmer starts by itself once the drawable is shown, with one pass taking 1800 ms.
    val shimmer = Shimmer.AlphaHighlightBuilder()
        .setDuration(1800L)
        .setBaseAlpha(1f)
        .setHighlightAlpha(0.9f)
        .setDirection(3)
        .setAutoStart(true)
        .build()

    val shimmerDrawable = ShimmerDrawable()
    shimmerDrawable.setShimmer(shimmer)
    return shimmerDrawable
}

fun View.setVisibleIfNotEmpty(list: List<Any?>?) {
    visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
}
fun View.setVisibleIfNotEqual(value: Number?, equality: Int) {
    // The comparison uses equals on the boxed number, so only an Int equal to equality hides the
    // view. For example, value 0 with equality 0 gives GONE, while 0L gives VISIBLE.
    visibility = if (value == null || value == equality) View.GONE else View.VISIBLE
}
fun View.setVisibleIfNotEmptyString(str: String?) {
    visibility = if (str.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/**
 * By default the inflated view is not attached, but this group still provides the layout params,
 * as an adapter's onCreateViewHolder needs.
 */
fun ViewGroup.inflateView(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    InflateExtensionsUtils.layoutInflater(context).inflate(layoutRes, this, attachToRoot)
fun AppCompatTextView.setTabStyle(isCurrent: Boolean) {
    if (isCurrent) {
        background = context.getDrawableCompat(R.drawable.background_rounded_blue)
        setTextColor(context.getColorFromRes(R.color.color_white))
    } else {
        background = context.getDrawableCompat(R.drawable.background_gray_f1f4f9_rouned)
        setTextColor(context.getColorFromRes(R.color.black))
    }
}

/**
 * Unlike setEnabledState, focusableInTouchMode is left unchanged.
 */
fun View.setEnabledAndFocusable(enabled: Boolean) {
    isEnabled = enabled
    isClickable = enabled
    isFocusable = enabled
}

fun ImageView.loadImage(url: String?, roundedRadius: Int? = null,
                        @DrawableRes placeHolder: Int? = null) {
    // The spinner is shown only when no placeholder id is given, and runs only while a shown view
    // draws it: it stops once the image replaces it or its view is hidden or detached.
    val circularProgressDrawable = object : CircularProgressDrawable(context) {
        // Starts the spinner when its drawable becomes visible and stops it when it is hidden, so
        // it does not keep animating after Glide replaces it.
        override fun setVisible(visible: Boolean, restart: Boolean) =
            super.setVisible(visible, restart).also { if (!visible) stop() else if (!isRunning) start() }
    }.apply {
        strokeWidth = 10f
        centerRadius = 50f
        setColorSchemeColors(context.getColorFromRes(R.color.colorAccent))
    }
    val requestOptions = RequestOptions()
        .placeholder(
            placeHolder?.let { context.getDrawableCompat(it) } ?: circularProgressDrawable
        )
    // roundedRadius is passed through dpToPx before it becomes the corner radius. Without it the
    // image keeps square corners.
    roundedRadius?.let { requestOptions.transform(RoundedCorners(it.dpToPx())) }
    // Glide.with(this) ties the request to the view, so a new load into the same ImageView
    // replaces the previous one.
    Glide.with(this)
        .load(url)
        .apply(requestOptions)
        .into(this)
}

fun ImageView.loadProductImage(url: String?) {
    Glide.with(context)
        .load(url)
        .placeholder(R.drawable.ic_empty_product)
        .into(this)
}

/**
 * Adds a listener without removing earlier ones, despite the name, so each call adds another
 * callback.
 */
fun RecyclerView.setOnScrollListener(onScrolled: (view: RecyclerView, dx: Int, dy: Int) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(rv, dx, dy)
            onScrolled.invoke(rv, dx, dy)
        }
    })
}

fun EditText.setOnTextChangedListener(lambda: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // Fires during each edit with the new text, before afterTextChanged listeners run.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            lambda(s.toString())
        }
    })
}

/**
 * Shows or hides (gone) the view, fading it when animate is set and the visibility changes from
 * wasVisible. Returns the visibility now set, for the next call's wasVisible.
 */
fun View.updateVisibility(isVisible: Boolean, wasVisible: Boolean, animate: Boolean): Boolean {
    // The fade runs only when animate is set and the visibility actually changes; otherwise the
    // new state is applied at once.
    if (animate && isVisible != wasVisible) setVisibleAnimated(isVisible) else setVisibleOrGone(isVisible)
    return isVisible
}

/**
 * Enables or disables the view and sets whether it takes clicks; with animate the view fades to
 * full or half opacity, otherwise it is set at once.
 */
fun View.setEnabledWithAnimation(enabled: Boolean, animate: Boolean, clickable: Boolean) {
    isEnabled = enabled
    isClickable = clickable
    val targetAlpha = if (enabled) 1f else 0.5f
    // Only opacity is animated; the enabled and clickable flags above change immediately.
    if (animate) animate().alpha(targetAlpha).start() else alpha = targetAlpha
}

/**
 * Shows the gift block only when the order came with a Flocktory gift link.
 */
fun View.bindFlocktory(flocktory: String?) = setVisibleOrGone(!flocktory.isNullOrEmpty())

/**
 * Draws the theme's selectable-item ripple over the view (a foreground: API 23 and up).
 */
@RequiresApi(Build.VERSION_CODES.M)
fun View.setSelectableForeground() {
    val outValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    foreground = context.getDrawableCompat(outValue.resourceId)
}
