/*
 * Wraps one inflated layout: inflate builds the view tree and hands its root to bind, which finds
 * four children by id in a fixed order and only then builds the holder from them and the root.
 * Callers read the public fields for the children and getRoot for the root. A missing child makes
 * bind throw before any holder exists, so every field of a built holder is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.fake.call.prank.fakechat.R;

/**
 * Holds the views of activity_auto_call_end, the screen that picks when a fake call ends.
 */
public final class ActivityAutoCallEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final FrameLayout nativeAds;

  private ActivityAutoCallEndBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvTime, @NonNull TextView btnSave, @NonNull FrameLayout nativeAds) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvTime = rvTime;
    this.btnSave = btnSave;
    this.nativeAds = nativeAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoCallEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoCallEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns the layout's own root for bind, not the
    // parent. A parent that is given still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_auto_call_end, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoCallEndBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing is reported.
    int id;
    // Every step sets id before its lookup, so a break leaves id naming the absent view and skips
    // the return below.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvTime;
      RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.nativeAds;
      FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityAutoCallEndBinding((ConstraintLayout) rootView, ivBack, rvTime, btnSave,
          nativeAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
