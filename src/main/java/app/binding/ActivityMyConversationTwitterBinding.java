/*
 * Wraps one inflated conversation screen layout, whose root is a RelativeLayout, and gives callers
 * typed references to its child views. inflate builds the view tree and passes it to bind. bind
 * finds each required child by ID and throws a NullPointerException naming the first ID that is
 * absent. When every lookup succeeds, bind passes the views to the private constructor, which
 * stores each one in a public final field and then fills a second set of alias fields that point
 * at the same view objects. An instance holds no other state, and no field changes once it is
 * built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.calmezo.fake.call.prank.fakechat.utils.NTDOtherLockableScrollView;

/**
 * The constructor is private, so instances come only from inflate or bind, and every field is
 * non-null once an object exists.
 */
public final class ActivityMyConversationTwitterBinding implements ViewBinding {
    /**
     * The inflated tree's top view, returned by getRoot. bind gets it by casting the view it was
     * given, so it is the same object the caller passed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    // Names the screens read for the same views.
    @NonNull
    public final EditText messageInput;

    @NonNull
    public final RecyclerView messageList;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView usernameText;

    @NonNull
    public final AppCompatImageView micButton;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final AppCompatImageView pickImageButton;

    @NonNull
    public final AppCompatImageView pictureImage;

    @NonNull
    public final ConstraintLayout sendOptionButton;

    @NonNull
    public final ConstraintLayout receiveOptionButton;

    @NonNull
    public final View vTypeSend;

    @NonNull
    public final ImageView featureButton;

    @NonNull
    public final View triggerButton;


    /**
     * From here down, each field is named after the layout ID it was found by, except typeSendView
     * and mediationView below.
     */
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
    public final AppCompatImageView ivGif;

    @NonNull
    public final ImageView ivInformation;

    @NonNull
    public final AppCompatImageView ivMicTwitter;

    @NonNull
    public final AppCompatImageView ivPicPre;

    @NonNull
    public final ImageView ivReceive;

    @NonNull
    public final ImageView ivSend;

    @NonNull
    public final ImageView ivSent;

    @NonNull
    public final ConstraintLayout loEnter;

    @NonNull
    public final LinearLayout loImage;

    @NonNull
    public final ConstraintLayout loReceive;

    @NonNull
    public final ConstraintLayout loSend;

    @NonNull
    public final RecyclerView rcvMessage;

    @NonNull
    public final NTDOtherLockableScrollView scrollView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvUsername;

    /**
     * Found through R.id.vTypeSend, not through an ID matching this field's name; the vTypeSend
     * alias above points back to it.
     */
    @NonNull
    public final View typeSendView;

    /**
     * Found through R.id.view; triggerButton is another name for it.
     */
    @NonNull
    public final View mediationView;

    @NonNull
    public final RecyclerView famousList;

