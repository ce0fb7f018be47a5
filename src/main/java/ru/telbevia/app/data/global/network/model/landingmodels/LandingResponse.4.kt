/*
 * Describes the JSON shape of a landing page reply for kotlinx.serialization: a root holding the
 * page content and a css string, the content split into data and props, and data carrying the
 * block's texts, styles, links, media and lists of banners, menus and products. Every property is
 * nullable and defaults to null, so a reply that leaves out any key still decodes, and callers
 * must expect null at every level. Decoding walks top-down through the nested classes, and none of
 * them holds logic of its own.
 */
package ru.telbevia.app.data.global.network.model.landingmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Root of the payload. An empty JSON object decodes to an instance whose content and css are both
 * null.
 */
@Serializable
data class LandingResponse(
    private val content: Content? = null,
    private val css: String? = null
) {
    /**
     * Pairs the block data with its props, and either one may be absent on its own.
     */
    @Serializable
    data class Content(
        private val data: Data? = null,
        private val props: Props? = null
    ) {
        /**
         * SerialName maps the snake_case keys, so the JSON key show_sort fills showSort.
         * Properties without the annotation, such as title or tags, read a key spelled exactly
         * like the property. Flags such as miniCardMode are Boolean?, so a missing key stays null
         * rather than becoming false.
         */
        @Serializable
        data class Data(
            @SerialName("align_block")
            private val alignBlock: String? = null,
            private val anchor: String? = null,
            @SerialName("anchor_app")
            private val anchorApp: String? = null,
            private val banners: List<Banner>? = null,
            @SerialName("button_style")
            private val buttonStyle: String? = null,
            private val buttons: List<Banner.Button>? = null,
            private val description: String? = null,
            @SerialName("hover_style")
            private val hoverStyle: String? = null,
            private val link: String? = null,
            private val menu: List<Menu>? = null,
            @SerialName("menu_style")
            private val menuStyle: String? = null,
            @SerialName("mini_card_mode")
            private val miniCardMode: Boolean? = null,
            private val name: String? = null,
            @SerialName("show_count")
            private val showCount: Boolean? = null,
            @SerialName("show_sort")
            private val showSort: Boolean? = null,
            @SerialName("sort_by")
            private val sortBy: String? = null,
            private val tags: List<String>? = null,
            private val title: String? = null,
            private val text: String? = null,
            @SerialName("subtitle_mobile")
            private val subtitleMobile: String? = null,
            private val subtitle: String? = null,
            @SerialName("picture_mobile")
            private val pictureMobile: String? = null,
            private val url: String? = null,
            @SerialName("text_app")
            private val textApp: String? = null,
            @SerialName("video_link")
            private val videoLink: String? = null,
            private val images: List<LandingResponse.Image>? = null,
            @SerialName("background_color")
            private val backgroundColor: String? = null,
            @SerialName("background_img")
            private val backgroundImg: String? = null,
            @SerialName("button_color")
            private val buttonColor: String? = null,
            private val products: List<Product>? = null
        ) {
            // One banner entry. None of its properties carry SerialName, so the JSON must use the
            // camelCase names as written, such as buttonTitle and descriptionMobile, or those
            // fields decode as null.
            @Serializable
            data class Banner(
                private val button: List<Button>? = null,
                private val img: LandingResponse.Image? = null,
                private val subtitle: String? = null,
                private val title: String? = null,
                private val buttonTitle: String? = null,
                private val buttonUrl: String? = null,
                private val descriptionMobile: String? = null,
                private val description: String? = null,
                private val timer: Timer? = null,
                private val link: Link? = null,
                private val imageEntity: Image? = null,
                private val ad: Ad? = null
            )
        }
    }
}
