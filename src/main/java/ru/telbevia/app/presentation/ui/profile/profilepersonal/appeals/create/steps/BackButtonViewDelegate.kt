package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps

import android.view.View
import java.lang.ref.WeakReference
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.SelectDialogContract.ButtonState
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.SelectDialogContract.ButtonStateRenderer
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.SelectDialogContract.OnCommitButtonCallback

/**
 * Wires Back and Exit clicks of a step to its presenter.
 */
class BackButtonViewDelegate : ButtonStateRenderer {

    /**
     * Weak, so the delegate never keeps a destroyed view alive.
     */
    private var backView = WeakReference<View?>(null)

    /**
     * Bind handlers for "Back" and "Exit" buttons.
     *
     * @param listener Click listener of back button handled by current step.
     * @param presenter Callback that will be triggered after handling of clicks.
     */
    fun bindButtons(
        back: View,
        exit: View?,
        presenter: OnCommitButtonCallback,
        listener: () -> Unit
    ) {
        // Each call replaces the previously bound back view.
        backView = WeakReference(back)

        back.setOnClickListener { view ->
            onBackClick(listener, presenter, view)
        }

        // Exit is optional; without it only Back is wired.
        if (exit != null) {
            exit.setOnClickListener { view ->
                onExitClick(presenter, view)
            }
        }
    }

    // Back stays usable whatever the commit button's state.
    override fun renderCommitButtonState(buttonState: ButtonState) = Unit

    private fun onBackClick(
        listener: () -> Unit,
        presenter: OnCommitButtonCallback,
        view: View
    ) {
        // The step handles Back first, then the presenter is told.
        listener()
        presenter.onBack()
    }

    private fun onExitClick(
        presenter: OnCommitButtonCallback,
        view: View
    ) {
        presenter.onExit()
    }
}
