// Stands in for the app's own backend, which can't be had: its catalog (menu, category tree, product
// listing with search text, filters, sort and pages, the filters of a listing, one product, its
// mini card, delivery and review summary, the bonuses a customer may redeem on it, and its placeholder picture),
// the placeholders of the seed's other pictures and its products' certificates.
package ru.telbevia.backend

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import ru.telbevia.app.data.global.network.model.CategoryItemNetModel
import ru.telbevia.app.data.global.network.model.CategorySectionNetModel
import ru.telbevia.app.data.global.network.model.CreditInfoNetModel
import ru.telbevia.app.data.global.network.model.DeliveryNetModel
import ru.telbevia.app.data.global.network.model.FilterNetModel
import ru.telbevia.app.data.global.network.model.GoodsInSetNetModel
import ru.telbevia.app.data.global.network.model.PriceNetModel
import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.app.data.global.network.model.ProductSmallNetModel
import ru.telbevia.app.data.global.network.model.ProductsNewNetModel
import ru.telbevia.app.data.global.network.model.SearchData
import ru.telbevia.app.data.global.network.model.StockNetModel
import ru.telbevia.app.data.global.network.model.TypesBindingNetModel
import ru.telbevia.app.data.global.network.model.bff.SummaryNetModel
import ru.telbevia.app.data.global.network.model.bff.loyalty.LoyaltyNetModel
import ru.telbevia.app.data.global.network.model.bff.loyalty.LoyaltyRequestNetModel
import ru.telbevia.app.data.global.network.model.bff.loyalty.TotalSumNetModel
import ru.telbevia.app.data.global.network.model.bff.minikt.CertificatesNetModel
import ru.telbevia.app.data.global.network.model.bff.minikt.DocumentNetModel
import ru.telbevia.app.data.global.network.model.bff.minikt.MiniKtNetModel
import ru.telbevia.app.data.global.network.model.bff.minikt.MiniKtResponseNetModel
import ru.telbevia.app.data.global.network.model.bff.minikt.RatingNetModel
import ru.telbevia.app.data.global.network.model.bff.minikt.RemainNetModel
import ru.telbevia.domain.models.data.DeliveryOptionsNetModel
import ru.telbevia.domain.models.data.DiscountsNetModel
import ru.telbevia.domain.models.data.MenuNetModel

internal class Catalog(private val seed: Seed, val origin: () -> String) {

    fun category(id: String?): Seed.Category? = seed.categories.firstOrNull { it.id == id }

    private fun children(id: String?): List<Seed.Category> =
        seed.categories.filter { it.parentId == id?.takeUnless { it.isBlank() || it == "0" } }

    /** The category and all below it. */
    fun subtree(id: String): Set<String> = setOf(id) + children(id).flatMap { subtree(it.id) }

    fun room(id: String?): Seed.Room? = seed.rooms.firstOrNull { it.id == id }

    fun product(productId: String?, articul: String?): Seed.Product =
        seed.products.firstOrNull { it.id == productId || (articul != null && it.articul == articul) }
            ?: throw HttpFailure(404, "Товар не найден")

    /** The stock a test took away (BackendServer.sellOut): product id to what each store now has. */
    private val sold = HashMap<String, Map<String, Int>>()

    /** Store id to the number of [product] in stock there now. */
    fun stores(product: Seed.Product): Map<String, Int> = sold[product.id] ?: product.stock

    fun stock(product: Seed.Product): Int = stores(product).values.sum()

    /** Set by a test: [product] sells out but for [left] items, kept in its first store. */
    fun sellOut(product: Seed.Product, left: Int) {
        sold[product.id] = product.stock.keys.withIndex().associate { (i, store) -> store to if (i == 0) left else 0 }
    }

    /** get_menu: the catalog menu, each category with those below it. */
    fun menu() = MenuNetModel(items = children(null).map(::menuItem))

    private fun menuItem(category: Seed.Category): MenuNetModel.MenuItemNetModel = MenuNetModel.MenuItemNetModel(
        id = category.id.toLong(),
        title = MenuNetModel.MenuItemNetModel.TitleNetModel(text = category.name),
        sectionId = category.id.toLong(),
        // each category shows in the menu; the top level gives its tabs
        isMain = true,
        type = "category",
        items = children(category.id).map(::menuItem).ifEmpty { null },
    )

