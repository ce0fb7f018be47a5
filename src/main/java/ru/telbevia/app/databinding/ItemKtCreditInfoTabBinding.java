/*
 * Gives typed access to the item_kt_credit_info_tab layout, whose root is itself a single
 * AppCompatTextView. bind exposes that one view twice: as the private root returned by getRoot and
 * as the public label field.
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
 * A view binding class for the layout file item_kt_credit_info_tab.xml.
 */
public final class ItemKtCreditInfoTabBinding implements ViewBinding {
  /**
   * The view of this binding.
   */
  @NonNull
  private final AppCompatTextView root;

  /**
   * The root view of the layout file.
   */
  @NonNull
  public final AppCompatTextView label;

  private ItemKtCreditInfoTabBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView label) {
    this.root = rootView;
    this.label = label;
  }

  @NonNull
  @Override
  public AppCompatTextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemKtCreditInfoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kt_credit_info_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKtCreditInfoTabBinding bind(@NonNull View rootView) {
    // Only a null view is rejected here; there are no child ids to look up, so this binding has no
    // missing-id path.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // label and root are the same object, so text set through label shows on getRoot(). A root of
    // another class throws ClassCastException on this cast.
    AppCompatTextView label = (AppCompatTextView) rootView;

    return new ItemKtCreditInfoTabBinding((AppCompatTextView) rootView, label);
  }
}
