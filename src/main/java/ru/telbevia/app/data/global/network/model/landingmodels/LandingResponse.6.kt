/*
 * Describes a landing response decoded with kotlinx.serialization: a registration link, an
 * optional category, a list of content blocks each carrying a link-and-text Data payload, and SEO
 * settings.
 */
package ru.telbevia.app.data.global.network.model.landingmodels

import kotlinx.serialization.Serializable

/**
 * Only category has a default, so it alone may be absent from the payload; the other three keys
 * must be present, and reg_link may be null.
 */
@Serializable
data class LandingResponse(
    val reg_link: String?,
    val category: Category? = null,
    val content: List<Content>,
    val seo: SeoSettings
)
{
    @Serializable
    data class Content(
        val id: Int,
        val attributes: String? = null,
        val source: String,
        val destination: String,
        val type: String,
        val data: Data
    )
    {
        @Serializable
        data class Data(
            val link: String?,
            val text: String?
        )
        {
            /**
             * Banner is nested under Data as a separate type, not a Data field; its title,
             * description, image, fill and font are the only non-null fields.
             */
            @Serializable
            data class Banner(
                val banner_type: String?,
                val text_position: String?,
                val main_title: String?,
                val sub_title: String?,
                val title: String,
                val description: String,
                val link: Link?,
                val image: Image,
                val button: List<Button>?,
                val fill: String,
                val font: String,
                val is_square: Boolean?,
                val fix_height: Boolean?,
                val big_text: Boolean?,
                val ad: Ad?
            )
            {

            }
        }

    }
}
