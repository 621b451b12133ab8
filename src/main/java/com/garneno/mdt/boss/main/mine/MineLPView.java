/*
 * Shows a card listing up to two of the user's low-price goods. Each row shows an image, name,
 * spec, manufacturer, formatted price and count, plus either a down-state layout or edit and
 * off-shelves buttons depending on the marketable flag. The constructor inflates layout_mine_lp
 * into this view and then binds the fields through ButterKnife before setData can fill llContent.
 * Row and button taps go to the MineLPCallback held at click time, and the more link opens
 * MineLowPriceActivity.
 */
package com.garneno.mdt.boss.main.mine;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garneno.mdt.R;
import com.garneno.mdt.boss.activity.MineLowPriceActivity;
import com.garneno.mdt.common.bean.LowPriceData;
import com.garneno.mdt.common.utils.DensityUtil;
import com.garneno.mdt.common.utils.GlideUtils;
import com.garneno.mdt.common.utils.TextUtils;
import com.garneno.mdt.common.utils.Utils;

import java.util.List;

public class MineLPView extends FrameLayout {

    @BindView(R.id.lowPriceMore)
    TextView lowPriceMore;
    @BindView(R.id.markImage)
    ImageView markImage;
    /**
     * Container that setData empties and rebuilds; it holds up to two rows and one separator
     * between them.
     */
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.myPublishLowLayout)
    LinearLayout myPublishLowLayout;
    @BindView(R.id.publishCardView)
    FrameLayout publishCardView;

    /**
     * Read when a click happens rather than when the rows are built, so setting it before or after
     * setData both work; null means taps are ignored.
     */
    private MineLPCallback mineLPCallback;

    public MineLPView(Context context) {
        this(context, null);
    }

    public MineLPView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineLPView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.layout_mine_lp, this);
        // Must follow inflate so that every bound id is already present among this view's
        // children.
        ButterKnife.bind(this);
    }

    public void showMoreView(boolean isShow) {
        lowPriceMore.setVisibility(isShow? VISIBLE:GONE);
    }

    public void setCallBack(MineLPCallback callBack) {
        mineLPCallback = callBack;
    }
    public void setData(List<LowPriceData.ListBean> lowPrice){
        // Emptying first means each call shows only the latest list, and a null list leaves no
        // rows.
        llContent.removeAllViews();
        if(lowPrice != null) {
            // Shows at most two entries: three items give num 2, one item gives num 1 and no
            // separator.
            int num = Math.min(2, lowPrice.size());
            for (int i = 0; i < num; i++) {
                View contentItemView = View.inflate(getContext(), R.layout.low_price_content_item, null);
                LowPriceData.ListBean listBean = lowPrice.get(i);
                TextView goodsNameText = contentItemView.findViewById(R.id.goodsName);
                View downLayout = contentItemView.findViewById(R.id.downLayout);
                TextView specNametext = contentItemView.findViewById(R.id.specName);
                TextView factoryNametext = contentItemView.findViewById(R.id.factoryName);
                TextView price = contentItemView.findViewById(R.id.priceText);
                TextView count = contentItemView.findViewById(R.id.countText);
                View downBtn = contentItemView.findViewById(R.id.downBtn);
                View editBtn = contentItemView.findViewById(R.id.editBtn);
                ImageView goodpic = contentItemView.findViewById(R.id.goodsIcon);
                // Hands the entry's pic value and the icon view to GlideUtils.initImage, reading
                // the same element as listBean.
                GlideUtils.initImage(getContext(), lowPrice.get(i).getPic(), goodpic);
                goodsNameText.setText(listBean.getItemName());
                // Marketable 0 shows the down layout; the buttons below show only for 1, so any
                // other value hides all three.
                downLayout.setVisibility(listBean.getMarketable() == 0 ? VISIBLE : GONE);
                specNametext.setText(listBean.getSpec());
                factoryNametext.setText(listBean.getManufacturer());
                // Prefixes the result of Utils.formatNumberString with a yen sign and passes it to
                // priceTextStyle together with the "¥" marker and size 13.
                price.setText(TextUtils.priceTextStyle( String.format("¥%s", String.valueOf( Utils.formatNumberString(listBean.getItemPrice()))), "¥", 13));
                // Turns the item number into a string with + "" so it can fill the string_count
                // resource's placeholder.
                count.setText(getContext().getString(R.string.string_count, listBean.getItemNum() + ""));
                downBtn.setVisibility(listBean.getMarketable() == 1 ? VISIBLE : GONE);
                editBtn.setVisibility(listBean.getMarketable() == 1 ? VISIBLE : GONE);

                // Captures this iteration's listBean, so each row reports its own lowId rather
                // than the last one built.
                contentItemView.setOnClickListener(v -> {
                    if(mineLPCallback != null){
                        mineLPCallback.onLpItemClick(listBean.getLowId());
                    }
                });

                editBtn.setOnClickListener(v -> {
                    if(mineLPCallback != null){
                        mineLPCallback.onLpEdit(listBean);
                    }
                });

                downBtn.setOnClickListener(v -> {
                    if(mineLPCallback != null){
                        mineLPCallback.onLpOffShelves(listBean);
                    }
                });

                llContent.addView(contentItemView);
                //加上间隔line
                if (num > 1 && i == 0) {
                    // Added only between the first and second rows; it is 1 pixel high, inset 7dp
                    // on the left and 10dp on the right.
                    View viewLine = new View(getContext());
                    viewLine.setBackgroundColor(0xffe5e5e5);
                    LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    lineParams.leftMargin = DensityUtil.dip2px(7);
                    lineParams.rightMargin = DensityUtil.dip2px(10);
                    llContent.addView(viewLine, lineParams);
                }



            }
        }
    }

    @OnClick(R.id.lowPriceMore)
    public void gotoMoreLowPrice(View v) {
        // Opens the full low-price list with this view's context and no extras.
        getContext().startActivity(new Intent(getContext(), MineLowPriceActivity.class));
    }
    /**
     * The host implements this to receive a row tap as a lowId and the edit and off-shelves
     * actions with the whole entry.
     */
    public interface MineLPCallback {

        void onLpItemClick(String lowId);

        void onLpEdit(LowPriceData.ListBean lpData);

        void onLpOffShelves(LowPriceData.ListBean lpData);
    }
}
