// Stands in for the app's own backend, which can't be had: a product's reviews (item_feedback, with
// their rating summary; the answers to one, question_answers) and questions (item_faq), the reviews and questions customers write
// (item_reviews, item_questions) and their votes on reviews (rate_comment), kept in memory after the seed's (get_item counts the written reviews), and its characteristics
// (all_specifications2, with the documents that come with it) and description (product_description_new); a written review shows the photos uploaded for it.
package ru.telbevia.backend

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import ru.telbevia.app.data.global.network.model.DescriptionNetModel
import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.app.data.global.network.model.ProductNetModel.FeedbackNetModel.FeedbackItemNetModel
import ru.telbevia.app.data.global.network.model.QuestionsResponseNet
import ru.telbevia.app.data.global.network.model.SpecificationsNetModel
import ru.telbevia.app.data.global.network.responses.ReviewsResponseNet

internal class Feedback(private val seed: Seed, private val catalog: Catalog) {

    /** Articul to its reviews and to its questions, newest first. */
    private val reviews = seed.reviews.mapValues { (_, list) -> list.toMutableList() }.toMutableMap()
    private val questions = seed.questions.mapValues { (_, list) -> list.toMutableList() }.toMutableMap()
    private var lastId = (seed.reviews.values + seed.questions.values).flatten().maxOfOrNull { it.id } ?: 0L

    /** Articul to the number of reviews customers wrote since the start. */
    private val written = HashMap<String, Int>()

    /** Review id to its useful and not useful votes (rate_comment). */
    private val votes = HashMap<Long, IntArray>()

    /** Review id to the addresses of the photos uploaded with it (the seed's on the stand-in's origin, known once it answers). */
    private val photos by lazy { HashMap(seed.reviews.values.flatten().filter { it.images.isNotEmpty() }.associate { it.id to it.images.map(catalog::address) }) }

    private fun product(query: Map<String, String>) = catalog.product(query["product_id"], query["articul"]?.takeIf { it.isNotBlank() })

    /** item_feedback: the page of the product's reviews of the asked ratings, with the summary of all of them. */
    fun reviews(query: Map<String, String>): ReviewsResponseNet {
        val all = reviews[product(query).articul].orEmpty()
        val ratings = query["rating[]"]?.split(',')?.mapNotNull { it.trim().toIntOrNull() }.orEmpty()
        val shown = all.filter { ratings.isEmpty() || it.rating in ratings }
            .filter { query["withImagesOnly"] != "1" || it.id in photos }
        val header = all.takeIf { it.isNotEmpty() }?.let { list ->
            val count = { stars: Int -> list.count { it.rating == stars } }
            ReviewsResponseNet.ProductReviewHeaderNetModel(
                rating = Math.round(list.map { it.rating }.average() * 10) / 10f,
                photos = list.flatMap { photos[it.id].orEmpty() }.takeIf { it.isNotEmpty() },
                quantityByRating = ReviewsResponseNet.ProductReviewHeaderNetModel.QuantityByRatingNetModel(
                    count(1), count(2), count(3), count(4), count(5),
                ),
            )
        }
        return ReviewsResponseNet(header, page(shown, query).map(::item))
    }

    /** item_faq: the page of the product's questions, newest first. */
    fun questions(query: Map<String, String>): QuestionsResponseNet {
        val all = questions[product(query).articul].orEmpty()
        return QuestionsResponseNet(all.size, page(all, query).map(::item))
    }

    /** question_answers: the answers to the review or question [questionId]. */
    fun answers(query: Map<String, String>) =
        (reviews.values + questions.values).flatten().firstOrNull { it.id.toString() == query["questionId"] }?.answers.orEmpty().map(::item)

    /** item_reviews: a customer's review of the product with the [photos] sent with it, first in its list from now on. */
    fun addReview(query: Map<String, String>, photos: List<String> = emptyList()) {
        val articul = product(query).articul
        val review = written(query, query["rating"]?.toFloatOrNull()?.toInt() ?: 0)
        reviews.getOrPut(articul) { mutableListOf() }.add(0, review)
        if (photos.isNotEmpty()) this.photos[review.id] = photos
        written.merge(articul, 1, Int::plus)
    }

