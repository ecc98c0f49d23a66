/*
 * Binds the conversation screen layout, whose root is a RelativeLayout, to 33 typed final fields,
 * one per child view the code needs. Creation runs inflate, then bind, then the private
 * constructor. bind finds every child by id in a fixed sequence, and only when all 33 are present
 * does it cast the root and pass the views to the constructor in that same sequence. If any id is
 * absent, bind throws instead and names the first id it could not find, so no instance exists with
 * a missing view.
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

public final class MyConversationInstagramBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Field declaration order differs from both the constructor's parameter order and bind's
     * lookup order. To see which argument fills a field, look for the field by name in the
     * constructor body, not by its place in this list.
     */
    @NonNull
    public final CardView cvPicture;
    /**
     * ivDelPicPre, ivPicPre, ivTopCall and ivTopVideoCall are AppCompatImageView, while the other
     * image fields are plain ImageView. Because AppCompatImageView extends ImageView, an
     * AppCompatImageView argument fits an ImageView parameter, so a mix-up between the two kinds
     * still compiles.
     */
    @NonNull
    public final AppCompatImageView ivDelPicPre;
    @NonNull
    public final AppCompatImageView ivPicPre;
    @NonNull
    public final AppCompatImageView ivTopCall;
    @NonNull
    public final AppCompatImageView ivTopVideoCall;
    @NonNull
    public final CardView cvTop;
    @NonNull
    public final CardView cvTypeSend;
    /**
     * Eight plain ImageView fields share one type, so the constructor cannot detect two of them
     * passed in swapped positions.
     */
    @NonNull
    public final ImageView ivAlbum;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCamera;
    @NonNull
    public final ImageView ivMic;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ImageView ivReceive;
    @NonNull
    public final ImageView ivSend;
    @NonNull
    public final ImageView ivSticker;
    /**
     * These five, together with clEdtext, constraint and ctlBot below, make eight ConstraintLayout
     * fields. Only argument position ties each one to its id.
     */
    @NonNull
    public final ConstraintLayout loCamera;
    @NonNull
    public final ConstraintLayout loMic;
    @NonNull
    public final ConstraintLayout loReceive;
    @NonNull
    public final ConstraintLayout loRootSend;
    @NonNull
    public final ConstraintLayout loSend;
    @NonNull
    public final RoundedImageView ivProfile;
    /**
     * rcvMessage and rvSuggestion are both RecyclerView and are looked up separately. rvSuggestion
     * comes last in bind and last in the constructor.
     */
    @NonNull
    public final RecyclerView rcvMessage;
    /**
     * Five TextView fields share a type, so their argument positions in the constructor are the
     * only thing tying each field to its id.
     */
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSend;
    @NonNull
    public final TextView tvSent;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvUsername;
    @NonNull
    public final ConstraintLayout clEdtext;
    @NonNull
    public final ConstraintLayout constraint;
    @NonNull
    public final ConstraintLayout ctlBot;
    /**
     * edtMessage is the only EditText. bind casts the view found under its id to EditText, so a
     * plain TextView under that id fails with ClassCastException.
     */
    @NonNull
    public final EditText edtMessage;
    /**
     * vTypeSend is typed as plain View, and bind stores it without a cast, so any view class the
     * layout uses under that id is accepted.
     */
    @NonNull
    public final View vTypeSend;
    @NonNull
    public final RecyclerView rvSuggestion;

    /**
     * Parameters arrive in bind's lookup order: the ids sorted alphabetically, then rvSuggestion
     * last, for 34 arguments including the root. Example of the mapping: the ninth argument,
     * imageView, is assigned to ivAlbum, and the tenth, imageView2, is assigned to ivBack.
     */
    private MyConversationInstagramBinding(@NonNull RelativeLayout relativeLayout, @NonNull ConstraintLayout constraintLayout,
                                         @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
                                         @NonNull CardView cardView, @NonNull CardView cardView2, @NonNull CardView cardView3, @NonNull EditText editText,
                                         @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
                                         @NonNull AppCompatImageView appCompatImageView, @NonNull ImageView imageView4,
                                         @NonNull AppCompatImageView appCompatImageView2, @NonNull RoundedImageView roundedImageView,
                                         @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
                                         @NonNull ImageView imageView8, @NonNull AppCompatImageView appCompatImageView3,
                                         @NonNull AppCompatImageView appCompatImageView4, @NonNull ConstraintLayout constraintLayout4,
                                         @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout constraintLayout6,
                                         @NonNull ConstraintLayout constraintLayout7, @NonNull ConstraintLayout constraintLayout8,
                                         @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2,
                                         @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull View view, @NonNull RecyclerView rvSuggestion) {
        // Each line copies one argument into one field. No field is assigned twice and none is
        // derived from another, so these assignments can be reordered freely.
        this.rootView = relativeLayout;
        this.clEdtext = constraintLayout;
        this.constraint = constraintLayout2;
        this.ctlBot = constraintLayout3;
        this.cvPicture = cardView;
        this.cvTop = cardView2;
        this.cvTypeSend = cardView3;
        this.edtMessage = editText;
        this.ivAlbum = imageView;
        this.ivBack = imageView2;
        this.ivCamera = imageView3;
        this.ivDelPicPre = appCompatImageView;
        this.ivMic = imageView4;
        // Parameter names count up per type, not per position. appCompatImageView2 is the
        // fourteenth argument and lands in ivPicPre, between imageView4 for ivMic and
        // roundedImageView for ivProfile.
        this.ivPicPre = appCompatImageView2;
        this.ivProfile = roundedImageView;
        this.ivReceive = imageView5;
        this.ivSearch = imageView6;
        this.ivSend = imageView7;
        this.ivSticker = imageView8;
        this.ivTopCall = appCompatImageView3;
        this.ivTopVideoCall = appCompatImageView4;
        this.loCamera = constraintLayout4;
        this.loMic = constraintLayout5;
        this.loReceive = constraintLayout6;
        this.loRootSend = constraintLayout7;
        this.loSend = constraintLayout8;
        // rcvMessage takes recyclerView, the 27th argument, and the five TextViews that follow
        // fill tvName through tvUsername in alphabetical order.
        this.rcvMessage = recyclerView;
        this.tvName = textView;
        this.tvSend = textView2;
        this.tvSent = textView3;
        this.tvTime = textView4;
        this.tvUsername = textView5;
        // vTypeSend takes the 33rd argument, a plain View, and rvSuggestion follows as the 34th
        // and last.
        this.vTypeSend = view;
        this.rvSuggestion = rvSuggestion;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same view object that inflate produced or bind was given, already typed as
        // RelativeLayout by the cast in bind.
        return this.rootView;
    }

    @NonNull
    public static MyConversationInstagramBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // This form is for callers with no parent. It passes null and false, so the inflater has
        // no parent to take layout params from and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MyConversationInstagramBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false even when z is true. The parent only supplies layout params here,
        // and the addView below does the attaching.
        View inflate = layoutInflater.inflate(R.layout.activity_my_conversation_instagram, viewGroup, false);
        // z true with a null viewGroup throws NullPointerException at addView, so z must be false
        // whenever no parent is given, as in the one-argument form.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attach. If a child is missing, the exception is thrown after the
        // view has already been added to viewGroup.
        return bind(inflate);
    }

    @NonNull
    public static MyConversationInstagramBinding bind(@NonNull View view) {
        // holds the id being looked up, reported if that view is missing
        int i = R.id.clEdtext;
        // findChildViewById searches the descendants of view for the id. Each null result leaves i
        // at the id just tried and drops straight to the throw at the end of the method.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clEdtext);
        if (constraintLayout != null) {
            i = R.id.constraint;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraint);
            if (constraintLayout2 != null) {
                i = R.id.ctlBot;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ctlBot);
                if (constraintLayout3 != null) {
                    i = R.id.cvPicture;
                    // Each step records the id in i, then looks it up, then casts. Example: if
                    // clEdtext, constraint and ctlBot are found but cvPicture is absent, i is
                    // R.id.cvPicture when control reaches the throw, and the message names
                    // cvPicture even if later ids are also missing.
                    CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cvPicture);
                    if (cardView != null) {
                        i = R.id.cvTop;
                        CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, R.id.cvTop);
                        if (cardView2 != null) {
                            i = R.id.cvTypeSend;
                            CardView cardView3 = (CardView) ViewBindings.findChildViewById(view, R.id.cvTypeSend);
                            if (cardView3 != null) {
                                i = R.id.edtMessage;
                                // A view that exists under an id but has another class fails at
                                // its cast with ClassCastException rather than the
                                // NullPointerException thrown at the end, and no later id is
                                // examined.
                                EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.edtMessage);
                                if (editText != null) {
                                    i = R.id.ivAlbum;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAlbum);
                                    if (imageView != null) {
                                        i = R.id.ivBack;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
                                        if (imageView2 != null) {
                                            i = R.id.ivCamera;
                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCamera);
                                            if (imageView3 != null) {
                                                i = R.id.ivDelPicPre;
                                                // Lookups follow alphabetical id order, so
                                                // ivDelPicPre falls between ivCamera and ivMic. The
                                                // constructor expects the same order, which is why
                                                // its AppCompatImageView and ImageView parameters
                                                // alternate.
                                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivDelPicPre);
                                                if (appCompatImageView != null) {
                                                    i = R.id.ivMic;
                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivMic);
                                                    if (imageView4 != null) {
                                                        i = R.id.ivPicPre;
                                                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivPicPre);
                                                        if (appCompatImageView2 != null) {
                                                            i = R.id.ivProfile;
                                                            RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.ivProfile);
                                                            if (roundedImageView != null) {
                                                                i = R.id.ivReceive;
                                                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivReceive);
                                                                if (imageView5 != null) {
                                                                    i = R.id.ivSearch;
                                                                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSearch);
                                                                    if (imageView6 != null) {
                                                                        i = R.id.ivSend;
                                                                        // ivReceive, ivSearch, ivSend and ivSticker are all
                                                                        // cast to ImageView in a row. If two of these ids
                                                                        // were swapped in the layout, binding would still
                                                                        // succeed, with each field holding the other view.
                                                                        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSend);
                                                                        if (imageView7 != null) {
                                                                            i = R.id.ivSticker;
                                                                            ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSticker);
                                                                            if (imageView8 != null) {
                                                                                i = R.id.ivTopCall;
                                                                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivTopCall);
                                                                                if (appCompatImageView3 != null) {
                                                                                    i = R.id.ivTopVideoCall;
                                                                                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivTopVideoCall);
                                                                                    if (appCompatImageView4 != null) {
                                                                                        i = R.id.loCamera;
                                                                                        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.loCamera);
                                                                                        if (constraintLayout4 != null) {
                                                                                            i = R.id.loMic;
                                                                                            ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.loMic);
                                                                                            if (constraintLayout5 != null) {
                                                                                                i = R.id.loReceive;
                                                                                                ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.loReceive);
                                                                                                if (constraintLayout6 != null) {
                                                                                                    i = R.id.loRootSend;
                                                                                                    ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.loRootSend);
                                                                                                    if (constraintLayout7 != null) {
                                                                                                        i = R.id.loSend;
                                                                                                        ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.loSend);
                                                                                                        if (constraintLayout8 != null) {
                                                                                                            i = R.id.rcvMessage;
                                                                                                            // rcvMessage is found here in its alphabetical
                                                                                                            // place. rvSuggestion, though it sorts right after
                                                                                                            // rcvMessage, is looked up last, after vTypeSend,
                                                                                                            // and its constructor argument is likewise last.
                                                                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcvMessage);
                                                                                                            if (recyclerView != null) {
                                                                                                                i = R.id.tvName;
                                                                                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                                                                                                                if (textView != null) {
                                                                                                                    i = R.id.tvSend;
                                                                                                                    // tvSend and tvSent are separate ids and separate
                                                                                                                    // fields. Both are TextView, so only the id decides
                                                                                                                    // which view each field holds.
                                                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSend);
                                                                                                                    if (textView2 != null) {
                                                                                                                        i = R.id.tvSent;
                                                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSent);
                                                                                                                        if (textView3 != null) {
                                                                                                                            i = R.id.tvTime;
                                                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTime);
                                                                                                                            if (textView4 != null) {
                                                                                                                                i = R.id.tvUsername;
                                                                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tvUsername);
                                                                                                                                if (textView5 != null) {
                                                                                                                                    i = R.id.vTypeSend;
                                                                                                                                    // vTypeSend is the only lookup with no cast, so any
                                                                                                                                    // view class under that id passes this check.
                                                                                                                                    View findChildViewById = ViewBindings.findChildViewById(view, R.id.vTypeSend);
                                                                                                                                    if (findChildViewById != null) {
                                                                                                                                        i = R.id.rvSuggestion;
                                                                                                                                        // Because this lookup comes after the alphabetical
                                                                                                                                        // run, a missing rvSuggestion is reported only when
                                                                                                                                        // all 32 earlier ids were found.
                                                                                                                                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvSuggestion);
                                                                                                                                        if (recyclerView2 != null) {
                                                                                                                                            // The root is cast to RelativeLayout only after all
                                                                                                                                            // 33 child views have been found. A layout whose
                                                                                                                                            // root is another class therefore passes every
                                                                                                                                            // lookup and then fails here with
                                                                                                                                            // ClassCastException.
                                                                                                                                            return new MyConversationInstagramBinding((RelativeLayout) view, constraintLayout, constraintLayout2, constraintLayout3, cardView, cardView2, cardView3, editText, imageView, imageView2, imageView3, appCompatImageView, imageView4, appCompatImageView2, roundedImageView, imageView5, imageView6, imageView7, imageView8, appCompatImageView3, appCompatImageView4, constraintLayout4, constraintLayout5, constraintLayout6, constraintLayout7, constraintLayout8, recyclerView, textView, textView2, textView3, textView4, textView5, findChildViewById, recyclerView2);
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id in i into its full resource name for the message. Only the
        // first missing id is reported: with ivMic and tvName both absent, the message names
        // ivMic, and tvName shows up only once ivMic is present.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
