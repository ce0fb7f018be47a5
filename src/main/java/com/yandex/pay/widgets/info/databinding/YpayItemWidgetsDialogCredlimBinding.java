/*
 * Binds the item layout of this class to its two required children, a View and a TextView, under a
 * ConstraintLayout root. inflate builds the layout unattached, adds it to parent only on request
 * and then binds it. bind checks the View id first, so when both children are absent only that id
 * appears in the NullPointerException message.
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

public final class YpayItemWidgetsDialogCredlimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView limitTextView;

  private YpayItemWidgetsDialogCredlimBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull TextView limitTextView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.limitTextView = limitTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemWidgetsDialogCredlimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the new view parent's layout params without adding it, so
    // the returned view is the item root, not parent.
    View root = inflater.inflate(R.layout.c, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemWidgetsDialogCredlimBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.R;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.k0;
      TextView limitTextView = ViewBindings.findChildViewById(rootView, id);
      if (limitTextView == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the root to be a ConstraintLayout.
      return new YpayItemWidgetsDialogCredlimBinding((ConstraintLayout) rootView, dividerView,
          limitTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
