/*
 * Binds the screen layout that has a header, a name entry, a picture chooser, a send text and a
 * native-ad container, and exposes each view as a typed, non-null public field. inflate creates
 * the tree without attaching it, optionally adds it to a parent, and then calls bind. bind looks
 * up eleven child views in a fixed order and stops at the first one that is missing. A layout
 * change that renames, removes or retypes any of these ids makes bind throw instead of returning a
 * partial holder.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calmezo.fake.call.prank.fakechat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FakeSkypeBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific API for it; bind stores it without a
   * cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPerson;

  /**
   * Declared with the RoundedImageView type from the makeramen library, so the layout must use
   * that class for this id or bind's cast fails.
   */
  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final ConstraintLayout loEdtName;

  @NonNull
  public final ConstraintLayout loHeader;

  /**
   * A FrameLayout found by id like every other view here; the binding itself never adds children
   * to it.
   */
  @NonNull
  public final FrameLayout nativeAds;

  @NonNull
  public final TextView tvChoosePic;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  private FakeSkypeBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull EditText edtName, @NonNull ImageView ivBack, @NonNull ImageView ivPerson,
      @NonNull RoundedImageView ivPic, @NonNull ConstraintLayout loEdtName,
      @NonNull ConstraintLayout loHeader, @NonNull FrameLayout nativeAds,
      @NonNull TextView tvChoosePic, @NonNull TextView tvSend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.edtName = edtName;
    this.ivBack = ivBack;
    this.ivPerson = ivPerson;
    this.ivPic = ivPic;
    this.loEdtName = loEdtName;
    this.loHeader = loHeader;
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
  public static FakeSkypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeSkypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater, so the inflater always returns this layout's
    // root. That keeps the view handed to bind the right one even when a parent is supplied for
    // layout params.
    View root = inflater.inflate(R.layout.activity_fake_skype, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException; the
    // one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeSkypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. Eleven
    // lookups run in field order, and id keeps the last one tried, so only the first missing view
    // is named.
    missingId: {
      id = R.id.divider;
      // No cast is needed for divider because it is stored as a plain View, so any view type with
      // this id is accepted.
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPerson;
      ImageView ivPerson = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.ivPic;
      // A view with this id that is not a RoundedImageView throws ClassCastException here, not the
      // missing-view NullPointerException.
      RoundedImageView ivPic = (RoundedImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.loEdtName;
      ConstraintLayout loEdtName = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loEdtName == null) {
        break missingId;
      }

      id = R.id.loHeader;
      ConstraintLayout loHeader = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loHeader == null) {
        break missingId;
      }

      id = R.id.nativeAds;
      FrameLayout nativeAds = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      id = R.id.tvChoosePic;
      TextView tvChoosePic = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePic == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; findChildViewById never checks rootView, only
      // views below it.
      return new FakeSkypeBinding((ConstraintLayout) rootView, divider, edtName, ivBack, ivPerson,
          ivPic, loEdtName, loHeader, nativeAds, tvChoosePic, tvSend, tvTitle);
    }
    // Only a break reaches this line. getResourceName expands the id into its package, type and
    // entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
