/*
 * Wraps one inflated message-row layout and exposes its eight child views as final fields, plus
 * four alias fields that point at the same objects under second names. A caller either calls
 * inflate, which inflates the layout and hands the result to bind, or calls bind directly on an
 * existing view. bind looks up each child by id and builds the instance through the private
 * constructor, or throws if any id is missing. After construction no field changes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.fake.call.prank.fakechat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemAndroidMessageReceiveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    // Names the screens read for the same views.
    @NonNull
    public final RoundedImageView receivedProfileImage;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final RoundedImageView sentProfileImage;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final AppCompatImageView ivActionRecord;
    @NonNull
    public final RoundedImageView ivProfileReceived;
    @NonNull
    public final RoundedImageView ivSent;
    @NonNull
    public final ConstraintLayout ctlRecord;
    @NonNull
    public final ConstraintLayout loChat;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvTime;

    /**
     * Parameters follow the lookup order in bind, which is the ids in alphabetical order, not the
     * field declaration order. Two RoundedImageViews and three TextViews share types, so passing
     * them in another order still compiles but silently ties, for example, tvMessage to the
     * duration view.
     */
    private ItemAndroidMessageReceiveBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
                                           @NonNull AppCompatImageView appCompatImageView, @NonNull RoundedImageView roundedImageView,
                                           @NonNull RoundedImageView roundedImageView2, @NonNull ConstraintLayout constraintLayout3,
                                           @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.ctlRecord = constraintLayout2;
        this.ivActionRecord = appCompatImageView;
        this.ivProfileReceived = roundedImageView;
        this.ivSent = roundedImageView2;
        this.loChat = constraintLayout3;
        this.tvDuration = textView;
        this.tvMessage = textView2;
        this.tvTime = textView3;
        // The alias lines read fields assigned above, so they must stay after those assignments.
        // If this line ran before ivProfileReceived was set, receivedProfileImage would hold the
        // field's default null. Each alias is the same object as its source, so text or images set
        // through one show through the other. tvTime has no alias.
        this.receivedProfileImage = this.ivProfileReceived;
        this.messageText = this.tvMessage;
        this.sentProfileImage = this.ivSent;
        this.durationText = this.tvDuration;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemAndroidMessageReceiveBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false even when z is true. The parent only lets the inflater build
        // layout params for the row, and the addView below does the attaching.
        View inflate = layoutInflater.inflate(R.layout.item_android_message_receive, viewGroup, false);
        // With z true, viewGroup must be non-null because addView is called on it. With z false, a
        // null parent is accepted.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemAndroidMessageReceiveBinding bind(@NonNull View view) {
        // holds the id being looked up, reported if that view is missing
        int i = R.id.ctlRecord;
        // Each lookup searches the descendants of view by id. A null result skips the rest of the
        // chain and falls through to the throw, carrying the id last stored in i. Example: if
        // ctlRecord and ivActionRecord are found but ivProfileReceived is not, i holds
        // R.id.ivProfileReceived and the message names that id. A view that exists under an id
        // with another class fails at its cast with ClassCastException instead.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ctlRecord);
        if (constraintLayout != null) {
            i = R.id.ivActionRecord;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivActionRecord);
            if (appCompatImageView != null) {
                i = R.id.ivProfileReceived;
                RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.ivProfileReceived);
                if (roundedImageView != null) {
                    i = R.id.ivSent;
                    RoundedImageView roundedImageView2 = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.ivSent);
                    if (roundedImageView2 != null) {
                        i = R.id.loChat;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.loChat);
                        if (constraintLayout2 != null) {
                            i = R.id.tvDuration;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvDuration);
                            if (textView != null) {
                                i = R.id.tvMessage;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvMessage);
                                if (textView2 != null) {
                                    i = R.id.tvTime;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTime);
                                    if (textView3 != null) {
                                        // This line is reached only when all eight ids resolved.
                                        // The root view itself is cast to ConstraintLayout only
                                        // here, after the lookups.
                                        return new ItemAndroidMessageReceiveBinding((ConstraintLayout) view, constraintLayout, appCompatImageView, roundedImageView, roundedImageView2, constraintLayout2, textView, textView2, textView3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        // Failure is reported by throwing, so a caller never receives null or a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