    /** get_menu_sections, get_catalog_sections: the categories below [parentId], or those a room of that id gathers. */
    fun sections(parentId: String?) = CategorySectionNetModel(
        section = (room(parentId)?.categories?.mapNotNull(::category) ?: children(parentId)).map { category ->
            CategoryItemNetModel(
                id = category.id,
                name = category.name,
                menuId = category.id,
                subsections = children(category.id).map { CategoryItemNetModel(id = it.id, name = it.name, menuId = it.id, hasChild = false) },
                hasChild = children(category.id).isNotEmpty(),
            )
        }
    )

    fun listing(query: Map<String, String>, favorites: Set<String>): ProductsNewNetModel {
        val categoryId = query["category_id"]
        val inCategory = categoryId?.let { subtree(it) }
            ?.let { ids -> seed.products.filter { it.categoryId in ids } } ?: seed.products
        val found = select(inCategory, query)
        return ProductsNewNetModel(
            categoryName = category(categoryId)?.name,
            totalCount = found.size,
            items = page(found, query).map { small(it, it.id in favorites) },
            relatedCategories = children(categoryId).map { child ->
                ProductsNewNetModel.RelatedCategory(child.id, child.name, 1, found.count { it.categoryId in subtree(child.id) })
            },
        )
    }

    /** search2: by text, by a list of ids or articuls ("offers", "+"-separated), or by category ("tag"). */
    fun search(query: Map<String, String>, favorites: Set<String>, json: Json): JsonObject {
        val text = query["query"].orEmpty().trim()
        val ids = (query["offers"] ?: query["product_id"]).orEmpty().split('+', ' ', ',').filter { it.isNotBlank() }
        var products = seed.products
        if (ids.isNotEmpty()) products = products.filter { it.id in ids || it.articul in ids }
        if (text.isNotEmpty()) {
            val words = text.lowercase().split(' ', '+').filter { it.isNotBlank() }
            products = products.filter { p -> words.all { p.name.lowercase().contains(it) || p.articul == it } }
        }
        query["tag"]?.takeIf { it.isNotBlank() }?.let { tag -> products = products.filter { it.categoryId in subtree(tag) } }
        val found = select(products, query)
        val data = SearchData(
            name = text,
            sortBy = query["sort_by"] ?: "popular",
            totalCount = found.size,
            items = page(found, query).map { small(it, it.id in favorites) },
            relatedCategories = found.map { it.categoryId }.distinct().mapNotNull(::category).map { category ->
                SearchData.RelatedCategory(category.id, category.name, 1, found.count { it.categoryId == category.id })
            },
            // a product's own articul (a scanned code) leads to that product
            articul = found.singleOrNull()?.takeIf { it.articul == text }?.articul,
            productId = found.singleOrNull()?.takeIf { it.articul == text }?.id,
        )
        // SearchProductsResponse reads data through SearchProductsDataSerializer, which picks
        // SearchData by the keys it finds.
        return JsonObject(mapOf("type" to JsonPrimitive("search"), "data" to json.encodeToJsonElement(data)))
    }

    fun filters(categoryId: String?): FilterNetModel {
        val products = categoryId?.let { subtree(it) }?.let { ids -> seed.products.filter { it.categoryId in ids } } ?: seed.products
        val price = FilterNetModel.Items.Filter(
            "price", "Цена",
            FilterNetModel.Items.Filter.FilterType("SLIDER", products.minOfOrNull { it.price }, products.maxOfOrNull { it.price }, "₽"),
        )
        val lists = seed.filters.map { filter ->
            val present = products.mapNotNull { it.filters[filter.id] }.toSet()
            FilterNetModel.Items.Filter(
                filter.id, filter.name,
                FilterNetModel.Items.Filter.FilterType(
                    filter.type,
                    values = filter.values.filter { it.id in present }.map {
                        FilterNetModel.Items.Filter.FilterType.FilterValue(it.id, it.name, it.hexColor)
                    },
                ),
            )
        }
        return FilterNetModel(FilterNetModel.Items(listOf(price) + lists, lists))
    }

