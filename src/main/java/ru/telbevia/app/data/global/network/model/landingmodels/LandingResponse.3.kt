package ru.telbevia.app.data.global.network.model.landingmodels

import kotlinx.serialization.Serializable

/**
 * Declares no properties; this class and Content only scope the nested Data name.
 */
@Serializable
class LandingResponse {
    @Serializable
    class Content {
        /**
         * Every field is nullable with a null default, so a key absent from the JSON decodes to
         * null instead of failing with MissingFieldException. Readers must null-check each field.
         * Each list element type needs its own serializer for this class to compile.
         */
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
