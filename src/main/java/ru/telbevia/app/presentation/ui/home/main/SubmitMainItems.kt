/*
 * Maps state to blocks with the fragment's context, then suspends while submitting them to
 * adapterOf.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.app.data.mappers.main.MainItemsToBlocksMapper

suspend fun MainFragment.submitMainItems(state: MainState) {
    adapterOf.submitData(MainItemsToBlocksMapper.mapItems(state, requireContext()))
}
