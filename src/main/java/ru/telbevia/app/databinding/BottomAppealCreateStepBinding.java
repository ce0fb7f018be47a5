/*
 * Binds a CoordinatorLayout sheet step with an anchor image, close and exit icons, a title, a
 * RecyclerView of items, a FrameLayout progress overlay and a save button. An extra inflate
 * overload takes only the inflater and forwards a null parent without attaching. bind looks up the
 * seven children in a fixed order and builds the binding only when all are found. The first
 * missing one ends the search and its resource name goes into the thrown error.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomAppealCreateStepBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppCompatImageView anchor;

  /**
   * The view under the close id is an AppCompatImageView in this layout, while the other appeal
   * step expects a Button under the same id name; each binding casts to its own type.
   */
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView exitIcon;

  @NonNull
  public final RecyclerView items;

  /**
   * A FrameLayout, not a ProgressBar, so whatever indicator it holds is not reached through this
   * binding.
   */
  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final AppCompatTextView title;

  private BottomAppealCreateStepBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView anchor, @NonNull AppCompatImageView closeIcon,
      @NonNull AppCompatImageView exitIcon, @NonNull RecyclerView items,
      @NonNull FrameLayout progress, @NonNull Button saveButton, @NonNull AppCompatTextView title) {
    this.root = rootView;
    this.anchor = anchor;
    this.closeIcon = closeIcon;
    this.exitIcon = exitIcon;
    this.items = items;
    this.progress = progress;
    this.saveButton = saveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomAppealCreateStepBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds the root without parent layout params;
    // attachToParent false keeps the null from reaching addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomAppealCreateStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the manual addView below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_appeal_create_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomAppealCreateStepBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.anchor;
      AppCompatImageView anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.close;
      // findChildViewById returns the view as the declared type, so a view under close that is not
      // an AppCompatImageView throws ClassCastException at this assignment.
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.exit;
      AppCompatImageView exitIcon = ViewBindings.findChildViewById(rootView, id);
      if (exitIcon == null) {
        break missingId;
      }

      id = R.id.items;
      RecyclerView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.progress;
      // Looked up by R.id.progress, so a layout that renames the overlay must keep this id or bind
      // fails with its resource name.
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.save;
      // The save button lives under R.id.save and is stored as saveButton.
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every field is non-null at this point; a root that is not a CoordinatorLayout throws
      // ClassCastException here.
      return new BottomAppealCreateStepBinding((CoordinatorLayout) rootView, anchor, closeIcon,
          exitIcon, items, progress, saveButton, title);
    }
    // For example, when only items is missing, anchor, close and exit pass, id is R.id.items, and
    // the message ends with id/items.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
