/*
 * Binds the item_appeal_messages layout, whose ConstraintLayout root holds one required button.
 * bind keeps the root twice, as rootView and as the public container field, and finds the button
 * by the id openMessagesBtn. inflate builds the tree and passes it to bind.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemAppealMessagesBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * This is the same object as rootView, so changes made through container also apply to
   * getRoot().
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final Button openMessagesButton;

  private ItemAppealMessagesBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout container,
      @NonNull Button openMessagesButton) {
    this.rootView = rootView;
    this.container = container;
    this.openMessagesButton = openMessagesButton;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_appeal_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealMessagesBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before the button is checked.
    androidx.constraintlayout.widget.ConstraintLayout container = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

    // The required child is looked up; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      // The field is called openMessagesButton but the resource id is openMessagesBtn. The error
      // message uses the id's name.
      id = R.id.openMessagesBtn;
      Button openMessagesButton = ViewBindings.findChildViewById(rootView, id);
      if (openMessagesButton == null) {
        break missingId;
      }

      // rootView is cast again here, and this second cast refers to the same object as container.
      return new ItemAppealMessagesBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, container, openMessagesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
