/*
 * Shows an empty-state placeholder: a centered icon above a line of text, with a no-content look
 * and a no-network look. The constructor reads an optional top-margin attribute before it builds
 * the placeholder, because the icon's layout params use that value. The placeholder is held in
 * customView. setCustomView swaps in another view, and from then on setShowNodata and isShowNodata
 * act on that view instead.
 */
package com.garneno.mdt.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garneno.mdt.R;

public class NoDataLayout extends FrameLayout {

    public enum NODataType {
        NO_DATA, NO_NETWORK,NO_SHARE_GOODS
    }

    private View customView;
    private NODataType noDataType = NODataType.NO_DATA;
    private ImageView noDataIcon;
    private TextView noDataDes;
    /**
     * Top margin of the icon in pixels, taken from the noDataTopMargin attribute; 0 when the
     * attribute is absent.
     */
    private float topMargin;
    /**
     * 0 means no custom icon, and NO_DATA then uses the default empty-content drawable.
     */
    private int drawableId;
    /**
     * null means no custom text, and NO_DATA then uses the default message.
     */
    private String content;

    public NoDataLayout(Context context) {
        this(context, null);
    }

    public NoDataLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NoDataLayout(Context context, AttributeSet attrs, int defStyles) {
        super(context, attrs, defStyles);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.NoDataLayout);
        // Must be read before initView, because addNodataView copies it into the icon's layout
        // params.
        topMargin = a.getDimension(R.styleable.NoDataLayout_noDataTopMargin, 0);
        a.recycle();
        initView(context);
    }

    private void initView(Context context) {
        addNodataView();
    }

    public void setShowNoDataType(NODataType type) {
        switch (type) {
            case NO_DATA:
                // NO_DATA uses an icon or text set earlier through setImageResource or
                // setTipContent. NO_NETWORK always uses its own fixed icon and text.
                noDataIcon.setImageResource(drawableId == 0 ? R.drawable.empty_nocontent : drawableId);
                noDataDes.setText(content == null ? "这里还没有发布信息" : content);
                break;
            case NO_NETWORK:
                noDataIcon.setImageResource(R.drawable.empty_net_error);
                noDataDes.setText("抱歉，网络一边凉快去了~");
                break;
            case NO_SHARE_GOODS:
                break;
        }
    }

    public void setCustomView(View customView) {
        // On the first call this removes the built-in placeholder, so the new view replaces it
        // instead of sitting on top of it.
        if (this.customView != null)
            removeView(this.customView);
        FrameLayout.LayoutParams lP = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lP.gravity = Gravity.CENTER_HORIZONTAL;
        addView(customView, lP);
        this.customView = customView;
    }

    public void setImageResource(int resId) {
        drawableId = resId;
        noDataIcon.setImageResource(resId);
    }

    public void setTipContent(String content){
        // Stored so that a later setShowNoDataType(NO_DATA) shows the same text; passing null here
        // makes NO_DATA fall back to the default message.
        this.content = content;
        noDataDes.setText(content);
    }

    public void setShowNodata(boolean isShowNoData) {
        customView.setVisibility(isShowNoData ? VISIBLE : GONE);
    }

    /**
     * Whether the current view (placeholder or custom view) is shown; pairs with setShowNodata.
     */
    public boolean isShowNodata() {
        return customView.getVisibility() == VISIBLE;
    }


    private void addNodataView() {
        LinearLayout ll = new LinearLayout(getContext());
        ll.setOrientation(LinearLayout.VERTICAL);
        // Hidden until setShowNodata(true) is called.
        ll.setVisibility(View.GONE);
        noDataIcon = new ImageView(getContext());
        noDataIcon.setImageResource(R.drawable.empty_nocontent);
        noDataDes = new TextView(getContext());
        noDataDes.setTextColor(0xff4e4e4e);
        noDataDes.setTextSize(15);
        noDataDes.setText("这里还没有发布信息");

        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp1.topMargin = (int) topMargin;
        lp1.gravity = Gravity.CENTER_HORIZONTAL;
        ll.addView(noDataIcon, lp1);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, not dp, so their on-screen size changes with screen
        // density.
        lp2.topMargin = 30;
        lp2.leftMargin = 100;
        lp2.rightMargin = 100;
        lp2.gravity = Gravity.CENTER_HORIZONTAL;
        ll.addView(noDataDes, lp2);
        FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp3.gravity = Gravity.CENTER;
        // Centered in the frame, then lifted 200 px by the bottom margin.
        lp3.bottomMargin = 200;
        addView(ll, lp3);
        customView = ll;
    }
}
