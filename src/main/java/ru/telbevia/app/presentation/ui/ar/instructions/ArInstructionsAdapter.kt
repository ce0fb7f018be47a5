/*
 * Binds the AR instruction pages of a pager, where each item supplies an image and a title. Each
 * page also gets back, next and try-in-room buttons whose visibility depends on the page's
 * position. Clicks are only forwarded: the holder passes them to the three lambdas given to the
 * adapter, and the owning dialog uses those to move the pager or start fitting. ViewHolder is an
 * inner class so that it can read items when deciding whether a position is the last one.
 */
package ru.telbevia.app.presentation.ui.ar.instructions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemArOnboardingInstructionBinding
import ru.telbevia.app.domain.global.models.ArOnboardingModel
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.show

class ArInstructionsAdapter(
    private val items: List<ArOnboardingModel>,
    private val onBackClicked: () -> Unit,
    private val onNextClicked: () -> Unit,
    private val onStartFittingClicked: () -> Unit,
) : RecyclerView.Adapter<ArInstructionsAdapter.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val pinBinding = ItemArOnboardingInstructionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(pinBinding, onBackClicked, onNextClicked, onStartFittingClicked)
    }

    inner class ViewHolder(
        itemBinding: ItemArOnboardingInstructionBinding,
        private val onBackClicked: () -> Unit,
        private val onNextClicked: () -> Unit,
        private val onStartFittingClicked: () -> Unit
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        private val binding = itemBinding

        /**
         * Listeners are set once, when the holder is created, not in bind, since they do not
         * depend on the bound item.
         */
        init {
            binding.backButtonFull.setOnClickListener { onFullBackClicked(it) }
            binding.backButtonSmall.setOnClickListener { onSmallBackClicked(it) }
            binding.nextButton.setOnClickListener { onNextButtonClicked(it) }
            binding.arTryInRoom.setOnClickListener { onTryInRoomClicked(it) }
        }

        private fun onFullBackClicked(view: View) {
            onBackClicked.invoke()
        }

        private fun onSmallBackClicked(view: View) {
            onBackClicked.invoke()
        }

        private fun onNextButtonClicked(view: View) {
            onNextClicked.invoke()
        }

        private fun onTryInRoomClicked(view: View) {
            onStartFittingClicked.invoke()
        }

        /**
         * Chooses the button set from the position, and the when checks 0 before items.size - 1,
         * so a single item gets the first-page layout. With four items, position 0 shows next
         * only. Position 3 shows the small back button and try-in-room. Positions 1 and 2 show the
         * full back button and next.
         */
        private fun updateButtonVisibility(position: Int, binding: ItemArOnboardingInstructionBinding) {
            when (position) {
                0 -> { // Первый item в списке
                    binding.backButtonFull.makeInvisible()
                    binding.backButtonSmall.makeInvisible()
                    binding.nextButton.show()
                    binding.arTryInRoom.hideGone()
                }
                items.size - 1 -> { // Последний item в списке
                    binding.backButtonFull.makeInvisible()
                    binding.backButtonSmall.show()
                    binding.nextButton.makeInvisible()
                    binding.arTryInRoom.show()
                }
                else -> { // Все прочие элементы списка
                    binding.backButtonFull.show()
                    binding.backButtonSmall.makeInvisible()
                    binding.nextButton.show()
                    binding.arTryInRoom.hideGone()
                }
            }
        }

        fun bind(item: ArOnboardingModel) {
            // The image is looked up by id through itemView, while the title goes through the
            // binding, and the ?. skips the image if iv_image is not found.
            itemView.findViewById<ShapeableImageView>(R.id.iv_image)?.setImageResource(item.imageRes)
            binding.title.setText(item.titleRes)

            // bindingAdapterPosition is the holder's position in this adapter at bind time, and it
            // decides which buttons are shown.
            updateButtonVisibility(bindingAdapterPosition, binding)
        }
    }
}
