/*
 * Holds direct references to the views of the activity_fake_tiktok layout, so screens can use them
 * without repeated lookups. inflate builds the view tree from that layout and hands its root to
 * bind. bind finds each required child by ID, stops at the first one that is absent, and otherwise
 * passes them all to the private constructor. The constructor also copies two views into second
 * fields, so tvSend and sendText name one object, and so do nativeAds and adsContainer.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.fake.call.prank.fakechat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FakeTiktokBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the view it is given to ConstraintLayout,
   * so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  // Names the screens read for the same views.
  @NonNull
  public final TextView tvSend;

  @NonNull
  public final FrameLayout nativeAds;


  /**
   * Bound from the view with ID nativeAds, and the same object as the nativeAds field above.
   */
  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final TextView chooseProfileText;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView personImage;

  /**
   * Bound from ivPic. findChildViewById returns whatever type the assignment asks for, so a layout
   * that declares a different class for ivPic fails at runtime with ClassCastException.
   */
  @NonNull
  public final RoundedImageView picImage;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView titleText;

  private FakeTiktokBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adsContainer, @NonNull TextView chooseProfileText, @NonNull View divider,
      @NonNull EditText nameEdit, @NonNull ConstraintLayout nameLayout,
      @NonNull ImageView backImage, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView personImage, @NonNull RoundedImageView picImage, @NonNull TextView sendText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.chooseProfileText = chooseProfileText;
    this.divider = divider;
    this.nameEdit = nameEdit;
    this.nameLayout = nameLayout;
    this.backImage = backImage;
    this.headerLayout = headerLayout;
    this.personImage = personImage;
    this.picImage = picImage;
    this.sendText = sendText;
    this.titleText = titleText;
    // Runs after sendText is set, so the alias copies the already-assigned view. Both names then
    // refer to one TextView, and a change made through either shows on the other.
    this.tvSend = this.sendText;
    this.nativeAds = this.adsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FakeTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, even when the caller asks to attach. parent only supplies layout
    // params here, and the add happens explicitly below.
    View root = inflater.inflate(R.layout.activity_fake_tiktok, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null because addView
      // is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeTiktokBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. When a break leaves the block, it still names the
    // view that was not found.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name, and the first absent view ends the search.
      // If several views are missing, only the earliest one is reported.
      id = R.id.divider;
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

      id = R.id.loHeader;
      ConstraintLayout loHeader = ViewBindings.findChildViewById(rootView, id);
      if (loHeader == null) {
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

      // Arguments map by position, not by name: tvChoosePic becomes chooseProfileText, edtName
      // becomes nameEdit, loEdtName becomes nameLayout, ivBack becomes backImage, loHeader becomes
      // headerLayout, ivPerson becomes personImage, ivPic becomes picImage, tvSend becomes
      // sendText and tvTitle becomes titleText.
      return new FakeTiktokBinding((ConstraintLayout) rootView, adsContainer, tvChoosePic, divider,
          edtName, loEdtName, ivBack, loHeader, ivPerson, ivPic, tvSend, tvTitle);
    }
    // Reached only through a break. It turns the numeric ID into its full package:type/entry
    // resource name, so the message says which view the layout lacks. The local String may share
    // its name with the label because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view fails here at bind time, not later when a null field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
