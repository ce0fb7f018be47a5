/*
 * Binds the plus service promo shield block, a ConstraintLayout root with an icon stack, a
 * chevron, title and description texts, and two background views. inflate builds the tree from
 * item_kt3_block_plus_service_promo_shield and passes it to bind. bind resolves the eight child
 * IDs in a fixed order and either returns an instance holding all of them or throws
 * NullPointerException naming the first one that is absent. The private constructor only stores
 * references, so every public field of an instance is non-null.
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

public final class ItemKt3BlockPlusServicePromoShieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView serviceIcon;

  @NonNull
  public final AppCompatImageView serviceIconBackground;

  @NonNull
  public final AppCompatImageView serviceIconBackgroundCorner;

  @NonNull
  public final View shieldBackground;

  @NonNull
  public final AppCompatImageView shieldChevron;

  @NonNull
  public final AppCompatTextView shieldDescription;

  @NonNull
  public final AppCompatTextView shieldTitle;

  @NonNull
  public final View titleBackground;

  private ItemKt3BlockPlusServicePromoShieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView serviceIcon,
      @NonNull AppCompatImageView serviceIconBackground,
      @NonNull AppCompatImageView serviceIconBackgroundCorner,
      @NonNull View shieldBackground, @NonNull AppCompatImageView shieldChevron,
      @NonNull AppCompatTextView shieldDescription, @NonNull AppCompatTextView shieldTitle,
      @NonNull View titleBackground) {
    this.rootView = rootView;
    this.serviceIcon = serviceIcon;
    this.serviceIconBackground = serviceIconBackground;
    this.serviceIconBackgroundCorner = serviceIconBackgroundCorner;
    this.shieldBackground = shieldBackground;
    this.shieldChevron = shieldChevron;
    this.shieldDescription = shieldDescription;
    this.shieldTitle = shieldTitle;
    this.titleBackground = titleBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater gets parent only for layout parameters. Attaching happens through addView when
   * attachToParent is true, which requires a non-null parent. It also happens before bind, so a
   * failing bind leaves the root already attached.
   */
  @NonNull
  public static ItemKt3BlockPlusServicePromoShieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kt3_block_plus_service_promo_shield, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the alphabetical order of the ID names. With serviceIconBackgroundCorner and
   * titleBackground both missing, the block breaks at the former and the message names
   * serviceIconBackgroundCorner.
   */
  @NonNull
  public static ItemKt3BlockPlusServicePromoShieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.serviceIcon;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and yields null for an absent ID.
      AppCompatImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      id = R.id.serviceIconBackground;
      AppCompatImageView serviceIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (serviceIconBackground == null) {
        break missingId;
      }

      id = R.id.serviceIconBackgroundCorner;
      AppCompatImageView serviceIconBackgroundCorner = ViewBindings.findChildViewById(rootView, id);
      if (serviceIconBackgroundCorner == null) {
        break missingId;
      }

      id = R.id.shieldBackground;
      View shieldBackground = ViewBindings.findChildViewById(rootView, id);
      if (shieldBackground == null) {
        break missingId;
      }

      id = R.id.shieldChevron;
      AppCompatImageView shieldChevron = ViewBindings.findChildViewById(rootView, id);
      if (shieldChevron == null) {
        break missingId;
      }

      id = R.id.shieldDescription;
      AppCompatTextView shieldDescription = ViewBindings.findChildViewById(rootView, id);
      if (shieldDescription == null) {
        break missingId;
      }

      id = R.id.shieldTitle;
      AppCompatTextView shieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (shieldTitle == null) {
        break missingId;
      }

      id = R.id.titleBackground;
      View titleBackground = ViewBindings.findChildViewById(rootView, id);
      if (titleBackground == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when every child view was found.
      return new ItemKt3BlockPlusServicePromoShieldBinding((ConstraintLayout) rootView, serviceIcon,
          serviceIconBackground, serviceIconBackgroundCorner, shieldBackground, shieldChevron,
          shieldDescription, shieldTitle, titleBackground);
    }
    // Resolves the last assigned ID to its resource name, e.g. "ru.telbevia.app:id/shieldTitle", for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
