/*
 * Holds the three views of a block made of a LinearLayout container and two text views, all inside
 * a ConstraintLayout root. inflate creates the tree and forwards the root to bind, which resolves
 * informer_layout, informer_text_view and update_text_view in that order. If any is absent, id
 * still holds that view's id when the labelled block is left, and the thrown message names it.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemCheckoutUnavailableLoyaltyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout informerLayout;

  @NonNull
  public final AppCompatTextView informerText;

  @NonNull
  public final AppCompatTextView updateText;

  /**
   * Private so that instances come only from bind, which makes sure every argument was found
   * before construction.
   */
  private ItemCheckoutUnavailableLoyaltyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout informerLayout, @NonNull AppCompatTextView informerText,
      @NonNull AppCompatTextView updateText) {
    this.rootView = rootView;
    this.informerLayout = informerLayout;
    this.informerText = informerText;
    this.updateText = updateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutUnavailableLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_checkout_unavailable_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutUnavailableLoyaltyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.informer_layout;
      LinearLayout informerLayout = ViewBindings.findChildViewById(rootView, id);
      if (informerLayout == null) {
        break missingId;
      }

      id = R.id.informer_text_view;
      AppCompatTextView informerText = ViewBindings.findChildViewById(rootView, id);
      if (informerText == null) {
        break missingId;
      }

      id = R.id.update_text_view;
      AppCompatTextView updateText = ViewBindings.findChildViewById(rootView, id);
      if (updateText == null) {
        break missingId;
      }

      // The root is cast, not looked up: bind takes it as given and only searches beneath it for
      // the children. A root of another type therefore fails here, after all three lookups have
      // succeeded.
      return new ItemCheckoutUnavailableLoyaltyBinding((ConstraintLayout) rootView, informerLayout,
          informerText, updateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
