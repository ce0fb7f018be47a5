// Stands in for the app's own backend, which can't be had: what the start and the home tab read
// (init, the A/B test groups, the home header and the home page's blocks, the search bar's
// autocomplete and recommendation blocks, the cities and the session's choice of one, the first launch's slides), from seed.json.
package ru.telbevia.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import ru.telbevia.app.data.global.network.model.AnyQueryResponse
import ru.telbevia.app.data.global.network.model.InitNetModel
import ru.telbevia.app.data.global.network.model.ShopLocationModel
import ru.telbevia.app.data.global.network.model.main.MainContentNetModel
import ru.telbevia.app.data.global.network.model.main.MainHeaderNetModel
import ru.telbevia.app.data.global.network.model.main.MainNetItem
import ru.telbevia.app.data.global.network.model.PriceNetModel
import kotlinx.serialization.json.JsonObject
import ru.telbevia.app.data.global.network.model.BannerWithPinsNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainBannersMiniNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainBannersNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainBannersWithPinsNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainHitsNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainInspirationNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainPopularCategoriesBentoNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainRecoBlocksNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainRecommendedCTMNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainStoriesNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainNewStocksNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainOrdersNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainPopularCategoriesNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainProductsNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainTitleNetModel
import ru.telbevia.domain.models.data.ChangeOrderResponse
import ru.telbevia.domain.models.data.CityNetModel
import ru.telbevia.domain.models.data.OrderRegistrationResponse
import ru.telbevia.domain.models.data.ShopSmallNetModel

internal class Home(private val seed: Seed, private val catalog: Catalog, json: Json) {

    /** The home blocks go out under their type names, as the app's converter reads MainNetItem. */
    private val blocksJson = Json(json) {
        serializersModule = SerializersModule {
            polymorphic(MainNetItem::class) {
                subclass(MainBannersNetModel::class, MainBannersNetModel.serializer())
                subclass(MainBannersWithPinsNetModel::class, MainBannersWithPinsNetModel.serializer())
                subclass(MainHitsNetModel::class, MainHitsNetModel.serializer())
                subclass(MainInspirationNetModel::class, MainInspirationNetModel.serializer())
                subclass(MainPopularCategoriesBentoNetModel::class, MainPopularCategoriesBentoNetModel.serializer())
                subclass(MainRecommendedCTMNetModel::class, MainRecommendedCTMNetModel.serializer())
                subclass(MainRecoBlocksNetModel::class, MainRecoBlocksNetModel.serializer())
                subclass(MainStoriesNetModel::class, MainStoriesNetModel.serializer())
                subclass(MainPopularCategoriesNetModel::class, MainPopularCategoriesNetModel.serializer())
                subclass(MainProductsNetModel::class, MainProductsNetModel.serializer())
                subclass(MainTitleNetModel::class, MainTitleNetModel.serializer())
                subclass(MainNewStocksNetModel::class, MainNewStocksNetModel.serializer())
                subclass(MainBannersMiniNetModel::class, MainBannersMiniNetModel.serializer())
                subclass(MainOrdersNetModel::class, MainOrdersNetModel.serializer())
            }
        }
    }

    /** The city each session chose (change_location); the shop's own city until then. */
    private val chosen = HashMap<Accounts.Session, Seed.Location>()

    /** init: the [session]'s city, with the shop's stores. */
    fun init(session: Accounts.Session): InitNetModel {
        val city = chosen[session] ?: seed.location
        return InitNetModel(
            cities = listOf(
                CityNetModel(
                    name = city.name,
                    id = city.id.toString(),
                    priority = 1,
                    shops = seed.stores.map { ShopSmallNetModel(it.id, it.name) },
                )
            ),
            cancellationReasons = seed.cancellationReasons,
            showUlBlock = session.customer?.company != null,
            contactPhone = seed.contactPhone,
        )
    }

    fun abTests(): Map<String, String> = seed.home.abTests

    /** onboarding: the slides of the first launch. */
    fun onboarding() = seed.onboarding.map { it.copy(image = it.image?.copy(webp = it.image.webp?.let(catalog::address))) }

    fun header() = MainHeaderNetModel(MainHeaderNetModel.SearchHeaderNetModel(headerType = seed.home.headerType))

