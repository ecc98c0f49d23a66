/*
 * Gives typed access to the views of the activity_fake_iphone_message layout. The inflate
 * overloads parse that layout and pass its root to bind. bind finds eleven required children by
 * id, casts each to its widget type, and builds an immutable holder through the private
 * constructor. If any child is absent, bind throws instead of returning, so every field of a
 * returned holder refers to a real view in that tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calmezo.fake.call.prank.fakechat.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FakeIphoneMessageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It must be a ConstraintLayout, because bind casts the inflated
   * root to that type when it builds the holder.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * The public fields are final and assigned once from the constructor's arguments, each taken
   * from the R.id of the same name.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFamous;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final ConstraintLayout loEdtName;

  @NonNull
  public final FrameLayout nativeAds;

  @NonNull
  public final TextView tvChoosePic;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, and it does so after all eleven children were found.
   */
  private FakeIphoneMessageBinding(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull EditText edtName, @NonNull ImageView ivBack, @NonNull AppCompatImageView ivFamous,
      @NonNull ImageView ivPerson, @NonNull RoundedImageView ivPic,
      @NonNull ConstraintLayout loEdtName, @NonNull FrameLayout nativeAds,
      @NonNull TextView tvChoosePic, @NonNull TextView tvSend, @NonNull TextView tvTitle) {
    this.root = root;
    this.divider = divider;
    this.edtName = edtName;
    this.ivBack = ivBack;
    this.ivFamous = ivFamous;
    this.ivPerson = ivPerson;
    this.ivPic = ivPic;
    this.loEdtName = loEdtName;
    this.nativeAds = nativeAds;
    this.tvChoosePic = tvChoosePic;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and no attaching, so the layout root receives no parent-derived layout
   * params.
   */
  @NonNull
  public static FakeIphoneMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the returned view is the layout root itself, not the parent.
   * Attaching happens through addView afterwards. parent is required to be non-null whenever
   * attachToParent is true, since addView is called on it without a check.
   */
  @NonNull
  public static FakeIphoneMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fake_iphone_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A child found under the right id but with a different widget type fails its cast with
   * ClassCastException; only a child that is not there at all leads to the named-id exception.
   */
  @NonNull
  public static FakeIphoneMessageBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing ends in an exception naming its id.
    int id;
    // A break from any step skips the return and leaves id set to the lookup that failed.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFamous;
      AppCompatImageView ivFamous = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFamous == null) {
        break missingId;
      }

      id = R.id.ivPerson;
      ImageView ivPerson = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.ivPic;
      RoundedImageView ivPic = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.loEdtName;
      ConstraintLayout loEdtName = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loEdtName == null) {
        break missingId;
      }

      id = R.id.nativeAds;
      FrameLayout nativeAds = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      id = R.id.tvChoosePic;
      TextView tvChoosePic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePic == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeeded.
      return new FakeIphoneMessageBinding((ConstraintLayout) rootView, divider, edtName, ivBack,
          ivFamous, ivPerson, ivPic, loEdtName, nativeAds, tvChoosePic, tvSend, tvTitle);
    }
    // Example: if divider and edtName are found but ivBack is not, the block exits with id equal
    // to R.id.ivBack, and the message names ivBack. The views after it are never looked up, so
    // only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
