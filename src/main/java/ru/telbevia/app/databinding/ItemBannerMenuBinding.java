/*
 * Wraps the item_banner_menu layout, whose root is a CardView, and exposes its bannerAdvertising
 * container and image view as fields. inflate creates the view tree and hands its root to bind.
 * bind looks up each child by id and throws if one is absent, so a returned binding always holds
 * non-null views.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemBannerMenuBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout bannerAdvertising;

  @NonNull
  public final AppCompatImageView image;

  private ItemBannerMenuBinding(@NonNull CardView rootView,
      @NonNull FrameLayout bannerAdvertising, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.bannerAdvertising = bannerAdvertising;
    this.image = image;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent's layout params still apply to the root,
    // then attaches by hand below. Passing true to the inflater would return the parent instead of
    // the item root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_banner_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw with id still set
    // to the lookup that failed. For example, if image is absent, id equals R.id.image and the
    // message names that resource.
    missingId: {
      id = R.id.bannerAdvertising;
      FrameLayout bannerAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdvertising == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast assumes the root is a CardView; any other root type fails with
      // ClassCastException.
      return new ItemBannerMenuBinding((CardView) rootView, bannerAdvertising, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
