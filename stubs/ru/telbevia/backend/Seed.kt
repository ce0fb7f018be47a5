// Stands in for the app's own backend, which can't be had: the shape of the one data file
// (seed.json beside this file) that the stand-in server is seeded from at start.
package ru.telbevia.backend

import java.io.File
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import ru.telbevia.app.data.global.network.model.CardHistoryModelNet
import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.app.data.global.network.model.appeals.create.CreateAppealContract

@Serializable
class Seed(
    val location: Location,
    val categories: List<Category>,
    val filters: List<Filter>,
    val products: List<Product>,
    val stores: List<Place>,
    val pickupPoints: List<Place>,
    /** The transport company PEC's terminals, where a delivery option of points "pecPoints" brings the order. */
    val pecPoints: List<Place> = emptyList(),
    val deliveryOptions: List<Delivery>,
    val paymentMethods: List<Payment>,
    val customers: List<Customer>,
    val claimSubjects: List<Subject>,
    val home: Home,
    val inspirations: Inspirations = Inspirations(),
    /** The shop's contact phone, which init gives for calling the support. */
    val contactPhone: String? = null,
    /** The phone of the delivery agent's courier who brings courier orders handed to them. */
    val courierPhone: String? = null,
    /** The other cities the shop serves, offered in the city choice beside [location]. */
    val cities: List<Location> = emptyList(),
    /** A product's articul to the summary of its reviews: what buyers praise and what they fault. */
    val reviewSummaries: Map<String, Summary> = emptyMap(),
    /** The news of the customers' notification centres. */
    val notifications: List<Notification> = emptyList(),
    /** The subjects the write-to-us form offers. */
    val writeUsSubjects: List<String> = emptyList(),
    /** A product's articul to its reviews and to its questions, newest first. */
    val reviews: Map<String, List<Review>> = emptyMap(),
    val questions: Map<String, List<Review>> = emptyMap(),
    /** The promo codes a checkout takes, each with its discount in percent of the goods. */
    val coupons: List<Coupon> = emptyList(),
    /** The services a home delivery's checkout offers: those done on the delivery's day, and the assembly on a day of its own. */
    val services: List<Service> = emptyList(),
    /** The companies the party-suggestion service knows besides the customers' own (`suggestions/.../suggest/party`). */
    val companies: List<ru.telbevia.domain.models.data.checkout.LegalProfileRequest.LegalProfile> = emptyList(),
    /** The mailings a customer may subscribe to, as each customer has them before changing them. */
    val subscriptions: List<ru.telbevia.domain.models.data.ProfileBffResponse.Subscription> = emptyList(),
    /** The customers' appeals made before the start, as the write-to-us form sent them, with their status. */
    val appeals: List<Appeal> = emptyList(),
    /** The FAQ's sections with their questions, as faqlist gives them; the bonus program's is "programma-hoff-bonus". */
    val bonusQuestions: List<ru.telbevia.app.data.global.network.model.bonusfaq.FAQItemModel> = emptyList(),
    /** The reasons init offers for cancelling an order; one that needs input takes the customer's words. */
    val cancellationReasons: List<ru.telbevia.app.data.global.network.model.CancellationReasonNet> = emptyList(),
    /** The landing pages, by the path of their links. */
    val landings: List<Landing> = emptyList(),
    /** The gift cards a checkout takes: a 17-digit number, its PIN and the roubles on it. */
    val giftCards: List<GiftCard> = emptyList(),
    /** The survey campaigns of the app's IxreNia SDK, as its campaign list gives them: id, priority, the event that starts one and its pages. */
    val surveys: List<kotlinx.serialization.json.JsonObject> = emptyList(),
    /** The A+B promos: a set of one product from each group, at [Promo.discount] percent off. */
    val promos: List<Promo> = emptyList(),
    /** The quizzes that product cards offer, by id, with their questions and answers (`quiz`). */
    val quizzes: List<ru.telbevia.app.data.global.network.model.quiz.QuizResponseNetModel> = emptyList(),
    /** The rooms the home page offers among its popular categories, each with the categories it gathers. */
    val rooms: List<Room> = emptyList(),
    /** The courier delivery in the shop's city: its zones on the map and the services added to a delivery. */
    val courier: Courier? = null,
    /** The slides the app's first launch shows (`onboarding`). */
    val onboarding: List<ru.telbevia.app.data.global.network.onboarding.OnboardingNetModel> = emptyList(),
) {
    @Serializable
    class Room(val id: String, val name: String, val categories: List<String>)

    /**
     * The courier delivery: the city's [center] and its [zones], each dearer than the home delivery by its [Zone.extra] roubles,
     * and the [services] added to a delivery, each for the products of its categories (all products without them).
     */
    @Serializable
    class Courier(val center: List<Double>, val zones: List<Zone>, val services: List<Service>) {
        @Serializable
        class Zone(val name: String, val extra: Int, val color: String, val points: List<List<Double>>)

        @Serializable
        class Service(val name: String, val price: Int, val categories: List<String> = emptyList())
    }

    /** The goods that make up a product's set: their title, a note, the hints on choosing them and the products by id. */
    @Serializable
    class GoodsInSet(val title: String, val message: String? = null, val hints: List<ru.telbevia.app.data.global.network.model.GoodsInSetNetModel.Hint> = emptyList(), val products: List<String>)

    /** A document that comes with a product (its assembly instruction): its name and its text. */
    @Serializable
    class Manual(val name: String, val text: String)

    /** An A+B promo; its groups name their products by id. */
    @Serializable
    class Promo(
        val id: Int, val type: String, val title: String, val subtitle: String, val dateFrom: String, val dateTo: String,
        val discount: Int, val groups: List<Group>,
        /** What the cart says under each of its products (an "xPlusService" promo's service offer). */
        val hints: List<String> = emptyList(),
    ) {
        @Serializable
        class Group(val id: Int, val name: String, val products: List<String>)
    }

    /** A landing page: its title, a banner with its text, and its products by tag (a category and the listing's [Tag.query]), sorted by [sortBy] when it names one. */
    @Serializable
    class Landing(
        val id: String,
        val title: String,
        val subtitle: String = "",
        val bannerTitle: String,
        val bannerText: String,
        val bannerImage: String,
        val productsTitle: String,
        val tags: List<Tag>,
        val sortBy: String? = null,
    ) {
        @Serializable
        class Tag(val name: String, val categoryId: String, val query: Map<String, String> = emptyMap())
    }

    @Serializable
    class GiftCard(val number: String, val pin: String, val balance: Int)

    /** A promo code: its discount in percent of the goods; a [firstOrder] one is offered (with its [title] and [description]) and taken only on a customer's first order. */
    @Serializable
    class Coupon(val code: String, val percent: Int, val firstOrder: Boolean = false, val title: String = "", val description: String = "")

    /**
     * A checkout's service: done on the delivery's day ([otherDay] false) or by a team on a day the customer picks;
     * one for each product chosen ([perProduct]) at [price] each, or one for the order; [lifting] takes the goods up
     * to the flat, not just to the entrance.
     */
    @Serializable
    class Service(
        val id: String,
        val name: String,
        val price: Int,
        val otherDay: Boolean = false,
        val perProduct: Boolean = false,
        val lifting: Boolean = false,
        val remarkInfo: String = "",
        val remarkWarning: String = "",
    )

    @Serializable
    class Appeal(
        val uid: String, val cause: String, val status: String, val statusId: String, val created: String, val request: CreateAppealContract.Request,
        /** The manager's replies in its chat, each read by the customer or not yet. */
        val replies: List<Reply> = emptyList(),
    ) {
        @Serializable
        class Reply(val id: String, val text: String, val created: String, val read: Boolean = false)
    }

    /** A customer's news: [typeId] "20" an order's, "30" an appeal's, "40" a promotion's, [newsUrl] ending in the order's or appeal's id. */
    @Serializable
    class Notification(
        val customerId: String,
        val newsId: String,
        val typeId: String,
        val subject: String,
        val text: String,
        val createdDT: String,
        val newsUrl: String? = null,
        val fromDate: String? = null,
        val toDate: String? = null,
        /** A promotion's picture. */
        val imageUrl: String? = null,
    )

    /** A review (its [rating] in stars) or a question (rating 0) of a customer, with the answers to it. */
    @Serializable
    class Review(
        val id: Long, val client: String, val date: String, val comment: String, val rating: Int = 0, val answers: List<Review> = emptyList(),
        /** The paths the stand-in serves the photos sent with it at. */
        val images: List<String> = emptyList(),
    )

    @Serializable
    class Summary(val positive: String, val negative: String)

    @Serializable
    class Location(val id: Int, val name: String)

    @Serializable
    class Category(val id: String, val name: String, val parentId: String? = null)

    @Serializable
    class Filter(val id: String, val name: String, val type: String, val values: List<Value>) {
        @Serializable
        class Value(val id: Long, val name: String, val hexColor: String? = null)
    }

    @Serializable
    class Product(
        val id: String,
        val articul: String,
        val name: String,
        val categoryId: String,
        val price: Int,
        val oldPrice: Int? = null,
        val rating: Float,
        val reviews: Int,
        val popularity: Int,
        val added: String,
        val bonus: Int,
        /** Filter id to the id of this product's value of it. */
        val filters: Map<String, Long>,
        val attributes: Map<String, String>,
        /** Store id to the number in stock there. */
        val stock: Map<String, Int>,
        val description: String? = null,
        /** Whether an assembly instruction comes with it (its card then offers the instructions and packing). */
        val instruction: Boolean = false,
        /** The video consultation its card offers, as the API sends it. */
        val eyezon: ProductNetModel.EyezonNetModel? = null,
        /** Its card's preview video: the link and where it is hosted ("youtube", "rutube"). */
        val previewVideo: String? = null,
        val videoSource: String? = null,
        /** The installment its card offers: the credit's id, its term in months and the bank. */
        val installment: Installment? = null,
        /** Its card's 360° view (the page shown in a web view) and the quiz its card offers. */
        val preview360: String? = null,
        /** Its 3D model (glTF), which its card's AR button opens in Scene Viewer. */
        val previewAr: String? = null,
        val quiz: ProductNetModel.QuizNetModel? = null,
        /** Its model: the products of one family are its colour (the colour filter), size and corner variants. */
        val family: String? = null,
        val size: String? = null,
        val corner: String? = null,
        /** A set: the articuls of the products it is made of, each with how many of it. */
        val set: Map<String, Int>? = null,
        /** The articuls its card's cross-pair block offers with it (a mattress for a bed base). */
        val crossPairs: List<String> = emptyList(),
        /** The informer its card shows, and the suitable products popup an anchor informer opens (its articuls). */
        val informer: List<ProductNetModel.InformerItemNetModel>? = null,
        val suitablePopup: ProductNetModel.SuitableProductsPopupNetModel.PopupNetModel? = null,
        val suitable: List<String> = emptyList(),
        /** Its card's links to listings (collection, brand), its special properties and mini banner, as the API sends them. */
        val relations: List<ProductNetModel.RelationNetModel>? = null,
        val specialProperties: List<ProductNetModel.SpecialPropertyNetModel>? = null,
        val miniBanner: ProductNetModel.MiniBannerNetModel? = null,
        /** Whether it carries a mandatory marking, and its certificates: document name to the path the stand-in serves it at. */
        val marking: Boolean = false,
        val certificates: Map<String, String>? = null,
        /** How many times it was bought, its services strip, promo bonuses and tags, and kitchen advantages, as the API sends them. */
        val numberPurchases: Int? = null,
        val plashka: ProductNetModel.PlashkaNetModelDouble? = null,
        val bonusIsPromo: Boolean? = null,
        val tag: List<ProductNetModel.TagNetModelDouble>? = null,
        val productAdvantages: ProductNetModel.ProductAdvantagesNetModel? = null,
        /** The stores (ids) that show it in their showroom. */
        val showroom: List<String> = emptyList(),
        /** The goods of its set, its advices (articles and videos) and the documents that come with it. */
        val goodsInSet: GoodsInSet? = null,
        val advices: ProductNetModel.AdvicesNetModel? = null,
        val manuals: List<Manual> = emptyList(),
        /** Bulky: it goes by courier only, and the operator prices its delivery after the order is made. */
        val bulky: Boolean = false,
    )

    @Serializable
    class Installment(val creditId: Int, val months: Int, val bank: String)

    @Serializable
    class Place(
        val id: String,
        val name: String,
        val address: String,
        val lat: Double,
        val lon: Double,
        val schedule: String,
        val phone: String,
        val days: Int = 0,
        /** A store's kind as the shops map marks it ("hyper", "home", …), its description and the way to it. */
        val type: String = "",
        val description: String = "",
        val routes: String = "",
    )

    @Serializable
    class Delivery(
        val id: String,
        val type: String,
        /** TypeofDelivery of the orders it makes. */
        val orderType: Int,
        /** Where a pickup is collected: "stores", "pickupPoints" or "pecPoints" (the id "pec" then, as the app asks PEC for its points by it). */
        val points: String? = null,
        val name: String,
        val description: String,
        val price: Int,
        val days: Int = 0,
    )

    @Serializable
    class Payment(val id: String, val name: String, val message: String, val giftCard: Boolean = false, val legal: Boolean = false)

    @Serializable
    class Customer(
        val id: String,
        val name: String,
        val lastName: String,
        val phone: String,
        val email: String,
        val gender: String,
        val birthday: String,
        val card: Card? = null,
        /** The delivery addresses the customer keeps in the profile. */
        val addresses: List<ru.telbevia.domain.models.data.AddressNewResponse> = emptyList(),
        /** The company it buys for too, with the details the shop keeps: init offers it the cart's person/company switch. */
        val company: ru.telbevia.domain.models.data.checkout.LegalProfileRequest.LegalProfile? = null,
        /** Whether the phone is confirmed as theirs; one that is not is confirmed by the code the bonus card's phone check sends. */
        val phoneConfirmed: Boolean = true,
        /** Whether the customer has put up a profile picture: the stand-in serves a placeholder for it. */
        val picture: Boolean = false,
    ) {
        @Serializable
        class Card(
            val number: String, val balance: Int, val status: String, val history: List<CardHistoryModelNet.TransactionModelNet> = emptyList(),
            /** The card's next bonuses to burn: how many, on which day. */
            val burning: Burning? = null,
        ) {
            @Serializable
            class Burning(val count: Int, val date: String)
        }
    }

    @Serializable
    class Subject(val subjectId: String, val name: String, val needItem: Boolean, val problems: List<Problem>) {
        @Serializable
        class Problem(
            val problemTypeId: String,
            val problemName: String,
            val needAttachment: Boolean,
            val attachmentHelpHtml: String,
        )
    }

    @Serializable
    class Home(val headerType: String, val abTests: Map<String, String>, val blocks: List<Block>) {
        /** A home block of [page]: a "title", "popularCategories" of [categories], "newStocks" (a card of the catalog by [query] in the first of [categories], leading to [link]), "activeOrdersByClientShort" (a signed-in customer's open orders, shown only to one who has any) or a "listing" of the catalog by [query] (under [title] when it has one); the feed's other kinds, each of the catalog's products by [query] in [categories]: "banners" (a slide per category), "customDesign" (a picture with a pin per product), "hits", "inspirationFeed", "popularCategoriesBento", "productCtm", "recoBlock" and "stories". */
        @Serializable
        class Block(
            val page: Int,
            val type: String,
            val title: String? = null,
            val categories: List<String> = emptyList(),
            val query: Map<String, String> = emptyMap(),
            val limit: Int = 8,
            /** Where a "newStocks" block's card or a "bannersMini" block's banner leads. */
            val link: String? = null,
            /** A "bannersMini" block's banner picture. */
            val image: String? = null,
            /** A block's second line: a "popularCategoriesBento" block's promo, a "productCtm" block's description. */
            val text: String? = null,
            /** The recommendation that a "recoBlock" block stands for (the app's RetailRocketType id). */
            val recomBlockId: String? = null,
            /** The rooms a "popularCategories" block offers before its [categories] (the app puts its all-categories entry in the last one's place). */
            val rooms: List<String> = emptyList(),
        )
    }

    /** The inspiration feed: its [tags] and its [interiors], each with the articuls of the products tagged in it. */
    @Serializable
    class Inspirations(val tags: List<String> = emptyList(), val interiors: List<Interior> = emptyList()) {
        @Serializable
        class Interior(
            val id: String,
            val name: String,
            val tags: List<String>,
            val products: List<String>,
            /** Image addresses of the interior's variants. */
            val ideas: List<String> = emptyList(),
        )
    }

    companion object {
        private const val RESOURCE = "/ru/telbevia/backend/seed.json"

        /** seed.json from the class path, or from the source tree when run from the project root. */
        fun load(json: Json): Seed {
            val text = Seed::class.java.getResourceAsStream(RESOURCE)?.use { it.readBytes().decodeToString() }
                ?: File("stubs$RESOURCE").readText()
            return json.decodeFromString(serializer(), text)
        }
    }
}
