/*
 * Wraps one RecommendedCTMInfo as a list item and builds the adapter delegate that shows it. In
 * bind, the info's descriptionType picks one colour, black or white, for the title, the
 * description and the arrow tint. The title and description text are copied from the info. The
 * arrow appears only when targetUrl is present, and tapping it passes that URL to the openLink
 * callback given to createDelegate.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.reco_blocks_ctm

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemInfoCtmBinding
import ru.telbevia.app.domain.global.enums.LabelTheme
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.RecommendedCTMInfo

data class RecommendedCTMInfoItem(
    private var recommendedCTMInfo: RecommendedCTMInfo,
) : Diffable<Long> {

    /**
     * The id is a fixed resource id, so every instance has the same id and diffing treats any two
     * of these items as the same item.
     */
    override val id: Long = R.id.item_ctm_info.toLong()

    companion object {

        fun createDelegate(openLink: (link: String) -> Unit) =
            DelegateBuilder<RecommendedCTMInfoItem, ItemInfoCtmBinding>(
                ItemInfoCtmBinding::inflate,
                { item, _, _ -> item is RecommendedCTMInfoItem },
            ).apply {
                // Uses the same constant id as the stable adapter id.
                stableId { it.id }
                bind {
                    // True only when descriptionType equals LabelTheme.DARK.value; any other value
                    // gives white text and tint.
                    val isDark = item.recommendedCTMInfo.descriptionType ==
                        LabelTheme.DARK.value
                    binding.title.setTextColor(
                        ContextCompat.getColor(
                            binding.title.context,
                            if (isDark) R.color.black else R.color.color_white,
                        ),
                    )
                    // The colour comes from the title's context, which lives in the same view tree
                    // as the description.
                    binding.description.setTextColor(
                        ContextCompat.getColor(
                            binding.title.context,
                            if (isDark) R.color.black else R.color.color_white,
                        ),
                    )
                    binding.title.text = item.recommendedCTMInfo.title
                    binding.description.text = item.recommendedCTMInfo.description
                    // The arrow is only shown when there is a link to open
                    item.recommendedCTMInfo.targetUrl?.let { targetUrl ->
                        binding.arrowImage.show()
                        binding.arrowImage.imageTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    binding.arrowImage.context,
                                    if (isDark) R.color.black else R.color.color_white,
                                ),
                            )

                        // Each bind sets a new listener that captures that bind's targetUrl.
                        binding.arrowImage.setOnClickListener {
                            openLink.invoke(targetUrl)
                        }
                    } ?: binding.arrowImage.hideGone()
                }
            }.build()
    }
}
