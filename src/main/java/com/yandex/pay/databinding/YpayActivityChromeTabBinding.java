/*
 * Holds typed references to the views of the ypay_activity_chrome_tab layout, so callers avoid
 * repeated lookups. inflate builds the view tree and delegates to bind. bind finds the six
 * required children by id and wraps them, together with the root, in one binding object. The root
 * must be a ConstraintLayout because bind casts it. Each field is final and set once, so a binding
 * stays tied to the tree it was made from.
 */
package com.yandex.pay.databinding;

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

import com.yandex.pay.R;
import com.yandex.pay.core.widgets.buttons.MainButton;
import com.yandex.pay.core.widgets.view.BoxLoaderView;

public final class YpayActivityChromeTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainButton mainButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final BoxLoaderView boxLoaderView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final ImageView secondImageView;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null view for
   * every field.
   */
  private YpayActivityChromeTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainButton mainButton, @NonNull ImageView imageView,
      @NonNull BoxLoaderView boxLoaderView, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull ImageView secondImageView) {
    this.rootView = rootView;
    this.mainButton = mainButton;
    this.imageView = imageView;
    this.boxLoaderView = boxLoaderView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.secondImageView = secondImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayActivityChromeTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root tag's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayActivityChromeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated, while attaching is done by hand
    // below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.ypay_activity_chrome_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayActivityChromeTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be named in the exception.
    int id;
    // A break leaves this labelled block, skips the successful return and falls through to the
    // error path. At that point id holds the id of the first view that was not found.
    missingId: {
      id = R.id.main_button;
      MainButton mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.box_loader_view;
      BoxLoaderView boxLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (boxLoaderView == null) {
        break missingId;
      }

      id = R.id.first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.second_image_view;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeed. The cast throws ClassCastException
      // if the layout's root is another view type.
      return new YpayActivityChromeTabBinding((ConstraintLayout) rootView, mainButton, imageView,
          boxLoaderView, firstTextView, secondTextView, secondImageView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
