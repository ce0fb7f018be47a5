/*
 * Binds the children of the fragment_pvz_detail layout to typed fields. inflate creates the view
 * tree and passes its root to bind. bind finds each required child by id, wraps the two included
 * sub-layouts in their own binding classes, and calls the private constructor. If a child is
 * absent, bind throws a NullPointerException naming its id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentPvzDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnTakeFromHere;

  /**
   * Holds the binding of an included layout, so the included children are reached through this
   * object's fields.
   */
  @NonNull
  public final LoadingProgressWhiteBinding progressFull;

  @NonNull
  public final TextView pvzAddressText;

  @NonNull
  public final TextView pvzDescriptionText;

  @NonNull
  public final AppCompatImageView pvzImage;

  @NonNull
  public final TextView pvzNameText;

  @NonNull
  public final ToolbarViewBase toolbar;

  /**
   * Here warningContainer is a plain CardView, while warningLayout below is the binding of an
   * included layout.
   */
  @NonNull
  public final CardView warningContainer;

  @NonNull
  public final WarningLayoutBinding warningLayout;

  /**
   * Only bind calls this after every lookup succeeds, so all arguments are non-null.
   */
  private FragmentPvzDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnTakeFromHere,
      @NonNull LoadingProgressWhiteBinding progressFull, @NonNull TextView pvzAddressText,
      @NonNull TextView pvzDescriptionText, @NonNull AppCompatImageView pvzImage,
      @NonNull TextView pvzNameText, @NonNull ToolbarViewBase toolbar,
      @NonNull CardView warningContainer, @NonNull WarningLayoutBinding warningLayout) {
    this.rootView = rootView;
    this.btnTakeFromHere = btnTakeFromHere;
    this.progressFull = progressFull;
    this.pvzAddressText = pvzAddressText;
    this.pvzDescriptionText = pvzDescriptionText;
    this.pvzImage = pvzImage;
    this.pvzNameText = pvzNameText;
    this.toolbar = toolbar;
    this.warningContainer = warningContainer;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent only supplies LayoutParams, because the layout is inflated with attachToRoot false; it
   * must be non-null when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static FragmentPvzDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pvz_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPvzDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing one is reported below.
    int id;
    // id is updated before each lookup, so after a break it still names the view that was not
    // found.
    missingId: {
      id = R.id.btnTakeFromHere;
      AppCompatButton btnTakeFromHere = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeFromHere == null) {
        break missingId;
      }

      id = R.id.progressFull;
      View progressFull = ViewBindings.findChildViewById(rootView, id);
      if (progressFull == null) {
        break missingId;
      }
      // The included layout is bound right after it is found, before the remaining lookups run.
      LoadingProgressWhiteBinding binding_progressFull = LoadingProgressWhiteBinding.bind(progressFull);

      id = R.id.pvzAddressText;
      TextView pvzAddressText = ViewBindings.findChildViewById(rootView, id);
      if (pvzAddressText == null) {
        break missingId;
      }

      id = R.id.pvzDescriptionText;
      TextView pvzDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (pvzDescriptionText == null) {
        break missingId;
      }

      id = R.id.pvzImage;
      AppCompatImageView pvzImage = ViewBindings.findChildViewById(rootView, id);
      if (pvzImage == null) {
        break missingId;
      }

      id = R.id.pvzNameText;
      TextView pvzNameText = ViewBindings.findChildViewById(rootView, id);
      if (pvzNameText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warningContainer;
      CardView warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }

      id = R.id.warningLayout;
      View warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }
      WarningLayoutBinding binding_warningLayout = WarningLayoutBinding.bind(warningLayout);

      // The root cast happens last, so a root of another type throws ClassCastException only after
      // all children were found.
      return new FragmentPvzDetailBinding((ConstraintLayout) rootView, btnTakeFromHere,
          binding_progressFull, pvzAddressText, pvzDescriptionText, pvzImage, pvzNameText, toolbar,
          warningContainer, binding_warningLayout);
    }
    // Reports the first id not found in lookup order, in package:type/entry form, for example
    // "ru.telbevia.app:id/pvzImage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
