/*
 * Holds direct references to the views of the activity_fake_twitter layout: a header, a name field
 * and a username field, each with its own layout, divider and image, plus an ads container and a
 * send text. inflate builds the tree from the layout and passes its root to bind. bind checks
 * fifteen children by ID in alphabetical order and throws NullPointerException naming the first
 * one missing. The constructor then sets three aliases, so tvSend and sendText name one object,
 * nativeAds and adsContainer name one object, and usernameEdit and nameUsernameEdit name one
 * object.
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

public final class FakeTwitterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  // Names the screens read for the same views.
  @NonNull
  public final TextView tvSend;

  /**
   * The same FrameLayout as adsContainer, bound from the view with ID nativeAds.
   */
  @NonNull
  public final FrameLayout nativeAds;

  /**
   * The same EditText as nameUsernameEdit, bound from edtNameUsername. It is assigned in the
   * constructor after that field.
   */
  @NonNull
  public final EditText usernameEdit;


  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView chooseProfileText;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final EditText nameUsernameEdit;

  @NonNull
  public final ImageView personImage;

  /**
   * Bound from the view with ID ivFamous, an AppCompatImageView. Its field name does not match
   * that ID, so search the layout for ivFamous when changing it.
   */
  @NonNull
  public final AppCompatImageView personUsername;

  /**
   * Bound from ivPersonUsername.
   */
  @NonNull
  public final ImageView personUsernameImage;

  @NonNull
  public final RoundedImageView picImage;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView titleText;

  /**
   * Bound from the view with ID dividerUsername.
   */
  @NonNull
  public final View usernameDivider;

  /**
   * Bound from loUsername, the layout that holds the username field.
   */
  @NonNull
  public final ConstraintLayout usernameLayout;

  private FakeTwitterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adsContainer, @NonNull ImageView backImage,
      @NonNull TextView chooseProfileText, @NonNull View divider, @NonNull EditText nameEdit,
      @NonNull ConstraintLayout nameLayout, @NonNull EditText nameUsernameEdit,
      @NonNull ImageView personImage, @NonNull AppCompatImageView personUsername,
      @NonNull ImageView personUsernameImage, @NonNull RoundedImageView picImage,
      @NonNull TextView sendText,
      @NonNull TextView titleText, @NonNull View usernameDivider,
      @NonNull ConstraintLayout usernameLayout) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.backImage = backImage;
    this.chooseProfileText = chooseProfileText;
    this.divider = divider;
    this.nameEdit = nameEdit;
    this.nameLayout = nameLayout;
    this.nameUsernameEdit = nameUsernameEdit;
    this.personImage = personImage;
    this.personUsername = personUsername;
    this.personUsernameImage = personUsernameImage;
    this.picImage = picImage;
    this.sendText = sendText;
    this.titleText = titleText;
    this.usernameDivider = usernameDivider;
    this.usernameLayout = usernameLayout;
    // The aliases are assigned last, so each one copies a field that has already been set. If they
    // were moved above those fields, they would read null.
    this.tvSend = this.sendText;
    this.nativeAds = this.adsContainer;
    this.usernameEdit = this.nameUsernameEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FakeTwitterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeTwitterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so parent only supplies layout params, and the add below is
    // explicit.
    View root = inflater.inflate(R.layout.activity_fake_twitter, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeTwitterBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so after a break it names the missing view.
    int id;
    missingId: {
      // The order of the checks decides which view is reported when several are missing. Here
      // divider is checked first and tvTitle last.
      id = R.id.divider;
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
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtNameUsername;
      EditText edtNameUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtNameUsername == null) {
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

      id = R.id.ivPersonUsername;
      ImageView ivPersonUsername = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonUsername == null) {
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

      id = R.id.loUsername;
      ConstraintLayout loUsername = ViewBindings.findChildViewById(rootView, id);
      if (loUsername == null) {
        break missingId;
      }

      id = R.id.nativeAds;
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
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

      // Arguments follow the constructor's parameter order, not the lookup order: ivFamous goes to
      // personUsername, ivPersonUsername to personUsernameImage, dividerUsername to
      // usernameDivider and loUsername to usernameLayout.
      return new FakeTwitterBinding((ConstraintLayout) rootView, adsContainer, ivBack, tvChoosePic,
          divider, edtName, loEdtName, edtNameUsername, ivPerson, ivFamous, ivPersonUsername, ivPic,
          tvSend, tvTitle, dividerUsername, loUsername);
    }
    // Reached only through a break. It converts the last ID tried into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
