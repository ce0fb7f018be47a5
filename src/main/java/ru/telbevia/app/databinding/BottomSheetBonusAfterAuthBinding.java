/*
 * Binds the bottom_sheet_bonus_after_auth layout, a ConstraintLayout root, to one field for each
 * required child, including two Group helpers and a Barrier that are found by id like ordinary
 * views. The inflate overloads create the tree and pass it to bind, and bind is also the entry
 * point for a tree inflated elsewhere. bind checks every id in alphabetical order and builds the
 * instance only after all are non-null, so callers can use any field without null checks. A failed
 * lookup ends bind with an exception naming the first missing id.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

/**
 * Every field is final and set once in the constructor; the views themselves can change state, but
 * the references held here never change.
 */
public final class BottomSheetBonusAfterAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cardImage;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final Group descriptionGroupB;

  @NonNull
  public final Group descriptionGroupC;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView descriptionTitle1;

  @NonNull
  public final AppCompatTextView descriptionTitle2;

  @NonNull
  public final AppCompatTextView descriptionTitle3;

  @NonNull
  public final AppCompatTextView descriptionTitle4;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final AppCompatImageView icon4;

  @NonNull
  public final AppCompatImageView lineSwipeBottomSheet;

  @NonNull
  public final AppCompatTextView subDescriptionTitle1;

  @NonNull
  public final AppCompatTextView subDescriptionTitle2;

  @NonNull
  public final AppCompatTextView subDescriptionTitle3;

  @NonNull
  public final AppCompatTextView subDescriptionTitle4;

  @NonNull
  public final AppCompatTextView subTitleText;

  @NonNull
  public final AppCompatButton successButton;

  /**
   * A Barrier is a ConstraintLayout helper, yet bind requires it exactly like a visible view, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier textBarrier;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private, so the only way to get an instance is through bind, which supplies every argument
   * non-null.
   */
  private BottomSheetBonusAfterAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cardImage, @NonNull AppCompatButton closeButton,
      @NonNull Group descriptionGroupB, @NonNull Group descriptionGroupC,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView descriptionTitle1,
      @NonNull AppCompatTextView descriptionTitle2, @NonNull AppCompatTextView descriptionTitle3,
      @NonNull AppCompatTextView descriptionTitle4, @NonNull AppCompatImageView icon1,
      @NonNull AppCompatImageView icon2, @NonNull AppCompatImageView icon3,
      @NonNull AppCompatImageView icon4, @NonNull AppCompatImageView lineSwipeBottomSheet,
      @NonNull AppCompatTextView subDescriptionTitle1,
      @NonNull AppCompatTextView subDescriptionTitle2,
      @NonNull AppCompatTextView subDescriptionTitle3,
      @NonNull AppCompatTextView subDescriptionTitle4, @NonNull AppCompatTextView subTitleText,
      @NonNull AppCompatButton successButton, @NonNull Barrier textBarrier,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.closeButton = closeButton;
    this.descriptionGroupB = descriptionGroupB;
    this.descriptionGroupC = descriptionGroupC;
    this.descriptionText = descriptionText;
    this.descriptionTitle1 = descriptionTitle1;
    this.descriptionTitle2 = descriptionTitle2;
    this.descriptionTitle3 = descriptionTitle3;
    this.descriptionTitle4 = descriptionTitle4;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.lineSwipeBottomSheet = lineSwipeBottomSheet;
    this.subDescriptionTitle1 = subDescriptionTitle1;
    this.subDescriptionTitle2 = subDescriptionTitle2;
    this.subDescriptionTitle3 = subDescriptionTitle3;
    this.subDescriptionTitle4 = subDescriptionTitle4;
    this.subTitleText = subTitleText;
    this.successButton = successButton;
    this.textBarrier = textBarrier;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the caller must place getRoot() into a
   * container.
   */
  @NonNull
  public static BottomSheetBonusAfterAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBonusAfterAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be built from it; attaching is a separate step
    // below, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_bonus_after_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing id throws while the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetBonusAfterAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.cardImage;
      // Each lookup searches below rootView and yields null when no view there has the id; the
      // null breaks out of the block with id left at this value.
      AppCompatImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.descriptionGroupB;
      // A Group controls the visibility of the views it references; here it is only located, and a
      // missing one is as fatal as a missing text view.
      Group descriptionGroupB = ViewBindings.findChildViewById(rootView, id);
      if (descriptionGroupB == null) {
        break missingId;
      }

      id = R.id.descriptionGroupC;
      Group descriptionGroupC = ViewBindings.findChildViewById(rootView, id);
      if (descriptionGroupC == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.descriptionTitle1;
      AppCompatTextView descriptionTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle1 == null) {
        break missingId;
      }

      id = R.id.descriptionTitle2;
      AppCompatTextView descriptionTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle2 == null) {
        break missingId;
      }

      id = R.id.descriptionTitle3;
      AppCompatTextView descriptionTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle3 == null) {
        break missingId;
      }

      id = R.id.descriptionTitle4;
      AppCompatTextView descriptionTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle4 == null) {
        break missingId;
      }

      id = R.id.icon1;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      AppCompatImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.lineSwipeBottomSheet;
      AppCompatImageView lineSwipeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (lineSwipeBottomSheet == null) {
        break missingId;
      }

      id = R.id.subDescriptionTitle1;
      AppCompatTextView subDescriptionTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subDescriptionTitle1 == null) {
        break missingId;
      }

      id = R.id.subDescriptionTitle2;
      AppCompatTextView subDescriptionTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subDescriptionTitle2 == null) {
        break missingId;
      }

      id = R.id.subDescriptionTitle3;
      AppCompatTextView subDescriptionTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (subDescriptionTitle3 == null) {
        break missingId;
      }

      id = R.id.subDescriptionTitle4;
      AppCompatTextView subDescriptionTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (subDescriptionTitle4 == null) {
        break missingId;
      }

      id = R.id.subTitleText;
      AppCompatTextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.successButton;
      AppCompatButton successButton = ViewBindings.findChildViewById(rootView, id);
      if (successButton == null) {
        break missingId;
      }

      id = R.id.textBarrier;
      Barrier textBarrier = ViewBindings.findChildViewById(rootView, id);
      if (textBarrier == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast here, after all lookups; if it is not a ConstraintLayout, a
      // ClassCastException replaces the missing-view message.
      return new BottomSheetBonusAfterAuthBinding((ConstraintLayout) rootView, cardImage,
          closeButton, descriptionGroupB, descriptionGroupC, descriptionText, descriptionTitle1,
          descriptionTitle2, descriptionTitle3, descriptionTitle4, icon1, icon2, icon3, icon4,
          lineSwipeBottomSheet, subDescriptionTitle1, subDescriptionTitle2, subDescriptionTitle3,
          subDescriptionTitle4, subTitleText, successButton, textBarrier, titleText);
    }
    // Worked case: with every view present except icon3, the block breaks at that lookup, and
    // getResourceName turns its id into a name ending in id/icon3, which becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown for any missing view, so callers that want to react to a
    // layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
