/*
 * Binds the seller home screen. It is a DrawerLayout holding a toolbar include and a
 * NavigationView, text views for welcome, earnings, impact, plastic rate and total sold, and
 * buttons for selling plastic, pickup, pickup history, wallet and logout. inflate builds the
 * layout and hands its root to bind, or bind runs on a tree the caller already has. bind first
 * wraps the included toolbar in a ToolbarBinding, then takes the drawer from the root itself.
 * After that it resolves the remaining views in order, throwing on the first id that is absent.
 * The finished holder exposes the root both through getRoot and through the drawerLayout field.
 */
package com.example.scrappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.scrappy.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivitySellerMainBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; both come from the rootView passed to bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * A nested binding for the included toolbar layout rather than a raw view, so the toolbar's own
   * views are reached through it.
   */
  @NonNull
  public final ToolbarBinding appbar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView earningsText;

  @NonNull
  public final TextView impactText;

  @NonNull
  public final Button logoutBtn;

  @NonNull
  public final Button myWalletBtn;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Button pickupBtn;

  @NonNull
  public final Button pickupHistoryBtn;

  @NonNull
  public final TextView plasticRateText;

  @NonNull
  public final Button sellPlasticBtn;

  @NonNull
  public final TextView totalSoldText;

  @NonNull
  public final TextView welcomeText;

  /**
   * Called only by bind with every view resolved; rootView and drawerLayout receive the same
   * instance.
   */
  private ActivitySellerMainBinding(@NonNull DrawerLayout rootView, @NonNull ToolbarBinding appbar,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView earningsText,
      @NonNull TextView impactText, @NonNull Button logoutBtn, @NonNull Button myWalletBtn,
      @NonNull NavigationView navView, @NonNull Button pickupBtn,
      @NonNull Button pickupHistoryBtn, @NonNull TextView plasticRateText,
      @NonNull Button sellPlasticBtn, @NonNull TextView totalSoldText,
      @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.drawerLayout = drawerLayout;
    this.earningsText = earningsText;
    this.impactText = impactText;
    this.logoutBtn = logoutBtn;
    this.myWalletBtn = myWalletBtn;
    this.navView = navView;
    this.pickupBtn = pickupBtn;
    this.pickupHistoryBtn = pickupHistoryBtn;
    this.plasticRateText = plasticRateText;
    this.sellPlasticBtn = sellPlasticBtn;
    this.totalSoldText = totalSoldText;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the DrawerLayout root that bind casts;
    // attaching, if requested, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_seller_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellerMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include is first looked up as a plain View, because this id names the root of the
      // included layout.
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs before any later lookup, so it acts on the appbar view even if a
      // view further down this layout turns out to be missing.
      ToolbarBinding appbarBinding = ToolbarBinding.bind(appbar);

      // The drawer is the root view itself, so it is cast rather than searched for among
      // descendants; a root of another class throws ClassCastException here, before the remaining
      // lookups.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // From here on the ids run alphabetically; each null lookup leaves id at that entry for the
      // error.
      id = R.id.earnings_text;
      TextView earningsText = ViewBindings.findChildViewById(rootView, id);
      if (earningsText == null) {
        break missingId;
      }

      id = R.id.impact_text;
      TextView impactText = ViewBindings.findChildViewById(rootView, id);
      if (impactText == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      Button logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.my_wallet_btn;
      Button myWalletBtn = ViewBindings.findChildViewById(rootView, id);
      if (myWalletBtn == null) {
        break missingId;
      }

      // nav_view must be a Material NavigationView; a view of another class under this id fails
      // the assignment with ClassCastException.
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.pickup_btn;
      Button pickupBtn = ViewBindings.findChildViewById(rootView, id);
      if (pickupBtn == null) {
        break missingId;
      }

      id = R.id.pickup_history_btn;
      Button pickupHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (pickupHistoryBtn == null) {
        break missingId;
      }

      id = R.id.plastic_rate_text;
      TextView plasticRateText = ViewBindings.findChildViewById(rootView, id);
      if (plasticRateText == null) {
        break missingId;
      }

      id = R.id.sell_plastic_btn;
      Button sellPlasticBtn = ViewBindings.findChildViewById(rootView, id);
      if (sellPlasticBtn == null) {
        break missingId;
      }

      id = R.id.total_sold_text;
      TextView totalSoldText = ViewBindings.findChildViewById(rootView, id);
      if (totalSoldText == null) {
        break missingId;
      }

      id = R.id.welcome_text;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // Casting rootView again yields the same DrawerLayout already held in drawerLayout.
      return new ActivitySellerMainBinding((DrawerLayout) rootView, appbarBinding, drawerLayout,
          earningsText, impactText, logoutBtn, myWalletBtn, navView, pickupBtn, pickupHistoryBtn,
          plasticRateText, sellPlasticBtn, totalSoldText, welcomeText);
    }
    // Example: if logout_btn is absent, earnings_text and impact_text succeed and id stays
    // R.id.logout_btn. The exception names that resource, and my_wallet_btn and later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
