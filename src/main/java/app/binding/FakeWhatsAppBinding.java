/*
 * Keeps typed references to the eleven child views of the activity_fake_whats_app layout and to
 * its ConstraintLayout root. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by id in a fixed order and calls the private constructor only after all of
 * them are found, so a returned instance never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.fake.call.prank.fakechat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FakeWhatsAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private FakeWhatsAppBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull EditText edtName, @NonNull ImageView ivBack, @NonNull AppCompatImageView ivFamous,
      @NonNull ImageView ivPerson, @NonNull RoundedImageView ivPic,
      @NonNull ConstraintLayout loEdtName, @NonNull FrameLayout nativeAds,
      @NonNull TextView tvChoosePic, @NonNull TextView tvSend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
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
    return rootView;
  }

  @NonNull
  public static FakeWhatsAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no layout params until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeWhatsAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params for it; the adding is
    // left to the check below. attachToParent true with a null parent ends in a
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_fake_whats_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeWhatsAppBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves this block with break, and id keeps the id it was looking for.
    // Lookups run in field order, so when both divider and edtName are missing only divider is
    // reported.
    missingId: {
      id = R.id.divider;
      // findChildViewById searches the descendants of rootView but not rootView itself. A found
      // view of another class throws ClassCastException at this assignment instead of giving null.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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
      AppCompatImageView ivFamous = ViewBindings.findChildViewById(rootView, id);
      if (ivFamous == null) {
        break missingId;
      }

      id = R.id.ivPerson;
      ImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.ivPic;
      RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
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

      return new FakeWhatsAppBinding((ConstraintLayout) rootView, divider, edtName, ivBack,
          ivFamous, ivPerson, ivPic, loEdtName, nativeAds, tvChoosePic, tvSend, tvTitle);
    }
    // Reached only by a break. getResourceName turns the int id into a full name ending, say, in
    // id/ivBack, so the message names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
