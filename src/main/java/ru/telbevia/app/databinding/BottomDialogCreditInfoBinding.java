/*
 * Inflates or wraps the bottom_dialog_credit_info layout and gives typed access to its button,
 * content group, handle image, progress bar, two recycler views and title. inflate builds the view
 * tree from the layout resource and passes its root to bind. bind looks up each of the seven
 * children in a fixed order and calls the private constructor only when all of them are present;
 * otherwise it throws an exception naming the first missing id. The root must be a
 * ConstraintLayout, because bind casts it to that type.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomDialogCreditInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  /**
   * A ConstraintLayout Group is a helper view that changes visibility for the views it references,
   * and bind looks it up like any other child.
   */
  @NonNull
  public final Group gContent;

  @NonNull
  public final AppCompatImageView imgHandle;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final RecyclerView rvTabs;

  @NonNull
  public final AppCompatTextView tvTitle;

  private BottomDialogCreditInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull Group gContent, @NonNull AppCompatImageView imgHandle,
      @NonNull ProgressBar loadingProgress, @NonNull RecyclerView rvInfo,
      @NonNull RecyclerView rvTabs, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.gContent = gContent;
    this.imgHandle = imgHandle;
    this.loadingProgress = loadingProgress;
    this.rvInfo = rvInfo;
    this.rvTabs = rvTabs;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogCreditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being attached yet.
    View root = inflater.inflate(R.layout.bottom_dialog_credit_info, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens before bind, so if bind throws, root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static BottomDialogCreditInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Lookups run btnOk, gContent, imgHandle, loadingProgress, rvInfo, rvTabs, tvTitle; for
    // example, if rvInfo and tvTitle are both absent, only rvInfo is named in the error.
    missingId: {
      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.gContent;
      Group gContent = ViewBindings.findChildViewById(rootView, id);
      if (gContent == null) {
        break missingId;
      }

      id = R.id.imgHandle;
      AppCompatImageView imgHandle = ViewBindings.findChildViewById(rootView, id);
      if (imgHandle == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.rvInfo;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.rvTabs;
      RecyclerView rvTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvTabs == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups; a root of another type throws
      // ClassCastException even though every child was found.
      return new BottomDialogCreditInfoBinding((ConstraintLayout) rootView, btnOk, gContent,
          imgHandle, loadingProgress, rvInfo, rvTabs, tvTitle);
    }
    // id still holds the id of the lookup that broke out, so its resource name identifies the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
