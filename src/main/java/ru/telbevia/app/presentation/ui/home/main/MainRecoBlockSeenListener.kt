/*
 * Reports a seen recommendation block to the main view model and passes messageListener on as the
 * source.
 */
package ru.telbevia.app.presentation.ui.home.main

import ru.telbevia.domain.models.domain.PageType

internal class MainRecoBlockSeenListener(
    private val fragment: MainFragment
) : (String, String, String?) -> Unit {

    override fun invoke(blockName: String, blockId: String, messageListener: String?) {
        // The current screen name comes from PageType.Main, and orEmpty turns a null name into an
        // empty string so the event always gets a non-null value.
        fragment.mainViewModel.onEvent(
            event = MainEvents.OnRecoBlockSeen(
                blockId = blockId,
                blockName = blockName,
                currentScreen = PageType.toName(pageType = PageType.Main).orEmpty(),
                source = messageListener
            )
        )

    }
}
