package ru.telbevia.app.presentation.ui.inspiration.blocks

import ru.telbevia.adapterdelegates.dsl.viewbinding.ViewBindingScope
import ru.telbevia.app.databinding.BlockInspirationCollectionEndBinding

internal class CollectionEndBlockClickBinder(
    private val onClickBack: () -> Unit
) : (ViewBindingScope) -> Unit {
    override fun invoke(scope: ViewBindingScope) {
        // This cast holds only because the delegate pairs this binder with
        // CollectionEndBlockInflater.
        val binding = scope.viewBinding as BlockInspirationCollectionEndBinding
        
        binding.btnBack.setOnClickListener { onClickBack() }
    }
}
