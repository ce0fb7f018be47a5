/*
 * Wraps the place step's Router as an ItemsRouter keyed by String ids. Results and close requests
 * are forwarded unchanged to the wrapped router.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.ItemsRouter

internal fun SelectPlaceStepContract.Router.toItemsRouter(): ItemsRouter<String, SelectPlaceStepContract.Item> =
    object : ItemsRouter<String, SelectPlaceStepContract.Item> {
        override fun onResult(selectedItems: List<SelectPlaceStepContract.Item>) =
            this@toItemsRouter.onItemsSelected(selectedItems)

        override fun close() = this@toItemsRouter.close()
    }
