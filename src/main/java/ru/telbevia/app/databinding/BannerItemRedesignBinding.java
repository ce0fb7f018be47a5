/*
 * Turns an inflated banner_item_redesign tree into typed references: an image, a title text and
 * two included layouts, each wrapped in its own binding. inflate creates the tree and passes it to
 * bind. bind looks up each child by id in a fixed order and binds the included roots through
 * LayoutBannerAdvertisingBinding.bind and ItemTimerBinding.bind. It then either returns the
 * finished binding or throws, naming the first id it could not find.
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

/**
 * Binds banner_item_redesign. timer and bannerAdvertising hold bindings of included layouts.
 */
public final class BannerItemRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutBannerAdvertisingBinding bannerAdvertising;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ItemTimerBinding timer;

  @NonNull
  public final AppCompatTextView titleText;

  private BannerItemRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBannerAdvertisingBinding bannerAdvertising, @NonNull AppCompatImageView image,
      @NonNull ItemTimerBinding timer, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.bannerAdvertising = bannerAdvertising;
    this.image = image;
    this.timer = timer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the view is inflated detached
    // and then added to it by hand.
    View root = inflater.inflate(R.layout.banner_item_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemRedesignBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a lookup fails and the block is left, the message
    // names that view; for example, a missing image yields the resource name for R.id.image.
    missingId: {
      id = R.id.bannerAdvertising;
      View bannerAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdvertising == null) {
        break missingId;
      }
      // LayoutBannerAdvertisingBinding.bind casts the found view to AppCompatTextView, so the view
      // with this id must be one; otherwise a ClassCastException is thrown here, before image and
      // titleText are checked.
      LayoutBannerAdvertisingBinding bannerAdvertisingBinding = LayoutBannerAdvertisingBinding.bind(bannerAdvertising);

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.timer;
      View timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }
      ItemTimerBinding timerBinding = ItemTimerBinding.bind(timer);

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BannerItemRedesignBinding((ConstraintLayout) rootView, bannerAdvertisingBinding,
          image, timerBinding, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
