/*
 * The cities list drives everything on this screen. It backs the RecyclerView rows, the side bar's
 * letters are the distinct first characters of its entries, and firstOf maps a touched letter back
 * to a list position to scroll to. The side bar listener also moves the tips bubble and shows or
 * hides it.
 */
package com.garneno.rzui.uidemo.indexbar;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneno.rzui.R;
import com.garneno.rzui.indexbar.QuickSideBarView;
import com.garneno.rzui.indexbar.listener.OnQuickSideBarTouchListener;
import com.garneno.rzui.indexbar.tipsview.QuickSideBarTipsView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 索引栏示例：按首字母排列的城市列表，右侧字母栏只列出有城市的字母；按住字母时列表滚到该字母的第一个城市，旁边气泡显示该字母。
 */
public class IndexBarTestActivity extends AppCompatActivity {

    /** 城市及其拼音首字母（"字母 城市"），已按首字母排序 */
    private final List<String> cities = Arrays.asList(
            "A 安庆", "A 鞍山", "B 北京", "B 保定", "C 成都", "C 重庆", "C 长沙", "D 大连", "D 东莞", "F 福州", "F 佛山",
            "G 广州", "G 贵阳", "H 杭州", "H 合肥", "H 哈尔滨", "J 济南", "K 昆明", "L 兰州", "N 南京", "N 南宁", "N 宁波",
            "Q 青岛", "S 上海", "S 深圳", "S 苏州", "S 沈阳", "T 天津", "T 太原", "W 武汉", "W 无锡", "X 西安", "X 厦门",
            "Y 烟台", "Z 郑州", "Z 珠海");

    /**
     * Each entry starts with its letter followed by a space, which is why the city name is read
     * from index 2 onward.
     */
    private static String letterOf(String city) {
        return city.substring(0, 1);
    }

    /** 该字母的第一个城市的位置，没有则为 -1 */
    private int firstOf(String letter) {
        // A linear scan that returns the first match. Because the entries are grouped by letter,
        // that match is where the group starts.
        for (int i = 0; i < cities.size(); i++) {
            if (letterOf(cities.get(i)).equals(letter)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_bar_test);
        findViewById(R.id.ib_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.rv_city);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        list.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_index_bar_city, cities) {
            // cities.indexOf(item) finds the entry's own position only because the entries are
            // distinct. A duplicate would always be compared at its first occurrence.
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // 字母标题只出现在该字母的第一个城市上
                helper.setText(R.id.tv_letter, letterOf(item))
                        .setGone(R.id.tv_letter, firstOf(letterOf(item)) == cities.indexOf(item))
                        .setText(R.id.tv_city, item.substring(2));
            }
        });
        QuickSideBarTipsView tips = findViewById(R.id.tips_view);
        QuickSideBarView sideBar = findViewById(R.id.side_bar);
        // Letters are kept in first-seen order, so the bar's order matches the list's order. For
        // example, "A 安庆", "A 鞍山", "B 北京" give A, B.
        List<String> letters = new ArrayList<>();
        for (String city : cities) {
            if (!letters.contains(letterOf(city))) {
                letters.add(letterOf(city));
            }
        }
        // This replaces the bar's default letters, so only letters that have cities appear, and
        // firstOf never returns -1 for them.
        sideBar.setLetters(letters);
        sideBar.setOnQuickSideBarTouchListener(new OnQuickSideBarTouchListener() {
            @Override
            public void onLetterChanged(String letter, int position, float y) {
                tips.setText(letter, position, y);
                int index = firstOf(letter);
                if (index >= 0) {
                    // An offset of 0 puts the letter's first city at the top of the list.
                    layoutManager.scrollToPositionWithOffset(index, 0);
                }
            }

            @Override
            public void onLetterTouching(boolean touching) {
                // INVISIBLE, unlike GONE, keeps the tips view in the layout between touches.
                tips.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }
}
