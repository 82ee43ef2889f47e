/*
 * Gives typed access to the wallet screen's two views: a RecyclerView for material rates and a
 * TextView for total earnings. Both inflate methods build the activity_wallet layout and pass it
 * to bind. bind finds each child by id, throws with the resource name of the first missing one,
 * and otherwise wraps both with the ScrollView root.
 */
package com.example.scrappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.scrappy.R;

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView materialRatesRecyclerView;

  @NonNull
  public final TextView totalEarningsText;

  private ActivityWalletBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView materialRatesRecyclerView, @NonNull TextView totalEarningsText) {
    this.rootView = rootView;
    this.materialRatesRecyclerView = materialRatesRecyclerView;
    this.totalEarningsText = totalEarningsText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's ScrollView root rather than
    // parent; if attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, material_rates_recycler_view then total_earnings_text; if the
    // first is missing, the second is never searched.
    missingId: {
      id = R.id.material_rates_recycler_view;
      RecyclerView materialRatesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (materialRatesRecyclerView == null) {
        break missingId;
      }

      id = R.id.total_earnings_text;
      TextView totalEarningsText = ViewBindings.findChildViewById(rootView, id);
      if (totalEarningsText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ScrollView.
      return new ActivityWalletBinding((ScrollView) rootView, materialRatesRecyclerView,
          totalEarningsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
