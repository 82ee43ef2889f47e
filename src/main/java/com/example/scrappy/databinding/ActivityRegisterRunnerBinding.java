/*
 * Binds the runner registration form to typed fields. These are text inputs for name, phone, date
 * of birth, NID number and shop address, an area spinner, a circular profile image and an NID
 * image with a button to pick each, and a submit button. Either inflate builds the layout and
 * passes its root to bind, or bind is called on an existing tree. bind checks the eleven views in
 * a fixed order and returns a holder whose fields are all non-null, or throws on the first id it
 * cannot resolve. The root is a ScrollView, which getRoot returns with that type.
 */
package com.example.scrappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.scrappy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityRegisterRunnerBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ScrollView; bind obtains it by casting the view it was given.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button registerRunnerSubmitBtn;

  @NonNull
  public final Spinner runnerAreaSpinner;

  @NonNull
  public final EditText runnerDobEditText;

  @NonNull
  public final EditText runnerNameEditText;

  @NonNull
  public final ImageView runnerNidImage;

  @NonNull
  public final EditText runnerNidNumberEditText;

  @NonNull
  public final EditText runnerPhoneEditText;

  /**
   * Typed as the library's CircleImageView. If the view under runner_profile_image is some other
   * class, the assignment in bind fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final CircleImageView runnerProfileImage;

  @NonNull
  public final EditText runnerShopAddressEditText;

  @NonNull
  public final Button selectNidImageBtn;

  @NonNull
  public final Button selectRunnerImageBtn;

  /**
   * Called only from bind after all eleven lookups succeed; each argument is stored unchanged.
   */
  private ActivityRegisterRunnerBinding(@NonNull ScrollView rootView,
      @NonNull Button registerRunnerSubmitBtn, @NonNull Spinner runnerAreaSpinner,
      @NonNull EditText runnerDobEditText, @NonNull EditText runnerNameEditText,
      @NonNull ImageView runnerNidImage, @NonNull EditText runnerNidNumberEditText,
      @NonNull EditText runnerPhoneEditText, @NonNull CircleImageView runnerProfileImage,
      @NonNull EditText runnerShopAddressEditText, @NonNull Button selectNidImageBtn,
      @NonNull Button selectRunnerImageBtn) {
    this.rootView = rootView;
    this.registerRunnerSubmitBtn = registerRunnerSubmitBtn;
    this.runnerAreaSpinner = runnerAreaSpinner;
    this.runnerDobEditText = runnerDobEditText;
    this.runnerNameEditText = runnerNameEditText;
    this.runnerNidImage = runnerNidImage;
    this.runnerNidNumberEditText = runnerNidNumberEditText;
    this.runnerPhoneEditText = runnerPhoneEditText;
    this.runnerProfileImage = runnerProfileImage;
    this.runnerShopAddressEditText = runnerShopAddressEditText;
    this.selectNidImageBtn = selectNidImageBtn;
    this.selectRunnerImageBtn = selectRunnerImageBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterRunnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's layout attributes are not turned into layout
    // params and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterRunnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // return value the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_register_runner, parent, false);
    // Attaching is done here instead of by the inflater; parent must be non-null whenever the flag
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterRunnerBinding bind(@NonNull View rootView) {
    // Tracks the id being searched; its value when the block is left is the one reported.
    int id;
    missingId: {
      // Views are checked in alphabetical order of id, so when several are missing only the first,
      // for example register_runner_submit_btn, appears in the error.
      id = R.id.register_runner_submit_btn;
      Button registerRunnerSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerRunnerSubmitBtn == null) {
        break missingId;
      }

      id = R.id.runner_area_spinner;
      Spinner runnerAreaSpinner = ViewBindings.findChildViewById(rootView, id);
      if (runnerAreaSpinner == null) {
        break missingId;
      }

      id = R.id.runner_dob_edit_text;
      EditText runnerDobEditText = ViewBindings.findChildViewById(rootView, id);
      if (runnerDobEditText == null) {
        break missingId;
      }

      id = R.id.runner_name_edit_text;
      EditText runnerNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (runnerNameEditText == null) {
        break missingId;
      }

      id = R.id.runner_nid_image;
      ImageView runnerNidImage = ViewBindings.findChildViewById(rootView, id);
      if (runnerNidImage == null) {
        break missingId;
      }

      id = R.id.runner_nid_number_edit_text;
      EditText runnerNidNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (runnerNidNumberEditText == null) {
        break missingId;
      }

      id = R.id.runner_phone_edit_text;
      EditText runnerPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (runnerPhoneEditText == null) {
        break missingId;
      }

      id = R.id.runner_profile_image;
      CircleImageView runnerProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (runnerProfileImage == null) {
        break missingId;
      }

      id = R.id.runner_shop_address_edit_text;
      EditText runnerShopAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (runnerShopAddressEditText == null) {
        break missingId;
      }

      id = R.id.select_nid_image_btn;
      Button selectNidImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectNidImageBtn == null) {
        break missingId;
      }

      id = R.id.select_runner_image_btn;
      Button selectRunnerImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectRunnerImageBtn == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the ScrollView cast fails if the bound tree has a
      // different root type.
      return new ActivityRegisterRunnerBinding((ScrollView) rootView, registerRunnerSubmitBtn,
          runnerAreaSpinner, runnerDobEditText, runnerNameEditText, runnerNidImage,
          runnerNidNumberEditText, runnerPhoneEditText, runnerProfileImage, runnerShopAddressEditText,
          selectNidImageBtn, selectRunnerImageBtn);
    }
    // getResourceName turns the numeric id into a readable name for the message; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
