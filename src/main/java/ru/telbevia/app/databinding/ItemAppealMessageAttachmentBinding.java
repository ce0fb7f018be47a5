/*
 * Binds item_appeal_message_attachment, a ConstraintLayout root holding three ImageViews named
 * download, icon and status. There are two ways to inflate it: inflate(inflater) calls
 * inflateWithParent with no parent and no attachment, and inflateWithParent builds the layout and
 * passes its root to bind. bind resolves the three ids in order and throws a NullPointerException
 * naming the first missing one.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemAppealMessageAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView status;

  private ItemAppealMessageAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView download, @NonNull ImageView icon, @NonNull ImageView status) {
    this.rootView = rootView;
    this.download = download;
    this.icon = icon;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealMessageAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ItemAppealMessageAttachmentBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is returned rather than parent.
    View root = inflater.inflate(R.layout.item_appeal_message_attachment, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealMessageAttachmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id tracks the lookup in progress, so leaving the block early tells the error path which view
    // was absent.
    missingId: {
      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast fails with ClassCastException only after all
      // three images were found.
      return new ItemAppealMessageAttachmentBinding((ConstraintLayout) rootView, download, icon,
          status);
    }
    // Example: if download exists but icon does not, status is never searched, id is R.id.icon,
    // and the message ends in package:id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
