/*
 * Binds activity_view_list_message_person_famous to typed fields for a back image, a native ads
 * container and a RecyclerView. Either inflate overload parses the layout and gives its root to
 * bind. bind requires all three children, then builds the holder through the private constructor.
 * btnBack and rvList hold the same objects as ivBack and recyclerView, so both sets of names reach
 * identical views.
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

public final class ViewListMessagePersonFamousBinding implements ViewBinding {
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
   * Same object as recyclerView, so anything set on the list through one name is seen through the
   * other.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * Receives three children and the root. The alias fields reuse ivBack and recyclerView instead
   * of separate lookups.
   */
  private ViewListMessagePersonFamousBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivBack, @NonNull FrameLayout nativeAds,
      @NonNull RecyclerView recyclerView) {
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
  public static ViewListMessagePersonFamousBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the returned view is the layout root; attaching is done by hand.
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ViewListMessagePersonFamousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_view_list_message_person_famous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. A child of the wrong type throws ClassCastException at
   * its cast instead of reaching the missing-id message.
   */
  @NonNull
  public static ViewListMessagePersonFamousBinding bind(@NonNull View rootView) {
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

      return new ViewListMessagePersonFamousBinding((ConstraintLayout) rootView, ivBack, nativeAds,
          recyclerView);
    }
    // Example: if recyclerView alone is absent, the two earlier lookups pass, id is left at
    // R.id.recyclerView, and the message names recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
