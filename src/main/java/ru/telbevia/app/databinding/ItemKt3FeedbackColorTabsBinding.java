/*
 * Holds direct references to the seven child views of the item_kt3_feedback_color_tabs layout (two
 * text views, two cards and three shapeable images) under a ConstraintLayout root. inflate builds
 * the view tree from the layout and hands its root to bind. bind looks up each child by id in a
 * fixed order and builds the holder only when every lookup succeeds. Callers then read the public
 * final fields instead of searching the tree again, and those references cannot change after
 * construction.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import ru.telbevia.app.R;

/**
 * Every field is assigned once in the private constructor, which only bind calls, so an instance
 * exists only when all seven views were found.
 */
public final class ItemKt3FeedbackColorTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final MaterialCardView cardAll;

  @NonNull
  public final MaterialCardView cardCurrent;

  @NonNull
  public final ShapeableImageView imgCurrent;

  @NonNull
  public final ShapeableImageView imgFirst;

  @NonNull
  public final ShapeableImageView imgSecond;

  private ItemKt3FeedbackColorTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2,
      @NonNull MaterialCardView cardAll, @NonNull MaterialCardView cardCurrent,
      @NonNull ShapeableImageView imgCurrent, @NonNull ShapeableImageView imgFirst,
      @NonNull ShapeableImageView imgSecond) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextView2 = appCompatTextView2;
    this.cardAll = cardAll;
    this.cardCurrent = cardCurrent;
    this.imgCurrent = imgCurrent;
    this.imgFirst = imgFirst;
    this.imgSecond = imgSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKt3FeedbackColorTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent's type without adding the view, and the returned view is the layout root. With attach
    // set to true the inflater would return parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_kt3_feedback_color_tabs, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; the nullable annotation holds only for the false case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKt3FeedbackColorTabsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first view that was not found, and the code after the block reports it.
    missingId: {
      id = R.id.appCompatTextView;
      // If a view with this id exists but is of another class, the assignment throws
      // ClassCastException rather than taking the missing-id path.
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.cardAll;
      MaterialCardView cardAll = ViewBindings.findChildViewById(rootView, id);
      if (cardAll == null) {
        break missingId;
      }

      id = R.id.cardCurrent;
      MaterialCardView cardCurrent = ViewBindings.findChildViewById(rootView, id);
      if (cardCurrent == null) {
        break missingId;
      }

      id = R.id.imgCurrent;
      ShapeableImageView imgCurrent = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrent == null) {
        break missingId;
      }

      id = R.id.imgFirst;
      ShapeableImageView imgFirst = ViewBindings.findChildViewById(rootView, id);
      if (imgFirst == null) {
        break missingId;
      }

      id = R.id.imgSecond;
      ShapeableImageView imgSecond = ViewBindings.findChildViewById(rootView, id);
      if (imgSecond == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout, for
      // example when bind is given a view from another layout.
      return new ItemKt3FeedbackColorTabsBinding((ConstraintLayout) rootView, appCompatTextView,
          appCompatTextView2, cardAll, cardCurrent, imgCurrent, imgFirst, imgSecond);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so a missing
    // cardAll is reported with a name ending in id/cardAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
