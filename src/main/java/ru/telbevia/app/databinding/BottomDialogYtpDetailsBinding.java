/*
 * Binds the bottom_dialog_ytp_details layout, a ConstraintLayout root with an OK button, a handle
 * image, title and description text views and a view named vSpace. inflate builds the tree and
 * calls bind. bind resolves the five children by id, throws on the first one missing, and
 * otherwise passes all of them to the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomDialogYtpDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatImageView imgHandle;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed only as View, so bind accepts any view class that carries the vSpace id.
   */
  @NonNull
  public final View vSpace;

  private BottomDialogYtpDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull AppCompatImageView imgHandle,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle,
      @NonNull View vSpace) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imgHandle = imgHandle;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached, so parent, when given, only supplies LayoutParams. The root is then added
   * only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static BottomDialogYtpDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_dialog_ytp_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogYtpDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported in the exception.
    int id;
    // Lookups run btnOk, imgHandle, tvDescription, tvTitle, vSpace; the first null stops the
    // search and fixes id.
    missingId: {
      id = R.id.btnOk;
      // A view with this id of another class fails with ClassCastException on assignment rather
      // than reaching the missing-view path.
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imgHandle;
      AppCompatImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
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

      id = R.id.vSpace;
      // Because the target type is plain View, this lookup can only fail by returning null, never
      // by a class mismatch.
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new BottomDialogYtpDetailsBinding((ConstraintLayout) rootView, btnOk, imgHandle,
          tvDescription, tvTitle, vSpace);
    }
    // For example, a layout lacking only vSpace passes the first four lookups and reports a name
    // ending in id/vSpace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