    /** Filters ("filter_<id>": value ids, or "min+max" for the price), the sale flag and the sort. */
    fun select(products: List<Seed.Product>, query: Map<String, String>): List<Seed.Product> {
        var list = products
        if (query["discount"].let { !it.isNullOrBlank() && it != "0" && it != "false" }) list = list.filter { it.oldPrice != null }
        query.filterKeys { it.startsWith("filter_") }.forEach { (key, value) ->
            val id = key.removePrefix("filter_")
            val parts = value.split('+', ' ', ';', ',', '-').filter { it.isNotBlank() }
            list = if (id == "price") {
                val min = parts.getOrNull(0)?.toIntOrNull() ?: 0
                val max = parts.getOrNull(1)?.toIntOrNull() ?: Int.MAX_VALUE
                list.filter { it.price in min..max }
            } else {
                val values = parts.mapNotNull { it.toLongOrNull() }.toSet()
                list.filter { it.filters[id] in values }
            }
        }
        val ascending = query["sort_type"] == "asc"
        return when (query["sort_by"]) {
            "price" -> if (ascending) list.sortedBy { it.price } else list.sortedByDescending { it.price }
            "new" -> list.sortedByDescending { it.added }
            "discount" -> list.sortedByDescending { discount(it) }
            else -> list.sortedByDescending { it.popularity }
        }
    }

    /** offset is the page number, counted from 1 (0 too gives the first page). */
    private fun page(products: List<Seed.Product>, query: Map<String, String>): List<Seed.Product> {
        val limit = query["limit"]?.toIntOrNull()?.takeIf { it > 0 } ?: 40
        val page = (query["offset"]?.toIntOrNull() ?: 0).coerceAtLeast(1)
        return products.drop((page - 1) * limit).take(limit)
    }

    fun discount(product: Seed.Product): Int =
        product.oldPrice?.let { (it - product.price) * 100 / it } ?: 0

    /**
     * discounts_and_promotions: the categories that hold a product sold below its old price, each with
     * its largest discount, and the stores to choose from (one answer for both discount screens).
     */
    fun discounts(json: Json): JsonObject {
        val discounted = seed.products.filter { it.oldPrice != null }.groupBy { it.categoryId }
        val categories = seed.categories.filter { it.id in discounted }
        val stock = StockNetModel(ArrayList(categories.map { category ->
            StockNetModel.DiscountNetModel(category.id, category.name, maxDiscount = discounted.getValue(category.id).maxOf(::discount))
        }))
        val shops = DiscountsNetModel(
            ArrayList(seed.stores.map { DiscountsNetModel.DiscountShop(it.id, it.name) }),
            ArrayList(categories.map { DiscountsNetModel.DiscountCategory(it.id, it.name) }),
        )
        return JsonObject(json.encodeToJsonElement(stock).jsonObject + json.encodeToJsonElement(shops).jsonObject)
    }

    fun available(product: Seed.Product) =
        if (stock(product) > 0) "В наличии" else "Нет в наличии"

    fun small(product: Seed.Product, favorite: Boolean) = ProductSmallNetModel(
        id = product.id,
        name = product.name,
        prices = PriceNetModel(product.price, product.oldPrice ?: product.price),
        rating = product.rating,
        isBestPrice = false,
        articul = product.articul,
        statusText = available(product),
        image = picture(product, origin()),
        images = arrayListOf(picture(product, origin())),
        favorites = favorite,
        numberOfReviews = product.reviews.toString(),
        isAvailable = stock(product) > 0,
        discount = discount(product).toDouble(),
        categoryId = product.categoryId,
        categoryTitle = category(product.categoryId)?.name,
        inStock = stock(product),
        bonusForBuy = product.bonus.toDouble(),
    )

