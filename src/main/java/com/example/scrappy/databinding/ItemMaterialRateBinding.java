/*
 * Binds the item_material_rate layout, a LinearLayout with two text views. bind needs both
 * children present and otherwise throws a NullPointerException naming the first missing one, so a
 * finished binding never holds a null view.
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

public final class ItemMaterialRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView materialNameTextView;

  @NonNull
  public final TextView materialRateTextView;

  private ItemMaterialRateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView materialNameTextView, @NonNull TextView materialRateTextView) {
    this.rootView = rootView;
    this.materialNameTextView = materialNameTextView;
    this.materialRateTextView = materialRateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating without attaching and then calling addView keeps the returned root as the layout's
   * own LinearLayout rather than parent; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemMaterialRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_material_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialRateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // There are only two lookups, material_name_text_view first and then material_rate_text_view.
    // If both are missing, the message names only material_name_text_view, because the break
    // happens before the second search.
    missingId: {
      id = R.id.material_name_text_view;
      TextView materialNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (materialNameTextView == null) {
        break missingId;
      }

      id = R.id.material_rate_text_view;
      TextView materialRateTextView = ViewBindings.findChildViewById(rootView, id);
      if (materialRateTextView == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast fails with a ClassCastException if the
      // root is not a LinearLayout.
      return new ItemMaterialRateBinding((LinearLayout) rootView, materialNameTextView,
          materialRateTextView);
    }
    // id still holds the failed lookup, so its resource name identifies exactly which child is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
