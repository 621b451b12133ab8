/*
 * Declares the typed view handle for the fragment_visit_record layout, exposing its list, three
 * radio buttons and refresh layout as fields, plus one view-model variable. Callers get an
 * instance through inflate, which builds the layout and its binding together, or through bind,
 * which wraps a view already inflated from that layout. Both paths go through ViewDataBinding,
 * which supplies the concrete subclass that fills these fields. The view model is read through
 * getViewmodel and written only through the abstract setViewmodel that the subclass implements.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;
import com.garneno.mdt.boss.employeevisit.VisitRecordViewModel;
import com.ruffian.library.widget.RRadioButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentVisitRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RRadioButton rbHalfYear;

  @NonNull
  public final RRadioButton rbMonth;

  @NonNull
  public final RRadioButton rbWeek;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds whatever was last passed to setViewmodel; null until a view model is set.
   */
  @Bindable
  protected VisitRecordViewModel mViewmodel;

  /**
   * The subclass locates the views first and passes them in here; the int tells the superclass how
   * many observable fields it has to track.
   */
  protected FragmentVisitRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, RRadioButton rbHalfYear, RRadioButton rbMonth, RRadioButton rbWeek,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.rbHalfYear = rbHalfYear;
    this.rbMonth = rbMonth;
    this.rbWeek = rbWeek;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewmodel(@Nullable VisitRecordViewModel viewmodel);

  @Nullable
  public VisitRecordViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentVisitRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so the deprecated overload below is the
    // only place a component is chosen.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVisitRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_visit_record; when attachToRoot is true the new view is added to root,
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<FragmentVisitRecordBinding>inflateInternal(inflater, R.layout.fragment_visit_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVisitRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVisitRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentVisitRecordBinding>inflateInternal(inflater, R.layout.fragment_visit_record, null, false, component);
  }

  public static FragmentVisitRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVisitRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was already inflated from fragment_visit_record, as
    // opposed to inflating a new one.
    return (FragmentVisitRecordBinding)bind(component, view, R.layout.fragment_visit_record);
  }
}
