/*
 * Binds an info layout whose CardView root holds a single text view under the warning_message id.
 * bind finds that one child, throws an exception naming the id if it is absent, and otherwise
 * returns the holder.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class InfoLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The only child exposed by this binding. It is looked up by the warning_message id.
   */
  @NonNull
  public final TextView warningMessage;

  private InfoLayoutBinding(@NonNull CardView rootView, @NonNull TextView warningMessage) {
    this.rootView = rootView;
    this.warningMessage = warningMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error path below can name the view that was not found.
    int id;
    missingId: {
      id = R.id.warning_message;
      TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      // The root is cast to CardView, so a root of another type fails with ClassCastException even
      // when warning_message is present.
      return new InfoLayoutBinding((CardView) rootView, warningMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
