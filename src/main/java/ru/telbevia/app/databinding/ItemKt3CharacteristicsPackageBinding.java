/*
 * Binds the item_kt3_characteristics_package layout to typed fields. inflate builds the tree and
 * passes its root to bind, which looks up five child views by ID and throws a NullPointerException
 * naming the first one missing. The main field refers to the root itself rather than a looked-up
 * child, so main and getRoot return the same ConstraintLayout.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemKt3CharacteristicsPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View alertBackground;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  /**
   * A ConstraintLayout Group, which can set the visibility of the views it references together.
   */
  @NonNull
  public final Group gAlert;

  /**
   * The same object as rootView. It is assigned in bind without any lookup, so it can never be
   * reported as missing.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView tvIsDeliveredDisassembled;

  @NonNull
  public final AppCompatTextView tvTotalWeight;

  private ItemKt3CharacteristicsPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View alertBackground, @NonNull AppCompatImageView appCompatImageView,
      @NonNull Group gAlert, @NonNull ConstraintLayout main,
      @NonNull AppCompatTextView tvIsDeliveredDisassembled,
      @NonNull AppCompatTextView tvTotalWeight) {
    this.rootView = rootView;
    this.alertBackground = alertBackground;
    this.appCompatImageView = appCompatImageView;
    this.gAlert = gAlert;
    this.main = main;
    this.tvIsDeliveredDisassembled = tvIsDeliveredDisassembled;
    this.tvTotalWeight = tvTotalWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKt3CharacteristicsPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; it must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_kt3_characteristics_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKt3CharacteristicsPackageBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the message names the view that was not found.
    int id;
    missingId: {
      id = R.id.alertBackground;
      View alertBackground = ViewBindings.findChildViewById(rootView, id);
      if (alertBackground == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.gAlert;
      Group gAlert = ViewBindings.findChildViewById(rootView, id);
      if (gAlert == null) {
        break missingId;
      }

      // Taken from the root by cast with no lookup, so this step cannot break. id still holds
      // R.id.gAlert here, but no failure can use it.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvIsDeliveredDisassembled;
      AppCompatTextView tvIsDeliveredDisassembled = ViewBindings.findChildViewById(rootView, id);
      if (tvIsDeliveredDisassembled == null) {
        break missingId;
      }

      id = R.id.tvTotalWeight;
      AppCompatTextView tvTotalWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWeight == null) {
        break missingId;
      }

      // The root is cast twice, here and for main, and both casts require a ConstraintLayout root.
      return new ItemKt3CharacteristicsPackageBinding((ConstraintLayout) rootView, alertBackground,
          appCompatImageView, gAlert, main, tvIsDeliveredDisassembled, tvTotalWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
