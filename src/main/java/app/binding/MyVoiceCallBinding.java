/*
 * Turns one inflated call-screen layout into typed fields, so callers reach its views by field
 * rather than by looking up ids themselves. Either inflate method builds the tree and hands its
 * root to bind. bind looks up every required child by id, stops at the first lookup that returns
 * null and throws NullPointerException naming that id. When all are found, bind passes them in a
 * fixed order to the private constructor, which stores each one in a final field and also stores
 * several views a second time under another name. getRoot then returns the ConstraintLayout at the
 * top of the tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.fake.call.prank.fakechat.R;

/**
 * Implements ViewBinding by returning the ConstraintLayout that bind cast the root to. Every field
 * is final and assigned once in the private constructor, so an instance always refers to the views
 * of the one tree it was bound to. Binding a freshly inflated tree needs a new instance from
 * inflate or bind. Nothing in the class ever clears or replaces a reference.
 */
public final class MyVoiceCallBinding implements ViewBinding {
  /**
   * Held as a plain View, so only View methods apply without a cast. bind fetches it by
   * R.id.backgroundMessager and asks for no narrower class.
   */
  @NonNull
  public final View backgroundMessager;

  /**
   * This and the next three fields are looked up as CardView. If the layout puts another class
   * under one of these ids, the typed assignment in bind throws ClassCastException instead of the
   * missing-view NullPointerException.
   */
  @NonNull
  public final CardView cvAvatarMessenger;

  /**
   * Found through R.id.cvAvatarRealime, whose spelling differs from this field's name. Searching
   * the layout for the field name will not reach the id, and renaming either one leaves the other
   * as it is.
   */
  @NonNull
  public final CardView cvAvatarRealme;

  @NonNull
  public final CardView cvAvatarWhatsapp;

  @NonNull
  public final CardView cvDeclineIos15;

  /**
   * Also reachable as btnAnswerIos15. The constructor stores the same parameter in both fields, so
   * a listener or visibility change made through either name acts on one view.
   */
  @NonNull
  public final ImageView ivAcceptIos15;

  @NonNull
  public final ImageView ivAcceptIos17;

  @NonNull
  public final ImageView ivAcceptMessager;

  @NonNull
  public final ImageView ivAcceptRealme;

  @NonNull
  public final ImageView ivAcceptSamsung;

  @NonNull
  public final ImageView ivAcceptWhatsapp;

  /**
   * The ivAlarm fields are four separate required ImageViews, each under its own id. None of them
   * has a second name.
   */
  @NonNull
  public final ImageView ivAlarmIos15;

  @NonNull
  public final ImageView ivAlarmIos17;

  @NonNull
  public final ImageView ivAlarmMessager;

  @NonNull
  public final ImageView ivAlarmRealme;

  /**
   * ivAvatarMessager and ivAvatarMessenger in the next field differ by one letter, yet they are
   * two views under two ids. This one is also stored as imgAvatarCallMessenger, while
   * ivAvatarMessenger is stored as imgAvatarMessenger.
   */
  @NonNull
  public final ImageView ivAvatarMessager;

  @NonNull
  public final ImageView ivAvatarMessenger;

  @NonNull
  public final ImageView ivAvatarRealme;

  @NonNull
  public final ImageView ivAvatarSamsung;

  @NonNull
  public final ImageView ivAvatarWhatsapp;

  /**
   * A second avatar view, separate from ivAvatarWhatsapp and found by R.id.ivAvatarWhatsapp2. The
   * constructor also stores it as imgAvatarCallWhatsapp.
   */
  @NonNull
  public final ImageView ivAvatarWhatsapp2;

  @NonNull
  public final ImageView ivBackWhatsApp;

  /**
   * Bound from R.id.iv_call_ios15_1. The id's suffix 1 maps to First here and suffix 2 maps to
   * Second in the next field, and the ios17 pair follows the same pattern.
   */
  @NonNull
  public final ImageView ivCallIos15First;

  @NonNull
  public final ImageView ivCallIos15Second;

  @NonNull
  public final ImageView ivCallIos17First;

  @NonNull
  public final ImageView ivCallIos17Second;

  /**
   * Found by R.id.iv_call_realme_1. Only the First name exists for this group, and no field reads
   * a suffix 2 id for it.
   */
  @NonNull
  public final ImageView ivCallRealmeFirst;

  /**
   * Found by R.id.iv_call_Samsung_1, whose capital S differs from the field's casing. The two
   * spellings must be kept apart when searching.
   */
  @NonNull
  public final ImageView ivCallSamsungFirst;

  @NonNull
  public final ImageView ivConvertWhatsapp;

  /**
   * ivDeclineCallIos15 and ivDeclineIos15 below are two distinct views with distinct ids. Only
   * ivDeclineIos15 gets the second name imgDeclineIos15, so the imgDecline names never reach the
   * ivDeclineCall views.
   */
  @NonNull
  public final ImageView ivDeclineCallIos15;

  @NonNull
  public final ImageView ivDeclineCallIos17;

  @NonNull
  public final ImageView ivDeclineIos15;

  @NonNull
  public final ImageView ivDeclineIos17;

  @NonNull
  public final ImageView ivDeclineMessager;

  @NonNull
  public final ImageView ivDeclineRealme;

  @NonNull
  public final ImageView ivDeclineSamsung;

  @NonNull
  public final ImageView ivDeclineWhatsapp;

  @NonNull
  public final ImageView ivLockWhatsApp;

  @NonNull
  public final ImageView ivMessageIos15;

  @NonNull
  public final ImageView ivMessageIos17;

  @NonNull
  public final ImageView ivMessageRealme;

  /**
   * Found by R.id.ivMessager. It has no second name, unlike the accept, decline and avatar views
   * of the same group.
   */
  @NonNull
  public final ImageView ivMessager;

  @NonNull
  public final ImageView ivSwipeWhatsapp;

  /**
   * Typed as ImageView despite the lo prefix it shares with the ConstraintLayout fields below.
   * loCallDeclineWhatsapp is an ImageView too, and bind looks both up as that class.
   */
  @NonNull
  public final ImageView loCallDeclineMessager;

  @NonNull
  public final ImageView loCallDeclineWhatsapp;

  /**
   * From here through loWhatsapp every field is a ConstraintLayout. bind assigns each found view
   * to a ConstraintLayout local, so the layout must declare these ids on ConstraintLayout or a
   * subclass of it.
   */
  @NonNull
  public final ConstraintLayout loCallIos15;

  @NonNull
  public final ConstraintLayout loCallIos17;

  @NonNull
  public final ConstraintLayout loCallMessager;

  @NonNull
  public final ConstraintLayout loCallRealme;

  @NonNull
  public final ConstraintLayout loCallSamsung;

  @NonNull
  public final ConstraintLayout loCallWhatsapp;

  @NonNull
  public final ConstraintLayout loIncomingIos15;

  @NonNull
  public final ConstraintLayout loIncomingIos17;

  @NonNull
  public final ConstraintLayout loIncomingMessager;

  /**
   * A container separate from loIncomingMessager and found by its own id,
   * R.id.loIncomingMessager1. Both are required, and the absence of either makes bind throw.
   */
  @NonNull
  public final ConstraintLayout loIncomingMessager1;

  @NonNull
  public final ConstraintLayout loIncomingRealme;

  @NonNull
  public final ConstraintLayout loIncomingSamsung;

  @NonNull
  public final ConstraintLayout loIncomingWhatsapp;

  @NonNull
  public final ConstraintLayout loIos15;

  @NonNull
  public final ConstraintLayout loIos17;

