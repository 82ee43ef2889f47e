/*
 * Wraps the activity_pickup_history layout, whose root is a CoordinatorLayout, with typed
 * references to the six views that bind looks up by id: a bottom app bar, a navigation view, two
 * TextViews, a RecyclerView and a floating action button. inflate expands the layout and passes
 * its root to bind. bind calls the private constructor only when every lookup found a view, and
 * throws otherwise, so a returned binding never holds a null field.
 */
package com.example.scrappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.scrappy.R;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityPickupHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView pickupHistoryTitle;

  @NonNull
  public final RecyclerView pickupRecyclerView;

  @NonNull
  public final FloatingActionButton schedulePickupButton;

  private ActivityPickupHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull BottomNavigationView bottomNavigationView,
      @NonNull TextView emptyText, @NonNull TextView pickupHistoryTitle,
      @NonNull RecyclerView pickupRecyclerView,
      @NonNull FloatingActionButton schedulePickupButton) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.bottomNavigationView = bottomNavigationView;
    this.emptyText = emptyText;
    this.pickupHistoryTitle = pickupHistoryTitle;
    this.pickupRecyclerView = pickupRecyclerView;
    this.schedulePickupButton = schedulePickupButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityPickupHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickupHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout's root rather than parent, which
    // bind needs; parent still supplies layout parameters when given.
    View root = inflater.inflate(R.layout.activity_pickup_history, parent, false);
    // parent is dereferenced here, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a CoordinatorLayout, since it is cast to that class when the binding
   * is built; a view found under an id but of another class throws ClassCastException at its
   * assignment instead of reaching the missing-view path.
   */
  @NonNull
  public static ActivityPickupHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if bottom_app_bar is found but bottom_navigation_view is not, id is left at
      // R.id.bottom_navigation_view and the message names that entry; with several missing, only
      // the first in this order is reported.
      id = R.id.bottom_app_bar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.pickup_history_title;
      TextView pickupHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupHistoryTitle == null) {
        break missingId;
      }

      id = R.id.pickup_recycler_view;
      RecyclerView pickupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pickupRecyclerView == null) {
        break missingId;
      }

      id = R.id.schedule_pickup_button;
      FloatingActionButton schedulePickupButton = ViewBindings.findChildViewById(rootView, id);
      if (schedulePickupButton == null) {
        break missingId;
      }

      return new ActivityPickupHistoryBinding((CoordinatorLayout) rootView, bottomAppBar,
          bottomNavigationView, emptyText, pickupHistoryTitle, pickupRecyclerView,
          schedulePickupButton);
    }
    // Turns the integer id into its package-qualified resource name so the NullPointerException
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
