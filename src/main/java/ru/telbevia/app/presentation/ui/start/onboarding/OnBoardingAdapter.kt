/*
 * Shows a fixed list of onboarding slides in a RecyclerView, with one holder type for every
 * position. Binding reads the slide at that position. Coil loads the slide's image into the
 * holder's image view at the given screen width and height. The text views are filled from the
 * slide's title and description. Remote and local slides take separate branches, so each supplies
 * its own image source and text.
 */
package ru.telbevia.app.presentation.ui.start.onboarding

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import ru.telbevia.app.databinding.ItemNewOnboardingBinding
import ru.telbevia.app.domain.global.models.OnboardingLocalModel
import ru.telbevia.app.domain.global.models.OnboardingModel
import ru.telbevia.app.domain.global.models.OnboardingRemoteModel
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.InflateExtensionsUtils

class OnBoardingAdapter(
    private val screenWidth: Int,
    private val screenHeight: Int,
    private val slides: List<OnboardingModel>,
) : RecyclerView.Adapter<BaseViewHolder<OnboardingModel>>() {

    /**
     * Every position gets this holder, because getItemViewType is not overridden and so always
     * returns the default type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewOnboardingViewHolder {
        return NewOnboardingViewHolder(
            ItemNewOnboardingBinding.inflate(InflateExtensionsUtils.layoutInflater(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<OnboardingModel>, position: Int) {
        holder.setItem(slides[position])
    }

    override fun getItemCount(): Int = slides.size

    /**
     * Declared inner so it can read the adapter's screenWidth and screenHeight when sizing image
     * requests.
     */
    inner class NewOnboardingViewHolder(private val binding: ItemNewOnboardingBinding): BaseViewHolder<OnboardingModel>(binding.root) {
        override fun setItem(item: OnboardingModel) {
            // A subtype that matches neither branch changes nothing, so the views keep whatever
            // they last showed.
            when (item) {
                is OnboardingRemoteModel -> {
                    // The request size is fixed to the screen dimensions, so Coil decodes at
                    // full-screen size rather than at the view's measured size.
                    val request = ImageRequest.Builder(binding.root.context)
                        .data(item.imageURL)
                        .size(screenWidth, screenHeight)
                        .target(binding.image)
                        .build()

                    // The load runs asynchronously, and the text below is set before the image
                    // arrives.
                    binding.root.context.imageLoader.enqueue(request)

                    binding.title.text = item.title
                    binding.subTitle.text = item.description
                }
                is OnboardingLocalModel -> {
                    // Built the same way as the remote request, but with the slide's imageRes as
                    // data.
                    val request = ImageRequest.Builder(binding.root.context)
                        .data(item.imageRes)
                        .size(screenWidth, screenHeight)
                        .target(binding.image)
                        .build()

                    binding.root.context.imageLoader.enqueue(request)

                    binding.title.setText(item.title)
                    binding.subTitle.setText(item.description)
                }
            }
        }
    }
}
