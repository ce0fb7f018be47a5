/*
 * Binds the view_timer layout, a CardView root, using the same children, lookup order and id
 * constants as the slider timer binding. inflate creates the layout without attaching it, adds it
 * to the parent on request, and calls bind. bind finds frame, image, timer and text in order,
 * wraps the timer view with IncTimerBinding.bind, and throws naming the first id it cannot find.
 * The card field and getRoot hold the same CardView.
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

public final class ViewTimerBinding implements ViewBinding {
  private final CardView root;

  public final FrameLayout frame;

  public final ImageView image;

  public final CardView card;

  public final IncTimerBinding timer;

  public final TextView text;

  private ViewTimerBinding(@NonNull CardView rootView, @NonNull FrameLayout frame,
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
  public static ViewTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the CardView root that bind casts; parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.view_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimerBinding bind(@NonNull View rootView) {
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

      // Cast before the remaining lookups, so a root that is not a CardView throws
      // ClassCastException before any missing timer or text is reported.
      CardView card = (CardView) rootView;

      id = R.id.v0;
      View timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }
      // Exceptions thrown by IncTimerBinding.bind propagate as they are, since the call is outside
      // the missing-view path.
      IncTimerBinding timerBinding = IncTimerBinding.bind(timer);

      // Looked up last, so with both timer and text absent the message names R.id.v0.
      id = R.id.x0;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewTimerBinding((CardView) rootView, frame, image, card, timerBinding, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
