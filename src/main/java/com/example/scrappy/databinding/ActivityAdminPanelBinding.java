/*
 * Binds the admin panel layout, a tabbed screen of buttons, text inputs, lists, a status spinner
 * and a banner preview, to typed public fields. Both inflate overloads inflate the layout and pass
 * the root to bind. bind looks up all 24 children in a fixed order and stops at the first one it
 * cannot find. Only when every lookup succeeds does it cast the root to LinearLayout and call the
 * private constructor. Callers then read the fields directly; the binding holds references to the
 * live views, so changes through a field show on screen.
 */
package com.example.scrappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.scrappy.R;

public final class ActivityAdminPanelBinding implements ViewBinding {
  /**
   * The inflated top view. bind casts it to LinearLayout, so the layout's root must be one for
   * binding to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addAreaBtn;

  @NonNull
  public final Button addBannerBtn;

  @NonNull
  public final Button addMaterialBtn;

  @NonNull
  public final RecyclerView adminsRecyclerView;

  @NonNull
  public final RecyclerView areasRecyclerView;

  @NonNull
  public final ImageView bannerPreviewImage;

  @NonNull
  public final Button editMaterialsBtn;

  @NonNull
  public final RecyclerView materialsRecyclerView;

  @NonNull
  public final EditText newAreaNameEditText;

  @NonNull
  public final EditText newMaterialNameBnEditText;

  @NonNull
  public final EditText newMaterialNameEditText;

  @NonNull
  public final EditText newMaterialRateEditText;

  @NonNull
  public final TextView pickupEmptyText;

  @NonNull
  public final RecyclerView pickupRecyclerView;

  @NonNull
  public final Spinner pickupStatusFilter;

  @NonNull
  public final Button registerRunnerBtn;

  @NonNull
  public final Button selectBannerImageBtn;

  @NonNull
  public final LinearLayout tabAdmins;

  @NonNull
  public final LinearLayout tabAds;

  /**
   * Hosts the tab pages. It only works if the tabs and tabcontent views below sit under the
   * platform ids it expects.
   */
  @NonNull
  public final TabHost tabHost;

  @NonNull
  public final LinearLayout tabPickups;

  @NonNull
  public final NestedScrollView tabRate;

  /**
   * Found by the platform id android.R.id.tabcontent rather than an app id, because TabHost
   * locates its content frame by that id.
   */
  @NonNull
  public final FrameLayout tabcontent;

  /**
   * Found by android.R.id.tabs, the id TabHost uses to find its tab strip.
   */
  @NonNull
  public final TabWidget tabs;

  /**
   * Reached only from bind, after each of the 24 views has been found non-null, so every public
   * field is set once and never null.
   */
  private ActivityAdminPanelBinding(@NonNull LinearLayout rootView, @NonNull Button addAreaBtn,
      @NonNull Button addBannerBtn, @NonNull Button addMaterialBtn,
      @NonNull RecyclerView adminsRecyclerView, @NonNull RecyclerView areasRecyclerView,
      @NonNull ImageView bannerPreviewImage, @NonNull Button editMaterialsBtn,
      @NonNull RecyclerView materialsRecyclerView, @NonNull EditText newAreaNameEditText,
      @NonNull EditText newMaterialNameBnEditText, @NonNull EditText newMaterialNameEditText,
      @NonNull EditText newMaterialRateEditText, @NonNull TextView pickupEmptyText,
      @NonNull RecyclerView pickupRecyclerView, @NonNull Spinner pickupStatusFilter,
      @NonNull Button registerRunnerBtn, @NonNull Button selectBannerImageBtn,
      @NonNull LinearLayout tabAdmins, @NonNull LinearLayout tabAds, @NonNull TabHost tabHost,
      @NonNull LinearLayout tabPickups, @NonNull NestedScrollView tabRate,
      @NonNull FrameLayout tabcontent, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.addAreaBtn = addAreaBtn;
    this.addBannerBtn = addBannerBtn;
    this.addMaterialBtn = addMaterialBtn;
    this.adminsRecyclerView = adminsRecyclerView;
    this.areasRecyclerView = areasRecyclerView;
    this.bannerPreviewImage = bannerPreviewImage;
    this.editMaterialsBtn = editMaterialsBtn;
    this.materialsRecyclerView = materialsRecyclerView;
    this.newAreaNameEditText = newAreaNameEditText;
    this.newMaterialNameBnEditText = newMaterialNameBnEditText;
    this.newMaterialNameEditText = newMaterialNameEditText;
    this.newMaterialRateEditText = newMaterialRateEditText;
    this.pickupEmptyText = pickupEmptyText;
    this.pickupRecyclerView = pickupRecyclerView;
    this.pickupStatusFilter = pickupStatusFilter;
    this.registerRunnerBtn = registerRunnerBtn;
    this.selectBannerImageBtn = selectBannerImageBtn;
    this.tabAdmins = tabAdmins;
    this.tabAds = tabAds;
    this.tabHost = tabHost;
    this.tabPickups = tabPickups;
    this.tabRate = tabRate;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root's layout params are then not built against any container
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root by hand when asked. The parent therefore shapes
    // layout params, while bind still gets the layout's root and not the parent. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_admin_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminPanelBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // Lookups run in this fixed order. When several views are absent, only the first, starting
      // with add_area_btn, is named in the error.
      id = R.id.add_area_btn;
      // findChildViewById searches the views beneath rootView and returns null when rootView is
      // not a ViewGroup. A root with no children therefore fails at this first lookup.
      Button addAreaBtn = ViewBindings.findChildViewById(rootView, id);
      if (addAreaBtn == null) {
        break missingId;
      }

      id = R.id.add_banner_btn;
      Button addBannerBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBannerBtn == null) {
        break missingId;
      }