    /** get_item's [product] with its review count raised by the reviews written since the start, its questions counted and its reviews' photos. */
    fun counted(product: ProductNetModel) = product.copy(
        feedback = product.feedback?.copy(
            totalFeedbackCount = (product.feedback.totalFeedbackCount ?: 0) + (written[product.articul] ?: 0),
            totalFaqCount = questions[product.articul]?.size,
            // the photos customers sent with their reviews of it
            usersPhoto = reviews[product.articul].orEmpty().flatMap { photos[it.id].orEmpty() }
                .map { ProductNetModel.FeedbackNetModel.UsersPhotoItem(it, it) }.takeIf { it.isNotEmpty() },
        ),
    )

    /** item_questions: a customer's question about the product, first in its list from now on. */
    fun addQuestion(query: Map<String, String>) {
        val articul = product(query).articul
        questions.getOrPut(articul) { mutableListOf() }.add(0, written(query, 0))
    }

    private fun written(query: Map<String, String>, rating: Int): Seed.Review {
        val text = query["text"].orEmpty().trim()
        if (text.isEmpty()) throw HttpFailure(400, "Напишите текст")
        return Seed.Review(++lastId, query["name"].orEmpty().trim(), LocalDate.now().format(DATE), text, rating)
    }

    /** rate_comment: a customer's vote on a review, rate 1 useful, else not useful; counted on the review from now on. */
    fun vote(query: Map<String, String>) {
        val id = query["comment_id"]?.toLongOrNull()?.takeIf { id -> reviews.values.any { list -> list.any { it.id == id } } }
            ?: throw HttpFailure(404, "Отзыв не найден")
        votes.getOrPut(id) { IntArray(2) }[if (query["rate"] == "1") 0 else 1]++
    }

    /** all_specifications2: the product's characteristics, its filter values first, then its attributes. */
    fun specifications(query: Map<String, String>, baseUrl: String): SpecificationsNetModel {
        val product = product(query)
        val details = catalog.details(product, 0, false)
        return SpecificationsNetModel(
            main = details.attributes.orEmpty().map { SpecificationsNetModel.ValueStringNetModel(it.name, it.value) },
            // the documents that come with it, each a PDF file served at instructions/<articul>/<number>.pdf
            instructions = product.manuals.mapIndexed { index, manual ->
                val size = catalog.manual(product.articul, index + 1).size
                SpecificationsNetModel.InstructionNetModel("$baseUrl/instructions/${product.articul}/${index + 1}.pdf", "${(size + 1023) / 1024} КБ", "pdf", manual.name)
            }.ifEmpty { null },
        )
    }

    /** product_description_new: the product's description. */
    fun description(query: Map<String, String>) =
        DescriptionNetModel(product(query).description ?: throw HttpFailure(404, "Нет описания"), emptyList(), emptyList())

    /** Pages of ten, counted from 1. */
    private fun page(list: List<Seed.Review>, query: Map<String, String>): List<Seed.Review> {
        val page = (query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        return list.drop((page - 1) * PAGE).take(PAGE)
    }

    private fun item(review: Seed.Review): FeedbackItemNetModel = FeedbackItemNetModel(
        client = review.client,
        date = review.date,
        comment = review.comment,
        images = photos[review.id],
        voteBad = votes[review.id]?.get(1) ?: 0,
        voteGood = votes[review.id]?.get(0) ?: 0,
        votes = FeedbackItemNetModel.VotesNetModel(
            FeedbackItemNetModel.VotesNetModel.VoteNetModel(false, votes[review.id]?.get(1) ?: 0),
            FeedbackItemNetModel.VotesNetModel.VoteNetModel(false, votes[review.id]?.get(0) ?: 0),
        ),
        id = review.id,
        rating = review.rating.takeIf { it > 0 }?.toFloat(),
        comments = review.answers.map(::item).takeIf { it.isNotEmpty() },
        moreComments = review.answers.size.takeIf { it > 0 },
    )

    private companion object {
        const val PAGE = 10
        val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    }
}
