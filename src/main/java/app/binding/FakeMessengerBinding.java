/*
 * Holds typed references to the twenty-one child views of the activity_fake_messenger layout,
 * among them a name EditText, two RelativeLayout options with their labels and four plain marker
 * views, several images, a page LinearLayout, an ad frame and header, title, divider,
 * choose-picture and send views. inflate builds the layout and passes its root to bind. bind looks
 * up each view by ID, and only when all are found does it hand them to the private constructor,
 * which keeps them in public final fields. Any absent view stops binding with an exception that
 * names its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.fake.call.prank.fakechat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FakeMessengerBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout. getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed only as View, so bind accepts a view of any class under this ID. The same holds for
     * vFamous, vFamousDis, vFriend and vFriendDis.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final EditText edtName;

    @NonNull
    public final ImageView ivBack;

    /**
     * Declared as AppCompatImageView, like ivPic as RoundedImageView. The layout must use those
     * classes, or subclasses of them, under these IDs, or the cast in bind fails.
     */
    @NonNull
    public final AppCompatImageView ivFamous;

    @NonNull
    public final ImageView ivPerson;

    @NonNull
    public final RoundedImageView ivPic;

    @NonNull
    public final LinearLayout llPage;

    @NonNull
    public final ConstraintLayout loEdtName;

    @NonNull
    public final ConstraintLayout loHeader;

    @NonNull
    public final FrameLayout nativeAds;

    /**
     * rlFamous and rlFriend pair by name with the labels tvFamous and tvFriend and with the views
     * vFamous/vFamousDis and vFriend/vFriendDis. All six are found by the same ID-by-ID lookup.
     */
    @NonNull
    public final RelativeLayout rlFamous;

    @NonNull
    public final RelativeLayout rlFriend;

    @NonNull
    public final TextView tvChoosePic;

    @NonNull
    public final TextView tvFamous;

    @NonNull
    public final TextView tvFriend;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvTitle;

    /**
     * This binding only stores the four marker views; it sets no visibility or other state on any
     * of them.
     */
    @NonNull
    public final View vFamous;

    @NonNull
    public final View vFamousDis;

    @NonNull
    public final View vFriend;

    @NonNull
    public final View vFriendDis;

    /**
     * Called only from bind, once every lookup has succeeded. It stores each reference as passed
     * and does nothing else.
     */
    private FakeMessengerBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull EditText edtName, @NonNull ImageView ivBack,
            @NonNull AppCompatImageView ivFamous, @NonNull ImageView ivPerson,
            @NonNull RoundedImageView ivPic, @NonNull LinearLayout llPage,
            @NonNull ConstraintLayout loEdtName, @NonNull ConstraintLayout loHeader,
            @NonNull FrameLayout nativeAds, @NonNull RelativeLayout rlFamous,
            @NonNull RelativeLayout rlFriend, @NonNull TextView tvChoosePic,
            @NonNull TextView tvFamous, @NonNull TextView tvFriend, @NonNull TextView tvSend,
            @NonNull TextView tvTitle, @NonNull View vFamous, @NonNull View vFamousDis,
            @NonNull View vFriend, @NonNull View vFriendDis) {
        this.rootView = rootView;
        this.divider = divider;
        this.edtName = edtName;
        this.ivBack = ivBack;
        this.ivFamous = ivFamous;
        this.ivPerson = ivPerson;
        this.ivPic = ivPic;
        this.llPage = llPage;
        this.loEdtName = loEdtName;
        this.loHeader = loHeader;
        this.nativeAds = nativeAds;
        this.rlFamous = rlFamous;
        this.rlFriend = rlFriend;
        this.tvChoosePic = tvChoosePic;
        this.tvFamous = tvFamous;
        this.tvFriend = tvFriend;
        this.tvSend = tvSend;
        this.tvTitle = tvTitle;
        this.vFamous = vFamous;
        this.vFamousDis = vFamousDis;
        this.vFriend = vFriend;
        this.vFriendDis = vFriendDis;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object bind received, not a copy.
        return rootView;
    }

    @NonNull
    public static FakeMessengerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes from the XML are not turned into
        // layout params, and the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FakeMessengerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the parent only supplies layout params. Attaching
        // happens in the addView below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_fake_messenger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing child throws here even when the root has already been added to the parent
        // above.
        return bind(root);
    }

    @NonNull
    public static FakeMessengerBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the first missing one is reported by its ID.
        int id;
        // id is assigned before each lookup, so when any break leaves this block, id names the
        // view that failed, and the code after the block reports it.
        missingId: {
            // Lookups run in field order. When several views are absent, only the first in this
            // order is reported; for example, with both divider and tvSend absent, the message
            // names divider.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.edtName;
            EditText edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivFamous;
            AppCompatImageView ivFamous = ViewBindings.findChildViewById(rootView, id);
            if (ivFamous == null) {
                break missingId;
            }

            id = R.id.ivPerson;
            ImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
            if (ivPerson == null) {
                break missingId;
            }

            id = R.id.ivPic;
            // The found view is cast to RoundedImageView from the roundedimageview library, so a
            // plain ImageView under this ID throws ClassCastException.
            RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.llPage;
            LinearLayout llPage = ViewBindings.findChildViewById(rootView, id);
            if (llPage == null) {
                break missingId;
            }

            id = R.id.loEdtName;
            ConstraintLayout loEdtName = ViewBindings.findChildViewById(rootView, id);
            if (loEdtName == null) {
                break missingId;
            }

            id = R.id.loHeader;
            ConstraintLayout loHeader = ViewBindings.findChildViewById(rootView, id);
            if (loHeader == null) {
                break missingId;
            }

            id = R.id.nativeAds;
            FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
            if (nativeAds == null) {
                break missingId;
            }

            id = R.id.rlFamous;
            RelativeLayout rlFamous = ViewBindings.findChildViewById(rootView, id);
            if (rlFamous == null) {
                break missingId;
            }

            id = R.id.rlFriend;
            RelativeLayout rlFriend = ViewBindings.findChildViewById(rootView, id);
            if (rlFriend == null) {
                break missingId;
            }

            id = R.id.tvChoosePic;
            TextView tvChoosePic = ViewBindings.findChildViewById(rootView, id);
            if (tvChoosePic == null) {
                break missingId;
            }

            id = R.id.tvFamous;
            TextView tvFamous = ViewBindings.findChildViewById(rootView, id);
            if (tvFamous == null) {
                break missingId;
            }

            id = R.id.tvFriend;
            TextView tvFriend = ViewBindings.findChildViewById(rootView, id);
            if (tvFriend == null) {
                break missingId;
            }

            id = R.id.tvSend;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vFamous;
            View vFamous = ViewBindings.findChildViewById(rootView, id);
            if (vFamous == null) {
                break missingId;
            }

            id = R.id.vFamousDis;
            View vFamousDis = ViewBindings.findChildViewById(rootView, id);
            if (vFamousDis == null) {
                break missingId;
            }

            id = R.id.vFriend;
            View vFriend = ViewBindings.findChildViewById(rootView, id);
            if (vFriend == null) {
                break missingId;
            }

            id = R.id.vFriendDis;
            View vFriendDis = ViewBindings.findChildViewById(rootView, id);
            if (vFriendDis == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups returned non-null.
            return new FakeMessengerBinding((ConstraintLayout) rootView, divider, edtName, ivBack,
                    ivFamous, ivPerson, ivPic, llPage, loEdtName, loHeader, nativeAds, rlFamous,
                    rlFriend, tvChoosePic, tvFamous, tvFriend, tvSend, tvTitle, vFamous,
                    vFamousDis, vFriend, vFriendDis);
        }
        // getResourceName maps the int ID to a name of the form package:id/name, so the message
        // shows the view's XML ID, for example one ending in id/edtName.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here guarantees that no caller receives a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
