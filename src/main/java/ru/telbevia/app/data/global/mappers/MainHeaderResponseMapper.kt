/*
 * Builds the domain main header from its network model by mapping only the search header and its
 * data; missing strings become empty, missing flags false, and colors go through parseColor with
 * its default.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.main.MainHeaderNetModel
import ru.telbevia.app.domain.global.enums.LabelTheme
import ru.telbevia.app.domain.global.models.HeaderFillType
import ru.telbevia.app.domain.global.models.MainHeader

class MainHeaderResponseMapper {

    fun mapMainHeader(model: MainHeaderNetModel) = MainHeader(mapSearchHeader(model.search))

    /**
     * headerType is passed through as is, and data is null whenever the network data is null.
     */
    fun mapSearchHeader(model: MainHeaderNetModel.SearchHeaderNetModel) =
        MainHeader.SearchHeader(
            headerType = model.headerType,
            data = mapSearchHeaderData(model.data)
        )

    /**
     * Returns null when the data model is null; otherwise every field gets a value: promoId falls
     * back to -1, and the timer and ad objects are always built even when absent. fillType is the
     * HeaderFillType whose value equals the string, or null if none matches. labelTheme is LIGHT
     * only on an exact match with LabelTheme.LIGHT.value, so null or unknown gives DARK.
     */
    fun mapSearchHeaderData(model: MainHeaderNetModel.SearchHeaderDataNetModel?) =
        model?.let { searchHeaderData ->
            MainHeader.SearchHeaderData(
                promoId = searchHeaderData.promoId ?: -1L,
                title1 = searchHeaderData.title1 ?: "",
                title2 = searchHeaderData.title2 ?: "",
                fillType = searchHeaderData.fillType?.let { fillType ->
                    HeaderFillType.values().find { it.value == fillType }
                },
                image = searchHeaderData.image ?: "",
                primaryColor = searchHeaderData.primaryColor.parseColor(),
                secondaryColor = searchHeaderData.secondaryColor.parseColor(),
                promoImage = searchHeaderData.promoImage ?: "",
                labelType = searchHeaderData.labelType ?: "",
                labelText = searchHeaderData.labelText ?: "",
                targetUrl = searchHeaderData.targetUrl ?: "",
                timer = MainHeader.Timer(
                    isActive = searchHeaderData.timer?.isActive ?: false,
                    startDate = searchHeaderData.timer?.startDate,
                    endDate = searchHeaderData.timer?.endDate
                ),
                ad = MainHeader.Ad(
                    erid = searchHeaderData.ad?.erid,
                    isActive = searchHeaderData.ad?.isActive ?: false
                ),
                labelTheme =
                    if (searchHeaderData.labelTheme == LabelTheme.LIGHT.value)
                        LabelTheme.LIGHT
                    else
                        LabelTheme.DARK
            )
        }
}
