/*
 * Shows an error message in a warning layout with an animated transition, then hides it again
 * later. Both steps animate through the same AutoTransition inside the container.
 */
package ru.telbevia.app.presentation.utills.errorview

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import ru.telbevia.app.databinding.WarningLayoutBinding
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show

class ErrorViewDelegate(
    private val warningLayout: WarningLayoutBinding,
    private val container: ViewGroup
) : ErrorView {

    private val autoTransition: AutoTransition by lazy {
        AutoTransition()
    }

    /**
     * Bound to the main looper, so the delayed hide always runs on the UI thread.
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    override fun showError(error: String) {
        TransitionManager.beginDelayedTransition(container, autoTransition)
        warningLayout.message.text = error
        warningLayout.root.show()
        // Clears any hide that is still pending from an earlier error, so each new message gets a
        // full three seconds on screen.
        handler.removeCallbacksAndMessages(null)
        // Hide the warning again after three seconds
        handler.postDelayed({
            TransitionManager.beginDelayedTransition(container, autoTransition)
            warningLayout.root.hideGone()
        }, 3000L)
    }
}
