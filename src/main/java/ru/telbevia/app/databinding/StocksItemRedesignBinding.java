/*
 * Binds the redesigned stock item: a CardView root holding two texts, an image and a banner frame,
 * all looked up by id in one pass. inflate creates the layout without attaching it, optionally
 * adds it to the parent, and then calls bind. bind checks activeTo, bannerAdvertising, image and
 * title in that order and stops at the first one it cannot find.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class StocksItemRedesignBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView activeTo;

  @NonNull
  public final FrameLayout bannerAdvertising;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView title;

  private StocksItemRedesignBinding(@NonNull CardView rootView, @NonNull TextView activeTo,
      @NonNull FrameLayout bannerAdvertising, @NonNull AppCompatImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.activeTo = activeTo;
    this.bannerAdvertising = bannerAdvertising;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StocksItemRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the returned view the CardView root that bind expects. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.stocks_item_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StocksItemRedesignBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, the break jumps past the constructor call with id still holding
    // that view's id. For example, a layout without a title keeps id equal to R.id.title.
    missingId: {
      id = R.id.activeTo;
      TextView activeTo = ViewBindings.findChildViewById(rootView, id);
      if (activeTo == null) {
        break missingId;
      }

      id = R.id.bannerAdvertising;
      FrameLayout bannerAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdvertising == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must really be a CardView, or this cast throws ClassCastException.
      return new StocksItemRedesignBinding((CardView) rootView, activeTo, bannerAdvertising, image,
          title);
    }
    // getResourceName gives the readable name of the id that broke out of the block, which is used
    // in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
