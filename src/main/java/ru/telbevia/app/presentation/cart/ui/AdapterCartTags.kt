/*
 * Shows cart tags as colored chips in a RecyclerView. ListAdapter diffs each submitted Tag list
 * with AdapterDiffCallback, onCreateViewHolder inflates an item binding, and onBindViewHolder
 * hands each Tag to TagViewHolder.setItem. setItem applies the colors and text, and shows the gift
 * icon and info button when the tag qualifies. Tapping the info button passes the tag's promo
 * string to the promoInfoClick lambda given to the constructor.
 */
package ru.telbevia.app.presentation.cart.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCartTagBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getViewHolderContext
import ru.telbevia.core_ui.isValidHexColor
import ru.telbevia.domain.models.presentation.Tag

/**
 * Адаптер для тегов
 *
 */
@Suppress("NAME_SHADOWING")
class AdapterCartTags(
    private val promoInfoClick: (String) -> Unit
) : ListAdapter<Tag, AdapterCartTags.TagViewHolder>(AdapterDiffCallback) {

    companion object


    /**
     * DiffCallback для обновления списка
     */
    object AdapterDiffCallback : DiffUtil.ItemCallback<Tag>() {

        /**
         * Identity is the tag text alone, so two tags with the same text count as the same item
         * when DiffUtil detects moves and inserts, even if their colors differ.
         */
        override fun areItemsTheSame(oldItem: Tag, newItem: Tag): Boolean {
            return oldItem.text == newItem.text
        }

        override fun areContentsTheSame(oldItem: Tag, newItem: Tag): Boolean {
            // Compares with equals, so any differing property makes DiffUtil rebind the row
            // through setItem.
            return oldItem == newItem
        }
    }


    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.setItem(getItem(position))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val binding = ItemCartTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TagViewHolder(binding)
    }

    /**
     * ViewHolder для тегов
     */
    @Suppress("NAME_SHADOWING")
    inner class TagViewHolder(
        private val binding: ItemCartTagBinding
    ) : BaseViewHolder<Tag>(binding.root) {

        /**
         * Forwards only a non-null tagPromo; if a promo tag has a null tagPromo, the button is
         * shown but tapping it calls nothing.
         */
        private fun onPromoInfoClick(item: Tag, tags: AdapterCartTags, view: View) {
            item.tagPromo?.let {
                tags.promoInfoClick(it)
            }
        }

        override fun setItem(item: Tag) {
            super.setItem(item)
            // A text color that fails isValidHexColor falls back to the black color resource, so
            // textColor is always an Int usable for both the title and the icon tint.
            val textColor = if (item.textColor.isValidHexColor()) {
                Color.parseColor(item.textColor)
            } else {
                binding.root.context.getColorFromRes(R.color.black)
            }
            val bgColor = if (item.bgColor.isValidHexColor()) {
                // The let guards the nullable bgColor; when it yields null, the check below leaves
                // the card's current background unchanged.
                item.bgColor?.let { Color.parseColor(it) }
            } else {
                binding.root.context.getColorFromRes(R.color.orange_FD9D29)
            }
            if (bgColor != null) {
                binding.card.setCardBackgroundColor(bgColor)
            }
            binding.titleTextView.setTextColor(textColor)
            binding.titleTextView.text = item.text
            // The icon and info button appear only when promo is enabled and the type equals the
            // literal checked here. The else branch hides both, which resets a reused holder that
            // last showed a promo tag.
            if (item.isPromoEnabled && item.type == "abc") {
                AppCompatResources.getDrawable(
                    this.getViewHolderContext(),
                    R.drawable.ic_gift_24
                )
                    ?.let { drawable ->
                        val drawable = DrawableCompat.wrap(drawable).mutate()
                        // Wrapping and mutating gives this drawable its own state, so tinting it
                        // to the tag's text color does not recolor other uses of the same
                        // resource.
                        drawable.setTint(textColor)
                        binding.icon.isVisible = true
                        binding.icon.setImageDrawable(drawable)
                    }
                binding.promoInformationButton.isVisible = true
                // The listener is replaced on every bind and captures the current item, so a
                // recycled holder never reports a previous tag's promo.
                binding.promoInformationButton.setOnClickListener { view ->
                    onPromoInfoClick(item, this@AdapterCartTags, view)
                }
            } else {
                binding.promoInformationButton.isVisible = false
                binding.icon.isVisible = false
            }
        }
    }
}
