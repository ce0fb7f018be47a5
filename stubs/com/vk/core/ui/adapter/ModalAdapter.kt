// Stand-in for com.vk.core.ui.adapter.ModalAdapter of VK core UI, which no registry serves: a modal sheet's list adapter: each row is the builder's layout, bound by its binder, its click told to the click listener; only the members the carried code calls.
package com.vk.core.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class ModalAdapter<Item> private constructor(
    private val layoutId: Int,
    private val inflater: LayoutInflater,
    private val binder: Binder<Item>,
    private val clickListener: ClickListener<Item>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<Item> = emptyList()

    fun setItems(items: List<Item>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(layoutId, parent, false)
        val referrer = binder.createViewReferrer(itemView)
        referrer.attachView(itemView)
        itemView.tag = referrer
        return object : RecyclerView.ViewHolder(itemView) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        binder.bind(holder.itemView.tag as ViewReferrer, item, position)
        holder.itemView.setOnClickListener { clickListener?.onClick(it, item, holder.bindingAdapterPosition) }
    }

    interface ClickListener<T> {
        fun onClick(view: View, modalItem: T, position: Int)
    }

    class Builder<Item> {
        private var layoutId = 0
        private var inflater: LayoutInflater? = null
        private var binder: Binder<Item>? = null
        private var clickListener: ClickListener<Item>? = null

        fun setLayout(layoutId: Int, inflater: LayoutInflater) = apply {
            this.layoutId = layoutId
            this.inflater = inflater
        }

        fun setBinder(binder: Binder<Item>) = apply { this.binder = binder }

        fun setClickListener(listener: ClickListener<Item>) = apply { clickListener = listener }

        fun build(): ModalAdapter<Item> = ModalAdapter(layoutId, requireNotNull(inflater), requireNotNull(binder), clickListener)
    }
}
