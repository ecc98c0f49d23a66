/*
 * Gives typed access to the views of the activity_fake_instagram layout, so callers reach them
 * without repeated lookups. Either inflate overload parses the layout and passes the new root to
 * bind. bind finds fifteen required children by id, casts each to its declared widget type, and
 * hands them all, with the root, to the private constructor. The result is an immutable holder
 * whose fields stay fixed for its lifetime. A missing child makes bind throw, so a partly filled
 * holder is never returned.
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

public final class FakeInstagramBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the inflated root to ConstraintLayout, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Each public field is final and set once in the constructor, from the view that bind found
   * under the R.id of the same name. None of them can be null after a successful bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerUsername;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtUsername;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFamous;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final ImageView ivPersonUsername;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final ConstraintLayout loEdtName;

  @NonNull
  public final ConstraintLayout loEdtUsername;

  @NonNull
  public final FrameLayout nativeAds;

  @NonNull
  public final TextView tvChoosePic;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FakeInstagramBinding(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull View dividerUsername, @NonNull EditText edtName, @NonNull EditText edtUsername,
      @NonNull ImageView ivBack, @NonNull AppCompatImageView ivFamous, @NonNull ImageView ivPerson,
      @NonNull ImageView ivPersonUsername, @NonNull RoundedImageView ivPic,
      @NonNull ConstraintLayout loEdtName, @NonNull ConstraintLayout loEdtUsername,
      @NonNull FrameLayout nativeAds, @NonNull TextView tvChoosePic, @NonNull TextView tvSend,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.divider = divider;
    this.dividerUsername = dividerUsername;
    this.edtName = edtName;
    this.edtUsername = edtUsername;
    this.ivBack = ivBack;
    this.ivFamous = ivFamous;
    this.ivPerson = ivPerson;
    this.ivPersonUsername = ivPersonUsername;
    this.ivPic = ivPic;
    this.loEdtName = loEdtName;
    this.loEdtUsername = loEdtUsername;
    this.nativeAds = nativeAds;
    this.tvChoosePic = tvChoosePic;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root object on every call; this is the view to put on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attaching. The root's layout_ attributes therefore get no
   * parent to turn them into layout params.
   */
  @NonNull
  public static FakeInstagramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout's own root rather than the
   * parent, and attaching is then done by hand with addView. A non-null parent still supplies
   * layout params. When attachToParent is true, parent must not be null, because addView is called
   * on it directly.
   */
  @NonNull
  public static FakeInstagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fake_instagram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that holds all fifteen ids. If a child is found but has
   * the wrong widget type, its cast throws ClassCastException instead of taking the missing-id
   * path.
   */
  @NonNull
  public static FakeInstagramBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing ends in an exception naming its id.
    int id;
    // Labelled block: each failed lookup breaks out past the return and leaves id holding the id
    // just tried, so the code after the block knows which view was absent.
    missingId: {
      id = R.id.divider;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerUsername;
      View dividerUsername = ViewBindings.findChildViewById(rootView, id);
      if (dividerUsername == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtUsername;
      EditText edtUsername = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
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

      id = R.id.ivPersonUsername;
      ImageView ivPersonUsername = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPersonUsername == null) {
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

      id = R.id.loEdtUsername;
      ConstraintLayout loEdtUsername = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loEdtUsername == null) {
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

      // Reached only when all fifteen lookups succeeded. The root is cast only after its children
      // are found.
      return new FakeInstagramBinding((ConstraintLayout) rootView, divider, dividerUsername,
          edtName, edtUsername, ivBack, ivFamous, ivPerson, ivPersonUsername, ivPic, loEdtName,
          loEdtUsername, nativeAds, tvChoosePic, tvSend, tvTitle);
    }
    // Turns the numeric id into its resource name for the message. Example: if every view before
    // edtUsername is found but edtUsername is absent, the lookups stop at that step, and the
    // message ends with the package name followed by :id/edtUsername.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
