/*
 * Binds the material editing layout, a material spinner, name and rate inputs, a status text and
 * update, delete and toggle buttons, to typed fields. Both inflate overloads pass the root to
 * bind. bind checks the eight children in a fixed order, leaves its block at the first one it
 * cannot find, and then throws with that view's resource name. When all are found, it casts the
 * root to LinearLayout and hands every view to the private constructor.
 */
package com.example.scrappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.scrappy.R;

public final class ActivityEditMaterialsBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns. bind casts it to LinearLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Spinner editMaterialSpinner;

  @NonNull
  public final EditText materialNameBnEditText;

  @NonNull
  public final EditText materialNameEditText;

  @NonNull
  public final EditText materialRateEditText;

  @NonNull
  public final TextView materialStatusText;

  @NonNull
  public final Button toggleAvailabilityButton;

  @NonNull
  public final Button updateButton;

  /**
   * Each parameter has already passed bind's null check. The fields are final and set only here,
   * so they cannot later point at other views.
   */
  private ActivityEditMaterialsBinding(@NonNull LinearLayout rootView,
      @NonNull Button deleteButton, @NonNull Spinner editMaterialSpinner,
      @NonNull EditText materialNameBnEditText, @NonNull EditText materialNameEditText,
      @NonNull EditText materialRateEditText, @NonNull TextView materialStatusText,
      @NonNull Button toggleAvailabilityButton, @NonNull Button updateButton) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.editMaterialSpinner = editMaterialSpinner;
    this.materialNameBnEditText = materialNameBnEditText;
    this.materialNameEditText = materialNameEditText;
    this.materialRateEditText = materialRateEditText;
    this.materialStatusText = materialStatusText;
    this.toggleAvailabilityButton = toggleAvailabilityButton;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The root comes back unattached, and its XML
    // layout params are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root manually when asked. bind then sees the layout's
    // own root rather than the parent. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_edit_materials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMaterialsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // The lookup order is fixed, and only the first missing view is reported. With delete_button
      // and update_button both absent, the error names delete_button.
      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.edit_material_spinner;
      Spinner editMaterialSpinner = ViewBindings.findChildViewById(rootView, id);
      if (editMaterialSpinner == null) {
        break missingId;
      }

      id = R.id.material_name_bn_edit_text;
      EditText materialNameBnEditText = ViewBindings.findChildViewById(rootView, id);
      if (materialNameBnEditText == null) {
        break missingId;
      }

      id = R.id.material_name_edit_text;
      EditText materialNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (materialNameEditText == null) {
        break missingId;
      }

      id = R.id.material_rate_edit_text;
      EditText materialRateEditText = ViewBindings.findChildViewById(rootView, id);
      if (materialRateEditText == null) {
        break missingId;
      }

      id = R.id.material_status_text;
      TextView materialStatusText = ViewBindings.findChildViewById(rootView, id);
      if (materialStatusText == null) {
        break missingId;
      }

      id = R.id.toggle_availability_button;
      Button toggleAvailabilityButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleAvailabilityButton == null) {
        break missingId;
      }

      id = R.id.update_button;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. A root that is not a LinearLayout fails here
      // with a ClassCastException, not the missing-view error.
      return new ActivityEditMaterialsBinding((LinearLayout) rootView, deleteButton,
          editMaterialSpinner, materialNameBnEditText, materialNameEditText, materialRateEditText,
          materialStatusText, toggleAvailabilityButton, updateButton);
    }
    // id still holds the view that broke out. getResourceName turns it into package:type/entry
    // form, so the message ends in, for example, id/update_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
