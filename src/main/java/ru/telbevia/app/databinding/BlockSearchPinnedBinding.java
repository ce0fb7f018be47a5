/*
 * Binds a pinned search block made of a scanner image and a search button inside a CardView root.
 * It offers only bind, so the caller must already have the inflated view. bind looks up each child
 * in turn inside a labelled block. The first missing child breaks out of the block and causes a
 * NullPointerException naming that child's resource.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BlockSearchPinnedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView scannerSearchPinned;

  @NonNull
  public final Button searchButtonPinned;

  private BlockSearchPinnedBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView scannerSearchPinned, @NonNull Button searchButtonPinned) {
    this.rootView = rootView;
    this.scannerSearchPinned = scannerSearchPinned;
    this.searchButtonPinned = searchButtonPinned;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockSearchPinnedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing.
    int id;
    // Breaking out of this block skips the constructor and falls through to the error path. A
    // normal finish returns from inside it.
    missingId: {
      id = R.id.scannerSearchPinned;
      AppCompatImageView scannerSearchPinned = ViewBindings.findChildViewById(rootView, id);
      if (scannerSearchPinned == null) {
        break missingId;
      }

      // Reached only after the scanner image is found. If this lookup fails, id now holds
      // R.id.searchButtonPinned, so the error names the button and not the image.
      id = R.id.searchButtonPinned;
      Button searchButtonPinned = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonPinned == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a CardView.
      return new BlockSearchPinnedBinding((CardView) rootView, scannerSearchPinned,
          searchButtonPinned);
    }
    // Turns the numeric id into its full resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
