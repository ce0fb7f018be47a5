/*
 * Turns the search-by-photo info dialog layout into a typed holder of its CardView root and its
 * single button. The single-argument inflate delegates with no parent. Both inflate paths end in
 * bind, which looks the button up and fails fast if it is absent.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class DialogSearchByPhotoInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton searchByPhotoOkButton;

  private DialogSearchByPhotoInfoBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton searchByPhotoOkButton) {
    this.rootView = rootView;
    this.searchByPhotoOkButton = searchByPhotoOkButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchByPhotoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params and nothing is attached, so the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchByPhotoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_search_by_photo_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchByPhotoInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.searchByPhotoOkButton;
      // The root is cast to CardView only after the button is found, so a missing button is
      // reported before a wrong root type.
      AppCompatButton searchByPhotoOkButton = ViewBindings.findChildViewById(rootView, id);
      if (searchByPhotoOkButton == null) {
        break missingId;
      }

      return new DialogSearchByPhotoInfoBinding((CardView) rootView, searchByPhotoOkButton);
    }
    // id still holds the id that failed, so the message names its resource entry rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
