/*
 * Binds the admin main screen layout to typed view references, so callers reach its drawer,
 * toolbar, navigation views, stats list and weekly bar chart without their own lookups. Both
 * inflate overloads load the layout and pass the root to bind. bind looks up each required child
 * in a fixed order and builds an instance only when all of them are found. The root must itself be
 * a DrawerLayout, and it backs both getRoot and the drawerLayout field.
 */
package com.example.scrappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.scrappy.R;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public final class ActivityAdminMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView materialStatsRecyclerView;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BarChart weeklyBarChart;

  /**
   * Private, so an instance comes only from bind, which has already checked every argument for
   * null.
   */
  private ActivityAdminMainBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull DrawerLayout drawerLayout,
      @NonNull RecyclerView materialStatsRecyclerView, @NonNull NavigationView navView,
      @NonNull Toolbar toolbar, @NonNull BarChart weeklyBarChart) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.drawerLayout = drawerLayout;
    this.materialStatsRecyclerView = materialStatsRecyclerView;
    this.navView = navView;
    this.toolbar = toolbar;
    this.weeklyBarChart = weeklyBarChart;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout params are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the parent only supplies
    // layout params and bind gets the inflated root itself. A true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_admin_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminMainBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // The root doubles as the drawerLayout field. A root that is not a DrawerLayout fails here
      // with a ClassCastException, after the bottom navigation check but before the other lookups.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.material_stats_recycler_view;
      RecyclerView materialStatsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (materialStatsRecyclerView == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.weekly_bar_chart;
      BarChart weeklyBarChart = ViewBindings.findChildViewById(rootView, id);
      if (weeklyBarChart == null) {
        break missingId;
      }

      return new ActivityAdminMainBinding((DrawerLayout) rootView, bottomNavigation, drawerLayout,
          materialStatsRecyclerView, navView, toolbar, weeklyBarChart);
    }
    // id still holds the view that broke out of the block. For a missing toolbar, the message ends
    // with that id's full name in package:type/entry form, ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
