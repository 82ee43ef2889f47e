/*
 * Binds the item_pickup layout, the largest row here: a MaterialCardView holding a LinearLayout,
 * an ImageView, one button and eight text views. inflate creates the tree and passes its root to
 * bind, which looks up all eleven children by ID in a fixed order. A binding is built only when
 * every lookup succeeds; otherwise bind throws, naming the first view it could not find.
 */
package com.example.scrappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.scrappy.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemPickupBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Bound as a LinearLayout, so the view with this ID must be that type or its assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout actionButtonsContainer;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView materialTypeText;

  @NonNull
  public final ImageView pickupImage;

  @NonNull
  public final TextView runnerNameText;

  @NonNull
  public final TextView runnerPhoneText;

  @NonNull
  public final TextView sellerNameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView weightText;

  /**
   * Eleven views arrive already checked non-null by bind; the constructor only stores them.
   */
  private ItemPickupBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout actionButtonsContainer, @NonNull TextView addressText,
      @NonNull Button cancelButton, @NonNull TextView dateText,
      @NonNull TextView materialTypeText, @NonNull ImageView pickupImage,
      @NonNull TextView runnerNameText, @NonNull TextView runnerPhoneText,
      @NonNull TextView sellerNameText, @NonNull TextView statusText,
      @NonNull TextView weightText) {
    this.rootView = rootView;
    this.actionButtonsContainer = actionButtonsContainer;
    this.addressText = addressText;
    this.cancelButton = cancelButton;
    this.dateText = dateText;
    this.materialTypeText = materialTypeText;
    this.pickupImage = pickupImage;
    this.runnerNameText = runnerNameText;
    this.runnerPhoneText = runnerPhoneText;
    this.sellerNameText = sellerNameText;
    this.statusText = statusText;
    this.weightText = weightText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation even when not attaching, and must be non-null
   * when attachToParent is true.
   */
  @NonNull
  public static ItemPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each of the eleven lookups assigns id before searching, so a break leaves id naming the
    // first missing view. A layout without pickup_image, for instance, fails after the five views
    // before it are found, and the runner, seller, status and weight texts are never searched.
    missingId: {
      id = R.id.action_buttons_container;
      LinearLayout actionButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsContainer == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.material_type_text;
      TextView materialTypeText = ViewBindings.findChildViewById(rootView, id);
      if (materialTypeText == null) {
        break missingId;
      }

      id = R.id.pickup_image;
      ImageView pickupImage = ViewBindings.findChildViewById(rootView, id);
      if (pickupImage == null) {
        break missingId;
      }

      // runner_name_text is also bound by ItemRunnerBinding; lookups are limited to this binding's
      // root, so the two layouts never share a view.
      id = R.id.runner_name_text;
      TextView runnerNameText = ViewBindings.findChildViewById(rootView, id);
      if (runnerNameText == null) {
        break missingId;
      }

      id = R.id.runner_phone_text;
      TextView runnerPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (runnerPhoneText == null) {
        break missingId;
      }

      id = R.id.seller_name_text;
      TextView sellerNameText = ViewBindings.findChildViewById(rootView, id);
      if (sellerNameText == null) {
        break missingId;
      }

      // The same status_text ID is used in ItemPaymentBinding, which is harmless for the same
      // reason: each search stays inside its own root.
      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.weight_text;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      // Runs only after all eleven views are found; the cast throws a ClassCastException if the
      // root is not a MaterialCardView.
      return new ItemPickupBinding((MaterialCardView) rootView, actionButtonsContainer, addressText,
          cancelButton, dateText, materialTypeText, pickupImage, runnerNameText, runnerPhoneText,
          sellerNameText, statusText, weightText);
    }
    // Resolves the ID left by the break into a resource name, so the exception shows which of the
    // eleven views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
