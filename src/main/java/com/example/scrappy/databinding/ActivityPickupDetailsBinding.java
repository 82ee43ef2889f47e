/*
 * Wraps the activity_pickup_details layout in an object that holds its root CoordinatorLayout and
 * a typed reference to each of the 21 views that bind looks up by id. Both inflate overloads
 * expand the layout and pass its root to bind. bind searches under that root for every id in a
 * fixed order and calls the private constructor only when each search found a view; otherwise it
 * throws, so no binding is ever returned partly filled. Every field is final and set once in the
 * constructor, so a binding keeps pointing at the same views for its whole life.
 */
package com.example.scrappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.scrappy.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPickupDetailsBinding implements ViewBinding {
  /**
   * The layout's own root, exposed only through getRoot; bind fills it by casting the view it
   * receives to CoordinatorLayout, so the layout's root element must be of that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton acceptFab;

  @NonNull
  public final ImageButton callButton;

  @NonNull
  public final FloatingActionButton declineFab;

  @NonNull
  public final TextView pickupAddress;

  @NonNull
  public final TextView pickupDate;

  @NonNull
  public final RecyclerView pickupImagesRecyclerView;

  @NonNull
  public final TextView pickupMaterial;

  @NonNull
  public final TextView pickupStatus;

  @NonNull
  public final TextView pickupWeight;

  @NonNull
  public final TextView runnerDetailsHeading;

  @NonNull
  public final LinearLayout runnerInfoLayout;

  @NonNull
  public final TextView runnerName;

  @NonNull
  public final TextView runnerPhone;

  @NonNull
  public final TextView runnerPickupCount;

  @NonNull
  public final CircleImageView runnerProfileImage;

  @NonNull
  public final TextView runnerShop;

  @NonNull
  public final TextView sellerEmail;

  @NonNull
  public final TextView sellerName;

  @NonNull
  public final TextView sellerPhone;

  @NonNull
  public final CircleImageView sellerProfileImage;

  @NonNull
  public final TextView sellerUsername;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after all 21
   * lookups returned non-null views; the constructor itself checks nothing and just stores its
   * arguments.
   */
  private ActivityPickupDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton acceptFab, @NonNull ImageButton callButton,
      @NonNull FloatingActionButton declineFab, @NonNull TextView pickupAddress,
      @NonNull TextView pickupDate, @NonNull RecyclerView pickupImagesRecyclerView,
      @NonNull TextView pickupMaterial, @NonNull TextView pickupStatus,
      @NonNull TextView pickupWeight, @NonNull TextView runnerDetailsHeading,
      @NonNull LinearLayout runnerInfoLayout, @NonNull TextView runnerName,
      @NonNull TextView runnerPhone, @NonNull TextView runnerPickupCount,
      @NonNull CircleImageView runnerProfileImage, @NonNull TextView runnerShop,
      @NonNull TextView sellerEmail, @NonNull TextView sellerName, @NonNull TextView sellerPhone,
      @NonNull CircleImageView sellerProfileImage, @NonNull TextView sellerUsername) {
    this.rootView = rootView;
    this.acceptFab = acceptFab;
    this.callButton = callButton;
    this.declineFab = declineFab;
    this.pickupAddress = pickupAddress;
    this.pickupDate = pickupDate;
    this.pickupImagesRecyclerView = pickupImagesRecyclerView;
    this.pickupMaterial = pickupMaterial;
    this.pickupStatus = pickupStatus;
    this.pickupWeight = pickupWeight;
    this.runnerDetailsHeading = runnerDetailsHeading;
    this.runnerInfoLayout = runnerInfoLayout;
    this.runnerName = runnerName;
    this.runnerPhone = runnerPhone;
    this.runnerPickupCount = runnerPickupCount;
    this.runnerProfileImage = runnerProfileImage;
    this.runnerShop = runnerShop;
    this.sellerEmail = sellerEmail;
    this.sellerName = sellerName;
    this.sellerPhone = sellerPhone;
    this.sellerProfileImage = sellerProfileImage;
    this.sellerUsername = sellerUsername;
  }

  /**
   * Returns the same CoordinatorLayout that bind received, with the return type narrowed from the
   * View that the ViewBinding interface declares, so callers get CoordinatorLayout methods without
   * casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching; with a null parent
   * the inflater has no parent to build layout parameters from, so the root's layout_* attributes
   * are not applied at this point.
   */
  @NonNull
  public static ActivityPickupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attachToRoot false so that parent can supply layout parameters
    // while the call still returns the layout's own root, not parent; bind needs that root, since
    // it casts it and searches beneath it.
    View root = inflater.inflate(R.layout.activity_pickup_details, parent, false);
    // parent is dereferenced here, so attachToParent true requires a non-null parent; with false,
    // parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated hierarchy; rootView must be a CoordinatorLayout or
   * the cast in the constructor call throws ClassCastException. findChildViewById is generic, so
   * the cast to each local's class happens at the assignment: a view found under the right id but
   * of another class fails there with ClassCastException, not with the missing-view exception
   * below.
   */
  @NonNull
  public static ActivityPickupDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The label and the String local declared after the block share the name missingId without
    // clashing, because Java keeps statement labels in a namespace separate from variables.
    missingId: {
      id = R.id.accept_fab;
      FloatingActionButton acceptFab = ViewBindings.findChildViewById(rootView, id);
      if (acceptFab == null) {
        break missingId;
      }

      // Example: if the layout has accept_fab but lacks call_button, the break below leaves id
      // equal to R.id.call_button and the thrown message names that entry; when several views are
      // missing, only the earliest in this order is reported.
      id = R.id.call_button;
      ImageButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.decline_fab;
      FloatingActionButton declineFab = ViewBindings.findChildViewById(rootView, id);
      if (declineFab == null) {
        break missingId;
      }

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

      id = R.id.pickup_images_recycler_view;
      RecyclerView pickupImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pickupImagesRecyclerView == null) {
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

      id = R.id.runner_details_heading;
      TextView runnerDetailsHeading = ViewBindings.findChildViewById(rootView, id);
      if (runnerDetailsHeading == null) {
        break missingId;
      }

      id = R.id.runner_info_layout;
      LinearLayout runnerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (runnerInfoLayout == null) {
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

      id = R.id.seller_profile_image;
      CircleImageView sellerProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (sellerProfileImage == null) {
        break missingId;
      }

      id = R.id.seller_username;
      TextView sellerUsername = ViewBindings.findChildViewById(rootView, id);
      if (sellerUsername == null) {
        break missingId;
      }

      // Reached only when all 21 checks above passed, so every argument is non-null, as the
      // constructor's @NonNull annotations declare.
      return new ActivityPickupDetailsBinding((CoordinatorLayout) rootView, acceptFab, callButton,
          declineFab, pickupAddress, pickupDate, pickupImagesRecyclerView, pickupMaterial,
          pickupStatus, pickupWeight, runnerDetailsHeading, runnerInfoLayout, runnerName,
          runnerPhone, runnerPickupCount, runnerProfileImage, runnerShop, sellerEmail, sellerName,
          sellerPhone, sellerProfileImage, sellerUsername);
    }
    // getResourceName turns the integer id into its package-qualified resource name, of the form
    // package:id/entry, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // On failure bind never returns: a caller either gets a complete binding or this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
