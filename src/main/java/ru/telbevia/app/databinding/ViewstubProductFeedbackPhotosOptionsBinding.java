/*
 * Binds a photo options section: a ConstraintLayout with title and description text views, a file
 * count text view and a RecyclerView for the files. bind looks up addPhotoDesc, addPhotoTitle,
 * feedbackFileCount and fileRecycler in that order. It stops at the first that cannot be found and
 * throws a NullPointerException with its resource name. On success it casts the root and returns
 * the filled binding.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ViewstubProductFeedbackPhotosOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addPhotoDesc;

  @NonNull
  public final AppCompatTextView addPhotoTitle;

  /**
   * This field comes from the id feedbackFileCount, not fileCount, so search by that id when
   * editing the layout.
   */
  @NonNull
  public final AppCompatTextView fileCount;

  @NonNull
  public final RecyclerView fileRecycler;

  private ViewstubProductFeedbackPhotosOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addPhotoDesc, @NonNull AppCompatTextView addPhotoTitle,
      @NonNull AppCompatTextView fileCount, @NonNull RecyclerView fileRecycler) {
    this.rootView = rootView;
    this.addPhotoDesc = addPhotoDesc;
    this.addPhotoTitle = addPhotoTitle;
    this.fileCount = fileCount;
    this.fileRecycler = fileRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubProductFeedbackPhotosOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the error path. Checks run in this order, so a missing title is
    // reported only if the description was found first.
    missingId: {
      id = R.id.addPhotoDesc;
      AppCompatTextView addPhotoDesc = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoDesc == null) {
        break missingId;
      }

      id = R.id.addPhotoTitle;
      AppCompatTextView addPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoTitle == null) {
        break missingId;
      }

      id = R.id.feedbackFileCount;
      AppCompatTextView fileCount = ViewBindings.findChildViewById(rootView, id);
      if (fileCount == null) {
        break missingId;
      }

      id = R.id.fileRecycler;
      RecyclerView fileRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fileRecycler == null) {
        break missingId;
      }

      return new ViewstubProductFeedbackPhotosOptionsBinding((ConstraintLayout) rootView,
          addPhotoDesc, addPhotoTitle, fileCount, fileRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
