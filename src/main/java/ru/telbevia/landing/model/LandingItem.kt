/*
 * Models the blocks a landing page is built from as a closed set of cases, each carrying an anchor
 * string and its own content. Each case fixes its ViewType through the superclass constructor, so
 * one case maps to one type, except the three MediaText variants, which all share MEDIA_TEXT.
 */
package ru.telbevia.landing.model

sealed class LandingItem(private val viewType: ViewType) {
    /**
     * Declared abstract so each case supplies the anchor as a field of its own constructor.
     */
    abstract val anchor: String

    data class TimerBanner (
        override val anchor: String,
        val item: TimerItem,
    ) : LandingItem(ViewType.TIMER_BANNER)

    data class Button(
        override val anchor: String,
        val item: ButtonItem,
    ) : LandingItem(ViewType.BUTTON)

    data class Buttons(
        override val anchor: String,
        val list: List<ButtonItem>,
    ) : LandingItem(ViewType.BUTTONS)

    data class InfoBanner(
        override val anchor: String,
        val item: BannerItem,
    ) : LandingItem(ViewType.INFO_BANNER)

    data class Title(
        override val anchor: String,
        val item: TitleItem,
    ) : LandingItem(ViewType.TITLE)

    data class Highlights(
        override val anchor: String,
        val title: String,
        val items: List<ProductItem>,
        val bckColor: String,
        val bckImg: String,
    ) : LandingItem(ViewType.HIGHLIGHTS)

    /**
     * Unlike the other cases, MediaText and its three subclasses are plain classes, so equality
     * compares references rather than fields.
     */
    sealed class MediaText(
        override val anchor: String,
        val article: ArticleItem
    ): LandingItem(ViewType.MEDIA_TEXT){
        class Slider(
            anchor: String,
            val urlList: List<String>,
            article: ArticleItem
        ): MediaText(anchor, article)

        class Video(
            anchor: String,
            val url: String,
            article: ArticleItem
        ): MediaText(anchor, article)

        class Image(
            anchor: String,
            val url: String,
            article: ArticleItem
        ): MediaText(anchor, article)
    }

    /**
     * Both title and sort may be null here, whereas Highlights requires its title.
     */
    data class Products(
        override val anchor: String,
        val title: String?,
        val sort: ProductSort?,
        val list: List<TagItem>
    ): LandingItem(ViewType.PRODUCTS)

    data class NavigationBanner(
        override val anchor: String,
        val title: String,
        val list: List<NavigationBannerItem>,
    ): LandingItem(ViewType.NAVIGATION_BANNER)

    data class MenuBanner(
        override val anchor: String,
        val items: List<MenuBannerItem>,
        val title: String?,
    ): LandingItem(ViewType.MENU_BANNER)

    /**
     * Holds a list of TimerItem, the same content type that a single TimerBanner carries.
     */
    data class SliderBanners(
        override val anchor: String,
        val items: List<TimerItem>
    ): LandingItem(ViewType.SLIDER_BANNERS)
}
