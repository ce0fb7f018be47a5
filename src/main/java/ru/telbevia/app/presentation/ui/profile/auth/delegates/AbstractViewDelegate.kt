/*
 * Holds a view binding between bind and unbind so a subclass can render states into it. showState
 * shows the root before renderState runs, and both showState and hide do nothing before bind or
 * after unbind.
 */
package ru.telbevia.app.presentation.ui.profile.auth.delegates

import androidx.viewbinding.ViewBinding
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show

abstract class AbstractViewDelegate<B : ViewBinding, AH, S> {
    private var binding: B? = null

    fun bind(binding: B, handler: AH) {
        this.binding = binding
        onBind(binding, handler)
    }

    fun showState(state: S) {
        binding?.let { binding ->
            binding.root.show()
            renderState(binding, state)
        }
    }

    fun hide() {
        binding?.root?.hideGone()
    }

    fun unbind() {
        this.binding = null
    }

    protected abstract fun onBind(binding: B, handler: AH)

    protected abstract fun renderState(binding: B, state: S)
}
