/*
 * Builds the recipe-detail binding from an inflated root and attaches one click listener to four
 * views. The constructor collects views into a 15-slot array, hands them to the base class, clears
 * the tags and schedules a first bind. setOnClickListener and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * and when either bit is set it gives the current listener to back, share, fav and adTitle.
 */
package com.valbevan.loss.recipes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valbevan.loss.recipes.BR;
import com.valbevan.loss.recipes.R;

public class ActivityThreeBindingImpl extends ActivityThreeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 5 to 14, and slots 0 to 4 come from the views that
        // mapBindings finds by tag. These slot numbers are the indexes the private constructor
        // reads.
        sViewsWithIds.put(R.id.three_title_bar, 5);
        sViewsWithIds.put(R.id.three_fav_icon, 6);
        sViewsWithIds.put(R.id.three_ad_title_divider, 7);
        sViewsWithIds.put(R.id.three_photo, 8);
        sViewsWithIds.put(R.id.three_name, 9);
        sViewsWithIds.put(R.id.three_time, 10);
        sViewsWithIds.put(R.id.three_calories, 11);
        sViewsWithIds.put(R.id.three_servings, 12);
        sViewsWithIds.put(R.id.three_ingredients, 13);
        sViewsWithIds.put(R.id.three_steps, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size, covering slots 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Slot 0 is the root LinearLayout. The tags of the root and of the four clickable views
        // are cleared once mapBindings has read them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.back.setTag(null);
        this.share.setTag(null);
        this.fav.setTag(null);
        this.adTitle.setTag(null);
        // Stores this binding on the root view, so that it can be looked up from that view later.
        setRootTag(root);
        // Sets the refresh bit, so the first executeBindings runs. The listener is still null at
        // that point unless setOnClickListener has already been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces the bits, and 0x2 alone is enough because executeBindings
                // tests 0x3 and rebinds its only expression.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending bind, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.onClickListener is accepted; any other id returns false and changes nothing.
        // Passing an object that is not a listener for that id fails the cast.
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
            // Bit 0x1 marks the listener as changed; the OR keeps a refresh bit that is already
            // pending.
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
            // The flags are read and zeroed in one locked step, so a change that arrives during
            // the bind sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // The mask 0x3 covers both bits. For example, flags of 0x1 after setOnClickListener, or
        // 0x2 after invalidateAll, both rebind, while 0 skips the work.
        if ((dirtyFlags & 0x3L) != 0) {

            this.back.setOnClickListener(onClickListener);
            this.share.setOnClickListener(onClickListener);
            this.fav.setOnClickListener(onClickListener);
            this.adTitle.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