  @NonNull
  public final ConstraintLayout loMessager;

  @NonNull
  public final ConstraintLayout loRealme;

  @NonNull
  public final ConstraintLayout loSamsung;

  @NonNull
  public final ConstraintLayout loWhatsapp;

  /**
   * tvContWhatsApp and tvContentWhatsApp two fields down are different TextViews under different
   * ids. Their names are close enough to confuse when wiring text.
   */
  @NonNull
  public final TextView tvContWhatsApp;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentWhatsApp;

  @NonNull
  public final TextView tvLockWhatsApp;

  @NonNull
  public final TextView tvMessageIos15;

  @NonNull
  public final TextView tvMessageIos17;

  @NonNull
  public final TextView tvMessageRealme;

  @NonNull
  public final TextView tvMobileIos15;

  @NonNull
  public final TextView tvMobileIos17;

  /**
   * tvMobileMessager and tvMobileMessenger in the next field are separate TextViews with separate
   * ids. The same one-letter split recurs in tvNameMessager and tvNameMessenger.
   */
  @NonNull
  public final TextView tvMobileMessager;

  @NonNull
  public final TextView tvMobileMessenger;

  @NonNull
  public final TextView tvMobileRealme;

  @NonNull
  public final TextView tvMobileSamsung;

  @NonNull
  public final TextView tvMobileWhatsApp;

  /**
   * One of three name TextViews for this group, alongside tvNameWhatsapp and tvNameWhatsappCall.
   * Each has its own id and each is required by bind.
   */
  @NonNull
  public final TextView tvNameIncomingWhatsapp;

  @NonNull
  public final TextView tvNameIos15;

  @NonNull
  public final TextView tvNameIos17;

  @NonNull
  public final TextView tvNameMessager;

  @NonNull
  public final TextView tvNameMessenger;

  @NonNull
  public final TextView tvNameRealme;

  @NonNull
  public final TextView tvNameSamsung;

  @NonNull
  public final TextView tvNameWhatsapp;

  @NonNull
  public final TextView tvRemindMeIos15;

  @NonNull
  public final TextView tvRemindMeIos17;

  @NonNull
  public final TextView tvRemindMeMessager;

  @NonNull
  public final TextView tvRemindMeRealme;

  /**
   * tvTitleAcceptIos17 and tvTitleDeclineIos17 are TextViews found by their own ids. Neither has a
   * second name.
   */
  @NonNull
  public final TextView tvTitleAcceptIos17;

  @NonNull
  public final TextView tvTitleDeclineIos17;

  /**
   * A plain View. Each of the four viewCall fields is also stored under a viewCallOther name by
   * the constructor.
   */
  @NonNull
  public final View viewCallMessager;

  /**
   * Found by R.id.viewCallRealme1, not by an id spelled like the field. The constructor also
   * stores it as viewCallOtherRealme.
   */
  @NonNull
  public final View viewCallRealme;

  /**
   * Found by R.id.viewCallSamSung1, whose casing and suffix differ from the field name. The
   * constructor also stores it as viewCallOtherSamsung.
   */
  @NonNull
  public final View viewCallSamsung;

  @NonNull
  public final View viewCallWhatsApp;

  /** The names the voice call screen reads; each is the same view as the field named beside it. */
  @NonNull
  public final ImageView btnAnswerIos15; // = ivAcceptIos15

  @NonNull
  public final ImageView btnAnswerIos17; // = ivAcceptIos17

  @NonNull
  public final ImageView btnAnswerMessenger; // = ivAcceptMessager

  @NonNull
  public final ImageView btnAnswerRealme; // = ivAcceptRealme

  @NonNull
  public final ImageView btnAnswerSamsung; // = ivAcceptSamsung

  @NonNull
  public final ImageView btnAnswerWhatsapp; // = ivAcceptWhatsapp

  @NonNull
  public final ImageView imgDeclineIos15; // = ivDeclineIos15

  @NonNull
  public final ImageView imgDeclineIos17; // = ivDeclineIos17

  /**
   * Holds ivDeclineMessager, so the second name is spelled Messenger while the first is spelled
   * Messager. Both names point to the same view.
   */
  @NonNull
  public final ImageView imgDeclineMessenger; // = ivDeclineMessager

  @NonNull
  public final ImageView imgDeclineRealme; // = ivDeclineRealme

  @NonNull
  public final ImageView imgDeclineSamsung; // = ivDeclineSamsung

  @NonNull
  public final ImageView imgDeclineWhatsapp; // = ivDeclineWhatsapp

  @NonNull
  public final ImageView imgAvatarMessenger; // = ivAvatarMessenger

  @NonNull
  public final ImageView imgAvatarRealme; // = ivAvatarRealme

  @NonNull
  public final ImageView imgAvatarSamsung; // = ivAvatarSamsung

  @NonNull
  public final ImageView imgAvatarWhatsapp; // = ivAvatarWhatsapp

  /**
   * Holds ivAvatarMessager, not ivAvatarMessenger. Pairing this name with the wrong source would
   * make the screen set the other avatar view.
   */
  @NonNull
  public final ImageView imgAvatarCallMessenger; // = ivAvatarMessager

  /**
   * Holds ivAvatarWhatsapp2, while imgAvatarWhatsapp holds ivAvatarWhatsapp. Each name therefore
   * reaches a different view.
   */
  @NonNull
  public final ImageView imgAvatarCallWhatsapp; // = ivAvatarWhatsapp2

  @NonNull
  public final View viewCallOtherMessenger; // = viewCallMessager

  @NonNull
  public final View viewCallOtherRealme; // = viewCallRealme

  @NonNull
  public final View viewCallOtherSamsung; // = viewCallSamsung

  @NonNull
  public final View viewCallOtherWhatsapp; // = viewCallWhatsApp

  /**
   * From this field onward each view has exactly one name. The constructor assigns these once and
   * derives no second name from them.
   */
  @NonNull
  public final View bgSlideIos15;

  /**
   * A TextView despite the btn prefix, because bind looks it up as TextView.
   */
  @NonNull
  public final TextView btnIllustrative;

  /**
   * btnKeypad and imgKeypad further down are separate ImageViews under separate ids, and bind
   * requires both. The same holds for btnMute and imgMute.
   */
  @NonNull
  public final ImageView btnKeypad;

  @NonNull
  public final ImageView btnMute;

  /**
   * btnSpeaker and ivSpeaker further down are two ImageViews with two ids. They are not names for
   * one view.
   */
  @NonNull
  public final ImageView btnSpeaker;

  @NonNull
  public final ImageView imgAvatarIos15;

  @NonNull
  public final ImageView imgAvatarIos17;

  @NonNull
  public final ImageView imgAddCall;

  @NonNull
  public final ImageView imgCallOtherIos15;

  @NonNull
  public final ImageView imgCallOtherIos17;

  @NonNull
  public final ImageView imgContacts;

  @NonNull
  public final ImageView imgFaceTime;

  @NonNull
  public final ImageView imgHold;

  @NonNull
  public final ImageView imgKeypad;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final ImageView imgMute;

  @NonNull
  public final ImageView imgRecord;

  /**
   * ivAddCall and imgAddCall are distinct ImageViews, each found by its own id. tvAddCall is a
   * third, separate view.
   */
  @NonNull
  public final ImageView ivAddCall;

  @NonNull
  public final ImageView ivBluetooth;

  @NonNull
  public final ImageView ivRemind;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final ImageView ivVideo;

