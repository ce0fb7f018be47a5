/*
 * Shows one header row using the redesigned header layout, with an optional font and style applied
 * on bind. The font resource id and style are held by the adapter and passed to every holder it
 * creates.
 */
package ru.telbevia.app.presentation.global.base.concat

import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import ru.telbevia.app.databinding.ItemHeaderRedesignBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.inflater

class MainHeaderBlockAdapter(
    header: CharSequence,
    private val fontResId: Int? = null,
    private val textStyle: Int? = null
) : BaseConcatBlockAdapter<CharSequence>(header) {

    class ViewHolder(
        private val binding: ItemHeaderRedesignBinding,
        private val fontResId: Int?,
        private val textStyle: Int?
    ) : BaseViewHolder<CharSequence>(binding.root) {

        override fun bind(item: CharSequence) {
            // Link spans in the header text only respond to taps once this movement method is set.
            binding.root.movementMethod = LinkMovementMethod.getInstance()
            binding.root.text = item
            if (fontResId != null) {
                // Loads the font from the holder's own context, so the font id must name a font
                // resource.
                binding.root.typeface = ResourcesCompat.getFont(binding.root.context, fontResId)
            }
            // The style is applied on top of whichever typeface is current, keeping the font
            // chosen above.
            if (textStyle != null)
                binding.root.setTypeface(binding.root.typeface, textStyle)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHeaderRedesignBinding.inflate(parent.inflater(), parent, false)
        return ViewHolder(binding, fontResId, textStyle)
    }

    /**
     * Every position gets this fixed view type, since the adapter only ever shows one row.
     */
    override fun getItemViewType(position: Int): Int {
        return 15
    }
}
