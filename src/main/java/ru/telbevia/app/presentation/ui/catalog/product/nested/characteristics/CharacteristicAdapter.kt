/*
 * Shows a product's characteristics as one RecyclerView list. Each entry of `other` gets a
 * collapsible row, then an optional package row and an optional instructions row follow it. The
 * view type comes from the position measured against the size of `other`, so getItemCount and
 * getItemViewType must agree on the layout. Clicking a row's header toggles its expanded state,
 * rotates its arrow with a ValueAnimator and reports the position to itemClickListener.
 * Characteristic rows keep the expanded flag on the model item, while package and instruction rows
 * keep it in the holder; file links in the instruction list go to onDownloadFileClicked.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.characteristics

import android.animation.ValueAnimator
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.LazyThreadSafetyMode
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemHeaderCharacteristicsBinding
import ru.telbevia.app.databinding.ItemHeaderInstructionsBinding
import ru.telbevia.app.databinding.ItemHeaderPackageBinding
import ru.telbevia.app.domain.global.models.Characteristics
import ru.telbevia.app.presentation.global.adapters.InstructionAdapter
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.extension.orZero
import ru.telbevia.app.presentation.utills.extension.setRippleForeground
import ru.telbevia.app.presentation.utills.extension.setVisibleIfNotEmpty
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.setVisibleOrGone

class CharacteristicAdapter(
    private val itemClickListener: (position: Int) -> Unit,
    private val onDownloadFileClicked: (url: String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View type 0 is never named here: it is the fallback in getItemViewType and
         * onCreateViewHolder and means a characteristic row.
         */
        private const val CHARACTERISTIC_PACKAGE_ITEM_TYPE = 1
        private const val CHARACTERISTIC_INSTRUCTION_ITEM_TYPE = 2
    }

    /**
     * All three getters below read from this model, so they stay null, and the item count stays 0,
     * until updateCharacteristics is first called.
     */
    private var characteristics: Characteristics? = null
    private val instructions get() = characteristics?.instructions
    private val other get() = characteristics?.other
    private val packages get() = characteristics?.packages

    fun updateCharacteristics(model: Characteristics) {
        characteristics = model
        // A full refresh is used because a new model can change the count and the type at every
        // position.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<*> = when (viewType) {
        CHARACTERISTIC_PACKAGE_ITEM_TYPE -> PackageHolder(
            ItemHeaderPackageBinding.inflate(parent.inflater(), parent, false)
        )
        CHARACTERISTIC_INSTRUCTION_ITEM_TYPE -> InstructionHolder(
            ItemHeaderInstructionsBinding.inflate(parent.inflater(), parent, false)
        )
        else -> {
            CharacteristicHolder(
                ItemHeaderCharacteristicsBinding.inflate(parent.inflater(), parent, false)
            )
        }
    }

    // Characteristic rows come first, followed by the package item and the instructions item when present
    override fun getItemCount(): Int = if (packages == null) {
        // Example: with 3 entries in other, no packages and a non-empty instructions list there
        // are 4 items, and position 3 is the instructions row. An empty instructions list counts
        // the same as null.
        if (instructions?.isNotEmpty() == true) other?.size.orZero() + 1
        else other?.size.orZero()
    } else {
        // Example: with 3 entries in other, packages present and instructions present there are 5
        // items: 3 is the package row and 4 is instructions. The package row is counted whenever
        // packages is non-null, even if it has no boxes.
        if (instructions?.isNotEmpty() == true) other?.size.orZero() + 2
        else other?.size.orZero() + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            packages != null
                    && position == other?.size.orZero() -> CHARACTERISTIC_PACKAGE_ITEM_TYPE
            // The instructions row moves one slot down when a package row sits before it. With 3
            // entries in other it is at position 3 without packages and at 4 with them.
            instructions?.isNotEmpty() == true
                    && position == other?.size.orZero() + if (packages == null) 0 else 1 -> CHARACTERISTIC_INSTRUCTION_ITEM_TYPE
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CharacteristicHolder -> other?.getOrNull(position)?.let { holder.bind(it) }
            is PackageHolder -> holder.bind(packages)
            is InstructionHolder -> holder.bind(instructions)
        }
    }

    inner class CharacteristicHolder(
        private val binding: ItemHeaderCharacteristicsBinding
    ) : BaseViewHolder<Characteristics.ValueArray>(binding.root) {

        /**
         * Each holder owns its animators and reuses them on every bind, so only one rotation per
         * direction runs at a time for a given arrow.
         */
        private val rotateUpAnimator = ValueAnimator.ofFloat(0F, 180F)
        private val rotateDownAnimator = ValueAnimator.ofFloat(180F, 0F)

        private val subAdapter by lazy(LazyThreadSafetyMode.NONE) {
            SubCharacteristicAdapter()
        }

        init {
            rotateUpAnimator.duration = 500
            rotateDownAnimator.duration = 500
            setupContainer()
            binding.characteristicsRecyclerView.adapter = subAdapter
            binding.itemContainer.setOnClickListener {
                // The flag is flipped on the model item itself, so it follows the data rather than
                // this holder and is restored when the row is rebound after recycling.
                other?.get(bindingAdapterPosition)?.also { item ->
                    item.expanded = !item.expanded
                    // This rebinds this row and the rows after it. onBindViewHolder ignores the
                    // Unit payload, so each one runs the full bind, which updates the list
                    // visibility and plays the arrow rotation.
                    notifyItemRangeChanged(
                        bindingAdapterPosition,
                        itemCount,
                        Unit
                    )
                    itemClickListener(bindingAdapterPosition)
                }
            }
        }

        private fun startRotateDown() {
            // Earlier listeners are removed before this one is attached, so the shared animator
            // does not pile up listeners across binds.
            rotateDownAnimator.removeAllUpdateListeners()
            rotateDownAnimator.addUpdateListener {
                binding.itemArrow.rotation = it.animatedValue as Float
            }
            rotateDownAnimator.start()
        }

        private fun startRotateUp() {
            rotateUpAnimator.removeAllUpdateListeners()
            rotateUpAnimator.addUpdateListener {
                binding.itemArrow.rotation = it.animatedValue as Float
            }
            rotateUpAnimator.start()
        }

        private fun setupContainer() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.itemContainer.setRippleForeground()
            }
        }

        override fun bind(item: Characteristics.ValueArray) {
            binding.titleTextView.text = item.title
            // A null property list is replaced with an empty one, so the sub-adapter never keeps
            // the previous item's properties.
            subAdapter.replaceItems(item.properties ?: emptyList())
            binding.characteristicsRecyclerView.setVisibleOrGone(item.expanded)
            // A collapsed item animates the arrow from 0 to 180 degrees and an expanded one from
            // 180 to 0. This runs on every bind, not only after a click.
            if (item.expanded.not()) startRotateUp() else startRotateDown()
        }
    }

    inner class InstructionHolder(
        private val binding: ItemHeaderInstructionsBinding
    ) : BaseViewHolder<List<Characteristics.Instruction>?>(binding.root) {

        private val collapseAnimator = ValueAnimator.ofFloat(180F, 0F)
        private val expandAnimator = ValueAnimator.ofFloat(0F, 180F)
        /**
         * The state lives in this holder, not in the model. bind does not reset it, so a rebind
         * keeps the current open or closed state.
         */
        private var expanded = false

        init {
            collapseAnimator.duration = 500
            expandAnimator.duration = 500
            setupContainer()
            binding.instructionContainer.setOnClickListener {
                // Only the expand direction reports the click. The visibility below is computed
                // from the old value before the flag is flipped, so the list is shown when opening
                // and hidden when closing.
                if (expanded.not()) {
                    startRotateDown(binding.instructionArrow)
                    itemClickListener(bindingAdapterPosition)
                } else {
                    startRotateUp(binding.instructionArrow)
                }
                binding.instructionsRecyclerView.setVisibleOrGone(expanded.not())
                expanded = expanded.not()
            }
        }

        private fun startRotateDown(view: View) {
            collapseAnimator.removeAllUpdateListeners()
            collapseAnimator.addUpdateListener {
                view.rotation = it.animatedValue as Float
            }
            collapseAnimator.start()
        }

        private fun startRotateUp(view: View) {
            expandAnimator.removeAllUpdateListeners()
            expandAnimator.addUpdateListener {
                view.rotation = it.animatedValue as Float
            }
            expandAnimator.start()
        }

        private fun setupContainer() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.instructionContainer.setRippleForeground()
            }
        }

        override fun bind(item: List<Characteristics.Instruction>?) {
            binding.titleTextView.text =
                binding.root.context.resources.getString(R.string.product_characteristics_instruction_title)
            // A new InstructionAdapter is created only for a non-empty list. For a null or empty
            // list, the adapter already on the RecyclerView stays in place.
            if (!item.isNullOrEmpty()) {
                binding.instructionsRecyclerView.adapter =
                    InstructionAdapter(item) { onDownloadFileClicked(it) }
            }
            // Visibility is checked against the adapter's instructions property instead of the
            // item parameter. onBindViewHolder passes that same property, so the two match.
            binding.instructionContainer.setVisibleIfNotEmpty(instructions)
        }
    }

    inner class PackageHolder(
        private val binding: ItemHeaderPackageBinding
    ) : BaseViewHolder<Characteristics.Package?>(binding.root) {

        private val collapseAnimator = ValueAnimator.ofFloat(180F, 0F)
        private val expandAnimator = ValueAnimator.ofFloat(0F, 180F)
        private var expanded = false

        init {
            collapseAnimator.duration = 500
            expandAnimator.duration = 500
            setupContainer()
            binding.packageContainer.setOnClickListener {
                // This follows the same toggle order as the instructions row, but here the box
                // list and the info block open and close together.
                if (expanded.not()) {
                    startRotateDown(binding.packageArrow)
                    itemClickListener(bindingAdapterPosition)
                } else {
                    startRotateUp(binding.packageArrow)
                }
                binding.packageRecyclerView.setVisibleOrGone(expanded.not())
                binding.packageInfoContainer.setVisibleOrGone(expanded.not())
                expanded = expanded.not()
            }
        }

        private fun startRotateDown(view: View) {
            collapseAnimator.removeAllUpdateListeners()
            collapseAnimator.addUpdateListener { view.rotation = it.animatedValue as Float }
            collapseAnimator.start()
        }

        private fun startRotateUp(view: View) {
            expandAnimator.removeAllUpdateListeners()
            expandAnimator.addUpdateListener { view.rotation = it.animatedValue as Float }
            expandAnimator.start()
        }

        private fun setupContainer() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.packageContainer.setRippleForeground()
            }
        }

        override fun bind(item: Characteristics.Package?) {
            // For a null package the title, boxes and weight are left as they were; only the
            // container visibility below is applied.
            item?.also {
                binding.titleTextView.text =
                    binding.root.context.resources.getString(R.string.product_characteristics_package_title)
                if (!item.boxes.isNullOrEmpty()) {
                    binding.packageRecyclerView.adapter = PackageAdapter(item.boxes)
                }
                // totalWeight is placed into the formatted string resource and the text view is
                // hidden when the value is null or empty.
                binding.totalWeightTextView.text =
                    binding.root.context.resources.getString(
                        R.string.product_characteristics_total_weight,
                        item.totalWeight
                    )
                binding.totalWeightTextView.setVisibleOrGone(item.totalWeight.isNullOrEmpty().not())
                binding.isDeliveredDisassembledTextView.setVisibleOrGone(item.isDeliveredDisassembled)
            }
            // The whole package section depends on boxes, so a package without boxes is not shown
            // even though getItemCount counts its row.
            binding.packageContainer.setVisibleIfNotEmpty(item?.boxes)
        }
    }
}
