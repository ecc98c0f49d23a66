/*
 * Binds the activity_my_conversation_telegram layout: a static inflate or bind call produces an
 * object whose public final fields point at the layout's child views, among them cards,
 * containers, an EditText, image views and two RecyclerViews. inflate creates the view tree and
 * delegates to bind. bind resolves each required child by id in a fixed order and constructs the
 * binding only once all are found, so a constructed instance never holds a null view. A missing
 * child aborts with an exception naming its resource id instead of returning a partial binding.
 * Fields are assigned once in the constructor and never change, so the binding stays tied to the
 * one tree it was built from.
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
 * bind passes the found views to the constructor by position. Adding a view therefore means
 * changing the field, the constructor parameter, the assignment and the lookup together, keeping
 * their order in step.
 */
public final class TelegramConversationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clEdtext;

  @NonNull
  public final ConstraintLayout constraint;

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
  public final AppCompatImageView ivAlbum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDelPicPre;

  @NonNull
  public final AppCompatImageView ivMicTelegram;

  @NonNull
  public final AppCompatImageView ivPicPre;

  @NonNull
  public final RoundedImageView ivProfile;

  @NonNull
  public final ImageView ivReceive;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivSent;

  @NonNull
  public final AppCompatImageView ivSticker;

  @NonNull
  public final AppCompatImageView ivTopCall;

  @NonNull
  public final AppCompatImageView ivTopMenu;

  @NonNull
  public final ConstraintLayout loEnter;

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
   * Typed as plain View, so bind accepts any view class under this id, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View vTypeSend;

  /**
   * These last three fields are looked up after vTypeSend and so are checked last. A layout
   * missing one of them fails only after every earlier view has been found.
   */
  @NonNull
  public final ImageView ivIllustrative;

  @NonNull
  public final View vIllustrative;

  @NonNull
  public final RecyclerView rvSuggestion;

  private TelegramConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clEdtext, @NonNull ConstraintLayout constraint,
      @NonNull ConstraintLayout ctlBot, @NonNull CardView cvPicture, @NonNull CardView cvTop,
      @NonNull CardView cvTypeSend, @NonNull EditText edtMessage,
      @NonNull AppCompatImageView ivAlbum, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivDelPicPre, @NonNull AppCompatImageView ivMicTelegram,
      @NonNull AppCompatImageView ivPicPre, @NonNull RoundedImageView ivProfile,
      @NonNull ImageView ivReceive, @NonNull ImageView ivSend, @NonNull ImageView ivSent,
      @NonNull AppCompatImageView ivSticker, @NonNull AppCompatImageView ivTopCall,
      @NonNull AppCompatImageView ivTopMenu, @NonNull ConstraintLayout loEnter,
      @NonNull ConstraintLayout loReceive, @NonNull ConstraintLayout loSend,
      @NonNull RecyclerView rcvMessage, @NonNull TextView tvActive, @NonNull TextView tvName,
      @NonNull TextView tvSend, @NonNull View vTypeSend,
      @NonNull ImageView ivIllustrative,
      @NonNull View vIllustrative,
      @NonNull RecyclerView rvSuggestion) {
    // These are plain reference copies: the fields share the live views with the tree, so changes
    // made through the binding change the views in that tree.
    this.rootView = rootView;
    this.clEdtext = clEdtext;
    this.constraint = constraint;
    this.ctlBot = ctlBot;
    this.cvPicture = cvPicture;
    this.cvTop = cvTop;
    this.cvTypeSend = cvTypeSend;
    this.edtMessage = edtMessage;
    this.ivAlbum = ivAlbum;
    this.ivBack = ivBack;
    this.ivDelPicPre = ivDelPicPre;
    this.ivMicTelegram = ivMicTelegram;
    this.ivPicPre = ivPicPre;
    this.ivProfile = ivProfile;
    this.ivReceive = ivReceive;
    this.ivSend = ivSend;
    this.ivSent = ivSent;
    this.ivSticker = ivSticker;
    this.ivTopCall = ivTopCall;
    this.ivTopMenu = ivTopMenu;
    this.loEnter = loEnter;
    this.loReceive = loReceive;
    this.loSend = loSend;
    this.rcvMessage = rcvMessage;
    this.tvActive = tvActive;
    this.tvName = tvName;
    this.tvSend = tvSend;
    this.vTypeSend = vTypeSend;
    this.ivIllustrative = ivIllustrative;
    this.vIllustrative = vIllustrative;
    this.rvSuggestion = rvSuggestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form: the root gets no layout params from a parent and stays detached until the
   * caller adds it somewhere, for example by passing getRoot() to setContentView. Passing null is
   * allowed here because attachToParent is false.
   */
  @NonNull
  public static TelegramConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelegramConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent. The parent then only supplies layout params,
    // and inflate returns the inflated root instead of the parent, which is the view bind needs to
    // search.
    View root = inflater.inflate(R.layout.activity_my_conversation_telegram, parent, false);
    // parent is dereferenced only on this branch, so it may be null only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelegramConversationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just tried, so
    // the code after the block knows which view was missing.
    missingId: {
      id = R.id.clEdtext;
      // The order of these blocks decides which id is reported when several views are absent. For
      // example, with both cvTop and tvName missing, only cvTop is named.
      ConstraintLayout clEdtext = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clEdtext == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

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

      id = R.id.ivAlbum;
      AppCompatImageView ivAlbum = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelPicPre;
      AppCompatImageView ivDelPicPre = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelPicPre == null) {
        break missingId;
      }

      id = R.id.ivMicTelegram;
      AppCompatImageView ivMicTelegram = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMicTelegram == null) {
        break missingId;
      }

      id = R.id.ivPicPre;
      AppCompatImageView ivPicPre = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPicPre == null) {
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

      id = R.id.ivSent;
      ImageView ivSent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSent == null) {
        break missingId;
      }

      id = R.id.ivSticker;
      AppCompatImageView ivSticker = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.ivTopCall;
      AppCompatImageView ivTopCall = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopCall == null) {
        break missingId;
      }

      id = R.id.ivTopMenu;
      AppCompatImageView ivTopMenu = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopMenu == null) {
        break missingId;
      }

      id = R.id.loEnter;
      ConstraintLayout loEnter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loEnter == null) {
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

      id = R.id.vTypeSend;
      // No cast is needed here: findChildViewById is generic and the local is a plain View. The
      // earlier lines cast explicitly to their declared types.
      View vTypeSend = ViewBindings.findChildViewById(rootView, id);
      if (vTypeSend == null) {
        break missingId;
      }

      id = R.id.ivIllustrative;
      // The generic return type is inferred from the ImageView local. If the view under this id is
      // of another class, the assignment throws ClassCastException rather than breaking to
      // missingId.
      ImageView ivIllustrative = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustrative == null) {
        break missingId;
      }

      id = R.id.vIllustrative;
      View vIllustrative = ViewBindings.findChildViewById(rootView, id);
      if (vIllustrative == null) {
        break missingId;
      }

      id = R.id.rvSuggestion;
      RecyclerView rvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestion == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root is cast to RelativeLayout here,
      // after the child checks, so a wrong root type surfaces only for an otherwise complete
      // layout.
      return new TelegramConversationBinding((RelativeLayout) rootView, clEdtext, constraint,
          ctlBot, cvPicture, cvTop, cvTypeSend, edtMessage, ivAlbum, ivBack, ivDelPicPre,
          ivMicTelegram, ivPicPre, ivProfile, ivReceive, ivSend, ivSent, ivSticker, ivTopCall,
          ivTopMenu, loEnter, loReceive, loSend, rcvMessage, tvActive, tvName, tvSend, vTypeSend, ivIllustrative, vIllustrative, rvSuggestion);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this exception straight from bind, or from inflate through it, rather than later
    // when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
