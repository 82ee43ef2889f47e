/*
 * Wraps the activity_profile layout, whose root is a ScrollView, with typed references to the 10
 * views that bind looks up by id, including three EditText fields, a SwitchCompat, a ProgressBar,
 * a CircleImageView and three Buttons. inflate expands the layout and passes its root to bind.
 * bind calls the private constructor only when every lookup succeeded, and throws
 * NullPointerException naming the first absent id otherwise. All fields are final, so a binding's
 * view references never change after construction.
 */
package com.example.scrappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.scrappy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts its argument to ScrollView to fill it, so
   * the layout root must be of that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText addressEditText;

  @NonNull
  public final Button changeImageButton;

  @NonNull
  public final LinearLayout languageSection;

  @NonNull
  public final SwitchCompat languageSwitch;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final CircleImageView profileImageView;

  @NonNull
  public final ProgressBar profileProgressBar;

  @NonNull
  public final Button saveProfileButton;

  @NonNull
  public final Button themeButton;

  @NonNull
  public final EditText usernameEditText;

  /**
   * Private and reached only from bind after all 10 lookups returned views; it stores each
   * argument and does no checking of its own.
   */
  private ActivityProfileBinding(@NonNull ScrollView rootView, @NonNull EditText addressEditText,
      @NonNull Button changeImageButton, @NonNull LinearLayout languageSection,
      @NonNull SwitchCompat languageSwitch, @NonNull EditText phoneEditText,
      @NonNull CircleImageView profileImageView, @NonNull ProgressBar profileProgressBar,
      @NonNull Button saveProfileButton, @NonNull Button themeButton,
      @NonNull EditText usernameEditText) {
    this.rootView = rootView;
    this.addressEditText = addressEditText;
    this.changeImageButton = changeImageButton;
    this.languageSection = languageSection;
    this.languageSwitch = languageSwitch;
    this.phoneEditText = phoneEditText;
    this.profileImageView = profileImageView;
    this.profileProgressBar = profileProgressBar;
    this.saveProfileButton = saveProfileButton;
    this.themeButton = themeButton;
    this.usernameEditText = usernameEditText;
  }

  /**
   * Returns the root as a ScrollView, narrowing the View type that ViewBinding declares.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root rather than parent, which bind
    // requires; parent, when given, still provides layout parameters.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // parent is dereferenced here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView, or the cast when the binding is built throws
   * ClassCastException. A view present under an id but of another class, for example a plain
   * Switch under language_switch where SwitchCompat is expected, throws ClassCastException at its
   * assignment because the generic lookup casts at the call site.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if address_edit_text is found but change_image_button is missing, id stays at
      // R.id.change_image_button and the message names that entry; with several missing, only the
      // first in this order is reported.
      id = R.id.address_edit_text;
      EditText addressEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.change_image_button;
      Button changeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (changeImageButton == null) {
        break missingId;
      }

      id = R.id.language_section;
      LinearLayout languageSection = ViewBindings.findChildViewById(rootView, id);
      if (languageSection == null) {
        break missingId;
      }

      id = R.id.language_switch;
      SwitchCompat languageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (languageSwitch == null) {
        break missingId;
      }

      id = R.id.phone_edit_text;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.profile_image_view;
      CircleImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.profile_progress_bar;
      ProgressBar profileProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (profileProgressBar == null) {
        break missingId;
      }

      id = R.id.save_profile_button;
      Button saveProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (saveProfileButton == null) {
        break missingId;
      }

      id = R.id.theme_button;
      Button themeButton = ViewBindings.findChildViewById(rootView, id);
      if (themeButton == null) {
        break missingId;
      }

      id = R.id.username_edit_text;
      EditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      return new ActivityProfileBinding((ScrollView) rootView, addressEditText, changeImageButton,
          languageSection, languageSwitch, phoneEditText, profileImageView, profileProgressBar,
          saveProfileButton, themeButton, usernameEditText);
    }
    // Resolves the failing integer id to its package-qualified resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
