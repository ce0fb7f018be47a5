/*
 * Tells cancelOrder how to act: WEB skips the server call, and REFUND sets the refund flag.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.cancellationcause

enum class CancellationCauseType {
    CANCEL, REFUND, WEB
}
