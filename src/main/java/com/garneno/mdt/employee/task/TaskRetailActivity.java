/*
 * Shows a RetailFragment for the module id read from the "moduleId" intent extra, placed in
 * R.id.container, under a status bar with dark font.
 */
package com.garneno.mdt.employee.task;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.garneno.mdt.R;
import com.garneno.mdt.common.base.ImmersionActivity;
import com.garneno.mdt.employee.retail.RetailFragment;

public class TaskRetailActivity extends ImmersionActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_retail);

        // Only added on first creation; after recreation the fragment manager restores the
        // existing fragment, and adding again would stack a second one.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, RetailFragment.newInstance(getIntent().getStringExtra("moduleId")));
            // commitAllowingStateLoss lets the commit go ahead even if the state was already
            // saved.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void initImmersionBar() {
        mImmersionBar.statusBarDarkFont(true).init();
    }
}
