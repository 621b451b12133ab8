/*
 * Exposes an ImageButton, a MagicIndicator and a ViewPager from the
 * activity_member_return_visit_by_manager layout, along with one bindable
 * MemberReturnVisitByManagerViewModel. The protected field is read through getViewmodel and
 * written by the subclass through the abstract setViewmodel. The subclass therefore decides what
 * an assignment does. The inflate and bind overloads create or wrap a tree for that layout id and
 * return the matching subclass.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garneno.mdt.R;
import com.garneno.mdt.boss.memberreturnvisitbymanager.MemberReturnVisitByManagerViewModel;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMemberReturnVisitByManagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected MemberReturnVisitByManagerViewModel mViewmodel;

  protected ActivityMemberReturnVisitByManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton ibBack, MagicIndicator tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Abstract, so the subclass decides what happens on assignment; callers may pass null.
   */
  public abstract void setViewmodel(@Nullable MemberReturnVisitByManagerViewModel viewmodel);

  @Nullable
  public MemberReturnVisitByManagerViewModel getViewmodel() {
    // Returns null when no view model has been set.
    return mViewmodel;
  }

  @NonNull
  public static ActivityMemberReturnVisitByManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberReturnVisitByManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The concrete binding is chosen through the layout id, so the tree must come from this exact
    // layout.
    return ViewDataBinding.<ActivityMemberReturnVisitByManagerBinding>inflateInternal(inflater, R.layout.activity_member_return_visit_by_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemberReturnVisitByManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberReturnVisitByManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberReturnVisitByManagerBinding>inflateInternal(inflater, R.layout.activity_member_return_visit_by_manager, null, false, component);
  }

  public static ActivityMemberReturnVisitByManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberReturnVisitByManagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMemberReturnVisitByManagerBinding)bind(component, view, R.layout.activity_member_return_visit_by_manager);
  }
}
