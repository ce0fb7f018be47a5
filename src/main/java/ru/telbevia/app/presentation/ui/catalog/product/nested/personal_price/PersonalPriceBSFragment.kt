/*
 * Shows a personal price breakdown in a bottom sheet: the crossed-out full price, the personal
 * price, promotion and bonus discounts, a bonus cashback line, and a bulleted rules text with one
 * link. All values come from a PersonalPriceInfoBundle that newInstance places in the arguments
 * and that priceInfo reads lazily. The views are filled inside onCreateView by two local
 * functions, bindPriceDetails and then bindListeners, before the root is returned, so nothing is
 * bound later in onViewCreated. The close button only dismisses the sheet.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.personal_price

import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.parcelize.Parcelize
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomPersonalPriceBinding
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.utils.applyPinkGradient
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.isNullOrZero
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.isVisible
import ru.telbevia.core_ui.openUrl
import ru.telbevia.core_ui.setVisibleOrGone

class PersonalPriceBSFragment : BottomSheetDialogFragment() {

    companion object {
        private const val ARG_BUNDLE = "ARG_BUNDLE"

        fun newInstance(bundle: PersonalPriceInfoBundle) = PersonalPriceBSFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_BUNDLE, bundle)
            }
        }

        /**
         * The amounts are plain Ints shown through formatNumberRu. bonusesCashback goes into a
         * format string, and the rest go into price labels.
         */
        @Parcelize
        data class PersonalPriceInfoBundle(
            val fullPrice: Int,
            val personalPrice: Int,
            val promotionDiscount: Int,
            val bonusesDiscount: Int,
            val bonusesCashback: Int
        ) : Parcelable
    }

    private var _binding: BottomPersonalPriceBinding? = null

    // Required argument; fails when it is missing or has another type.
    private val priceInfo: PersonalPriceInfoBundle by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_BUNDLE)
        if (value !is PersonalPriceInfoBundle) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_BUNDLE\" from type " +
                    PersonalPriceInfoBundle::class.java.canonicalName + " was not found"
            )
        }
        value
    }

    private val binding get() = _binding!!

    override fun getTheme(): Int = R.style.CustomRoundedBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomPersonalPriceBinding.inflate(inflater, container, false)
        with(binding) {

            // Builds the cashback line so that only the second part is red. The span runs from the
            // end of the first part to the end of the text: with parts of 12 and 9 characters,
            // indices 12 to 21 are colored.
            fun buildBonusesText(): Spannable {
                val firstPart = getString(R.string.bonuses_cash_part_1)
                val secondPart = getString(R.string.bonuses_cash_part_2, priceInfo.bonusesCashback)
                return SpannableStringBuilder()
                    .append(firstPart)
                    .append(secondPart)
                    .apply {
                        setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red_EB1C24)),
                            firstPart.length,
                            length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
            }

            fun bindPriceDetails() {
                with(priceInfo) {
                    personalPriceText.text = getString(
                        R.string.item_product_price,
                        personalPrice.formatNumberRu()
                    )
                    fullPriceText.text = getString(R.string.item_product_price, fullPrice.formatNumberRu())
                    promotionDiscountText.text =
                        getString(R.string.item_product_price_discount, promotionDiscount.formatNumberRu())
                    bonusesDiscountText.text =
                        getString(R.string.item_product_price_discount, bonusesDiscount.formatNumberRu())

                    fullPriceText.apply {
                        // OR-ing keeps the existing paint flags and adds only the strike-through.
                        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                    bonusesCashText.text = buildBonusesText()

                    bonusesRateText.applyPinkGradient()
                    noBonusesInfoText.applyPinkGradient()
                    personalPriceText.applyPinkGradient()
                    fullPriceText.applyPinkGradient()
                    // These two calls take complementary conditions, so for a given
                    // bonusesDiscount one of the bonus and no-bonus price layouts gets true and
                    // the other gets false.
                    personalPriceGroup.setVisibleOrGone(!bonusesDiscount.isNullOrZero())
                    personalPriceContainerNoBonuses.setVisibleOrGone(bonusesDiscount.isNullOrZero())
                    bonusesDiscountText.setVisibleOrGone(!bonusesDiscount.isNullOrZero())
                    bonusesDiscountLabel.setVisibleOrGone(!bonusesDiscount.isNullOrZero())
                    // Promotion rows also require bonusesDiscount to be nonzero. With
                    // promotionDiscount 500 and bonusesDiscount 0, they are hidden.
                    promotionDiscountText.setVisibleOrGone(
                        !promotionDiscount.isNullOrZero() && bonusesDiscount != 0
                    )
                    promotionDiscountLabel.setVisibleOrGone(
                        !promotionDiscount.isNullOrZero() && bonusesDiscount != 0
                    )
                    // Reads the visibility set by the calls above, so it must stay after them. The
                    // subtitle shows when at least one discount row is visible.
                    subtitleText.setVisibleOrGone(
                        promotionDiscountText.isVisible() || bonusesDiscountText.isVisible()
                    )
                }
            }

            // Besides wiring the close button, builds the rules text as three bulleted paragraphs,
            // the second of which ends in a clickable link.
            fun bindListeners() {
                applyButton.setOnClickListener {
                    onCloseClick()
                }

                val personalPriceRulesSpannableString = SpannableStringBuilder()

                val firstRuleText = getString(R.string.personal_price_rules_info_first_rule)
                personalPriceRulesSpannableString.append(firstRuleText)
                // The start offset equals the length before appending, so the bullet covers only
                // the newly added rule. The value 30 is the bullet gap width in pixels.
                personalPriceRulesSpannableString.setSpan(
                    BulletSpan(30),
                    personalPriceRulesSpannableString.length - firstRuleText.length,
                    personalPriceRulesSpannableString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The blank-line separator makes each rule its own paragraph, which BulletSpan
                // needs to draw one bullet per rule.
                personalPriceRulesSpannableString.append("\n\n")

                val secondRuleText = getString(R.string.personal_price_rules_info_second_rule)
                personalPriceRulesSpannableString.append(secondRuleText)
                personalPriceRulesSpannableString.setSpan(
                    BulletSpan(30),
                    personalPriceRulesSpannableString.length - secondRuleText.length,
                    personalPriceRulesSpannableString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The tail of the second rule links to the bonus rules page.
                personalPriceRulesSpannableString.setSpan(object : ClickableSpan() {
                    // The link runs from length minus 30 up to, but not including, the last
                    // character: at a length of 200 it covers indices 170 to 199. The text built
                    // so far must be at least 30 characters long, or the start index goes negative
                    // and setSpan throws. A tap opens the rules page through openUrl and does
                    // nothing if the fragment has no context.
                    override fun onClick(widget: View) {
                        context?.openUrl("https://shop.example/bonus/rules/")
                    }

                    // Replaces the default link styling with a black underline, taking the color
                    // from the binding root's context.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = binding.root.context.getColorFromRes(R.color.color_black)
                        ds.isUnderlineText = true
                    }
                }, personalPriceRulesSpannableString.length - 30, personalPriceRulesSpannableString.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                personalPriceRulesSpannableString.append("\n\n")

                val thirdRuleText = getString(R.string.personal_price_rules_info_third_rule)
                personalPriceRulesSpannableString.append(thirdRuleText)
                personalPriceRulesSpannableString.setSpan(
                    BulletSpan(30),
                    personalPriceRulesSpannableString.length - thirdRuleText.length,
                    personalPriceRulesSpannableString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                personalPriceRulesSpannableString.append("\n\n")

                personalPriceRulesText.apply {
                    text = personalPriceRulesSpannableString
                    // LinkMovementMethod routes taps on the TextView to the ClickableSpan; without
                    // it, the link text would not respond.
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }

            // Both functions run during onCreateView, so priceInfo is first resolved here.
            bindPriceDetails()
            bindListeners()
        }
        return binding.root
    }

    /**
     * The apply button's only action, which closes the sheet.
     */
    private fun onCloseClick() {
        dismiss()
    }
}
