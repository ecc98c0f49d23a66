/*
 * Gives typed access to the root and fifteen child views of activity_fake_android, among them two
 * EditTexts, the ConstraintLayouts around them and a RoundedImageView. inflate builds the tree
 * from the layout and then delegates to bind, which is also the entry point for a tree inflated
 * elsewhere. bind checks the children one at a time in field order and calls the private
 * constructor only after all fifteen lookups return a view. A missing view ends the method with a
 * NullPointerException naming its id, so no instance is built from a partial tree.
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

public final class FakeAndroidBinding implements ViewBinding {
  /**
   * The root is the view handed to bind, not something looked up by id; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerContact;

  @NonNull
  public final EditText edtContact;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFamous;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final ImageView ivPersonContact;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final ConstraintLayout loEdtContact;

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
   * Private, so bind is the only caller, and bind passes views it has already checked for null, in
   * the same order as these parameters.
   */
  private FakeAndroidBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View dividerContact, @NonNull EditText edtContact, @NonNull EditText edtName,
      @NonNull ImageView ivBack, @NonNull AppCompatImageView ivFamous,
      @NonNull ImageView ivPerson, @NonNull ImageView ivPersonContact,
      @NonNull RoundedImageView ivPic, @NonNull ConstraintLayout loEdtContact,
      @NonNull ConstraintLayout loEdtName, @NonNull FrameLayout nativeAds,
      @NonNull TextView tvChoosePic, @NonNull TextView tvSend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerContact = dividerContact;
    this.edtContact = edtContact;
    this.edtName = edtName;
    this.ivBack = ivBack;
    this.ivFamous = ivFamous;
    this.ivPerson = ivPerson;
    this.ivPersonContact = ivPersonContact;
    this.ivPic = ivPic;
    this.loEdtContact = loEdtContact;
    this.loEdtName = loEdtName;
    this.nativeAds = nativeAds;
    this.tvChoosePic = tvChoosePic;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FakeAndroidBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached root: there is no parent to supply layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeAndroidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToRoot were true, inflate would return the parent rather than the layout root.
    // Keeping it false and calling addView separately means bind receives the root in both cases.
    View root = inflater.inflate(R.layout.activity_fake_android, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeAndroidBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below breaks out of this block on null and skips the return, so falling out of
    // the block means a view was missing.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerContact;
      View dividerContact = ViewBindings.findChildViewById(rootView, id);
      if (dividerContact == null) {
        break missingId;
      }

      id = R.id.edtContact;
      EditText edtContact = ViewBindings.findChildViewById(rootView, id);
      if (edtContact == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFamous;
      // The generic lookup result is cast to the declared variable type on assignment. A view with
      // this id that is not an AppCompatImageView therefore fails with ClassCastException, not
      // with the missing-view error.
      AppCompatImageView ivFamous = ViewBindings.findChildViewById(rootView, id);
      if (ivFamous == null) {
        break missingId;
      }

      id = R.id.ivPerson;
      ImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.ivPersonContact;
      ImageView ivPersonContact = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonContact == null) {
        break missingId;
      }

      id = R.id.ivPic;
      RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.loEdtContact;
      ConstraintLayout loEdtContact = ViewBindings.findChildViewById(rootView, id);
      if (loEdtContact == null) {
        break missingId;
      }

      id = R.id.loEdtName;
      ConstraintLayout loEdtName = ViewBindings.findChildViewById(rootView, id);
      if (loEdtName == null) {
        break missingId;
      }

      id = R.id.nativeAds;
      FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      id = R.id.tvChoosePic;
      TextView tvChoosePic = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePic == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of another type passes all fifteen lookups and then fails at this cast with
      // ClassCastException.
      return new FakeAndroidBinding((ConstraintLayout) rootView, divider, dividerContact,
          edtContact, edtName, ivBack, ivFamous, ivPerson, ivPersonContact, ivPic, loEdtContact,
          loEdtName, nativeAds, tvChoosePic, tvSend, tvTitle);
    }
    // id still holds the value set just before the failed lookup. For example, with every view
    // present except tvSend, the message ends in tvSend's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
