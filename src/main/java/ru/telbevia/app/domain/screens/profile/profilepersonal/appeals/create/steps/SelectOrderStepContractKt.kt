/*
 * Wraps the order step's Router as an ItemsRouter, so the generic use case can hand back selected
 * items and close the step through it.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.ItemsRouter

internal fun SelectOrderStepContract.Router.toItemsRouter() =
    object : ItemsRouter<SelectOrderStepContract.OrderId, SelectOrderStepContract.Item> {
        override fun onResult(selectedItems: List<SelectOrderStepContract.Item>) =
            this@toItemsRouter.onItemsSelected(selectedItems)

        override fun close() = this@toItemsRouter.close()
    }
