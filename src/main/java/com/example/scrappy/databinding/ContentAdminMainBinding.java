/*
 * Wraps the admin main content layout, exposing two buttons, a RecyclerView of material statistics
 * and a weekly BarChart from the MPAndroidChart library. inflate builds content_admin_main and
 * delegates to bind. bind resolves the four children in order and stops at the first absent id,
 * throwing with its resource name. Only when all four are found does it return an instance rooted
 * at the ScrollView. The fields are final, so a binding keeps pointing at the tree it was built
 * from.
 */
package com.example.scrappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.scrappy.R;
import com.github.mikephil.charting.charts.BarChart;

public final class ContentAdminMainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button adminPanelBtn;

  @NonNull
  public final Button buyerOpsBtn;

  @NonNull
  public final RecyclerView materialStatsRecyclerView;

  /**
   * The view with id weekly_bar_chart must be a BarChart or a subclass, or the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final BarChart weeklyBarChart;

  private ContentAdminMainBinding(@NonNull ScrollView rootView, @NonNull Button adminPanelBtn,
      @NonNull Button buyerOpsBtn, @NonNull RecyclerView materialStatsRecyclerView,
      @NonNull BarChart weeklyBarChart) {
    this.rootView = rootView;
    this.adminPanelBtn = adminPanelBtn;
    this.buyerOpsBtn = buyerOpsBtn;
    this.materialStatsRecyclerView = materialStatsRecyclerView;
    this.weeklyBarChart = weeklyBarChart;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAdminMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAdminMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent only when asked, so bind receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.content_admin_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAdminMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If, say, admin_panel_btn and buyer_ops_btn are found but material_stats_recycler_view is
    // not, id still holds R.id.material_stats_recycler_view when the break jumps past the return,
    // and weekly_bar_chart is never looked up.
    missingId: {
      id = R.id.admin_panel_btn;
      Button adminPanelBtn = ViewBindings.findChildViewById(rootView, id);
      if (adminPanelBtn == null) {
        break missingId;
      }

      id = R.id.buyer_ops_btn;
      Button buyerOpsBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyerOpsBtn == null) {
        break missingId;
      }

      id = R.id.material_stats_recycler_view;
      RecyclerView materialStatsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (materialStatsRecyclerView == null) {
        break missingId;
      }

      id = R.id.weekly_bar_chart;
      BarChart weeklyBarChart = ViewBindings.findChildViewById(rootView, id);
      if (weeklyBarChart == null) {
        break missingId;
      }

      return new ContentAdminMainBinding((ScrollView) rootView, adminPanelBtn, buyerOpsBtn,
          materialStatsRecyclerView, weeklyBarChart);
    }
    // Resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
