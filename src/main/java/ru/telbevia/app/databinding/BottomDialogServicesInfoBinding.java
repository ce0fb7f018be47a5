/*
 * Binds the bottom_dialog_services_info layout's image, list and title views to typed fields.
 * inflate creates the view tree and passes it to bind, which finds the three children by ID. The
 * binding is built only when all three exist. Otherwise bind throws an exception naming the
 * missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomDialogServicesInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView curtain;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final AppCompatTextView tvTitle;

  private BottomDialogServicesInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView curtain, @NonNull RecyclerView rvItems,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.curtain = curtain;
    this.rvItems = rvItems;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogServicesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_dialog_services_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogServicesInfoBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means the exception after this block names the first child
    // found absent. If curtain is missing, rvItems and tvTitle are never looked up.
    missingId: {
      id = R.id.curtain;
      AppCompatImageView curtain = ViewBindings.findChildViewById(rootView, id);
      if (curtain == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast runs only after all three children were
      // found.
      return new BottomDialogServicesInfoBinding((ConstraintLayout) rootView, curtain, rvItems,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
