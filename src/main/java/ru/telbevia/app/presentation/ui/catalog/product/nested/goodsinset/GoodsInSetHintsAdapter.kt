/*
 * Shows hint blocks in a RecyclerView, each block a title followed by one row per attribute
 * string. The adapter holds a fixed list passed at construction, and each holder rebuilds its
 * attribute rows from scratch on every bind.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.goodsinset

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemGoodsHintsBinding
import ru.telbevia.app.databinding.ItemGoodsParamBinding
import ru.telbevia.app.domain.global.models.GoodsInSetModel
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.extension.setVisibleIfNotEmptyString
import ru.telbevia.core_ui.inflater

/**
 * Адаптер для отображения подсказок к товарам в наборе
 */
@StabilityInferred(parameters = 0)
class GoodsInSetHintsAdapter(
    private val hints: List<GoodsInSetModel.Hint>
) : RecyclerView.Adapter<GoodsInSetHintsAdapter.GoodsInSetHintsHolder>() {

    /**
     * The list is fixed at construction, so the count changes only when a new adapter is created.
     */
    override fun getItemCount(): Int = hints.size

    override fun onBindViewHolder(holder: GoodsInSetHintsHolder, pos: Int) {
        holder.setItem(hints[pos])
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): GoodsInSetHintsHolder {
        val binding = ItemGoodsHintsBinding.inflate(parent.inflater(), parent, false)
        return GoodsInSetHintsHolder(binding)
    }

    inner class GoodsInSetHintsHolder(
        private val binding: ItemGoodsHintsBinding
    ) : BaseViewHolder<GoodsInSetModel.Hint>(binding.root) {
        /**
         * Inflates one parameter row using the container as parent for layout params, without
         * attaching it, and sets its text. Its visibility is then decided by
         * setVisibleIfNotEmptyString from the same value.
         */
        private fun createParamView(value: String?): View =
            binding.root.run {
                ItemGoodsParamBinding.inflate(inflater(), binding.root, false).apply {
                    hintParamItemText.apply {
                        text = value
                        setVisibleIfNotEmptyString(value)
                    }
                }
            }.root

        override fun setItem(item: GoodsInSetModel.Hint) {
            binding.apply {
                hintsTitle.text = item.title
                // Recycled holders still contain rows from the previous hint. Without clearing, a
                // holder bound to a hint with 3 attributes and then to one with 2 would show 5
                // rows.
                hintsContainerLayout.removeAllViews()
                // Rows follow the attributes' order, and an empty attribute list leaves only the
                // title.
                for (hint in item.attributes) {
                    hintsContainerLayout.addView(createParamView(hint))
                }
            }
        }
    }
}
