/*
 * Shows one product image per appeal line and uses a placeholder drawable when a line has no image
 * URL. updateAppealLines replaces the stored lines and marks positions from zero up to the new
 * line count as changed.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.AppealDetailsResponseNet
import ru.telbevia.app.databinding.ItemAppealImageBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.extension.loadProductImage
import ru.telbevia.core_ui.InflateExtensionsUtils.layoutInflater

class AppealImagesAdapter : RecyclerView.Adapter<AppealImagesAdapter.ViewHolder>() {

    private val appealLines by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<AppealDetailsResponseNet.AppealLine>() }

    override fun getItemCount(): Int {
        return appealLines.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setItem(appealLines[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAppealImageBinding.inflate(parent.layoutInflater, parent, false)

        return ViewHolder(binding)
    }

    fun updateAppealLines(appealLines: List<AppealDetailsResponseNet.AppealLine>) {
        this.appealLines.clear()
        this.appealLines.addAll(appealLines)
        // Only positions 0 to size minus 1 of the new list are marked changed; for three new
        // lines, positions 0, 1 and 2 are rebound.
        notifyItemRangeChanged(0, appealLines.size)
    }

    inner class ViewHolder(
        private val itemBinding: ItemAppealImageBinding
    ) : BaseViewHolder<AppealDetailsResponseNet.AppealLine>(itemBinding.root) {

        override fun setItem(item: AppealDetailsResponseNet.AppealLine) {
            if (appealLines.size > 0) {
                // Both null and empty URLs fall back to the placeholder, so every bind sets the
                // image view either to the placeholder or to a loaded image.
                if (item.urlImage1.isNullOrEmpty()) {
                    itemBinding.orderImage.setImageResource(R.drawable.ic_empty_product)
                } else {
                    itemBinding.orderImage.loadProductImage(item.urlImage1)
                }

            }
        }
    }

}
