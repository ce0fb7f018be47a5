/*
 * Binds the view_slider_timer layout, whose root is a CardView, and wraps an included timer view
 * in its own IncTimerBinding. inflate creates the layout without attaching it, adds it to the
 * parent on request, and calls bind. bind finds the frame, image, timer and text children in that
 * order and throws naming the first id it cannot find. The card field and getRoot hold the same
 * CardView.
 */
package ru.telbevia.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.landing.R;

public final class ViewSliderTimerBinding implements ViewBinding {
  private final CardView root;

  public final FrameLayout frame;

  public final ImageView image;

  public final CardView card;

  /**
   * Holds a binding built over the view with id R.id.v0, not the view itself.
   */
  public final IncTimerBinding timer;

  public final TextView text;

  private ViewSliderTimerBinding(@NonNull CardView rootView, @NonNull FrameLayout frame,
      @NonNull ImageView image, @NonNull CardView card, @NonNull IncTimerBinding timer,
      @NonNull TextView text) {
    this.root = rootView;
    this.frame = frame;
    this.image = image;
    this.card = card;
    this.timer = timer;
    this.text = text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ViewSliderTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the CardView root that bind casts; attaching is left to the
    // branch below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_slider_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSliderTimerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.g;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.G;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Cast before the timer and text are checked, so a non-CardView root throws
      // ClassCastException even if those children are missing.
      CardView card = (CardView) rootView;

      id = R.id.v0;
      // Found as a plain View because only IncTimerBinding.bind receives it.
      View timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }
      // Any exception from IncTimerBinding.bind propagates unchanged, since this call sits outside
      // the null checks that lead to the error below.
      IncTimerBinding timerBinding = IncTimerBinding.bind(timer);

      // Checked after the timer is bound, so a layout missing both the timer and the text reports
      // R.id.v0.
      id = R.id.x0;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewSliderTimerBinding((CardView) rootView, frame, image, card, timerBinding, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
