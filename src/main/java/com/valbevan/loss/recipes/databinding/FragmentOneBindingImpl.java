/*
 * Concrete binding for fragment_one. The constructor maps nine slots from the view tree, passes
 * them to FragmentOneBinding, clears the tags of the root and of the two clickable views, and
 * calls invalidateAll. setOnClickListener stores the listener, sets dirty flag 0 and requests a
 * rebind; executeBindings then copies the listener onto the ad title and the try button. Dirty
 * flags are read and written only inside synchronized blocks, so a setter on one thread and a
 * rebind on another do not lose a flag.
 */
package com.valbevan.loss.recipes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valbevan.loss.recipes.R;

public class FragmentOneBindingImpl extends FragmentOneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 8 are found by id. Slots 1 and 2, the ad title and the try button, have no
        // entry here, and slot 0 is the root, which gives 9 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.one_empty, 3);
        sViewsWithIds.put(R.id.one_loading, 4);
        sViewsWithIds.put(R.id.one_toolbar, 5);
        sViewsWithIds.put(R.id.one_title, 6);
        sViewsWithIds.put(R.id.one_ad, 7);
        sViewsWithIds.put(R.id.one_recycler_View, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots do not line up with it: for
        // example, ad comes from slot 7 and toolbar from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.adTitle.setTag(null);
        this.tryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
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
            // Flag 0 records that the listener changed. It is OR-ed in so that a pending
            // invalidateAll flag is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Copying and clearing under the lock means a change made while the views below are
            // updated sets a fresh flag and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Mask 0x3 covers both flags. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2,
        // so the listener is applied even if it was never set; in that case both views get null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.adTitle.setOnClickListener(onClickListener);
            this.tryButton.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