    /** main_blocks: the blocks of [page], each filled from the catalog; the active orders block only for a customer with [openOrders]. */
    fun blocks(page: Int, favorites: Set<String>, openOrders: Boolean = false): String {
        val items = seed.home.blocks.filter { it.page == page && (it.type != "activeOrdersByClientShort" || openOrders) }.map { block ->
            val image = block.image?.let(catalog::address)
            when (block.type) {
                "banners" -> MainBannersNetModel(
                    MainBannersNetModel.BannerSliderDataNetModel(block.title, block.categories.mapNotNull(catalog::category).map {
                        MainBannersNetModel.BannerSliderItemNetModel(name = it.name, image = image, type = "category", category = it.id, id = it.id)
                    })
                )
                "customDesign" -> MainBannersWithPinsNetModel(
                    BannerWithPinsNetModel(block.title, listOf(BannerWithPinsNetModel.Item("${block.page}", BannerWithPinsNetModel.Item.Image(image.orEmpty(), BannerWithPinsNetModel.Item.Image.Size("1000", "770")),
                        picked(block).mapIndexed { i, it ->
                            BannerWithPinsNetModel.Item.PinProduct(
                                BannerWithPinsNetModel.Item.PinProduct.Pin(20f + 30f * i, 50f, isHidden = false, isOpen = false),
                                BannerWithPinsNetModel.Item.PinProduct.Product(
                                    it.id, it.articul, it.name, catalog.picture(it, catalog.origin()), price = BannerWithPinsNetModel.Item.PinProduct.Product.Price(it.price, it.oldPrice ?: it.price),
                                    isAvailable = catalog.stock(it) > 0, countReviews = it.reviews.toString(), rating = it.rating, categoryId = it.categoryId, isFavorite = it.id in favorites,
                                ),
                            )
                        })))
                )
                "hits" -> MainHitsNetModel(
                    MainHitsNetModel.HitsDataNetModel(title = block.title, targetUrl = block.link, items = picked(block).map {
                        MainHitsNetModel.HitsItemNetModel(
                            it.id, it.articul, it.name, it.rating.toDouble(), reviewsCount = it.reviews, prices = PriceNetModel(it.price, it.oldPrice ?: it.price),
                            maxDiscount = catalog.discount(it).toFloat(), images = listOf(catalog.picture(it, catalog.origin())), totalAmount = catalog.stock(it),
                        )
                    })
                )
                "inspirationFeed" -> MainInspirationNetModel(MainInspirationNetModel.MainInspirationDataNetModel(block.title, banner = image))
                "popularCategoriesBento" -> MainPopularCategoriesBentoNetModel(
                    MainPopularCategoriesBentoNetModel.PopularCategoriesBentoDataNetModel(
                        title = block.title,
                        items = block.categories.mapNotNull(catalog::category).map { MainPopularCategoriesBentoNetModel.PopularCategoriesBentoItemNetModel(image, it.id, it.name) },
                        promo = listOfNotNull(block.link?.let { MainPopularCategoriesBentoNetModel.PopularCategoriesBentoPromoNetModel(image, "light", block.text, it) }),
                    )
                )
                "productCtm" -> MainRecommendedCTMNetModel(
                    MainRecommendedCTMNetModel.RecommendedCTMDataNetModel(block.title, block.text, targetUrl = block.link, items = picked(block).map { catalog.small(it, it.id in favorites) })
                )
                "recoBlock" -> MainRecoBlocksNetModel(
                    MainRecoBlocksNetModel.RecoBlocksDataNetModel(id = block.recomBlockId, title = block.title, recomBlockId = block.recomBlockId, items = picked(block).map { catalog.small(it, it.id in favorites) })
                )
                "stories" -> MainStoriesNetModel(JsonObject(emptyMap()))
                // the app loads the orders themselves (active_orders_by_client_short)
                "activeOrdersByClientShort" -> MainOrdersNetModel()
                "title" -> MainTitleNetModel(MainTitleNetModel.TitleDataNetModel(block.title))
                "bannersMini" -> MainBannersMiniNetModel(
                    MainBannersMiniNetModel.BannersMiniDataNetModel(block.title, listOf(MainBannersMiniNetModel.BannersMiniItemNetModel(image, block.link)))
                )
                "popularCategories" -> MainPopularCategoriesNetModel(
                    MainPopularCategoriesNetModel.PopularCategoriesDataNetModel(
                        title = block.title,
                        items = block.rooms.mapNotNull(catalog::room).map {
                            MainPopularCategoriesNetModel.PopularCategoriesItemNetModel(id = it.id, name = it.name, type = "room")
                        } + block.categories.mapNotNull(catalog::category).map {
                            MainPopularCategoriesNetModel.PopularCategoriesItemNetModel(id = it.id, name = it.name, type = "category")
                        },
                    )
                )
                "newStocks" -> MainNewStocksNetModel(
                    MainNewStocksNetModel.NewStocksDataNetModel(
                        items = listOf(
                            MainNewStocksNetModel.NewStockItemNetModel(
                                categoryId = block.categories.first().toInt(),
                                link = block.link,
                                title = block.title.orEmpty(),
                                products = catalog.select(seed.products.filter { it.categoryId in catalog.subtree(block.categories.first()) }, block.query)
                                    .take(block.limit).map {
                                        MainNewStocksNetModel.NewStockProductNetModel(
                                            it.id, it.articul, catalog.picture(it, catalog.origin()), PriceNetModel(it.price, it.oldPrice ?: it.price), catalog.discount(it).toDouble(),
                                        )
                                    },
                            )
                        ),
                    )
                )
                else -> MainProductsNetModel(
                    MainProductsNetModel.ProductsDataNetModel(
                        title = block.title,
                        items = picked(block).map { catalog.small(it, it.id in favorites) },
                    )
                )
            }
        }
        return blocksJson.encodeToString(MainContentNetModel.serializer(), MainContentNetModel(items, seed.home.blocks.size))
    }

