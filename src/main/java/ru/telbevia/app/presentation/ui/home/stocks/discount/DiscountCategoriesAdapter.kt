/*
 * Shows discount categories as rows with a name, a description and a rounded icon that Coil loads,
 * and reports a tapped row's category id and name to the callback passed in. setCategories
 * replaces the whole list and redraws every row. Each holder keeps the category it last bound, so
 * the click listener it registers once in init always reports the item it currently shows.
 */
package ru.telbevia.app.presentation.ui.home.stocks.discount

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import ru.telbevia.app.databinding.DiscountCategoryItemBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.core_ui.hideIfEmpty
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.data.DiscountsNetModel

class DiscountCategoriesAdapter(private val categoryClick: (id: String, name: String) -> Unit) :
    RecyclerView.Adapter<DiscountCategoriesAdapter.CategoriesHolder>() {

    /**
     * setCategories fills this list with the items it is given, so later changes to the caller's
     * list do not show up here.
     */
    private var categories: ArrayList<DiscountsNetModel.DiscountCategory> = arrayListOf()

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: CategoriesHolder, pos: Int) {
        holder.bind(categories[pos])
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): CategoriesHolder {
        return CategoriesHolder(itemBinding = parent.inflater().let {
            DiscountCategoryItemBinding.inflate(it, parent, false)
        })
    }

    fun setCategories(categories: ArrayList<DiscountsNetModel.DiscountCategory>) {
        this.categories.clear()
        this.categories.addAll(categories)
        notifyDataSetChanged()
    }

    inner class CategoriesHolder(itemBinding: DiscountCategoryItemBinding) :
        BaseViewHolder<DiscountsNetModel.DiscountCategory>(itemBinding.root) {

        /**
         * Holders are reused for different positions, so this is overwritten on every bind and
         * read by the click listener rather than captured once.
         */
        private var category: DiscountsNetModel.DiscountCategory? = null

        private val binding = itemBinding

        override fun bind(category: DiscountsNetModel.DiscountCategory) {
            this.category = category

            binding.text.text = category.name

            binding.descriptionText.text = category.description
            binding.descriptionText.hideIfEmpty()

            // Each bind sends a new request aimed at the same ImageView, so a reused row's icon is
            // replaced by the newly bound category's icon.
            val imageLoader: ImageLoader = Coil.imageLoader(binding.image.context)
            // Placeholder and error share one colour; corners are 4 times Utils.getDensity(), e.g. 8 at
            // density 2.
            val request = ImageRequest.Builder(binding.image.context)
                .data(category.icon)
                .target(binding.image)
                .crossfade(true)
                .placeholder(ColorDrawable(0xFFF1F4F9.toInt()))
                .error(ColorDrawable(0xFFF1F4F9.toInt()))
                .transformations(RoundedCornersTransformation(4 * Utils.getDensity()))
                .build()
            imageLoader.enqueue(request)
        }

        init {
            itemBinding.root.setOnClickListener {
                // If a click arrives before any bind, category is null and the callback receives
                // two empty strings.
                categoryClick.invoke(category?.id ?: "", category?.name ?: "")
            }
        }
    }
}
