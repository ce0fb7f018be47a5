/*
 * Binds a small icon-and-text row whose root is a LinearLayoutCompat. Both inflate overloads reach
 * bind through the three-argument form. bind requires the icon and text children and throws a
 * NullPointerException naming the first one absent.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class PromoProductViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView promoInfoProductIcon;

  @NonNull
  public final AppCompatTextView promoInfoProductText;

  private PromoProductViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView promoInfoProductIcon,
      @NonNull AppCompatTextView promoInfoProductText) {
    this.rootView = rootView;
    this.promoInfoProductIcon = promoInfoProductIcon;
    this.promoInfoProductText = promoInfoProductText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the returned root is detached and inflation has no parent
   * to derive its layout params from.
   */
  @NonNull
  public static PromoProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. Attaching, when requested, is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.promo_product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoProductViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.promoInfoProductIcon;
      // Searches the root's children for this id and casts the result to the declared type.
      AppCompatImageView promoInfoProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (promoInfoProductIcon == null) {
        break missingId;
      }

      id = R.id.promoInfoProductText;
      AppCompatTextView promoInfoProductText = ViewBindings.findChildViewById(rootView, id);
      if (promoInfoProductText == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a LinearLayoutCompat fails with
      // ClassCastException only after both children are found.
      return new PromoProductViewBinding((LinearLayoutCompat) rootView, promoInfoProductIcon,
          promoInfoProductText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
