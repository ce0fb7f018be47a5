/*
 * Describes the serializable shape of a menu response: a list of menu items plus an optional
 * single banner, an optional banner list and an optional promo block. Each nested class mirrors
 * one JSON object. Properties with default values may be missing from the input, while those
 * without a default must be present or kotlinx.serialization rejects the input. Menu items nest
 * recursively through their own items list.
 */
package ru.telbevia.domain.models.data

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telbevia.domain.serializers.MenuFiltersDeserializer

/**
 * Only items is required here; the three banner and promo blocks each decode to null when absent.
 */
@Serializable
data class MenuNetModel(
    val items: List<MenuItemNetModel>,
    val banner: BannerMenuNetModel? = null,
    val banners: List<BannerItemNetModel>? = null,
    val promo: MenuPromoNetModel? = null
) {

    /**
     * Both position and items lack defaults, so a promo object without either is rejected rather
     * than decoded partially.
     */
    @Serializable
    data class MenuPromoNetModel(
        val position: String,
        val items: List<MenuPromoItemNetModel>,
    ) {
        /**
         * Promo entries reuse the menu item's title fields but have a four-format image object
         * instead of a single source.
         */
        @Serializable
        data class MenuPromoItemNetModel(
            val id: Long,
            val title: TitleNetModel? = null,
            val sectionId: Long? = null,
            val image: ImageNetModel? = null,
        ) {

            @Serializable
            data class ImageNetModel(
                val webp: String? = null,
                val jpeg: String? = null,
                val svg: String? = null,
                val orig: String? = null,

                )

            @Serializable
            data class TitleNetModel(
                val text: String? = null,
                val color: String? = null,
                val isBold: Boolean? = null,
            )
        }
    }

    /**
     * productId is read from the snake-case key product_id; the other keys match their property
     * names.
     */
    @Serializable
    data class BannerMenuNetModel(
        val name: String? = null,
        val image: BannerImageNetModel? = null,
        val ad: AdNetModel? = null,
        val type: String? = null,
        val link: String? = null,
        val articul: String? = null,
        val category: String? = null,
        @SerialName("product_id")
        val productId: String? = null
    ) {

        @Serializable
        data class BannerImageNetModel(
            val webp: String? = null,
            val jpeg: String? = null,
            val svg: String? = null,
            val orig: String? = null,
        )

        /**
         * isActive has no default, so any ad object must carry it even though erid may be missing.
         */
        @Serializable
        data class AdNetModel(
            val erid: String? = null,
            val isActive: Boolean
        )
    }

    /**
     * Its nested image and ad classes have the same fields as those in BannerMenuNetModel but are
     * separate types, so values cannot be passed between the two without mapping. parentId is
     * required.
     */
    @Serializable
    data class BannerItemNetModel(
        val id: Int? = null,
        val parentId: List<Long>,
        val name: String? = null,
        val image: BannerImageNetModel? = null,
        val ad: AdNetModel? = null,
        val type: String? = null,
        val category: Int? = null,
    ) {

        @Serializable
        data class BannerImageNetModel(
            val webp: String? = null,
            val jpeg: String? = null,
            val svg: String? = null,
            val orig: String? = null,
        )

        @Serializable
        data class AdNetModel(
            val erid: String? = null,
            val isActive: Boolean
        )
    }

    @Serializable
    data class MenuItemNetModel(
        val id: Long,
        val title: TitleNetModel? = null,
        val sectionId: Long? = null,
        val icon: ImageNetModel? = null,
        val image: ImageNetModel? = null,
        @EncodeDefault
        val isMain: Boolean? = false,
        val type: String? = null,
        val items: List<MenuItemNetModel>? = null,
        @SerialName("query")
        @Serializable(with = MenuFiltersDeserializer::class)
        val filters: Map<String, String>? = null,
    ) {

        @Serializable
        data class ImageNetModel(
            val src: String? = null
        )

        @Serializable
        data class TitleNetModel(
            val text: String? = null,
            val color: String? = null,
            val isBold: Boolean? = null,
        )
    }
}
