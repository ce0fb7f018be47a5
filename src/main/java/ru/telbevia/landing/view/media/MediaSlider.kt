/*
 * A frame that inflates the slider layout into itself and turns its list into a horizontal image
 * pager with a page indicator. setSlider wires the list, submits the image URLs and reports each
 * settled page through a callback.
 */
package ru.telbevia.landing.view.media

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.core_ui.inflater
import ru.telbevia.landing.databinding.ViewSliderBinding
import ru.telbevia.landing.model.LandingItem

class MediaSlider(context: Context) : FrameLayout(context) {

    private val binding = ViewSliderBinding.inflate(context.inflater(), this, true)

    /**
     * Pages through the article's images one at a time; onScroll gets the article title and the
     * page that snapped into place.
     */
    fun setSlider(host: String, item: LandingItem.MediaText.Slider, onScroll: (String, Int) -> Unit): MediaSlider = apply {
        val imageAdapter = ImageAdapter(host)
        with(binding.sliderList) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = imageAdapter
            // PagerSnapHelper refuses to attach while a fling listener is already set, so it is
            // cleared first.
            onFlingListener = null
            PagerSnapHelper().attachToRecyclerView(this)
            clearOnScrollListeners()
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Only an idle list has settled on a page; if no item is fully visible,
                    // NO_POSITION comes back and nothing is reported.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                    val page = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    if (page != RecyclerView.NO_POSITION) onScroll(item.article.title, page)
                }
            })
        }
        // The indicator is attached after the list has its adapter and items.
        imageAdapter.submitList(item.urlList)
        binding.indicator.attachToRecyclerView(binding.sliderList)
    }
}
