package ru.telbevia.app.presentation.ui.ixrenia

/**
 * The host of IxreNia campaigns (the activity); listeners hear whether the host is active.
 */
interface IxreNiaOwner {
    fun startCampaign(type: IxreNiaType)

    fun startCampaignWithParams(type: IxreNiaType, params: Map<String, String>)

    fun detach()

    fun addListener(listener: (Boolean) -> Unit)

    fun removeListener(listener: (Boolean) -> Unit)
}
