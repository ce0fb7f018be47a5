/*
 * Describes one information block in the subscriptions list, with an optional title, subtitle,
 * button text and image, plus the event it reports when tapped. The companion's delegate inflates
 * BlockInformationBinding, sets the click listeners once per view holder, and on each bind shows,
 * hides and fills the views from the current item. Equality and hashing cover every property, so
 * list diffing treats a change in any of them as changed content.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.subscriptions

import androidx.annotation.DrawableRes
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BlockInformationBinding
import ru.telbevia.core_ui.setVisibleOrGone

class InformationBlockItem(
    override val id: Long = R.id.item_information_block.toLong(),
    val title: String?,
    val subtitle: String?,
    val buttonText: String?,
    @DrawableRes
    val imgRes: Int?,
    val event: SubscriptionsEvent,
) : Diffable<Long> {

    companion object {
        fun delegate(onClick: (SubscriptionsEvent) -> Unit) =
            stableIdDelegate<InformationBlockItem, BlockInformationBinding>(BlockInformationBinding::inflate) {
                // These listeners are set once per view holder and read item only when a click
                // happens, so they report the event of whichever item is bound at that moment.
                init {
                    binding.root.setOnClickListener {
                        onClick(item.event)
                    }
                    // The root and the button report the same event, so a tap on either one has
                    // the same effect.
                    binding.btnAction.setOnClickListener {
                        onClick(item.event)
                    }
                }
                bind {

                    // Текст делаем видимым в зависимости от поступивших данных
                    binding.tvTitle.setVisibleOrGone(item.title.isNullOrEmpty().not())
                    binding.tvSubtitle.setVisibleOrGone(item.subtitle.isNullOrEmpty().not())
                    binding.btnAction.setVisibleOrGone(item.buttonText.isNullOrEmpty().not())

                    // Only non-null texts are written; with null the view keeps its earlier text,
                    // and a null image clears the image. An empty string is written, but its view stays gone.
                    item.title?.let {
                        binding.tvTitle.text = it
                    }
                    item.subtitle?.let {
                        binding.tvSubtitle.text = it
                    }
                    item.buttonText?.let {
                        binding.btnAction.text = it
                    }
                    item.imgRes?.let {
                        binding.imgView.setImageResource(it)
                    } ?: binding.imgView.setImageDrawable(null)
                }
            }
    }

    /**
     * Compares all six properties, including event, so two blocks that differ only in their event
     * are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InformationBlockItem) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (buttonText != other.buttonText) return false
        if (imgRes != other.imgRes) return false
        if (event != other.event) return false

        return true
    }

    /**
     * Mixes the same fields as equals with the usual multiplier of 31, counting each null field as
     * 0, so items that are equal hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (buttonText?.hashCode() ?: 0)
        result = 31 * result + (imgRes?.hashCode() ?: 0)
        result = 31 * result + event.hashCode()
        return result
    }

    override fun toString(): String {
        return "InformationBlockItem(id=$id, title=$title, subtitle=$subtitle, buttonText=$buttonText, imgRes=$imgRes, event=$event)"
    }
}
