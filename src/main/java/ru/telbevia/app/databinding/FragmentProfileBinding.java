/*
 * Binds the children of the fragment_profile layout, whose root is a SwipeRefreshLayout, to typed
 * fields. inflate creates the view tree from the layout resource and passes its root to bind. bind
 * looks up each required child by id in field order and wraps the five included sub-layouts in
 * their own binding classes. It then passes everything to the private constructor, or throws a
 * NullPointerException naming the first id it could not find. The root appears twice in the
 * result: once as the private rootView returned by getRoot, and again as the public
 * swipeRefreshLayout field.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Holds the binding of an included layout, not a View; its own fields reach the included
   * children. connectionProfileContainer, myNotifications, notificationsContainer and
   * progressProfile are held the same way.
   */
  @NonNull
  public final ItemProfileBonusCardBinding bonusCardContainer;

  @NonNull
  public final Button callUs;

  @NonNull
  public final TextView confirmationInfoTextView;

  @NonNull
  public final LoadingErrorBinding connectionProfileContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button help;

  @NonNull
  public final Button lastViewed;

  @NonNull
  public final Button logout;

  @NonNull
  public final Button myAddress;

  @NonNull
  public final Button myAppeals;

  @NonNull
  public final Button myCards;

  @NonNull
  public final Button myInformation;

  @NonNull
  public final Button myMailings;

  @NonNull
  public final ItemProfileNotificationsButtonBinding myNotifications;

  @NonNull
  public final Button myOrders;

  @NonNull
  public final TextView name;

  @NonNull
  public final ItemProfileNotificationsBinding notificationsContainer;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final TextView profileSuccessMessage;

  @NonNull
  public final ConstraintLayout profileSuccessMessageContainer;

  @NonNull
  public final ImageView profileSuccessMessageIcon;

  @NonNull
  public final LoadingProgressBinding progressProfile;

  @NonNull
  public final ProgressBar progressUserInfo;

  @NonNull
  public final Button services;

  @NonNull
  public final Button settings;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here instead of
   * looking up a child.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final Button urlChain;

  /**
   * Only bind calls this, once every argument has been found, so none is null; the argument order
   * in bind's call must match this parameter list, including swipeRefreshLayout coming right after
   * settings.
   */
  private FragmentProfileBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ItemProfileBonusCardBinding bonusCardContainer, @NonNull Button callUs,
      @NonNull TextView confirmationInfoTextView,
      @NonNull LoadingErrorBinding connectionProfileContainer,
      @NonNull ConstraintLayout container, @NonNull Button help, @NonNull Button lastViewed,
      @NonNull Button logout, @NonNull Button myAddress, @NonNull Button myAppeals,
      @NonNull Button myCards, @NonNull Button myInformation, @NonNull Button myMailings,
      @NonNull ItemProfileNotificationsButtonBinding myNotifications, @NonNull Button myOrders,
      @NonNull TextView name, @NonNull ItemProfileNotificationsBinding notificationsContainer,
      @NonNull AppCompatImageView profileImage, @NonNull TextView profileSuccessMessage,
      @NonNull ConstraintLayout profileSuccessMessageContainer,
      @NonNull ImageView profileSuccessMessageIcon, @NonNull LoadingProgressBinding progressProfile,
      @NonNull ProgressBar progressUserInfo, @NonNull Button services, @NonNull Button settings,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Space topSpace,
      @NonNull Button urlChain) {
    this.rootView = rootView;
    this.bonusCardContainer = bonusCardContainer;
    this.callUs = callUs;
    this.confirmationInfoTextView = confirmationInfoTextView;
    this.connectionProfileContainer = connectionProfileContainer;
    this.container = container;
    this.help = help;
    this.lastViewed = lastViewed;
    this.logout = logout;
    this.myAddress = myAddress;
    this.myAppeals = myAppeals;
    this.myCards = myCards;
    this.myInformation = myInformation;
    this.myMailings = myMailings;
    this.myNotifications = myNotifications;
    this.myOrders = myOrders;
    this.name = name;
    this.notificationsContainer = notificationsContainer;
    this.profileImage = profileImage;
    this.profileSuccessMessage = profileSuccessMessage;
    this.profileSuccessMessageContainer = profileSuccessMessageContainer;
    this.profileSuccessMessageIcon = profileSuccessMessageIcon;
    this.progressProfile = progressProfile;
    this.progressUserInfo = progressUserInfo;
    this.services = services;
    this.settings = settings;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topSpace = topSpace;
    this.urlChain = urlChain;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * parent is passed to inflate only so that LayoutParams are built for it, with attachToRoot
   * false; attaching is then done by addView. parent may be null only when attachToParent is
   * false, because addView is called on it directly otherwise.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing one is reported below.
    int id;
    // Each step sets id before its lookup, so when a break leaves this labelled block, id holds
    // the id of the view that was not found.
    missingId: {
      // The resource id uses underscores while the field does not; for example,
      // bonus_card_container ends up in bonusCardContainer. The error message shows the resource
      // form.
      id = R.id.bonus_card_container;
      View bonusCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusCardContainer == null) {
        break missingId;
      }
      // The included layout's root is bound by its own binding class immediately, before the next
      // lookup runs.
      ItemProfileBonusCardBinding binding_bonusCardContainer = ItemProfileBonusCardBinding.bind(bonusCardContainer);

      id = R.id.callUs;
      // Each lookup result is assigned to a typed local, so a view with this id that is not a
      // Button fails the assignment with ClassCastException rather than reaching the null check.
      Button callUs = ViewBindings.findChildViewById(rootView, id);
      if (callUs == null) {
        break missingId;
      }

      id = R.id.confirmationInfoTextView;
      TextView confirmationInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationInfoTextView == null) {
        break missingId;
      }

      id = R.id.connectionProfileContainer;
      View connectionProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionProfileContainer == null) {
        break missingId;
      }
      LoadingErrorBinding binding_connectionProfileContainer = LoadingErrorBinding.bind(connectionProfileContainer);

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.help;
      Button help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.lastViewed;
      Button lastViewed = ViewBindings.findChildViewById(rootView, id);
      if (lastViewed == null) {
        break missingId;
      }

      id = R.id.logout;
      Button logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.my_address;
      Button myAddress = ViewBindings.findChildViewById(rootView, id);
      if (myAddress == null) {
        break missingId;
      }

      id = R.id.myAppeals;
      Button myAppeals = ViewBindings.findChildViewById(rootView, id);
      if (myAppeals == null) {
        break missingId;
      }

      id = R.id.my_cards;
      Button myCards = ViewBindings.findChildViewById(rootView, id);
      if (myCards == null) {
        break missingId;
      }

      id = R.id.my_information;
      Button myInformation = ViewBindings.findChildViewById(rootView, id);
      if (myInformation == null) {
        break missingId;
      }

      id = R.id.my_mailings;
      Button myMailings = ViewBindings.findChildViewById(rootView, id);
      if (myMailings == null) {
        break missingId;
      }

      // my_notifications is another included layout, found as a View and then wrapped in its
      // binding on the next step.
      id = R.id.my_notifications;
      View myNotifications = ViewBindings.findChildViewById(rootView, id);
      if (myNotifications == null) {
        break missingId;
      }
      ItemProfileNotificationsButtonBinding binding_myNotifications = ItemProfileNotificationsButtonBinding.bind(myNotifications);

      id = R.id.my_orders;
      Button myOrders = ViewBindings.findChildViewById(rootView, id);
      if (myOrders == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // notifications_container is a separate id from my_notifications and is bound with a
      // different binding class.
      id = R.id.notifications_container;
      View notificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsContainer == null) {
        break missingId;
      }
      ItemProfileNotificationsBinding binding_notificationsContainer = ItemProfileNotificationsBinding.bind(notificationsContainer);

      id = R.id.profile_image;
      AppCompatImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileSuccessMessage;
      TextView profileSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (profileSuccessMessage == null) {
        break missingId;
      }

      id = R.id.profileSuccessMessageContainer;
      ConstraintLayout profileSuccessMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileSuccessMessageContainer == null) {
        break missingId;
      }

      id = R.id.profileSuccessMessageIcon;
      ImageView profileSuccessMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileSuccessMessageIcon == null) {
        break missingId;
      }

      // progressProfile is found as a plain View and wrapped in LoadingProgressBinding, so the
      // public field is a binding while progressUserInfo below stays a ProgressBar.
      id = R.id.progressProfile;
      View progressProfile = ViewBindings.findChildViewById(rootView, id);
      if (progressProfile == null) {
        break missingId;
      }
      LoadingProgressBinding binding_progressProfile = LoadingProgressBinding.bind(progressProfile);

      id = R.id.progressUserInfo;
      ProgressBar progressUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressUserInfo == null) {
        break missingId;
      }

      id = R.id.services;
      Button services = ViewBindings.findChildViewById(rootView, id);
      if (services == null) {
        break missingId;
      }

      id = R.id.settings;
      Button settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // No lookup and no id update happen here, since the root is this view. If the root is not a
      // SwipeRefreshLayout, this cast throws ClassCastException before top_space and urlChain are
      // checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.urlChain;
      Button urlChain = ViewBindings.findChildViewById(rootView, id);
      if (urlChain == null) {
        break missingId;
      }

      // The root is cast to SwipeRefreshLayout again for rootView, so the constructor receives the
      // same object in two positions.
      return new FragmentProfileBinding((SwipeRefreshLayout) rootView, binding_bonusCardContainer,
          callUs, confirmationInfoTextView, binding_connectionProfileContainer, container, help,
          lastViewed, logout, myAddress, myAppeals, myCards, myInformation, myMailings,
          binding_myNotifications, myOrders, name, binding_notificationsContainer, profileImage,
          profileSuccessMessage, profileSuccessMessageContainer, profileSuccessMessageIcon,
          binding_progressProfile, progressUserInfo, services, settings, swipeRefreshLayout,
          topSpace, urlChain);
    }
    // The message carries the resource name, not the field name. For example, a missing my_cards
    // view shows "ru.telbevia.app:id/my_cards" rather than myCards.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break, and always for the first id in lookup order that was missing,
    // even if later ones are missing as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
