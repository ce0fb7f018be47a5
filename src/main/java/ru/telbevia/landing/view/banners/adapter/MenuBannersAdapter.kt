/*
 * Feeds a list of menu banners into a RecyclerView, inflating one item layout per entry.
 * onBindViewHolder gives each ViewHolder its item and the two callbacks. The holder fills in the
 * image, button and description and wires both clicks. The item count is the list's size at the
 * moment it is asked.
 */
package ru.telbevia.landing.view.banners.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import ru.telbevia.landing.R
import ru.telbevia.landing.databinding.ItemLandingMenuBannerBinding
import ru.telbevia.landing.model.MenuBannerItem

class MenuBannersAdapter(
    context: Context,
    private val items: List<MenuBannerItem>,
    private val onButtonClick: (banner: MenuBannerItem, position: Int) -> Unit,
    private val onImageClick: (banner: MenuBannerItem, position: Int) -> Unit
) : RecyclerView.Adapter<MenuBannersAdapter.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLandingMenuBannerBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], onButtonClick, onImageClick)
    }

    override fun getItemCount() = items.size

    class ViewHolder(private val binding: ItemLandingMenuBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            bannerItem: MenuBannerItem,
            onButtonClick: (banner: MenuBannerItem, position: Int) -> Unit,
            onImageClick: (banner: MenuBannerItem, position: Int) -> Unit
        ) : ItemLandingMenuBannerBinding {
            binding.apply {
                // Coil loads the image asynchronously and shows the placeholder drawable until the
                // image is ready.
                bannerImage.load(bannerItem.imageUrl) {
                    allowHardware(true)
                    placeholder(R.drawable.banner_placeholder)
                }
                bannerButton.apply {
                    text = bannerItem.buttonTitle.orEmpty()
                    // The button is hidden for both a null and an empty title, so a title of ""
                    // shows no button.
                    isVisible = !bannerItem.buttonTitle.isNullOrEmpty()
                }
                bannerText.apply {
                    text = bannerItem.description.orEmpty()
                }
                bannerImage.setOnClickListener {
                    // The position is read when the click happens, not at bind time, so it
                    // reflects the holder's current place in the adapter.
                    onImageClick.invoke(bannerItem, absoluteAdapterPosition)
                }
                bannerButton.setOnClickListener {
                    onButtonClick.invoke(bannerItem, absoluteAdapterPosition)
                }
            }
            return binding
        }

    }
}
