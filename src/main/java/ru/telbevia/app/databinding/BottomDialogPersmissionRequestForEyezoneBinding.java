/*
 * Binds the four views of the bottom_dialog_persmission_request_for_eyezone layout to typed
 * fields. Of the files here, only this one adds a one-argument inflate for callers with no parent.
 * That overload and the three-argument form both end in bind, which resolves each child by ID.
 * bind fails with an exception naming the first missing view.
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

public final class BottomDialogPersmissionRequestForEyezoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a text view despite its name, so only text view members are reachable through it.
   */
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatButton btnToSettings;

  @NonNull
  public final AppCompatImageView iconLineSwipe;

  @NonNull
  public final AppCompatTextView tvTitle;

  private BottomDialogPersmissionRequestForEyezoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatButton btnToSettings,
      @NonNull AppCompatImageView iconLineSwipe, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnToSettings = btnToSettings;
    this.iconLineSwipe = iconLineSwipe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogPersmissionRequestForEyezoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    // The caller adds it wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogPersmissionRequestForEyezoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. When attachToParent is true, the separate addView call below
    // does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_dialog_persmission_request_for_eyezone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogPersmissionRequestForEyezoneBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, breaking out of this block leaves it on the first view
    // that was null. With btnToSettings and tvTitle both absent, btnToSettings is the one
    // reported.
    missingId: {
      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnToSettings;
      AppCompatButton btnToSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnToSettings == null) {
        break missingId;
      }

      id = R.id.iconLineSwipe;
      AppCompatImageView iconLineSwipe = ViewBindings.findChildViewById(rootView, id);
      if (iconLineSwipe == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only once the four children are known to exist. A non-ConstraintLayout
      // root throws ClassCastException here.
      return new BottomDialogPersmissionRequestForEyezoneBinding((ConstraintLayout) rootView,
          btnCancel, btnToSettings, iconLineSwipe, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
