/*
 * Android helpers on Context, Fragment, Intent and ViewHolder. They start dial, browser and share
 * activities, show toasts, read resources, the app version and screen width, and check lifecycle
 * state or fragment visibility. The Fragment toast overloads delegate to the Activity versions
 * through requireActivity, so they throw when the fragment is not attached. Activity launches
 * catch failures and report them through callbacks, stack traces or return values instead of
 * passing them on.
 */
package ru.telbevia.core_ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.Uri
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * Вызов набора с указанного номера
 */
fun Context.dialPhone(number: String, onCallError: (() -> Unit)? = null) {
    try {
        // The number is inserted into the phone_dial_uri string resource; ACTION_DIAL only opens
        // the dialer, and any exception, such as no dialer app, goes to onCallError if one is
        // given.
        startActivity(
            Intent(
                Intent.ACTION_DIAL,
                Uri.parse(getString(R.string.phone_dial_uri, number)),
            ),
        )
    } catch (e: Exception) {
        onCallError?.invoke()
    }
}

fun Context.getAppVersionName(context: Context): String {
    return try {
        // Reads from the passed context, not the receiver; a missing package and a null
        // versionName both give an empty string.
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
            ?: ""
    } catch (e: Exception) {
        ""
    }
}

fun Context.getColorFromRes(@ColorRes colorId: Int) = ContextCompat.getColor(this, colorId)

fun Context.getConnectivityManager() = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

fun RecyclerView.ViewHolder.getViewHolderContext() = itemView.context

fun Context.getDimenPixelSize(@DimenRes id: Int) = resources.getDimenPixelSizeRes(id)

fun Resources.getDimenPixelSizeRes(@DimenRes id: Int) = getDimensionPixelSize(id)

/**
 * Получить ширину экрана устройства в пикселях
 */
fun Context?.getScreenWidth(): Int {
    // A null context or missing metrics give 0 through intOrZero.
    return this?.resources?.displayMetrics?.widthPixels.intOrZero()
}

fun Context.getDrawableCompat(drawableId: Int) = ContextCompat.getDrawable(this, drawableId)

/**
 * Вернёт true если данный [Fragment] является первым видимым фрагментом (в родительском [Fragment])
 */
fun Fragment.isFirstVisibleChildFragment(): Boolean {
    // Gives false when there is no parent fragment; === checks that the first visible sibling is
    // this very instance.
    return parentFragment?.childFragmentManager?.fragments?.firstOrNull { it.isVisible } === this
}

/**
 * Находится ли [Context], к которому прикреплена вью в стадии STARTED.
 * Если нет, то скорее всего контекст фрагмента уже уничтожен и не подлежит дальнейшему использованию.
 */
fun Context.isActivityStarted(): Boolean {
    return try {
        // Non-Activity contexts such as application or wrapper contexts give false, and so does an
        // Activity that is not a LifecycleOwner.
        this is Activity && ((this as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) ?: false)
    } catch (t: Throwable) {
        false
    }
}

fun Intent?.hasSchemeIntent(schemePrefix: String): Boolean {
    // The prefix match is partial and ignores case, so a prefix my also accepts scheme myapp; a
    // null intent gives false.
    return Intent.ACTION_VIEW == this?.action && this.data?.scheme?.startsWith(schemePrefix, ignoreCase = true) == true
}

fun Context.showLongToast(@StringRes message: Int): Toast {
    // The Toast is returned already shown, so callers can cancel it.
    return Toast.makeText(this, message, Toast.LENGTH_LONG).apply {
        show()
    }
}

fun Context.showLongToast(message: CharSequence): Toast {
    return Toast.makeText(this, message, Toast.LENGTH_LONG).apply {
        show()
    }
}

fun Fragment.showLongToast(@StringRes message: Int): Toast {
    return requireActivity().showLongToast(message)
}

fun Fragment.showLongToast(message: CharSequence): Toast {
    return requireActivity().showLongToast(message)
}

/**
 * Откроет переданный [url] через любой установленный на девайсе броузер
 */
fun Context.openUrl(url: String) {
    // Failures such as no browser or an unparseable url are only printed, and the caller gets no
    // signal.
    val openUrlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    try {
        startActivity(openUrlIntent)
    } catch (t: Throwable) {
        t.printStackTrace()
    }
}

fun Context.shareText(text: String, subject: String? = null, onShareError: () -> Unit): Boolean {
    try {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // The chooser has no title. Only ActivityNotFoundException is caught, reported through
        // onShareError and returned as false; other exceptions propagate.
        startActivity(Intent.createChooser(intent, null))
        return true
    } catch (exception: ActivityNotFoundException) {
        onShareError.invoke()
    }
    return false
}

fun Context.showShortToast(@StringRes message: Int): Toast {
    return Toast.makeText(this, message, Toast.LENGTH_SHORT).apply {
        show()
    }
}

fun Context.showShortToast(message: CharSequence): Toast {
    return Toast.makeText(this, message, Toast.LENGTH_SHORT).apply {
        show()
    }
}

fun Fragment.showShortToast(@StringRes message: Int): Toast {
    return requireActivity().showShortToast(message)
}

fun Fragment.showShortToast(message: CharSequence): Toast {
    return requireActivity().showShortToast(message)
}
