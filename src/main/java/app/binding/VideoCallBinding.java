/*
 * Binds the views of R.layout.activity_my_video_call to typed final fields so callers reach them
 * without their own findViewById calls. Callers either use one of the two inflate methods, which
 * both end in bind, or call bind on a root they already inflated. bind looks up every required
 * child by id and stops at the first one it cannot find, reporting that view's resource name.
 * Otherwise it hands all the views to the private constructor, which stores each one under the
 * name bind used. Many views are also stored under one or two further names, so several fields can
 * hold the very same view object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.fake.call.prank.fakechat.R;

/**
 * Instances come only from bind, because the constructor is private, so a binding always holds a
 * complete set of non-null views. Every field is final, so a binding stays tied to the one view
 * tree it was built from. To show a fresh layout, build a new binding rather than reusing an old
 * one.
 */
public final class VideoCallBinding implements ViewBinding {
  /**
   * Holds the same object as rootLayout, because bind passes its cast root for both parameters;
   * getRoot hands this one out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.backgroundAvatar. ivBackgroundIos15 and bgIos15 both refer to this same
   * ImageView, so anything set through one of those names shows up through the others.
   */
  @NonNull
  public final ImageView backgroundAvatar;

  /**
   * Looked up by R.id.backgroundAvatarMessage; ivBackgroundMessage and bgMessage refer to this
   * same view. It is a different view from ivAvatarMessage.
   */
  @NonNull
  public final ImageView backgroundAvatarMessage;

  /**
   * Looked up by R.id.backgroundAvatarWhatsApp; ivBackgroundWhatsApp and bgWhatsApp refer to this
   * same view, which is not ivAvatarWhatsApp.
   */
  @NonNull
  public final ImageView backgroundAvatarWhatsApp;

  /**
   * Not a lookup result: this is the root view itself, cast in bind, and so the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Looked up by R.id.ivAcceptIos15, with the iv prefix dropped from the field name.
   * btnAnswerIos15 and ivAcceptIos15 hold this same view. A View keeps only one click listener, so
   * a listener set through any of the three names replaces one set through another.
   */
  @NonNull
  public final ImageView acceptIos15;

  /**
   * Looked up by R.id.ivAcceptMessage; btnAnswerMessage and ivAcceptMessage are the same view, so
   * they share one click listener.
   */
  @NonNull
  public final ImageView acceptMessage;

  /**
   * Looked up by R.id.ivAcceptWhatsapp; btnAnswerWhatsApp and ivAcceptWhatsApp are the same view.
   */
  @NonNull
  public final ImageView acceptWhatsapp;

  /**
   * Looked up by R.id.ivAlarmIos15. Unlike alarmMessage, it has no second field name.
   */
  @NonNull
  public final ImageView alarmIos15;

  /**
   * Looked up by R.id.ivAlarmMessage; ivAlarmMessage refers to this same view.
   */
  @NonNull
  public final ImageView alarmMessage;

  /**
   * Looked up by R.id.ivBackVideoIos15; ivBackVideoIos15 is the same view.
   */
  @NonNull
  public final ImageView backVideoIos15;

  @NonNull
  public final ImageView backVideoMessage;

  @NonNull
  public final ImageView backVideoWhatsApp;

  /**
   * Looked up by R.id.ivConvertWhatsapp; ivConvertWhatsapp is the same view.
   */
  @NonNull
  public final ImageView convertWhatsapp;

  /**
   * Looked up by R.id.ivDeclineIos15; btnDeclineIos15 and ivDeclineIos15 are the same view. It is
   * a different view from declineVideoIos15.
   */
  @NonNull
  public final ImageView declineIos15;

  @NonNull
  public final ImageView declineMessage;

  /**
   * Looked up by R.id.ivDeclineVideoIos15; vEndCallIos15 and ivDeclineVideoIos15 are this view,
   * not declineIos15.
   */
  @NonNull
  public final ImageView declineVideoIos15;

  @NonNull
  public final ImageView declineVideoMessage;

  @NonNull
  public final ImageView declineVideoWhatsApp;

  @NonNull
  public final ImageView declineWhatsapp;

  /**
   * The ImageView from R.id.ivMessageIos15, also reachable as ivMessageIos15. The TextView for the
   * same screen is messageTextIos15, found under a different id.
   */
  @NonNull
  public final ImageView messageIos15;

  /**
   * Looked up by R.id.ivMessager and kept only under this name.
   */
  @NonNull
  public final ImageView messager;

  /**
   * Looked up by R.id.ivSwipeWhatsapp; it has no second field name.
   */
  @NonNull
  public final ImageView swipeWhatsapp;

  /**
   * Looked up by R.id.loCallingVideoIos15; the loCallingVideoIos15 field holds this same layout.
   */
  @NonNull
  public final ConstraintLayout callingVideoIos15Layout;

  @NonNull
  public final ConstraintLayout callingVideoMessageLayout;

  @NonNull
  public final ConstraintLayout callingVideoWhatsAppLayout;

  /**
   * Looked up by R.id.loIncomingIos15. Unlike the incomingVideo layouts, it has no lo-prefixed
   * twin field, and the same holds for incomingMessageLayout.
   */
  @NonNull
  public final ConstraintLayout incomingIos15Layout;

