/*
 * Wraps the nav_header_main layout, a LinearLayout that holds a circular profile image and two
 * TextViews for the user's email and name. Both inflate overloads finish in bind, which looks up
 * the three children in a fixed order. It returns a holder with typed references, or throws a
 * NullPointerException naming the first id not found. The holder only keeps the views; it sets no
 * text or image.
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

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView navProfileImage;

  @NonNull
  public final TextView navUserEmail;

  @NonNull
  public final TextView navUsername;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView navProfileImage, @NonNull TextView navUserEmail,
      @NonNull TextView navUsername) {
    this.rootView = rootView;
    this.navProfileImage = navProfileImage;
    this.navUserEmail = navUserEmail;
    this.navUsername = navUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only lends layout params; attachToParent true adds
    // the view afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run image, then email, then name, and id keeps the last id tried; a header missing
      // both nav_user_email and nav_username reports nav_user_email.
      id = R.id.nav_profile_image;
      CircleImageView navProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (navProfileImage == null) {
        break missingId;
      }

      id = R.id.nav_user_email;
      TextView navUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (navUserEmail == null) {
        break missingId;
      }

      id = R.id.nav_username;
      TextView navUsername = ViewBindings.findChildViewById(rootView, id);
      if (navUsername == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws a ClassCastException here.
      return new NavHeaderMainBinding((LinearLayout) rootView, navProfileImage, navUserEmail,
          navUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
