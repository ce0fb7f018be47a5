/*
 * Binds the four child views of a layout, two image views, a plain View and a text view, under a
 * ConstraintLayout root. inflate builds the tree and calls bind, which looks up each view by id in
 * order. It creates the binding only if none is missing, and otherwise throws NullPointerException
 * naming the first absent id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemPromoServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView freeServiceInfoIcon;

  @NonNull
  public final AppCompatImageView giftIcon;

  /**
   * Declared as plain View, so bind accepts a view of any class under this id and no type check
   * occurs for it.
   */
  @NonNull
  public final View giftIconBackground;

  @NonNull
  public final TextView serviceNameText;

  private ItemPromoServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView freeServiceInfoIcon, @NonNull AppCompatImageView giftIcon,
      @NonNull View giftIconBackground, @NonNull TextView serviceNameText) {
    this.rootView = rootView;
    this.freeServiceInfoIcon = freeServiceInfoIcon;
    this.giftIcon = giftIcon;
    this.giftIconBackground = giftIconBackground;
    this.serviceNameText = serviceNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promo_service, parent, false);
    // A true flag with a null parent fails at addView, because the inflater itself never attaches
    // the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoServiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first null lookup jumps past the return to the exception below, with id still holding
    // the failing resource.
    missingId: {
      id = R.id.freeServiceInfoIcon;
      AppCompatImageView freeServiceInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (freeServiceInfoIcon == null) {
        break missingId;
      }

      id = R.id.giftIcon;
      AppCompatImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.giftIconBackground;
      View giftIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (giftIconBackground == null) {
        break missingId;
      }

      id = R.id.serviceNameText;
      TextView serviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's top view is not a ConstraintLayout.
      return new ItemPromoServiceBinding((ConstraintLayout) rootView, freeServiceInfoIcon, giftIcon,
          giftIconBackground, serviceNameText);
    }
    // Resolves the last id tried, which is the one whose lookup returned null, into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
