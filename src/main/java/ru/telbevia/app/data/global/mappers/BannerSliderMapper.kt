/*
 * Turns a nullable network banner-slider payload into the domain BannerSliderModel. Missing flags,
 * names and nested ad and timer blocks are replaced with defaults, so callers of the mapped items
 * never see a null ad or timer. The result is null only when the payload itself is null.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.BannerSliderNetModel
import ru.telbevia.domain.models.domain.AdModel
import ru.telbevia.domain.models.domain.BannerSliderItemModel
import ru.telbevia.domain.models.domain.BannerSliderModel
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.domain.models.domain.TimerModel

class BannerSliderMapper {
    /**
     * Null entries in the item list are dropped before mapping. For example, isActive null with
     * items [null, X] gives isActive false and a single item built from X. A null item list gives
     * an empty list.
     */
    fun toBannerSlider(bannerSliderNetModel: BannerSliderNetModel?): BannerSliderModel? {
        return bannerSliderNetModel?.let {
            BannerSliderModel(
                isActive = bannerSliderNetModel.isActive ?: false,
                items = bannerSliderNetModel.items?.filterNotNull()?.map {
                    // Every item gets an AdModel and a TimerModel even when the response omits
                    // them, using inactive flags and empty strings as defaults. sortBy and sortType
                    // are fixed constants and are never read from the response.
                    BannerSliderItemModel(
                        name = it.name ?: "",
                        image = it.image,
                        imageRedesign = it.imageRedesign,
                        ad = AdModel(
                            erid = it.ad?.erid ?: "",
                            isActive = it.ad?.isActive ?: false
                        ),
                        timer = TimerModel(
                            isActive = it.timer?.isActive ?: false, activeTo = it.timer?.activeTo
                            , theme = it.timer?.theme, title = it.timer?.title ?: ""
                        ),
                        type = it.type,
                        articul = it.articul,
                        link = it.link,
                        category = it.category,
                        productId = it.productId,
                        id = it.id,
                        sortBy = SortParams.POPULAR,
                        sortType = "desc"
                    )
                } ?: emptyList()
            )
        }
    }

    companion object
}
