/*
 * Binds the views of a layout rooted at a CoordinatorLayout: a HoffButton, two text views and the
 * root itself. Only bind is offered, so the caller must inflate the layout and pass its root in.
 * bind looks up each child in turn and throws on the first one missing.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.core_ui.views.HoffButton;

public final class BottomUpcomingEventsMoreInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HoffButton applyButton;

  @NonNull
  public final AppCompatTextView description;

  /**
   * Holds the same object as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatTextView title;

  private BottomUpcomingEventsMoreInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HoffButton applyButton, @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView title, @NonNull CoordinatorLayout coordinatorLayout) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.description = description;
    this.coordinatorLayout = coordinatorLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomUpcomingEventsMoreInfoBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.applyButton;
      HoffButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other root type makes this cast throw
      // ClassCastException before the binding is built.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      return new BottomUpcomingEventsMoreInfoBinding((CoordinatorLayout) rootView, applyButton,
          description, title, coordinatorLayout);
    }
    // Reached only through a break, when id names the child just found missing, e.g. R.id.title if
    // applyButton and description resolved but title did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
