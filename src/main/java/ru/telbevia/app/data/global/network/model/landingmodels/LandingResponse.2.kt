package ru.telbevia.app.data.global.network.model.landingmodels

import kotlinx.serialization.Serializable

/**
 * No properties of its own, so this encodes as an empty object. It only groups the nested types,
 * which are not inner and need no instance of it.
 */
@Serializable
class LandingResponse {

    /**
     * Every Data field is nullable with a null default, so a block that omits any key still
     * decodes, and callers must handle null for each one.
     */
    @Serializable
    class Content {

        // Landing page block fields
        @Serializable
        data class Data(
            val alignBlock: String? = null,
            val anchor: String? = null,
            val anchorApp: String? = null,
            val banners: List<Banner>? = null,
            val buttonStyle: String? = null,
            val buttons: List<Button>? = null,
            val description: String? = null,
            val hoverStyle: String? = null,
            val link: String? = null,
            val menu: List<Menu>? = null,
            val menuStyle: String? = null,
            val miniCardMode: Boolean? = null,
            val name: String? = null,
            val showCount: Boolean? = null,
            val showSort: Boolean? = null,
            val sortBy: String? = null,
            val tags: List<Tag>? = null,
            val title: String? = null,
            val text: String? = null,
            val subtitleMobile: String? = null,
            val subtitle: String? = null,
            val pictureMobile: String? = null,
            val bannerUrl: String? = null,
            val textApp: String? = null,
            val videoLink: String? = null,
            val images: List<Images>? = null,
            val backgroundColor: String? = null,
            val backgroundImg: String? = null,
            val buttonColor: String? = null,
            val products: List<Product>? = null
        )
    }
}
