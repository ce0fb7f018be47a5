/*
 * State of one reason row: selection flag plus optional comment text, compared by value.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.cause

data class CancellationReasonUi(
    val id: String,
    val name: String,
    val needInput: Boolean,
    val text: String?,
    val isSelected: Boolean,
)
