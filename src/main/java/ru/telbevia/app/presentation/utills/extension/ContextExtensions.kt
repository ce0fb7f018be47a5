/*
 * Context, Activity and Fragment helpers for notification state, dp conversion, locale, the soft
 * keyboard and window insets. The keyboard helpers end in hideSoftInput or showSoftInput. They
 * pass the focused view, or a new unattached View when nothing has focus. The Fragment versions
 * forward to the activity and do nothing when the fragment is detached.
 */
package ru.telbevia.app.presentation.utills.extension

import android.app.Activity
import android.app.NotificationManager.IMPORTANCE_NONE
import android.content.Context
import android.content.res.Configuration
import android.os.RemoteException
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.ConfigurationCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber
import java.util.Locale

fun Context.areNotificationsFullyEnabled(): Boolean {
    if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) return false
    return try {
        val channels = NotificationManagerCompat.from(this).notificationChannels
        val hasBlocked = channels.find { it.importance == IMPORTANCE_NONE }
        hasBlocked == null
    } catch (e: RemoteException) {
        FirebaseCrashlytics.getInstance().recordException(e)
        Timber.d(e)
        false
    }
}

fun Context.dpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        this.resources.displayMetrics
    )
}

fun RecyclerView.ViewHolder.getViewHolderContext(): Context = this.itemView.context

fun Context.getLocaleOrDefault(): Locale {
    // Uses the first configured locale and falls back to Russian when the list yields none.
    return ConfigurationCompat.getLocales(resources.configuration).get(0) ?: Locale("ru")
}

fun Activity.getContentView(): View = requireViewById(android.R.id.content)

fun Fragment.hideKeyboardFromFragment() = activity?.hideKeyboard()

/**
 * A freshly created View has no window token, so with nothing focused the request carries a null
 * token.
 */
fun Activity.hideKeyboard() = hideSoftInput(currentFocus ?: View(this))

fun Context.hideSoftInput(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.withLocale(locale: Locale): Context {
    val configuration: Configuration = resources.configuration
    // Sets the layout direction along with the locale, so an Arabic locale also switches to
    // right-to-left before createConfigurationContext builds the new Context.
    configuration.setLocale(locale)
    configuration.setLayoutDirection(locale)
    return createConfigurationContext(configuration)
}

fun Activity.setSoftInputMode2(mode: Int) {
    window.setSoftInputMode(mode)
}

fun Fragment.showKeyboardFromFragment() = activity?.showKeyboard()

fun Activity.showKeyboard() = showSoftInput(currentFocus ?: View(this))

fun Activity.isKeyboardOpen(): Boolean =
    ViewCompat.getRootWindowInsets(window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false

fun Context.showSoftInput(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
