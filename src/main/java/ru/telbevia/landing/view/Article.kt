/*
 * Shows an article's title and body, hiding whichever is empty, or the whole layout when both are.
 */
package ru.telbevia.landing.view

import android.content.Context
import android.widget.FrameLayout

import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.inflater
import ru.telbevia.landing.databinding.ViewArticleBinding
import ru.telbevia.landing.model.ArticleItem

class Article(context: Context) : FrameLayout(context) {
    private val binding = ViewArticleBinding.inflate(context.inflater(), this, true)

    fun bind(item: ArticleItem): Article {
        // Views are only hidden here, never shown again; both texts are still assigned after the
        // hiding, and bind returns this so calls can be chained.
        if (item.title.isEmpty() && item.text.isEmpty()) {
            binding.articleLayout.hideGone()
        } else if (item.title.isEmpty()) {
            binding.titleText.hideGone()
        } else if (item.text.isEmpty()) {
            binding.bodyText.hideGone()
        }
        binding.titleText.text = item.title
        binding.bodyText.text = item.text

        return this
    }
}