      id = R.id.add_material_btn;
      Button addMaterialBtn = ViewBindings.findChildViewById(rootView, id);
      if (addMaterialBtn == null) {
        break missingId;
      }

      id = R.id.admins_recycler_view;
      RecyclerView adminsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (adminsRecyclerView == null) {
        break missingId;
      }

      id = R.id.areas_recycler_view;
      RecyclerView areasRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (areasRecyclerView == null) {
        break missingId;
      }

      id = R.id.banner_preview_image;
      ImageView bannerPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerPreviewImage == null) {
        break missingId;
      }

      id = R.id.edit_materials_btn;
      Button editMaterialsBtn = ViewBindings.findChildViewById(rootView, id);
      if (editMaterialsBtn == null) {
        break missingId;
      }

      id = R.id.materials_recycler_view;
      RecyclerView materialsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (materialsRecyclerView == null) {
        break missingId;
      }

      id = R.id.new_area_name_edit_text;
      EditText newAreaNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (newAreaNameEditText == null) {
        break missingId;
      }

      id = R.id.new_material_name_bn_edit_text;
      EditText newMaterialNameBnEditText = ViewBindings.findChildViewById(rootView, id);
      if (newMaterialNameBnEditText == null) {
        break missingId;
      }

      id = R.id.new_material_name_edit_text;
      EditText newMaterialNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (newMaterialNameEditText == null) {
        break missingId;
      }

      id = R.id.new_material_rate_edit_text;
      EditText newMaterialRateEditText = ViewBindings.findChildViewById(rootView, id);
      if (newMaterialRateEditText == null) {
        break missingId;
      }

      id = R.id.pickup_empty_text;
      TextView pickupEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (pickupEmptyText == null) {
        break missingId;
      }

      id = R.id.pickup_recycler_view;
      RecyclerView pickupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pickupRecyclerView == null) {
        break missingId;
      }

      id = R.id.pickup_status_filter;
      Spinner pickupStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (pickupStatusFilter == null) {
        break missingId;
      }

      id = R.id.register_runner_btn;
      Button registerRunnerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerRunnerBtn == null) {
        break missingId;
      }

      id = R.id.select_banner_image_btn;
      Button selectBannerImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBannerImageBtn == null) {
        break missingId;
      }

      id = R.id.tab_admins;
      LinearLayout tabAdmins = ViewBindings.findChildViewById(rootView, id);
      if (tabAdmins == null) {
        break missingId;
      }

      id = R.id.tab_ads;
      LinearLayout tabAds = ViewBindings.findChildViewById(rootView, id);
      if (tabAds == null) {
        break missingId;
      }

      id = R.id.tab_host;
      TabHost tabHost = ViewBindings.findChildViewById(rootView, id);
      if (tabHost == null) {
        break missingId;
      }

      id = R.id.tab_pickups;
      LinearLayout tabPickups = ViewBindings.findChildViewById(rootView, id);
      if (tabPickups == null) {
        break missingId;
      }

      id = R.id.tab_rate;
      NestedScrollView tabRate = ViewBindings.findChildViewById(rootView, id);
      if (tabRate == null) {
        break missingId;
      }

      // These two use framework ids, not app ids. A layout that gave these views app ids would
      // fail here as missing even though the views exist.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast happens only after all 24 lookups succeed. A root that is not a LinearLayout then
      // fails with a ClassCastException instead of the missing-view message.
      return new ActivityAdminPanelBinding((LinearLayout) rootView, addAreaBtn, addBannerBtn,
          addMaterialBtn, adminsRecyclerView, areasRecyclerView, bannerPreviewImage,
          editMaterialsBtn, materialsRecyclerView, newAreaNameEditText, newMaterialNameBnEditText,
          newMaterialNameEditText, newMaterialRateEditText, pickupEmptyText, pickupRecyclerView,
          pickupStatusFilter, registerRunnerBtn, selectBannerImageBtn, tabAdmins, tabAds, tabHost,
          tabPickups, tabRate, tabcontent, tabs);
    }
    // id holds the view that caused the break. For the tabs view, the name resolves under the
    // android package, not the app's, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
