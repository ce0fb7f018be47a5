/*
 * Renders the appeal description row of a delegate-based list: a Description item carries an
 * optional AppealModel plus the network details, and createDelegate builds the AdapterDelegate
 * that inflates ItemAppealDescriptionBinding for it. The init step wires the nested image list and
 * the order-number click once per view; bind refills status, control date, order number, cause and
 * images on every bind. Clicks go to the two callbacks the caller passes in.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates

import android.graphics.Color
import android.text.SpannableString
import android.text.style.UnderlineSpan
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.AppealDetailsResponseNet
import ru.telbevia.app.databinding.ItemAppealDescriptionBinding
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.AnchorType
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.AppealImagesAdapter
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.AppealModel

/**
 * id is the diff and stable key; appeal may be null, which leaves the status text empty and hides
 * the control date.
 */
data class Description(
    override val id: Long,
    val appeal: AppealModel?,
    val model: AppealDetailsResponseNet
) : Diffable<Long> {

    companion object {

        fun createDelegate(
            onOrderNumberClicked: () -> Unit,
            onAnchorClicked: (type: AnchorType) -> Unit
        ): AdapterDelegate<Diffable<*>> {
            // The predicate claims only Description items, leaving other Diffable types to other
            // delegates.
            val builder = DelegateBuilder<Description, ItemAppealDescriptionBinding>(
                ItemAppealDescriptionBinding::inflate
            ) { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is Description }
            builder.stableId { it.id }

            // Created on first use and shared between init and bind
            val imagesAdapter by lazy(LazyThreadSafetyMode.NONE) { AppealImagesAdapter() }

            builder.init {
                binding.recyclerOrderImages.adapter = imagesAdapter
                binding.orderNumber.setOnClickListener { onOrderNumberClicked() }
            }

            builder.bind {
                val resources = binding.root.resources
                val appeal = item.appeal
                val appealDetails = item.model

                binding.statusTitle.text = appeal?.treatmentStatusValue ?: ""
                // With no status id, or no color on it, the badge is tinted magenta.
                val backgroundColor = appeal?.treatmentStatusIdValue?.color
                binding.statusTitle.background.setTint(
                    backgroundColor?.let { binding.root.context.getColorFromRes(it) } ?: Color.MAGENTA
                )

                // takeIf drops null and empty text, so the elvis branch hides the view in both
                // cases; also returns its non-null receiver, so a shown date never falls through
                // to hideGone.
                appeal?.treatment2StatusValue?.takeIf { it.isNotNullOrEmpty() }?.also { controlDate ->
                    binding.controlDate.show()
                    binding.controlDate.text = controlDate
                    val anchorType = AnchorType.parse(appealDetails.treatmentStatus2UrlValue)
                    // Underlined only when the URL parses to a real anchor; the click is still
                    // forwarded otherwise, carrying NONE.
                    binding.controlDate.paint?.isUnderlineText = anchorType != AnchorType.NONE
                    binding.controlDate.setOnClickListener { onAnchorClicked(anchorType) }
                } ?: binding.controlDate.hideGone()

                val orderNumberText = resources.getString(
                    R.string.my_appeals_details_order_number,
                    appealDetails.treatmentSalesID
                )
                // The underline spans the whole formatted string, from 0 to its length, with no
                // span flags.
                val spannableString = SpannableString(orderNumberText)
                spannableString.setSpan(
                    UnderlineSpan(),
                    0,
                    orderNumberText.length,
                    0
                )
                binding.orderNumber.text = spannableString

                binding.causeTitle.text = appealDetails.treatmentCause

                imagesAdapter.updateAppealLines(appealDetails.treatmentList)

                // The order block needs both ID and UID; either one null or empty hides it, even
                // though its text was set above.
                if (appealDetails.treatmentSalesID.isNullOrEmpty() || appealDetails.treatmentSalesUID.isNullOrEmpty()) {
                    binding.orderGroup.hideGone()
                } else {
                    binding.orderGroup.show()
                }
            }
            return builder.build()
        }
    }
}
