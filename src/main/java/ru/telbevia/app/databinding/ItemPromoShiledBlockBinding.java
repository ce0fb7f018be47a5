/*
 * Binds a four-view promo shield item whose root is a FrameLayout. inflate creates
 * R.layout.item_promo_shiled_block without attaching it, adds it to parent only when asked, and
 * then calls bind. bind finds the icon, title, description and chevron by id and throws naming the
 * first one missing.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemPromoShiledBlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView promoShieldChevron;

  @NonNull
  public final AppCompatTextView promoShieldDescription;

  @NonNull
  public final AppCompatImageView promoShieldIcon;

  @NonNull
  public final AppCompatTextView promoShieldTitle;

  private ItemPromoShiledBlockBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView promoShieldChevron,
      @NonNull AppCompatTextView promoShieldDescription, @NonNull AppCompatImageView promoShieldIcon,
      @NonNull AppCompatTextView promoShieldTitle) {
    this.rootView = rootView;
    this.promoShieldChevron = promoShieldChevron;
    this.promoShieldDescription = promoShieldDescription;
    this.promoShieldIcon = promoShieldIcon;
    this.promoShieldTitle = promoShieldTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true and parent is null, parent.addView throws after inflation. When it
   * is false, parent may be null, but then the root gets no layout params derived from a parent.
   */
  @NonNull
  public static ItemPromoShiledBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promo_shiled_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoShiledBlockBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run chevron, description, icon, title; this order decides which id is reported
      // when several are absent.
      id = R.id.promo_shield_chevron;
      AppCompatImageView promoShieldChevron = ViewBindings.findChildViewById(rootView, id);
      if (promoShieldChevron == null) {
        break missingId;
      }

      id = R.id.promo_shield_description;
      AppCompatTextView promoShieldDescription = ViewBindings.findChildViewById(rootView, id);
      if (promoShieldDescription == null) {
        break missingId;
      }

      id = R.id.promo_shield_icon;
      AppCompatImageView promoShieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (promoShieldIcon == null) {
        break missingId;
      }

      id = R.id.promo_shield_title;
      AppCompatTextView promoShieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoShieldTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast after all four
      // children were found.
      return new ItemPromoShiledBlockBinding((FrameLayout) rootView, promoShieldChevron,
          promoShieldDescription, promoShieldIcon, promoShieldTitle);
    }
    // For example, a layout that has the chevron but no description reports
    // promo_shield_description, and the icon and title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
