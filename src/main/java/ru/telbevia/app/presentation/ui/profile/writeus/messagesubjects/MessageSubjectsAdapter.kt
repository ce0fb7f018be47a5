/*
 * Lists plain subject strings in a RecyclerView. updateSubjects replaces the contents and redraws
 * every row, and a tap on a row reports that row's text and its current position to the listener
 * given to the constructor.
 */
package ru.telbevia.app.presentation.ui.profile.writeus.messagesubjects

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.LazyThreadSafetyMode.NONE
import ru.telbevia.app.databinding.ItemMessageSubjectBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.inflater

internal class MessageSubjectsAdapter(private val subjectSelectionListener: (String, Int) -> Unit) :
    RecyclerView.Adapter<MessageSubjectsAdapter.ViewHolder>() {

    /**
     * The list is created on first use without synchronisation, so the adapter must be used from
     * one thread only.
     */
    private val subjects: ArrayList<String> by lazy(NONE) { arrayListOf() }

    fun updateSubjects(subjects: List<String>) {
        this.subjects.apply {
            clear()
            addAll(subjects)
        }
        // A full refresh redraws every row and runs no item animations.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = subjects.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setItem(subjects[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemMessageSubjectBinding.inflate(parent.inflater(), parent, false), subjectSelectionListener)

    inner class ViewHolder(
        private val itemBinding: ItemMessageSubjectBinding,
        private val subjectSelectionListener: (String, Int) -> Unit
    ) : BaseViewHolder<String>(itemBinding.root) {
        override fun setItem(item: String) {
            itemBinding.subjectText.text = item
            // The listener is set again on each bind, so a reused holder reports its current item.
            // The position is read at click time and can be RecyclerView.NO_POSITION (-1) if the
            // row is no longer in the adapter.
            itemBinding.root.setOnClickListener { subjectSelectionListener.invoke(item, adapterPosition) }
        }
    }
}
