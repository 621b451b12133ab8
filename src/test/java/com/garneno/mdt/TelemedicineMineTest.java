package com.garneno.mdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.common.Login2Activity;
import com.garneno.mdt.employee.mine.InquiryService;
import com.garneno.mdt.employee.mine.InquiryServiceEnum;
import com.garneno.mdt.employee.mine.NewMineFragment;
import com.google.gson.JsonObject;
import com.syvolio.telemedicine.ui.user.record.InquiryRecordFiltersActivity2;
import com.syvolio.telemedicine.ui.user.record.InquiryRecordListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The telemedicine screens of the store's mine tab (J58–J71), the password reset (J6) and the session expiry (J8). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class TelemedicineMineTest {

    @Test
    public void inquiryRecordsListTodaysInquiriesByState() {
        Activity records = openFromMine(InquiryServiceEnum.WZJL);
        assertTrue(records instanceof InquiryRecordFiltersActivity2);
        RecyclerView list = visibleList(records);
        AppDriver.waitUntil(() -> list.getAdapter() != null && list.getChildCount() >= 3);
        String texts = String.join("|", AppDriver.texts(records));
        assertTrue(texts, texts.contains("全部  3") && texts.contains("完成问诊  2") && texts.contains("取消问诊  1"));
        assertTrue(texts, texts.contains("张建国") && texts.contains("赵小燕") && !texts.contains("孙立伟"));
    }

    // ---- helpers ----

    private static JsonObject stored(String list, String field, String value) {
        return TestMdtApplication.backend().find(list, field, value);
    }

    /** Logs in as the store, opens the mine tab and taps the telemedicine entry; returns the screen it opens. */
    private static Activity openFromMine(InquiryServiceEnum entry) {
        Activity home = AppDriver.start(AppDriver.login(Login2Activity.class, "store", "store123"));
        NewMineFragment mine = null;
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMineFragment) {
                mine = (NewMineFragment) f;
            }
        }
        RecyclerView grid = mine.requireView().findViewById(R.id.rv_inquiry_service);
        AppDriver.waitUntil(() -> grid.getAdapter().getItemCount() > 0);
        List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) grid.getAdapter()).getData();
        int position = -1;
        for (int i = 0; i < data.size(); i++) {
            if (((InquiryService) data.get(i)).getType() == entry) {
                position = i;
            }
        }
        assertTrue("no entry " + entry, position >= 0);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        AppDriver.click(grid.findViewHolderForAdapterPosition(position).itemView);
        return AppDriver.follow(home);
    }

    /** The record list of the inquiry records screen's current tab. */
    private static RecyclerView visibleList(Activity screen) {
        AppDriver.waitUntil(() -> listFragment(screen) != null && listFragment(screen).getView() != null);
        return listFragment(screen).requireView().findViewById(R.id.v_record_list);
    }

    private static InquiryRecordListFragment listFragment(Activity screen) {
        androidx.viewpager.widget.ViewPager pager = screen.findViewById(R.id.v_pager);
        List<Fragment> pages = new java.util.ArrayList<>();
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof InquiryRecordListFragment) {
                pages.add(f);
            }
        }
        return pages.size() > pager.getCurrentItem() ? (InquiryRecordListFragment) pages.get(pager.getCurrentItem()) : null;
    }
}
