/*
 * Binds the views of a guide layout through the data-binding runtime rather than by separate
 * lookups: mapBindings collects twenty views into one array, and the constructor hands its slots
 * to the superclass. The dirty flag tracks whether a rebind is still due. invalidateAll sets it
 * and asks for a rebind, executeBindings clears it, and hasPendingBindings reports it, all under
 * the instance lock. executeBindings writes no view property beyond clearing the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calmezo.fake.call.prank.fakechat.R;

public class PermissionGuideBinding extends DialogProtectStepGuide9Binding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, and any non-zero value counts as pending; invalidateAll in the constructor
     * sets it to 1 anyway.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final IncludedLayoutBinding mboundView2;

    // Maps view ids to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.loStep, 4);
        sViewsWithIds.put(R.id.loStepCameraOverlay, 5);
        sViewsWithIds.put(R.id.loStep1, 6);
        sViewsWithIds.put(R.id.ivTickPermission, 7);
        sViewsWithIds.put(R.id.tvStep1, 8);
        sViewsWithIds.put(R.id.loStep2, 9);
        sViewsWithIds.put(R.id.tvStep2, 10);
        sViewsWithIds.put(R.id.loStepCamera, 11);
        sViewsWithIds.put(R.id.loStep3, 12);
        sViewsWithIds.put(R.id.tvStepCamera, 13);
        sViewsWithIds.put(R.id.ivSunshine, 14);
        sViewsWithIds.put(R.id.center_card, 15);
        sViewsWithIds.put(R.id.ivSwitch, 16);
        sViewsWithIds.put(R.id.tvYouCan, 17);
        sViewsWithIds.put(R.id.tvKeyBoard, 18);
        sViewsWithIds.put(R.id.ivBear, 19);
    }

    public PermissionGuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty is the slot count. Indices 3 to 19 come from the id map, while slots 0, 1 and 2
        // have no entry there and are not filled from it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private PermissionGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view class the superclass expects. A view of another class
        // under that id throws ClassCastException before any field here is set.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        Object included = bindings[2];
        // If slot 2 is empty, the included layout gets no binding and mboundView2 stays null,
        // which its @Nullable mark allows.
        this.mboundView2 = included != null ? IncludedLayoutBinding.bind((View) included) : null;
        this.frAdsLayout.setTag(null);
        // Stores this binding on the root view's tag so the view can later be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
