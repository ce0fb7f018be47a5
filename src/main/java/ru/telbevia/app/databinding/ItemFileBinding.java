/*
 * Binds the item_file layout: inflate builds the tree and hands it to bind. bind finds the two
 * children, a text view and an image button, then wraps them together with the ConstraintLayout
 * root. A missing child makes bind throw with that child's resource name.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameDoc;

  @NonNull
  public final AppCompatImageButton removeFile;

  /**
   * Private so that only bind, after its null checks, can create a binding.
   */
  private ItemFileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameDoc,
      @NonNull AppCompatImageButton removeFile) {
    this.rootView = rootView;
    this.nameDoc = nameDoc;
    this.removeFile = removeFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; parent only supplies layout
    // params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here to the error path, with id still holding the ID it was
    // searching for.
    missingId: {
      id = R.id.nameDoc;
      TextView nameDoc = ViewBindings.findChildViewById(rootView, id);
      if (nameDoc == null) {
        break missingId;
      }

      id = R.id.removeFile;
      AppCompatImageButton removeFile = ViewBindings.findChildViewById(rootView, id);
      if (removeFile == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemFileBinding((ConstraintLayout) rootView, nameDoc, removeFile);
    }
    // For example, a missing removeFile yields a message ending in its package:id/removeFile name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
