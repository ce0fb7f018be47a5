// Stand-in for com.vk.core.ui.adapter.ModalAdapter of VK core UI, which no registry serves: a modal sheet's list adapter, named by the sheet's builder as a type only.
package com.vk.core.ui.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class ModalAdapter<Item> : RecyclerView.Adapter<RecyclerView.ViewHolder>()
