/*
 * Adds a concat block that shows a progress indicator, creating a ProgressHolder from
 * ItemProgressBinding for each holder requested.
 */
package ru.telbevia.app.presentation.global.adapters.main

import android.view.ViewGroup
import ru.telbevia.app.databinding.ItemProgressBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.adapters.viewholders.ProgressHolder
import ru.telbevia.app.presentation.global.base.concat.BaseConcatBlockAdapter
import ru.telbevia.core_ui.inflater

class ProgressBarBlockAdapter : BaseConcatBlockAdapter<Boolean>(true) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<Boolean> {
        // Inflated with attachToParent false because RecyclerView attaches holder views itself.
        return ProgressHolder(
            ItemProgressBinding.inflate(parent.inflater(), parent, false)
        )
    }
}
