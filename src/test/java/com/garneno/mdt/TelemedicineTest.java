package com.garneno.mdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.backend.Backend;
import com.garneno.mdt.common.Login2Activity;
import com.google.gson.JsonObject;
import com.syvolio.telemedicine.ui.home.HomeFragment;
import com.syvolio.telemedicine.ui.home.physician.PhysicianDetailActivity;
import com.syvolio.telemedicine.ui.home.physician.PhysicianFiltersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J49–J57: the telemedicine tab of the store's home ("远程医疗") and the inquiries it starts. */
@RunWith(RobolectricTestRunner.class)
public class TelemedicineTest {
    private static final int TM = com.syvolio.telemedicine.R.id.v_physician_list;

    /** J49: the tab shows the stored pharmacists, the departments and the physicians of the store's home. */
    @Test
    public void homeShowsTheStoredPhysiciansPharmacistsAndDepartments() {
        HomeFragment home = home();
        AppDriver.waitUntil(() -> AppDriver.texts(home.getView()).contains("张明远"));
        List<String> texts = AppDriver.texts(home.getView());
        assertTrue(texts.contains("赵静"));
        assertTrue(texts.contains("妇科"));
        assertTrue(texts.toString(), texts.contains("累计开具 1,286张处方\n总共服务 1,032位患者"));
    }

    /** J50: 问诊医生 → the physicians of a department → a physician's page with his stored service count. */
    @Test
    public void findAPhysicianOpensHisDetail() {
        HomeFragment home = home();
        AppDriver.click(home.getView().findViewById(com.syvolio.telemedicine.R.id.v_physician_btn_more));
        Activity filters = AppDriver.follow(home.requireActivity());
        assertTrue(filters instanceof PhysicianFiltersActivity);
        RecyclerView list = filters.findViewById(TM);
        AppDriver.waitUntil(() -> list.getChildCount() > 0);
        View first = list.getChildAt(0);
        assertEquals("张明远", AppDriver.texts(first).get(0));
        AppDriver.click(first);
        Activity detail = AppDriver.follow(filters);
        assertTrue(detail instanceof PhysicianDetailActivity);
        AppDriver.waitUntil(() -> AppDriver.texts(detail).contains("1526"));
        assertTrue(AppDriver.texts(detail).contains("感冒、高血压、糖尿病"));
    }

    private static HomeFragment home() {
        Intent intent = AppDriver.login(Login2Activity.class, "store", "store123");
        FragmentActivity main = (FragmentActivity) AppDriver.start(intent);
        HomeFragment[] home = new HomeFragment[1];
        AppDriver.waitUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeFragment && f.getView() != null) {
                    home[0] = (HomeFragment) f;
                }
            }
            return home[0] != null;
        });
        return home[0];
    }
}
