/*
 * Holds typed references to the views of the seller pickup details screen, so callers can reach
 * them without repeated lookups. A caller either inflates the activity_seller_pickup_details
 * layout through one of the two inflate methods, which both end in bind, or hands an existing view
 * tree straight to bind. bind looks up all eleven child views by resource id. It builds the object
 * only when every one is present, and otherwise throws naming the first id it could not find. The
 * final fields keep the references from changing, and getRoot returns the LinearLayout the tree
 * was read from.
 */
package com.example.scrappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.scrappy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySellerPickupDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the passed view to LinearLayout, so a layout with another
   * root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pickupAddress;

  @NonNull
  public final TextView pickupDate;

  @NonNull
  public final TextView pickupMaterial;

  @NonNull
  public final TextView pickupStatus;

  @NonNull
  public final TextView pickupWeight;

  @NonNull
  public final LinearLayout runnerDetailsContainer;

  @NonNull
  public final TextView runnerName;

  @NonNull
  public final TextView runnerPhone;

  @NonNull
  public final TextView runnerPickupCount;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the view with id
   * runner_profile_image must be that class or a subclass, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView runnerProfileImage;

  @NonNull
  public final TextView runnerShop;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null before calling it.
   */
  private ActivitySellerPickupDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pickupAddress, @NonNull TextView pickupDate,
      @NonNull TextView pickupMaterial, @NonNull TextView pickupStatus,
      @NonNull TextView pickupWeight, @NonNull LinearLayout runnerDetailsContainer,
      @NonNull TextView runnerName, @NonNull TextView runnerPhone,
      @NonNull TextView runnerPickupCount, @NonNull CircleImageView runnerProfileImage,
      @NonNull TextView runnerShop) {
    this.rootView = rootView;
    this.pickupAddress = pickupAddress;
    this.pickupDate = pickupDate;
    this.pickupMaterial = pickupMaterial;
    this.pickupStatus = pickupStatus;
    this.pickupWeight = pickupWeight;
    this.runnerDetailsContainer = runnerDetailsContainer;
    this.runnerName = runnerName;
    this.runnerPhone = runnerPhone;
    this.runnerPickupCount = runnerPickupCount;
    this.runnerProfileImage = runnerProfileImage;
    this.runnerShop = runnerShop;
  }

  /**
   * Returns the LinearLayout bind received, which is the object to attach to a window or parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to place the returned root.
   */
  @NonNull
  public static ActivitySellerPickupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the view is added with parent.addView; with
   * false, a given parent only supplies layout parameters during inflation.
   */
  @NonNull
  public static ActivitySellerPickupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand keeps the returned view equal to the layout's
    // own top view, which bind must cast to LinearLayout; attaching inside inflate would return
    // parent instead.
    View root = inflater.inflate(R.layout.activity_seller_pickup_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellerPickupDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so when a break leaves this block id still holds the
    // id that failed; for example, if pickup_address is found but pickup_date is absent, id is
    // R.id.pickup_date and no later views are searched.
    missingId: {
      id = R.id.pickup_address;
      TextView pickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (pickupAddress == null) {
        break missingId;
      }

      id = R.id.pickup_date;
      TextView pickupDate = ViewBindings.findChildViewById(rootView, id);
      if (pickupDate == null) {
        break missingId;
      }

      id = R.id.pickup_material;
      TextView pickupMaterial = ViewBindings.findChildViewById(rootView, id);
      if (pickupMaterial == null) {
        break missingId;
      }

      id = R.id.pickup_status;
      TextView pickupStatus = ViewBindings.findChildViewById(rootView, id);
      if (pickupStatus == null) {
        break missingId;
      }

      id = R.id.pickup_weight;
      TextView pickupWeight = ViewBindings.findChildViewById(rootView, id);
      if (pickupWeight == null) {
        break missingId;
      }

      id = R.id.runner_details_container;
      LinearLayout runnerDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (runnerDetailsContainer == null) {
        break missingId;
      }

      id = R.id.runner_name;
      TextView runnerName = ViewBindings.findChildViewById(rootView, id);
      if (runnerName == null) {
        break missingId;
      }

      id = R.id.runner_phone;
      TextView runnerPhone = ViewBindings.findChildViewById(rootView, id);
      if (runnerPhone == null) {
        break missingId;
      }

      id = R.id.runner_pickup_count;
      TextView runnerPickupCount = ViewBindings.findChildViewById(rootView, id);
      if (runnerPickupCount == null) {
        break missingId;
      }

      id = R.id.runner_profile_image;
      CircleImageView runnerProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (runnerProfileImage == null) {
        break missingId;
      }

      id = R.id.runner_shop;
      TextView runnerShop = ViewBindings.findChildViewById(rootView, id);
      if (runnerShop == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed.
      return new ActivitySellerPickupDetailsBinding((LinearLayout) rootView, pickupAddress,
          pickupDate, pickupMaterial, pickupStatus, pickupWeight, runnerDetailsContainer,
          runnerName, runnerPhone, runnerPickupCount, runnerProfileImage, runnerShop);
    }
    // Turns the numeric id into its full resource name, such as
    // com.example.scrappy:id/pickup_date, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports a required view absent from the tree, which keeps every
    // field's non-null contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
