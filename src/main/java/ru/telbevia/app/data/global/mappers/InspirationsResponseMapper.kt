/*
 * Turns one page of the inspirations response into an ordered list of diffable feed items: a tags
 * block, one joined text block, the collections that have products, then banners, with header
 * banners moved to the top. Each item gets a Long id from makeDiffId, which reads the page and
 * counter held in the companion object. That state is shared by every instance and is reset at the
 * start of each mapInspirations call, so the counter restarts for each page.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.adapterdelegates.dsl.diff.DiffableValue
import ru.telbevia.app.data.global.network.model.inspiration.InspirationsNetModel
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.domain.models.domain.InspirationBanner
import ru.telbevia.domain.models.domain.InspirationCollection
import ru.telbevia.domain.models.domain.InspirationProduct
import ru.telbevia.domain.models.domain.InspirationTags
import ru.telbevia.domain.models.domain.InspirationText

class InspirationsResponseMapper {

    fun mapInspirations(inspirationsNetModel: InspirationsNetModel, page: Int) =
        buildList {
            // The page must be set and the counter zeroed before the first makeDiffId call, so ids
            // within one call run 1, 2, 3 in the order they are made.
            Companion.page = page.toLong()
            counter = 0
            lastSectionId = 0

            if (!inspirationsNetModel.tags.isNullOrEmpty()) {
                val tags = InspirationTags(inspirationsNetModel.tags)
                add(DiffableValue(makeDiffId(), tags))
            }

            if (!inspirationsNetModel.textInfo.isNullOrEmpty()) {
                // All text entries are joined with newlines, and the block is added only if the
                // result is not blank.
                inspirationsNetModel.textInfo.map { it.text }
                    .joinToString(separator = "\n")
                    .let { text ->
                        if (text.isNotBlank())
                            add(DiffableValue(makeDiffId(), InspirationText(text)))
                    }
            }

            // Collections without products are dropped before indexing, so position is 1-based
            // over the kept ones and a skipped collection leaves no gap.
            inspirationsNetModel.collections
                .filter { it.products.isNotEmpty() }
                .forEachIndexed { index, inspirationNetModel ->
                    val id = makeDiffId()
                    val collection = InspirationCollection(
                        id = inspirationNetModel.id,
                        name = inspirationNetModel.name,
                        imagePreview = inspirationNetModel.imagePreview,
                        tags = inspirationNetModel.tags ?: emptyList(),
                        products = inspirationNetModel.products.map {
                            InspirationProduct(
                                inspirationId = inspirationNetModel.id,
                                articul = it.articul,
                                image = it.image,
                                categoryId = it.categoryId
                            )
                        },
                        ideas = inspirationNetModel.ideas.map { it.image }.filterNotNull(),
                        position = index + 1
                    )
                    add(DiffableValue(id, collection))
                }

            if (!inspirationsNetModel.banners.isNullOrEmpty()) {
                inspirationsNetModel.banners.forEach { banner ->
                    if (banner.image.isNotNullOrEmpty() && banner.url.isNotNullOrEmpty()) {
                        val mappedBanner = InspirationBanner(
                            name = banner.name,
                            image = banner.image ?: "",
                            url = banner.url ?: "",
                            type = banner.type
                        )
                        val diffId = makeDiffId()
                        val diff = DiffableValue(diffId, mappedBanner)
                        // A header banner is inserted at index 0, or at 1 when a tags block was
                        // added. Each later header banner goes to the same index, so with tags and
                        // headers A then B the order becomes tags, B, A. Ids are still taken in
                        // loop order, so they do not follow list position.
                        when (banner.type) {
                            // Header banners go right after the tags block when there is one
                            InspirationsNetModel.Type.HEADER.value ->
                                add(if (inspirationsNetModel.tags.isNullOrEmpty()) 0 else 1, diff)
                            InspirationsNetModel.Type.FOOTER.value -> add(diff)
                            else -> add(diff)
                        }
                    }
                }
            }
        }

    /**
     * The page sits in the high 32 bits and the counter in the low bits: on page 2 the third id
     * made is (2 shl 32) or 3 = 8589934595.
     */
    private companion object {
        private var page: Long = 0
        private var counter: Long = 0
        private var lastSectionId: Long = 0

        fun nextCounter(): Long {
            lastSectionId = 0L
            counter += 1
            return counter
        }

        // Joins the page number and the running counter into one id
        fun makeDiffId(): Long =
            (page shl 32) or nextCounter()
    }
}
