/*
 * Gives typed access to the item_kt_credit_disclaimer layout, whose whole content is one
 * AppCompatTextView that also serves as the root. inflate creates the view and passes it to bind,
 * which wraps it, and getRoot returns that same text view.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ru.telbevia.app.R;

/**
 * A view binding class for the layout file item_kt_credit_disclaimer.xml.
 */
public final class ItemKtCreditDisclaimerBinding implements ViewBinding {
  /**
   * The view of this binding.
   */
  @NonNull
  private final AppCompatTextView root;

  private ItemKtCreditDisclaimerBinding(@NonNull AppCompatTextView rootView) {
    this.root = rootView;
  }

  @NonNull
  @Override
  public AppCompatTextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemKtCreditDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; false keeps
    // the view detached until the optional addView below.
    View root = inflater.inflate(R.layout.item_kt_credit_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKtCreditDisclaimerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an AppCompatTextView; no child lookup is needed
    // because the root is the only view.
    return new ItemKtCreditDisclaimerBinding((AppCompatTextView) rootView);
  }
}
