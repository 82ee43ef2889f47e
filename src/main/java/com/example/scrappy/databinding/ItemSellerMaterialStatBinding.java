/*
 * Wraps the item_seller_material_stat layout, a MaterialCardView root holding three TextViews for
 * a material's name, earnings and weight sold. Either inflate overload ends in bind, which checks
 * the three text views in order and stops at the first one missing, reporting its resource name in
 * a NullPointerException. The cardView field is the root itself, so cardView and getRoot return
 * the same view.
 */
package com.example.scrappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.scrappy.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemSellerMaterialStatBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView materialName;

  @NonNull
  public final TextView totalEarnings;

  @NonNull
  public final TextView totalWeightSold;

  private ItemSellerMaterialStatBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView materialName,
      @NonNull TextView totalEarnings, @NonNull TextView totalWeightSold) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.materialName = materialName;
    this.totalEarnings = totalEarnings;
    this.totalWeightSold = totalWeightSold;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellerMaterialStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellerMaterialStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so a non-null parent only lends layout params; the
    // view is added by hand when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_seller_material_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellerMaterialStatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The card is the root itself, not a child, so there is no lookup for it; a root of any
      // other type fails this cast.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // id is reassigned before each lookup, so after a break it holds the first id not found:
      // with the name present and earnings absent, total_earnings is reported.
      id = R.id.material_name;
      TextView materialName = ViewBindings.findChildViewById(rootView, id);
      if (materialName == null) {
        break missingId;
      }

      id = R.id.total_earnings;
      TextView totalEarnings = ViewBindings.findChildViewById(rootView, id);
      if (totalEarnings == null) {
        break missingId;
      }

      id = R.id.total_weight_sold;
      TextView totalWeightSold = ViewBindings.findChildViewById(rootView, id);
      if (totalWeightSold == null) {
        break missingId;
      }

      return new ItemSellerMaterialStatBinding((MaterialCardView) rootView, cardView, materialName,
          totalEarnings, totalWeightSold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
