/*
 * Header row of a checkout services group, bound through stableIdDelegate: a title plus an
 * optional warning. The two error fields live outside the constructor, where a data class's own
 * equals would not see them. equals and hashCode are therefore written out to include them, so a
 * change of the error alone counts as a changed item.
 */
package ru.telbevia.app.presentation.checkout.adapterdelegates

import androidx.annotation.StringRes
import androidx.core.view.isVisible
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.databinding.ItemCheckoutServiceHeaderBinding

data class ServiceHeaderItem(
    override val id: Long,
    val serviceName: String,
    @StringRes val titleResId: Int,
) : Diffable<Long> {

    /**
     * The services' root error, set on the first header after the list is built.
     */
    var errorText: String? = null
    var isErrorVisible: Boolean = false

    override fun equals(other: Any?): Boolean =
        other is ServiceHeaderItem && id == other.id && serviceName == other.serviceName &&
            titleResId == other.titleResId && errorText == other.errorText &&
            isErrorVisible == other.isErrorVisible

    override fun hashCode(): Int =
        listOf(id, serviceName, titleResId, errorText, isErrorVisible).hashCode()

    companion object {
        fun delegate() = stableIdDelegate<ServiceHeaderItem, ItemCheckoutServiceHeaderBinding>(
            ItemCheckoutServiceHeaderBinding::inflate
        ) {
            bind {
                // An empty serviceName, e.g. "", falls back to the titleResId string.
                binding.header.text = item.serviceName.ifEmpty { context.getString(item.titleResId) }
                binding.warning.text = item.errorText
                // Both are needed: isErrorVisible true with a null or empty errorText keeps the
                // warning hidden.
                binding.warning.isVisible = item.isErrorVisible && !item.errorText.isNullOrEmpty()
            }
        }
    }
}
