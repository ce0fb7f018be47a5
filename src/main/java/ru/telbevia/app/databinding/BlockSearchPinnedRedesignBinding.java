/*
 * Binds the redesigned pinned search block, with the same scanner image and search button IDs as
 * the older block but a RelativeLayout root. Only bind is offered. It checks the two children in
 * order and throws a NullPointerException naming the first one that is missing. The fields are
 * non-null after a successful bind.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BlockSearchPinnedRedesignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView scannerSearchPinned;

  @NonNull
  public final Button searchButtonPinned;

  /**
   * Private, so instances come only from bind, after both children have been checked for null.
   */
  private BlockSearchPinnedRedesignBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView scannerSearchPinned, @NonNull Button searchButtonPinned) {
    this.rootView = rootView;
    this.scannerSearchPinned = scannerSearchPinned;
    this.searchButtonPinned = searchButtonPinned;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockSearchPinnedRedesignBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing.
    int id;
    missingId: {
      // Checked first. If the image is missing, the button lookup is never attempted.
      id = R.id.scannerSearchPinned;
      AppCompatImageView scannerSearchPinned = ViewBindings.findChildViewById(rootView, id);
      if (scannerSearchPinned == null) {
        break missingId;
      }

      // If this lookup fails, id already holds the button's ID, so the error reports the button.
      id = R.id.searchButtonPinned;
      Button searchButtonPinned = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonPinned == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the view was bound with the wrong
      // root type.
      return new BlockSearchPinnedRedesignBinding((RelativeLayout) rootView, scannerSearchPinned,
          searchButtonPinned);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
