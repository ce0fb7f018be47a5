/*
 * Holds typed references to the views of the bottom_dialog_split_pay_info layout: a
 * ConstraintLayout root with a barrier, an OK button, a handle image, a RecyclerView and three
 * text views. Callers either call inflate, which builds the view tree and hands the new root to
 * bind, or pass an already inflated root straight to bind. bind resolves each child by id in a
 * fixed order and calls the private constructor only when all seven were found, so every public
 * field is non-null once an instance exists.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomDialogSplitPayInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatImageView imgHandle;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final AppCompatTextView tvSplitPlate;

  @NonNull
  public final AppCompatTextView tvSplitSber;

  @NonNull
  public final AppCompatTextView tvSplitYandex;

  private BottomDialogSplitPayInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatButton btnOk,
      @NonNull AppCompatImageView imgHandle, @NonNull RecyclerView rvItems,
      @NonNull AppCompatTextView tvSplitPlate, @NonNull AppCompatTextView tvSplitSber,
      @NonNull AppCompatTextView tvSplitYandex) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnOk = btnOk;
    this.imgHandle = imgHandle;
    this.rvItems = rvItems;
    this.tvSplitPlate = tvSplitPlate;
    this.tvSplitSber = tvSplitSber;
    this.tvSplitYandex = tvSplitYandex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so a given parent only supplies LayoutParams; attaching
   * happens through addView and only when attachToParent is true, which then requires a non-null
   * parent.
   */
  @NonNull
  public static BottomDialogSplitPayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_dialog_split_pay_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogSplitPayInfoBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block to the single throw below, and id then
    // still holds the id of the lookup that returned null.
    missingId: {
      id = R.id.barrier;
      // The generic lookup is assigned to a typed local, so a view that has this id but a
      // different class throws ClassCastException here rather than the missing-view exception.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imgHandle;
      AppCompatImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tvSplitPlate;
      AppCompatTextView tvSplitPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitPlate == null) {
        break missingId;
      }

      id = R.id.tvSplitSber;
      AppCompatTextView tvSplitSber = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitSber == null) {
        break missingId;
      }

      id = R.id.tvSplitYandex;
      AppCompatTextView tvSplitYandex = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitYandex == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new BottomDialogSplitPayInfoBinding((ConstraintLayout) rootView, barrier, btnOk,
          imgHandle, rvItems, tvSplitPlate, tvSplitSber, tvSplitYandex);
    }
    // getResourceName turns the int id into a name of the form package:id/entry. For example, a
    // missing btnOk leaves id at R.id.btnOk, and the message ends in id/btnOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
