/*
 * Binding for the member list layout: final fields expose its views, and the bindable mViewmodel
 * holds a MemberListViewModel. Callers inflate or bind through the static methods and then call
 * setViewmodel, which a concrete subclass implements. getViewmodel returns whatever value is
 * stored in mViewmodel.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.boss.memberlist.MemberListViewModel;

public abstract class ActivityMemberListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

    @NonNull
    public final android.widget.ImageButton ibBack;

    /**
     * refreshLayout is a SmartRefreshLayout, the container from that library that adds
     * pull-to-refresh and load-more gestures around its content.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMember;

    @NonNull
    public final com.garneno.rzui.searchbar.SearchBar searchBar;

    @NonNull
    public final android.view.View statusBar;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toolBar;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.view.View vCover;

    @Bindable
    protected MemberListViewModel mViewmodel;

    /**
     * Views arrive in alphabetical field order. Several share the ConstraintLayout or View types,
     * so a misordered call still compiles but swaps those fields.
     */
    protected ActivityMemberListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout clTitle, android.widget.ImageButton ibBack,
        com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
        androidx.recyclerview.widget.RecyclerView rvMember, com.garneno.rzui.searchbar.SearchBar searchBar,
        android.view.View statusBar, androidx.constraintlayout.widget.ConstraintLayout toolBar,
        android.widget.TextView tvTitle, android.view.View vCover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.ibBack = ibBack;
        this.refreshLayout = refreshLayout;
        this.rvMember = rvMember;
        this.searchBar = searchBar;
        this.statusBar = statusBar;
        this.toolBar = toolBar;
        this.tvTitle = tvTitle;
        this.vCover = vCover;
    }

    /**
     * The concrete binding implements this. getViewmodel reads mViewmodel, so an implementation
     * has to store the value there for the getter to see it.
     */
    public abstract void setViewmodel(@Nullable MemberListViewModel viewmodel);

    @Nullable
    public MemberListViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Inflates activity_member_list under the given parent with the default component. The new
     * tree is attached only when attachToRoot is true and root is non-null.
     */
    @NonNull
    public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMemberListBinding>inflateInternal(inflater, R.layout.activity_member_list, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, leaving the caller to add the root view to a
     * container.
     */
    @NonNull
    public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMemberListBinding>inflateInternal(inflater, R.layout.activity_member_list, null, false, component);
    }

    /**
     * Wraps an already inflated activity_member_list root instead of creating new views.
     */
    public static ActivityMemberListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMemberListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMemberListBinding)bind(component, view, R.layout.activity_member_list);
    }
}
