/*
 * Gives typed, ready-made references to the views of the checkout bonus card layout, so callers
 * can reach each widget without repeated id lookups. inflate builds the layout from
 * R.layout.item_checkout_bonuscard, attaches it to a parent if asked, and passes the root to bind.
 * bind finds forty child views by id in a fixed order. If all of them are present, it hands them
 * to the private constructor. Otherwise it throws for the first id it could not find. The
 * resulting object holds only final references, so it stays tied to the one view tree it was bound
 * to.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.utills.MonitoringEditText;

/**
 * Instances come only from bind, because the constructor is private. inflate reaches bind too, so
 * every binding has passed the full set of lookups below.
 */
public final class ItemCheckoutBonuscardBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed through getRoot. Its static type is
   * ConstraintLayout because bind casts the root to that class before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView accrualTitle;

  @NonNull
  public final AppCompatTextView accrualValue;

  @NonNull
  public final AppCompatTextView applyBonusesTextView;

  @NonNull
  public final AppCompatTextView availableBonusesTextView;

  @NonNull
  public final ConstraintLayout bonusBestPriceInfo;

  @NonNull
  public final AppCompatImageView bonusBestPriceInfoImageView;

  @NonNull
  public final AppCompatTextView bonusBestPriceInfoTextView;

  @NonNull
  public final AppCompatImageView bonusCardChangeImageView;

  @NonNull
  public final ConstraintLayout bonusCardContainerNew;

  @NonNull
  public final AppCompatImageView bonusCardImage;

  @NonNull
  public final AppCompatImageView bonusCardProgramImageView;

  @NonNull
  public final AppCompatTextView bonusCardTitle;

  @NonNull
  public final ConstraintLayout bonusCardTitleContainer;

  @NonNull
  public final AppCompatTextView bonusWarningForCashlessNoBonuses;

  @NonNull
  public final AppCompatTextView bonusWarningForCashlessUnavailable;

  @NonNull
  public final ConstraintLayout bonusWriteOffContainer;

  @NonNull
  public final LinearLayout bonusesUseWarningInfoLayout;

  @NonNull
  public final AppCompatTextView bonusesUseWarningTextView;

  @NonNull
  public final AppCompatTextView cancelWriteOffTextView;

  @NonNull
  public final AppCompatTextView closestBonusBurnTextView;

  @NonNull
  public final AppCompatCheckBox combinedBonusPolicyCheckBox;

  @NonNull
  public final AppCompatTextView combinedBonusTextView;

  @NonNull
  public final ConstraintLayout combinedSwitchContainer;

  /**
   * Declared as plain View, so callers get only View methods here. bind accepts any view class for
   * this id.
   */
  @NonNull
  public final View dividerAccrual;

  @NonNull
  public final View dividerBonusCardTitle;

  @NonNull
  public final View dividerCashlessUnavailable;

  @NonNull
  public final View dividerGetBonusCard;

  @NonNull
  public final View dividerInfo;

  @NonNull
  public final View dividerWriteOff;

  @NonNull
  public final AppCompatImageView editWriteOffImageView;

  @NonNull
  public final AppCompatCheckBox getBonusCardCheckBox;

  @NonNull
  public final LinearLayout getBonusCardContainer;

  @NonNull
  public final TextView getBonusCardText;

  @NonNull
  public final LinearLayout hasCardContainer;

  @NonNull
  public final AppCompatButton haveBonusCardButton;

  @NonNull
  public final AppCompatCheckBox privacyPolicyCheckBox;

  @NonNull
  public final TextView privacyPolicyTextView;

  @NonNull
  public final ConstraintLayout switchContainer;

  @NonNull
  public final AppCompatTextView writeOffTitle;

  /**
   * Typed as the app's MonitoringEditText, so the layout must use that class, or a subclass, for
   * writeOffValue. Otherwise bind fails with a ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final MonitoringEditText writeOffValue;

  /**
   * Parameters follow the field order, and bind must pass them in exactly this order. Many of them
   * share a type such as AppCompatTextView, so swapping two would still compile but would wire the
   * wrong views to the fields.
   */
  private ItemCheckoutBonuscardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView accrualTitle, @NonNull AppCompatTextView accrualValue,
      @NonNull AppCompatTextView applyBonusesTextView,
      @NonNull AppCompatTextView availableBonusesTextView,
      @NonNull ConstraintLayout bonusBestPriceInfo,
      @NonNull AppCompatImageView bonusBestPriceInfoImageView,
      @NonNull AppCompatTextView bonusBestPriceInfoTextView,
      @NonNull AppCompatImageView bonusCardChangeImageView,
      @NonNull ConstraintLayout bonusCardContainerNew, @NonNull AppCompatImageView bonusCardImage,
      @NonNull AppCompatImageView bonusCardProgramImageView,
      @NonNull AppCompatTextView bonusCardTitle, @NonNull ConstraintLayout bonusCardTitleContainer,
      @NonNull AppCompatTextView bonusWarningForCashlessNoBonuses,
      @NonNull AppCompatTextView bonusWarningForCashlessUnavailable,
      @NonNull ConstraintLayout bonusWriteOffContainer,
      @NonNull LinearLayout bonusesUseWarningInfoLayout,
      @NonNull AppCompatTextView bonusesUseWarningTextView,
      @NonNull AppCompatTextView cancelWriteOffTextView,
      @NonNull AppCompatTextView closestBonusBurnTextView,
      @NonNull AppCompatCheckBox combinedBonusPolicyCheckBox,
      @NonNull AppCompatTextView combinedBonusTextView,
      @NonNull ConstraintLayout combinedSwitchContainer, @NonNull View dividerAccrual,
      @NonNull View dividerBonusCardTitle, @NonNull View dividerCashlessUnavailable,
      @NonNull View dividerGetBonusCard, @NonNull View dividerInfo, @NonNull View dividerWriteOff,
      @NonNull AppCompatImageView editWriteOffImageView,
      @NonNull AppCompatCheckBox getBonusCardCheckBox,
      @NonNull LinearLayout getBonusCardContainer, @NonNull TextView getBonusCardText,
      @NonNull LinearLayout hasCardContainer, @NonNull AppCompatButton haveBonusCardButton,
      @NonNull AppCompatCheckBox privacyPolicyCheckBox,
      @NonNull TextView privacyPolicyTextView, @NonNull ConstraintLayout switchContainer,
      @NonNull AppCompatTextView writeOffTitle, @NonNull MonitoringEditText writeOffValue) {
    // Stored as received; the cast to ConstraintLayout has already been done by bind.
    this.rootView = rootView;
    this.accrualTitle = accrualTitle;
    this.accrualValue = accrualValue;
    this.applyBonusesTextView = applyBonusesTextView;
    this.availableBonusesTextView = availableBonusesTextView;
    this.bonusBestPriceInfo = bonusBestPriceInfo;
    this.bonusBestPriceInfoImageView = bonusBestPriceInfoImageView;
    this.bonusBestPriceInfoTextView = bonusBestPriceInfoTextView;
    this.bonusCardChangeImageView = bonusCardChangeImageView;
    this.bonusCardContainerNew = bonusCardContainerNew;
    this.bonusCardImage = bonusCardImage;
    this.bonusCardProgramImageView = bonusCardProgramImageView;
    this.bonusCardTitle = bonusCardTitle;
    this.bonusCardTitleContainer = bonusCardTitleContainer;
    this.bonusWarningForCashlessNoBonuses = bonusWarningForCashlessNoBonuses;
    this.bonusWarningForCashlessUnavailable = bonusWarningForCashlessUnavailable;
    this.bonusWriteOffContainer = bonusWriteOffContainer;
    this.bonusesUseWarningInfoLayout = bonusesUseWarningInfoLayout;
    this.bonusesUseWarningTextView = bonusesUseWarningTextView;
    this.cancelWriteOffTextView = cancelWriteOffTextView;
    this.closestBonusBurnTextView = closestBonusBurnTextView;
    this.combinedBonusPolicyCheckBox = combinedBonusPolicyCheckBox;
    this.combinedBonusTextView = combinedBonusTextView;
    this.combinedSwitchContainer = combinedSwitchContainer;
    this.dividerAccrual = dividerAccrual;
    this.dividerBonusCardTitle = dividerBonusCardTitle;
    this.dividerCashlessUnavailable = dividerCashlessUnavailable;
    this.dividerGetBonusCard = dividerGetBonusCard;
    this.dividerInfo = dividerInfo;
    this.dividerWriteOff = dividerWriteOff;
    this.editWriteOffImageView = editWriteOffImageView;
    this.getBonusCardCheckBox = getBonusCardCheckBox;
    this.getBonusCardContainer = getBonusCardContainer;
    this.getBonusCardText = getBonusCardText;
    this.hasCardContainer = hasCardContainer;
    this.haveBonusCardButton = haveBonusCardButton;
    this.privacyPolicyCheckBox = privacyPolicyCheckBox;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.switchContainer = switchContainer;
    this.writeOffTitle = writeOffTitle;
    this.writeOffValue = writeOffValue;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to ConstraintLayout, so callers can
   * use ConstraintLayout API on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView.
   * With a null parent, only attachToParent false can work.
   */
  @NonNull
  public static ItemCheckoutBonuscardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // for that parent type without attaching it yet. With a null parent, the root's layout_
    // attributes are not turned into layout params.
    View root = inflater.inflate(R.layout.item_checkout_bonuscard, parent, false);
    // Attachment is done by hand after inflation, so it follows the caller's flag independently of
    // whether a parent was given for layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens on the fresh root. A layout that lacks any required id fails here instead of
    // later at first use of a field.
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose tree holds these ids, such as a reused list item
   * view. rootView itself must be a ConstraintLayout, or the cast at construction throws.
   */
  @NonNull
  public static ItemCheckoutBonuscardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A labeled block. Each failed lookup breaks out of it, which skips the return. The block ends
    // with a return, so the code after it runs only after a break, with id still naming the view
    // that was not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. Only that one id is reported;
      // ids later in the order are not checked in that call.
      id = R.id.accrualTitle;
      // The view type is inferred from the variable. A view found under this id but of an
      // unrelated class raises ClassCastException at this assignment instead of yielding null.
      AppCompatTextView accrualTitle = ViewBindings.findChildViewById(rootView, id);
      if (accrualTitle == null) {
        break missingId;
      }

      id = R.id.accrualValue;
      AppCompatTextView accrualValue = ViewBindings.findChildViewById(rootView, id);
      if (accrualValue == null) {
        break missingId;
      }

      id = R.id.applyBonusesTextView;
      AppCompatTextView applyBonusesTextView = ViewBindings.findChildViewById(rootView, id);
      if (applyBonusesTextView == null) {
        break missingId;
      }

      id = R.id.availableBonusesTextView;
      AppCompatTextView availableBonusesTextView = ViewBindings.findChildViewById(rootView, id);
      if (availableBonusesTextView == null) {
        break missingId;
      }

      id = R.id.bonusBestPriceInfo;
      ConstraintLayout bonusBestPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (bonusBestPriceInfo == null) {
        break missingId;
      }

      id = R.id.bonusBestPriceInfoImageView;
      AppCompatImageView bonusBestPriceInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (bonusBestPriceInfoImageView == null) {
        break missingId;
      }

      id = R.id.bonusBestPriceInfoTextView;
      AppCompatTextView bonusBestPriceInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusBestPriceInfoTextView == null) {
        break missingId;
      }

      id = R.id.bonusCardChangeImageView;
      AppCompatImageView bonusCardChangeImageView = ViewBindings.findChildViewById(rootView, id);
      if (bonusCardChangeImageView == null) {
        break missingId;
      }

      id = R.id.bonusCardContainerNew;
      ConstraintLayout bonusCardContainerNew = ViewBindings.findChildViewById(rootView, id);
      if (bonusCardContainerNew == null) {
        break missingId;
      }

      id = R.id.bonusCardImage;
      AppCompatImageView bonusCardImage = ViewBindings.findChildViewById(rootView, id);
      if (bonusCardImage == null) {
        break missingId;
      }

      id = R.id.bonusCardProgramImageView;
      AppCompatImageView bonusCardProgramImageView = ViewBindings.findChildViewById(rootView, id);
      if (bonusCardProgramImageView == null) {
        break missingId;
      }

      // Worked example: if no view has id bonusCardTitle, id holds R.id.bonusCardTitle when the
      // break runs. The thrown message is then "Missing required view with ID: " followed by the
      // resource name, of the form package:id/bonusCardTitle.
      id = R.id.bonusCardTitle;
      AppCompatTextView bonusCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusCardTitle == null) {
        break missingId;
      }

      id = R.id.bonusCardTitleContainer;
      ConstraintLayout bonusCardTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusCardTitleContainer == null) {
        break missingId;
      }

      id = R.id.bonusWarningForCashlessNoBonuses;
      AppCompatTextView bonusWarningForCashlessNoBonuses = ViewBindings.findChildViewById(rootView, id);
      if (bonusWarningForCashlessNoBonuses == null) {
        break missingId;
      }

      id = R.id.bonusWarningForCashlessUnavailable;
      AppCompatTextView bonusWarningForCashlessUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (bonusWarningForCashlessUnavailable == null) {
        break missingId;
      }

      id = R.id.bonusWriteOffContainer;
      ConstraintLayout bonusWriteOffContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusWriteOffContainer == null) {
        break missingId;
      }

      id = R.id.bonusesUseWarningInfoLayout;
      LinearLayout bonusesUseWarningInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusesUseWarningInfoLayout == null) {
        break missingId;
      }

      id = R.id.bonusesUseWarningTextView;
      AppCompatTextView bonusesUseWarningTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusesUseWarningTextView == null) {
        break missingId;
      }

      id = R.id.cancelWriteOffTextView;
      AppCompatTextView cancelWriteOffTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelWriteOffTextView == null) {
        break missingId;
      }

      id = R.id.closestBonusBurnTextView;
      AppCompatTextView closestBonusBurnTextView = ViewBindings.findChildViewById(rootView, id);
      if (closestBonusBurnTextView == null) {
        break missingId;
      }

      id = R.id.combinedBonusPolicyCheckBox;
      AppCompatCheckBox combinedBonusPolicyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (combinedBonusPolicyCheckBox == null) {
        break missingId;
      }

      id = R.id.combinedBonusTextView;
      AppCompatTextView combinedBonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (combinedBonusTextView == null) {
        break missingId;
      }

      id = R.id.combinedSwitchContainer;
      ConstraintLayout combinedSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (combinedSwitchContainer == null) {
        break missingId;
      }

      id = R.id.dividerAccrual;
      // Declared as View, so any widget with this id passes; only its presence is checked, not its
      // class.
      View dividerAccrual = ViewBindings.findChildViewById(rootView, id);
      if (dividerAccrual == null) {
        break missingId;
      }

      id = R.id.dividerBonusCardTitle;
      View dividerBonusCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerBonusCardTitle == null) {
        break missingId;
      }

      id = R.id.dividerCashlessUnavailable;
      View dividerCashlessUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (dividerCashlessUnavailable == null) {
        break missingId;
      }

      id = R.id.dividerGetBonusCard;
      View dividerGetBonusCard = ViewBindings.findChildViewById(rootView, id);
      if (dividerGetBonusCard == null) {
        break missingId;
      }

      id = R.id.dividerInfo;
      View dividerInfo = ViewBindings.findChildViewById(rootView, id);
      if (dividerInfo == null) {
        break missingId;
      }

      id = R.id.dividerWriteOff;
      View dividerWriteOff = ViewBindings.findChildViewById(rootView, id);
      if (dividerWriteOff == null) {
        break missingId;
      }

      id = R.id.editWriteOffImageView;
      AppCompatImageView editWriteOffImageView = ViewBindings.findChildViewById(rootView, id);
      if (editWriteOffImageView == null) {
        break missingId;
      }

      id = R.id.getBonusCardCheckBox;
      AppCompatCheckBox getBonusCardCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (getBonusCardCheckBox == null) {
        break missingId;
      }

      id = R.id.getBonusCardContainer;
      LinearLayout getBonusCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (getBonusCardContainer == null) {
        break missingId;
      }

      id = R.id.getBonusCardText;
      // Declared as TextView, so an AppCompatTextView or any other TextView subclass under this id
      // is accepted.
      TextView getBonusCardText = ViewBindings.findChildViewById(rootView, id);
      if (getBonusCardText == null) {
        break missingId;
      }

      id = R.id.hasCardContainer;
      LinearLayout hasCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (hasCardContainer == null) {
        break missingId;
      }

      id = R.id.haveBonusCardButton;
      AppCompatButton haveBonusCardButton = ViewBindings.findChildViewById(rootView, id);
      if (haveBonusCardButton == null) {
        break missingId;
      }

      id = R.id.privacyPolicyCheckBox;
      AppCompatCheckBox privacyPolicyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyCheckBox == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTextView;
      TextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.switchContainer;
      ConstraintLayout switchContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchContainer == null) {
        break missingId;
      }

      id = R.id.writeOffTitle;
      AppCompatTextView writeOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (writeOffTitle == null) {
        break missingId;
      }

      id = R.id.writeOffValue;
      // The last required lookup. Passing this check means all forty views were found.
      MonitoringEditText writeOffValue = ViewBindings.findChildViewById(rootView, id);
      if (writeOffValue == null) {
        break missingId;
      }

      // The cast of rootView happens only after every child lookup has succeeded, so a root of the
      // wrong class fails here with ClassCastException. The argument order mirrors the
      // constructor's parameter list.
      return new ItemCheckoutBonuscardBinding((ConstraintLayout) rootView, accrualTitle,
          accrualValue, applyBonusesTextView, availableBonusesTextView, bonusBestPriceInfo,
          bonusBestPriceInfoImageView, bonusBestPriceInfoTextView, bonusCardChangeImageView,
          bonusCardContainerNew, bonusCardImage, bonusCardProgramImageView, bonusCardTitle,
          bonusCardTitleContainer, bonusWarningForCashlessNoBonuses,
          bonusWarningForCashlessUnavailable, bonusWriteOffContainer, bonusesUseWarningInfoLayout,
          bonusesUseWarningTextView, cancelWriteOffTextView, closestBonusBurnTextView,
          combinedBonusPolicyCheckBox, combinedBonusTextView, combinedSwitchContainer, dividerAccrual,
          dividerBonusCardTitle, dividerCashlessUnavailable, dividerGetBonusCard, dividerInfo,
          dividerWriteOff, editWriteOffImageView, getBonusCardCheckBox, getBonusCardContainer,
          getBonusCardText, hasCardContainer, haveBonusCardButton, privacyPolicyCheckBox,
          privacyPolicyTextView, switchContainer, writeOffTitle, writeOffValue);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the error names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown from bind, or from inflate through bind, and no partially filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
