/*
 * Wraps a layout whose root is a MaterialCardView holding one required image view, imgImage.
 * inflate builds the layout from R.layout.inspiration_bottom_item_product_list and passes the root
 * to bind. bind checks for imgImage and throws a NullPointerException naming the ID if it is
 * absent.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.telbevia.app.R;

public final class InspirationBottomItemProductListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imgImage;

  private InspirationBottomItemProductListBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imgImage) {
    this.rootView = rootView;
    this.imgImage = imgImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Adds the root to parent only when attachToParent is true, then binds. A null parent with
   * attachToParent true throws at addView.
   */
  @NonNull
  public static InspirationBottomItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inspiration_bottom_item_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InspirationBottomItemProductListBinding bind(@NonNull View rootView) {
    // With a single required child there is no labeled block; the missing-view error is raised
    // inline.
    int id = R.id.imgImage;
    AppCompatImageView imgImage = ViewBindings.findChildViewById(rootView, id);
    if (imgImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a MaterialCardView.
    return new InspirationBottomItemProductListBinding((MaterialCardView) rootView, imgImage);
  }
}
