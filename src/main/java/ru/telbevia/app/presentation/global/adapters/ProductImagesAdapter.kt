/*
 * Shows product images from URLs in a RecyclerView and can fake an endless loop by reporting a
 * huge item count and wrapping positions with modulo. Each holder loads its URL with Coil. While
 * loading it shows its own spinning progress drawable, and on error a plain colour.
 */
package ru.telbevia.app.presentation.global.adapters

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import coil.Coil
import coil.request.ImageRequest
import ru.telbevia.app.R
import ru.telbevia.app.presentation.utills.extension.inflateView
import ru.telbevia.core_ui.getColorFromRes

@Suppress("DSL_SCOPE_VIOLATION")
class ProductImagesAdapter(
    private val images: ArrayList<String>,
    private val isLoopedScroll: Boolean = true,
    private val click: (pos: Int) -> Unit
) : RecyclerView.Adapter<ProductImagesAdapter.ProductImagesHolder>() {


    private companion object {}

    override fun getItemCount(): Int {
        // Looping applies only with two or more images. One image gives a count of 1, and an empty
        // list gives 0, so onBindViewHolder never runs a modulo by zero.
        return if (isLoopedScroll && images.isNotEmpty())
            if (images.size == 1) {
                1
            } else {
                Int.MAX_VALUE
            }
        else {
            images.size
        }
    }

    override fun onBindViewHolder(holder: ProductImagesHolder, pos: Int) {
        val image = if (isLoopedScroll) {
            // Wraps the virtual position onto the list; for example, with 3 images, position 7
            // shows images[1].
            images[pos % images.size]
        } else {
            images[pos]
        }

        holder.bindImage(image)
    }

    override fun onCreateViewHolder(view: ViewGroup, type: Int): ProductImagesHolder =
        ProductImagesHolder(view.inflateView(R.layout.item_kt3_product_image))

    inner class ProductImagesHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val imageView: ImageView = itemView.findViewById(R.id.image)

        private val progressDrawable: CircularProgressDrawable =
            CircularProgressDrawable(itemView.context).apply {
                strokeWidth = 10f
                centerRadius = 50f
                setColorSchemeColors(itemView.context.getColorFromRes(R.color.colorAccent))
                start()
            }

        init {
            itemView.setOnClickListener {
                // Passes the raw adapter position, which in looped mode can be far beyond
                // images.size and is not reduced with modulo here.
                click(adapterPosition)
            }
        }

        private var imageUrl: String? = null

        fun bindImage(image: String) {
            imageUrl = image
            val loader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(image)
                .target(imageView)
                .apply {
                    error(ColorDrawable(0xFFF1F4F9.toInt()))
                    placeholder(progressDrawable)
                }
                .build()
            // The load runs asynchronously and writes into imageView when it finishes; the
            // placeholder shows until then.
            loader.enqueue(request)
        }
    }
}
