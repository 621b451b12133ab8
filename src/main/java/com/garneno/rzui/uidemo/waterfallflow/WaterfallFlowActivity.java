/*
 * The pictures list of drawable ids feeds both the staggered grid and the preview. A click turns
 * every id into an android.resource URI and opens the preview at the clicked position, so the
 * adapter position and the URI index always refer to the same picture.
 */
package com.garneno.rzui.uidemo.waterfallflow;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneno.rzui.R;
import com.garneno.rzui.imagepreview.MdtImagePreviewActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 瀑布流图片示例：两列交错排列，每张图按自身比例定高；点击图片从该张开始预览全部图片。
 */
public class WaterfallFlowActivity extends AppCompatActivity {

    /**
     * Order matters, because the click position indexes both this list and the URI list built from
     * it.
     */
    private final List<Integer> pictures = Arrays.asList(
            R.drawable.top_image, R.drawable.empty_nodata, R.drawable.img_picture, R.drawable.empty_net_error,
            R.drawable.empty_nocontent, R.drawable.mdt_img_browse_placeholer, R.drawable.empty_nomessage,
            R.drawable.empty_service_error, R.drawable.empty_nosearchlist, R.drawable.empty_notask);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waterfall_flow);
        findViewById(R.id.ib_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.rv_picture);
        // Two vertical columns. The staggered manager lets cells of different heights interleave.
        list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        BaseQuickAdapter<Integer, BaseViewHolder> adapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_waterfall_flow, pictures) {
            @Override
            protected void convert(BaseViewHolder helper, Integer item) {
                helper.setImageResource(R.id.iv_picture, item);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            // The URIs are rebuilt from the whole list on each click, so the preview always covers
            // every picture.
            ArrayList<Uri> uris = new ArrayList<>();
            for (Integer picture : pictures) {
                uris.add(Uri.parse("android.resource://" + getPackageName() + "/" + picture));
            }
            // The clicked position is passed as the starting index. The remaining arguments are
            // fixed values.
            MdtImagePreviewActivity.Companion.start(this, uris, position, false, false, 0, "");
        });
        list.setAdapter(adapter);
    }
}
