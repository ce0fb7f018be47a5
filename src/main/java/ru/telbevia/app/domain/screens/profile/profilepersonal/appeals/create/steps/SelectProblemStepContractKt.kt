/*
 * Adapts the problem step's Router to ItemsRouter. Selected problems go to onItemsSelected, and
 * close is delegated, which by default does nothing.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.ItemsRouter

internal fun SelectProblemStepContract.Router.toItemsRouter(): ItemsRouter<String, SelectProblemStepContract.Item> =
    object : ItemsRouter<String, SelectProblemStepContract.Item> {
        override fun onResult(selectedItems: List<SelectProblemStepContract.Item>) =
            this@toItemsRouter.onItemsSelected(selectedItems)

        override fun close() = this@toItemsRouter.close()
    }
