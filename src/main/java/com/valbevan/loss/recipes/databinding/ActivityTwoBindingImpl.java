/*
 * Builds the list-screen binding from an inflated root and sets one click listener on four views.
 * The constructor fills a 12-slot view array, passes the views to the base class, clears the
 * consumed tags and schedules the first bind. Setting the listener or invalidating marks bits in
 * mDirtyFlags and requests a rebind. executeBindings swaps the bits out under the lock and applies
 * the listener whenever either bit was set.
 */
package com.valbevan.loss.recipes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valbevan.loss.recipes.BR;
import com.valbevan.loss.recipes.R;

public class ActivityTwoBindingImpl extends ActivityTwoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-found views take slots 5 to 11, and the tagged views take slots 0 to 4. Each number
        // here must equal the index the private constructor casts from.
        sViewsWithIds.put(R.id.two_top_bar, 5);
        sViewsWithIds.put(R.id.two_title, 6);
        sViewsWithIds.put(R.id.two_title_ad_label, 7);
        sViewsWithIds.put(R.id.two_recycler_view, 8);
        sViewsWithIds.put(R.id.two_empty_view, 9);
        sViewsWithIds.put(R.id.two_loading_view, 10);
        sViewsWithIds.put(R.id.two_float_ad_layout, 11);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size, covering slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Slot 0 is the root FrameLayout. The tags on the root and on the four clickable views are
        // cleared after mapping.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.back.setTag(null);
        this.titleAd.setTag(null);
        this.floatAd.setTag(null);
        this.floatAdClose.setTag(null);
        // Stores this binding on the root view, so that it can be found from that view.
        setRootTag(root);
        // Forces an initial bind through the refresh bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the bits with 0x2 is enough, because executeBindings only checks
                // whether either of the two bits is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a bind is pending; the field starts with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.onClickListener returns false and changes nothing. A value that is
        // not a View.OnClickListener fails the cast.
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // OR keeps a refresh bit that is still pending while marking the listener bit 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset inside the lock, so a change made while binding sets
            // new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // For example, flags of 0x1, 0x2 or 0x3 rebind, and 0 does nothing. A null listener clears
        // the click handling on all four views.
        if ((dirtyFlags & 0x3L) != 0) {

            this.back.setOnClickListener(onClickListener);
            this.titleAd.setOnClickListener(onClickListener);
            this.floatAd.setOnClickListener(onClickListener);
            this.floatAdClose.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