  @NonNull
  public final ConstraintLayout incomingMessageLayout;

  /**
   * Looked up by R.id.loIncomingVideoIos15; loIncomingVideoIos15 is the same layout.
   */
  @NonNull
  public final ConstraintLayout incomingVideoIos15Layout;

  @NonNull
  public final ConstraintLayout incomingVideoMessageLayout;

  @NonNull
  public final ConstraintLayout incomingVideoWhatsAppLayout;

  /**
   * Looked up by R.id.loIos15; loIos15 is the same layout. messageLayout and whatsappLayout pair
   * with loMessage and loWhatsapp in the same way.
   */
  @NonNull
  public final ConstraintLayout ios15Layout;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final ConstraintLayout whatsappLayout;

  /**
   * Looked up by R.id.tvContWhatsApp. It is a separate view from contentWhatsApp, which comes from
   * R.id.tvContentWhatsApp.
   */
  @NonNull
  public final TextView contWhatsApp;

  @NonNull
  public final TextView contentWhatsApp;

  /**
   * Looked up by R.id.tvMessageIos15 and also held by tvMessageIos15. It is unrelated to
   * tvMessage, which is looked up by R.id.tvMessage.
   */
  @NonNull
  public final TextView messageTextIos15;

  @NonNull
  public final TextView mobileIos15;

  @NonNull
  public final TextView mobileMessager;

  /**
   * Looked up by R.id.tvNameIos15; the tvNameIos15 field is the same view. It is separate from
   * tvName and tvNameVideo.
   */
  @NonNull
  public final TextView nameIos15;

  @NonNull
  public final TextView nameMessage;

  @NonNull
  public final TextView nameWhatsapp;

  /**
   * Looked up by R.id.tvRemindMeIos15; tvRemindMeIos15 is the same view.
   */
  @NonNull
  public final TextView remindMeIos15;

  @NonNull
  public final TextView remindMeMessage;

  @NonNull
  public final TextView titleAcceptIos15;

  @NonNull
  public final TextView titleAcceptMessage;

  /**
   * Looked up by R.id.tvTitleDeclineIos17, with the field named after that id; it has no second
   * name.
   */
  @NonNull
  public final TextView titleDeclineIos17;

  @NonNull
  public final TextView titleDeclineMessage;

  /**
   * Only the container is bound here. Whatever fragment it shows is placed by code outside this
   * class, so the fragment may not exist yet when bind returns.
   */
  @NonNull
  public final FragmentContainerView vFrontCamIos15;

  @NonNull
  public final FragmentContainerView vFrontCamMessage;

  @NonNull
  public final FragmentContainerView vFrontCamWhatsApp;

  /**
   * Looked up by R.id.vVideoIos15; videoViewIos15 is the same VideoView, so playback started
   * through one name is the same playback seen through the other.
   */
  @NonNull
  public final VideoView videoIos15;

  @NonNull
  public final VideoView videoMessage;

  @NonNull
  public final VideoView videoWhatsApp;

  /**
   * Typed as plain View, so it offers only View methods. Looked up by R.id.viewCallVideoIos15 and
   * also held by viewEndCallIos15.
   */
  @NonNull
  public final View viewCallVideoIos15;

  @NonNull
  public final View viewCallVideoMessage;

  @NonNull
  public final View viewCallVideoWhatsApp;

  /**
   * Looked up by R.id.ivAvatarMessage. This is a different view from backgroundAvatarMessage and
   * its ivBackgroundMessage and bgMessage names.
   */
  @NonNull
  public final ImageView ivAvatarMessage;

  @NonNull
  public final ImageView ivAvatarWhatsApp;

  /**
   * From here down to tvSkip, each field has exactly the name of its id, carries no screen suffix
   * and has no second name.
   */
  @NonNull
  public final ImageView ivAddCall;

  @NonNull
  public final ImageView ivEffects;

  @NonNull
  public final ImageView ivFlipCamera;

  @NonNull
  public final ImageView ivIllustrative;

  @NonNull
  public final ImageView ivKeypad;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivMuteMessage;

  @NonNull
  public final ImageView ivRemind;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final ImageView ivSpeakerMessage;

  @NonNull
  public final ImageView ivDemoFeature;

  /**
   * Looked up by R.id.loOption. It is a separate layout from the per-screen lo fields set in the
   * constructor.
   */
  @NonNull
  public final ConstraintLayout loOption;

  /**
   * Looked up by R.id.tvName. It is not tvNameIos15, tvNameMessage or tvNameWhatsApp; those three
   * hold the nameIos15, nameMessage and nameWhatsapp views.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameVideo;

  @NonNull
  public final TextView tvCallWithOther;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvSkip;

  // The names the two video call screens read: each is the same view as the field named after it.
  @NonNull
  public final ConstraintLayout loIos15;

  /**
   * Holds messageLayout. bind never looks this name up on its own, so it cannot point at a
   * different view than messageLayout.
   */
  @NonNull
  public final ConstraintLayout loMessage;

  @NonNull
  public final ConstraintLayout loWhatsapp;

  @NonNull
  public final ConstraintLayout loIncomingVideoIos15;

  @NonNull
  public final ConstraintLayout loIncomingVideoMessage;

  @NonNull
  public final ConstraintLayout loIncomingVideoWhatsApp;