  /**
   * A ConstraintLayout looked up like the other containers. If the id names another class, bind
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout loOption;

  /**
   * A TextView with no second name, separate from the per-group tvName fields above.
   */
  @NonNull
  public final TextView tvCallerName;

  @NonNull
  public final TextView tvNameIos15Call;

  /**
   * Separate from tvNameWhatsapp and tvNameIncomingWhatsapp, and found by R.id.tvNameWhatsappCall.
   */
  @NonNull
  public final TextView tvNameWhatsappCall;

  /**
   * The first of five duration TextViews, each found by its own tvDuration id. None of them has a
   * second name.
   */
  @NonNull
  public final TextView tvDurationIos15;

  @NonNull
  public final TextView tvDurationIos17;

  @NonNull
  public final TextView tvDurationMessenger;

  @NonNull
  public final TextView tvDurationSamsung;

  @NonNull
  public final TextView tvDurationWhatsapp;

  @NonNull
  public final TextView tvAddCall;

  @NonNull
  public final TextView tvCallWithOther;

  @NonNull
  public final TextView tvContacts;

  /**
   * tvEndCall and the other label TextViews from tvAddCall to tvSpeaker each stand beside a
   * separate id. bind requires every one of them.
   */
  @NonNull
  public final TextView tvEndCall;

  @NonNull
  public final TextView tvHold;

  @NonNull
  public final TextView tvKeypad;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSpeaker;

