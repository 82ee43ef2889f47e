/*
 * Binds the seller details screen. Its views are text views for name, email, phone, address,
 * completed pickup count and total weight sold, plus a circular profile image, all inside a
 * ScrollView root. Callers either inflate the layout, which funnels into bind, or call bind on an
 * existing tree. bind looks up each of the seven views in turn and either returns a holder with
 * all fields set or throws on the first missing id.
 */
package com.example.scrappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.scrappy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySellerDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView completedPickupsCount;

  @NonNull
  public final TextView sellerAddress;

  @NonNull
  public final TextView sellerEmail;

  @NonNull
  public final TextView sellerName;

  @NonNull
  public final TextView sellerPhone;

  @NonNull
  public final CircleImageView sellerProfileImage;

  @NonNull
  public final TextView totalWeightSold;

  /**
   * Takes views that are already resolved; because it is private, no instance can exist with a
   * null field.
   */
  private ActivitySellerDetailsBinding(@NonNull ScrollView rootView,
      @NonNull TextView completedPickupsCount, @NonNull TextView sellerAddress,
      @NonNull TextView sellerEmail, @NonNull TextView sellerName, @NonNull TextView sellerPhone,
      @NonNull CircleImageView sellerProfileImage, @NonNull TextView totalWeightSold) {
    this.rootView = rootView;
    this.completedPickupsCount = completedPickupsCount;
    this.sellerAddress = sellerAddress;
    this.sellerEmail = sellerEmail;
    this.sellerName = sellerName;
    this.sellerPhone = sellerPhone;
    this.sellerProfileImage = sellerProfileImage;
    this.totalWeightSold = totalWeightSold;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching, if asked for, follows as a separate
    // addView, so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.activity_seller_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellerDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup and is declared outside the labeled block so the failure
    // path below can still read it.
    int id;
    // Breaking out of this block is the failure path; falling through to the return is the only
    // way to succeed.
    missingId: {
      id = R.id.completed_pickups_count;
      TextView completedPickupsCount = ViewBindings.findChildViewById(rootView, id);
      if (completedPickupsCount == null) {
        break missingId;
      }

      id = R.id.seller_address;
      TextView sellerAddress = ViewBindings.findChildViewById(rootView, id);
      if (sellerAddress == null) {
        break missingId;
      }

      id = R.id.seller_email;
      TextView sellerEmail = ViewBindings.findChildViewById(rootView, id);
      if (sellerEmail == null) {
        break missingId;
      }

      id = R.id.seller_name;
      TextView sellerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      id = R.id.seller_phone;
      TextView sellerPhone = ViewBindings.findChildViewById(rootView, id);
      if (sellerPhone == null) {
        break missingId;
      }

      // A view of a class other than CircleImageView under seller_profile_image fails the
      // assignment with ClassCastException instead of the missing-view error.
      id = R.id.seller_profile_image;
      CircleImageView sellerProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (sellerProfileImage == null) {
        break missingId;
      }

      id = R.id.total_weight_sold;
      TextView totalWeightSold = ViewBindings.findChildViewById(rootView, id);
      if (totalWeightSold == null) {
        break missingId;
      }

      // Only here is the root cast to ScrollView, after all seven views were found.
      return new ActivitySellerDetailsBinding((ScrollView) rootView, completedPickupsCount,
          sellerAddress, sellerEmail, sellerName, sellerPhone, sellerProfileImage, totalWeightSold);
    }
    // Example: with total_weight_sold removed, the first six lookups succeed, id ends as
    // R.id.total_weight_sold, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
