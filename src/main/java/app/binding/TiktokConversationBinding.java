/*
 * Binds the activity_my_conversation_tiktok layout, exposing each child view found by id as a
 * public final field. inflate builds the view tree and passes its root to bind, which looks up
 * each required view in a fixed order and constructs the binding only when none is missing. The
 * constructor stores the found views, then fills a second set of alias fields. Each alias refers
 * to the very same view object as one of the id-named fields, so either name reaches that view.
 * Nothing is looked up again after construction, and the fields stay fixed to the tree the binding
 * was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.fake.call.prank.fakechat.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * bind passes the found views by position, so the lookup order, the constructor parameters and the
 * field assignments must stay in step. Alias fields take no constructor parameter and need only an
 * extra assignment at the end of the constructor.
 */
public final class TiktokConversationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  // Names the screens read for the same views.
  @NonNull
  public final ImageView backIcon;

  /**
   * Like backIcon above, this alias is never looked up itself. It is set from edtMessage at the
   * end of the constructor, so both names hold the same EditText.
   */
  @NonNull
  public final EditText messageInput;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final AppCompatImageView pictureIcon;

  @NonNull
  public final AppCompatImageView picturePreviewIcon;

  @NonNull
  public final AppCompatImageView plusIcon;

  @NonNull
  public final AppCompatImageView colorIcon;

  @NonNull
  public final AppCompatImageView topVoiceIcon;

  @NonNull
  public final AppCompatImageView topVideoIcon;

  @NonNull
  public final ConstraintLayout sendLayout;

  @NonNull
  public final ConstraintLayout receiveLayout;

  @NonNull
  public final ImageView sendIcon;


  /**
   * The id-named fields from here on match the layout ids one to one, and these are the fields
   * bind fills directly.
   */
  @NonNull
  public final ConstraintLayout ctlBot;

  @NonNull
  public final CardView cvPicture;

  @NonNull
  public final CardView cvTop;

  @NonNull
  public final CardView cvTypeSend;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivColorTiktok;

  @NonNull
  public final AppCompatImageView ivDelPicPre;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivOnline;

  @NonNull
  public final AppCompatImageView ivPicPre;

  @NonNull
  public final AppCompatImageView ivPictureTiktok;

  @NonNull
  public final AppCompatImageView ivPlus;

  @NonNull
  public final RoundedImageView ivProfile;

  @NonNull
  public final ImageView ivReceive;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final AppCompatImageView ivTopVideo;

  @NonNull
  public final AppCompatImageView ivTopVoice;

  @NonNull
  public final ConstraintLayout loEdit;

  @NonNull
  public final ConstraintLayout loLike;

  @NonNull
  public final ConstraintLayout loReceive;

  @NonNull
  public final ConstraintLayout loSend;

  @NonNull
  public final RecyclerView rcvMessage;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSend;

  /**
   * Typed as plain View, so any view class under R.id.vTypeSend is accepted without a cast.
   */
  @NonNull
  public final View vTypeSend;

  /**
   * Private and called only by bind. It takes only the id-named views; the alias fields are
   * derived from them instead of being passed in.
   */
  private TiktokConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout ctlBot, @NonNull CardView cvPicture, @NonNull CardView cvTop,
      @NonNull CardView cvTypeSend, @NonNull EditText edtMessage, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivColorTiktok, @NonNull AppCompatImageView ivDelPicPre,
      @NonNull AppCompatImageView ivLike, @NonNull AppCompatImageView ivOnline,
      @NonNull AppCompatImageView ivPicPre, @NonNull AppCompatImageView ivPictureTiktok,
      @NonNull AppCompatImageView ivPlus, @NonNull RoundedImageView ivProfile,
      @NonNull ImageView ivReceive, @NonNull ImageView ivSend, @NonNull AppCompatImageView ivTopVideo,
      @NonNull AppCompatImageView ivTopVoice, @NonNull ConstraintLayout loEdit,
      @NonNull ConstraintLayout loLike, @NonNull ConstraintLayout loReceive,
      @NonNull ConstraintLayout loSend, @NonNull RecyclerView rcvMessage, @NonNull TextView tvActive,
      @NonNull TextView tvName, @NonNull TextView tvSend, @NonNull View vTypeSend) {
    // The id-named fields come first because the alias assignments below read them. Java rejects
    // reading a blank final field before it has been assigned.
    this.rootView = rootView;
    this.ctlBot = ctlBot;
    this.cvPicture = cvPicture;
    this.cvTop = cvTop;
    this.cvTypeSend = cvTypeSend;
    this.edtMessage = edtMessage;
    this.ivBack = ivBack;
    this.ivColorTiktok = ivColorTiktok;
    this.ivDelPicPre = ivDelPicPre;
    this.ivLike = ivLike;
    this.ivOnline = ivOnline;
    this.ivPicPre = ivPicPre;
    this.ivPictureTiktok = ivPictureTiktok;
    this.ivPlus = ivPlus;
    this.ivProfile = ivProfile;
    this.ivReceive = ivReceive;
    this.ivSend = ivSend;
    this.ivTopVideo = ivTopVideo;
    this.ivTopVoice = ivTopVoice;
    this.loEdit = loEdit;
    this.loLike = loLike;
    this.loReceive = loReceive;
    this.loSend = loSend;
    this.rcvMessage = rcvMessage;
    this.tvActive = tvActive;
    this.tvName = tvName;
    this.tvSend = tvSend;
    this.vTypeSend = vTypeSend;
    // Each alias copies a reference, not a view; for example, backIcon == ivBack holds. A listener
    // set through either name lands on the same ImageView.
    this.backIcon = this.ivBack;
    this.messageInput = this.edtMessage;
    this.messageList = this.rcvMessage;
    this.nameText = this.tvName;
    this.profileImage = this.ivProfile;
    this.pictureIcon = this.ivPictureTiktok;
    this.picturePreviewIcon = this.ivPicPre;
    this.plusIcon = this.ivPlus;
    this.colorIcon = this.ivColorTiktok;
    this.topVoiceIcon = this.ivTopVoice;
    this.topVideoIcon = this.ivTopVideo;
    this.sendLayout = this.loSend;
    this.receiveLayout = this.loReceive;
    // sendIcon takes ivLike rather than ivSend, so code using sendIcon acts on the view with id
    // ivLike, and ivSend has no alias.
    this.sendIcon = this.ivLike;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TiktokConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form: the root is inflated without parent layout params and left unattached.
    // Passing null is allowed because attachToParent is false here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TiktokConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent. The parent only supplies layout params, and
    // inflate returns the inflated root instead of the parent, which is the view bind must search.
    View root = inflater.inflate(R.layout.activity_my_conversation_tiktok, parent, false);
    // parent is dereferenced only on this branch, so it may be null only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TiktokConversationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just tried, so
    // the code after the block can name the missing view.
    missingId: {
      // The lookups follow the constructor order starting at ctlBot. With cvTop and tvName both
      // absent, only cvTop is reported.
      id = R.id.ctlBot;
      ConstraintLayout ctlBot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ctlBot == null) {
        break missingId;
      }

      id = R.id.cvPicture;
      CardView cvPicture = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvPicture == null) {
        break missingId;
      }

      id = R.id.cvTop;
      CardView cvTop = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvTop == null) {
        break missingId;
      }

      id = R.id.cvTypeSend;
      CardView cvTypeSend = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvTypeSend == null) {
        break missingId;
      }

      id = R.id.edtMessage;
      EditText edtMessage = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivColorTiktok;
      AppCompatImageView ivColorTiktok = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivColorTiktok == null) {
        break missingId;
      }

      id = R.id.ivDelPicPre;
      AppCompatImageView ivDelPicPre = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelPicPre == null) {
        break missingId;
      }

      // ivLike is checked before ivSend, and it is the view the sendIcon alias later points to.
      id = R.id.ivLike;
      AppCompatImageView ivLike = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivOnline;
      AppCompatImageView ivOnline = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.ivPicPre;
      AppCompatImageView ivPicPre = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPicPre == null) {
        break missingId;
      }

      id = R.id.ivPictureTiktok;
      AppCompatImageView ivPictureTiktok = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPictureTiktok == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      AppCompatImageView ivPlus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      RoundedImageView ivProfile = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivReceive;
      ImageView ivReceive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReceive == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivTopVideo;
      AppCompatImageView ivTopVideo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopVideo == null) {
        break missingId;
      }

      id = R.id.ivTopVoice;
      AppCompatImageView ivTopVoice = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopVoice == null) {
        break missingId;
      }

      id = R.id.loEdit;
      ConstraintLayout loEdit = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loEdit == null) {
        break missingId;
      }

      id = R.id.loLike;
      ConstraintLayout loLike = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loLike == null) {
        break missingId;
      }

      id = R.id.loReceive;
      ConstraintLayout loReceive = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loReceive == null) {
        break missingId;
      }

      id = R.id.loSend;
      ConstraintLayout loSend = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loSend == null) {
        break missingId;
      }

      id = R.id.rcvMessage;
      RecyclerView rcvMessage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvMessage == null) {
        break missingId;
      }

      id = R.id.tvActive;
      TextView tvActive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Last lookup. No cast is needed because findChildViewById is generic and the local is a
      // View.
      id = R.id.vTypeSend;
      View vTypeSend = ViewBindings.findChildViewById(rootView, id);
      if (vTypeSend == null) {
        break missingId;
      }

      // Reached only when every lookup is non-null. The root cast to RelativeLayout happens here,
      // after the children, so a wrong root type is reported only for an otherwise complete
      // layout.
      return new TiktokConversationBinding((RelativeLayout) rootView, ctlBot, cvPicture, cvTop,
          cvTypeSend, edtMessage, ivBack, ivColorTiktok, ivDelPicPre, ivLike, ivOnline, ivPicPre,
          ivPictureTiktok, ivPlus, ivProfile, ivReceive, ivSend, ivTopVideo, ivTopVoice, loEdit,
          loLike, loReceive, loSend, rcvMessage, tvActive, tvName, tvSend, vTypeSend);
    }
    // id holds the failed lookup's id, for example R.id.loEdit if loEdit alone is missing.
    // getResourceName then yields a package:id/loEdit style name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown straight out of bind, and so out of inflate too, which never returns a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
