/*
 * Binds item_planing, exposing the root ConstraintLayout a second time as container, alongside two
 * image views, a title and a plain view. bind first casts the root, then looks up imgServices,
 * imgServicesRight, tvServicesTitle and vServices in that order. The fields carry different names
 * from those ids. As in the sibling bindings, success builds the instance, and a missing id leads
 * to a throw naming it.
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

public final class ItemPlaningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot(). It is not a separate child, so changing its layout
   * params changes the root's.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView servicesImage;

  @NonNull
  public final AppCompatImageView servicesRightImage;

  @NonNull
  public final AppCompatTextView servicesTitle;

  @NonNull
  public final View servicesView;

  private ItemPlaningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView servicesImage,
      @NonNull AppCompatImageView servicesRightImage, @NonNull AppCompatTextView servicesTitle,
      @NonNull View servicesView) {
    this.rootView = rootView;
    this.container = container;
    this.servicesImage = servicesImage;
    this.servicesRightImage = servicesRightImage;
    this.servicesTitle = servicesTitle;
    this.servicesView = servicesView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_planing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // ahead of any missing-view message. No child id is needed to fill container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.imgServices;
      AppCompatImageView servicesImage = ViewBindings.findChildViewById(rootView, id);
      if (servicesImage == null) {
        break missingId;
      }

      id = R.id.imgServicesRight;
      AppCompatImageView servicesRightImage = ViewBindings.findChildViewById(rootView, id);
      if (servicesRightImage == null) {
        break missingId;
      }

      id = R.id.tvServicesTitle;
      AppCompatTextView servicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (servicesTitle == null) {
        break missingId;
      }

      id = R.id.vServices;
      // Typed as a plain View, so any view class under vServices passes the lookup.
      View servicesView = ViewBindings.findChildViewById(rootView, id);
      if (servicesView == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, giving the same object already held in
      // container.
      return new ItemPlaningBinding((ConstraintLayout) rootView, container, servicesImage,
          servicesRightImage, servicesTitle, servicesView);
    }
    // For example, if only vServices is absent, the three earlier lookups succeed, id ends as
    // R.id.vServices, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
