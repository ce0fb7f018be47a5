/*
 * Shows one header row whose text is given at construction. The optional font and style are passed
 * through onCreateViewHolder into each holder, and the holder applies them every time it binds.
 */
package ru.telbevia.app.presentation.global.base.concat

import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import ru.telbevia.app.databinding.ItemHeaderBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.inflater

class BaseHeaderBlockAdapter(
    header: CharSequence,
    private val fontResId: Int? = null,
    private val textStyle: Int? = null
) : BaseConcatBlockAdapter<CharSequence>(header) {

    class ViewHolder(
        private val binding: ItemHeaderBinding,
        private val fontResId: Int?,
        private val textStyle: Int?
    ) : BaseViewHolder<CharSequence>(binding.root) {

        override fun bind(item: CharSequence) {
            // Lets link spans in the text respond to taps, which plain text assignment alone does
            // not do.
            binding.root.movementMethod = LinkMovementMethod.getInstance()
            binding.root.text = item
            if (fontResId != null) {
                binding.root.typeface = ResourcesCompat.getFont(binding.root.context, fontResId)
            }
            // The style is layered on the current typeface, which is the font set just above when
            // one was given, otherwise the layout's own.
            if (textStyle != null)
                binding.root.setTypeface(binding.root.typeface, textStyle)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHeaderBinding.inflate(parent.inflater(), parent, false)
        return ViewHolder(binding, fontResId, textStyle)
    }

    /**
     * The same constant is returned for every position, because the adapter has one row.
     */
    override fun getItemViewType(position: Int): Int {
        return 15
    }
}
