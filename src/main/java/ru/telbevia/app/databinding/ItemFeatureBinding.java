/*
 * Binds the item_feature layout, whose root is a LinearLayout, to a button, an image and two
 * AppCompatTextViews. inflate builds the tree without attaching it, adds it to parent on request
 * and passes the root to bind. bind looks the four children up in order, then either returns a
 * binding holding all of them or throws, naming the first missing id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain Button, so any Button subclass with this id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final Button downloadAppButton;

  @NonNull
  public final AppCompatTextView featureDescriptionText;

  @NonNull
  public final AppCompatImageView featureImageView;

  @NonNull
  public final AppCompatTextView featureTitleText;

  private ItemFeatureBinding(@NonNull LinearLayout rootView, @NonNull Button downloadAppButton,
      @NonNull AppCompatTextView featureDescriptionText,
      @NonNull AppCompatImageView featureImageView,
      @NonNull AppCompatTextView featureTitleText) {
    this.rootView = rootView;
    this.downloadAppButton = downloadAppButton;
    this.featureDescriptionText = featureDescriptionText;
    this.featureImageView = featureImageView;
    this.featureTitleText = featureTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater derive layout params and still return
    // the LinearLayout root that bind casts. Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeatureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If downloadAppButton is absent, the block exits at once with id equal to
    // R.id.downloadAppButton, and none of the other three ids is searched.
    missingId: {
      id = R.id.downloadAppButton;
      Button downloadAppButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadAppButton == null) {
        break missingId;
      }

      id = R.id.featureDescriptionText;
      AppCompatTextView featureDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (featureDescriptionText == null) {
        break missingId;
      }

      id = R.id.featureImageView;
      AppCompatImageView featureImageView = ViewBindings.findChildViewById(rootView, id);
      if (featureImageView == null) {
        break missingId;
      }

      id = R.id.featureTitleText;
      AppCompatTextView featureTitleText = ViewBindings.findChildViewById(rootView, id);
      if (featureTitleText == null) {
        break missingId;
      }

      // The LinearLayout cast happens only once every child has been found.
      return new ItemFeatureBinding((LinearLayout) rootView, downloadAppButton,
          featureDescriptionText, featureImageView, featureTitleText);
    }
    // Only a break reaches here. The resource name of the held id tells which required view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
