/*
 * Lists the line exchanges of one exchange sale and shows a name, an item id and a product image
 * for each line. The outer exchange adapter fills it through updateLineExchanges on every bind,
 * and that call replaces the list and redraws all rows.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.AppealDetailsResponseNet
import ru.telbevia.app.databinding.ItemAppealExchangeInnerBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.extension.loadProductImage
import ru.telbevia.core_ui.InflateExtensionsUtils.layoutInflater

class AppealExchangeInnerAdapter :
    RecyclerView.Adapter<AppealExchangeInnerAdapter.InnerViewHolder>() {

    private val lineExchanges = arrayListOf<AppealDetailsResponseNet.ExchangeSale.LineExchange>()

    override fun getItemCount(): Int {
        return lineExchanges.size
    }

    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
        holder.setItem(lineExchanges[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerViewHolder {
        val binding = ItemAppealExchangeInnerBinding.inflate(
            parent.layoutInflater,
            parent,
            false
        )

        return InnerViewHolder(binding)
    }

    /**
     * Copies the given lines into this adapter's own list; an empty list clears the rows.
     */
    fun updateLineExchanges(exchangesInn: List<AppealDetailsResponseNet.ExchangeSale.LineExchange>) {
        this.lineExchanges.clear()
        this.lineExchanges.addAll(exchangesInn)
        notifyDataSetChanged()
    }

    inner class InnerViewHolder(
        private val itemBinding: ItemAppealExchangeInnerBinding
    ) : BaseViewHolder<AppealDetailsResponseNet.ExchangeSale.LineExchange>(itemBinding.root) {

        override fun setItem(item: AppealDetailsResponseNet.ExchangeSale.LineExchange) =
            with(itemBinding) {
                exchangeInnerName.text = item.itemName
                exchangeInnerArticul.text = root.context.run {
                    // A null item id is replaced by an empty string, so the format placeholder is
                    // filled with nothing rather than the text of a null value.
                    getString(R.string.appeal_detail_exchange_articul, item.itemId.orEmpty())
                }
                // For a null or empty URL no image load is started, and the image view is not
                // touched.
                if (!item.urlImage1.isNullOrEmpty()) {
                    exchangeInnerImageView.loadProductImage(item.urlImage1)
                }
            }
    }
}
