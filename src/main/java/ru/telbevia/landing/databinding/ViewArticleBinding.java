/*
 * Binds the article view, a LinearLayout whose title and body texts are required children, through
 * inflate on view_article or through bind on an existing root. bind casts the root to LinearLayout
 * after finding article_title and before looking up the body. A wrong root type therefore fails
 * with ClassCastException only once the title is found, while a missing id fails with
 * NullPointerException naming that id.
 */
package ru.telbevia.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.landing.R;

public final class ViewArticleBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The same object as rootView, exposed as a public field, so getRoot and articleLayout return
   * one view.
   */
  @NonNull
  public final LinearLayout articleLayout;

  @NonNull
  public final AppCompatTextView bodyText;

  private ViewArticleBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView titleText,
      @NonNull LinearLayout articleLayout, @NonNull AppCompatTextView bodyText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.articleLayout = articleLayout;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that parent gives only layout parameters. An
    // attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      id = R.id.article_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      LinearLayout articleLayout = (LinearLayout) rootView;

      // The body is found under the generic R.id.text, an id that ViewHighlightsBinding and
      // ViewMenuBannerBinding also look up within their own roots.
      id = R.id.text;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      return new ViewArticleBinding((LinearLayout) rootView, titleText, articleLayout, bodyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
