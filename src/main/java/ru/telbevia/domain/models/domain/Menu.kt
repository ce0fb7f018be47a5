/*
 * Holds a menu as plain data: a list of entries plus an optional banner and an optional promo
 * block, each null when absent. Only the small leaf types (images, titles, ad flags) are kotlinx
 * @Serializable, so they can be encoded or decoded on their own.
 */
package ru.telbevia.domain.models.domain

import kotlinx.serialization.Serializable

data class Menu(
    val items: List<MenuItem>,
    val banner: BannerMenu?,
    val promo: MenuPromo?
) {

    /**
     * Each constant carries its lowercase string form; MenuPromo.position is a plain String, so
     * nothing here ties it to these constants.
     */
    enum class PromoPosition(val value: String) { TOP("top"), BOTTOM("bottom") }

    data class MenuItem(
        val id: Long,
        val title: Title,
        val parentTitle: Title?,
        val sectionId: String?,
        val icon: Image?,
        val image: Image?,
        val isMain: Boolean,
        val type: String?,
        val parentCategoryId: Long?,
        val hasSubmenuItems: Boolean,
        val isFromParentLayer: Boolean,
        val filters: HashMap<String, String>?
    ) {
        @Serializable
        data class Image(
            val src: String
        )

        /**
         * color is an unchecked String.
         */
        @Serializable
        data class Title(
            val text: String,
            val color: String,
            val isBold: Boolean
        )
    }

    data class MenuPromo(
        val position: String,
        val items: List<MenuPromoItem>
    ) {
        /**
         * Reuses MenuItem.Title instead of defining its own title type.
         */
        data class MenuPromoItem(
            val id: Long,
            val title: MenuItem.Title,
            val sectionId: String?,
            val image: PromoImage?
        ) {
            /**
             * Every format is nullable, so an image may supply any subset of them.
             */
            @Serializable
            data class PromoImage(
                val webp: String?,
                val jpeg: String?,
                val svg: String?,
                val orig: String?
            )
        }
    }

    /**
     * parentId is a list, so one banner item can point to several parents.
     */
    data class BannerItem(
        val parentId: List<Long>,
        val name: String,
        val ad: Ad,
        val image: BannerImage,
        val type: String,
        val category: String?
    ) {
        @Serializable
        data class BannerImage(
            val webp: String?,
            val jpeg: String?,
            val svg: String?,
            val orig: String?
        )

        @Serializable
        data class Ad(
            val erid: String?,
            val isActive: Boolean
        )
    }

    data class BannerMenu(
        val name: String,
        val ad: Ad,
        val image: BannerImage,
        val type: String,
        val link: String?,
        val productId: String?,
        val articul: String?,
        val category: String?
    ) {
        /**
         * Null defaults let decoding omit any format key, unlike BannerItem.BannerImage, whose
         * fields have no defaults.
         */
        @Serializable
        data class BannerImage(
            val webp: String? = null,
            val jpeg: String? = null,
            val svg: String? = null,
            val orig: String? = null
        )

        /**
         * erid defaults to null, but isActive has no default, so decoding needs it present.
         */
        @Serializable
        data class Ad(
            val erid: String? = null,
            val isActive: Boolean
        )
    }
}
