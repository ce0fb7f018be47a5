/*
 * Shows a paged list of AR onboarding steps, each page an image and a title taken from an
 * ArOnboardingModel. The adapter passes its three click callbacks to each ViewHolder once, when
 * the holder is created. The holder attaches them to its buttons in init, so binding only changes
 * the content and which buttons are visible. Which buttons show depends on the page's position
 * compared with items.size.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.ar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemArOnboardingInstructionBinding
import ru.telbevia.app.domain.global.models.ArOnboardingModel
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show

class ArInstructionsAdapter(
	private val items: List<ArOnboardingModel>,
	private val onBackClicked: () -> Unit,
	private val onNextClicked: () -> Unit,
	private val onStartFittingClicked: () -> Unit,
) : RecyclerView.Adapter<ArInstructionsAdapter.ViewHolder>() {

	/**
	 * Inner, so updateButtonVisibility can read the adapter's items to find the last page.
	 */
	inner class ViewHolder(
		private val itemBinding: ItemArOnboardingInstructionBinding,
		private val onBackClicked: () -> Unit,
		private val onNextClicked: () -> Unit,
		private val onStartFittingClicked: () -> Unit,
	) : RecyclerView.ViewHolder(itemBinding.root) {

		init {
			// Both back buttons call the same callback, and at most one of them is visible on any
			// page.
			itemBinding.backButtonFull.setOnClickListener { onBackClicked() }
			itemBinding.backButtonSmall.setOnClickListener { onBackClicked() }
			itemBinding.nextButton.setOnClickListener { onNextClicked() }
			itemBinding.arTryInRoom.setOnClickListener { onStartFittingClicked() }
		}

		fun bind(item: ArOnboardingModel) = itemBinding.run {
			image.setImageResource(item.imageRes)
			title.setText(item.titleRes)
			// The holder's current position in this adapter, not the item, decides which buttons
			// are shown.
			updateButtonVisibility(bindingAdapterPosition, itemBinding)
		}

		// First page: only "next"; last page: small "back" and "try in room"; otherwise full "back" and "next"
		private fun updateButtonVisibility(
			position: Int,
			binding: ItemArOnboardingInstructionBinding,
		) {
			// Position 0 is checked first, so with a single item that page shows only next and no
			// try-in-room button. With 4 items, positions 1 and 2 take the else branch and 3 is
			// the last page.
			when (position) {
				0 -> {
					binding.backButtonFull.hideGone()
					binding.backButtonSmall.hideGone()
					binding.nextButton.show()
					binding.arTryInRoom.hideGone()
				}

				items.size - 1 -> {
					binding.backButtonFull.hideGone()
					binding.backButtonSmall.show()
					binding.nextButton.hideGone()
					binding.arTryInRoom.show()
				}

				else -> {
					binding.backButtonFull.show()
					binding.backButtonSmall.hideGone()
					binding.nextButton.show()
					binding.arTryInRoom.hideGone()
				}
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val binding = ItemArOnboardingInstructionBinding.inflate(
			LayoutInflater.from(parent.context), parent, false
		)
		return ViewHolder(binding, onBackClicked, onNextClicked, onStartFittingClicked)
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		holder.bind(items[position])
	}

	override fun getItemCount(): Int = items.size
}