    fun details(product: Seed.Product, quantityInBasket: Int, favorite: Boolean, origin: String = "") = ProductNetModel(
        productId = product.id,
        articul = product.articul,
        name = product.name,
        price = ProductNetModel.PriceNetModelDouble(product.price, product.oldPrice ?: product.price),
        isFavorite = favorite,
        bonusesForBuy = product.bonus,
        images = listOf(picture(product, origin)),
        inStock = stock(product),
        feedback = ProductNetModel.FeedbackNetModel(totalFeedbackCount = product.reviews, rating = product.rating),
        numberPurchases = product.numberPurchases,
        bonusIsPromo = product.bonusIsPromo,
        tag = product.tag,
        plashka = product.plashka,
        productAdvantages = product.productAdvantages,
        colors = variants(product) { it.size == product.size && it.corner == product.corner }.map {
            ProductNetModel.ColorNetModel(it.articul, colorName(it).orEmpty(), picture(it, origin), it == product, stock(it) > 0)
        }.takeIf { it.size > 1 },
        sizes = variants(product) { it.filters["color"] == product.filters["color"] && it.corner == product.corner && it.size != null }.map {
            ProductNetModel.SizesNetModel.SizeNetModel(it.articul, it.size!!, it == product, stock(it) > 0, it.price, it.oldPrice ?: it.price)
        }.takeIf { it.size > 1 }?.let { ProductNetModel.SizesNetModel(items = it) },
        typesBinding = variants(product) { it.filters["color"] == product.filters["color"] && it.size == product.size && it.corner != null }.map {
            TypesBindingNetModel.TypesBindingItemNetModel(it.articul, it.corner, it.corner == "Левый", picture(it, origin), stock(it) > 0)
        }.takeIf { it.size > 1 }?.let { listOf(TypesBindingNetModel("Угол", "corner", it)) },
        crossPairsNeeded = product.crossPairs.isNotEmpty(),
        set = product.set?.let { items ->
            ProductNetModel.SetNetModel(baseItems = items.map { (articul, quantity) ->
                val item = product(null, articul)
                ProductNetModel.SetNetModel.BaseItemNetModel(
                    articul.toLong(), picture(item, origin), item.name, item.price.toDouble(), (item.oldPrice ?: item.price).toDouble(),
                    quantity, stock(item) >= quantity, available(item),
                )
            })
        },
        suitableProductsPopup = product.suitablePopup?.let { popup ->
            ProductNetModel.SuitableProductsPopupNetModel(true, popup, product.suitable.map { product(null, it) }.map {
                ProductNetModel.SuitableProductsPopupNetModel.PopupGoodNetModel(
                    it.articul, it.bonus, it.id, picture(it, origin), stock(it) > 0, false, it.name, it.reviews,
                    ProductNetModel.PriceNetModelDouble(it.price, it.oldPrice ?: it.price), it.rating.toDouble(), available(it), it.categoryId,
                )
            })
        },
        relations = product.relations,
        informer = product.informer,
        miniBannerNetModel = product.miniBanner,
        specialProperties = product.specialProperties,
        status = ProductNetModel.StatusNetModel(isAvailable = stock(product) > 0, text = available(product)),
        extendedStatus = ProductNetModel.ExtendedStatusNetModel(
            remain = stores(product).filterValues { it > 0 }.map { (shop, amount) ->
                ProductNetModel.ExtendedStatusNetModel.RemainNetModel(shop, amount)
            },
            showroom = product.showroom.takeIf { it.isNotEmpty() }?.let { ProductNetModel.ExtendedStatusNetModel.ShowroomNetModel(items = it) },
            // the pickup points take a product in stock when the shop delivers to them
            pickupItemsAllow = pickupPoints() != null && stock(product) > 0,
            pickupItemsData = pickupPoints()?.takeIf { stock(product) > 0 }?.let {
                ProductNetModel.ExtendedStatusNetModel.DeliveryStatusNetModel(deliveryDate = "от ${it.days.coerceAtLeast(1)} дн.", deliveryPrice = rub(it.price))
            },
        ),
        attributes = seed.filters.mapNotNull { filter ->
            filter.values.firstOrNull { it.id == product.filters[filter.id] }?.let { ProductNetModel.AttributeNetModel(filter.name, it.name) }
        } + product.attributes.map { (name, value) -> ProductNetModel.AttributeNetModel(name, value) },
        isHaveDescription = product.description != null,
        isHaveInstruction = product.instruction || product.manuals.isNotEmpty(),
        goodsInSet = product.goodsInSet?.let { ProductNetModel.GoodsInSetNetModel(it.products.size, it.message) },
        advices = product.advices?.let { advices ->
            advices.copy(
                articles = advices.articles?.map { it.copy(image = it.image?.let(::address)) },
                videos = advices.videos?.map { it.copy(image = it.image?.let(::address)) },
            )
        },
        quantityInBasket = quantityInBasket,
        categoryTitle = category(product.categoryId)?.name,
        categoryId = product.categoryId,
        eyezonNetModel = product.eyezon,
        previewVideo = product.previewVideo,
        videoSource = product.videoSource,
        preview360 = product.preview360,
        previewAr = product.previewAr,
        quiz = product.quiz,
        installment = product.installment?.let { ProductNetModel.InstallmentNetModel(it.creditId, perMonth(product.price, it)) },
    )

