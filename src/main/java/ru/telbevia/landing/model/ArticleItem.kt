package ru.telbevia.landing.model

/**
 * title and text are non-null; an empty string hides that part of the article.
 */
data class ArticleItem(
    val title: String,
    val text: String,
)
