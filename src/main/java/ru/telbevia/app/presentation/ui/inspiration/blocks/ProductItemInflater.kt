/*
 * Exposes the generated ItemInspirationDetailProductBinding.inflate as a function object through
 * delegation. Unlike the collection-end inflater, it takes a non-null parent.
 */
package ru.telbevia.app.presentation.ui.inspiration.blocks

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.telbevia.app.databinding.ItemInspirationDetailProductBinding

internal object ProductItemInflater :
    (LayoutInflater, ViewGroup, Boolean) -> ItemInspirationDetailProductBinding by (ItemInspirationDetailProductBinding::inflate)