    /** The catalog's products by the [block]'s query, in its categories when it names some. */
    private fun picked(block: Seed.Home.Block): List<Seed.Product> =
        catalog.select(seed.products.filter { p -> block.categories.isEmpty() || block.categories.any { p.categoryId in catalog.subtree(it) } }, block.query).take(block.limit)

    /** autocomplete: the products whose names hold every word of [query], their names as suggestions, and their categories. */
    fun autocomplete(query: String?): AnyQueryResponse {
        val words = query.orEmpty().lowercase().split(' ').filter { it.isNotBlank() }
        val found = if (words.isEmpty()) emptyList() else seed.products.filter { p -> words.all { p.name.lowercase().contains(it) } }
        return AnyQueryResponse(
            query = query,
            sts = found.map { AnyQueryResponse.StsNetModel(st = it.name.lowercase(), amount = 1) },
            products = found.map {
                AnyQueryResponse.QuerProductWithPriceObjectNetModel(
                    id = it.id.toIntOrNull(),
                    articul = it.articul.toIntOrNull(),
                    name = it.name,
                    imageUrl = catalog.picture(it, catalog.origin()),
                    prices = AnyQueryResponse.QuerProductWithPriceObjectNetModel.Prices(it.price, it.oldPrice),
                    isAvailable = catalog.stock(it) > 0,
                )
            },
            categories = found.map { it.categoryId }.distinct().mapNotNull(catalog::category).map {
                AnyQueryResponse.QueryCategoryNetModel(id = it.id, name = it.name, direct = false)
            },
        )
    }

    /** location: the cities whose names start with [query] (all of them without one). */
    fun locations(query: String?): List<ShopLocationModel> =
        (listOf(seed.location) + seed.cities)
            .filter { query.isNullOrBlank() || it.name.startsWith(query.trim(), ignoreCase = true) }
            .map { ShopLocationModel(name = it.name, region = it.name, id = it.id.toString(), kladrId = null) }

    /** change_location: [locationId]'s city (the shop's own for none) becomes the [session]'s; the basket answers with its ways to deliver and pay there. */
    fun changeLocation(session: Accounts.Session, locationId: String?): ChangeOrderResponse {
        val city = if (locationId.isNullOrBlank()) seed.location
        else (listOf(seed.location) + seed.cities).firstOrNull { it.id.toString() == locationId }
            ?: throw HttpFailure(404, "Город $locationId не найден")
        chosen[session] = city
        val ways = seed.deliveryOptions.groupBy({ it.type }) { OrderRegistrationResponse.Delivery.Available.Item(it.id, it.name, it.description) }
        return ChangeOrderResponse(
            code = 200,
            orderRegistrationResponse = OrderRegistrationResponse(
                delivery = OrderRegistrationResponse.Delivery(
                    OrderRegistrationResponse.Delivery.Available(
                        delivery = ways["delivery"].orEmpty(),
                        pickup = ways["pickup"].orEmpty(),
                    )
                ),
                payment = OrderRegistrationResponse.Payment(
                    seed.paymentMethods.map { OrderRegistrationResponse.Payment.AvailablePayment(it.id, it.name, it.message) }
                ),
                giftCardMaintenance = OrderRegistrationResponse.GiftCardMaintenance(),
                location = OrderRegistrationResponse.Location(city.id, city.name),
            ),
        )
    }
}
