/*
 * Builds a RecyclerView adapter over a list of package boxes that is fixed when the adapter is
 * constructed, one row per box. For each position, the adapter inflates a GridPackageItemBinding
 * row and puts the box's title, size and weight into its three text views.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.characteristics

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.GridPackageItemBinding
import ru.telbevia.app.domain.global.models.Characteristics
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.inflater

class PackageAdapter(private var items: List<Characteristics.Box>) : RecyclerView.Adapter<PackageAdapter.PackageHolder>() {

    /**
     * The count is the size of the list given to the constructor, and no code in this class
     * replaces that list.
     */
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: PackageHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageHolder {
        // The parent is passed for layout params with attach set to false, because RecyclerView
        // attaches the row view itself and would fail if it were already attached.
        return PackageHolder(GridPackageItemBinding.inflate(parent.inflater(), parent, false))
    }

    inner class PackageHolder(private val binding: GridPackageItemBinding) : BaseViewHolder<Characteristics.Box>(binding.root) {
        override fun bind(item: Characteristics.Box) {
            binding.itemTitleText.text = item.title
            binding.sizeValueText.text = item.size
            binding.weightValueText.text = item.weight
        }
    }
}
