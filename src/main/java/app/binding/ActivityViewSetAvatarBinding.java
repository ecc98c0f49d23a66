/*
 * Binds the avatar and name screen: twelve views plus the root, looked up by id and stored in
 * final public fields for the activity to wire up. inflate creates the view tree and passes it to
 * bind, and bind can also be called on a tree inflated elsewhere. Lookups run in a fixed order and
 * stop at the first absent id with an exception that names it, so callers never see a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.fake.call.prank.fakechat.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of activity_view_set_avatar, where the user picks an avatar and a name.
 */
public final class ActivityViewSetAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * viewBack, viewClose, viewMenu, viewSettings and viewCancel are kept as plain View, so only
   * View methods such as click listeners and visibility are available without a cast.
   */
  @NonNull
  public final View viewBack;

  @NonNull
  public final View viewClose;

  @NonNull
  public final View viewMenu;

  @NonNull
  public final View viewSettings;

  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final TextView tvChooseAvatar;

  /**
   * layoutName and edtName are each looked up across the whole subtree, so the binding does not
   * depend on which container holds edtName.
   */
  @NonNull
  public final ConstraintLayout layoutName;

  @NonNull
  public final EditText edtName;

  /**
   * Despite the tv prefix, tvSend and tvSkip are CardView, so TextView methods such as setText are
   * not available on them, and a layout element of another type fails the assignment in bind.
   */
  @NonNull
  public final CardView tvSend;

  @NonNull
  public final CardView tvSkip;

  @NonNull
  public final View viewCancel;

  @NonNull
  public final FrameLayout nativeAds;

  /**
   * viewBack, viewClose, viewMenu and viewSettings are all View, and tvSend and tvSkip are both
   * CardView, so swapping neighbouring arguments here or in bind's call compiles but binds the
   * wrong views.
   */
  private ActivityViewSetAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull View viewBack,
      @NonNull View viewClose, @NonNull View viewMenu, @NonNull View viewSettings,
      @NonNull RoundedImageView imgAvatar, @NonNull TextView tvChooseAvatar,
      @NonNull ConstraintLayout layoutName, @NonNull EditText edtName, @NonNull CardView tvSend,
      @NonNull CardView tvSkip, @NonNull View viewCancel, @NonNull FrameLayout nativeAds) {
    this.rootView = rootView;
    this.viewBack = viewBack;
    this.viewClose = viewClose;
    this.viewMenu = viewMenu;
    this.viewSettings = viewSettings;
    this.imgAvatar = imgAvatar;
    this.tvChooseAvatar = tvChooseAvatar;
    this.layoutName = layoutName;
    this.edtName = edtName;
    this.tvSend = tvSend;
    this.tvSkip = tvSkip;
    this.viewCancel = viewCancel;
    this.nativeAds = nativeAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityViewSetAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewSetAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the root is added by hand below so that
    // inflate always returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_view_set_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewSetAvatarBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing is reported.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id set to
    // the id that failed; for example, if only nativeAds is absent, the eleven earlier lookups
    // succeed and id is R.id.nativeAds at the break.
    missingId: {
      id = R.id.viewBack;
      View viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewClose;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.viewMenu;
      View viewMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewMenu == null) {
        break missingId;
      }

      id = R.id.viewSettings;
      View viewSettings = ViewBindings.findChildViewById(rootView, id);
      if (viewSettings == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      RoundedImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.tvChooseAvatar;
      TextView tvChooseAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAvatar == null) {
        break missingId;
      }

      id = R.id.layoutName;
      ConstraintLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.tvSend;
      CardView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      CardView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.viewCancel;
      View viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      id = R.id.nativeAds;
      FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      // Only reached when all twelve lookups succeeded; the cast fails if the top element is not a
      // ConstraintLayout.
      return new ActivityViewSetAvatarBinding((ConstraintLayout) rootView, viewBack, viewClose,
          viewMenu, viewSettings, imgAvatar, tvChooseAvatar, layoutName, edtName, tvSend, tvSkip,
          viewCancel, nativeAds);
    }
    // Putting the resource name in the message lets the absent view be found in the layout by name
    // instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