    /** The other products of [product]'s family that [same] keeps, with it, in the seed's order. */
    private fun variants(product: Seed.Product, same: (Seed.Product) -> Boolean): List<Seed.Product> =
        product.family?.let { family -> seed.products.filter { it.family == family && same(it) } }.orEmpty()

    private fun colorName(product: Seed.Product): String? =
        seed.filters.firstOrNull { it.id == "color" }?.values?.firstOrNull { it.id == product.filters["color"] }?.name

    /** Where the stand-in at [origin] serves [product]'s placeholder picture. */
    fun picture(product: Seed.Product, origin: String) = "$origin/picture/${product.id}.png"

    /** Where the stand-in serves the seed's picture or document at [path] (`picture/…`, `docs/…`). */
    fun address(path: String) = "${origin()}/$path"

    /** The paths of the seed's other pictures: the home blocks', the landings' banners, the onboarding slides, the news', the advices' and the reviews' photos. */
    private val pictures = (
        seed.home.blocks.mapNotNull { it.image } + seed.landings.map { it.bannerImage } + seed.onboarding.mapNotNull { it.image?.webp } +
            seed.notifications.mapNotNull { it.imageUrl } + seed.reviews.values.flatten().flatMap { it.images } +
            seed.products.mapNotNull { it.advices }.flatMap { advices -> advices.articles.orEmpty().map { it.image } + advices.videos.orEmpty().map { it.image } }.filterNotNull()
        ).distinct()

    /**
     * picture/{id}.png: a product's placeholder picture, and picture/{name} one of the seed's other pictures: a solid square
     * of a colour of its own (its hue stepped on by its place in the seed).
     */
    fun picture(name: String): Reply {
        val index = (seed.products.map { "picture/${it.id}.png" } + pictures).indexOf("picture/$name")
        if (index < 0) throw HttpFailure(404, "Нет картинки $name")
        val hue = index * 137.508 % 360 / 60
        val x = 1 - Math.abs(hue % 2 - 1)
        val (r, g, b) = when (hue.toInt()) {
            0 -> Triple(1.0, x, 0.0)
            1 -> Triple(x, 1.0, 0.0)
            2 -> Triple(0.0, 1.0, x)
            3 -> Triple(0.0, x, 1.0)
            4 -> Triple(x, 0.0, 1.0)
            else -> Triple(1.0, 0.0, x)
        }
        val rgb = listOf(r, g, b).map { (40 + it * 180).toInt().toByte() }.toByteArray()
        return Reply(200, "", mapOf("Content-Type" to "image/png"), png(64, rgb))
    }

