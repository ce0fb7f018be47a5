/*
 * Gives typed access to the five views of the fragment_connection_error layout. inflate builds the
 * tree, and bind looks each ID up in order, casts the root to ConstraintLayout and calls the
 * private constructor, or throws a NullPointerException naming the first ID it cannot find.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.core_ui.views.HoffButton;

public final class FragmentConnectionErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from the IDs they come from: callButton is found under callBtn,
   * connectionErrorImage under connectionErrorImg and refreshButton under refreshBtn.
   */
  @NonNull
  public final HoffButton callButton;

  @NonNull
  public final ImageView connectionErrorImage;

  @NonNull
  public final TextView connectionErrorSubtitle;

  @NonNull
  public final TextView connectionErrorTitle;

  @NonNull
  public final HoffButton refreshButton;

  /**
   * Only stores its arguments; bind, its only caller, has found each one.
   */
  private FragmentConnectionErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull HoffButton callButton, @NonNull ImageView connectionErrorImage,
      @NonNull TextView connectionErrorSubtitle, @NonNull TextView connectionErrorTitle,
      @NonNull HoffButton refreshButton) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.connectionErrorImage = connectionErrorImage;
    this.connectionErrorSubtitle = connectionErrorSubtitle;
    this.connectionErrorTitle = connectionErrorTitle;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the root gets parent's layout parameters;
    // addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_connection_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks callBtn first and refreshBtn last; for example, if both connectionErrorTitle and
   * refreshBtn are absent, only connectionErrorTitle is named.
   */
  @NonNull
  public static FragmentConnectionErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.callBtn;
      HoffButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.connectionErrorImg;
      ImageView connectionErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (connectionErrorImage == null) {
        break missingId;
      }

      id = R.id.connectionErrorSubtitle;
      TextView connectionErrorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (connectionErrorSubtitle == null) {
        break missingId;
      }

      id = R.id.connectionErrorTitle;
      TextView connectionErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectionErrorTitle == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      HoffButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; the root cast happens only at this point.
      return new FragmentConnectionErrorBinding((ConstraintLayout) rootView, callButton,
          connectionErrorImage, connectionErrorSubtitle, connectionErrorTitle, refreshButton);
    }
    // For example, a missing refreshBtn gives "ru.telbevia.app:id/refreshBtn", taken from the id
    // left by the last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
