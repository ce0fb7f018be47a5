/*
 * Lists kitchen services as tappable rows, each showing a name and a decorative drawable chosen by
 * the row's position. The drawable set depends on how many services there are: more than three
 * uses a four-drawable set, otherwise a three-drawable set. Rows at position four or later get no
 * image. Tapping a row passes that row's service to onServiceClickListener. The services list is a
 * public var, but the adapter does not notify itself when it is replaced.
 */
package ru.telbevia.app.presentation.ui.catalog.products

import android.os.Build
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemServiceByKitchenBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.extension.setRippleForeground
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.domain.Plashka

class AdapterServicesByKitchen(
    var services: List<Plashka.Service>,
    val onServiceClickListener: (Plashka.Service) -> Unit
) : RecyclerView.Adapter<AdapterServicesByKitchen.ViewHolder>() {

    /**
     * Indexed by position when there are more than three services; it covers positions 0 through
     * 3.
     */
    private val imagesFull: ArrayList<Int> = arrayListOf(
        R.drawable.ic_service_kitchen0,
        R.drawable.ic_service_kitchen1,
        R.drawable.ic_service_kitchen2,
        R.drawable.ic_service_kitchen3
    )

    /**
     * Leaves out the third drawable of the full set, so with three services position 2 shows the
     * same drawable as position 3 of a full list.
     */
    private val imagesSmall: ArrayList<Int> = arrayListOf(
        R.drawable.ic_service_kitchen0,
        R.drawable.ic_service_kitchen1,
        R.drawable.ic_service_kitchen3
    )

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        holder.bind(services[pos])
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        return ViewHolder(
            ItemServiceByKitchenBinding.inflate(
                parent.inflater(),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return services.size
    }

    inner class ViewHolder(private val itemBinding: ItemServiceByKitchenBinding) :
        BaseViewHolder<Plashka.Service>(itemBinding.root) {

        init {
            // The ripple foreground is applied only on API 23 (M) and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                itemBinding.root.setRippleForeground()
            }
        }

        override fun bind(item: Plashka.Service) {
            // Positions below 0 occur when the holder is no longer bound, and positions of 4 or
            // more have no drawable; both cases fall through to clearing the image.
            if (bindingAdapterPosition >= 0 && bindingAdapterPosition < 4) {
                // With three or fewer services the position is at most 2, so it stays inside the
                // three-entry small set.
                if (services.size > 3) {
                    itemBinding.serviceImageView.setImageDrawable(
                        itemBinding.root.context.getDrawableCompat(
                            imagesFull[bindingAdapterPosition]
                        )
                    )
                } else {
                    itemBinding.serviceImageView.setImageDrawable(
                        itemBinding.root.context.getDrawableCompat(
                            imagesSmall[bindingAdapterPosition]
                        )
                    )
                }
            } else {
                // Clearing the image matters because recycled holders may still show a drawable
                // from an earlier position.
                itemBinding.serviceImageView.setImageDrawable(null)
            }
            itemBinding.serviceNameText.text = item.name
            // Rebinding replaces the listener, so a tap always reports the item most recently
            // bound.
            itemBinding.root.setOnClickListener { onServiceClickListener(item) }
        }
    }
}
