/*
 * Binds an already inflated view tree with a CoordinatorLayout root to five typed children: a
 * button, two LinearLayout containers and two text views. bind is the only factory offered, so the
 * caller inflates the layout itself and passes its root in. bind throws NullPointerException
 * naming the first child it cannot find.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomSolveProblemCardBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout and returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final LinearLayout notEmptyContainer;

  @NonNull
  public final AppCompatTextView notEmptyText;

  @NonNull
  public final AppCompatTextView secondText;

  /**
   * Private; bind calls it only once all five views have been found.
   */
  private BottomSolveProblemCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton applyButton, @NonNull LinearLayout emptyContainer,
      @NonNull LinearLayout notEmptyContainer, @NonNull AppCompatTextView notEmptyText,
      @NonNull AppCompatTextView secondText) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.emptyContainer = emptyContainer;
    this.notEmptyContainer = notEmptyContainer;
    this.notEmptyText = notEmptyText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSolveProblemCardBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so that a failed lookup can be reported by name after the
    // block.
    int id;
    // Checked in order applyButton, emptyContainer, notEmptyContainer, notEmptyText, secondText;
    // the first null breaks out of the block.
    missingId: {
      id = R.id.applyButton;
      AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.notEmptyContainer;
      LinearLayout notEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (notEmptyContainer == null) {
        break missingId;
      }

      id = R.id.notEmptyText;
      AppCompatTextView notEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (notEmptyText == null) {
        break missingId;
      }

      id = R.id.secondText;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The cast happens only on success; if the view passed to bind is not a CoordinatorLayout,
      // ClassCastException is thrown here.
      return new BottomSolveProblemCardBinding((CoordinatorLayout) rootView, applyButton,
          emptyContainer, notEmptyContainer, notEmptyText, secondText);
    }
    // getResourceName turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
