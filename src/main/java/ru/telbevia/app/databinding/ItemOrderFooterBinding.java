/*
 * Binds the item_order_footer layout, a CardView root with no children looked up by id. inflate
 * builds the view, bind wraps it after a null check, and getRoot is the only accessor.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.telbevia.app.R;

public final class ItemOrderFooterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ItemOrderFooterBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the addView below, which throws
    // on a null parent.
    View root = inflater.inflate(R.layout.item_order_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than CardView throws ClassCastException here.
    return new ItemOrderFooterBinding((CardView) rootView);
  }
}
