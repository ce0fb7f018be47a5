/*
 * Wraps the item_promo_alert layout: a ConstraintLayout root with two image views and two text
 * views. inflate creates the tree and hands it to bind. bind resolves close_icon,
 * warning_info_icon, warning_text and why_link_text in that order, and either returns a binding
 * holding all four or throws naming the first one absent.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemPromoAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Field names turn the layout's snake_case IDs into camelCase: closeIcon is close_icon, and the
   * other three fields map the same way.
   */
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView warningInfoIcon;

  @NonNull
  public final AppCompatTextView warningText;

  @NonNull
  public final AppCompatTextView whyLinkText;

  private ItemPromoAlertBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView warningInfoIcon,
      @NonNull AppCompatTextView warningText, @NonNull AppCompatTextView whyLinkText) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.warningInfoIcon = warningInfoIcon;
    this.warningText = warningText;
    this.whyLinkText = whyLinkText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPromoAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promo_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoAlertBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view whose lookup failed.
    int id;
    missingId: {
      id = R.id.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.warning_info_icon;
      AppCompatImageView warningInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningInfoIcon == null) {
        break missingId;
      }

      id = R.id.warning_text;
      AppCompatTextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.why_link_text;
      AppCompatTextView whyLinkText = ViewBindings.findChildViewById(rootView, id);
      if (whyLinkText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemPromoAlertBinding((ConstraintLayout) rootView, closeIcon, warningInfoIcon,
          warningText, whyLinkText);
    }
    // Example: with close_icon and warning_info_icon present but warning_text absent, id is
    // R.id.warning_text, why_link_text is never searched, and the message ends in
    // "id/warning_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
