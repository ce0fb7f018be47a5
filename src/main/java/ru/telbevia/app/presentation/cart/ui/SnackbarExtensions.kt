/*
 * Shows bottom messages by swapping a Material Snackbar's content for an inflated custom layout
 * and closing it with its own timers. Both variants make the snackbar indefinite, strip its
 * background and padding, and set margins from dimension resources. One closes after a delay or
 * through a close icon; the other runs a countdown coroutine and offers an undo action.
 */
package ru.telbevia.app.presentation.cart.ui

import android.graphics.Color
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.telbevia.app.R
import ru.telbevia.core_ui.views.CircularTimerView

/**
 * Auto-dismisses after delayMillis, six seconds by default, unless the close icon is tapped first.
 */
fun View.showSnackbar(
    title: CharSequence,
    delayMillis: Long = 6000,
    @DimenRes horizontalMargin: Int = R.dimen.dimen_16,
    @DimenRes bottomMargin: Int = R.dimen.dimen_0,
    anchorView: View? = null
) {
    // Empty text and indefinite length leave the built-in message and timeout unused; closing is
    // handled below.
    val snackbar = Snackbar.make(this, "", Snackbar.LENGTH_INDEFINITE)

    if (anchorView != null) {
        snackbar.setAnchorView(anchorView)
    }

    val snackbarLayout = snackbar.view as ViewGroup

    val customView = LayoutInflater.from(context)
        .inflate(R.layout.layout_custom_snackbar, snackbarLayout, false)

    // The default content is removed so only the custom layout shows, with no inherited background
    // or padding.
    snackbarLayout.removeAllViews()
    snackbarLayout.setBackgroundColor(Color.TRANSPARENT)
    snackbarLayout.addView(customView)
    snackbarLayout.setPadding(0, 0, 0, 0)

    (snackbarLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        // Margins are applied only when the params are MarginLayoutParams; reassigning the params
        // makes the view lay out again.
        val paddingHorizontal = resources.getDimensionPixelSize(horizontalMargin)
        val paddingBottom = resources.getDimensionPixelSize(bottomMargin)
        marginStart = paddingHorizontal
        marginEnd = paddingHorizontal
        this.bottomMargin = paddingBottom
        snackbarLayout.layoutParams = this
    }

    val titleTextView = customView.findViewById<TextView>(R.id.title_text_view)
    val closeImageView = customView.findViewById<ImageView>(R.id.close_image_view)

    titleTextView.text = title

    val autoDismissRunnable = Runnable {
        snackbar.dismiss()
    }

    // The delay counts from this call, before show() runs.
    customView.postDelayed(autoDismissRunnable, delayMillis)

    closeImageView.setOnClickListener {
        customView.removeCallbacks(autoDismissRunnable)
        snackbar.dismiss()
    }

    // Removing the runnable on any dismissal, including swipes, stops a later duplicate dismiss
    // call.
    snackbar.addCallback(object : Snackbar.Callback() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            customView.removeCallbacks(autoDismissRunnable)
        }
    })

    snackbar.show()
}

fun View.showSnackbarWithTimer(
    lifecycleOwner: LifecycleOwner,
    quantity: Int,
    durationSeconds: Int = 10,
    @DimenRes horizontalMargin: Int = R.dimen.dimen_16,
    @DimenRes bottomMargin: Int = R.dimen.dimen_0,
    anchorView: View? = null,
    onUndo: () -> Unit
) {
    // A zero or negative duration is rejected with IllegalArgumentException.
    require(durationSeconds >= 1) { "durationSeconds must be >= 1" }

    val snackbar = Snackbar.make(this, "", Snackbar.LENGTH_INDEFINITE)

    if (anchorView != null) {
        snackbar.setAnchorView(anchorView)
    }

    val snackbarLayout = snackbar.view as ViewGroup

    val customView = LayoutInflater.from(context)
        .inflate(R.layout.view_snackbar_timer, snackbarLayout, false)

    snackbarLayout.removeAllViews()
    snackbarLayout.setBackgroundColor(Color.TRANSPARENT)
    snackbarLayout.addView(customView)
    snackbarLayout.setPadding(0, 0, 0, 0)

    (snackbarLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        val paddingHorizontal = resources.getDimensionPixelSize(horizontalMargin)
        val paddingBottom = resources.getDimensionPixelSize(bottomMargin)
        marginStart = paddingHorizontal
        marginEnd = paddingHorizontal
        this.bottomMargin = paddingBottom
        snackbarLayout.layoutParams = this
    }

    val timerView = customView.findViewById<CircularTimerView>(R.id.timer_view)
    val productDeletedTextView = customView.findViewById<TextView>(R.id.product_deleted_text_view)
    val actionView = customView.findViewById<TextView>(R.id.action)
    val closeImageView = customView.findViewById<ImageView>(R.id.close_image_view)

    // A quantity of 3 formats the plural resource with 3; a quantity of 1 or less uses the
    // single-product string.
    productDeletedTextView.text = if (quantity > 1) {
        this.resources.getQuantityString(R.plurals.cart_deleted_products_count, quantity, quantity)
    } else {
        this.resources.getString(R.string.cart_product_deleted)
    }

    timerView.totalSeconds = durationSeconds.toFloat()
    timerView.setRemainingSeconds(durationSeconds.toFloat())

    // Remaining time comes from elapsedRealtime rather than tick counts, so late frames cause no
    // drift: with 10 seconds, 2500 ms in, the view shows 7.5.
    val timerJob = lifecycleOwner.lifecycleScope.launch {
        val durationMillis = durationSeconds * 1000L
        val startTimeElapsedRealtime = SystemClock.elapsedRealtime()

        while (isActive) {
            val elapsedTimeMillis =
                SystemClock.elapsedRealtime() - startTimeElapsedRealtime
            val remainingTimeMillis = durationMillis - elapsedTimeMillis
            val remainingSeconds = remainingTimeMillis / 1000f

            // At zero the view is set to 0 and the snackbar is dismissed before break ends the
            // loop.
            if (remainingSeconds <= 0f) {
                timerView.setRemainingSeconds(0f)
                snackbar.dismiss()
                break
            }

            timerView.setRemainingSeconds(remainingSeconds)
            // Integer division gives 16 ms, about 60 updates per second.
            delay(1000 / 60)
        }
    }

    // Cancelling first stops further ticks from touching the view; onUndo runs last.
    actionView.setOnClickListener {
        timerJob.cancel()
        snackbar.dismiss()
        onUndo()
    }

    closeImageView.setOnClickListener {
        timerJob.cancel()
        snackbar.dismiss()
    }

    // Covers dismissals started elsewhere, such as swipes; lifecycleScope also cancels the job
    // when the owner is destroyed.
    snackbar.addCallback(object : Snackbar.Callback() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            // Останавливаем таймер, если снекбар закрыт не через действие
            if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
                timerJob.cancel()
            }
        }
    })

    snackbar.show()
}
