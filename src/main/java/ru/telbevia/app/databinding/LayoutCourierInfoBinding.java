/*
 * Binds a courier information layout, giving typed access to a phone control, a divider view, and
 * time and phone text fields with their titles. bind checks all six children under the root one by
 * one, building the holder only when every one is found. A missing child aborts with a
 * NullPointerException naming its ID. The root must be a ConstraintLayout, because bind casts it
 * before construction.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class LayoutCourierInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCourierPhone;

  /**
   * Declared as plain View, so any view class carrying this ID satisfies the lookup; no type check
   * can fail for it.
   */
  @NonNull
  public final View delimiter;

  @NonNull
  public final TextView tvCourierPhone;

  @NonNull
  public final TextView tvCourierPhoneTitle;

  @NonNull
  public final TextView tvCourierTime;

  @NonNull
  public final TextView tvCourierTimeTitle;

  /**
   * Arguments follow the order used in bind, so adding a view means changing the parameter list,
   * the assignments and the call in bind together.
   */
  private LayoutCourierInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCourierPhone, @NonNull View delimiter, @NonNull TextView tvCourierPhone,
      @NonNull TextView tvCourierPhoneTitle, @NonNull TextView tvCourierTime,
      @NonNull TextView tvCourierTimeTitle) {
    this.rootView = rootView;
    this.btnCourierPhone = btnCourierPhone;
    this.delimiter = delimiter;
    this.tvCourierPhone = tvCourierPhone;
    this.tvCourierPhoneTitle = tvCourierPhoneTitle;
    this.tvCourierTime = tvCourierTime;
    this.tvCourierTimeTitle = tvCourierTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourierInfoBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups share one exit. If tvCourierTime is missing after the first four succeed, id is
    // R.id.tvCourierTime when control leaves the block, and the four views already found are
    // dropped.
    missingId: {
      id = R.id.btnCourierPhone;
      ImageView btnCourierPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnCourierPhone == null) {
        break missingId;
      }

      id = R.id.delimiter;
      View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.tvCourierPhone;
      TextView tvCourierPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCourierPhone == null) {
        break missingId;
      }

      id = R.id.tvCourierPhoneTitle;
      TextView tvCourierPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourierPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tvCourierTime;
      TextView tvCourierTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourierTime == null) {
        break missingId;
      }

      id = R.id.tvCourierTimeTitle;
      TextView tvCourierTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourierTimeTitle == null) {
        break missingId;
      }

      return new LayoutCourierInfoBinding((ConstraintLayout) rootView, btnCourierPhone, delimiter,
          tvCourierPhone, tvCourierPhoneTitle, tvCourierTime, tvCourierTimeTitle);
    }
    // Builds the message from the resource name, not the raw number, so the log shows the layout
    // ID that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
