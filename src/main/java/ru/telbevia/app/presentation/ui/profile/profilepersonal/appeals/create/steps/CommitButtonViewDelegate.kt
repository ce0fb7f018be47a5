/*
 * Styles a commit button for the ENABLED or DISABLED state and forwards its clicks to a presenter.
 * connect or connectWithoutProvider must run first. Until then, and after the button has been
 * collected, rendering does nothing because the weak reference is empty.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps

import android.widget.Button
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import ru.telbevia.app.R
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.SelectDialogContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.SelectDialogContract.ButtonState

class CommitButtonViewDelegate : SelectDialogContract.ButtonStateRenderer {

    /**
     * Weak so that the delegate does not keep a destroyed view alive.
     */
    private var viewRef = WeakReference<Button>(null)
    /**
     * Maps a state to a string resource id. A null provider or a null result falls back to the
     * default save or select text.
     */
    private var buttonStateProvider: ((SelectDialogContract.ButtonState) -> Number)? = null

    private fun forView(body: Button.() -> Unit) {
        viewRef.get()?.also(body)
    }

    override fun renderCommitButtonState(buttonState: SelectDialogContract.ButtonState) = forView {
        when (buttonState) {
            ButtonState.ENABLED -> {
                setBackgroundResource(R.drawable.background_red_solid_r50)
                // A Number such as a Long resource id is narrowed with toInt() before use.
                setText(buttonStateProvider?.invoke(buttonState)?.toInt() ?: R.string.create_appeal_save)
                setTextColor(ContextCompat.getColor(context, R.color.white_FFFFFF))
            }
            ButtonState.DISABLED -> {
                setBackgroundResource(R.drawable.background_gray_solid_r50)
                setText(buttonStateProvider?.invoke(buttonState)?.toInt() ?: R.string.create_appeal_select)
                setTextColor(ContextCompat.getColor(context, R.color.gray_797979))
            }
        }
    }

    fun connect(
        view: Button,
        buttonStateProvider: ((SelectDialogContract.ButtonState) -> Number)?,
        presenter: SelectDialogContract.OnCommitButtonCallback,
    ) {
        // Replaces any earlier button, which keeps its old click listener.
        this.viewRef = WeakReference(view)
        this.buttonStateProvider = buttonStateProvider
        forView { setOnClickListener { presenter.onCommit() } }
    }

    fun connectWithoutProvider(
        view: Button,
        presenter: SelectDialogContract.OnCommitButtonCallback,
    ) {
        connect(view, null, presenter)
    }

}
