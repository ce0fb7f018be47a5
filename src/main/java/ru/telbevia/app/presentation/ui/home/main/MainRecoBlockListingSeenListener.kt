/*
 * Reports that a recommendation listing block was seen, always setting the current screen to the
 * fixed string "Main".
 */
package ru.telbevia.app.presentation.ui.home.main

internal class MainRecoBlockListingSeenListener(
    private val fragment: MainFragment
) : (String, String, String) -> Unit {

    override fun invoke(blockName: String, blockId: String, source: String) {
        fragment.mainViewModel.onEvent(event = MainEvents.OnRecoBlockListingSeen(blockId = blockId, blockName = blockName, currentScreen = "Main", source = source))
    }
}
