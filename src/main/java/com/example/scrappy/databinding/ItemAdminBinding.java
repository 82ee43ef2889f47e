/*
 * Holds the views of one admin entry in the item_admin layout: email and name text and a circular
 * profile image, all inside a MaterialCardView root. inflate builds the tree detached and defers
 * to bind. bind looks up the three children in order and throws with the resource name of the
 * first absent one. Each call to inflate produces a separate tree and binding, so every displayed
 * entry needs its own binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAdminBinding implements ViewBinding {
  /**
   * bind casts the passed view to MaterialCardView, so the layout root must be that class or a
   * subclass.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView adminEmailText;

  @NonNull
  public final TextView adminNameText;

  /**
   * Declared as CircleImageView, so admin_profile_image must resolve to that type for the typed
   * assignment in bind to succeed.
   */
  @NonNull
  public final CircleImageView adminProfileImage;

  private ItemAdminBinding(@NonNull MaterialCardView rootView, @NonNull TextView adminEmailText,
      @NonNull TextView adminNameText, @NonNull CircleImageView adminProfileImage) {
    this.rootView = rootView;
    this.adminEmailText = adminEmailText;
    this.adminNameText = adminNameText;
    this.adminProfileImage = adminProfileImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdminBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is email, name, image; if admin_name_text is absent, id holds
    // R.id.admin_name_text at the break and the image is not searched.
    missingId: {
      id = R.id.admin_email_text;
      TextView adminEmailText = ViewBindings.findChildViewById(rootView, id);
      if (adminEmailText == null) {
        break missingId;
      }

      id = R.id.admin_name_text;
      TextView adminNameText = ViewBindings.findChildViewById(rootView, id);
      if (adminNameText == null) {
        break missingId;
      }

      id = R.id.admin_profile_image;
      CircleImageView adminProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (adminProfileImage == null) {
        break missingId;
      }

      return new ItemAdminBinding((MaterialCardView) rootView, adminEmailText, adminNameText,
          adminProfileImage);
    }
    // getResourceName gives the package-qualified name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
