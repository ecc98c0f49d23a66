/*
 * Binds one received-message row layout, whose root is a ConstraintLayout, and exposes its eight
 * children, including the plain views tail and tailRecord alongside the text, image and record
 * controls. inflate builds the row, optionally attaches it to the given parent, and calls bind.
 * bind checks each ID in field order and either constructs the binding or throws a
 * NullPointerException with the first absent ID's resource name.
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

public final class ItemIphoneMessageReceivedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout ctlRecord;

    @NonNull
    public final AppCompatImageView ivActionRecord;

    @NonNull
    public final RoundedImageView ivSent;

    @NonNull
    public final ConstraintLayout loChat;

    /**
     * Declared as a plain View, so any view class under the tail ID is accepted without a cast
     * failure.
     */
    @NonNull
    public final View tail;

    @NonNull
    public final View tailRecord;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvMessage;

    /**
     * Private; the only caller shown is bind, whose arguments must line up with these parameters.
     * tail and tailRecord share a type, so the compiler would not catch it if they were swapped.
     */
    private ItemIphoneMessageReceivedBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ConstraintLayout ctlRecord,
                                             @NonNull AppCompatImageView ivActionRecord,
                                             @NonNull RoundedImageView ivSent,
                                             @NonNull ConstraintLayout loChat, @NonNull View tail,
                                             @NonNull View tailRecord, @NonNull TextView tvDuration,
                                             @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.ctlRecord = ctlRecord;
        this.ivActionRecord = ivActionRecord;
        this.ivSent = ivSent;
        this.loChat = loChat;
        this.tail = tail;
        this.tailRecord = tailRecord;
        this.tvDuration = tvDuration;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIphoneMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // The inflater does not attach, so root stays the row itself; parent, when given, only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.item_iphone_message_received, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        // bind runs after the add, so a row with a missing child is already in parent when the
        // exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ItemIphoneMessageReceivedBinding bind(@NonNull View rootView) {
        // Looks up each child in turn; the first missing one is reported by its resource name.
        int id;
        // Any null lookup breaks out here with id left at the failing ID, so the lines after the
        // block never run on success.
        missingId: {
            id = R.id.ctlRecord;
            ConstraintLayout ctlRecord = ViewBindings.findChildViewById(rootView, id);
            if (ctlRecord == null) {
                break missingId;
            }

            id = R.id.ivActionRecord;
            AppCompatImageView ivActionRecord = ViewBindings.findChildViewById(rootView, id);
            if (ivActionRecord == null) {
                break missingId;
            }

            id = R.id.ivSent;
            RoundedImageView ivSent = ViewBindings.findChildViewById(rootView, id);
            if (ivSent == null) {
                break missingId;
            }

            id = R.id.loChat;
            ConstraintLayout loChat = ViewBindings.findChildViewById(rootView, id);
            if (loChat == null) {
                break missingId;
            }

            id = R.id.tail;
            // tail and tailRecord are both required; a layout lacking either one fails the whole
            // bind.
            View tail = ViewBindings.findChildViewById(rootView, id);
            if (tail == null) {
                break missingId;
            }

            id = R.id.tailRecord;
            View tailRecord = ViewBindings.findChildViewById(rootView, id);
            if (tailRecord == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            return new ItemIphoneMessageReceivedBinding((ConstraintLayout) rootView, ctlRecord,
                    ivActionRecord, ivSent, loChat, tail, tailRecord, tvDuration, tvMessage);
        }
        // For example, if only tailRecord is absent, the five earlier lookups succeed, id ends as
        // R.id.tailRecord, and the message ends in :id/tailRecord.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
