/*
 * Adapts the claim step's Router to the generic ItemsRouter used by SelectItemUseCase. It passes
 * the selected items unchanged to submitSelection and forwards close to goBack.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.ItemsRouter
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectClaimStepContract.Item
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectClaimStepContract.Router

fun createRouterAdapter(router: Router): ItemsRouter<String, Item> = object : ItemsRouter<String, Item> {
    override fun onResult(selectedItems: List<Item> ) {
        router.submitSelection(selectedItems)
    }

    override fun close() {
        router.goBack()
    }
}
