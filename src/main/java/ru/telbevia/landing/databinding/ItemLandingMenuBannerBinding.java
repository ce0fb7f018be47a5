/*
 * View binding for the landing menu banner layout, holding the root ConstraintLayout and its
 * button, image and text views. inflate builds the layout and hands it to bind. bind looks up each
 * child by id in turn and returns a binding only when all three are found. A missing child ends
 * the labeled block early, and the id last tried names the absent view in the thrown exception.
 */
package ru.telbevia.landing.databinding;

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
import com.google.android.material.button.MaterialButton;

import ru.telbevia.landing.R;

public final class ItemLandingMenuBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bannerButton;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final AppCompatTextView bannerText;

  private ItemLandingMenuBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bannerButton, @NonNull AppCompatImageView bannerImage,
      @NonNull AppCompatTextView bannerText) {
    this.rootView = rootView;
    this.bannerButton = bannerButton;
    this.bannerImage = bannerImage;
    this.bannerText = bannerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLandingMenuBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params; when asked, the root is
    // added to parent as a separate step.
    View root = inflater.inflate(R.layout.item_landing_menu_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLandingMenuBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id set to the first child that
    // was not found.
    missingId: {
      id = R.id.bannerButton;
      MaterialButton bannerButton = ViewBindings.findChildViewById(rootView, id);
      if (bannerButton == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.bannerText;
      AppCompatTextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a ConstraintLayout.
      return new ItemLandingMenuBannerBinding((ConstraintLayout) rootView, bannerButton, bannerImage, bannerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
