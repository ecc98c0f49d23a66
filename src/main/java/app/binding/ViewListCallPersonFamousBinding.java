/*
 * Binds activity_view_list_call_person_famous to typed fields for its back image, its native ads
 * container and its RecyclerView. The inflate overloads parse the layout and pass the root to
 * bind, which checks the three required children in order and builds the holder. btnBack and
 * rvList are extra names set to the same two objects as ivBack and recyclerView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calmezo.fake.call.prank.fakechat.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewListCallPersonFamousBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout nativeAds;

  @NonNull
  public final RecyclerView recyclerView;

  /** The names the list screen reads for ivBack and recyclerView. */
  @NonNull
  public final ImageView btnBack;

  /**
   * Same object as recyclerView, so an adapter or layout manager set through either name applies
   * to the one list.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * Takes only three children. The two alias fields are filled from ivBack and recyclerView rather
   * than from lookups of their own.
   */
  private ViewListCallPersonFamousBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBack,
      @NonNull FrameLayout nativeAds, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.ivBack = ivBack;
    this.nativeAds = nativeAds;
    this.recyclerView = recyclerView;
    this.btnBack = ivBack;
    this.rvList = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewListCallPersonFamousBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the layout root is returned and then added by hand. parent
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static ViewListCallPersonFamousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_view_list_call_person_famous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if nativeAds is absent, ivBack is found first, then the block exits with id set to
   * R.id.nativeAds, and recyclerView is never looked up. The exception names nativeAds.
   */
  @NonNull
  public static ViewListCallPersonFamousBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing ends in an exception naming its id.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nativeAds;
      FrameLayout nativeAds = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewListCallPersonFamousBinding((ConstraintLayout) rootView, ivBack, nativeAds,
          recyclerView);
    }
    // Converts the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