    /**
     * Parameters follow the lookup order in bind, and bind's call must pass its arguments in this
     * same sequence. Several slots share a type, so swapping two same-typed views would still
     * compile and would quietly wire the wrong widget to a field.
     */
    private ActivityMyConversationTwitterBinding(@NonNull RelativeLayout rootView,
                                                 @NonNull ConstraintLayout clEdtext,
                                                 @NonNull ConstraintLayout constraint,
                                                 @NonNull ConstraintLayout ctlBot,
                                                 @NonNull CardView cvPicture,
                                                 @NonNull CardView cvTop,
                                                 @NonNull CardView cvTypeSend,
                                                 @NonNull EditText edtMessage,
                                                 @NonNull AppCompatImageView ivAlbum,
                                                 @NonNull ImageView ivBack,
                                                 @NonNull AppCompatImageView ivDelPicPre,
                                                 @NonNull AppCompatImageView ivGif,
                                                 @NonNull ImageView ivInformation,
                                                 @NonNull AppCompatImageView ivMicTwitter,
                                                 @NonNull AppCompatImageView ivPicPre,
                                                 @NonNull ImageView ivReceive,
                                                 @NonNull ImageView ivSend,
                                                 @NonNull ImageView ivSent,
                                                 @NonNull ConstraintLayout loEnter,
                                                 @NonNull LinearLayout loImage,
                                                 @NonNull ConstraintLayout loReceive,
                                                 @NonNull ConstraintLayout loSend,
                                                 @NonNull RecyclerView rcvMessage,
                                                 @NonNull NTDOtherLockableScrollView scrollView,
                                                 @NonNull TextView tvName,
                                                 @NonNull TextView tvSend,
                                                 @NonNull TextView tvUsername,
                                                 @NonNull View typeSendView,
                                                 @NonNull View mediationView,
            @NonNull RecyclerView famousList) {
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
        this.ivGif = ivGif;
        this.ivInformation = ivInformation;
        this.ivMicTwitter = ivMicTwitter;
        this.ivPicPre = ivPicPre;
        this.ivReceive = ivReceive;
        this.ivSend = ivSend;
        this.ivSent = ivSent;
        this.loEnter = loEnter;
        this.loImage = loImage;
        this.loReceive = loReceive;
        this.loSend = loSend;
        this.rcvMessage = rcvMessage;
        this.scrollView = scrollView;
        this.tvName = tvName;
        this.tvSend = tvSend;
        this.tvUsername = tvUsername;
        this.typeSendView = typeSendView;
        this.mediationView = mediationView;
        this.famousList = famousList;
        // Aliases are assigned only after the fields they copy from, because Java rejects reading
        // a blank final field through this before it is assigned. Each alias and its source are
        // one view, so, for example, text set through messageInput is what edtMessage returns.
        this.messageInput = this.edtMessage;
        this.messageList = this.rcvMessage;
        this.nameText = this.tvName;
        this.usernameText = this.tvUsername;
        this.micButton = this.ivMicTwitter;
        this.backButton = this.ivBack;
        this.pickImageButton = this.ivAlbum;
        this.pictureImage = this.ivPicPre;
        this.sendOptionButton = this.loSend;
        this.receiveOptionButton = this.loReceive;
        this.vTypeSend = this.typeSendView;
        this.featureButton = this.ivInformation;
        // Any new alias must likewise be assigned after the field it copies.
        this.triggerButton = this.mediationView;
    }