    /** A PNG of [size]×[size] pixels all of the colour [rgb] (8-bit RGB, unfiltered rows). */
    fun png(size: Int, rgb: ByteArray): ByteArray {
        val rows = java.io.ByteArrayOutputStream()
        repeat(size) { rows.write(0); repeat(size) { rows.write(rgb) } }
        val out = java.io.ByteArrayOutputStream()
        val data = java.io.DataOutputStream(out)
        fun chunk(type: String, body: ByteArray) {
            data.writeInt(body.size)
            val typed = type.toByteArray() + body
            data.write(typed)
            data.writeInt(java.util.zip.CRC32().apply { update(typed) }.value.toInt())
        }
        data.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        chunk("IHDR", java.nio.ByteBuffer.allocate(13).putInt(size).putInt(size).put(8).put(2).put(0).put(0).put(0).array())
        val deflated = java.io.ByteArrayOutputStream().also { java.util.zip.DeflaterOutputStream(it).use { it.write(rows.toByteArray()) } }
        chunk("IDAT", deflated.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }
    private fun rub(sum: Int) = "%,d ₽".format(Locale.ROOT, sum).replace(',', ' ')

    private fun perMonth(price: Int, installment: Seed.Installment) = (price + installment.months - 1) / installment.months

    /** api/v4 payment/credit/{creditId}: the installment offer of the product that carries it, its payment from the price. */
    fun credit(creditId: String): CreditInfoNetModel {
        val product = seed.products.firstOrNull { it.installment?.creditId?.toString() == creditId }
            ?: throw HttpFailure(404, "Нет рассрочки $creditId")
        val offer = product.installment!!
        val rub = { sum: Int -> "%,d ₽".format(Locale.ROOT, sum).replace(',', ' ') }
        return CreditInfoNetModel(listOf(CreditInfoNetModel.CreditSystemNetModel(
            systemTitle = offer.bank,
            blocks = listOf(CreditInfoNetModel.CreditSystemNetModel.InfoBlockNetModel(
                title = "Рассрочка на ${offer.months} мес. без переплаты",
                infoText = listOf(
                    CreditInfoNetModel.CreditSystemNetModel.InfoBlockNetModel.InfoTextItemNetModel(text = "Ежемесячный платёж ${rub(perMonth(product.price, offer))}", isLeft = true),
                    CreditInfoNetModel.CreditSystemNetModel.InfoBlockNetModel.InfoTextItemNetModel(text = "Сумма ${rub(product.price)}", isLeft = true),
                ),
                itemsBlock = CreditInfoNetModel.CreditSystemNetModel.InfoBlockNetModel.ItemsBlockNetModel(
                    "number", listOf("Положите товар в корзину", "Выберите оплату в рассрочку", "Дождитесь решения банка"),
                ),
            )),
            disclaimer = "Рассрочку предоставляет ${offer.bank}.",
        )))
    }

    /** v1/catalog/product-card/mini: the product's card id, articul, price and whether it can be bought. */
    fun mini(query: Map<String, String>): MiniKtResponseNetModel {
        val product = product(query["id"], query["article"])
        val oldPrice = product.oldPrice ?: product.price
        return MiniKtResponseNetModel(
            MiniKtNetModel(
                productCardId = product.id,
                productId = product.articul,
                isMarkingMandatory = product.marking,
                name = product.name,
                description = product.description,
                price = ru.telbevia.app.data.global.network.model.bff.minikt.PriceNetModel(
                    oldPrice, product.price, oldPrice - product.price, discount(product),
                ),
                remain = RemainNetModel(
                    if (stock(product) > 0) "AVAILABLE" else "NOT_AVAILABLE", available(product),
                    // few left: how many, and in how many stores
                    stock(product).takeIf { it in 1..3 }?.let { "Осталось $it шт. в ${stores(product).count { it.value > 0 }} маг." },
                ),
                rating = RatingNetModel(product.rating.toString(), product.reviews),
                certificates = product.certificates?.let { documents ->
                    CertificatesNetModel(true, documents.map { (name, path) -> DocumentNetModel(product.id, name, address(path)) })
                },
            ),
        )
    }

    /** product_delivery_and_services: the seed's home delivery of the product (by articul or id), active while it is in stock. */
    fun delivery(articulOrId: String?): DeliveryNetModel {
        val product = product(articulOrId, articulOrId)
        val option = seed.deliveryOptions.firstOrNull { it.type == "delivery" }
        val date = LocalDate.now().plusDays(option?.days?.coerceAtLeast(1)?.toLong() ?: 1)
        return DeliveryNetModel(
            DeliveryNetModel.DeliveryNetModelData(
                delivery = option?.let {
                    DeliveryNetModel.DeliveryNetModelData.DeliveryNetModelDeliveryData(
                        it.name, it.price, date.format(DateTimeFormatter.ofPattern("d MMMM", Locale("ru"))), freePrice = 0,
                    )
                },
                services = DeliveryNetModel.DeliveryNetModelData.DeliveryNetModelServiceData(option != null && stock(product) > 0),
            ),
        )
    }

    /** The delivery to pickup points, when the shop offers one. */
    private fun pickupPoints(): Seed.Delivery? = seed.deliveryOptions.firstOrNull { it.points == "pickupPoints" }

    /**
     * delivery_and_additional_services: the courier zones of the shop's city with the price of the product's delivery
     * to each (the home delivery's and the zone's extra), and the services that go with the product; no zones while it
     * is out of stock.
     */
    fun deliveryOptions(productId: String?, articul: String?): DeliveryOptionsNetModel {
        val product = product(productId?.takeIf { it.isNotEmpty() }, articul)
        val courier = seed.courier ?: return DeliveryOptionsNetModel()
        val option = seed.deliveryOptions.firstOrNull { it.type == "delivery" }?.takeIf { stock(product) > 0 }
        return DeliveryOptionsNetModel(
            delivery = option?.let {
                DeliveryOptionsNetModel.DeliveryOptions(
                    DeliveryOptionsNetModel.DeliveryOptions.Location(seed.location.name, courier.center),
                    courier.zones.map { zone ->
                        DeliveryOptionsNetModel.DeliveryOptions.Area(
                            zone.name, rub(option.price + zone.extra), DeliveryOptionsNetModel.DeliveryOptions.Area.Polygon(zone.color, zone.points),
                        )
                    },
                )
            },
            additionalServices = courier.services
                .filter { service -> service.categories.isEmpty() || service.categories.any { product.categoryId in subtree(it) } }
                .map { DeliveryOptionsNetModel.AdditionalService(it.name, rub(it.price)) },
        )
    }

    /** goods_in_set: the goods of the product's set, with the categories they come from to filter by and a link to all of them. */
    fun goodsInSet(query: Map<String, String>, favorites: Set<String>): List<GoodsInSetNetModel> {
        val product = product(query["product_id"]?.takeIf { it.isNotEmpty() }, query["articul"]?.takeIf { it.isNotEmpty() })
        val set = product.goodsInSet ?: return emptyList()
        val goods = set.products.map { product(it, null) }
        val categories = goods.map { it.categoryId }.distinct().mapNotNull(::category)
        return listOf(
            GoodsInSetNetModel(
                title = set.title,
                hints = set.hints,
                filters = categories.map { GoodsInSetNetModel.Filter(it.name, it.id) },
                productList = goods.map { small(it, it.id in favorites) },
                allProducts = GoodsInSetNetModel.AllProducts("Все товары комплекта", product.categoryId, ArrayList(goods.map { it.id }), quantity = goods.size),
            )
        )
    }

    /**
     * The [number]th document (from 1) that comes with the product of [articul], as a PDF of one page holding its name and
     * text; its size in the specifications is this file's.
     */
    fun manual(articul: String, number: Int): ByteArray {
        val manual = product(null, articul).manuals.getOrNull(number - 1) ?: throw HttpFailure(404, "Нет инструкции $articul/$number")
        return pdf(manual.name, manual.text)
    }

    /** docs/…: the certificate of a product that the seed names by [path], as a PDF of one page holding its name and the product's. */
    fun certificate(path: String): ByteArray {
        val product = seed.products.firstOrNull { path in it.certificates?.values.orEmpty() } ?: throw HttpFailure(404, "Нет документа $path")
        return pdf(product.certificates!!.entries.first { it.value == path }.key, product.name)
    }

    /** A PDF of one page holding [lines], one under another. */
    private fun pdf(vararg lines: String): ByteArray {
        val text = lines.joinToString(" Tj T* ") { line -> "<" + line.toByteArray(Charsets.UTF_16BE).joinToString("") { "%02X".format(it) } + ">" } + " Tj"
        val stream = "BT /F1 14 Tf 20 TL 50 780 Td $text ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length ${stream.length} >>\nstream\n$stream\nendstream",
        )
        val pdf = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { index, body -> pdf.length.also { pdf.append("${index + 1} 0 obj\n$body\nendobj\n") } }
        val xref = pdf.length
        pdf.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { pdf.append("%010d 00000 n \n".format(it)) }
        pdf.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return pdf.toString().toByteArray(Charsets.ISO_8859_1)
    }

