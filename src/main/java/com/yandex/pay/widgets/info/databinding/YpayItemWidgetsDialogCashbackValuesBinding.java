/*
 * Holds the five required child views of a cashback-values item layout rooted in a
 * ConstraintLayout: two plain Views and three TextViews. inflate creates the layout without
 * attaching it, adds it to parent if asked, then calls bind. bind looks up each id under the root
 * and throws NullPointerException naming the first id not found.
 */
package com.yandex.pay.widgets.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.widgets.info.R;

public final class YpayItemWidgetsDialogCashbackValuesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View firstView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final View secondView;

  @NonNull
  public final TextView thirdTextView;

  private YpayItemWidgetsDialogCashbackValuesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View firstView, @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull View secondView, @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.secondView = secondView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemWidgetsDialogCashbackValuesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false still lets a non-null parent supply layout
    // params, but returns the new root rather than parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.b, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemWidgetsDialogCashbackValuesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.R;
      // Located as a plain View, so any view class with this id is accepted.
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.T;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.e0;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.g0;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.l0;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException after all lookups succeed.
      return new YpayItemWidgetsDialogCashbackValuesBinding((ConstraintLayout) rootView, firstView,
          firstTextView, secondTextView, secondView, thirdTextView);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
