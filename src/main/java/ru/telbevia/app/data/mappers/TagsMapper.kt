/*
 * Converts tag lists from the network and landing responses into Tag or ProductItem.Tag, and
 * converts ProductItem.Tag back into Tag. A null list gives null. The three network mappers first
 * drop each tag whose text or background color fails isValidHexColor, then copy the fields one to
 * one. The methods share no state.
 */
package ru.telbevia.app.data.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.app.data.global.network.model.landingmodels.LandingResponse
import ru.telbevia.core_ui.isValidHexColor
import ru.telbevia.domain.models.data.TagNetModel
import ru.telbevia.domain.models.domain.Tag
import ru.telbevia.landing.model.ProductItem

class TagsMapper {

    fun mapNetTags(tags: List<TagNetModel>?) = tags?.filter {
        it.textColor.isValidHexColor() && it.bgColor.isValidHexColor()
    }?.map {
        // A null or non-numeric id falls back to 0: "42" gives 42, while null becomes "" and, like
        // "abc", fails toLong, so several tags can share id 0.
        Tag(
            id = try { (it.id ?: "").toLong() } catch (e: NumberFormatException) { 0L },
            text = it.text,
            image = it.image,
            textColor = it.textColor,
            bgColor = it.bgColor,
            message = it.message,
            link = it.link,
        )
    }

    fun mapProductTags(tags: List<ProductNetModel.TagNetModelDouble>?) =
        tags?.filter { it.textColor.isValidHexColor() && it.bgColor.isValidHexColor() }?.map {
            // Same filter and id rule as mapNetTags, but tagPromo and type are also carried over.
            Tag(
                id = try { (it.id ?: "").toLong() } catch (e: NumberFormatException) { 0L },
                text = it.text,
                image = it.image,
                textColor = it.textColor,
                bgColor = it.bgColor,
                message = it.message,
                link = it.link,
                tagPromo = it.tagPromo,
                type = it.type
            )
        }

    fun mapLandingTags(landingTags: List<LandingResponse.Content.Data.Product.ProductTag>?) =
        landingTags?.filter {
            // Both the text color and the background color decide whether a landing tag is kept
            it.textColor.isValidHexColor() &&
            it.bgColor.isValidHexColor()
        }?.map {
            ProductItem.Tag(
                text = it.text,
                textColor = it.textColor,
                bgColor = it.bgColor
            )
        }

    fun mapItemTags(tags: List<ProductItem.Tag>?) =
        tags?.map {
            // No color check here. Every tag gets id 0, a null text becomes an empty string, and
            // image, message and link stay null.
            Tag(
                id = 0L,
                text = it.text ?: "",
                image = null,
                textColor = it.textColor,
                bgColor = it.bgColor,
                message = null,
                link = null
            )
        }

}
