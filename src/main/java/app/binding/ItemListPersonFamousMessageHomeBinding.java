/*
 * Binds a list row inflated from item_list_person_famous_message_home, exposing its
 * ConstraintLayout root and three children: a CardView, an image and a label. Only the
 * three-argument inflate exists, so callers must state the parent and whether to attach. bind
 * checks the three ids in order and throws on the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calmezo.fake.call.prank.fakechat.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemListPersonFamousMessageHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvAvatar;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final TextView tvAvatar;

  private ItemListPersonFamousMessageHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvAvatar, @NonNull AppCompatImageView ivAvatar,
      @NonNull TextView tvAvatar) {
    this.rootView = rootView;
    this.cvAvatar = cvAvatar;
    this.ivAvatar = ivAvatar;
    this.tvAvatar = tvAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a parent with attachToParent false gives the root layout params from that parent but
   * leaves adding it to the caller.
   */
  @NonNull
  public static ItemListPersonFamousMessageHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_person_famous_message_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPersonFamousMessageHomeBinding bind(@NonNull View rootView) {
    int id;
    // For example, with cvAvatar present and ivAvatar absent, the break leaves id as
    // R.id.ivAvatar, and tvAvatar is not checked.
    missingId: {
      id = R.id.cvAvatar;
      CardView cvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAvatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemListPersonFamousMessageHomeBinding((ConstraintLayout) rootView, cvAvatar,
          ivAvatar, tvAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
