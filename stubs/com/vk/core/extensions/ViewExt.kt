// Stand-in for VK core's view, context, drawable and JSON extensions (com.vk.core.extensions),
// which no registry serves: the plain Android calls they name (visibility, sizes, paddings, theme
// colours, clicks, activity lookup, optional JSON values); only those the carried code calls.
package com.vk.core.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.annotation.PluralsRes
import androidx.core.graphics.drawable.DrawableCompat
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONArray
import org.json.JSONObject

fun <T : Disposable> T.addTo(disposables: CompositeDisposable): T = apply { disposables.add(this) }

fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

fun Context.toActivitySafe(): Activity? = findActivity()

@ColorInt
fun Context.resolveColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) getColor(value.resourceId) else value.data
}

@ColorInt
fun Context.getColorAttr(@AttrRes attr: Int): Int = resolveColor(attr)

fun Context.getQuantityString(@PluralsRes id: Int, count: Int): String =
    resources.getQuantityString(id, count, count)

fun Context.inflater(): LayoutInflater = LayoutInflater.from(this)

fun View.gone() {
    visibility = View.GONE
}

fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.setGone() = gone()

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

@get:JvmName("isVisibleValue")
val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

fun View.setWidth(width: Int) {
    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)).also { it.width = width }
}

fun View.setHeight(height: Int) {
    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)).also { it.height = height }
}

fun View.setMarginStart(margin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.marginStart = margin
        layoutParams = it
    }
}

fun View.setPaddingTop(padding: Int) = setPadding(paddingLeft, padding, paddingRight, paddingBottom)

fun View.setPaddingBottom(padding: Int) = setPadding(paddingLeft, paddingTop, paddingRight, padding)

fun View.setVerticalPadding(padding: Int) = setPadding(paddingLeft, padding, paddingRight, padding)

fun View.setOnClick(listener: (View) -> Unit) = setOnClickListener { listener(it) }

fun View.onClick(listener: (View) -> Unit) = setOnClickListener { listener(it) }

fun View.setDelayedClick(listener: (View) -> Unit) = setOnClickListener { view -> view.post { listener(view) } }

fun View.runAfterDelay(delayMs: Long = 0L, action: () -> Unit) {
    postDelayed(action, delayMs)
}

fun ImageView.prepareIconView() {
    visibility = View.VISIBLE
}

fun View.prepareOnboardingView() {
    visibility = View.GONE
}

fun MenuItem.setTitleColor(@ColorInt color: Int) {
    val text = SpannableString(title ?: "")
    text.setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    title = text
}

fun Drawable.tint(@ColorInt tintColor: Int, mode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN): Drawable =
    DrawableCompat.wrap(mutate()).also {
        DrawableCompat.setTintList(it, ColorStateList.valueOf(tintColor))
        DrawableCompat.setTintMode(it, mode)
    }

fun Drawable.tintLayer(@IdRes layerId: Int, @ColorInt tintColor: Int?) {
    val layer = (this as? LayerDrawable)?.findDrawableByLayerId(layerId) ?: return
    if (tintColor == null) layer.clearColorFilter() else layer.setTint(tintColor)
}

fun Iterable<Any?>.join(separator: String): String = joinToString(separator)

fun String.withEllipsis(): String = "$this…"

fun JSONObject.optStringOrNull(name: String): String? = if (has(name) && !isNull(name)) optString(name) else null

fun JSONObject.optLongOrNull(name: String): Long? = if (has(name) && !isNull(name)) optLong(name) else null

fun JSONObject.optFloatOrNull(name: String): Float? = if (has(name) && !isNull(name)) optDouble(name).toFloat() else null

fun JSONArray.toIdList(): List<Long> = List(length()) { optLong(it) }
