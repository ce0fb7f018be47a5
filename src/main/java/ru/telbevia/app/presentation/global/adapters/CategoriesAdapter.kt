/*
 * Lists category tiles, each with a rounded image and a name. A tap on a tile goes to one of three
 * callbacks, based on the category bound to that holder.
 */
package ru.telbevia.app.presentation.global.adapters

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

import ru.telbevia.app.R
import ru.telbevia.app.domain.global.models.CategoryItem
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.app.presentation.utills.extension.inflateView

class CategoriesAdapter(
    private val categories: ArrayList<CategoryItem>,
    private val viewPagerPos: Int,
    private val toSubcategory: (id: String?, name: String?) -> Unit,
    private val toProducts: (id: String?, name: String?) -> Unit,
    private val toDiscounts: () -> Unit
) : RecyclerView.Adapter<CategoriesAdapter.CategoriesHolder>() {

    override fun onCreateViewHolder(view: ViewGroup, type: Int): CategoriesHolder {
        return CategoriesHolder(view.inflateView(R.layout.category_item, false))
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: CategoriesHolder, pos: Int) {
        holder.bindCategory(categories[pos])
    }

    inner class CategoriesHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: ImageView = itemView.findViewById(R.id.image)
        private val text: TextView = itemView.findViewById(R.id.text)

        /**
         * Set only in bindCategory. A tap before any bind finds null: hasChild is not true and
         * menuId is not "discount", so toProducts(null, "") runs.
         */
        private var category: CategoryItem? = null

        init {
            itemView.setOnClickListener {
                // Categories with children are opened by menuId, while leaf categories go to
                // products by id. The "discount" check is reached only when hasChild is not true.
                if (category?.hasChild == true) toSubcategory(category?.menuId, category?.name) else {
                    if (category?.menuId == "discount") {
                        toDiscounts()
                        return@setOnClickListener
                    } else toProducts(category?.id, category?.name ?: "")
                }
            }
        }

        fun bindCategory(category: CategoryItem) {
            this.category = category

            // The image URL goes to Coil as given, with no null or empty check here.
            var url = category.image
            val imageLoader = Coil.imageLoader(image.context)
            val request = ImageRequest.Builder(image.context)
                .data(url)
                .target(image)
                .apply {
                    crossfade(true)
                    // The error and placeholder drawables use the same flat color, so the slot
                    // looks the same while loading and after a failed load.
                    error(ColorDrawable(0xFFF1F4F9.toInt()))
                    placeholder(ColorDrawable(0xFFF1F4F9.toInt()))
                    // The corner radius is 4 multiplied by Utils.getDensity().
                    transformations(RoundedCornersTransformation(4 * Utils.getDensity()))
                }
                .build()
            // Enqueueing is asynchronous, so the name is set at once and the image appears later.
            imageLoader.enqueue(request)
            text.text = category.name
        }
    }
}
