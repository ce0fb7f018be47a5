/*
 * Exposes the generated BlockInspirationCollectionEndBinding.inflate as a function object by
 * delegating to its method reference, and its parent argument is nullable.
 */
package ru.telbevia.app.presentation.ui.inspiration.blocks

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.telbevia.app.databinding.BlockInspirationCollectionEndBinding

internal object CollectionEndBlockInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> BlockInspirationCollectionEndBinding by (BlockInspirationCollectionEndBinding::inflate)
