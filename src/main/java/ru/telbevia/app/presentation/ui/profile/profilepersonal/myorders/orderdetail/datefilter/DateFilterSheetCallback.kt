/*
 * Lets a host fragment receive the chosen slot or learn that none exist.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.datefilter

interface DateFilterSheetCallback {
  fun onDateTimeSelected(date: String, timePeriod: String) {}
  fun onNoDatesAvailable()
}
