/*
 * Starts the CATALOG campaign on the IxreNiaOwner it is applied to.
 */
package ru.telbevia.app.presentation.ui.catalog.products

import ru.telbevia.app.presentation.ui.ixrenia.IxreNiaOwner
import ru.telbevia.app.presentation.ui.ixrenia.IxreNiaType

internal object CatalogFeedbackAttacher : (IxreNiaOwner) -> Unit {

    /**
     * The result of startCampaign is returned as is, so it must be Unit for this override to
     * compile.
     */
    override fun invoke(fragment: IxreNiaOwner) =
        fragment.startCampaign(IxreNiaType.CATALOG)

}
