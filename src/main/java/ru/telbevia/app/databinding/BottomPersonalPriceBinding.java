/*
 * Binds the bottom_personal_price layout to a holder of twenty child views under a
 * ConstraintLayout root. These are an apply button, two nested ConstraintLayout containers, a
 * constraint Group, three image views, twelve text views and a divider. inflate creates the tree
 * and hands it to bind, which resolves every child by id in a fixed order and builds the holder
 * only once all twenty are found. If any lookup returns null, bind stops there and throws a
 * NullPointerException naming that id, so later ids are never checked. Only the three-argument
 * inflate exists here, so callers must pass parent and the attach flag explicitly.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomPersonalPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton applyButton;

  /**
   * A child ConstraintLayout distinct from rootView, found by R.id.clPersonalPriceContainer.
   */
  @NonNull
  public final ConstraintLayout personalPriceContainer;

  @NonNull
  public final ConstraintLayout personalPriceContainerNoBonuses;

  /**
   * A constraintlayout Group is a helper view; it is looked up like any other child and must exist
   * in the layout.
   */
  @NonNull
  public final Group personalPriceGroup;

  /**
   * Filled from R.id.imfPercent; the field name differs from the id.
   */
  @NonNull
  public final AppCompatImageView percentImage;

  @NonNull
  public final AppCompatImageView bonusesImage;

  @NonNull
  public final AppCompatImageView grabberImage;

  @NonNull
  public final AppCompatTextView bonusesCashText;

  @NonNull
  public final AppCompatTextView bonusesDiscountText;

  @NonNull
  public final AppCompatTextView bonusesDiscountLabel;

  @NonNull
  public final AppCompatTextView bonusesRateText;

  @NonNull
  public final AppCompatTextView fullPriceText;

  @NonNull
  public final AppCompatTextView noBonusesInfoText;

  @NonNull
  public final AppCompatTextView personalPriceText;

  @NonNull
  public final AppCompatTextView personalPriceRulesText;

  @NonNull
  public final AppCompatTextView promotionDiscountText;

  @NonNull
  public final AppCompatTextView promotionDiscountLabel;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View divider;

  /**
   * Parameters arrive in the same order as the fields. bind must keep that order, because many
   * adjacent parameters share the type AppCompatTextView, and a swap would still compile while
   * wiring text to the wrong views.
   */
  private BottomPersonalPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton applyButton, @NonNull ConstraintLayout personalPriceContainer,
      @NonNull ConstraintLayout personalPriceContainerNoBonuses, @NonNull Group personalPriceGroup,
      @NonNull AppCompatImageView percentImage, @NonNull AppCompatImageView bonusesImage,
      @NonNull AppCompatImageView grabberImage, @NonNull AppCompatTextView bonusesCashText,
      @NonNull AppCompatTextView bonusesDiscountText,
      @NonNull AppCompatTextView bonusesDiscountLabel, @NonNull AppCompatTextView bonusesRateText,
      @NonNull AppCompatTextView fullPriceText, @NonNull AppCompatTextView noBonusesInfoText,
      @NonNull AppCompatTextView personalPriceText,
      @NonNull AppCompatTextView personalPriceRulesText,
      @NonNull AppCompatTextView promotionDiscountText,
      @NonNull AppCompatTextView promotionDiscountLabel, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.personalPriceContainer = personalPriceContainer;
    this.personalPriceContainerNoBonuses = personalPriceContainerNoBonuses;
    this.personalPriceGroup = personalPriceGroup;
    this.percentImage = percentImage;
    this.bonusesImage = bonusesImage;
    this.grabberImage = grabberImage;
    this.bonusesCashText = bonusesCashText;
    this.bonusesDiscountText = bonusesDiscountText;
    this.bonusesDiscountLabel = bonusesDiscountLabel;
    this.bonusesRateText = bonusesRateText;
    this.fullPriceText = fullPriceText;
    this.noBonusesInfoText = noBonusesInfoText;
    this.personalPriceText = personalPriceText;
    this.personalPriceRulesText = personalPriceRulesText;
    this.promotionDiscountText = promotionDiscountText;
    this.promotionDiscountLabel = promotionDiscountLabel;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPersonalPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here; addView below attaches it and
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_personal_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPersonalPriceBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is reported by its resource name.
    int id;
    // Each step stores the id before looking it up, so on a break the variable already holds the
    // id that failed. For instance, if only tvFullPrice is absent, the eleven lookups before it
    // succeed and the message names tvFullPrice.
    missingId: {
      id = R.id.btnApply;
      // The generic lookup casts to the declared type at assignment, so a view with this id but of
      // an unrelated class fails with ClassCastException rather than taking the null path.
      AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.clPersonalPriceContainer;
      ConstraintLayout personalPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalPriceContainer == null) {
        break missingId;
      }

      id = R.id.clPersonalPriceContainerNoBonuses;
      ConstraintLayout personalPriceContainerNoBonuses = ViewBindings.findChildViewById(rootView, id);
      if (personalPriceContainerNoBonuses == null) {
        break missingId;
      }

      id = R.id.gPersonalPrice;
      Group personalPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (personalPriceGroup == null) {
        break missingId;
      }

      id = R.id.imfPercent;
      AppCompatImageView percentImage = ViewBindings.findChildViewById(rootView, id);
      if (percentImage == null) {
        break missingId;
      }

      id = R.id.imgBonuses;
      AppCompatImageView bonusesImage = ViewBindings.findChildViewById(rootView, id);
      if (bonusesImage == null) {
        break missingId;
      }

      id = R.id.imgGrabber;
      AppCompatImageView grabberImage = ViewBindings.findChildViewById(rootView, id);
      if (grabberImage == null) {
        break missingId;
      }

      id = R.id.tvBonusesCash;
      AppCompatTextView bonusesCashText = ViewBindings.findChildViewById(rootView, id);
      if (bonusesCashText == null) {
        break missingId;
      }

      id = R.id.tvBonusesDiscount;
      AppCompatTextView bonusesDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (bonusesDiscountText == null) {
        break missingId;
      }

      id = R.id.tvBonusesDiscountLabel;
      AppCompatTextView bonusesDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (bonusesDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tvBonusesRate;
      AppCompatTextView bonusesRateText = ViewBindings.findChildViewById(rootView, id);
      if (bonusesRateText == null) {
        break missingId;
      }

      id = R.id.tvFullPrice;
      AppCompatTextView fullPriceText = ViewBindings.findChildViewById(rootView, id);
      if (fullPriceText == null) {
        break missingId;
      }

      id = R.id.tvNoBonusesInfo;
      AppCompatTextView noBonusesInfoText = ViewBindings.findChildViewById(rootView, id);
      if (noBonusesInfoText == null) {
        break missingId;
      }

      id = R.id.tvPersonalPrice;
      AppCompatTextView personalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (personalPriceText == null) {
        break missingId;
      }

      id = R.id.tvPersonalPriceRules;
      AppCompatTextView personalPriceRulesText = ViewBindings.findChildViewById(rootView, id);
      if (personalPriceRulesText == null) {
        break missingId;
      }

      id = R.id.tvPromotionDiscount;
      AppCompatTextView promotionDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (promotionDiscountText == null) {
        break missingId;
      }

      id = R.id.tvPromotionDiscountLabel;
      AppCompatTextView promotionDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (promotionDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vDivider;
      // divider is typed as plain View, so any view class with id vDivider satisfies it.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // rootView is cast only here, so a root that is not a ConstraintLayout is detected only
      // after all twenty lookups succeed.
      return new BottomPersonalPriceBinding((ConstraintLayout) rootView, applyButton,
          personalPriceContainer, personalPriceContainerNoBonuses, personalPriceGroup,
          percentImage, bonusesImage, grabberImage, bonusesCashText, bonusesDiscountText,
          bonusesDiscountLabel, bonusesRateText, fullPriceText, noBonusesInfoText, personalPriceText,
          personalPriceRulesText, promotionDiscountText, promotionDiscountLabel, subtitleText,
          titleText, divider);
    }
    // Reached only through a break. getResourceName renders id as package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
