/*
 * Renders the contact-person block of an appeal's details screen as one list item, showing the
 * name, status, and phone and email buttons from the details response. A Manager item carries a
 * diff id and the response model. createDelegate builds a stable-id adapter delegate whose init
 * wires the two buttons to the caller's callbacks once, and whose bind recomputes every view's
 * visibility, enabled state, tint and status text on each rebind. The status text is picked by
 * comparing the server's status string with localized resource strings, so a match depends on both
 * using the same text.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates

import android.graphics.Color
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.AppealDetailsResponseNet
import ru.telbevia.app.databinding.ItemAppealManagerBinding
import ru.telbevia.app.presentation.utills.extension.setEnabledAndFocusable
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.domain.AppealModel

/**
 * id is the Diffable key that tells items apart, and bind reads only model from the item.
 */
data class Manager(
    override val id: Long,
    val appeal: AppealModel?,
    val model: AppealDetailsResponseNet
) : Diffable<Long> {

    companion object {
        fun createDelegate(
            onCall: () -> Unit,
            onEmail: () -> Unit
        ) = stableIdDelegate<Manager, ItemAppealManagerBinding>(ItemAppealManagerBinding::inflate) {
                // Listeners are attached once per view holder, so bind never reattaches them. The
                // callbacks take no arguments, so the caller must know which contact is shown.
                init { binding.run {
                    emailContact.setOnClickListener { onEmail() }
                    phoneContact.setOnClickListener { onCall() }
                }
                }
                bind {
                    binding.managerName.text = item.model.treatmentContactName
                    // The name, the header and the headphones icon all hide together when the name
                    // is null or empty.
                    binding.managerName.setVisibleOrGone(!item.model.treatmentContactName.isNullOrEmpty())
                    binding.managerHeader.setVisibleOrGone(!item.model.treatmentContactName.isNullOrEmpty())
                    binding.headphonesImageView.setVisibleOrGone(!item.model.treatmentContactName.isNullOrEmpty())

                    // A missing phone number leaves the button visible but disabled and grey.
                    // clearColorFilter matters because a recycled view may still carry the grey
                    // tint from an earlier item.
                    if (!(item.model.treatmentContactPhone.isNullOrEmpty())) {
                        binding.phoneContact.setEnabledAndFocusable(true)
                        binding.phoneContact.clearColorFilter()
                    } else {
                        binding.run {
                            phoneContact.setEnabledAndFocusable(false)
                            phoneContact.setColorFilter(Color.GRAY)
                        }
                    }

                    // Email visibility follows the contact name, not the address. An empty address
                    // only disables and greys the button.
                    binding.emailContact.setVisibleOrGone(!item.model.treatmentContactName.isNullOrEmpty())
                    if ( !(item.model.treatmentContactMail.isNullOrEmpty())) {
                        binding.emailContact.setEnabledAndFocusable(true)
                        binding.emailContact.clearColorFilter()
                    } else {
                        binding.run {
                            emailContact.setEnabledAndFocusable(false)
                            emailContact.setColorFilter(Color.GRAY)
                        }
                    }

                    binding.managerStatus.setVisibleOrGone(!item.model.treatmentContactName.isNullOrEmpty()
                            && !item.model.treatmentContactStatus.isNullOrEmpty())
                    // The text is reset first, so a status that matches neither resource string
                    // shows as empty instead of a recycled item's text.
                    binding.managerStatus.text = ""

                    // A status equal to the "soon available" string is shown as the "available"
                    // string in green.
                    if (!item.model.treatmentContactStatus.isNullOrEmpty() &&
                        item.model.treatmentContactStatus == binding.managerStatus.context.getString(
                            R.string.appeal_details_soon_available_title
                        )
                    ) {
                        binding.managerStatus.text = binding.managerStatus.context.getString(
                            R.string.appeal_details_available_title
                        )
                        binding.managerStatus.setTextColor(
                            binding.managerStatus.context.getColorFromRes(R.color.green_14AD98)
                        )

                    } else {
                        // A status equal to the "not available" string is shown as is in red. If a
                        // day is present, it is replaced by the formatted "will be available"
                        // string for that day.
                        if (item.model.treatmentContactStatus == binding.managerStatus.context.getString(
                                R.string.appeal_details_not_available_title
                            )
                        ) {
                            binding.managerStatus.text = item.model.treatmentContactStatus
                            binding.managerStatus.setTextColor(
                                binding.managerStatus.context.getColorFromRes(R.color.red)
                            )
                            if (!item.model.treatmentContactDay.isNullOrEmpty()){
                            binding.managerStatus.text =
                                binding.managerStatus.context.getString(
                                    R.string.appeal_details_will_be_available_title,
                                    item.model.treatmentContactDay
                                )
                            binding.managerStatus.setTextColor(
                                binding.managerStatus.context.getColorFromRes(R.color.red)
                            )}
                        }
                    }
                    // This runs after the enable step and decides visibility last. When calls are
                    // unavailable, the button is hidden whatever the number. Otherwise it shows
                    // only when a name exists.
                    if(item.model.isCallAvailable){
                        binding.phoneContact.setVisibleOrGone(
                            !(item.model.treatmentContactName.isNullOrEmpty()))
                    }else{
                        binding.phoneContact.hideGone()
                    }
                }
            }
    }

}
