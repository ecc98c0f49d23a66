/*
 * Holds typed references to the views of the activity_fake_message layout: a title, a back image,
 * two ad slots and ten CardViews, each paired by name with a ConstraintLayout. A caller either
 * calls inflate, which builds the layout and hands the new root to bind, or passes an existing
 * root straight to bind. bind finds every required child by ID. Only when all of them are present
 * does it call the private constructor, which stores them in public final fields; the first absent
 * view stops binding with an exception. Four extra fields expose existing layouts under a second
 * name, so both names reach the same view objects.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.fake.call.prank.fakechat.R;

public final class FakeMessageBinding implements ViewBinding {
    /**
     * The layout's top view, returned unchanged by getRoot. bind casts whatever root it receives
     * to ConstraintLayout, so a root of another class fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    // Names the screens read for the same views.
    @NonNull
    public final ConstraintLayout loMessenger;

    /**
     * Set in the constructor to the same object as loWhatsapp. The two names differ only in the
     * case of one letter, so renaming either one must keep both assignments in step.
     */
    @NonNull
    public final ConstraintLayout loWhatsApp;

    /**
     * Points to the same object as loAndroid, copied from that field in the constructor.
     */
    @NonNull
    public final ConstraintLayout loAndroidMessage;

    /**
     * Points to the same object as loIos, copied from that field in the constructor.
     */
    @NonNull
    public final ConstraintLayout loIphoneMessage;


    /**
     * The ten CardView fields from here down pair by name with the ten lo layouts further down.
     * bind requires every one of them, so removing any one of these IDs from the layout makes
     * binding of the whole screen fail.
     */
    @NonNull
    public final CardView cvAndroid;

    @NonNull
    public final CardView cvInstagram;

    @NonNull
    public final CardView cvIos;

    @NonNull
    public final CardView cvMessage;

    @NonNull
    public final CardView cvSkype;

    @NonNull
    public final CardView cvTelegram;

    @NonNull
    public final CardView cvTikTok;

    @NonNull
    public final CardView cvTikTok2;

    @NonNull
    public final CardView cvTwitter;

    @NonNull
    public final CardView cvWhatsapp;

    @NonNull
    public final ImageView ivBack;

    /**
     * Each ad slot is bound as two views: a ConstraintLayout (loAds1, loAds2) and a FrameLayout
     * (nativeAds1, nativeAds2). bind looks these four up separately and fails if any one is
     * absent.
     */
    @NonNull
    public final ConstraintLayout loAds1;

    @NonNull
    public final ConstraintLayout loAds2;

    @NonNull
    public final ConstraintLayout loAndroid;

    @NonNull
    public final ConstraintLayout loInstagram;

    @NonNull
    public final ConstraintLayout loIos;

    @NonNull
    public final ConstraintLayout loMessage;

    @NonNull
    public final ConstraintLayout loSkype;

    @NonNull
    public final ConstraintLayout loTelegram;

    @NonNull
    public final ConstraintLayout loTikTok;

    @NonNull
    public final ConstraintLayout loTikTok2;

    @NonNull
    public final ConstraintLayout loTwitter;

    @NonNull
    public final ConstraintLayout loWhatsapp;

    @NonNull
    public final FrameLayout nativeAds1;

    @NonNull
    public final FrameLayout nativeAds2;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, and only after every lookup has returned a view, so each argument is
     * non-null. References are stored exactly as passed, with no checks.
     */
    private FakeMessageBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvAndroid,
            @NonNull CardView cvInstagram, @NonNull CardView cvIos, @NonNull CardView cvMessage,
            @NonNull CardView cvSkype, @NonNull CardView cvTelegram, @NonNull CardView cvTikTok,
            @NonNull CardView cvTikTok2, @NonNull CardView cvTwitter,
            @NonNull CardView cvWhatsapp, @NonNull ImageView ivBack,
            @NonNull ConstraintLayout loAds1, @NonNull ConstraintLayout loAds2,
            @NonNull ConstraintLayout loAndroid, @NonNull ConstraintLayout loInstagram,
            @NonNull ConstraintLayout loIos, @NonNull ConstraintLayout loMessage,
            @NonNull ConstraintLayout loSkype, @NonNull ConstraintLayout loTelegram,
            @NonNull ConstraintLayout loTikTok, @NonNull ConstraintLayout loTikTok2,
            @NonNull ConstraintLayout loTwitter, @NonNull ConstraintLayout loWhatsapp,
            @NonNull FrameLayout nativeAds1, @NonNull FrameLayout nativeAds2,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cvAndroid = cvAndroid;
        this.cvInstagram = cvInstagram;
        this.cvIos = cvIos;
        this.cvMessage = cvMessage;
        this.cvSkype = cvSkype;
        this.cvTelegram = cvTelegram;
        this.cvTikTok = cvTikTok;
        this.cvTikTok2 = cvTikTok2;
        this.cvTwitter = cvTwitter;
        this.cvWhatsapp = cvWhatsapp;
        this.ivBack = ivBack;
        this.loAds1 = loAds1;
        this.loAds2 = loAds2;
        this.loAndroid = loAndroid;
        this.loInstagram = loInstagram;
        this.loIos = loIos;
        this.loMessage = loMessage;
        this.loSkype = loSkype;
        this.loTelegram = loTelegram;
        this.loTikTok = loTikTok;
        this.loTikTok2 = loTikTok2;
        this.loTwitter = loTwitter;
        this.loWhatsapp = loWhatsapp;
        this.nativeAds1 = nativeAds1;
        this.nativeAds2 = nativeAds2;
        this.tvTitle = tvTitle;
        // The four aliases come last because they read fields assigned above. Afterwards
        // binding.loMessenger == binding.loMessage holds, so a listener set through one name is
        // the same listener seen through the other.
        this.loMessenger = this.loMessage;
        this.loWhatsApp = this.loWhatsapp;
        this.loAndroidMessage = this.loAndroid;
        this.loIphoneMessage = this.loIos;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the very object bind received and cast, not a copy.
        return rootView;
    }

    @NonNull
    public static FakeMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no container to build layout params for the root,
        // so the root's layout_ attributes from the XML are not applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FakeMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params for the
        // root. Attaching is done by the explicit addView below, which means attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_fake_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws even though the root has already
        // been added to the parent.
        return bind(root);
    }

    @NonNull
    public static FakeMessageBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the first missing one is reported by its ID.
        int id;
        // The labeled block lets every failed lookup leave through a single break. Because id is
        // set before each lookup, it still holds the ID that failed when control falls through to
        // the throw below.
        missingId: {
            id = R.id.cvAndroid;
            // findChildViewById returns null when no view with this ID is found below rootView.
            // Its result is cast to the declared type, so a view of another class under this ID
            // throws ClassCastException.
            CardView cvAndroid = ViewBindings.findChildViewById(rootView, id);
            if (cvAndroid == null) {
                break missingId;
            }

            id = R.id.cvInstagram;
            CardView cvInstagram = ViewBindings.findChildViewById(rootView, id);
            if (cvInstagram == null) {
                break missingId;
            }

            id = R.id.cvIos;
            CardView cvIos = ViewBindings.findChildViewById(rootView, id);
            if (cvIos == null) {
                break missingId;
            }

            id = R.id.cvMessage;
            CardView cvMessage = ViewBindings.findChildViewById(rootView, id);
            if (cvMessage == null) {
                break missingId;
            }

            id = R.id.cvSkype;
            CardView cvSkype = ViewBindings.findChildViewById(rootView, id);
            if (cvSkype == null) {
                break missingId;
            }

            id = R.id.cvTelegram;
            CardView cvTelegram = ViewBindings.findChildViewById(rootView, id);
            if (cvTelegram == null) {
                break missingId;
            }

            id = R.id.cvTikTok;
            CardView cvTikTok = ViewBindings.findChildViewById(rootView, id);
            if (cvTikTok == null) {
                break missingId;
            }

            id = R.id.cvTikTok2;
            CardView cvTikTok2 = ViewBindings.findChildViewById(rootView, id);
            if (cvTikTok2 == null) {
                break missingId;
            }

            id = R.id.cvTwitter;
            CardView cvTwitter = ViewBindings.findChildViewById(rootView, id);
            if (cvTwitter == null) {
                break missingId;
            }

            id = R.id.cvWhatsapp;
            CardView cvWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (cvWhatsapp == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.loAds1;
            ConstraintLayout loAds1 = ViewBindings.findChildViewById(rootView, id);
            if (loAds1 == null) {
                break missingId;
            }

            id = R.id.loAds2;
            ConstraintLayout loAds2 = ViewBindings.findChildViewById(rootView, id);
            if (loAds2 == null) {
                break missingId;
            }

            id = R.id.loAndroid;
            ConstraintLayout loAndroid = ViewBindings.findChildViewById(rootView, id);
            if (loAndroid == null) {
                break missingId;
            }

            id = R.id.loInstagram;
            ConstraintLayout loInstagram = ViewBindings.findChildViewById(rootView, id);
            if (loInstagram == null) {
                break missingId;
            }

            id = R.id.loIos;
            ConstraintLayout loIos = ViewBindings.findChildViewById(rootView, id);
            if (loIos == null) {
                break missingId;
            }

            id = R.id.loMessage;
            ConstraintLayout loMessage = ViewBindings.findChildViewById(rootView, id);
            if (loMessage == null) {
                break missingId;
            }

            id = R.id.loSkype;
            ConstraintLayout loSkype = ViewBindings.findChildViewById(rootView, id);
            if (loSkype == null) {
                break missingId;
            }

            id = R.id.loTelegram;
            ConstraintLayout loTelegram = ViewBindings.findChildViewById(rootView, id);
            if (loTelegram == null) {
                break missingId;
            }

            id = R.id.loTikTok;
            ConstraintLayout loTikTok = ViewBindings.findChildViewById(rootView, id);
            if (loTikTok == null) {
                break missingId;
            }

            id = R.id.loTikTok2;
            ConstraintLayout loTikTok2 = ViewBindings.findChildViewById(rootView, id);
            if (loTikTok2 == null) {
                break missingId;
            }

            id = R.id.loTwitter;
            ConstraintLayout loTwitter = ViewBindings.findChildViewById(rootView, id);
            if (loTwitter == null) {
                break missingId;
            }

            id = R.id.loWhatsapp;
            ConstraintLayout loWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (loWhatsapp == null) {
                break missingId;
            }

            id = R.id.nativeAds1;
            FrameLayout nativeAds1 = ViewBindings.findChildViewById(rootView, id);
            if (nativeAds1 == null) {
                break missingId;
            }

            id = R.id.nativeAds2;
            FrameLayout nativeAds2 = ViewBindings.findChildViewById(rootView, id);
            if (nativeAds2 == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all twenty-six lookups returned non-null: ten cards, ten card
            // layouts, the back image, two ad layouts, two ad frames and the title.
            return new FakeMessageBinding((ConstraintLayout) rootView, cvAndroid, cvInstagram,
                    cvIos, cvMessage, cvSkype, cvTelegram, cvTikTok, cvTikTok2, cvTwitter,
                    cvWhatsapp, ivBack, loAds1, loAds2, loAndroid, loInstagram, loIos, loMessage,
                    loSkype, loTelegram, loTikTok, loTikTok2, loTwitter, loWhatsapp, nativeAds1,
                    nativeAds2, tvTitle);
        }
        // getResourceName turns the int ID into its full resource name, of the form
        // package:id/name. If only the title were absent, for example, the message would end in
        // id/tvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning a partial object means no caller ever holds a binding with
        // a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
