/*
 * Sealed set of order status kinds, each fixing a drawable id in icon while the caller supplies
 * the title text.
 */
package ru.telbevia.app.domain.global.enums

import ru.telbevia.app.R

/**
 * Plain classes without equals, so compare subtypes with is checks.
 */
sealed class StatusService(val icon: Int, val title: String) {

    class Done(title: String) : StatusService(R.drawable.ic_order_status_done, title)

    class Finished(title: String) : StatusService(R.drawable.ic_order_status_finished, title)

    class Undone(title: String) : StatusService(R.drawable.ic_order_status_undone, title)

    class Processing(title: String) : StatusService(R.drawable.ic_order_status_proc, title)

    class Pause(title: String) : StatusService(R.drawable.ic_order_status_pause, title)
}
