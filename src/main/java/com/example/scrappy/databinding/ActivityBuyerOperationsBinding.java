/*
 * Binds the buyer operations layout, a title, a status spinner, a pickup list, an empty-state text
 * and a map button, to typed fields. Both inflate overloads pass the inflated root to bind. bind
 * finds the five children in order and throws on the first one missing. Only then does it cast the
 * root to ConstraintLayout and build the instance.
 */
package com.example.scrappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.scrappy.R;

public final class ActivityBuyerOperationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final Button mapButton;

  @NonNull
  public final RecyclerView pickupRecyclerView;

  @NonNull
  public final Spinner statusFilter;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so each instance comes from bind with every view already checked non-null.
   */
  private ActivityBuyerOperationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyText, @NonNull Button mapButton,
      @NonNull RecyclerView pickupRecyclerView, @NonNull Spinner statusFilter,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.mapButton = mapButton;
    this.pickupRecyclerView = pickupRecyclerView;
    this.statusFilter = statusFilter;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyerOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyerOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind gets this layout's root. The parent, when given, only
    // supplies layout params, and it is added to only when attachToParent is true. A null parent
    // with true fails at addView.
    View root = inflater.inflate(R.layout.activity_buyer_operations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyerOperationsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.map_button;
      Button mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      // pickup_recycler_view is also looked up by the admin panel binding. Lookups search only
      // beneath this root, so sharing the name does not pull in the other screen's list.
      id = R.id.pickup_recycler_view;
      RecyclerView pickupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pickupRecyclerView == null) {
        break missingId;
      }

      id = R.id.status_filter;
      Spinner statusFilter = ViewBindings.findChildViewById(rootView, id);
      if (statusFilter == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityBuyerOperationsBinding((ConstraintLayout) rootView, emptyText, mapButton,
          pickupRecyclerView, statusFilter, titleText);
    }
    // id names the first view that failed. A missing status_filter, for example, produces a
    // message ending in its full name, id/status_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
