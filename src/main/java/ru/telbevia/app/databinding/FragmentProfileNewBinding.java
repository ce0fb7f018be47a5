/*
 * Binds the profile screen layout, whose root is a SwipeRefreshLayout, to typed view references.
 * inflate builds the tree and passes its root to bind. bind looks up thirty required descendants
 * in a fixed order and, once all are found, hands them with the root to the private constructor.
 * The root is exposed twice, through getRoot and through refreshLayout, and both point to the same
 * object. A missing descendant stops bind with an exception naming its id, so a constructed
 * binding never holds a null field.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentProfileNewBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; it is also stored in refreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout bonusCardNotExist;

  @NonNull
  public final FrameLayout btnAddresses;

  /**
   * Both this view and btnAddresses are required lookups, so the layout must contain both; nothing
   * in this class decides which one is visible.
   */
  @NonNull
  public final FrameLayout btnAddressesVariantB;

  @NonNull
  public final FrameLayout btnAppeals;

  /**
   * Like the addresses pair, btnAppeals and this view must both exist in the layout for bind to
   * succeed.
   */
  @NonNull
  public final FrameLayout btnAppealsVariantB;

  /**
   * Typed as ConstraintLayout, unlike the FrameLayout buttons around it. If the layout puts
   * another view class under this id, the assignment cast in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout btnBonus;

  @NonNull
  public final FrameLayout btnExit;

  @NonNull
  public final FrameLayout btnFavorites;

  @NonNull
  public final FrameLayout btnHelp;

  @NonNull
  public final FrameLayout btnInformation;

  @NonNull
  public final FrameLayout btnMailings;

  @NonNull
  public final FrameLayout btnOrders;

  @NonNull
  public final FrameLayout btnPromocodes;

  @NonNull
  public final FrameLayout btnRecentlyViewed;

  /**
   * A LinearLayout rather than a FrameLayout; the same type-match rule applies as for btnBonus.
   */
  @NonNull
  public final LinearLayout btnScanQrCode;

  @NonNull
  public final FrameLayout btnSettings;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView icBonus;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmerBonusCardLayout;

  /**
   * Not found by id lookup but taken from the root by a cast in bind, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final TextView tvBonusCount;

  @NonNull
  public final TextView tvBonusHistory;

  @NonNull
  public final TextView tvNotificationCounter;

  @NonNull
  public final TextView tvOptions;

  @NonNull
  public final TextView tvUserName;

  /**
   * A ConstraintLayout Group, found by id like any other view; bind only checks that it exists.
   */
  @NonNull
  public final Group vgBonusCard;

  /**
   * Private, so bind is the only caller. Argument order here must match the order of the
   * constructor call in bind, because many neighbouring parameters share a type and a swap would
   * still compile.
   */
  private FragmentProfileNewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout bonusCardNotExist, @NonNull FrameLayout btnAddresses,
      @NonNull FrameLayout btnAddressesVariantB, @NonNull FrameLayout btnAppeals,
      @NonNull FrameLayout btnAppealsVariantB, @NonNull ConstraintLayout btnBonus,
      @NonNull FrameLayout btnExit, @NonNull FrameLayout btnFavorites, @NonNull FrameLayout btnHelp,
      @NonNull FrameLayout btnInformation, @NonNull FrameLayout btnMailings,
      @NonNull FrameLayout btnOrders, @NonNull FrameLayout btnPromocodes,
      @NonNull FrameLayout btnRecentlyViewed, @NonNull LinearLayout btnScanQrCode,
      @NonNull FrameLayout btnSettings, @NonNull LinearLayout containerLayout,
      @NonNull ImageView icBonus,
      @NonNull ImageView ivNotification, @NonNull ImageView ivProfile,
      @NonNull RecyclerView rvOrders, @NonNull ScrollView scrollView,
      @NonNull ShimmerFrameLayout shimmerBonusCardLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ToolbarViewBase toolbar,
      @NonNull TextView tvBonusCount, @NonNull TextView tvBonusHistory,
      @NonNull TextView tvNotificationCounter, @NonNull TextView tvOptions,
      @NonNull TextView tvUserName, @NonNull Group vgBonusCard) {
    this.rootView = rootView;
    this.bonusCardNotExist = bonusCardNotExist;
    this.btnAddresses = btnAddresses;
    this.btnAddressesVariantB = btnAddressesVariantB;
    this.btnAppeals = btnAppeals;
    this.btnAppealsVariantB = btnAppealsVariantB;
    this.btnBonus = btnBonus;
    this.btnExit = btnExit;
    this.btnFavorites = btnFavorites;
    this.btnHelp = btnHelp;
    this.btnInformation = btnInformation;
    this.btnMailings = btnMailings;
    this.btnOrders = btnOrders;
    this.btnPromocodes = btnPromocodes;
    this.btnRecentlyViewed = btnRecentlyViewed;
    this.btnScanQrCode = btnScanQrCode;
    this.btnSettings = btnSettings;
    this.containerLayout = containerLayout;
    this.icBonus = icBonus;
    this.ivNotification = ivNotification;
    this.ivProfile = ivProfile;
    this.rvOrders = rvOrders;
    this.scrollView = scrollView;
    this.shimmerBonusCardLayout = shimmerBonusCardLayout;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvBonusCount = tvBonusCount;
    this.tvBonusHistory = tvBonusHistory;
    this.tvNotificationCounter = tvNotificationCounter;
    this.tvOptions = tvOptions;
    this.tvUserName = tvUserName;
    this.vgBonusCard = vgBonusCard;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so a non-null parent only provides layout parameters. With
    // attachToParent true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_profile_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root, attached or not, is handed to bind, which does all the checking.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just tried; falling
    // through to the end means every lookup succeeded.
    missingId: {
      // Lookups run in this fixed order. If several views are missing, only the first one reached
      // is reported, for example bonusCardNotExist before btnAddresses.
      id = R.id.bonusCardNotExist;
      FrameLayout bonusCardNotExist = ViewBindings.findChildViewById(rootView, id);
      if (bonusCardNotExist == null) {
        break missingId;
      }

      id = R.id.btnAddresses;
      FrameLayout btnAddresses = ViewBindings.findChildViewById(rootView, id);
      if (btnAddresses == null) {
        break missingId;
      }

      id = R.id.btnAddressesVariantB;
      FrameLayout btnAddressesVariantB = ViewBindings.findChildViewById(rootView, id);
      if (btnAddressesVariantB == null) {
        break missingId;
      }

      id = R.id.btnAppeals;
      FrameLayout btnAppeals = ViewBindings.findChildViewById(rootView, id);
      if (btnAppeals == null) {
        break missingId;
      }

      id = R.id.btnAppealsVariantB;
      FrameLayout btnAppealsVariantB = ViewBindings.findChildViewById(rootView, id);
      if (btnAppealsVariantB == null) {
        break missingId;
      }

      id = R.id.btnBonus;
      // Assigning the generic lookup result to a ConstraintLayout local casts it. A view of
      // another class under this id throws ClassCastException rather than reaching the
      // missing-view path.
      ConstraintLayout btnBonus = ViewBindings.findChildViewById(rootView, id);
      if (btnBonus == null) {
        break missingId;
      }

      id = R.id.btnExit;
      FrameLayout btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnFavorites;
      FrameLayout btnFavorites = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorites == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      FrameLayout btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnInformation;
      FrameLayout btnInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnInformation == null) {
        break missingId;
      }

      id = R.id.btnMailings;
      FrameLayout btnMailings = ViewBindings.findChildViewById(rootView, id);
      if (btnMailings == null) {
        break missingId;
      }

      id = R.id.btnOrders;
      FrameLayout btnOrders = ViewBindings.findChildViewById(rootView, id);
      if (btnOrders == null) {
        break missingId;
      }

      id = R.id.btnPromocodes;
      FrameLayout btnPromocodes = ViewBindings.findChildViewById(rootView, id);
      if (btnPromocodes == null) {
        break missingId;
      }

      id = R.id.btnRecentlyViewed;
      FrameLayout btnRecentlyViewed = ViewBindings.findChildViewById(rootView, id);
      if (btnRecentlyViewed == null) {
        break missingId;
      }

      id = R.id.btnScanQrCode;
      // Same implicit cast as btnBonus, here to LinearLayout.
      LinearLayout btnScanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanQrCode == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      FrameLayout btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.icBonus;
      ImageView icBonus = ViewBindings.findChildViewById(rootView, id);
      if (icBonus == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmerBonusCardLayout;
      // After this check, twenty-three of the thirty lookups have succeeded.
      ShimmerFrameLayout shimmerBonusCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBonusCardLayout == null) {
        break missingId;
      }

      // findChildViewById skips the view it is given, so the root's own id cannot be found that
      // way and the root is cast instead. This cast runs midway, so a root that is not a
      // SwipeRefreshLayout fails here with ClassCastException before toolbar and the later views
      // are checked.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBonusCount;
      TextView tvBonusCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusCount == null) {
        break missingId;
      }

      id = R.id.tvBonusHistory;
      TextView tvBonusHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusHistory == null) {
        break missingId;
      }

      id = R.id.tvNotificationCounter;
      TextView tvNotificationCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCounter == null) {
        break missingId;
      }

      id = R.id.tvOptions;
      TextView tvOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvOptions == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.vgBonusCard;
      // Last required lookup. Reaching the return below means all thirty lookups, plus the root
      // cast, succeeded.
      Group vgBonusCard = ViewBindings.findChildViewById(rootView, id);
      if (vgBonusCard == null) {
        break missingId;
      }

      // rootView is cast again for the root field and passed as refreshLayout too, so both fields
      // hold the same object.
      return new FragmentProfileNewBinding((SwipeRefreshLayout) rootView, bonusCardNotExist,
          btnAddresses, btnAddressesVariantB, btnAppeals, btnAppealsVariantB, btnBonus, btnExit,
          btnFavorites, btnHelp, btnInformation, btnMailings, btnOrders, btnPromocodes,
          btnRecentlyViewed, btnScanQrCode, btnSettings, containerLayout,
          icBonus, ivNotification, ivProfile, rvOrders, scrollView, shimmerBonusCardLayout,
          refreshLayout, toolbar, tvBonusCount, tvBonusHistory, tvNotificationCounter, tvOptions,
          tvUserName, vgBonusCard);
    }
    // Only reached by a break. getResourceName gives the package:type/entry form of id, for
    // example ending in id/btnExit if that view was the first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
