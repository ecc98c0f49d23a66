/*
 * Gives typed access to one grid tile, which holds a content container and an ad container.
 * inflate builds the tree detached, optionally attaches it, and passes the root to bind. bind
 * requires all seven ids, so every row carries both loItem and loAds whatever the caller later
 * does with them. A missing id makes bind throw rather than return a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.fake.call.prank.fakechat.R;

/**
 * Holds the views of item_famous_person, a celebrity tile or a native ad slot.
 */
public final class ItemFamousPersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loItem;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ConstraintLayout loAds;

  @NonNull
  public final FrameLayout nativeAds;

  private ItemFamousPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loItem, @NonNull ImageView ivAvatar, @NonNull TextView tvAvatar,
      @NonNull ImageView ivAdd, @NonNull ImageView ivReward, @NonNull ConstraintLayout loAds,
      @NonNull FrameLayout nativeAds) {
    this.rootView = rootView;
    this.loItem = loItem;
    this.ivAvatar = ivAvatar;
    this.tvAvatar = tvAvatar;
    this.ivAdd = ivAdd;
    this.ivReward = ivReward;
    this.loAds = loAds;
    this.nativeAds = nativeAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamousPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the tile root itself, and the parent is used
    // only for layout params.
    View root = inflater.inflate(R.layout.item_famous_person, parent, false);
    // A true flag with a null parent would fail on addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamousPersonBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing is reported.
    int id;
    // The ids are checked in field order, and the first null lookup jumps past the constructor to
    // the throw below.
    missingId: {
      id = R.id.loItem;
      ConstraintLayout loItem = ViewBindings.findChildViewById(rootView, id);
      if (loItem == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAvatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivReward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.loAds;
      ConstraintLayout loAds = ViewBindings.findChildViewById(rootView, id);
      if (loAds == null) {
        break missingId;
      }

      id = R.id.nativeAds;
      FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      // All seven views are non-null at this point. The root cast means the tile layout must use a
      // ConstraintLayout at its top.
      return new ItemFamousPersonBinding((ConstraintLayout) rootView, loItem, ivAvatar, tvAvatar,
          ivAdd, ivReward, loAds, nativeAds);
    }
    // For example, if nativeAds is the only id missing, all six earlier lookups succeed, id ends
    // as R.id.nativeAds, and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
