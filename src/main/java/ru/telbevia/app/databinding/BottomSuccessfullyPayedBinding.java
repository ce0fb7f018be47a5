/*
 * Binds layout bottom_successfully_payed, a LinearLayout root with two text views, a checkmark
 * image and a continue button, to typed fields. Both inflate overloads inflate the layout and then
 * call bind. bind returns the binding only when all four children are found, and otherwise throws
 * NullPointerException naming the first one missing.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomSuccessfullyPayedBinding implements ViewBinding {
  /**
   * The LinearLayout root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatImageView checkmarkIcon;

  @NonNull
  public final AppCompatButton continueBtn;

  @NonNull
  public final AppCompatTextView orderTitle;

  /**
   * Private; only bind calls it, and only after every child lookup succeeds.
   */
  private BottomSuccessfullyPayedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView bodyText, @NonNull AppCompatImageView checkmarkIcon,
      @NonNull AppCompatButton continueBtn, @NonNull AppCompatTextView orderTitle) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.checkmarkIcon = checkmarkIcon;
    this.continueBtn = continueBtn;
    this.orderTitle = orderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSuccessfullyPayedBinding bind(@NonNull View rootView) {
    // Set to each ID before its lookup, so after a failed lookup it identifies the missing view.
    int id;
    // Checks bodyText, checkmark_icon, continueBtn, order_title in that order; if checkmark_icon
    // is absent, the exception names it and later IDs are never checked.
    missingId: {
      id = R.id.bodyText;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.checkmark_icon;
      AppCompatImageView checkmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkIcon == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      AppCompatButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.order_title;
      AppCompatTextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      // The root cast runs after all lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new BottomSuccessfullyPayedBinding((LinearLayout) rootView, bodyText, checkmarkIcon,
          continueBtn, orderTitle);
    }
    // Reached only through a break, with id holding the ID that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomSuccessfullyPayedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root's layout params are not matched to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSuccessfullyPayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; parent is only used to generate layout params, and attaching is
    // handled next.
    View root = inflater.inflate(R.layout.bottom_successfully_payed, parent, false);
    // addView on a null parent throws NullPointerException, so attachToParent true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
