/*
 * Binds the views of the bottom_dialog_mattress_hardness_info layout to typed fields, so callers
 * reach them without repeated lookups. inflate builds the view tree and passes it to bind. Callers
 * can also call bind on a tree they inflated themselves. bind finds the six required children in a
 * fixed order and throws if any is absent, so a returned instance has every field filled.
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

public final class BottomDialogMattressHardnessInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgHandle;

  @NonNull
  public final AppCompatImageView imgHard;

  @NonNull
  public final AppCompatImageView imgMedium;

  @NonNull
  public final AppCompatImageView imgSoft;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every child has been found.
   */
  private BottomDialogMattressHardnessInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgHandle, @NonNull AppCompatImageView imgHard,
      @NonNull AppCompatImageView imgMedium, @NonNull AppCompatImageView imgSoft,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imgHandle = imgHandle;
    this.imgHard = imgHard;
    this.imgMedium = imgMedium;
    this.imgSoft = imgSoft;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogMattressHardnessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent, while attaching is left to the step below. If attachToParent is true, parent must
    // not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.bottom_dialog_mattress_hardness_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogMattressHardnessInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break out of this labeled block leaves
    // id naming the first view not found. If imgHard and tvTitle were both absent, the message
    // would name imgHard.
    missingId: {
      id = R.id.imgHandle;
      AppCompatImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.imgHard;
      AppCompatImageView imgHard = ViewBindings.findChildViewById(rootView, id);
      if (imgHard == null) {
        break missingId;
      }

      id = R.id.imgMedium;
      AppCompatImageView imgMedium = ViewBindings.findChildViewById(rootView, id);
      if (imgMedium == null) {
        break missingId;
      }

      id = R.id.imgSoft;
      AppCompatImageView imgSoft = ViewBindings.findChildViewById(rootView, id);
      if (imgSoft == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all six children are found, and throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new BottomDialogMattressHardnessInfoBinding((ConstraintLayout) rootView, imgHandle,
          imgHard, imgMedium, imgSoft, tvDescription, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message reads as a
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