  @NonNull
  public final ConstraintLayout loCallingVideoIos15;

  @NonNull
  public final ConstraintLayout loCallingVideoMessage;

  @NonNull
  public final ConstraintLayout loCallingVideoWhatsApp;

  @NonNull
  public final TextView tvNameIos15;

  @NonNull
  public final TextView tvNameMessage;

  @NonNull
  public final TextView tvNameWhatsApp;

  /**
   * Holds backgroundAvatar. bgIos15 holds the same view too, so three fields reach one ImageView.
   */
  @NonNull
  public final ImageView ivBackgroundIos15;

  @NonNull
  public final ImageView ivBackgroundMessage;

  @NonNull
  public final ImageView ivBackgroundWhatsApp;

  /**
   * Holds the same view as backgroundAvatar and ivBackgroundIos15.
   */
  @NonNull
  public final ImageView bgIos15;

  @NonNull
  public final ImageView bgMessage;

  @NonNull
  public final ImageView bgWhatsApp;

  /**
   * Holds acceptIos15, just as ivAcceptIos15 does.
   */
  @NonNull
  public final ImageView btnAnswerIos15;

  @NonNull
  public final ImageView btnAnswerMessage;

  @NonNull
  public final ImageView btnAnswerWhatsApp;

  @NonNull
  public final ImageView ivAcceptIos15;

  @NonNull
  public final ImageView ivAcceptMessage;

  @NonNull
  public final ImageView ivAcceptWhatsApp;

  /**
   * Holds declineIos15, just as ivDeclineIos15 does. It is not the decline button of the video
   * layout.
   */
  @NonNull
  public final ImageView btnDeclineIos15;

  @NonNull
  public final ImageView btnDeclineMessage;

  @NonNull
  public final ImageView btnDeclineWhatsApp;

  @NonNull
  public final ImageView ivDeclineIos15;

  @NonNull
  public final ImageView ivDeclineMessage;

  @NonNull
  public final ImageView ivDeclineWhatsApp;

  /**
   * Holds declineVideoIos15, not declineIos15, even though the name differs from both.
   */
  @NonNull
  public final ImageView vEndCallIos15;

  @NonNull
  public final ImageView vEndCallMessage;

  @NonNull
  public final ImageView vEndCallWhatsApp;

  @NonNull
  public final ImageView ivDeclineVideoIos15;

  @NonNull
  public final ImageView ivDeclineVideoMessage;

  @NonNull
  public final ImageView ivDeclineVideoWhatsApp;

  /**
   * Holds viewCallVideoIos15, the plain View looked up by R.id.viewCallVideoIos15.
   */
  @NonNull
  public final View viewEndCallIos15;

  @NonNull
  public final View viewEndCallMessage;

  @NonNull
  public final View viewEndCallWhatsApp;

  /**
   * Holds videoIos15, the VideoView from R.id.vVideoIos15.
   */
  @NonNull
  public final VideoView videoViewIos15;

  @NonNull
  public final VideoView videoViewMessage;

  @NonNull
  public final VideoView videoViewWhatsApp;

  @NonNull
  public final TextView tvRemindMeIos15;

  @NonNull
  public final TextView tvRemindMeMessage;

  /**
   * Holds messageTextIos15, the TextView, while ivMessageIos15 holds the ImageView messageIos15.
   */
  @NonNull
  public final TextView tvMessageIos15;

  @NonNull
  public final ImageView ivMessageIos15;

  /**
   * Holds alarmMessage. There is no matching field for alarmIos15.
   */
  @NonNull
  public final ImageView ivAlarmMessage;

  @NonNull
  public final ImageView ivConvertWhatsapp;

  /**
   * Holds backVideoIos15; the Message and WhatsApp versions below pair the same way.
   */
  @NonNull
  public final ImageView ivBackVideoIos15;

  @NonNull
  public final ImageView ivBackVideoMessage;

  @NonNull
  public final ImageView ivBackVideoWhatsApp;

