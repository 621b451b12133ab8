/*
 * Shows a card listing up to two of the user's high-price entries. Each row shows a title, plus
 * either a down-state layout or edit and off-shelves buttons, depending on the entry's marketable
 * flag. The constructor inflates layout_mine_hp into this view and then binds the annotated fields
 * through ButterKnife, so setData can only run after construction. Row and button taps go to
 * whichever MineHPCallback was set, while the more link opens MineHighPriceActivity itself.
 */
package com.garneno.mdt.boss.main.mine;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garneno.mdt.R;
import com.garneno.mdt.boss.activity.MineHighPriceActivity;
import com.garneno.mdt.common.bean.HighPriceData;
import com.garneno.mdt.common.utils.DensityUtil;

import java.util.List;

public class MineHPView extends FrameLayout {

    @BindView(R.id.highPriceMore)
    TextView highPriceMore;
    @BindView(R.id.markImage1)
    ImageView markImage1;
    /**
     * Container that setData clears and refills on every call; it holds the item rows and at most
     * one separator.
     */
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.myPublishHighLayout)
    LinearLayout myPublishHighLayout;
    @BindView(R.id.buyCardView)
    FrameLayout buyCardView;

    /**
     * Each click lambda reads this field when the click happens, so a callback set after setData
     * still gets events; while it is null, clicks do nothing.
     */
    private MineHPCallback mineHPCallback;

    public MineHPView(Context context) {
        this(context, null);
    }

    public MineHPView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineHPView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.layout_mine_hp, this);
        // Binding has to come after inflate, because the bound views exist only once
        // layout_mine_hp has been added as children.
        ButterKnife.bind(this);
    }

    public void showMoreView(boolean isShow) {
        highPriceMore.setVisibility(isShow? VISIBLE:GONE);
    }

    public void setCallBack(MineHPCallback callBack) {
        mineHPCallback = callBack;
    }
    public void setData(List<HighPriceData.ListBean> highData ){
        // Clearing first means repeated calls replace the rows instead of appending, and a null
        // list leaves the container empty.
        llContent.removeAllViews();
        if(highData != null) {
            // Caps the rows at two: a list of five gives num 2 and three children (row, line,
            // row), a list of one gives one row, and an empty list gives none.
            int num = Math.min(2, highData.size());
            for (int i = 0; i < num; i++) {
                HighPriceData.ListBean listBean = highData.get(i);
                View contentItemView = View.inflate(getContext(), R.layout.high_price_content_item, null);
                TextView publishText = contentItemView.findViewById(R.id.publishContent);
                View downLayout = contentItemView.findViewById(R.id.downLayout);
                ImageButton downBtn = contentItemView.findViewById(R.id.downBtn);
                ImageButton editBtn = contentItemView.findViewById(R.id.editBtn);

                publishText.setText(listBean.getTitle());
                // Marketable 0 shows only the down layout and 1 shows only the edit and
                // off-shelves buttons; any other value hides all three.
                downLayout.setVisibility(listBean.getMarketable() == 0 ? VISIBLE : GONE);
                downBtn.setVisibility(listBean.getMarketable() == 1 ? VISIBLE : GONE);
                editBtn.setVisibility(listBean.getMarketable() == 1 ? VISIBLE : GONE);

                // The lambda captures this iteration's listBean, so each row reports its own
                // highId.
                contentItemView.setOnClickListener(v -> {
                    if(mineHPCallback != null){
                        mineHPCallback.onHpItemClick(listBean.getHighId());
                    }
                });

                editBtn.setOnClickListener(v -> {
                    if(mineHPCallback != null){
                        mineHPCallback.onHpEdit(listBean);
                    }
                });

                downBtn.setOnClickListener(v -> {
                    if(mineHPCallback != null){
                        mineHPCallback.onHpOffShelves(listBean);
                    }
                });

               llContent.addView(contentItemView);
                //加上间隔line
                if (num > 1 && i == 0) {
                    // Runs only after the first row and only when a second row follows, so the
                    // line sits between the two rows; it is 1 pixel tall, not 1dp, with 10dp side
                    // margins.
                    View viewLine = new View(getContext());
                    viewLine.setBackgroundColor(0xffe5e5e5);
                    LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    lineParams.leftMargin = DensityUtil.dip2px(10);
                    lineParams.rightMargin = DensityUtil.dip2px(10);
                    llContent.addView(viewLine, lineParams);
                }


            }
        }
    }

    @OnClick(R.id.highPriceMore)
    public void gotoMoreHighPrice(View v) {
        // Starts the list activity with this view's context and no extras.
        getContext().startActivity(new Intent(getContext(), MineHighPriceActivity.class));
    }
    /**
     * The host implements this to handle row taps by id, and to handle edit and off-shelves
     * actions on the full entry.
     */
    public interface MineHPCallback {

        void onHpItemClick(String highId);

        void onHpEdit(HighPriceData.ListBean hpData);

        void onHpOffShelves(HighPriceData.ListBean hpData);
    }
}
