/*
 * Builds a RecyclerView adapter that shows name and value pairs in CharacteristicItemBinding rows.
 * The adapter owns its own list, which starts empty. A caller changes what is shown only through
 * replaceItems, which swaps the whole content and then redraws every row.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.characteristics

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.CharacteristicItemBinding
import ru.telbevia.app.domain.global.models.Characteristics
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.inflater

class SubCharacteristicAdapter : RecyclerView.Adapter<SubCharacteristicAdapter.SubCharacteristicHolder>() {

    /**
     * Created on first access without locking, so it should only be touched from one thread, in
     * practice the UI thread. Until replaceItems runs, the count is zero.
     */
    private val items: ArrayList<Characteristics.ValueString> by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Characteristics.ValueString>() }

    override fun getItemCount(): Int = items.size

    fun replaceItems(items: List<Characteristics.ValueString>) {
        // Clearing and then copying means later changes to the caller's list do not reach the
        // adapter. Passing an empty list simply empties the view.
        this.items.clear()
        this.items.addAll(items)
        // No per-item changes are reported, so every visible row is rebound and no item animations
        // run.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SubCharacteristicHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCharacteristicHolder {
        return SubCharacteristicHolder(CharacteristicItemBinding.inflate(parent.inflater(), parent, false))
    }

    inner class SubCharacteristicHolder(private val binding: CharacteristicItemBinding
    ) : BaseViewHolder<Characteristics.ValueString>(binding.root) {

        override fun bind(item: Characteristics.ValueString) {
            binding.titleTextView.text = item.name
            binding.valueTextView.text = item.value
        }
    }
}