  /**
   * Only bind calls this. Arguments are matched by position, and many neighbours share a type, so
   * two swapped views of one type would still compile and silently land in the wrong fields. The
   * alias fields have no parameters; they are filled from these parameters at the end of the body.
   */
  private VideoCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundAvatar,
      @NonNull ImageView backgroundAvatarMessage, @NonNull ImageView backgroundAvatarWhatsApp,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView acceptIos15,
      @NonNull ImageView acceptMessage, @NonNull ImageView acceptWhatsapp,
      @NonNull ImageView alarmIos15, @NonNull ImageView alarmMessage,
      @NonNull ImageView backVideoIos15, @NonNull ImageView backVideoMessage,
      @NonNull ImageView backVideoWhatsApp, @NonNull ImageView convertWhatsapp,
      @NonNull ImageView declineIos15, @NonNull ImageView declineMessage,
      @NonNull ImageView declineVideoIos15, @NonNull ImageView declineVideoMessage,
      @NonNull ImageView declineVideoWhatsApp, @NonNull ImageView declineWhatsapp,
      @NonNull ImageView messageIos15, @NonNull ImageView messager,
      @NonNull ImageView swipeWhatsapp, @NonNull ConstraintLayout callingVideoIos15Layout,
      @NonNull ConstraintLayout callingVideoMessageLayout,
      @NonNull ConstraintLayout callingVideoWhatsAppLayout,
      @NonNull ConstraintLayout incomingIos15Layout,
      @NonNull ConstraintLayout incomingMessageLayout,
      @NonNull ConstraintLayout incomingVideoIos15Layout,
      @NonNull ConstraintLayout incomingVideoMessageLayout,
      @NonNull ConstraintLayout incomingVideoWhatsAppLayout, @NonNull ConstraintLayout ios15Layout,
      @NonNull ConstraintLayout messageLayout, @NonNull ConstraintLayout whatsappLayout,
      @NonNull TextView contWhatsApp, @NonNull TextView contentWhatsApp,
      @NonNull TextView messageTextIos15, @NonNull TextView mobileIos15,
      @NonNull TextView mobileMessager, @NonNull TextView nameIos15,
      @NonNull TextView nameMessage, @NonNull TextView nameWhatsapp,
      @NonNull TextView remindMeIos15, @NonNull TextView remindMeMessage,
      @NonNull TextView titleAcceptIos15, @NonNull TextView titleAcceptMessage,
      @NonNull TextView titleDeclineIos17, @NonNull TextView titleDeclineMessage,
      @NonNull FragmentContainerView vFrontCamIos15,
      @NonNull FragmentContainerView vFrontCamMessage,
      @NonNull FragmentContainerView vFrontCamWhatsApp, @NonNull VideoView videoIos15,
      @NonNull VideoView videoMessage, @NonNull VideoView videoWhatsApp,
      @NonNull View viewCallVideoIos15, @NonNull View viewCallVideoMessage,
      @NonNull View viewCallVideoWhatsApp,
      @NonNull ImageView ivAvatarMessage,
      @NonNull ImageView ivAvatarWhatsApp,
      @NonNull ImageView ivAddCall,
      @NonNull ImageView ivEffects,
      @NonNull ImageView ivFlipCamera,
      @NonNull ImageView ivIllustrative,
      @NonNull ImageView ivKeypad,
      @NonNull ImageView ivMute,
      @NonNull ImageView ivMuteMessage,
      @NonNull ImageView ivRemind,
      @NonNull ImageView ivSpeaker,
      @NonNull ImageView ivSpeakerMessage,
      @NonNull ImageView ivDemoFeature,
      @NonNull ConstraintLayout loOption,
      @NonNull TextView tvName,
      @NonNull TextView tvNameVideo,
      @NonNull TextView tvCallWithOther,
      @NonNull TextView tvMessage,
      @NonNull TextView tvRemind,
      @NonNull TextView tvReply,
      @NonNull TextView tvSkip) {
    // The first value here is the root that bind cast; the same object arrives again as
    // rootLayout.
    this.rootView = rootView;
    this.backgroundAvatar = backgroundAvatar;
    this.backgroundAvatarMessage = backgroundAvatarMessage;
    this.backgroundAvatarWhatsApp = backgroundAvatarWhatsApp;
    this.rootLayout = rootLayout;
    this.acceptIos15 = acceptIos15;
    this.acceptMessage = acceptMessage;
    this.acceptWhatsapp = acceptWhatsapp;
    this.alarmIos15 = alarmIos15;
    this.alarmMessage = alarmMessage;
    this.backVideoIos15 = backVideoIos15;
    this.backVideoMessage = backVideoMessage;
    this.backVideoWhatsApp = backVideoWhatsApp;
    this.convertWhatsapp = convertWhatsapp;
    this.declineIos15 = declineIos15;
    this.declineMessage = declineMessage;
    this.declineVideoIos15 = declineVideoIos15;
    this.declineVideoMessage = declineVideoMessage;
    this.declineVideoWhatsApp = declineVideoWhatsApp;
    this.declineWhatsapp = declineWhatsapp;
    this.messageIos15 = messageIos15;
    this.messager = messager;
    this.swipeWhatsapp = swipeWhatsapp;
    this.callingVideoIos15Layout = callingVideoIos15Layout;
    this.callingVideoMessageLayout = callingVideoMessageLayout;
    this.callingVideoWhatsAppLayout = callingVideoWhatsAppLayout;
    this.incomingIos15Layout = incomingIos15Layout;
    this.incomingMessageLayout = incomingMessageLayout;
    this.incomingVideoIos15Layout = incomingVideoIos15Layout;
    this.incomingVideoMessageLayout = incomingVideoMessageLayout;
    this.incomingVideoWhatsAppLayout = incomingVideoWhatsAppLayout;
    this.ios15Layout = ios15Layout;
    this.messageLayout = messageLayout;
    this.whatsappLayout = whatsappLayout;
    this.contWhatsApp = contWhatsApp;
    this.contentWhatsApp = contentWhatsApp;
    this.messageTextIos15 = messageTextIos15;
    this.mobileIos15 = mobileIos15;
    this.mobileMessager = mobileMessager;
    this.nameIos15 = nameIos15;
    this.nameMessage = nameMessage;
    this.nameWhatsapp = nameWhatsapp;
    this.remindMeIos15 = remindMeIos15;
    this.remindMeMessage = remindMeMessage;
    this.titleAcceptIos15 = titleAcceptIos15;
    this.titleAcceptMessage = titleAcceptMessage;
    this.titleDeclineIos17 = titleDeclineIos17;
    this.titleDeclineMessage = titleDeclineMessage;
    this.vFrontCamIos15 = vFrontCamIos15;
    this.vFrontCamMessage = vFrontCamMessage;
    this.vFrontCamWhatsApp = vFrontCamWhatsApp;
    this.videoIos15 = videoIos15;
    this.videoMessage = videoMessage;
    this.videoWhatsApp = videoWhatsApp;
    this.viewCallVideoIos15 = viewCallVideoIos15;
    this.viewCallVideoMessage = viewCallVideoMessage;
    this.viewCallVideoWhatsApp = viewCallVideoWhatsApp;
    this.ivAvatarMessage = ivAvatarMessage;
    this.ivAvatarWhatsApp = ivAvatarWhatsApp;
    this.ivAddCall = ivAddCall;
    this.ivEffects = ivEffects;
    this.ivFlipCamera = ivFlipCamera;
    this.ivIllustrative = ivIllustrative;
    this.ivKeypad = ivKeypad;
    this.ivMute = ivMute;
    this.ivMuteMessage = ivMuteMessage;
    this.ivRemind = ivRemind;
    this.ivSpeaker = ivSpeaker;
    this.ivSpeakerMessage = ivSpeakerMessage;
    this.ivDemoFeature = ivDemoFeature;
    this.loOption = loOption;
    this.tvName = tvName;
    this.tvNameVideo = tvNameVideo;
    this.tvCallWithOther = tvCallWithOther;
    this.tvMessage = tvMessage;
    this.tvRemind = tvRemind;
    this.tvReply = tvReply;
    this.tvSkip = tvSkip;
    // From here on, no new views are stored: each alias takes a reference already received as a
    // parameter above.
    this.loIos15 = ios15Layout;
    this.loMessage = messageLayout;
    this.loWhatsapp = whatsappLayout;
    this.loIncomingVideoIos15 = incomingVideoIos15Layout;
    this.loIncomingVideoMessage = incomingVideoMessageLayout;
    this.loIncomingVideoWhatsApp = incomingVideoWhatsAppLayout;
    this.loCallingVideoIos15 = callingVideoIos15Layout;
    this.loCallingVideoMessage = callingVideoMessageLayout;
    this.loCallingVideoWhatsApp = callingVideoWhatsAppLayout;
    this.tvNameIos15 = nameIos15;
    this.tvNameMessage = nameMessage;
    this.tvNameWhatsApp = nameWhatsapp;
    this.ivBackgroundIos15 = backgroundAvatar;
    this.ivBackgroundMessage = backgroundAvatarMessage;
    this.ivBackgroundWhatsApp = backgroundAvatarWhatsApp;
    // The bg names repeat the ivBackground names just above, so both sets point at the
    // backgroundAvatar views.
    this.bgIos15 = backgroundAvatar;
    this.bgMessage = backgroundAvatarMessage;
    this.bgWhatsApp = backgroundAvatarWhatsApp;
    // Both btnAnswer and ivAccept names come from the accept parameters, giving each accept view
    // three field names.
    this.btnAnswerIos15 = acceptIos15;
    this.btnAnswerMessage = acceptMessage;
    this.btnAnswerWhatsApp = acceptWhatsapp;
    this.ivAcceptIos15 = acceptIos15;
    this.ivAcceptMessage = acceptMessage;
    this.ivAcceptWhatsApp = acceptWhatsapp;
    this.btnDeclineIos15 = declineIos15;
    this.btnDeclineMessage = declineMessage;
    this.btnDeclineWhatsApp = declineWhatsapp;
    this.ivDeclineIos15 = declineIos15;
    this.ivDeclineMessage = declineMessage;
    this.ivDeclineWhatsApp = declineWhatsapp;
    // vEndCall and ivDeclineVideo both come from the declineVideo parameters, not from the decline
    // parameters.
    this.vEndCallIos15 = declineVideoIos15;
    this.vEndCallMessage = declineVideoMessage;
    this.vEndCallWhatsApp = declineVideoWhatsApp;
    this.ivDeclineVideoIos15 = declineVideoIos15;
    this.ivDeclineVideoMessage = declineVideoMessage;
    this.ivDeclineVideoWhatsApp = declineVideoWhatsApp;
    // The end-call names take the viewCallVideo views.
    this.viewEndCallIos15 = viewCallVideoIos15;
    this.viewEndCallMessage = viewCallVideoMessage;
    this.viewEndCallWhatsApp = viewCallVideoWhatsApp;
    this.videoViewIos15 = videoIos15;
    this.videoViewMessage = videoMessage;
    this.videoViewWhatsApp = videoWhatsApp;
    this.tvRemindMeIos15 = remindMeIos15;
    this.tvRemindMeMessage = remindMeMessage;
    // The TextView and the ImageView of the same screen go to tvMessageIos15 and ivMessageIos15
    // respectively.
    this.tvMessageIos15 = messageTextIos15;
    this.ivMessageIos15 = messageIos15;
    this.ivAlarmMessage = alarmMessage;
    this.ivConvertWhatsapp = convertWhatsapp;
    this.ivBackVideoIos15 = backVideoIos15;
    this.ivBackVideoMessage = backVideoMessage;
    this.ivBackVideoWhatsApp = backVideoWhatsApp;
  }

  /**
   * Returns the cast layout root, the object a caller would pass to setContentView or return from
   * a fragment's view creation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater ignores the
   * layout_ attributes on the layout's root element, so its size comes from wherever the caller
   * later places it.
   */
  @NonNull
  public static VideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static VideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the parent is used only to build the root's layout params.
    // Attaching happens in the next step, which keeps a single code path for both cases.
    View root = inflater.inflate(R.layout.activity_my_video_call, parent, false);
    // When attachToParent is true and parent is null, addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root goes through the same checks as any externally inflated view.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout whose descendants include every id looked up below. The
   * first id that is absent ends the lookup, and the call throws instead of returning a partly
   * filled binding.
   */
  @NonNull
  public static VideoCallBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, the failure path can still read
    // the last id tried.
    int id;
    // Every failed lookup does break missingId, which skips the return and falls through to the
    // exception below. A successful pass returns from inside the block.
    missingId: {
      // id is assigned before each lookup, so on a break it names exactly the view that was
      // missing.
      id = R.id.backgroundAvatar;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when
      // nothing matches. The result is cast to the declared type, so a view of a different class
      // under this id throws ClassCastException rather than taking the missing-id path.
      ImageView backgroundAvatar = ViewBindings.findChildViewById(rootView, id);
      if (backgroundAvatar == null) {
        break missingId;
      }

      id = R.id.backgroundAvatarMessage;
      ImageView backgroundAvatarMessage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundAvatarMessage == null) {
        break missingId;
      }

      id = R.id.backgroundAvatarWhatsApp;
      ImageView backgroundAvatarWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (backgroundAvatarWhatsApp == null) {
        break missingId;
      }

      // This cast runs after three lookups have already succeeded. A root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view exception.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Ids and field names differ from here on: R.id.ivAcceptIos15 becomes acceptIos15. The
      // matching alias fields in the constructor carry the id's own name again.
      id = R.id.ivAcceptIos15;
      ImageView acceptIos15 = ViewBindings.findChildViewById(rootView, id);
      if (acceptIos15 == null) {
        break missingId;
      }

      id = R.id.ivAcceptMessage;
      ImageView acceptMessage = ViewBindings.findChildViewById(rootView, id);
      if (acceptMessage == null) {
        break missingId;
      }

      id = R.id.ivAcceptWhatsapp;
      ImageView acceptWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (acceptWhatsapp == null) {
        break missingId;
      }

      id = R.id.ivAlarmIos15;
      ImageView alarmIos15 = ViewBindings.findChildViewById(rootView, id);
      if (alarmIos15 == null) {
        break missingId;
      }

      id = R.id.ivAlarmMessage;
      ImageView alarmMessage = ViewBindings.findChildViewById(rootView, id);
      if (alarmMessage == null) {
        break missingId;
      }

      id = R.id.ivBackVideoIos15;
      ImageView backVideoIos15 = ViewBindings.findChildViewById(rootView, id);
      if (backVideoIos15 == null) {
        break missingId;
      }

      id = R.id.ivBackVideoMessage;
      ImageView backVideoMessage = ViewBindings.findChildViewById(rootView, id);
      if (backVideoMessage == null) {
        break missingId;
      }

      id = R.id.ivBackVideoWhatsApp;
      ImageView backVideoWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (backVideoWhatsApp == null) {
        break missingId;
      }

      id = R.id.ivConvertWhatsapp;
      ImageView convertWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (convertWhatsapp == null) {
        break missingId;
      }

      id = R.id.ivDeclineIos15;
      ImageView declineIos15 = ViewBindings.findChildViewById(rootView, id);
      if (declineIos15 == null) {
        break missingId;
      }

      id = R.id.ivDeclineMessage;
      ImageView declineMessage = ViewBindings.findChildViewById(rootView, id);
      if (declineMessage == null) {
        break missingId;
      }

      id = R.id.ivDeclineVideoIos15;
      ImageView declineVideoIos15 = ViewBindings.findChildViewById(rootView, id);
      if (declineVideoIos15 == null) {
        break missingId;
      }

      id = R.id.ivDeclineVideoMessage;
      ImageView declineVideoMessage = ViewBindings.findChildViewById(rootView, id);
      if (declineVideoMessage == null) {
        break missingId;
      }

      id = R.id.ivDeclineVideoWhatsApp;
      ImageView declineVideoWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (declineVideoWhatsApp == null) {
        break missingId;
      }

      id = R.id.ivDeclineWhatsapp;
      ImageView declineWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (declineWhatsapp == null) {
        break missingId;
      }

      id = R.id.ivMessageIos15;
      ImageView messageIos15 = ViewBindings.findChildViewById(rootView, id);
      if (messageIos15 == null) {
        break missingId;
      }

      id = R.id.ivMessager;
      ImageView messager = ViewBindings.findChildViewById(rootView, id);
      if (messager == null) {
        break missingId;
      }

      id = R.id.ivSwipeWhatsapp;
      ImageView swipeWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (swipeWhatsapp == null) {
        break missingId;
      }

      // The lo ids become fields ending in Layout; for example, R.id.loCallingVideoIos15 becomes
      // callingVideoIos15Layout.
      id = R.id.loCallingVideoIos15;
      ConstraintLayout callingVideoIos15Layout = ViewBindings.findChildViewById(rootView, id);
      if (callingVideoIos15Layout == null) {
        break missingId;
      }

      id = R.id.loCallingVideoMessage;
      ConstraintLayout callingVideoMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (callingVideoMessageLayout == null) {
        break missingId;
      }

      id = R.id.loCallingVideoWhatsApp;
      ConstraintLayout callingVideoWhatsAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (callingVideoWhatsAppLayout == null) {
        break missingId;
      }

      id = R.id.loIncomingIos15;
      ConstraintLayout incomingIos15Layout = ViewBindings.findChildViewById(rootView, id);
      if (incomingIos15Layout == null) {
        break missingId;
      }

      id = R.id.loIncomingMessage;
      ConstraintLayout incomingMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomingMessageLayout == null) {
        break missingId;
      }

      id = R.id.loIncomingVideoIos15;
      ConstraintLayout incomingVideoIos15Layout = ViewBindings.findChildViewById(rootView, id);
      if (incomingVideoIos15Layout == null) {
        break missingId;
      }

      id = R.id.loIncomingVideoMessage;
      ConstraintLayout incomingVideoMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomingVideoMessageLayout == null) {
        break missingId;
      }

      id = R.id.loIncomingVideoWhatsApp;
      ConstraintLayout incomingVideoWhatsAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomingVideoWhatsAppLayout == null) {
        break missingId;
      }

      id = R.id.loIos15;
      ConstraintLayout ios15Layout = ViewBindings.findChildViewById(rootView, id);
      if (ios15Layout == null) {
        break missingId;
      }

      id = R.id.loMessage;
      ConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.loWhatsapp;
      ConstraintLayout whatsappLayout = ViewBindings.findChildViewById(rootView, id);
      if (whatsappLayout == null) {
        break missingId;
      }

      // The tv prefix is dropped as well: R.id.tvContWhatsApp becomes contWhatsApp.
      id = R.id.tvContWhatsApp;
      TextView contWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (contWhatsApp == null) {
        break missingId;
      }

      id = R.id.tvContentWhatsApp;
      TextView contentWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (contentWhatsApp == null) {
        break missingId;
      }

      id = R.id.tvMessageIos15;
      TextView messageTextIos15 = ViewBindings.findChildViewById(rootView, id);
      if (messageTextIos15 == null) {
        break missingId;
      }

      id = R.id.tvMobileIos15;
      TextView mobileIos15 = ViewBindings.findChildViewById(rootView, id);
      if (mobileIos15 == null) {
        break missingId;
      }

      id = R.id.tvMobileMessager;
      TextView mobileMessager = ViewBindings.findChildViewById(rootView, id);
      if (mobileMessager == null) {
        break missingId;
      }

      id = R.id.tvNameIos15;
      TextView nameIos15 = ViewBindings.findChildViewById(rootView, id);
      if (nameIos15 == null) {
        break missingId;
      }

      id = R.id.tvNameMessage;
      TextView nameMessage = ViewBindings.findChildViewById(rootView, id);
      if (nameMessage == null) {
        break missingId;
      }

      id = R.id.tvNameWhatsapp;
      TextView nameWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (nameWhatsapp == null) {
        break missingId;
      }

      id = R.id.tvRemindMeIos15;
      TextView remindMeIos15 = ViewBindings.findChildViewById(rootView, id);
      if (remindMeIos15 == null) {
        break missingId;
      }

      id = R.id.tvRemindMeMessage;
      TextView remindMeMessage = ViewBindings.findChildViewById(rootView, id);
      if (remindMeMessage == null) {
        break missingId;
      }

      id = R.id.tvTitleAcceptIos15;
      TextView titleAcceptIos15 = ViewBindings.findChildViewById(rootView, id);
      if (titleAcceptIos15 == null) {
        break missingId;
      }

      id = R.id.tvTitleAcceptMessage;
      TextView titleAcceptMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleAcceptMessage == null) {
        break missingId;
      }

      id = R.id.tvTitleDeclineIos17;
      TextView titleDeclineIos17 = ViewBindings.findChildViewById(rootView, id);
      if (titleDeclineIos17 == null) {
        break missingId;
      }

      id = R.id.tvTitleDeclineMessage;
      TextView titleDeclineMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleDeclineMessage == null) {
        break missingId;
      }

      // Fragment containers are found by id like any other view. No fragment transaction happens
      // during binding.
      id = R.id.vFrontCamIos15;
      FragmentContainerView vFrontCamIos15 = ViewBindings.findChildViewById(rootView, id);
      if (vFrontCamIos15 == null) {
        break missingId;
      }

      id = R.id.vFrontCamMessage;
      FragmentContainerView vFrontCamMessage = ViewBindings.findChildViewById(rootView, id);
      if (vFrontCamMessage == null) {
        break missingId;
      }

      id = R.id.vFrontCamWhatsApp;
      FragmentContainerView vFrontCamWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (vFrontCamWhatsApp == null) {
        break missingId;
      }

      // The v prefix is dropped, so R.id.vVideoIos15 becomes videoIos15.
      id = R.id.vVideoIos15;
      VideoView videoIos15 = ViewBindings.findChildViewById(rootView, id);
      if (videoIos15 == null) {
        break missingId;
      }

      id = R.id.vVideoMessage;
      VideoView videoMessage = ViewBindings.findChildViewById(rootView, id);
      if (videoMessage == null) {
        break missingId;
      }

      id = R.id.vVideoWhatsApp;
      VideoView videoWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (videoWhatsApp == null) {
        break missingId;
      }

      id = R.id.viewCallVideoIos15;
      View viewCallVideoIos15 = ViewBindings.findChildViewById(rootView, id);
      if (viewCallVideoIos15 == null) {
        break missingId;
      }

      id = R.id.viewCallVideoMessage;
      View viewCallVideoMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewCallVideoMessage == null) {
        break missingId;
      }

      id = R.id.viewCallVideoWhatsApp;
      View viewCallVideoWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (viewCallVideoWhatsApp == null) {
        break missingId;
      }

      // From here on, the local names match the ids exactly.
      id = R.id.ivAvatarMessage;
      ImageView ivAvatarMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarMessage == null) {
        break missingId;
      }

      id = R.id.ivAvatarWhatsApp;
      ImageView ivAvatarWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarWhatsApp == null) {
        break missingId;
      }

      id = R.id.ivAddCall;
      ImageView ivAddCall = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCall == null) {
        break missingId;
      }

      id = R.id.ivEffects;
      ImageView ivEffects = ViewBindings.findChildViewById(rootView, id);
      if (ivEffects == null) {
        break missingId;
      }

      id = R.id.ivFlipCamera;
      ImageView ivFlipCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivFlipCamera == null) {
        break missingId;
      }

      id = R.id.ivIllustrative;
      ImageView ivIllustrative = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustrative == null) {
        break missingId;
      }

      id = R.id.ivKeypad;
      ImageView ivKeypad = ViewBindings.findChildViewById(rootView, id);
      if (ivKeypad == null) {
        break missingId;
      }

      id = R.id.ivMute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ivMuteMessage;
      ImageView ivMuteMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteMessage == null) {
        break missingId;
      }

      id = R.id.ivRemind;
      ImageView ivRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind == null) {
        break missingId;
      }

      id = R.id.ivSpeaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.ivSpeakerMessage;
      ImageView ivSpeakerMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakerMessage == null) {
        break missingId;
      }

      id = R.id.ivDemoFeature;
      ImageView ivDemoFeature = ViewBindings.findChildViewById(rootView, id);
      if (ivDemoFeature == null) {
        break missingId;
      }

      // loOption keeps the id's own name, unlike the lo layouts earlier that gained a Layout
      // suffix.
      id = R.id.loOption;
      ConstraintLayout loOption = ViewBindings.findChildViewById(rootView, id);
      if (loOption == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameVideo;
      TextView tvNameVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvNameVideo == null) {
        break missingId;
      }

      id = R.id.tvCallWithOther;
      TextView tvCallWithOther = ViewBindings.findChildViewById(rootView, id);
      if (tvCallWithOther == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvRemind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      // The last check. Reaching the return means every lookup above found its view.
      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // rootLayout is passed twice, once as rootView and once as rootLayout, which is why those
      // two fields are the same object.
      return new VideoCallBinding(rootLayout, backgroundAvatar, backgroundAvatarMessage,
          backgroundAvatarWhatsApp, rootLayout, acceptIos15, acceptMessage, acceptWhatsapp,
          alarmIos15, alarmMessage, backVideoIos15, backVideoMessage, backVideoWhatsApp,
          convertWhatsapp, declineIos15, declineMessage, declineVideoIos15, declineVideoMessage,
          declineVideoWhatsApp, declineWhatsapp, messageIos15, messager, swipeWhatsapp,
          callingVideoIos15Layout, callingVideoMessageLayout, callingVideoWhatsAppLayout,
          incomingIos15Layout, incomingMessageLayout, incomingVideoIos15Layout,
          incomingVideoMessageLayout, incomingVideoWhatsAppLayout, ios15Layout, messageLayout,
          whatsappLayout, contWhatsApp, contentWhatsApp, messageTextIos15, mobileIos15,
          mobileMessager, nameIos15, nameMessage, nameWhatsapp, remindMeIos15, remindMeMessage,
          titleAcceptIos15, titleAcceptMessage, titleDeclineIos17, titleDeclineMessage,
          vFrontCamIos15, vFrontCamMessage, vFrontCamWhatsApp, videoIos15, videoMessage,
          videoWhatsApp, viewCallVideoIos15, viewCallVideoMessage, viewCallVideoWhatsApp, ivAvatarMessage, ivAvatarWhatsApp, ivAddCall, ivEffects, ivFlipCamera, ivIllustrative, ivKeypad, ivMute, ivMuteMessage, ivRemind, ivSpeaker, ivSpeakerMessage, ivDemoFeature, loOption, tvName, tvNameVideo, tvCallWithOther, tvMessage, tvRemind, tvReply, tvSkip);
    }
    // Reached only through a break. For example, if the layout had no R.id.ivMute, every lookup
    // before it would succeed, id would equal R.id.ivMute, and getResourceName would give a name
    // in the form package:id/ivMute.
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends that resource name, so a missing view is reported by name rather than by
    // its numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
