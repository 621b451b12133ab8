/*
 * Connects MineFragment's view fields and its settings-button click to the views of an inflated
 * layout, and disconnects them again. The constructor resolves each id under source; a missing id
 * or a view of the wrong type throws an IllegalStateException naming the field. unbind undoes the
 * constructor's work and can run only once per instance.
 */
package com.garneno.mdt.boss.main.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garneno.mdt.R;
import com.garneno.mdt.common.view.NoDataLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View settingBtnView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    View view;
    // One lookup serves both the settingBtn field and the setting click handler.
    view = Utils.findRequiredView(source, R.id.settingBtn, "field 'settingBtn' and method 'setting'");
    target.settingBtn = Utils.castView(view, R.id.settingBtn, "field 'settingBtn'", ImageButton.class);
    settingBtnView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not open two settings screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting(p0);
      }
    });
    target.mineHeadLayout = Utils.findRequiredViewAsType(source, R.id.mineHeadLayout, "field 'mineHeadLayout'", RelativeLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", FrameLayout.class);
    target.userHeadIcon = Utils.findRequiredViewAsType(source, R.id.userHeadIcon, "field 'userHeadIcon'", ImageView.class);
    target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchantName, "field 'merchantName'", TextView.class);
    target.userInfo = Utils.findRequiredViewAsType(source, R.id.userInfo, "field 'userInfo'", TextView.class);
    target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.userInfoLayout, "field 'userInfoLayout'", LinearLayout.class);
    target.usersInfoLayout = Utils.findRequiredViewAsType(source, R.id.usersInfoLayout, "field 'usersInfoLayout'", ConstraintLayout.class);
    target.mlp = Utils.findRequiredViewAsType(source, R.id.mlp, "field 'mlp'", MineLPView.class);
    target.mhp = Utils.findRequiredViewAsType(source, R.id.mhp, "field 'mhp'", MineHPView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noData'", NoDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails the check above.
    this.target = null;

    target.smartRefreshLayout = null;
    target.titleText = null;
    target.settingBtn = null;
    target.mineHeadLayout = null;
    target.cardView = null;
    target.userHeadIcon = null;
    target.merchantName = null;
    target.userInfo = null;
    target.userInfoLayout = null;
    target.usersInfoLayout = null;
    target.mlp = null;
    target.mhp = null;
    target.noData = null;

    // Removing the listener drops the view's reference to the listener, which holds target.
    settingBtnView.setOnClickListener(null);
    settingBtnView = null;
  }
}
