package ru.telbevia.app.data.global.network.model.landingmodels

import kotlinx.serialization.Serializable

/**
 * An empty JSON object decodes here with both content and seo null.
 */
@Serializable
data class LandingResponse(
    val content: List<Content>? = null,
    val seo: Seo? = null,
) {
    /**
     * Because type is a plain String, a value the app does not know still decodes.
     */
    @Serializable
    data class Content(
        val data: Data? = null,
        val type: String? = null,
    ) {
        /**
         * One Data shape serves every content type, so each field defaults to null and a missing
         * key decodes instead of failing. Booleans stay nullable, so null means the key was not
         * sent, which is distinct from false.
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
            val products: List<Product>? = null,
        )
    }
}