    /**
     * Returns the view that bind cast to RelativeLayout, never a parent that inflate may have
     * attached it to.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyConversationTwitterBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root is inflated with no parent to resolve its layout
        // parameters against and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyConversationTwitterBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // The inflater is always told not to attach, even when the caller asked to; passing parent
        // still lets it build layout parameters that fit that parent. Attaching here would make
        // the inflater return the parent instead of the layout's root, and bind would then search
        // under the wrong view.
        View root = inflater.inflate(R.layout.activity_my_conversation_twitter, parent, false);
        // When attachToParent is true, parent must be non-null, since the view is added to it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a child is missing, the exception comes after the root
        // has already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityMyConversationTwitterBinding bind(@NonNull View rootView) {
        // Looks up each child in turn; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID just
        // tried. The code after the block runs only on that path, because the end of the block
        // returns. The same name is reused below as a local String, which Java permits because
        // labels and variables have separate namespaces.
        missingId: {
            id = R.id.clEdtext;
            // findChildViewById searches beneath rootView's children, and its generic return type
            // is inferred from the variable. A view of another class under this ID therefore
            // raises ClassCastException here, not a null and not the missing-view message.
            ConstraintLayout clEdtext = ViewBindings.findChildViewById(rootView, id);
            if (clEdtext == null) {
                break missingId;
            }

            id = R.id.constraint;
            ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
            if (constraint == null) {
                break missingId;
            }

            id = R.id.ctlBot;
            ConstraintLayout ctlBot = ViewBindings.findChildViewById(rootView, id);
            if (ctlBot == null) {
                break missingId;
            }

            id = R.id.cvPicture;
            CardView cvPicture = ViewBindings.findChildViewById(rootView, id);
            if (cvPicture == null) {
                break missingId;
            }

            id = R.id.cvTop;
            CardView cvTop = ViewBindings.findChildViewById(rootView, id);
            if (cvTop == null) {
                break missingId;
            }

            id = R.id.cvTypeSend;
            CardView cvTypeSend = ViewBindings.findChildViewById(rootView, id);
            if (cvTypeSend == null) {
                break missingId;
            }

            id = R.id.edtMessage;
            EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
            if (edtMessage == null) {
                break missingId;
            }

            id = R.id.ivAlbum;
            AppCompatImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
            if (ivAlbum == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivDelPicPre;
            AppCompatImageView ivDelPicPre = ViewBindings.findChildViewById(rootView, id);
            if (ivDelPicPre == null) {
                break missingId;
            }

            id = R.id.ivGif;
            AppCompatImageView ivGif = ViewBindings.findChildViewById(rootView, id);
            if (ivGif == null) {
                break missingId;
            }

            id = R.id.ivInformation;
            ImageView ivInformation = ViewBindings.findChildViewById(rootView, id);
            if (ivInformation == null) {
                break missingId;
            }

            id = R.id.ivMicTwitter;
            AppCompatImageView ivMicTwitter = ViewBindings.findChildViewById(rootView, id);
            if (ivMicTwitter == null) {
                break missingId;
            }

            id = R.id.ivPicPre;
            AppCompatImageView ivPicPre = ViewBindings.findChildViewById(rootView, id);
            if (ivPicPre == null) {
                break missingId;
            }

            id = R.id.ivReceive;
            ImageView ivReceive = ViewBindings.findChildViewById(rootView, id);
            if (ivReceive == null) {
                break missingId;
            }

            id = R.id.ivSend;
            ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
            if (ivSend == null) {
                break missingId;
            }

            id = R.id.ivSent;
            ImageView ivSent = ViewBindings.findChildViewById(rootView, id);
            if (ivSent == null) {
                break missingId;
            }

            id = R.id.loEnter;
            ConstraintLayout loEnter = ViewBindings.findChildViewById(rootView, id);
            if (loEnter == null) {
                break missingId;
            }

            id = R.id.loImage;
            LinearLayout loImage = ViewBindings.findChildViewById(rootView, id);
            if (loImage == null) {
                break missingId;
            }

            id = R.id.loReceive;
            ConstraintLayout loReceive = ViewBindings.findChildViewById(rootView, id);
            if (loReceive == null) {
                break missingId;
            }

            id = R.id.loSend;
            ConstraintLayout loSend = ViewBindings.findChildViewById(rootView, id);
            if (loSend == null) {
                break missingId;
            }

            id = R.id.rcvMessage;
            RecyclerView rcvMessage = ViewBindings.findChildViewById(rootView, id);
            if (rcvMessage == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NTDOtherLockableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvSend;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.tvUsername;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            id = R.id.vTypeSend;
            View typeSendView = ViewBindings.findChildViewById(rootView, id);
            if (typeSendView == null) {
                break missingId;
            }

            id = R.id.view;
            View mediationView = ViewBindings.findChildViewById(rootView, id);
            if (mediationView == null) {
                break missingId;
            }

            id = R.id.famousList;
            RecyclerView famousList = ViewBindings.findChildViewById(rootView, id);
            if (famousList == null) {
                break missingId;
            }

            // Reached only when all twenty-nine lookups found a view. The argument order must
            // match the constructor parameters exactly.
            return new ActivityMyConversationTwitterBinding((RelativeLayout) rootView, clEdtext,
                    constraint, ctlBot, cvPicture, cvTop, cvTypeSend, edtMessage, ivAlbum, ivBack,
                    ivDelPicPre, ivGif, ivInformation, ivMicTwitter, ivPicPre, ivReceive, ivSend,
                    ivSent, loEnter, loImage, loReceive, loSend, rcvMessage, scrollView, tvName,
                    tvSend, tvUsername, typeSendView, mediationView, famousList);
        }
        // Turns the int ID into its full resource name, of the form package:id/entry. For example,
        // with every view present except the one with ID constraint, id still holds
        // R.id.constraint and the message ends in :id/constraint.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported; any others that are also absent go unmentioned
        // until that one is present.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
