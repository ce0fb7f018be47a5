/*
 * Turns a landing-page network response into a LandingModel made of typed display blocks. toModel
 * walks the response content, matches each entry's type string to a ViewType, and buildItem hands
 * the entry to the builder for that block kind. Each builder returns null when its data is not
 * enough, and that block is then dropped. The product builders read the injected basket and
 * preference storage, so each product's cart quantity and favorite flag reflect their state at the
 * moment of mapping. Timer banners parse their end date with one fixed ISO-style pattern.
 */
package ru.telbevia.app.data.global.mappers

import androidx.compose.runtime.internal.StabilityInferred
import ru.telbevia.app.data.global.network.model.landingmodels.LandingResponse
import ru.telbevia.app.data.mappers.TagsMapper
import ru.telbevia.app.presentation.utills.extension.isTrue
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.core_ui.parseCalendar
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.landing.model.Ad
import ru.telbevia.landing.model.AlignKey
import ru.telbevia.landing.model.ArticleItem
import ru.telbevia.landing.model.BannerItem
import ru.telbevia.landing.model.ButtonItem
import ru.telbevia.landing.model.LandingItem
import ru.telbevia.landing.model.LandingModel
import ru.telbevia.landing.model.LinkItem
import ru.telbevia.landing.model.MenuBannerItem
import ru.telbevia.landing.model.NavigationBannerItem
import ru.telbevia.landing.model.ProductItem
import ru.telbevia.landing.model.ProductSort
import ru.telbevia.landing.model.TagItem
import ru.telbevia.landing.model.TimerItem
import ru.telbevia.landing.model.TitleItem
import ru.telbevia.landing.model.ViewType
import ru.telbevia.landing.model.timer.TimerTheme
import ru.telbevia.landing.utils.sortProducts
import ru.telbevia.localstorage_api.PreferenceStorage

/**
 * Holds three collaborators used only for reading: basket.items supplies cart quantities,
 * preferences.favoritesList supplies favorite flags, and tags converts product tags.
 */
