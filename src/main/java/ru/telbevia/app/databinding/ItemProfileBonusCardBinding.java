/*
 * Binds the profile bonus-card layout to typed references. These cover two cards,
 * caseHaveBonusCard and caseNoBonusCard, together with their texts and buttons, a statistics block
 * and an embedded progress layout. Only bind is offered, so callers must supply an already
 * inflated view whose root is a LinearLayout. bind resolves twenty-three children in a fixed
 * order, stops at the first missing one and throws a NullPointerException naming its id. The
 * stat_info_progress child is not kept as a plain view: it is passed to ItemProgressBinding.bind
 * and stored as a nested binding.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemProfileBonusCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The declared field type sets the expected widget class. findChildViewById returns a generic
   * result, so if the layout widget is of an incompatible type, a ClassCastException is thrown at
   * the assignment inside bind.
   */
  @NonNull
  public final TextView activeBonusesCountText;

  @NonNull
  public final TextView bonusesTitle;

  /**
   * A ConstraintLayout container. The stat_info_* views and other children are all searched from
   * rootView rather than from this container, so a successful bind does not prove they sit inside
   * it.
   */
  @NonNull
  public final ConstraintLayout cardStatisticsInfo;

  @NonNull
  public final AppCompatTextView cardTotalBonusesText;

  @NonNull
  public final AppCompatTextView cardTotalBonusesTitle;

  @NonNull
  public final AppCompatTextView cardWithdrawBonusesText;

  @NonNull
  public final AppCompatTextView cardWithdrawBonusesTitle;

  @NonNull
  public final ConstraintLayout cardWithdrawInfoContainer;

  @NonNull
  public final CardView caseHaveBonusCard;

  @NonNull
  public final CardView caseNoBonusCard;

  @NonNull
  public final AppCompatTextView caseNoBonusCardButton;

  @NonNull
  public final AppCompatImageView caseNoBonusCardClose;

  @NonNull
  public final AppCompatImageView caseNoBonusCardIcon;

  @NonNull
  public final AppCompatTextView caseNoBonusCardText;

  @NonNull
  public final AppCompatTextView caseNoBonusCardTitle;

  /**
   * A TextView, not a Button subclass. Taps on it are handled through the ordinary View click
   * listener.
   */
  @NonNull
  public final TextView showBarCodeButton;

  /**
   * The two image-button fields add Button to their layout ids, showTotalBonusesInfo and
   * showWithdrawBonuses, so a search of the layout needs the shorter names.
   */
  @NonNull
  public final AppCompatImageButton showTotalBonusesInfoButton;

  @NonNull
  public final AppCompatImageButton showWithdrawBonusesButton;

  @NonNull
  public final AppCompatImageView statInfoChevron;

  @NonNull
  public final AppCompatImageView statInfoCoins;

  /**
   * Held as a plain View, so any widget type under stat_info_divider satisfies the lookup, and no
   * ClassCastException can come from it.
   */
  @NonNull
  public final View statInfoDivider;

  @NonNull
  public final AppCompatTextView statInfoLabel;

  /**
   * A nested binding rather than a view. It is built by passing the view found under
   * stat_info_progress to ItemProgressBinding.bind.
   */
  @NonNull
  public final ItemProgressBinding progressBinding;

  private ItemProfileBonusCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activeBonusesCountText, @NonNull TextView bonusesTitle,
      @NonNull ConstraintLayout cardStatisticsInfo,
      @NonNull AppCompatTextView cardTotalBonusesText,
      @NonNull AppCompatTextView cardTotalBonusesTitle,
      @NonNull AppCompatTextView cardWithdrawBonusesText,
      @NonNull AppCompatTextView cardWithdrawBonusesTitle,
      @NonNull ConstraintLayout cardWithdrawInfoContainer, @NonNull CardView caseHaveBonusCard,
      @NonNull CardView caseNoBonusCard, @NonNull AppCompatTextView caseNoBonusCardButton,
      @NonNull AppCompatImageView caseNoBonusCardClose, @NonNull AppCompatImageView caseNoBonusCardIcon,
      @NonNull AppCompatTextView caseNoBonusCardText, @NonNull AppCompatTextView caseNoBonusCardTitle,
      @NonNull TextView showBarCodeButton,
      @NonNull AppCompatImageButton showTotalBonusesInfoButton,
      @NonNull AppCompatImageButton showWithdrawBonusesButton,
      @NonNull AppCompatImageView statInfoChevron, @NonNull AppCompatImageView statInfoCoins,
      @NonNull View statInfoDivider, @NonNull AppCompatTextView statInfoLabel,
      @NonNull ItemProgressBinding progressBinding) {
    this.rootView = rootView;
    this.activeBonusesCountText = activeBonusesCountText;
    this.bonusesTitle = bonusesTitle;
    this.cardStatisticsInfo = cardStatisticsInfo;
    this.cardTotalBonusesText = cardTotalBonusesText;
    this.cardTotalBonusesTitle = cardTotalBonusesTitle;
    this.cardWithdrawBonusesText = cardWithdrawBonusesText;
    this.cardWithdrawBonusesTitle = cardWithdrawBonusesTitle;
    this.cardWithdrawInfoContainer = cardWithdrawInfoContainer;
    this.caseHaveBonusCard = caseHaveBonusCard;
    this.caseNoBonusCard = caseNoBonusCard;
    this.caseNoBonusCardButton = caseNoBonusCardButton;
    this.caseNoBonusCardClose = caseNoBonusCardClose;
    this.caseNoBonusCardIcon = caseNoBonusCardIcon;
    this.caseNoBonusCardText = caseNoBonusCardText;
    this.caseNoBonusCardTitle = caseNoBonusCardTitle;
    this.showBarCodeButton = showBarCodeButton;
    this.showTotalBonusesInfoButton = showTotalBonusesInfoButton;
    this.showWithdrawBonusesButton = showWithdrawBonusesButton;
    this.statInfoChevron = statInfoChevron;
    this.statInfoCoins = statInfoCoins;
    this.statInfoDivider = statInfoDivider;
    this.statInfoLabel = statInfoLabel;
    this.progressBinding = progressBinding;
  }

  /**
   * Returns the root narrowed to LinearLayout, whereas the ViewBinding interface declares the
   * return type as View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Expects a view already inflated from the bonus-card layout, since this class has no inflate.
   * The lookups run in declaration order, and that order decides which id the error names when
   * several are absent.
   */
  @NonNull
  public static ItemProfileBonusCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // For example, if a layout change dropped both bonusesTitle and stat_info_label, the check
      // for bonusesTitle fails first. The message then ends in id/bonusesTitle, and
      // stat_info_label is never checked.
      id = R.id.activeBonusesCountText;
      TextView activeBonusesCountText = ViewBindings.findChildViewById(rootView, id);
      if (activeBonusesCountText == null) {
        break missingId;
      }

      id = R.id.bonusesTitle;
      TextView bonusesTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusesTitle == null) {
        break missingId;
      }

      id = R.id.card_statistics_info;
      ConstraintLayout cardStatisticsInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardStatisticsInfo == null) {
        break missingId;
      }

      id = R.id.cardTotalBonusesText;
      AppCompatTextView cardTotalBonusesText = ViewBindings.findChildViewById(rootView, id);
      if (cardTotalBonusesText == null) {
        break missingId;
      }

      id = R.id.cardTotalBonusesTitle;
      AppCompatTextView cardTotalBonusesTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTotalBonusesTitle == null) {
        break missingId;
      }

      id = R.id.cardWithdrawBonusesText;
      AppCompatTextView cardWithdrawBonusesText = ViewBindings.findChildViewById(rootView, id);
      if (cardWithdrawBonusesText == null) {
        break missingId;
      }

      id = R.id.cardWithdrawBonusesTitle;
      AppCompatTextView cardWithdrawBonusesTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardWithdrawBonusesTitle == null) {
        break missingId;
      }

      id = R.id.cardWithdrawInfoContainer;
      ConstraintLayout cardWithdrawInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardWithdrawInfoContainer == null) {
        break missingId;
      }

      // Lookup matches by id alone, so views with visibility GONE still count as present. Only
      // removing one of these cards from the layout triggers the error.
      id = R.id.case_have_bonus_card;
      CardView caseHaveBonusCard = ViewBindings.findChildViewById(rootView, id);
      if (caseHaveBonusCard == null) {
        break missingId;
      }

      id = R.id.case_no_bonus_card;
      CardView caseNoBonusCard = ViewBindings.findChildViewById(rootView, id);
      if (caseNoBonusCard == null) {
        break missingId;
      }

      id = R.id.case_no_bonus_card_btn;
      AppCompatTextView caseNoBonusCardButton = ViewBindings.findChildViewById(rootView, id);
      if (caseNoBonusCardButton == null) {
        break missingId;
      }

      id = R.id.case_no_bonus_card_close;
      AppCompatImageView caseNoBonusCardClose = ViewBindings.findChildViewById(rootView, id);
      if (caseNoBonusCardClose == null) {
        break missingId;
      }

      id = R.id.case_no_bonus_card_icon;
      AppCompatImageView caseNoBonusCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (caseNoBonusCardIcon == null) {
        break missingId;
      }

      id = R.id.case_no_bonus_card_text;
      AppCompatTextView caseNoBonusCardText = ViewBindings.findChildViewById(rootView, id);
      if (caseNoBonusCardText == null) {
        break missingId;
      }

      id = R.id.case_no_bonus_card_title;
      AppCompatTextView caseNoBonusCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (caseNoBonusCardTitle == null) {
        break missingId;
      }

      id = R.id.showBarCodeButton;
      TextView showBarCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (showBarCodeButton == null) {
        break missingId;
      }

      // The id here is showTotalBonusesInfo, and the field adds Button to that name. The same
      // holds for showWithdrawBonuses below.
      id = R.id.showTotalBonusesInfo;
      AppCompatImageButton showTotalBonusesInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (showTotalBonusesInfoButton == null) {
        break missingId;
      }

      id = R.id.showWithdrawBonuses;
      AppCompatImageButton showWithdrawBonusesButton = ViewBindings.findChildViewById(rootView, id);
      if (showWithdrawBonusesButton == null) {
        break missingId;
      }

      id = R.id.stat_info_chevron;
      AppCompatImageView statInfoChevron = ViewBindings.findChildViewById(rootView, id);
      if (statInfoChevron == null) {
        break missingId;
      }

      id = R.id.stat_info_coins;
      AppCompatImageView statInfoCoins = ViewBindings.findChildViewById(rootView, id);
      if (statInfoCoins == null) {
        break missingId;
      }

      id = R.id.stat_info_divider;
      View statInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (statInfoDivider == null) {
        break missingId;
      }

      id = R.id.stat_info_label;
      AppCompatTextView statInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (statInfoLabel == null) {
        break missingId;
      }

      id = R.id.stat_info_progress;
      // Looked up as a plain View, with its concrete type left to ItemProgressBinding. A null here
      // reports stat_info_progress like any other missing child.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // Runs only after all twenty-three lookups succeed. Anything this call throws leaves bind
      // directly, not through the missing-id message, and id is not updated for the nested
      // layout's own children.
      ItemProgressBinding progressBinding = ItemProgressBinding.bind(progressView);

      // The LinearLayout cast comes last, so a mistyped root is detected only after every child
      // lookup and the nested bind have run.
      return new ItemProfileBonusCardBinding((LinearLayout) rootView, activeBonusesCountText,
          bonusesTitle, cardStatisticsInfo, cardTotalBonusesText, cardTotalBonusesTitle,
          cardWithdrawBonusesText, cardWithdrawBonusesTitle, cardWithdrawInfoContainer,
          caseHaveBonusCard, caseNoBonusCard, caseNoBonusCardButton, caseNoBonusCardClose,
          caseNoBonusCardIcon, caseNoBonusCardText, caseNoBonusCardTitle, showBarCodeButton,
          showTotalBonusesInfoButton, showWithdrawBonusesButton, statInfoChevron, statInfoCoins,
          statInfoDivider, statInfoLabel, progressBinding);
    }
    // getResourceName uses the Resources of the same rootView that was searched, so the message
    // reports the name under which that view's resources know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
