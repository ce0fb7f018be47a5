/*
 * Binds the activity_camera layout: a FrameLayout root holding a preview container, photo and
 * gallery buttons, a ToolbarCamera and a nested loading-progress layout. inflate builds the tree
 * and calls bind, which finds each view by id. bind wraps the progress view in its own
 * LoadingProgressBinding and only then constructs this object. If any view is absent, it throws a
 * NullPointerException naming that id instead.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarCamera;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cameraPreview;

  @NonNull
  public final ImageButton makePhotoButton;

  /**
   * A nested binding rather than a view. The views inside the progress layout are reached through
   * this field.
   */
  @NonNull
  public final LoadingProgressBinding progressCamera;

  @NonNull
  public final ImageButton toGalleryButton;

  @NonNull
  public final ToolbarCamera toolbar;

  private ActivityCameraBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cameraPreview, @NonNull ImageButton makePhotoButton,
      @NonNull LoadingProgressBinding progressCamera, @NonNull ImageButton toGalleryButton,
      @NonNull ToolbarCamera toolbar) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.makePhotoButton = makePhotoButton;
    this.progressCamera = progressCamera;
    this.toGalleryButton = toGalleryButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks here with id still set to that view, skipping all later
    // lookups.
    missingId: {
      id = R.id.cameraPreview;
      FrameLayout cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.makePhotoButton;
      ImageButton makePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (makePhotoButton == null) {
        break missingId;
      }

      id = R.id.progressCamera;
      // Looked up as a plain View, because only its presence is checked here. Typing its contents
      // is left to LoadingProgressBinding.bind on the next line.
      View progressCamera = ViewBindings.findChildViewById(rootView, id);
      if (progressCamera == null) {
        break missingId;
      }
      LoadingProgressBinding binding_progressCamera = LoadingProgressBinding.bind(progressCamera);

      id = R.id.toGalleryButton;
      ImageButton toGalleryButton = ViewBindings.findChildViewById(rootView, id);
      if (toGalleryButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarCamera toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root. The toolbar is the ToolbarCamera type, unlike the
      // ToolbarViewBase used by the settings and map bindings.
      return new ActivityCameraBinding((FrameLayout) rootView, cameraPreview, makePhotoButton,
          binding_progressCamera, toGalleryButton, toolbar);
    }
    // Because id holds the last id tried, the message names the first missing view in lookup
    // order; for example, if cameraPreview exists but makePhotoButton does not, it names
    // makePhotoButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
