package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemAppealBinding
import ru.telbevia.app.databinding.ItemAppealsHeaderBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.AnchorType
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.AppealsViewItem
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.AppealsViewItem.ActiveAppealsLabel
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.AppealsViewItem.AppealModel
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.AppealsViewItem.ClosedAppealsLabel
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.createFormatter
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.formatOrDefault
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.show

/**
 * Shows a single list that mixes appeal rows with two header labels, and passes clicks back
 * through appealClickListener along with the AnchorType that was tapped.
 */
class MyAppealsAdapter(
    private val appealClickListener: (AppealModel, anchorType: AnchorType) -> Unit
) : ListAdapter<AppealsViewItem, MyAppealsAdapter.ItemViewHolder<*>>(DiffUtilCallback()) {

    /**
     * These codes are the contract with onCreateViewHolder: 0 is an appeal row, 1 is the
     * active-appeals header and 2 is the closed-appeals header. Because the when is used as an
     * expression, it must cover every subtype of AppealsViewItem.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is AppealsViewItem.AppealModel -> 0
        is AppealsViewItem.ActiveAppealsLabel -> 1
        is AppealsViewItem.ClosedAppealsLabel -> 2
    }

    override fun onBindViewHolder(holder: ItemViewHolder<*>, position: Int) {
        // Each cast relies on RecyclerView having built the holder for the view type that
        // getItemViewType gave the same position. If the two methods disagree, the cast throws a
        // ClassCastException.
        when (val myAppeal = getItem(position)) {
            is AppealsViewItem.AppealModel -> (holder as AppealViewHolder).setItem(myAppeal)
            is AppealsViewItem.ActiveAppealsLabel -> (holder as ActiveLabelViewHolder).setItem(myAppeal)
            is AppealsViewItem.ClosedAppealsLabel -> (holder as ClosedLabelViewHolder).setItem(myAppeal)
        }
    }

    /**
     * The viewType comes from getItemViewType, so only 0, 1 and 2 should arrive here. Any other
     * value fails fast through error(), which throws an IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        return when (viewType) {
            0 -> {
                val binding =
                    ItemAppealBinding.inflate(parent.inflater(), parent, false)
                AppealViewHolder(binding, appealClickListener)
            }
            // Both header types inflate the same header layout, and only the text set in setItem
            // tells them apart.
            1 -> {
                val binding =
                    ItemAppealsHeaderBinding.inflate(parent.inflater(), parent, false)
                ActiveLabelViewHolder(binding)
            }
            2 -> {
                val binding =
                    ItemAppealsHeaderBinding.inflate(parent.inflater(), parent, false)
                ClosedLabelViewHolder(binding)
            }
            else -> error("Unknown view type - $viewType")
        }
    }

    private class ActiveLabelViewHolder(
        private val binding: ItemAppealsHeaderBinding
    ) : ItemViewHolder<ActiveAppealsLabel>(binding) {

        override fun setItem(item: ActiveAppealsLabel) {
            super.setItem(item)

            // setText is called on binding.root, so the header layout's root view is itself the
            // text view.
            binding.root.setText(R.string.appeals_active_appeals_label)
        }
    }

    private class ClosedLabelViewHolder(
        private val binding: ItemAppealsHeaderBinding
    ) : ItemViewHolder<ClosedAppealsLabel>(binding) {

        override fun setItem(item: ClosedAppealsLabel) {
            super.setItem(item)

            binding.root.setText(R.string.appeals_closed_appeals_label)
        }
    }

    /**
     * A row has two click targets. The whole row reports AnchorType.NONE, while the second status
     * text reports the item's own treatment2Anchor.
     */
    private class AppealViewHolder(
        private val binding: ItemAppealBinding,
        private val appealClickListener: (AppealModel, anchorType: AnchorType) -> Unit
    ) : ItemViewHolder<AppealModel>(binding) {

        override fun setItem(item: AppealModel) {
            binding.apply {

                // The appeal's treatment ID is inserted into a format string resource to build the
                // number text.
                binding.appealNumber.text = binding.root.context.getString(
                    R.string.my_appeals_appeal_number,
                    item.treatmentIDValue
                )

                with(root.context.resources) {
                    // The formatter is built from the invalid-create-date resource, and the same
                    // formatter is then applied to the fallback text.
                    val formatDate = createFormatter(R.string.my_appeals_invalid_create_date)
                    // The fallback text is passed through the same formatter
                    val defaultValue = formatDate(getString(R.string.my_appeals_invalid_date))
                    // formatOrDefault receives the raw created date, the prepared fallback and the
                    // formatter, and its result becomes the creation date text.
                    val formatted = formatOrDefault(item.treatmentCreatedDateValue, defaultValue, formatDate)
                    creationDate.text = formatted
                }

                // Both branches set visibility because holders are recycled. Without the else
                // branch, a row with no second status would still show text left over from an
                // earlier item.
                if (item.treatment2StatusValue.isNotNullOrEmpty()) {
                    controlDate.show()
                    controlDate.text = item.treatment2StatusValue ?: ""
                    // The underline is set on every bind, so a recycled view does not keep it. For
                    // example, an anchor of NONE clears it, and any other anchor turns it on.
                    controlDate.paint?.isUnderlineText = item.treatment2Anchor != AnchorType.NONE
                    controlDate.setOnClickListener {
                        appealClickListener.invoke(item, item.treatment2Anchor)
                    }

                } else {
                    controlDate.hideGone()
                }

                appealStatus.text = item.treatmentStatusValue
                // The status badge is tinted with the color resource linked to the status id.
                appealStatus.background.setTint(
                    root.context.getColorFromRes(item.treatmentStatusIdValue.color)
                )
                appealCause.text = item.treatmentCauseValue

                // The order number is shown only when the sales ID is non-empty. Otherwise the
                // text is cleared so that a recycled row does not show an order number from
                // another appeal.
                if(item.treatmentSalesIDValue != ""){
                    orderNumber.text =
                        root.context.getString(R.string.my_appeals_order_number, item.treatmentSalesIDValue)
                } else {
                    orderNumber.text = ""
                }


                root.setOnClickListener {
                    appealClickListener.invoke(item, AnchorType.NONE)
                }
            }

        }
    }

    companion object

    /**
     * Rows with the same id count as the same row. A row is rebound only when == finds that its
     * old and new values differ.
     */
    class DiffUtilCallback : DiffUtil.ItemCallback<AppealsViewItem>() {
        override fun areItemsTheSame(oldItem: AppealsViewItem, newItem: AppealsViewItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: AppealsViewItem, newItem: AppealsViewItem): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Being sealed keeps every holder subclass inside this adapter. Each one hands its binding's
     * root view to BaseViewHolder.
     */
    sealed class ItemViewHolder<T : AppealsViewItem>(
        viewBinding: ViewBinding
    ) : BaseViewHolder<T>(viewBinding.root)
}