@StabilityInferred(parameters = 0)
class LandingMapper(
    private val basket: BasketGlobalModel,
    private val preferences: PreferenceStorage,
    private val tags: TagsMapper,
) {

    /**
     * Returns null when data is null, when the link is null or empty, or when LinkItem.create
     * yields null. A missing name becomes an empty string.
     */
    private fun buildButton(anchor: String, data: LandingResponse.Content.Data?): LandingItem.Button? {
        return data?.link?.takeIf { it.isNotEmpty() }
            ?.let { LinkItem.create(it) }
            ?.let { LandingItem.Button(anchor, ButtonItem(it, data.name ?: "")) }
    }

    /**
     * Buttons whose link LinkItem.create cannot build are skipped. Null data also gives an empty
     * list, and an empty result omits the whole block.
     */
    private fun buildButtons(anchor: String, data: List<LandingResponse.Content.Data.Button>?): LandingItem.Buttons? {
        val buttons = data?.mapNotNull { btn ->
            LinkItem.create(btn.link)?.let { ButtonItem(it, btn.title.orEmpty()) }
        }.orEmpty()
        return if (buttons.isEmpty()) null else LandingItem.Buttons(anchor, buttons)
    }

    /**
     * Keeps only products that have a non-empty id and isAvailable exactly true. That filter is
     * what makes the later id!! hold. For example, three products where one has a null id and one
     * has isAvailable null yield a single item. A null product list returns null at once, and an
     * empty filtered list does too.
     */
    private fun buildHighlights(anchor: String, data: LandingResponse.Content.Data?): LandingItem.Highlights? {
        val title = data?.title.orEmpty()
        val backgroundColor = data?.backgroundColor.orEmpty()
        val backgroundImg = data?.backgroundImg.orEmpty()
        val products = data?.products
            ?.filter { it.id.isNotNullOrEmpty() && it.isAvailable == true }
            ?.map {
                // quantity comes from the first basket item with the same articul, or 0 if none
                // matches. isFavorite is true when the favorites list holds either the product id
                // or its articul.
                ProductItem(
                    id = it.id!!,
                    name = it.name,
                    prices = buildPrices(it.prices),
                    image = it.image,
                    rating = it.rating ?: 0f,
                    isBestPrice = it.isBestPrice,
                    articul = it.articul,
                    tags = tags.mapLandingTags(it.productTags),
                    statusText = it.statusText,
                    numberOfReviews = it.numberOfReviews,
                    isAvailable = it.isAvailable ?: false,
                    quantity = basket.items.firstOrNull { basket -> basket.articul == it.articul }?.quantity ?: 0,
                    categoryId = it.categoryId,
                    categoryTitle = it.categoryTitle,
                    categoryType = it.categoryType,
                    bonusesForBuy = it.bonusesForBuy,
                    isFavorite = preferences.favoritesList.any { notify -> notify == it.id || notify == it.articul },
                    isInStock = it.isInStock,
                )
            }
            ?.toMutableList() ?: return null
        return if (products.isNotEmpty()) LandingItem.Highlights(
            anchor = anchor,
            title = title,
            items = products,
            bckColor = backgroundColor,
            bckImg = backgroundImg
        ) else null
    }

    /**
     * The block exists only if pictureMobile is present. The banner link may still be null when
     * bannerUrl does not produce a LinkItem.
     */
    private fun buildInfoBanner(anchor: String, data: LandingResponse.Content.Data?): LandingItem.InfoBanner? {
        val picture = data?.pictureMobile ?: return null
        return LandingItem.InfoBanner(
            anchor = anchor,
            item = BannerItem(picture, LinkItem.create(data.bannerUrl))
        )
    }

    /**
     * A non-empty videoLink wins over images. Images are cut to the first five before entries
     * without a url are dropped. So five images, two of them missing a url, give three: that is a
     * Slider, while exactly one surviving image gives an Image.
     */
    private fun buildMediaText(anchor: String, data: LandingResponse.Content.Data?): LandingItem.MediaText? {
        val title = data?.title.orEmpty()
        val desc = data?.textApp.orEmpty()
        val image = data?.images?.take(5)?.mapNotNull { it.image?.url }
        val videoUrl: String? = data?.videoLink
        return when {
            videoUrl != null && videoUrl.isNotEmpty() -> {
                LandingItem.MediaText.Video(anchor, videoUrl, ArticleItem(title, desc))
            }
            image?.isNotEmpty() == true -> {
                if (image.size > 1) LandingItem.MediaText.Slider(anchor, image, ArticleItem(title, desc))
                else LandingItem.MediaText.Image(anchor, image.first(), ArticleItem(title, desc))
            }
            else -> null
        }
    }

    /**
     * Always returns a block when data is non-null, even with no banners: a null banners list
     * becomes an empty list. Missing image urls become empty strings rather than dropping the
     * banner.
     */
    private fun buildMenuBanner(anchor: String, data: LandingResponse.Content.Data?): LandingItem.MenuBanner? {
        return data?.let {
            LandingItem.MenuBanner(
                anchor, it.banners?.map { banner ->
                    MenuBannerItem(
                        buttonTitle = banner.buttonTitle,
                        link = LinkItem.create(banner.buttonUrl),
                        imageUrl = banner.img?.url.orEmpty(),
                        description = banner.description
                    )
                }.orEmpty(),
                title = data.title
            )
        }
    }

    /**
     * Banners without a non-empty image url are dropped, and an empty button title becomes null.
     * The block is returned only if at least one banner survives.
     */
    private fun buildNavigationBanner(anchor: String, data: LandingResponse.Content.Data?): LandingItem.NavigationBanner? {
        val title = data?.title.orEmpty()
        data?.banners?.mapNotNull { banner ->
            banner.img?.url?.takeIf { it.isNotEmpty() }?.let {
                NavigationBannerItem(
                    imageUrl = it,
                    link = LinkItem.create(banner.buttonUrl),
                    description = banner.descriptionMobile.orEmpty(),
                    button = banner.buttonTitle?.takeIf { title -> title.isNotEmpty() }
                )
            }
        }?.takeIf { it.isNotEmpty() }?.let {
            return LandingItem.NavigationBanner(anchor = anchor, title = title, list = it)
        }
        return null
    }

    /**
     * Null or empty input gives no sort. Any non-empty value that matches no ProductSort entry
     * falls back to DISCOUNT, so an unknown value such as "foo" sorts by discount.
     */
    private fun parseSort(sortBy: String?): ProductSort? = sortBy
        ?.takeIf { it.isNotEmpty() }
        ?.run { ProductSort.entries.firstOrNull { it.value == this } ?: ProductSort.DISCOUNT }

    /**
     * Sorting is applied only when showSort is true. Each tag's list position becomes its TagItem
     * id, counted before empty tags are dropped, so ids can skip numbers. The !! on content and
     * data are reached only when tags is non-empty, and that requires both to be non-null.
     */
    private fun buildProducts(anchor: String, content: LandingResponse.Content?): LandingItem.Products? {
        val sort = if (content?.data?.showSort.isTrue()) parseSort(content?.data?.sortBy) else null
        val tags = content?.data?.tags
            ?.mapIndexedNotNull { pos, tag -> buildTag(pos, tag, sort) }
        return if (tags.isNullOrEmpty().not()) LandingItem.Products(
            anchor = anchor,
            title = content!!.data!!.title,
            sort = sort,
            list = tags!!
        ) else null
    }

    /**
     * The two filters make the later !! hold: isActive must be non-null, the mobile image
     * non-empty, and activeTo must parse with the pattern. Banners failing any check are silently
     * excluded, and the date is parsed a second time inside map.
     */
    private fun buildSliderBanners(anchor: String, banners: List<LandingResponse.Content.Data.Banner>?): LandingItem.SliderBanners? {
        if (banners.isNullOrEmpty()) return null
        val slider = banners
            .filter { it.timer?.isActive != null && it.imageEntity?.mobile?.isEmpty() == false }
            .filter { it.timer!!.activeTo?.parseCalendar("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") != null }
            .map {
                TimerItem(
                    theme = TimerTheme.entries.firstOrNull { theme -> theme.value == it.timer?.theme } ?: TimerTheme.LIGHT,
                    imageUrl = it.imageEntity?.mobile!!,
                    isActive = it.timer!!.isActive!!,
                    activeTo = it.timer!!.activeTo!!.parseCalendar("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")!!,
                    title = it.timer!!.title,
                    link = LinkItem.create(it.link?.url),
                    ad = Ad(it.ad?.isActive, it.ad?.erid.orEmpty())
                )
            }
        return if (slider.isEmpty()) null else LandingItem.SliderBanners(anchor = anchor, items = slider)
    }

    /**
     * Unlike the slider, a missing isActive becomes false instead of excluding the banner. Only a
     * non-empty mobile image and a parsable activeTo are required.
     */
    private fun buildTimerBanner(anchor: String, banner: LandingResponse.Content.Data.Banner?): LandingItem.TimerBanner? {
        if (banner == null) return null
        val theme = TimerTheme.entries.firstOrNull { it.value == banner.timer?.theme } ?: TimerTheme.LIGHT
        val image = banner.imageEntity?.mobile?.takeIf { it.isNotEmpty() }
        val isActive = banner.timer?.isActive ?: false
        val activeTo = banner.timer?.activeTo?.parseCalendar("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val link = LinkItem.create(banner.link?.url)
        val ad = Ad(banner.ad?.isActive, banner.ad?.erid.orEmpty())
        // activeTo being non-null implies banner.timer is non-null, which is what lets timer!!
        // below hold.
        val item = if (image != null && activeTo != null) {
            TimerItem(
                theme = theme,
                imageUrl = image,
                isActive = isActive,
                activeTo = activeTo,
                title = banner.timer!!.title,
                link = link,
                ad = ad
            )
        } else null
        return item?.let {
            LandingItem.TimerBanner(anchor, it)
        }
    }

    /**
     * Alignment falls back to CENTER when alignBlock matches no AlignKey. subtitleMobile is used
     * if non-empty, otherwise subtitle. The block is dropped only when both title and subtitle are
     * empty.
     */
    private fun buildTitle(anchor: String, data: LandingResponse.Content.Data?): LandingItem.Title? {
        val align = AlignKey.entries.firstOrNull { it.value == data?.alignBlock } ?: AlignKey.CENTER
        val title = data?.title.orEmpty()
        val subTitle = data?.subtitleMobile?.takeIf { it.isNotEmpty() } ?: data?.subtitle ?: ""
        return if (title.isEmpty() && subTitle.isEmpty()) null
        else LandingItem.Title(anchor, TitleItem(align, title, subTitle))
    }

    /**
     * A missing anchor becomes an empty string. The when covers every ViewType, so adding an entry
     * forces a new branch here.
     */
    private fun buildItem(viewType: ViewType, content: LandingResponse.Content?): LandingItem? {
        val anchor = content?.data?.anchor.orEmpty()
        return when (viewType) {
            ViewType.TIMER_BANNER -> buildTimerBanner(anchor, content?.data?.banners?.firstOrNull())
            ViewType.MENU_BANNER -> buildMenuBanner(anchor, content?.data)
            ViewType.SLIDER_BANNERS -> buildSliderBanners(anchor, content?.data?.banners)
            ViewType.INFO_BANNER -> buildInfoBanner(anchor, content?.data)
            ViewType.NAVIGATION_BANNER -> buildNavigationBanner(anchor, content?.data)
            ViewType.BUTTON -> buildButton(anchor, content?.data)
            ViewType.BUTTONS -> buildButtons(anchor, content?.data?.buttons)
            ViewType.PRODUCTS -> buildProducts(anchor, content)
            ViewType.MEDIA_TEXT -> buildMediaText(anchor, content?.data)
            ViewType.TITLE -> buildTitle(anchor, content?.data)
            ViewType.HIGHLIGHTS -> buildHighlights(anchor, content?.data)
        }
    }

    /**
     * Null prices give null; otherwise new and old are copied as they are.
     */
    private fun buildPrices(prices: LandingResponse.Content.Data.Product.Prices?): ProductItem.Prices? {
        return prices?.let { ProductItem.Prices(new = it.new, old = it.old) }
    }

    /**
     * Products without an id are dropped, but unlike buildHighlights, unavailable products are
     * kept. A tag with no remaining products returns null and is skipped by buildProducts.
     */
    private fun buildTag(pos: Int, tag: LandingResponse.Content.Data.Tag, sort: ProductSort?): TagItem? {
        val products = tag.products
            ?.mapNotNull { product ->
                product.id?.let {
                    ProductItem(
                        id = it,
                        name = product.name,
                        prices = buildPrices(product.prices),
                        image = product.image,
                        rating = product.rating ?: 0f,
                        isBestPrice = product.isBestPrice,
                        articul = product.articul,
                        tags = tags.mapLandingTags(product.productTags),
                        statusText = product.statusText,
                        numberOfReviews = product.numberOfReviews,
                        isAvailable = product.isAvailable ?: false,
                        quantity = basket.items.firstOrNull { basket -> basket.articul == product.articul }?.quantity ?: 0,
                        categoryId = product.categoryId,
                        categoryTitle = product.categoryTitle,
                        categoryType = product.categoryType,
                        bonusesForBuy = product.bonusesForBuy,
                        isFavorite = preferences.favoritesList.any { notify -> notify == product.id || notify == product.articul },
                        isInStock = product.isInStock
                    )
                }
            }
            ?.takeIf { it.isNotEmpty() }
            ?: return null

        // Products are reordered with sortProducts only when a sort was chosen, otherwise response
        // order is kept.
        return TagItem(
            id = pos,
            name = tag.tag,
            list = if (sort != null) products.sortProducts(sort) else products
        )
    }

    /**
     * Content entries whose type matches no ViewType, or whose builder returns null, are skipped.
     * If response.content is null or nothing survives, a NullPointerException is thrown, so
     * callers must handle it. The header is the SEO title and may be null.
     */
    fun toModel(response: LandingResponse): LandingModel {
        return LandingModel(
            header = response.seo?.title,
            list = response.content?.mapNotNull { content ->
                ViewType.entries
                    .firstOrNull { it.value == content.type }
                    ?.let { buildItem(it, content) }
            }?.takeIf { it.isNotEmpty() } ?: throw NullPointerException("Landing with not valid data")
        )
    }
}
