/*
 * Wraps a layout with a ConstraintLayout root that holds a commission text, a dates RecyclerView,
 * two price texts, a RadioGroup with twoMonthButton, fourMonthButton and sixMonthButton, two line
 * views and a progress container. bind looks up the eleven children by id in alphabetical field
 * order and builds the object only when every one is found. The first missing id stops the search
 * and is named in a NullPointerException. The root is exposed twice, through getRoot and through
 * rootContainer, which hold the same instance.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class SberSplitLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commissionTextView;

  @NonNull
  public final RecyclerView datesRecyclerView;

  @NonNull
  public final TextView finalPriceTextView;

  @NonNull
  public final RadioButton fourMonthButton;

  @NonNull
  public final View highlightedLineView;

  @NonNull
  public final View lineView;

  @NonNull
  public final RadioGroup monthRadioGroup;

  @NonNull
  public final ConstraintLayout progressContainer;

  @NonNull
  public final RadioButton sixMonthButton;

  @NonNull
  public final TextView splitPriceTextView;

  @NonNull
  public final RadioButton twoMonthButton;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  private SberSplitLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commissionTextView, @NonNull RecyclerView datesRecyclerView,
      @NonNull TextView finalPriceTextView, @NonNull RadioButton fourMonthButton,
      @NonNull View highlightedLineView, @NonNull View lineView,
      @NonNull RadioGroup monthRadioGroup, @NonNull ConstraintLayout progressContainer,
      @NonNull RadioButton sixMonthButton, @NonNull TextView splitPriceTextView,
      @NonNull RadioButton twoMonthButton, @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.commissionTextView = commissionTextView;
    this.datesRecyclerView = datesRecyclerView;
    this.finalPriceTextView = finalPriceTextView;
    this.fourMonthButton = fourMonthButton;
    this.highlightedLineView = highlightedLineView;
    this.lineView = lineView;
    this.monthRadioGroup = monthRadioGroup;
    this.progressContainer = progressContainer;
    this.sixMonthButton = sixMonthButton;
    this.splitPriceTextView = splitPriceTextView;
    this.twoMonthButton = twoMonthButton;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SberSplitLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The order matters only for error reporting. If both lineView and twoMonthButton were absent,
    // lineView is checked first and is the one named in the exception.
    missingId: {
      id = R.id.commissionTextView;
      TextView commissionTextView = ViewBindings.findChildViewById(rootView, id);
      if (commissionTextView == null) {
        break missingId;
      }

      id = R.id.datesRecyclerView;
      // bind only locates the RecyclerView; it sets no adapter or layout manager, so code using
      // the binding must supply both.
      RecyclerView datesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (datesRecyclerView == null) {
        break missingId;
      }

      id = R.id.finalPriceTextView;
      TextView finalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceTextView == null) {
        break missingId;
      }

      id = R.id.fourMonthButton;
      // findChildViewById searches the whole subtree below the root, so the radio buttons are
      // found even if they sit inside monthRadioGroup rather than directly under the root.
      RadioButton fourMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourMonthButton == null) {
        break missingId;
      }

      id = R.id.highlightedLineView;
      View highlightedLineView = ViewBindings.findChildViewById(rootView, id);
      if (highlightedLineView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.monthRadioGroup;
      RadioGroup monthRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (monthRadioGroup == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      ConstraintLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.sixMonthButton;
      RadioButton sixMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (sixMonthButton == null) {
        break missingId;
      }

      id = R.id.splitPriceTextView;
      TextView splitPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (splitPriceTextView == null) {
        break missingId;
      }

      id = R.id.twoMonthButton;
      RadioButton twoMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (twoMonthButton == null) {
        break missingId;
      }

      // This cast runs only after all eleven lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException, never with a missing-view error. The
      // constructor call below repeats the same cast for rootView.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new SberSplitLayoutBinding((ConstraintLayout) rootView, commissionTextView,
          datesRecyclerView, finalPriceTextView, fourMonthButton, highlightedLineView, lineView,
          monthRadioGroup, progressContainer, sixMonthButton, splitPriceTextView, twoMonthButton,
          rootContainer);
    }
    // id still holds the failed lookup here, for example R.id.progressContainer when that view is
    // absent, and getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
