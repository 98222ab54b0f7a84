/*
 * Builds the promo dialog's binding and wires one click listener to the cancel and confirm views.
 * The constructor maps five slots, hands four views to the base class, clears the used tags and
 * schedules a first bind. Setting the listener marks dirty bit 0x1, and invalidateAll sets 0x2.
 * executeBindings clears the bits under the lock and reattaches the listener when either was set.
 */
package com.valbevan.loss.recipes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valbevan.loss.recipes.BR;
import com.valbevan.loss.recipes.R;

public class DialogAdBindingImpl extends DialogAdBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // adContent and adPhoto are found by id in slots 3 and 4; the buttons come from tags in
        // slots 1 and 2, and the root is slot 0.
        sViewsWithIds.put(R.id.ad_content, 3);
        sViewsWithIds.put(R.id.ad_photo, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size, covering slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // The root LinearLayout and the two button tags are cleared after mapping. adContent and
        // adPhoto were found by id, so their tags are not cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.adCancel.setTag(null);
        this.adConfirm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the refresh bit, which on its own is enough to make the
                // next executeBindings apply the listener.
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
        // Only BR.onClickListener is handled; any other id returns false.
        boolean variableSet = true;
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
            // Marks the listener as changed without dropping a refresh that is already pending.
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
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags inside the lock means changes that arrive during this bind are
            // picked up by the next one.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Either bit rebinds. For example, flags of 0x2 right after construction attach whatever
        // listener is set, which is null if none has been set yet.
        if ((dirtyFlags & 0x3L) != 0) {

            this.adCancel.setOnClickListener(onClickListener);
            this.adConfirm.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