  /**
   * Private, so bind is the only way to build an instance, and each argument has passed its null
   * check before it arrives. The parameters are positional and many share a type. Swapping two
   * ImageView arguments in bind would still compile and would quietly bind each field to the other
   * view.
   */
  private MyVoiceCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundMessager, @NonNull CardView cvAvatarMessenger,
      @NonNull CardView cvAvatarRealme, @NonNull CardView cvAvatarWhatsapp,
      @NonNull CardView cvDeclineIos15, @NonNull ImageView ivAcceptIos15,
      @NonNull ImageView ivAcceptIos17, @NonNull ImageView ivAcceptMessager,
      @NonNull ImageView ivAcceptRealme, @NonNull ImageView ivAcceptSamsung,
      @NonNull ImageView ivAcceptWhatsapp, @NonNull ImageView ivAlarmIos15,
      @NonNull ImageView ivAlarmIos17, @NonNull ImageView ivAlarmMessager,
      @NonNull ImageView ivAlarmRealme, @NonNull ImageView ivAvatarMessager,
      @NonNull ImageView ivAvatarMessenger, @NonNull ImageView ivAvatarRealme,
      @NonNull ImageView ivAvatarSamsung, @NonNull ImageView ivAvatarWhatsapp,
      @NonNull ImageView ivAvatarWhatsapp2, @NonNull ImageView ivBackWhatsApp,
      @NonNull ImageView ivCallIos15First, @NonNull ImageView ivCallIos15Second,
      @NonNull ImageView ivCallIos17First, @NonNull ImageView ivCallIos17Second,
      @NonNull ImageView ivCallRealmeFirst, @NonNull ImageView ivCallSamsungFirst,
      @NonNull ImageView ivConvertWhatsapp, @NonNull ImageView ivDeclineCallIos15,
      @NonNull ImageView ivDeclineCallIos17, @NonNull ImageView ivDeclineIos15,
      @NonNull ImageView ivDeclineIos17, @NonNull ImageView ivDeclineMessager,
      @NonNull ImageView ivDeclineRealme, @NonNull ImageView ivDeclineSamsung,
      @NonNull ImageView ivDeclineWhatsapp, @NonNull ImageView ivLockWhatsApp,
      @NonNull ImageView ivMessageIos15, @NonNull ImageView ivMessageIos17,
      @NonNull ImageView ivMessageRealme, @NonNull ImageView ivMessager,
      @NonNull ImageView ivSwipeWhatsapp, @NonNull ImageView loCallDeclineMessager,
      @NonNull ImageView loCallDeclineWhatsapp, @NonNull ConstraintLayout loCallIos15,
      @NonNull ConstraintLayout loCallIos17, @NonNull ConstraintLayout loCallMessager,
      @NonNull ConstraintLayout loCallRealme, @NonNull ConstraintLayout loCallSamsung,
      @NonNull ConstraintLayout loCallWhatsapp, @NonNull ConstraintLayout loIncomingIos15,
      @NonNull ConstraintLayout loIncomingIos17, @NonNull ConstraintLayout loIncomingMessager,
      @NonNull ConstraintLayout loIncomingMessager1, @NonNull ConstraintLayout loIncomingRealme,
      @NonNull ConstraintLayout loIncomingSamsung, @NonNull ConstraintLayout loIncomingWhatsapp,
      @NonNull ConstraintLayout loIos15, @NonNull ConstraintLayout loIos17,
      @NonNull ConstraintLayout loMessager, @NonNull ConstraintLayout loRealme,
      @NonNull ConstraintLayout loSamsung, @NonNull ConstraintLayout loWhatsapp,
      @NonNull TextView tvContWhatsApp, @NonNull TextView tvContent,
      @NonNull TextView tvContentWhatsApp, @NonNull TextView tvLockWhatsApp,
      @NonNull TextView tvMessageIos15, @NonNull TextView tvMessageIos17,
      @NonNull TextView tvMessageRealme, @NonNull TextView tvMobileIos15,
      @NonNull TextView tvMobileIos17, @NonNull TextView tvMobileMessager,
      @NonNull TextView tvMobileMessenger, @NonNull TextView tvMobileRealme,
      @NonNull TextView tvMobileSamsung, @NonNull TextView tvMobileWhatsApp,
      @NonNull TextView tvNameIncomingWhatsapp, @NonNull TextView tvNameIos15,
      @NonNull TextView tvNameIos17, @NonNull TextView tvNameMessager,
      @NonNull TextView tvNameMessenger, @NonNull TextView tvNameRealme,
      @NonNull TextView tvNameSamsung, @NonNull TextView tvNameWhatsapp,
      @NonNull TextView tvRemindMeIos15, @NonNull TextView tvRemindMeIos17,
      @NonNull TextView tvRemindMeMessager, @NonNull TextView tvRemindMeRealme,
      @NonNull TextView tvTitleAcceptIos17, @NonNull TextView tvTitleDeclineIos17,
      @NonNull View viewCallMessager, @NonNull View viewCallRealme, @NonNull View viewCallSamsung,
      @NonNull View viewCallWhatsApp,
      @NonNull View bgSlideIos15,
      @NonNull TextView btnIllustrative,
      @NonNull ImageView btnKeypad,
      @NonNull ImageView btnMute,
      @NonNull ImageView btnSpeaker,
      @NonNull ImageView imgAvatarIos15,
      @NonNull ImageView imgAvatarIos17,
      @NonNull ImageView imgAddCall,
      @NonNull ImageView imgCallOtherIos15,
      @NonNull ImageView imgCallOtherIos17,
      @NonNull ImageView imgContacts,
      @NonNull ImageView imgFaceTime,
      @NonNull ImageView imgHold,
      @NonNull ImageView imgKeypad,
      @NonNull ImageView imgMessage,
      @NonNull ImageView imgMute,
      @NonNull ImageView imgRecord,
      @NonNull ImageView ivAddCall,
      @NonNull ImageView ivBluetooth,
      @NonNull ImageView ivRemind,
      @NonNull ImageView ivSpeaker,
      @NonNull ImageView ivVideo,
      @NonNull ConstraintLayout loOption,
      @NonNull TextView tvCallerName,
      @NonNull TextView tvNameIos15Call,
      @NonNull TextView tvNameWhatsappCall,
      @NonNull TextView tvDurationIos15,
      @NonNull TextView tvDurationIos17,
      @NonNull TextView tvDurationMessenger,
      @NonNull TextView tvDurationSamsung,
      @NonNull TextView tvDurationWhatsapp,
      @NonNull TextView tvAddCall,
      @NonNull TextView tvCallWithOther,
      @NonNull TextView tvContacts,
      @NonNull TextView tvEndCall,
      @NonNull TextView tvHold,
      @NonNull TextView tvKeypad,
      @NonNull TextView tvMute,
      @NonNull TextView tvRecord,
      @NonNull TextView tvSpeaker) {
    // The root comes first and is kept in the private field that getRoot returns.
    this.rootView = rootView;
    // Each parameter is copied into the field of the same name. Field, parameter and the argument
    // in bind must stay in step when a view is added or removed.
    this.backgroundMessager = backgroundMessager;
    this.cvAvatarMessenger = cvAvatarMessenger;
    this.cvAvatarRealme = cvAvatarRealme;
    this.cvAvatarWhatsapp = cvAvatarWhatsapp;
    this.cvDeclineIos15 = cvDeclineIos15;
    this.ivAcceptIos15 = ivAcceptIos15;
    this.ivAcceptIos17 = ivAcceptIos17;
    this.ivAcceptMessager = ivAcceptMessager;
    this.ivAcceptRealme = ivAcceptRealme;
    this.ivAcceptSamsung = ivAcceptSamsung;
    this.ivAcceptWhatsapp = ivAcceptWhatsapp;
    this.ivAlarmIos15 = ivAlarmIos15;
    this.ivAlarmIos17 = ivAlarmIos17;
    this.ivAlarmMessager = ivAlarmMessager;
    this.ivAlarmRealme = ivAlarmRealme;
    this.ivAvatarMessager = ivAvatarMessager;
    this.ivAvatarMessenger = ivAvatarMessenger;
    this.ivAvatarRealme = ivAvatarRealme;
    this.ivAvatarSamsung = ivAvatarSamsung;
    this.ivAvatarWhatsapp = ivAvatarWhatsapp;
    this.ivAvatarWhatsapp2 = ivAvatarWhatsapp2;
    this.ivBackWhatsApp = ivBackWhatsApp;
    this.ivCallIos15First = ivCallIos15First;
    this.ivCallIos15Second = ivCallIos15Second;
    this.ivCallIos17First = ivCallIos17First;
    this.ivCallIos17Second = ivCallIos17Second;
    this.ivCallRealmeFirst = ivCallRealmeFirst;
    this.ivCallSamsungFirst = ivCallSamsungFirst;
    this.ivConvertWhatsapp = ivConvertWhatsapp;
    this.ivDeclineCallIos15 = ivDeclineCallIos15;
    this.ivDeclineCallIos17 = ivDeclineCallIos17;
    this.ivDeclineIos15 = ivDeclineIos15;
    this.ivDeclineIos17 = ivDeclineIos17;
    this.ivDeclineMessager = ivDeclineMessager;
    this.ivDeclineRealme = ivDeclineRealme;
    this.ivDeclineSamsung = ivDeclineSamsung;
    this.ivDeclineWhatsapp = ivDeclineWhatsapp;
    this.ivLockWhatsApp = ivLockWhatsApp;
    this.ivMessageIos15 = ivMessageIos15;
    this.ivMessageIos17 = ivMessageIos17;
    this.ivMessageRealme = ivMessageRealme;
    this.ivMessager = ivMessager;
    this.ivSwipeWhatsapp = ivSwipeWhatsapp;
    this.loCallDeclineMessager = loCallDeclineMessager;
    this.loCallDeclineWhatsapp = loCallDeclineWhatsapp;
    this.loCallIos15 = loCallIos15;
    this.loCallIos17 = loCallIos17;
    this.loCallMessager = loCallMessager;
    this.loCallRealme = loCallRealme;
    this.loCallSamsung = loCallSamsung;
    this.loCallWhatsapp = loCallWhatsapp;
    this.loIncomingIos15 = loIncomingIos15;
    this.loIncomingIos17 = loIncomingIos17;
    this.loIncomingMessager = loIncomingMessager;
    this.loIncomingMessager1 = loIncomingMessager1;
    this.loIncomingRealme = loIncomingRealme;
    this.loIncomingSamsung = loIncomingSamsung;
    this.loIncomingWhatsapp = loIncomingWhatsapp;
    this.loIos15 = loIos15;
    this.loIos17 = loIos17;
    this.loMessager = loMessager;
    this.loRealme = loRealme;
    this.loSamsung = loSamsung;
    this.loWhatsapp = loWhatsapp;
    this.tvContWhatsApp = tvContWhatsApp;
    this.tvContent = tvContent;
    this.tvContentWhatsApp = tvContentWhatsApp;
    this.tvLockWhatsApp = tvLockWhatsApp;
    this.tvMessageIos15 = tvMessageIos15;
    this.tvMessageIos17 = tvMessageIos17;
    this.tvMessageRealme = tvMessageRealme;
    this.tvMobileIos15 = tvMobileIos15;
    this.tvMobileIos17 = tvMobileIos17;
    this.tvMobileMessager = tvMobileMessager;
    this.tvMobileMessenger = tvMobileMessenger;
    this.tvMobileRealme = tvMobileRealme;
    this.tvMobileSamsung = tvMobileSamsung;
    this.tvMobileWhatsApp = tvMobileWhatsApp;
    this.tvNameIncomingWhatsapp = tvNameIncomingWhatsapp;
    this.tvNameIos15 = tvNameIos15;
    this.tvNameIos17 = tvNameIos17;
    this.tvNameMessager = tvNameMessager;
    this.tvNameMessenger = tvNameMessenger;
    this.tvNameRealme = tvNameRealme;
    this.tvNameSamsung = tvNameSamsung;
    this.tvNameWhatsapp = tvNameWhatsapp;
    this.tvRemindMeIos15 = tvRemindMeIos15;
    this.tvRemindMeIos17 = tvRemindMeIos17;
    this.tvRemindMeMessager = tvRemindMeMessager;
    this.tvRemindMeRealme = tvRemindMeRealme;
    this.tvTitleAcceptIos17 = tvTitleAcceptIos17;
    this.tvTitleDeclineIos17 = tvTitleDeclineIos17;
    this.viewCallMessager = viewCallMessager;
    this.viewCallRealme = viewCallRealme;
    this.viewCallSamsung = viewCallSamsung;
    this.viewCallWhatsApp = viewCallWhatsApp;
    this.bgSlideIos15 = bgSlideIos15;
    this.btnIllustrative = btnIllustrative;
    this.btnKeypad = btnKeypad;
    this.btnMute = btnMute;
    this.btnSpeaker = btnSpeaker;
    this.imgAvatarIos15 = imgAvatarIos15;
    this.imgAvatarIos17 = imgAvatarIos17;
    this.imgAddCall = imgAddCall;
    this.imgCallOtherIos15 = imgCallOtherIos15;
    this.imgCallOtherIos17 = imgCallOtherIos17;
    this.imgContacts = imgContacts;
    this.imgFaceTime = imgFaceTime;
    this.imgHold = imgHold;
    this.imgKeypad = imgKeypad;
    this.imgMessage = imgMessage;
    this.imgMute = imgMute;
    this.imgRecord = imgRecord;
    this.ivAddCall = ivAddCall;
    this.ivBluetooth = ivBluetooth;
    this.ivRemind = ivRemind;
    this.ivSpeaker = ivSpeaker;
    this.ivVideo = ivVideo;
    this.loOption = loOption;
    this.tvCallerName = tvCallerName;
    this.tvNameIos15Call = tvNameIos15Call;
    this.tvNameWhatsappCall = tvNameWhatsappCall;
    this.tvDurationIos15 = tvDurationIos15;
    this.tvDurationIos17 = tvDurationIos17;
    this.tvDurationMessenger = tvDurationMessenger;
    this.tvDurationSamsung = tvDurationSamsung;
    this.tvDurationWhatsapp = tvDurationWhatsapp;
    this.tvAddCall = tvAddCall;
    this.tvCallWithOther = tvCallWithOther;
    this.tvContacts = tvContacts;
    this.tvEndCall = tvEndCall;
    this.tvHold = tvHold;
    this.tvKeypad = tvKeypad;
    this.tvMute = tvMute;
    this.tvRecord = tvRecord;
    this.tvSpeaker = tvSpeaker;
    // These lines reuse parameters already stored above, so each second name and its source field
    // hold the same reference. Adding another second name needs only a field and a line here, with
    // no new lookup in bind.
    this.btnAnswerIos15 = ivAcceptIos15;
    this.btnAnswerIos17 = ivAcceptIos17;
    this.btnAnswerMessenger = ivAcceptMessager;
    this.btnAnswerRealme = ivAcceptRealme;
    this.btnAnswerSamsung = ivAcceptSamsung;
    this.btnAnswerWhatsapp = ivAcceptWhatsapp;
    this.imgDeclineIos15 = ivDeclineIos15;
    this.imgDeclineIos17 = ivDeclineIos17;
    this.imgDeclineMessenger = ivDeclineMessager;
    this.imgDeclineRealme = ivDeclineRealme;
    this.imgDeclineSamsung = ivDeclineSamsung;
    this.imgDeclineWhatsapp = ivDeclineWhatsapp;
    this.imgAvatarMessenger = ivAvatarMessenger;
    this.imgAvatarRealme = ivAvatarRealme;
    this.imgAvatarSamsung = ivAvatarSamsung;
    this.imgAvatarWhatsapp = ivAvatarWhatsapp;
    this.imgAvatarCallMessenger = ivAvatarMessager;
    this.imgAvatarCallWhatsapp = ivAvatarWhatsapp2;
    // The four viewCallOther names reuse the plain View parameters, so they keep the View type of
    // their sources.
    this.viewCallOtherMessenger = viewCallMessager;
    this.viewCallOtherRealme = viewCallRealme;
    this.viewCallOtherSamsung = viewCallSamsung;
    this.viewCallOtherWhatsapp = viewCallWhatsApp;
  }

  /**
   * Returns the same ConstraintLayout on every call. It is the top of the tree that bind searched.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Declared after getRoot but, being final, set in the constructor before any method can read it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Passes a null parent and false. Under LayoutInflater rules the root is then created with no
   * parent to derive layout params from, and it is left unattached for the caller.
   */
  @NonNull
  public static MyVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView below is called on
   * parent directly.
   */
  @NonNull
  public static MyVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and the root is attached by hand afterwards. Passing true
    // would make inflate return the parent rather than the new view, and bind would then search
    // the wrong tree. A non-null parent still lets the inflater build the root's layout params,
    // which addView then keeps.
    View root = inflater.inflate(R.layout.activity_my_voice_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, root has already been added to parent when attachToParent was true, and
    // it stays there.
    return bind(root);
  }

  /**
   * Works on any root that holds every required id and is itself a ConstraintLayout. Lookups run
   * in field declaration order. A view of the wrong class throws ClassCastException at its typed
   * local, and a missing one leaves the labelled block early.
   */
  @NonNull
  public static MyVoiceCallBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump with break straight past the constructor call
    // to the error code below. The block ends in a return, so the code after it is reached only
    // through a break.
    missingId: {
      // If this first lookup fails, no further ids are checked, and the exception names
      // R.id.backgroundMessager.
      id = R.id.backgroundMessager;
      View backgroundMessager = ViewBindings.findChildViewById(rootView, id);
      if (backgroundMessager == null) {
        break missingId;
      }

      id = R.id.cvAvatarMessenger;
      CardView cvAvatarMessenger = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatarMessenger == null) {
        break missingId;
      }

      // This id is spelled cvAvatarRealime while the local and field are cvAvatarRealme. The
      // exception would name the id spelling.
      id = R.id.cvAvatarRealime;
      CardView cvAvatarRealme = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatarRealme == null) {
        break missingId;
      }

      id = R.id.cvAvatarWhatsapp;
      CardView cvAvatarWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatarWhatsapp == null) {
        break missingId;
      }

      id = R.id.cvDeclineIos15;
      CardView cvDeclineIos15 = ViewBindings.findChildViewById(rootView, id);
      if (cvDeclineIos15 == null) {
        break missingId;
      }

      id = R.id.ivAcceptIos15;
      ImageView ivAcceptIos15 = ViewBindings.findChildViewById(rootView, id);
      if (ivAcceptIos15 == null) {
        break missingId;
      }

      id = R.id.ivAcceptIos17;
      ImageView ivAcceptIos17 = ViewBindings.findChildViewById(rootView, id);
      if (ivAcceptIos17 == null) {
        break missingId;
      }

      id = R.id.ivAcceptMessager;
      ImageView ivAcceptMessager = ViewBindings.findChildViewById(rootView, id);
      if (ivAcceptMessager == null) {
        break missingId;
      }

      id = R.id.ivAcceptRealme;
      ImageView ivAcceptRealme = ViewBindings.findChildViewById(rootView, id);
      if (ivAcceptRealme == null) {
        break missingId;
      }

      id = R.id.ivAcceptSamsung;
      ImageView ivAcceptSamsung = ViewBindings.findChildViewById(rootView, id);
      if (ivAcceptSamsung == null) {
        break missingId;
      }

      id = R.id.ivAcceptWhatsapp;
      ImageView ivAcceptWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivAcceptWhatsapp == null) {
        break missingId;
      }

      id = R.id.ivAlarmIos15;
      ImageView ivAlarmIos15 = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmIos15 == null) {
        break missingId;
      }

      id = R.id.ivAlarmIos17;
      ImageView ivAlarmIos17 = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmIos17 == null) {
        break missingId;
      }

      id = R.id.ivAlarmMessager;
      ImageView ivAlarmMessager = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmMessager == null) {
        break missingId;
      }

      id = R.id.ivAlarmRealme;
      ImageView ivAlarmRealme = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmRealme == null) {
        break missingId;
      }

      // ivAvatarMessager and ivAvatarMessenger in the next lookup are fetched by separate ids.
      // Each is required on its own.
      id = R.id.ivAvatarMessager;
      ImageView ivAvatarMessager = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarMessager == null) {
        break missingId;
      }

      id = R.id.ivAvatarMessenger;
      ImageView ivAvatarMessenger = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarMessenger == null) {
        break missingId;
      }

      id = R.id.ivAvatarRealme;
      ImageView ivAvatarRealme = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRealme == null) {
        break missingId;
      }

      id = R.id.ivAvatarSamsung;
      ImageView ivAvatarSamsung = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSamsung == null) {
        break missingId;
      }

      id = R.id.ivAvatarWhatsapp;
      ImageView ivAvatarWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarWhatsapp == null) {
        break missingId;
      }

      id = R.id.ivAvatarWhatsapp2;
      ImageView ivAvatarWhatsapp2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarWhatsapp2 == null) {
        break missingId;
      }

      id = R.id.ivBackWhatsApp;
      ImageView ivBackWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (ivBackWhatsApp == null) {
        break missingId;
      }

      // The layout uses an underscore id here, and the lookup maps it to the First field. The
      // three lookups that follow do the same for _2 and the ios17 pair.
      id = R.id.iv_call_ios15_1;
      ImageView ivCallIos15First = ViewBindings.findChildViewById(rootView, id);
      if (ivCallIos15First == null) {
        break missingId;
      }

      id = R.id.iv_call_ios15_2;
      ImageView ivCallIos15Second = ViewBindings.findChildViewById(rootView, id);
      if (ivCallIos15Second == null) {
        break missingId;
      }

      id = R.id.iv_call_ios17_1;
      ImageView ivCallIos17First = ViewBindings.findChildViewById(rootView, id);
      if (ivCallIos17First == null) {
        break missingId;
      }

      id = R.id.iv_call_ios17_2;
      ImageView ivCallIos17Second = ViewBindings.findChildViewById(rootView, id);
      if (ivCallIos17Second == null) {
        break missingId;
      }

      id = R.id.iv_call_realme_1;
      ImageView ivCallRealmeFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivCallRealmeFirst == null) {
        break missingId;
      }

      // The capital S in this id must match the layout exactly, because the lookup compares ids,
      // not names.
      id = R.id.iv_call_Samsung_1;
      ImageView ivCallSamsungFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivCallSamsungFirst == null) {
        break missingId;
      }

      id = R.id.ivConvertWhatsapp;
      ImageView ivConvertWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivConvertWhatsapp == null) {
        break missingId;
      }

      id = R.id.ivDeclineCallIos15;
      ImageView ivDeclineCallIos15 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeclineCallIos15 == null) {
        break missingId;
      }

      id = R.id.ivDeclineCallIos17;
      ImageView ivDeclineCallIos17 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeclineCallIos17 == null) {
        break missingId;
      }

      // This view is later also stored as imgDeclineIos15. Its lookup is distinct from
      // ivDeclineCallIos15 above.
      id = R.id.ivDeclineIos15;
      ImageView ivDeclineIos15 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeclineIos15 == null) {
        break missingId;
      }

      id = R.id.ivDeclineIos17;
      ImageView ivDeclineIos17 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeclineIos17 == null) {
        break missingId;
      }

      id = R.id.ivDeclineMessager;
      ImageView ivDeclineMessager = ViewBindings.findChildViewById(rootView, id);
      if (ivDeclineMessager == null) {
        break missingId;
      }

      id = R.id.ivDeclineRealme;
      ImageView ivDeclineRealme = ViewBindings.findChildViewById(rootView, id);
      if (ivDeclineRealme == null) {
        break missingId;
      }

      id = R.id.ivDeclineSamsung;
      ImageView ivDeclineSamsung = ViewBindings.findChildViewById(rootView, id);
      if (ivDeclineSamsung == null) {
        break missingId;
      }

      id = R.id.ivDeclineWhatsapp;
      ImageView ivDeclineWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivDeclineWhatsapp == null) {
        break missingId;
      }

      id = R.id.ivLockWhatsApp;
      ImageView ivLockWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (ivLockWhatsApp == null) {
        break missingId;
      }

      id = R.id.ivMessageIos15;
      ImageView ivMessageIos15 = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageIos15 == null) {
        break missingId;
      }

      id = R.id.ivMessageIos17;
      ImageView ivMessageIos17 = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageIos17 == null) {
        break missingId;
      }

      id = R.id.ivMessageRealme;
      ImageView ivMessageRealme = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageRealme == null) {
        break missingId;
      }

      id = R.id.ivMessager;
      ImageView ivMessager = ViewBindings.findChildViewById(rootView, id);
      if (ivMessager == null) {
        break missingId;
      }

      id = R.id.ivSwipeWhatsapp;
      ImageView ivSwipeWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeWhatsapp == null) {
        break missingId;
      }

      // Assigned to an ImageView local despite the lo prefix. A layout that declares this id on a
      // ConstraintLayout would throw ClassCastException here.
      id = R.id.loCallDeclineMessager;
      ImageView loCallDeclineMessager = ViewBindings.findChildViewById(rootView, id);
      if (loCallDeclineMessager == null) {
        break missingId;
      }

      id = R.id.loCallDeclineWhatsapp;
      ImageView loCallDeclineWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (loCallDeclineWhatsapp == null) {
        break missingId;
      }

      // The container lookups start here, and each found view is assigned to a ConstraintLayout
      // local.
      id = R.id.loCallIos15;
      ConstraintLayout loCallIos15 = ViewBindings.findChildViewById(rootView, id);
      if (loCallIos15 == null) {
        break missingId;
      }

      id = R.id.loCallIos17;
      ConstraintLayout loCallIos17 = ViewBindings.findChildViewById(rootView, id);
      if (loCallIos17 == null) {
        break missingId;
      }

      id = R.id.loCallMessager;
      ConstraintLayout loCallMessager = ViewBindings.findChildViewById(rootView, id);
      if (loCallMessager == null) {
        break missingId;
      }

      id = R.id.loCallRealme;
      ConstraintLayout loCallRealme = ViewBindings.findChildViewById(rootView, id);
      if (loCallRealme == null) {
        break missingId;
      }

      id = R.id.loCallSamsung;
      ConstraintLayout loCallSamsung = ViewBindings.findChildViewById(rootView, id);
      if (loCallSamsung == null) {
        break missingId;
      }

      id = R.id.loCallWhatsapp;
      ConstraintLayout loCallWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (loCallWhatsapp == null) {
        break missingId;
      }

      id = R.id.loIncomingIos15;
      ConstraintLayout loIncomingIos15 = ViewBindings.findChildViewById(rootView, id);
      if (loIncomingIos15 == null) {
        break missingId;
      }

      id = R.id.loIncomingIos17;
      ConstraintLayout loIncomingIos17 = ViewBindings.findChildViewById(rootView, id);
      if (loIncomingIos17 == null) {
        break missingId;
      }

      id = R.id.loIncomingMessager;
      ConstraintLayout loIncomingMessager = ViewBindings.findChildViewById(rootView, id);
      if (loIncomingMessager == null) {
        break missingId;
      }

      // Requires a second, separate container under the suffixed id, in addition to
      // loIncomingMessager.
      id = R.id.loIncomingMessager1;
      ConstraintLayout loIncomingMessager1 = ViewBindings.findChildViewById(rootView, id);
      if (loIncomingMessager1 == null) {
        break missingId;
      }

      id = R.id.loIncomingRealme;
      ConstraintLayout loIncomingRealme = ViewBindings.findChildViewById(rootView, id);
      if (loIncomingRealme == null) {
        break missingId;
      }

      id = R.id.loIncomingSamsung;
      ConstraintLayout loIncomingSamsung = ViewBindings.findChildViewById(rootView, id);
      if (loIncomingSamsung == null) {
        break missingId;
      }

      id = R.id.loIncomingWhatsapp;
      ConstraintLayout loIncomingWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (loIncomingWhatsapp == null) {
        break missingId;
      }

      id = R.id.loIos15;
      ConstraintLayout loIos15 = ViewBindings.findChildViewById(rootView, id);
      if (loIos15 == null) {
        break missingId;
      }

      id = R.id.loIos17;
      ConstraintLayout loIos17 = ViewBindings.findChildViewById(rootView, id);
      if (loIos17 == null) {
        break missingId;
      }

      id = R.id.loMessager;
      ConstraintLayout loMessager = ViewBindings.findChildViewById(rootView, id);
      if (loMessager == null) {
        break missingId;
      }

      id = R.id.loRealme;
      ConstraintLayout loRealme = ViewBindings.findChildViewById(rootView, id);
      if (loRealme == null) {
        break missingId;
      }

      id = R.id.loSamsung;
      ConstraintLayout loSamsung = ViewBindings.findChildViewById(rootView, id);
      if (loSamsung == null) {
        break missingId;
      }

      id = R.id.loWhatsapp;
      ConstraintLayout loWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (loWhatsapp == null) {
        break missingId;
      }

      // The TextView lookups follow. A missing one reports its own id, because id is updated
      // before each search.
      id = R.id.tvContWhatsApp;
      TextView tvContWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (tvContWhatsApp == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentWhatsApp;
      TextView tvContentWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (tvContentWhatsApp == null) {
        break missingId;
      }

      id = R.id.tvLockWhatsApp;
      TextView tvLockWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (tvLockWhatsApp == null) {
        break missingId;
      }

      id = R.id.tvMessageIos15;
      TextView tvMessageIos15 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageIos15 == null) {
        break missingId;
      }

      id = R.id.tvMessageIos17;
      TextView tvMessageIos17 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageIos17 == null) {
        break missingId;
      }

      id = R.id.tvMessageRealme;
      TextView tvMessageRealme = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageRealme == null) {
        break missingId;
      }

      id = R.id.tvMobileIos15;
      TextView tvMobileIos15 = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileIos15 == null) {
        break missingId;
      }

      id = R.id.tvMobileIos17;
      TextView tvMobileIos17 = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileIos17 == null) {
        break missingId;
      }

      id = R.id.tvMobileMessager;
      TextView tvMobileMessager = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileMessager == null) {
        break missingId;
      }

      // Must find a view separate from tvMobileMessager. If both ids point to views, they are
      // still bound as two fields.
      id = R.id.tvMobileMessenger;
      TextView tvMobileMessenger = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileMessenger == null) {
        break missingId;
      }

      id = R.id.tvMobileRealme;
      TextView tvMobileRealme = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileRealme == null) {
        break missingId;
      }

      id = R.id.tvMobileSamsung;
      TextView tvMobileSamsung = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileSamsung == null) {
        break missingId;
      }

      id = R.id.tvMobileWhatsApp;
      TextView tvMobileWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileWhatsApp == null) {
        break missingId;
      }

      id = R.id.tvNameIncomingWhatsapp;
      TextView tvNameIncomingWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvNameIncomingWhatsapp == null) {
        break missingId;
      }

      id = R.id.tvNameIos15;
      TextView tvNameIos15 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameIos15 == null) {
        break missingId;
      }

      id = R.id.tvNameIos17;
      TextView tvNameIos17 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameIos17 == null) {
        break missingId;
      }

      id = R.id.tvNameMessager;
      TextView tvNameMessager = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMessager == null) {
        break missingId;
      }

      // Paired with tvNameMessager above, and each name is required independently.
      id = R.id.tvNameMessenger;
      TextView tvNameMessenger = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMessenger == null) {
        break missingId;
      }

      id = R.id.tvNameRealme;
      TextView tvNameRealme = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRealme == null) {
        break missingId;
      }

      id = R.id.tvNameSamsung;
      TextView tvNameSamsung = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSamsung == null) {
        break missingId;
      }

      id = R.id.tvNameWhatsapp;
      TextView tvNameWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvNameWhatsapp == null) {
        break missingId;
      }

      id = R.id.tvRemindMeIos15;
      TextView tvRemindMeIos15 = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindMeIos15 == null) {
        break missingId;
      }

      id = R.id.tvRemindMeIos17;
      TextView tvRemindMeIos17 = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindMeIos17 == null) {
        break missingId;
      }

      id = R.id.tvRemindMeMessager;
      TextView tvRemindMeMessager = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindMeMessager == null) {
        break missingId;
      }

      id = R.id.tvRemindMeRealme;
      TextView tvRemindMeRealme = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindMeRealme == null) {
        break missingId;
      }

      id = R.id.tvTitleAcceptIos17;
      TextView tvTitleAcceptIos17 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAcceptIos17 == null) {
        break missingId;
      }

      id = R.id.tvTitleDeclineIos17;
      TextView tvTitleDeclineIos17 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDeclineIos17 == null) {
        break missingId;
      }

      // The four viewCall lookups ask for plain View, so any view class satisfies them.
      id = R.id.viewCallMessager;
      View viewCallMessager = ViewBindings.findChildViewById(rootView, id);
      if (viewCallMessager == null) {
        break missingId;
      }

      // The id carries a suffix 1 that the local and field do not. The exception would name
      // viewCallRealme1.
      id = R.id.viewCallRealme1;
      View viewCallRealme = ViewBindings.findChildViewById(rootView, id);
      if (viewCallRealme == null) {
        break missingId;
      }

      // The id is viewCallSamSung1, with a capital S in the middle and a suffix 1, unlike the
      // local's spelling.
      id = R.id.viewCallSamSung1;
      View viewCallSamsung = ViewBindings.findChildViewById(rootView, id);
      if (viewCallSamsung == null) {
        break missingId;
      }

      id = R.id.viewCallWhatsApp;
      View viewCallWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (viewCallWhatsApp == null) {
        break missingId;
      }

      // Lookups from here fill the single-name fields from bgSlideIos15 onward, in the same order
      // as the constructor's trailing parameters.
      id = R.id.bgSlideIos15;
      View bgSlideIos15 = ViewBindings.findChildViewById(rootView, id);
      if (bgSlideIos15 == null) {
        break missingId;
      }

      // Assigned to a TextView local, so the layout must declare this id on a TextView or subclass
      // even though the name starts with btn.
      id = R.id.btnIllustrative;
      TextView btnIllustrative = ViewBindings.findChildViewById(rootView, id);
      if (btnIllustrative == null) {
        break missingId;
      }

      // btnKeypad is looked up here and imgKeypad later under its own id. Finding one does not
      // satisfy the other.
      id = R.id.btnKeypad;
      ImageView btnKeypad = ViewBindings.findChildViewById(rootView, id);
      if (btnKeypad == null) {
        break missingId;
      }

      id = R.id.btnMute;
      ImageView btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btnSpeaker;
      ImageView btnSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeaker == null) {
        break missingId;
      }

      id = R.id.imgAvatarIos15;
      ImageView imgAvatarIos15 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarIos15 == null) {
        break missingId;
      }

      id = R.id.imgAvatarIos17;
      ImageView imgAvatarIos17 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarIos17 == null) {
        break missingId;
      }

      id = R.id.imgAddCall;
      ImageView imgAddCall = ViewBindings.findChildViewById(rootView, id);
      if (imgAddCall == null) {
        break missingId;
      }

      id = R.id.imgCallOtherIos15;
      ImageView imgCallOtherIos15 = ViewBindings.findChildViewById(rootView, id);
      if (imgCallOtherIos15 == null) {
        break missingId;
      }

      id = R.id.imgCallOtherIos17;
      ImageView imgCallOtherIos17 = ViewBindings.findChildViewById(rootView, id);
      if (imgCallOtherIos17 == null) {
        break missingId;
      }

      id = R.id.imgContacts;
      ImageView imgContacts = ViewBindings.findChildViewById(rootView, id);
      if (imgContacts == null) {
        break missingId;
      }

      id = R.id.imgFaceTime;
      ImageView imgFaceTime = ViewBindings.findChildViewById(rootView, id);
      if (imgFaceTime == null) {
        break missingId;
      }

      id = R.id.imgHold;
      ImageView imgHold = ViewBindings.findChildViewById(rootView, id);
      if (imgHold == null) {
        break missingId;
      }

      id = R.id.imgKeypad;
      ImageView imgKeypad = ViewBindings.findChildViewById(rootView, id);
      if (imgKeypad == null) {
        break missingId;
      }

      id = R.id.imgMessage;
      ImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.imgMute;
      ImageView imgMute = ViewBindings.findChildViewById(rootView, id);
      if (imgMute == null) {
        break missingId;
      }

      id = R.id.imgRecord;
      ImageView imgRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgRecord == null) {
        break missingId;
      }

      // Fetched separately from imgAddCall above, and both must exist for bind to return.
      id = R.id.ivAddCall;
      ImageView ivAddCall = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCall == null) {
        break missingId;
      }

      id = R.id.ivBluetooth;
      ImageView ivBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetooth == null) {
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

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // The last container lookup. It needs a ConstraintLayout under the id, like the lo lookups
      // earlier.
      id = R.id.loOption;
      ConstraintLayout loOption = ViewBindings.findChildViewById(rootView, id);
      if (loOption == null) {
        break missingId;
      }

      id = R.id.tvCallerName;
      TextView tvCallerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCallerName == null) {
        break missingId;
      }

      // A name TextView separate from tvNameIos15, found by R.id.tvNameIos15Call.
      id = R.id.tvNameIos15Call;
      TextView tvNameIos15Call = ViewBindings.findChildViewById(rootView, id);
      if (tvNameIos15Call == null) {
        break missingId;
      }

      id = R.id.tvNameWhatsappCall;
      TextView tvNameWhatsappCall = ViewBindings.findChildViewById(rootView, id);
      if (tvNameWhatsappCall == null) {
        break missingId;
      }

      // Five duration lookups, each with its own id. If one is missing, the others after it are
      // never checked.
      id = R.id.tvDurationIos15;
      TextView tvDurationIos15 = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationIos15 == null) {
        break missingId;
      }

      id = R.id.tvDurationIos17;
      TextView tvDurationIos17 = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationIos17 == null) {
        break missingId;
      }

      id = R.id.tvDurationMessenger;
      TextView tvDurationMessenger = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationMessenger == null) {
        break missingId;
      }

      id = R.id.tvDurationSamsung;
      TextView tvDurationSamsung = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationSamsung == null) {
        break missingId;
      }

      id = R.id.tvDurationWhatsapp;
      TextView tvDurationWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationWhatsapp == null) {
        break missingId;
      }

      id = R.id.tvAddCall;
      TextView tvAddCall = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCall == null) {
        break missingId;
      }

      id = R.id.tvCallWithOther;
      TextView tvCallWithOther = ViewBindings.findChildViewById(rootView, id);
      if (tvCallWithOther == null) {
        break missingId;
      }

      id = R.id.tvContacts;
      TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tvEndCall;
      TextView tvEndCall = ViewBindings.findChildViewById(rootView, id);
      if (tvEndCall == null) {
        break missingId;
      }

      id = R.id.tvHold;
      TextView tvHold = ViewBindings.findChildViewById(rootView, id);
      if (tvHold == null) {
        break missingId;
      }

      id = R.id.tvKeypad;
      TextView tvKeypad = ViewBindings.findChildViewById(rootView, id);
      if (tvKeypad == null) {
        break missingId;
      }

      id = R.id.tvMute;
      TextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      // Once this last lookup succeeds, every local passed below is non-null. The only exits from
      // the block are the breaks above and the return that follows.
      id = R.id.tvSpeaker;
      TextView tvSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeaker == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout, so a root of another class throws ClassCastException
      // here, after every child was found. Arguments must follow the constructor's parameter order
      // exactly. The second-name fields are not passed, because the constructor derives them.
      return new MyVoiceCallBinding((ConstraintLayout) rootView, backgroundMessager,
          cvAvatarMessenger, cvAvatarRealme, cvAvatarWhatsapp, cvDeclineIos15, ivAcceptIos15,
          ivAcceptIos17, ivAcceptMessager, ivAcceptRealme, ivAcceptSamsung, ivAcceptWhatsapp,
          ivAlarmIos15, ivAlarmIos17, ivAlarmMessager, ivAlarmRealme, ivAvatarMessager,
          ivAvatarMessenger, ivAvatarRealme, ivAvatarSamsung, ivAvatarWhatsapp, ivAvatarWhatsapp2,
          ivBackWhatsApp, ivCallIos15First, ivCallIos15Second, ivCallIos17First, ivCallIos17Second,
          ivCallRealmeFirst, ivCallSamsungFirst, ivConvertWhatsapp, ivDeclineCallIos15,
          ivDeclineCallIos17, ivDeclineIos15, ivDeclineIos17, ivDeclineMessager, ivDeclineRealme,
          ivDeclineSamsung, ivDeclineWhatsapp, ivLockWhatsApp, ivMessageIos15, ivMessageIos17,
          ivMessageRealme, ivMessager, ivSwipeWhatsapp, loCallDeclineMessager, loCallDeclineWhatsapp,
          loCallIos15, loCallIos17, loCallMessager, loCallRealme, loCallSamsung, loCallWhatsapp,
          loIncomingIos15, loIncomingIos17, loIncomingMessager, loIncomingMessager1,
          loIncomingRealme, loIncomingSamsung, loIncomingWhatsapp, loIos15, loIos17, loMessager,
          loRealme, loSamsung, loWhatsapp, tvContWhatsApp, tvContent, tvContentWhatsApp,
          tvLockWhatsApp, tvMessageIos15, tvMessageIos17, tvMessageRealme, tvMobileIos15,
          tvMobileIos17, tvMobileMessager, tvMobileMessenger, tvMobileRealme, tvMobileSamsung,
          tvMobileWhatsApp, tvNameIncomingWhatsapp, tvNameIos15, tvNameIos17, tvNameMessager,
          tvNameMessenger, tvNameRealme, tvNameSamsung, tvNameWhatsapp, tvRemindMeIos15,
          tvRemindMeIos17, tvRemindMeMessager, tvRemindMeRealme, tvTitleAcceptIos17,
          tvTitleDeclineIos17, viewCallMessager, viewCallRealme, viewCallSamsung,
          viewCallWhatsApp, bgSlideIos15, btnIllustrative, btnKeypad, btnMute, btnSpeaker, imgAvatarIos15, imgAvatarIos17, imgAddCall, imgCallOtherIos15, imgCallOtherIos17, imgContacts, imgFaceTime, imgHold, imgKeypad, imgMessage, imgMute, imgRecord, ivAddCall, ivBluetooth, ivRemind, ivSpeaker, ivVideo, loOption, tvCallerName, tvNameIos15Call, tvNameWhatsappCall, tvDurationIos15, tvDurationIos17, tvDurationMessenger, tvDurationSamsung, tvDurationWhatsapp, tvAddCall, tvCallWithOther, tvContacts, tvEndCall, tvHold, tvKeypad, tvMute, tvRecord, tvSpeaker);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    // getResourceName turns it into the full name, in the form package:type/entry. For example, if
    // only tvSpeaker is missing, every earlier lookup succeeds, id equals R.id.tvSpeaker, and the
    // name ends in id/tvSpeaker.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers never see an instance with missing views.
    // The String local and the block label share the name missingId without clashing, because
    // labels live in their own namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
