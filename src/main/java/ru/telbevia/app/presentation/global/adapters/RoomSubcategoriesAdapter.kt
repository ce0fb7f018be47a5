/*
 * Lists categories as expandable rows: a card with a title, an optional image and an arrow, plus a
 * nested list of the category's sections shown only while expanded. A card tap on a row with
 * sections flips expanded on that CategoryItem in the shared categories list and calls
 * notifyItemChanged. The resulting rebind shows or hides the nested list and runs an arrow
 * animation. A row without sections calls toProducts instead. Taps inside the nested list are
 * passed on unchanged through toSubcategory and toProducts.
 */
package ru.telbevia.app.presentation.global.adapters

import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import ru.telbevia.app.R
import ru.telbevia.app.domain.global.models.CategoryItem
import ru.telbevia.app.presentation.utills.DividerItemDecoration
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.app.presentation.utills.extension.inflateView
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.setVisibleOrGone

class RoomSubcategoriesAdapter(
    private val categories: ArrayList<CategoryItem>,
    private val fromPopular: Boolean,
    private val toSubcategory: (String?, String?) -> Unit,
    private val toProducts: (String?, String?) -> Unit,
    private val scrollTo: (Int) -> Unit
) : RecyclerView.Adapter<RoomSubcategoriesAdapter.RoomSubcategoriesViewHolder>() {

    private companion object

    /**
     * Both animators belong to the adapter, not to a holder, so every row uses the same pair.
     * Their values are arrow rotations in degrees, run over 500 ms.
     */
    val expandAnimator = ValueAnimator.ofFloat(0F, 180F).apply { duration = 500L }
    val collapseAnimator = ValueAnimator.ofFloat(180F, 0F).apply { duration = 500L }

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: RoomSubcategoriesViewHolder, pos: Int) = holder.bind(categories[pos], pos)

    override fun onCreateViewHolder(view: ViewGroup, type: Int) =
        RoomSubcategoriesViewHolder(view.inflateView(R.layout.room_category_item, false))

    inner class RoomSubcategoriesViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        // bind sets this to the index last bound, and the click listener reads it to find its
        // CategoryItem.
        private var position: Int = 0

        // Nested scrolling is off so the inner list does not scroll on its own inside the outer
        // one. The divider decoration is added once, when the holder is created.
        private val subcategoriesList = itemView.findViewById<RecyclerView>(R.id.subcategories).apply {
            isNestedScrollingEnabled = false
            addItemDecoration(DividerItemDecoration(itemView.context.getDrawableCompat(R.drawable.divider_f1f4f9)!!))
        }

        private val card = itemView.findViewById<CardView>(R.id.card)

        private val title = itemView.findViewById<TextView>(R.id.text)

        // fromPopular is fixed for the whole adapter, so image visibility is decided once per
        // holder and bind never changes it.
        private val image = itemView.findViewById<ImageView>(R.id.image).apply {
            setVisibleOrGone(!fromPopular)
        }

        private val arrow = itemView.findViewById<ImageView>(R.id.arrow)

        private val divider = itemView.findViewById<View>(R.id.divider)

        init {
            card.setOnClickListener {
                // This test treats an empty sections list like a null one, while bind only checks
                // for null. A row with an empty list therefore still gets a nested adapter and an
                // arrow animation, but a tap on it goes to toProducts.
                if (!categories[position].sections.isNullOrEmpty()) {
                    categories[position].expanded = !categories[position].expanded
                    notifyItemChanged(position)
                    // Keep a freshly expanded item near the end of the list in view
                    if (categories[position].expanded && position > categories.size - 3) {
                        scrollTo(position)
                    }
                } else {
                    toProducts(categories[position].id, categories[position].name)
                }
            }
        }

        // Registers a listener that copies each animated value into the view's rotation, starts
        // the animator, then removes all of its update listeners.
        private fun startExpandAnimation(view: View) {
            expandAnimator.addUpdateListener { rotateExpandIcon(view, it) }
            expandAnimator.start()
            expandAnimator.removeAllUpdateListeners()
        }

        // The cast matches the animator, which was created with ofFloat.
        private fun rotateExpandIcon(view: View, va: ValueAnimator) {
            view.rotation = va.animatedValue as Float
        }

        private fun startCollapseAnimation(view: View) {
            collapseAnimator.addUpdateListener { rotateCollapseIcon(view, it) }
            collapseAnimator.start()
            collapseAnimator.removeAllUpdateListeners()
        }

        private fun rotateCollapseIcon(view: View, va: ValueAnimator) {
            view.rotation = va.animatedValue as Float
        }

        fun bind(categoryItem: CategoryItem, pos: Int) {
            position = pos
            // Both views follow the expanded flag, which is how a toggle made in the click
            // listener shows up after notifyItemChanged.
            subcategoriesList.visibility = if (categoryItem.expanded) View.VISIBLE else View.GONE
            divider.visibility = if (categoryItem.expanded) View.VISIBLE else View.GONE

            if (categoryItem.sections != null) {
                // A new nested adapter is built from a copy of sections on every bind, and the
                // forwarding lambdas pass ids and names through unchanged.
                val categoryAdapter = SubcategoriesAdapter(
                    ArrayList(categoryItem.sections),
                    1,
                    { id, name -> toSubcategory(id, name) },
                    { id, name -> toProducts(id, name) }
                )
                subcategoriesList.adapter = categoryAdapter
                subcategoriesList.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)

                // A collapsed item runs the 0 to 180 animator, and an expanded one runs the 180 to
                // 0 animator.
                if (!categoryItem.expanded) {
                    startExpandAnimation(arrow)
                } else {
                    startCollapseAnimation(arrow)
                }
            } else {
                // Items without sections show a sideways arrow
                arrow.rotation = -90F
            }

            title.text = categoryItem.name

            // The image request is enqueued on every bind, including when fromPopular has hidden
            // the image view.
            val imageView = image
            val imageUrl = categoryItem.image
            val loader = Coil.imageLoader(imageView.context)
            val builder = ImageRequest.Builder(imageView.context).data(imageUrl).target(imageView)
            builder.crossfade(true)
            builder.error(ColorDrawable(0xFFF1F4F9.toInt()))
            builder.placeholder(ColorDrawable(0xFFF1F4F9.toInt()))
            // Corner radius is 4 scaled by Utils.getDensity(); at 3.0 that is 12.
            builder.transformations(RoundedCornersTransformation(4 * Utils.getDensity()))
            loader.enqueue(builder.build())
        }

    }
}
