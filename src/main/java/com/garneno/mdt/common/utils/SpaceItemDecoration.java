package com.garneno.mdt.common.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Sets item offsets only; onDraw adds nothing, so the gaps show the RecyclerView background. The
 * layoutManager type passed in must match the LayoutManager actually set on the RecyclerView.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;//线性布局时距离item间的距离
    private boolean includeEdge;//网格布局时边缘item是否需要添加间距
    //横向上下间距 （网格布局时使用）
    private int  leftRight,topBottom;
    //LayoutManager 类型（0：线性，1：多行网格，2：瀑布网格）
    private int layoutManager;
    //多行、瀑布网格布局列数
    private int spanCount;
    //多行、瀑布网格布局，头部Item数量（带有sticky Header的item）
    private int headItemCount;

    public static final int LINEARLAYOUT=0;
    public static final int GRIDLAYOUT=1;
    public static final int STAGGEREDGRIDLAYOUT=2;
    public static final int BOTTOMLINEARLAYOUT=3;
    /**
     * SOURCE retention means this is checked only by lint at compile time; any int still compiles
     * and reaches the switch in getItemOffsets.
     */
    @IntDef({LINEARLAYOUT,GRIDLAYOUT,STAGGEREDGRIDLAYOUT,BOTTOMLINEARLAYOUT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LayoutManager {
        int type() default LINEARLAYOUT;
    }
    /**
     * 网格布局时横向上下间距
     *
     * @param leftRight 横向间距
     * @param topBottom       上下间距
     * @param layoutManager   LayoutManager 类型 （0：线性，1：多行网格，2：瀑布网格）
     */
    public SpaceItemDecoration(int leftRight, int topBottom, @LayoutManager int headItemCount, @LayoutManager int layoutManager) {
        // This constructor sets only leftRight and topBottom, which the grid layout's gap method
        // uses. space stays 0 and includeEdge stays false, so the linear paths get zero spacing.
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        this.headItemCount=headItemCount;
        this.layoutManager = layoutManager;
    }

    /**
     *  线性布局时以及网格边缘添加间距分割线条时：border*2
     * @param space             间距
     * @param includeEdge       边缘是否需要间距
     * @param layoutManager    LayoutManager 类型 （0：线性，1：多行网格，2：瀑布网格）
     */
    public SpaceItemDecoration(int space, boolean includeEdge, @LayoutManager int layoutManager) {
        // headItemCount is 0 here, so no item is treated as a header.
        this(space,0,includeEdge,layoutManager);
    }
    /**
     * 网格布局时以及网格边缘添加间距分割线条
     * @param space           间距
     * @param headItemCount   头部Item数量（头部Item需要做特殊处理）
     * @param includeEdge     边缘是否需要间距
     * @param layoutManager   LayoutManager 类型 （0：线性，1：多行网格，2：瀑布网格）
     */
    public SpaceItemDecoration(int space,int headItemCount,boolean includeEdge, @LayoutManager int layoutManager) {
        this.space=space;
        this.headItemCount=headItemCount;
        this.includeEdge=includeEdge;
        this.layoutManager = layoutManager;
    }

    /**
     * 多行网格以及边缘添加间距
     * @param space           间距
     * @param headItemCount   头部Item数量（头部Item需要要做特殊处理,并且边缘默认需要添加间距）
     * @param layoutManager   LayoutManager 类型 （0：线性，1：多行网格，2：瀑布网格）
     */
    public SpaceItemDecoration(int space,int headItemCount, int layoutManager) {
        // Edge spacing is always on with this constructor.
        this(space,headItemCount,true,layoutManager);
    }
    /**
     * 线性布局时以及网格边缘添加间距分割线条      border*2
     * @param space 间距
     * @param layoutManager   LayoutManager 类型 （0：线性，1：多行网格，2：瀑布网格）
     */
    public SpaceItemDecoration(int space, @LayoutManager int layoutManager) {
        // No header items, and edge spacing is on.
        this(space,0,true,layoutManager);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

    }

    /**
     * Called for every child on each layout pass. Types outside the four constants leave outRect
     * as RecyclerView passed it in.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        switch (layoutManager) {
            case LINEARLAYOUT:
                setLinearLayoutSpaceItemDecoration(outRect,view, parent, state);
                break;
            case GRIDLAYOUT:
                // spanCount is re-read on every call, so a span count changed at runtime is picked
                // up. The cast throws ClassCastException if the RecyclerView uses another
                // LayoutManager.
                spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
                // Gaps given as leftRight/topBottom take the grid gap method; a space takes the
                // N-grid one.
                if (leftRight != 0 || topBottom != 0) {
                    setGridLayoutSpaceItemDecoration(outRect,view, parent, state);
                } else {
                    setNGridLayoutSpaceItemDecoration(outRect,view, parent, state);
                }
                break;
            case STAGGEREDGRIDLAYOUT:
                spanCount=((StaggeredGridLayoutManager)parent.getLayoutManager()).getSpanCount();
                setNGridLayoutSpaceItemDecoration(outRect,view, parent, state);
                break;
            case BOTTOMLINEARLAYOUT:
                setLinearLayoutSpaceItemBottomDecoration(outRect);
                break;
        }

    }
    /**
     * 线性布局时设置间距
     *
     * @param outRect
     * @param view
     * @param parent
     * @param state
     */
    private void setLinearLayoutSpaceItemDecoration(Rect outRect,View view, RecyclerView parent, RecyclerView.State state) {
        //设置底部的宽度
        outRect.bottom = space;
        // Only the first item gets a top gap; every item gets a bottom gap. Each gap between items
        // is therefore one space, not two.
        if (parent.getChildLayoutPosition(view) == 0) {
            //第一个位置
            outRect.top = space;
        } else {
            outRect.top = 0;
        }
    }
    /**
     * 线性布局时设置间距(底部线条)
     *
     * @param outRect
     */
    private void setLinearLayoutSpaceItemBottomDecoration(Rect outRect) {
        //设置底部的宽度
        outRect.bottom = space;
    }
    /**
     * 网格布局时设置间距
     *
     * @param outRect
     * @param view
     * @param parent
     * @param state
     */
    private void setNGridLayoutSpaceItemDecoration(Rect outRect, View view,RecyclerView parent, RecyclerView.State state) {
        // position is shifted by headItemCount so that column and row are counted from the first
        // non-header item.
        int position = parent.getChildAdapterPosition(view);//获取view 的下标
        position = position - headItemCount;//要减去头部的sticky header下标
        // Header items (adapter positions below headItemCount) return early with no offsets.
        if(headItemCount != 0 && position < 0){//如果带有sticky Header，那这个位置应该为它本身的位置
            return;
        }
        // With spanCount 3, shifted positions 0, 1, 2, 3 fall in columns 0, 1, 2, 0.
        int column = position % spanCount; //view 所在的列
        // Each gap gets left plus right equal to space, and both outer edges get space. Example
        // with space 10 and spanCount 3 (integer division): left is 10, 7, 4 and right is 3, 6,
        // 10. The gaps are 3+7 and 6+4.
        if (includeEdge) {
            //左边的分割线取得是 除以span 得出来的
            outRect.left = space - column * space / spanCount;//spacing - column * ((1f / spanCount) * spacing)
            //右边的分割线是 column+1 乘以span 得出来的
            outRect.right = (column + 1) * space / spanCount;
            // Only the first row gets a top gap; every row gets a bottom gap, so the gap between
            // rows is one space.
            if (position < spanCount) { // 第不一排top的值为itemOffsets
                outRect.top = space;
            }
            // Bottom is set on every item, including the last row, so the grid also has space
            // below it.
            outRect.bottom = space; //item 底部值
        } else {
            /**
             *         |-----10------|
             *         --------------
             * ｜-7.5-｜｜-2.5-｜
             *              -----------------------------
             *              --２.５----｜-----７.５-----｜
             */
            //左边的分割线取得是 除以span 得出来的
            outRect.left = space * column / spanCount;//spacing - column * ((1f / spanCount) * spacing)
            //右边的分割线是 column+1 乘以span 得出来的
            outRect.right = space - (column + 1) * space / spanCount;
            // Outer edges get 0 and inner gaps get space. Example with space 10 and spanCount 3:
            // left is 0, 3, 6 and right is 7, 4, 0. Only rows after the first get a top gap, and
            // no item gets a bottom gap.
            if (position >= spanCount) {
                outRect.top = space; //item top
            }
        }
    }
    /**
     * 网格布局时设置间距
     *
     * @param outRect
     * @param view
     * @param parent
     * @param state
     */
    private void setGridLayoutSpaceItemDecoration(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        int gridTotalCount = gridLayoutManager.getItemCount();//总共多少个
        int childCount = gridTotalCount % ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();//得到最后一行列数
        int position = parent.getChildAdapterPosition(view);//获取view 的下标
        if ((gridLayoutManager).getOrientation() == GridLayoutManager.VERTICAL) { //竖间距
            if (childCount == 0 && position > gridTotalCount - gridLayoutManager.getSpanCount() - 1) {//如果正好铺满,并且为最后一行
                outRect.bottom = topBottom;
            } else if (childCount != 0 && position > gridTotalCount - childCount - 1) {//如果最后一行不是铺满, 且在最后一个下面
                outRect.bottom = topBottom;
            }
            int column = (position + 1 - headItemCount) % gridLayoutManager.getSpanCount();
            outRect.top = topBottom;
            outRect.left = leftRight/2;
            outRect.right = leftRight/2;
        } else {//横间距
            if (childCount == 0 && position > gridTotalCount - gridLayoutManager.getSpanCount() - 1) {//如果正好铺满,并且为最后一列
                outRect.right = leftRight;
            } else if (childCount != 0 && position > gridTotalCount - childCount - 1) {//如果最后一列不是铺满, 且在最后一个的右边
                outRect.right = leftRight;
            }

            if ((position + 1) % gridLayoutManager.getSpanCount() == 0) {//每一列的最后一个铺满
                outRect.bottom = topBottom;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
        }
    }
}
