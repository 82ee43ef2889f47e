/*
 * Gives typed access to the runner selection dialog layout, whose only required child is a
 * RecyclerView listing runners. The inflate methods build dialog_select_runner and pass the root
 * to bind. bind looks up runners_recycler_view and throws naming that id if it is absent.
 * Otherwise it returns an instance holding the RecyclerView with the LinearLayout root.
 */
package com.example.scrappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.scrappy.R;

public final class DialogSelectRunnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView runnersRecyclerView;

  private DialogSelectRunnerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView runnersRecyclerView) {
    this.rootView = rootView;
    this.runnersRecyclerView = runnersRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectRunnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRunnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned root is the layout's LinearLayout; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_runner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectRunnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.runners_recycler_view;
      RecyclerView runnersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (runnersRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout.
      return new DialogSelectRunnerBinding((LinearLayout) rootView, runnersRecyclerView);
    }
    // With a single lookup, a failure here can only name runners_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
