/*
 * Holds typed references to the views of the fragment_home layout. An instance comes either from
 * inflate, which inflates that layout and then binds it, or from bind on a root inflated
 * elsewhere. bind looks up thirty-three required children by ID in a fixed order and stops at the
 * first one missing with a NullPointerException that names it. Otherwise it hands all of them to
 * the private constructor. The constructor also stores seventeen of those views under alias
 * fields, so each alias and its ID-named field are one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

import pl.droidsonroids.gif.GifImageView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * No other field holds this root; clHeader is a child found by ID, not the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /** The name the callers use for ivProfile. */
  @NonNull
  public final RoundedImageView imgProfile;

  /** The name the callers use for recyclerView. */
  @NonNull
  public final RecyclerView rvFamous;

  /** The name the callers use for cvVideoCall. */
  @NonNull
  public final CardView cardVideoFamous;

  /** The name the callers use for ivGif. */
  @NonNull
  public final GifImageView layoutVideoFamous;

  /** The name the callers use for ctlPhone. */
  @NonNull
  public final ConstraintLayout btnCallFamous;

  /** The name the callers use for ctlMess. */
  @NonNull
  public final ConstraintLayout btnMessageFamous;

  /** The name the callers use for horizontalScrollView. */
  @NonNull
  public final HorizontalScrollView layoutFakeApps;

  /** The name the callers use for txtFakeMess. */
  @NonNull
  public final TextView tvCreateMessage;

  /** The name the callers use for loIos. */
  @NonNull
  public final LinearLayout btnIphoneMessage;

  /** The name the callers use for loAndroid. */
  @NonNull
  public final LinearLayout btnAndroidMessage;

  /** The name the callers use for loWhatsapp. */
  @NonNull
  public final LinearLayout btnWhatsApp;

  /** The name the callers use for loMessage. */
  @NonNull
  public final LinearLayout btnMessenger;

  /** The name the callers use for loInstagram. */
  @NonNull
  public final LinearLayout btnInstagram;

  /** The name the callers use for loTikTok. */
  @NonNull
  public final LinearLayout btnTiktok;

  /** The name the callers use for loTwitter. */
  @NonNull
  public final LinearLayout btnTwitter;

  /** The name the callers use for loTelegram. */
  @NonNull
  public final LinearLayout btnTelegram;

  /** The name the callers use for loSkype. */
  @NonNull
  public final LinearLayout btnSkype;

  /**
   * From here down, each field is named after its layout ID and is set from bind's lookup of that
   * ID. The aliases above reuse some of these objects.
   */
  @NonNull
  public final View backgroundTop;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * ctlMess and ctlPhone are the same objects as btnMessageFamous and btnCallFamous, so a listener
   * set through one name is seen through the other.
   */
  @NonNull
  public final ConstraintLayout ctlMess;

  @NonNull
  public final ConstraintLayout ctlPhone;

  /**
   * Same object as cardVideoFamous, just as ivGif below is layoutVideoFamous.
   */
  @NonNull
  public final CardView cvVideoCall;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final GifImageView ivGif;

  /**
   * ivMessage and voiceCall have no alias and are reachable only under these names.
   */
  @NonNull
  public final AppCompatImageView ivMessage;

  /**
   * Same RoundedImageView as imgProfile.
   */
  @NonNull
  public final RoundedImageView ivProfile;

  /**
   * Each lo* row below shares its object with one btn* alias. For example, loIos is
   * btnIphoneMessage and loMessage is btnMessenger.
   */
  @NonNull
  public final LinearLayout loAndroid;

  @NonNull
  public final LinearLayout loInstagram;

  @NonNull
  public final LinearLayout loIos;

  @NonNull
  public final LinearLayout loMessage;

  @NonNull
  public final LinearLayout loSkype;

  @NonNull
  public final LinearLayout loTelegram;

  @NonNull
  public final LinearLayout loTikTok;

  @NonNull
  public final LinearLayout loTwitter;

  @NonNull
  public final LinearLayout loWhatsapp;

  /**
   * Required like every other child: bind fails if the layout has no FrameLayout with this ID.
   */
  @NonNull
  public final FrameLayout nativeAds;

  /**
   * Same RecyclerView as rvFamous; an adapter set through either name drives one list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View shadowGuide1;

  @NonNull
  public final View shadowGuide2;

  @NonNull
  public final View shadowGuide3;

  @NonNull
  public final TextView tvCelebrate;

  @NonNull
  public final TextView tvGuideHome1;

  @NonNull
  public final TextView tvGuideHome2;

  @NonNull
  public final TextView tvGuideHome3;

  @NonNull
  public final TextView tvGuideHome4;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final TextView tvViewAllCelebrate;

  /**
   * Bound from the ID txt_fake_mess and also exposed as tvCreateMessage.
   */
  @NonNull
  public final TextView txtFakeMess;

  @NonNull
  public final AppCompatImageView voiceCall;

  /**
   * Private, so instances come only from bind. Many parameters share a type, for example the nine
   * LinearLayouts. The argument order in bind must therefore match this list, because a swap would
   * still compile and silently put the wrong view in a field.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundTop,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout ctlMess,
      @NonNull ConstraintLayout ctlPhone, @NonNull CardView cvVideoCall,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull GifImageView ivGif,
      @NonNull AppCompatImageView ivMessage, @NonNull RoundedImageView ivProfile,
      @NonNull LinearLayout loAndroid, @NonNull LinearLayout loInstagram,
      @NonNull LinearLayout loIos, @NonNull LinearLayout loMessage, @NonNull LinearLayout loSkype,
      @NonNull LinearLayout loTelegram, @NonNull LinearLayout loTikTok,
      @NonNull LinearLayout loTwitter, @NonNull LinearLayout loWhatsapp,
      @NonNull FrameLayout nativeAds, @NonNull RecyclerView recyclerView,
      @NonNull ScrollView scrollView, @NonNull View shadowGuide1, @NonNull View shadowGuide2,
      @NonNull View shadowGuide3, @NonNull TextView tvCelebrate, @NonNull TextView tvGuideHome1,
      @NonNull TextView tvGuideHome2, @NonNull TextView tvGuideHome3, @NonNull TextView tvGuideHome4,
      @NonNull TextView tvViewAll, @NonNull TextView tvViewAllCelebrate,
      @NonNull TextView txtFakeMess, @NonNull AppCompatImageView voiceCall) {
    this.rootView = rootView;
    // The alias assignments come first and take the same parameters as the ID-named fields below,
    // so no view is looked up or created twice.
    this.imgProfile = ivProfile;
    this.rvFamous = recyclerView;
    this.cardVideoFamous = cvVideoCall;
    this.layoutVideoFamous = ivGif;
    this.btnCallFamous = ctlPhone;
    this.btnMessageFamous = ctlMess;
    this.layoutFakeApps = horizontalScrollView;
    this.tvCreateMessage = txtFakeMess;
    this.btnIphoneMessage = loIos;
    this.btnAndroidMessage = loAndroid;
    this.btnWhatsApp = loWhatsapp;
    this.btnMessenger = loMessage;
    this.btnInstagram = loInstagram;
    this.btnTiktok = loTikTok;
    this.btnTwitter = loTwitter;
    this.btnTelegram = loTelegram;
    this.btnSkype = loSkype;
    this.backgroundTop = backgroundTop;
    this.clHeader = clHeader;
    this.ctlMess = ctlMess;
    this.ctlPhone = ctlPhone;
    this.cvVideoCall = cvVideoCall;
    this.horizontalScrollView = horizontalScrollView;
    this.ivGif = ivGif;
    this.ivMessage = ivMessage;
    this.ivProfile = ivProfile;
    this.loAndroid = loAndroid;
    this.loInstagram = loInstagram;
    this.loIos = loIos;
    this.loMessage = loMessage;
    this.loSkype = loSkype;
    this.loTelegram = loTelegram;
    this.loTikTok = loTikTok;
    this.loTwitter = loTwitter;
    this.loWhatsapp = loWhatsapp;
    this.nativeAds = nativeAds;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.shadowGuide1 = shadowGuide1;
    this.shadowGuide2 = shadowGuide2;
    this.shadowGuide3 = shadowGuide3;
    this.tvCelebrate = tvCelebrate;
    this.tvGuideHome1 = tvGuideHome1;
    this.tvGuideHome2 = tvGuideHome2;
    this.tvGuideHome3 = tvGuideHome3;
    this.tvGuideHome4 = tvGuideHome4;
    this.tvViewAll = tvViewAll;
    this.tvViewAllCelebrate = tvViewAllCelebrate;
    this.txtFakeMess = txtFakeMess;
    this.voiceCall = voiceCall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the inflated layout root, even when inflate has attached it to a parent.
    return rootView;
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or the addView call throws
   * a NullPointerException.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root and not
    // parent, which is what bind needs. parent, when given, still supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same tree as attaching during inflation, while
      // root keeps pointing at the layout.
      parent.addView(root);
    }
    // If bind throws, a root attached just above stays in parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout containing all thirty-three required IDs.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run in the fixed order written here, and the first failure ends the block. Example:
    // if both loSkype and nativeAds are absent, loSkype is checked first and is the one reported.
    missingId: {
      id = R.id.backgroundTop;
      View backgroundTop = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTop == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.ctlMess;
      ConstraintLayout ctlMess = ViewBindings.findChildViewById(rootView, id);
      if (ctlMess == null) {
        break missingId;
      }

      id = R.id.ctlPhone;
      ConstraintLayout ctlPhone = ViewBindings.findChildViewById(rootView, id);
      if (ctlPhone == null) {
        break missingId;
      }

      id = R.id.cvVideoCall;
      // Assigning to a typed local means a view with this ID that is not a CardView fails with
      // ClassCastException instead of reaching the missing-ID message. The same holds for every
      // lookup.
      CardView cvVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (cvVideoCall == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ivGif;
      // The layout must declare this ID as a GifImageView from the gif library, or the typed
      // assignment fails.
      GifImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      AppCompatImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      RoundedImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.loAndroid;
      LinearLayout loAndroid = ViewBindings.findChildViewById(rootView, id);
      if (loAndroid == null) {
        break missingId;
      }

      id = R.id.loInstagram;
      LinearLayout loInstagram = ViewBindings.findChildViewById(rootView, id);
      if (loInstagram == null) {
        break missingId;
      }

      id = R.id.loIos;
      LinearLayout loIos = ViewBindings.findChildViewById(rootView, id);
      if (loIos == null) {
        break missingId;
      }

      id = R.id.loMessage;
      LinearLayout loMessage = ViewBindings.findChildViewById(rootView, id);
      if (loMessage == null) {
        break missingId;
      }

      id = R.id.loSkype;
      LinearLayout loSkype = ViewBindings.findChildViewById(rootView, id);
      if (loSkype == null) {
        break missingId;
      }

      id = R.id.loTelegram;
      LinearLayout loTelegram = ViewBindings.findChildViewById(rootView, id);
      if (loTelegram == null) {
        break missingId;
      }

      id = R.id.loTikTok;
      LinearLayout loTikTok = ViewBindings.findChildViewById(rootView, id);
      if (loTikTok == null) {
        break missingId;
      }

      id = R.id.loTwitter;
      LinearLayout loTwitter = ViewBindings.findChildViewById(rootView, id);
      if (loTwitter == null) {
        break missingId;
      }

      id = R.id.loWhatsapp;
      LinearLayout loWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (loWhatsapp == null) {
        break missingId;
      }

      id = R.id.nativeAds;
      FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shadowGuide1;
      View shadowGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (shadowGuide1 == null) {
        break missingId;
      }

      id = R.id.shadowGuide2;
      View shadowGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (shadowGuide2 == null) {
        break missingId;
      }

      id = R.id.shadowGuide3;
      View shadowGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (shadowGuide3 == null) {
        break missingId;
      }

      id = R.id.tvCelebrate;
      TextView tvCelebrate = ViewBindings.findChildViewById(rootView, id);
      if (tvCelebrate == null) {
        break missingId;
      }

      id = R.id.tvGuideHome1;
      TextView tvGuideHome1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideHome1 == null) {
        break missingId;
      }

      id = R.id.tvGuideHome2;
      TextView tvGuideHome2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideHome2 == null) {
        break missingId;
      }

      id = R.id.tvGuideHome3;
      TextView tvGuideHome3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideHome3 == null) {
        break missingId;
      }

      id = R.id.tvGuideHome4;
      TextView tvGuideHome4 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideHome4 == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.tvViewAllCelebrate;
      TextView tvViewAllCelebrate = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllCelebrate == null) {
        break missingId;
      }

      // The resource ID is spelled txt_fake_mess while the local and field are txtFakeMess, so a
      // search of the layout needs the underscored form.
      id = R.id.txt_fake_mess;
      TextView txtFakeMess = ViewBindings.findChildViewById(rootView, id);
      if (txtFakeMess == null) {
        break missingId;
      }

      id = R.id.voiceCall;
      AppCompatImageView voiceCall = ViewBindings.findChildViewById(rootView, id);
      if (voiceCall == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a ConstraintLayout throws
      // ClassCastException after all thirty-three lookups succeed, whereas the bottom menu casts
      // partway through.
      return new FragmentHomeBinding((ConstraintLayout) rootView, backgroundTop, clHeader, ctlMess,
          ctlPhone, cvVideoCall, horizontalScrollView, ivGif, ivMessage, ivProfile, loAndroid,
          loInstagram, loIos, loMessage, loSkype, loTelegram, loTikTok, loTwitter, loWhatsapp,
          nativeAds, recyclerView, scrollView, shadowGuide1, shadowGuide2, shadowGuide3, tvCelebrate,
          tvGuideHome1, tvGuideHome2, tvGuideHome3, tvGuideHome4, tvViewAll, tvViewAllCelebrate,
          txtFakeMess, voiceCall);
    }
    // Reached only through a break, with id still holding the ID that failed. getResourceName
    // turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
