/*
 * Wraps the inflated chat screen so callers reach its twenty views through typed final fields
 * instead of repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or hands an already inflated root to bind directly. bind
 * looks up each id in a fixed order, stops at the first one absent and throws, so a returned
 * binding always has every field non-null. Once built, the object only holds references and never
 * reassigns them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.fake.call.prank.fakechat.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of activity_my_conversation_whats_app, the WhatsApp-style chat screen.
 */
public final class ActivityMyConversationWhatsAppBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the root it receives to
   * ConstraintLayout, so a layout whose top element is another type fails with a
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as RoundedImageView, so the element with this id must be that class or a subclass, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivProfile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivVideoCall;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivMore;

  /**
   * bind attaches no adapter or layout manager to either RecyclerView, so the caller must set both
   * before any rows appear.
   */
  @NonNull
  public final RecyclerView rcvMessage;

  @NonNull
  public final RecyclerView rcvFamous;

  @NonNull
  public final CardView cvPicture;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivDelPicPre;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final ImageView ivBur;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivMicro;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vTypeSend;

  @NonNull
  public final CardView cvTypeSend;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvReceive;

  /**
   * Private, so instances come only from bind, which has already checked every view; the arguments
   * are positional and many share the ImageView type, so reordering them here or in bind's call
   * compiles but silently swaps fields.
   */
  private ActivityMyConversationWhatsAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RoundedImageView ivProfile, @NonNull TextView tvName,
      @NonNull ImageView ivVideoCall, @NonNull ImageView ivCall, @NonNull ImageView ivMore,
      @NonNull RecyclerView rcvMessage, @NonNull RecyclerView rcvFamous,
      @NonNull CardView cvPicture, @NonNull ImageView ivPicture, @NonNull ImageView ivDelPicPre,
      @NonNull ImageView ivEmoji, @NonNull EditText edtMessage, @NonNull ImageView ivBur,
      @NonNull ImageView ivCamera, @NonNull ImageView ivMicro, @NonNull View vTypeSend,
      @NonNull CardView cvTypeSend, @NonNull TextView tvSend, @NonNull TextView tvReceive) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivProfile = ivProfile;
    this.tvName = tvName;
    this.ivVideoCall = ivVideoCall;
    this.ivCall = ivCall;
    this.ivMore = ivMore;
    this.rcvMessage = rcvMessage;
    this.rcvFamous = rcvFamous;
    this.cvPicture = cvPicture;
    this.ivPicture = ivPicture;
    this.ivDelPicPre = ivDelPicPre;
    this.ivEmoji = ivEmoji;
    this.edtMessage = edtMessage;
    this.ivBur = ivBur;
    this.ivCamera = ivCamera;
    this.ivMicro = ivMicro;
    this.vTypeSend = vTypeSend;
    this.cvTypeSend = cvTypeSend;
    this.tvSend = tvSend;
    this.tvReceive = tvReceive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_width, layout_height and other layout_
   * attributes are not turned into LayoutParams; use the three-argument overload when a parent is
   * available.
   */
  @NonNull
  public static ActivityMyConversationWhatsAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyConversationWhatsAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams of the parent's type for
    // the root; attaching is always false here and done by hand below, so the view returned is the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_my_conversation_whats_app, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Both inflate overloads end here, so an absent view is reported the same way however the
    // binding was created.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, whether it came from inflate or was
   * inflated elsewhere.
   */
  @NonNull
  public static ActivityMyConversationWhatsAppBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing is reported.
    int id;
    // Each lookup sets id before searching, so when a break leaves this labelled block, id still
    // names the view that was not found; for example, if ivBack and ivProfile exist but tvName
    // does not, the break after the tvName lookup leaves id equal to R.id.tvName.
    missingId: {
      id = R.id.ivBack;
      // findChildViewById searches the root's descendants, so views nested inside inner layouts
      // are found as well; a view whose class differs from the declared local type fails the
      // assignment with a ClassCastException.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      RoundedImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.ivVideoCall;
      ImageView ivVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCall == null) {
        break missingId;
      }

      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rcvMessage;
      RecyclerView rcvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rcvMessage == null) {
        break missingId;
      }

      id = R.id.rcvFamous;
      RecyclerView rcvFamous = ViewBindings.findChildViewById(rootView, id);
      if (rcvFamous == null) {
        break missingId;
      }

      id = R.id.cvPicture;
      CardView cvPicture = ViewBindings.findChildViewById(rootView, id);
      if (cvPicture == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ivDelPicPre;
      ImageView ivDelPicPre = ViewBindings.findChildViewById(rootView, id);
      if (ivDelPicPre == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.edtMessage;
      EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.ivBur;
      ImageView ivBur = ViewBindings.findChildViewById(rootView, id);
      if (ivBur == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivMicro;
      ImageView ivMicro = ViewBindings.findChildViewById(rootView, id);
      if (ivMicro == null) {
        break missingId;
      }

      id = R.id.vTypeSend;
      View vTypeSend = ViewBindings.findChildViewById(rootView, id);
      if (vTypeSend == null) {
        break missingId;
      }

      id = R.id.cvTypeSend;
      CardView cvTypeSend = ViewBindings.findChildViewById(rootView, id);
      if (cvTypeSend == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what lets each constructor
      // argument be NonNull.
      return new ActivityMyConversationWhatsAppBinding((ConstraintLayout) rootView, ivBack,
          ivProfile, tvName, ivVideoCall, ivCall, ivMore, rcvMessage, rcvFamous, cvPicture,
          ivPicture, ivDelPicPre, ivEmoji, edtMessage, ivBur, ivCamera, ivMicro, vTypeSend,
          cvTypeSend, tvSend, tvReceive);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
