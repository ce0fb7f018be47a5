/*
 * Shows a list of Url items in a RecyclerView, each row giving the address and its request type,
 * and passes a tapped row's url string to the callback given to the adapter. updateUrls replaces
 * the whole backing list and redraws every row, then onBindViewHolder hands each position's item
 * to the holder's setItem.
 */
package ru.telbevia.app.presentation.ui.profile.urlchain

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemUrlBinding
import ru.telbevia.app.domain.global.models.Url
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.inflater
import kotlin.LazyThreadSafetyMode

class UrlChainAdapter(
    private val onUrlClicked: (text: String) -> Unit
) : RecyclerView.Adapter<UrlChainAdapter.ViewHolder>() {

    /**
     * Created on first access without locking; addAll copies the items in, so later changes to a
     * list passed to updateUrls do not show.
     */
    private val urls by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Url>() }

    override fun getItemCount() = urls.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setItem(urls[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = parent.inflater()
        val binding = ItemUrlBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, onUrlClicked)
    }

    /**
     * Clearing first means an empty list empties the view; notifyDataSetChanged rebinds every row
     * instead of animating single changes.
     */
    fun updateUrls(list: List<Url>) {
        urls.clear()
        urls.addAll(list)
        notifyDataSetChanged()
    }

    class ViewHolder(
        private val itemBinding: ItemUrlBinding,
        private val onUrlClicked: (text: String) -> Unit,
    ) : BaseViewHolder<Url>(itemBinding.root) {

        /**
         * Any other type, including lowercase such as "get", gets the gray colour.
         */
        override fun setItem(item: Url) {
            itemBinding.apply {
                url.text = item.url
                requestType.text = item.type
                // Colour the request type label by its HTTP method
                requestType.setTextColor(
                    root.context.getColorFromRes(when (item.type) {
                            "GET" -> R.color.green
                            "POST" -> R.color.blue_3578FF
                            "DELETE" -> R.color.red
                            else -> R.color.gray_ced2d9
                        })
                )
                // Set on each bind, replacing the listener from the item this recycled holder
                // showed before, so a tap reports the current row's url.
                root.setOnClickListener {
                    onUrlClicked.invoke(item.url)
                }
            }
        }
    }
}
