/*
 * Binds one row of the item_admin_material layout: a material's name and rate text, enable and
 * disable buttons, and a nested LinearLayout with id disabled_actions_layout. Both inflate methods
 * produce the detached tree and call bind. bind requires all five children, checks them in
 * declared order, and throws with the resource name of the first missing one. The binding only
 * exposes the views; which controls show for a given material is up to the caller.
 */
package com.example.scrappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.scrappy.R;

public final class ItemAdminMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button disableBtn;

  /**
   * A LinearLayout inside the row; it is a required view, so bind fails if the layout omits it,
   * even though it is a container rather than a control.
   */
  @NonNull
  public final LinearLayout disabledActionsLayout;

  @NonNull
  public final Button enableBtn;

  @NonNull
  public final TextView materialNameText;

  @NonNull
  public final TextView materialRateText;

  private ItemAdminMaterialBinding(@NonNull LinearLayout rootView, @NonNull Button disableBtn,
      @NonNull LinearLayout disabledActionsLayout, @NonNull Button enableBtn,
      @NonNull TextView materialNameText, @NonNull TextView materialRateText) {
    this.rootView = rootView;
    this.disableBtn = disableBtn;
    this.disabledActionsLayout = disabledActionsLayout;
    this.enableBtn = enableBtn;
    this.materialNameText = materialNameText;
    this.materialRateText = materialRateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdminMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdminMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_admin_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdminMaterialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run disable_btn, disabled_actions_layout, enable_btn, material_name_text,
    // material_rate_text; if, say, enable_btn is missing, the first two succeed, id holds
    // R.id.enable_btn at the break, and the two text views are never searched.
    missingId: {
      id = R.id.disable_btn;
      Button disableBtn = ViewBindings.findChildViewById(rootView, id);
      if (disableBtn == null) {
        break missingId;
      }

      id = R.id.disabled_actions_layout;
      LinearLayout disabledActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (disabledActionsLayout == null) {
        break missingId;
      }

      id = R.id.enable_btn;
      Button enableBtn = ViewBindings.findChildViewById(rootView, id);
      if (enableBtn == null) {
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

      // Reached only when all five views were found; the root cast requires a LinearLayout top
      // view.
      return new ItemAdminMaterialBinding((LinearLayout) rootView, disableBtn, disabledActionsLayout,
          enableBtn, materialNameText, materialRateText);
    }
    // Maps the failing id back to its name, such as com.example.scrappy:id/enable_btn, so the
    // exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
