/*
 * Connects the visit-detail layout's two bottom buttons to the view model. Construction maps the
 * layout's views into slots, hands them to the parent, builds two click callbacks with source ids
 * 1 and 2, and sets the invalidate-all bit. On the next binding pass, executeBindings attaches
 * those callbacks to tvFillRecord and tvStartVisit. Each click comes back through
 * _internalCallbackOnClick, which reads the current mViewmodel and calls fillRecord or startVisit.
 * Bit 0x1 marks a new view model and bit 0x2 marks invalidate-all.
 */
package com.garneno.mdt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public class ActivityVisitDetailBindingImpl extends ActivityVisitDetailBinding implements com.garneno.mdt.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 have no id entry here, yet the constructor still reads them as
        // tvFillRecord and tvStartVisit; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.abl, 3);
        sViewsWithIds.put(R.id.toolbar_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.ib, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.list, 8);
        sViewsWithIds.put(R.id.clBottom, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVisitDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 covers root 0, the two buttons at 1 and 2, and the seven ids at 3
        // through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityVisitDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[9]
            , (android.widget.ImageButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (com.ruffian.library.widget.RTextView) bindings[1]
            , (com.ruffian.library.widget.RTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFillRecord.setTag(null);
        // Both buttons get their tags cleared, just like the root.
        this.tvStartVisit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.garneno.mdt.generated.callback.OnClickListener(this, 1);
        // The second argument is the sourceId passed back to _internalCallbackOnClick: mCallback43
        // sends 1 and this callback sends 2.
        mCallback44 = new com.garneno.mdt.generated.callback.OnClickListener(this, 2);
        // Comes after both callbacks exist, so the first binding pass has listeners to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that makes executeBindings set the click listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id this binding accepts for the view model, and it is the same id passed to
        // notifyPropertyChanged below; any other id returns false.
        if (16 == variableId) {
            setViewmodel((com.garneno.mdt.boss.employeevisit.VisitDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.garneno.mdt.boss.employeevisit.VisitDetailViewModel Viewmodel) {
        // The field is assigned before the flag and the rebind request, so a later pass sees the
        // new model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Sets only bit 0x1, which executeBindings does not act on, so a new model does not
            // reattach the listeners; clicks pick it up anyway because they read mViewmodel at
            // click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        // Schedules a binding pass rather than running executeBindings at once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set during the pass survive for
            // the next one. After construction dirtyFlags is 0x2 and the listeners are set; after
            // a lone setViewmodel it is 0x1 and nothing changes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garneno.mdt.boss.employeevisit.VisitDetailViewModel viewmodel = mViewmodel;
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvFillRecord.setOnClickListener(mCallback43);
            this.tvStartVisit.setOnClickListener(mCallback44);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.garneno.mdt.boss.employeevisit.VisitDetailViewModel viewmodel = mViewmodel;



        // The model is read when the click happens, so a click with no model set does nothing.
        // Source 1 comes from tvFillRecord's callback and source 2 from tvStartVisit's; any other
        // id is ignored.
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.fillRecord();
                }
                break;
            }
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.startVisit();
                }
                break;
            }
        }
    }
    // Listeners
    private final com.garneno.mdt.generated.callback.OnClickListener mCallback43;
    /**
     * Both callbacks are created once in the constructor and reattached only on passes that carry
     * the 0x2 bit.
     */
    private final com.garneno.mdt.generated.callback.OnClickListener mCallback44;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
