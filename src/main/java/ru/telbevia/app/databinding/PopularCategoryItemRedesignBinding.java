/*
 * Binds a category tile: a CardView root with two images and a name label. inflate builds the
 * popular_category_item_redesign layout and delegates to bind. bind requires imgAllCategories,
 * imgImage and name, in that order and with those widget types, and otherwise throws naming the
 * first absent id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class PopularCategoryItemRedesignBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Required like every other child, so bind fails if either image is absent.
   */
  @NonNull
  public final AppCompatImageView imgAllCategories;

  @NonNull
  public final AppCompatImageView imgImage;

  @NonNull
  public final AppCompatTextView name;

  private PopularCategoryItemRedesignBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imgAllCategories, @NonNull AppCompatImageView imgImage,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.imgAllCategories = imgAllCategories;
    this.imgImage = imgImage;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularCategoryItemRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can derive layout params from it. Attaching is left
    // to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popular_category_item_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularCategoryItemRedesignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgAllCategories;
      // The declared type is applied as a cast. If the view found under this id is not an
      // AppCompatImageView, the result is a ClassCastException rather than the missing-view
      // exception.
      AppCompatImageView imgAllCategories = ViewBindings.findChildViewById(rootView, id);
      if (imgAllCategories == null) {
        break missingId;
      }

      id = R.id.imgImage;
      AppCompatImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new PopularCategoryItemRedesignBinding((CardView) rootView, imgAllCategories, imgImage,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
