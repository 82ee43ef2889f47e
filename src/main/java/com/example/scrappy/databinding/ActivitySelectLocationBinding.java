/*
 * Binds the location-picking screen. It gives typed access to a confirm button, a floating action
 * button for the current location, and a card with a text view that previews the chosen place.
 * inflate builds the layout and passes its root to bind, and bind can also be used on an existing
 * tree. bind resolves the four views by id and returns them with the RelativeLayout root, or
 * throws naming the first absent id.
 */
package com.example.scrappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.scrappy.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivitySelectLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button confirmLocationButton;

  @NonNull
  public final FloatingActionButton currentLocationFab;

  @NonNull
  public final CardView locationPreviewCard;

  @NonNull
  public final TextView selectedLocationPreviewText;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ActivitySelectLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button confirmLocationButton, @NonNull FloatingActionButton currentLocationFab,
      @NonNull CardView locationPreviewCard, @NonNull TextView selectedLocationPreviewText) {
    this.rootView = rootView;
    this.confirmLocationButton = confirmLocationButton;
    this.currentLocationFab = currentLocationFab;
    this.locationPreviewCard = locationPreviewCard;
    this.selectedLocationPreviewText = selectedLocationPreviewText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens in the next step, so bind receives the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.activity_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLocationBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error names the view whose lookup returned null.
    int id;
    missingId: {
      id = R.id.confirm_location_button;
      Button confirmLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmLocationButton == null) {
        break missingId;
      }

      // FloatingActionButton comes from the Material library; a view of another class under this
      // id makes the assignment throw ClassCastException.
      id = R.id.current_location_fab;
      FloatingActionButton currentLocationFab = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationFab == null) {
        break missingId;
      }

      id = R.id.location_preview_card;
      CardView locationPreviewCard = ViewBindings.findChildViewById(rootView, id);
      if (locationPreviewCard == null) {
        break missingId;
      }

      id = R.id.selected_location_preview_text;
      TextView selectedLocationPreviewText = ViewBindings.findChildViewById(rootView, id);
      if (selectedLocationPreviewText == null) {
        break missingId;
      }

      // The root of the bound tree must be a RelativeLayout, or this cast throws even after all
      // four lookups succeeded.
      return new ActivitySelectLocationBinding((RelativeLayout) rootView, confirmLocationButton,
          currentLocationFab, locationPreviewCard, selectedLocationPreviewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
