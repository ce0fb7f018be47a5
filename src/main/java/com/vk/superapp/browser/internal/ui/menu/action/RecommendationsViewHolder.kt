/*
 * Shows a menu row with a subtitle and a horizontal strip of recommended apps, and uses shimmer
 * placeholders while data is missing. The outer holder owns a nested adapter and the horizontal
 * RecyclerView. Its bind shows either the subtitle or the shimmer, and hands the recommendation
 * list to the adapter only when that list differs from the current one. Each inner holder shows
 * either a loaded app (icon and title) or a shimmer for a Loading entry. Taps on an app tile go to
 * the same MenuClickListener the row was built with.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setOnClick
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.util.Screen
import com.vk.core.view.TextViewEllipsizeEnd
import com.vk.superapp.bridges.uiImageBridge
import com.vk.superapp.browser.R
import com.vk.superapp.ui.shimmer.Shimmer
import com.vk.superapp.ui.shimmer.ShimmerFrameLayout
import com.vk.superapp.utils.DrawableHelper

internal class RecommendationsViewHolder(
    listener: MenuClickListener,
    inflater: LayoutInflater,
    parent: ViewGroup
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.menu_recommendations, parent, false)) {

    /**
     * Setting items does not refresh the list by itself; the outer bind calls notifyDataSetChanged
     * right after replacing it.
     */
    class RecommendationsAdapter(
        private val listener: MenuClickListener
    ) : RecyclerView.Adapter<RecommendationAppHolder>() {
        var items: List<RecommendationItem> = emptyList()

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecommendationAppHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendationAppHolder =
            RecommendationAppHolder(listener, LayoutInflater.from(parent.context), parent)
    }

    /**
     * A single adapter lives for the whole life of this holder, and the listener is passed on so
     * that app taps reach the menu's listener.
     */
    private val adapter = RecommendationsAdapter(listener)
    private val shimmerView = itemView.findViewById<ShimmerFrameLayout>(R.id.shimmer)
    private val subtitleView = itemView.findViewById<TextView>(R.id.subtitle)

    init {
        itemView.findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@RecommendationsViewHolder.adapter
        }

        // Flat shimmer (no tilt, full base alpha), with both colours read from the context's theme
        // attributes.
        shimmerView.setShimmer(Shimmer.ColorHighlightBuilder()
            .setTilt(0f)
            .setBaseColor(shimmerView.context.resolveColor(R.attr.shimmerBaseColor))
            .setHighlightColor(shimmerView.context.resolveColor(R.attr.shimmerHighlightColor))
            .setBaseAlpha(1f)
            .build())

        // This is checked once, at construction. A holder built for a narrow layout keeps the
        // default background and separator, even if isWideLayout changes later.
        if (listener.isWideLayout()) {
            itemView.findViewById<ConstraintLayout>(R.id.container)
                .setBackgroundResource(R.drawable.menu_recommendations_background)
            itemView.findViewById<View>(R.id.separator).setGone()
        }
    }

    fun bind(item: ActionMenuItem.Recommendations) {
        // No subtitle yet: keep the loading shimmer running
        if (item.subtitle == null) {
            shimmerView.setVisibility(View.VISIBLE)
            shimmerView.startShimmer()
            subtitleView.setVisibility(View.GONE)
        } else {
            shimmerView.stopShimmer()
            shimmerView.setVisibility(View.GONE)
            subtitleView.setVisibility(View.VISIBLE)
            subtitleView.text = item.subtitle
        }

        // Kotlin list equality compares elements, so rebinding with an equal list skips
        // notifyDataSetChanged and leaves the app strip as it is. For example, when only the
        // subtitle arrives, the strip is not redrawn.
        if (item.recommendations != adapter.items) {
            adapter.items = item.recommendations
            adapter.notifyDataSetChanged()
        }
    }

    class RecommendationAppHolder(
        private val listener: MenuClickListener,
        inflater: LayoutInflater,
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(inflater.inflate(R.layout.menu_recommendation_app, parent, false)) {

        private val textView = itemView.findViewById<TextViewEllipsizeEnd>(R.id.title)
        private val imageContainer = itemView.findViewById<VKPlaceholderView>(R.id.icon)
        private val imageController = uiImageBridge
            .imageControllerFactory.create(imageContainer.context)
        private val shimmerView = itemView.findViewById<ShimmerFrameLayout>(R.id.shimmer)
        /**
         * The click handler reads this when the tap happens, so a recycled holder reports the
         * entry it currently shows. Before the first bind it is null and taps do nothing.
         */
        private var item: RecommendationItem? = null

        init {
            imageContainer.replaceWith(imageController.view)
            // The listener method is called with the bound item, so Loading entries are reported
            // too.
            itemView.setOnClick { item?.let(listener::onRecommendationClick) }
            shimmerView.setShimmer(Shimmer.ColorHighlightBuilder()
                .setTilt(0f)
                .setBaseColor(shimmerView.context.resolveColor(R.attr.shimmerBaseColor))
                .setHighlightColor(shimmerView.context.resolveColor(R.attr.shimmerHighlightColor))
                .setBaseAlpha(1f)
                .build())

            // Ripple with 8dp rounded corners, used as press feedback for the whole tile.
            itemView.background = DrawableHelper.createRipple(itemView.context, 0, cornerRadius = Screen.dp(8f).toFloat())
        }

        fun bind(recommendation: RecommendationItem) {
            item = recommendation
            // Every visibility is set in each branch, so a recycled holder does not keep the
            // loaded or loading state of its previous item.
            when (recommendation) {
                is RecommendationItem.Recommendation -> {
                    textView.setVisibility(View.VISIBLE)
                    imageContainer.setVisibility(View.VISIBLE)
                    shimmerView.setVisibility(View.GONE)

                    // Icon is loaded with a 16f corner radius.
                    imageController.load(
                        recommendation.iconUrl,
                        params = VKImageController.ImageParams(
                            cornerRadiusF = 16f
                        )
                    )
                    textView.setEllipsizedText(recommendation.title, null, false)
                    // The shimmer stops here because this holder may last have shown a Loading
                    // entry.
                    shimmerView.stopShimmer()
                }
                is RecommendationItem.Loading -> {
                    shimmerView.setVisibility(View.VISIBLE)
                    shimmerView.startShimmer()
                    shimmerView.invalidate()
                    textView.setVisibility(View.GONE)
                    imageContainer.setVisibility(View.GONE)
                }
            }
        }
    }
}
