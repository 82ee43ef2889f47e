/*
 * Binds the item_material_stat layout: a MaterialCardView root containing three text views and one
 * view bound only as a plain View. inflate builds the tree and defers to bind, which finds all
 * four children by ID, stops at the first absent one and reports its resource name. No view is
 * created or changed here beyond those lookups.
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

public final class ItemMaterialStatBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView disabledStatusText;

  /**
   * Typed as plain View, so callers can reach only View methods such as background or visibility
   * setters without casting.
   */
  @NonNull
  public final View materialColorIndicator;

  @NonNull
  public final TextView materialNameText;

  @NonNull
  public final TextView materialRateText;

  private ItemMaterialStatBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView disabledStatusText, @NonNull View materialColorIndicator,
      @NonNull TextView materialNameText, @NonNull TextView materialRateText) {
    this.rootView = rootView;
    this.disabledStatusText = disabledStatusText;
    this.materialColorIndicator = materialColorIndicator;
    this.materialNameText = materialNameText;
    this.materialRateText = materialRateText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for layout params during inflation, then attaches through addView when asked,
   * which requires parent to be non-null.
   */
  @NonNull
  public static ItemMaterialStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_material_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialStatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and a null result breaks out with id still set. If
    // disabled_status_text is present but material_color_indicator is not, the exception names
    // material_color_indicator and the two text views after it are never searched.
    missingId: {
      id = R.id.disabled_status_text;
      TextView disabledStatusText = ViewBindings.findChildViewById(rootView, id);
      if (disabledStatusText == null) {
        break missingId;
      }

      id = R.id.material_color_indicator;
      View materialColorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (materialColorIndicator == null) {
        break missingId;
      }

      id = R.id.material_name_text;
      TextView materialNameText = ViewBindings.findChildViewById(rootView, id);
      if (materialNameText == null) {
        break missingId;
      }

      id = R.id.material_rate_text;
      TextView materialRateText = ViewBindings.findChildViewById(rootView, id);
      if (materialRateText == null) {
        break missingId;
      }

      // All four children were found; the cast requires the root to be a MaterialCardView and
      // otherwise throws a ClassCastException.
      return new ItemMaterialStatBinding((MaterialCardView) rootView, disabledStatusText,
          materialColorIndicator, materialNameText, materialRateText);
    }
    // Resolves the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
