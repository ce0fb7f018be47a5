/*
 * Describes the JSON shape of a landing-page response, which kotlinx.serialization decodes into
 * these classes. A response holds an ordered list of content blocks, each with a type string and
 * one Data object, plus optional SEO text. Data gathers every field a block may carry, and its
 * nested classes describe banners, menus, images, tags and products. Every property is nullable
 * with a null default, so a key missing from the JSON decodes to null instead of failing, and
 * callers must null-check each level. Several nested classes share the names Image and Button, and
 * Kotlin resolves each use to the innermost one in scope.
 */
package ru.telbevia.app.data.global.network.model.landingmodels

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * This is the root of the decode; because both properties default to null, an empty JSON object
 * decodes to a response with no content instead of an error.
 */
@Serializable
data class LandingResponse(
    val content: List<Content>? = null,
    val seo: Seo? = null,
) {
    /**
     * type is a plain string with no enum check, so any value decodes.
     */
    @Serializable
    data class Content(
        val data: Data? = null,
        val type: String? = null,
    ) {
        /**
         * Property names here are the JSON keys as written, with no renaming, so a key spelled
         * differently stays null. The Image declared inside Data shadows the root
         * LandingResponse.Image, which is why Banner.img names the root type explicitly.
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
        ) {

            /**
             * Inside Banner, Image and Button resolve to Banner's own nested classes. button is a
             * list of Banner.Button, and imageEntity, read from the JSON key image, is
             * Banner.Image with desktop and mobile strings. img is the root LandingResponse.Image
             * with mode and url. SerialName maps snake-case keys such as button_title.
             */
            @Serializable
            data class Banner(
                val button: List<Button>? = null,
                val img: LandingResponse.Image? = null,
                val subtitle: String? = null,
                val title: String? = null,
                @SerialName("button_title") val buttonTitle: String? = null,
                @SerialName("button_url") val buttonUrl: String? = null,
                @SerialName("description_mobile") val descriptionMobile: String? = null,
                val description: String? = null,
                val timer: Timer? = null,
                val link: Link? = null,
                @SerialName("image") val imageEntity: Image? = null,
                val ad: Ad? = null
            ) {

                /**
                 * Each SerialName equals its property name, so it changes nothing in decoding now
                 * but keeps the JSON key fixed if a property is renamed.
                 */
                @Serializable
                data class Link(
                    @SerialName("text")
                    val text: String? = null,
                    @SerialName("url")
                    val url: String? = null,
                    @SerialName("target")
                    val target: String? = null,
                    @SerialName("title")
                    val title: String? = null
                )

                /**
                 * activeTo stays a raw string, and no date parsing happens during decoding.
                 */
                @Serializable
                data class Timer(
                    @SerialName("isActive")
                    val isActive: Boolean? = null,
                    @SerialName("activeTo")
                    val activeTo: String? = null,
                    @SerialName("theme")
                    val theme: String? = null,
                    @SerialName("title")
                    val title: String? = null
                )

                /**
                 * This banner image keeps separate desktop and mobile strings, unlike Data.Image,
                 * which has a url and a size.
                 */
                @Serializable
                data class Image(
                    val desktop: String? = null,
                    val mobile: String? = null
                )

                /**
                 * This button adds a disabled flag and names its label text, while Data.Button
                 * uses title.
                 */
                @Serializable
                data class Button(
                    val disabled: Boolean? = null,
                    val link: String? = null,
                    val text: String? = null
                )

                @Serializable
                data class Ad(
                    val erid: String? = null,
                    val isActive: Boolean? = null
                )
            }

            /**
             * Data.buttons uses this class; it has only a link and a title, with no disabled flag.
             */
            @Serializable
            data class Button(
                val link: String? = null,
                val title: String? = null
            )

            /**
             * This pairs a regular image with a mobile image; the mobile one comes from the
             * snake-case key image_mobile.
             */
            @Serializable
            data class Images(
                val image: Image? = null,
                @SerialName("image_mobile")
                val imageMobile: Image? = null
            )

            /**
             * retina has this same type, so an image can nest inside another as deep as the JSON
             * goes. Menu and Images also use this class.
             */
            @Serializable
            data class Image(
                val url: String? = null,
                val title: String? = null,
                val height: Int? = null,
                val width: Int? = null,
                val retina: Image? = null
            )

            /**
             * image here is Data.Image, the form with a url and a size.
             */
            @Serializable
            data class Menu(
                val image: Image? = null,
                val link: String? = null,
                val text: String? = null,
                val title: String? = null
            )

            /**
             * Tag
             */
            @Serializable
            data class Tag(
                val products: List<Product>? = null,

                val tag: String? = null,
            )

            /**
             * The JSON key bonusesForbuy, with a lowercase b, maps to bonusesForBuy, and the key
             * tag maps to productTags. id is a string while categoryId is an integer.
             */
            @Serializable
            data class Product(
                @SerialName("bonusesForbuy") val bonusesForBuy: Int? = null,
                val categoryId: Int? = null,
                val categoryTitle: String? = null,
                val categoryType: String? = null,
                val id: String? = null,
                val articul: String? = null,
                val image: String? = null,
                val isBestPrice: Boolean? = null,
                val isFavorite: Boolean? = null,
                val isInStock: Boolean? = null,
                val name: String? = null,
                val numberOfReviews: Int? = null,
                val prices: Prices? = null,
                val rating: Float? = null,
                val statusText: String? = null,
                val isAvailable: Boolean? = null,
                @SerialName("tag") val productTags: List<ProductTag>? = null
            ) {

                // The JSON keys new and old hold the current and previous price, both as whole
                // numbers of type Int.
                @Serializable
                data class Prices(
                    @SerialName("new") val new: Int? = null,
                    @SerialName("old") val old: Int? = null
                )

                // Both colours stay raw strings, and decoding does no format check.
                @Serializable
                data class ProductTag(
                    @SerialName("text") val text: String? = null,
                    @SerialName("textColor") val textColor: String? = null,
                    @SerialName("bgColor") val bgColor: String? = null
                )
            }
        }
    }

    /**
     * Seo
     */
    @Serializable
    data class Seo(
        val description: String? = null,

        val title: String? = null,
    )

    /**
     * Image
     */
    @Serializable
    data class Image(
        val mode: String? = null,

        val url: String? = null,
    )
}