    /** v1/catalog/review/summary: the seed's summary of the product's reviews (productId is its articul), none when it has none. */
    fun summary(query: Map<String, String>): SummaryNetModel {
        val product = product(query["productCardId"], query["productId"])
        return seed.reviewSummaries[product.articul]?.let { SummaryNetModel(it.positive, it.negative) } ?: SummaryNetModel()
    }

    /** v1/catalog/bonus/redeem: a guest is asked to sign in, a customer without a card to join; a card redeems the products' bonuses. */
    fun redeem(call: Call, json: Json, customer: Seed.Customer?): LoyaltyNetModel {
        val products = json.decodeFromString<LoyaltyRequestNetModel>(call.body).products.map { product(it.id, it.article) to it.quantity }
        val price = products.sumOf { (product, quantity) -> product.price * quantity }
        val bonus = products.sumOf { (product, quantity) -> product.bonus * quantity }
        return when {
            customer == null -> LoyaltyNetModel("no_authorization")
            customer.card == null -> LoyaltyNetModel("no_loyalty_card")
            bonus == 0 -> LoyaltyNetModel("no_bonus")
            else -> LoyaltyNetModel("discount", TotalSumNetModel(price - bonus, bonus, if (price > 0) bonus * 100 / price else 0))
        }
    }
}
