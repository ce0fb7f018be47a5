/*
 * Shows a list of instruction files as rows with a size label and a download button, and passes
 * the link of the pressed row to the caller's callback. The item list is fixed once the adapter is
 * constructed.
 */
package ru.telbevia.app.presentation.global.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemInstructionBinding
import ru.telbevia.app.domain.global.models.Characteristics
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.inflater

class InstructionAdapter(
    private val items: List<Characteristics.Instruction>,
    private val itemClick: (fileUrl: String) -> Unit
) : RecyclerView.Adapter<InstructionAdapter.InstructionHolder>() {
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: InstructionHolder, pos: Int) {
        holder.bind(items[pos])
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int) =
        InstructionHolder(ItemInstructionBinding.inflate(parent.inflater(),parent,false))

    inner class InstructionHolder(private val binding: ItemInstructionBinding) :
        BaseViewHolder<Characteristics.Instruction?>(binding.root) {
        // The item is nullable. A null item clears the size text, and its button then reports an
        // empty string as the link, so the callback must handle an empty value.
        override fun bind(item: Characteristics.Instruction?) {
            binding.fileSizeTextView.text = item?.size
            binding.btnDownload.setOnClickListener {
                itemClick(
                    item?.link ?: ""
                )
            }
        }
    }
}
