/*
 * Shows a task's components in one list, picking a layout per item type and filling it according
 * to the component's class. Image and video components each get a nested three-column grid backed
 * by the component's own list of UploadEntity; clicks in that grid (add, retry, delete, preview)
 * either edit the grid's list in place or go to an OnAddListener together with the component's
 * position in the outer list. Feedback components bind an EditText whose watcher writes the text
 * back into the component. Retail and share statistics components rebuild a table of targets and
 * results from moduleClerk on each bind.
 */
package com.garneno.mdt.employee.task;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneno.mdt.R;
import com.garneno.mdt.common.utils.DensityUtil;
import com.garneno.mdt.common.utils.SpaceItemDecoration;
import com.garneno.mdt.common.utils.TextUtils;
import com.garneno.mdt.employee.task.statistics.StatisticsRetailComponent;
import com.garneno.mdt.employee.task.statistics.StatisticsShareComponent;
import com.garneno.mdt.employee.task.upload.UploadEntity;
import com.garneno.mdt.employee.task.upload.UploadFeedbackComponent;
import com.garneno.mdt.employee.task.upload.UploadImgComponent;
import com.garneno.mdt.employee.task.upload.UploadVideoComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TaskComponentAdapter extends BaseMultiItemQuickAdapter<TaskComponent, BaseViewHolder> {

    /**
     * May be null; every call into it checks first, so with no listener set the add, retry and
     * preview clicks do nothing beyond their local effects.
     */
    private OnAddListener mOnAddListener;

    public TaskComponentAdapter(List<TaskComponent> data) {
        super(data);
        // Images and videos share one layout; only the binding in convertImg and convertVideo
        // tells them apart.
        addItemType(TaskComponent.ITEM_TYPE_COMPONENT_UPLOAD_IMG, R.layout.item_component_upload);
        addItemType(TaskComponent.ITEM_TYPE_COMPONENT_UPLOAD_VIDEO, R.layout.item_component_upload);
        addItemType(TaskComponent.ITEM_TYPE_COMPONENT_UPLOAD_FEEDBACK, R.layout.item_component_upload_feedback);
        addItemType(TaskComponent.ITEM_TYPE_COMPONENT_STATISTICS_RETAIL, R.layout.item_component_statistics_retail);
        addItemType(TaskComponent.ITEM_TYPE_COMPONENT_STATISTICS_SHARE, R.layout.item_component_statistics_share);
        addItemType(TaskComponent.ITEM_TYPE_COMPONENT_STATISTICS_FOOTER, R.layout.item_component_statistics_footer);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TaskComponent item) {

        // Each item's getItemType must agree with its concrete class, or the cast below throws
        // ClassCastException; the footer type and any other value bind nothing here.
        switch (item.getItemType()) {
            case TaskComponent.ITEM_TYPE_COMPONENT_UPLOAD_IMG:
                convertImg(helper, (UploadImgComponent) item);
                break;
            case TaskComponent.ITEM_TYPE_COMPONENT_UPLOAD_VIDEO:
                convertVideo(helper, (UploadVideoComponent) item);
                break;
            case TaskComponent.ITEM_TYPE_COMPONENT_UPLOAD_FEEDBACK:
                convertFeedback(helper, (UploadFeedbackComponent) item);
                break;
            case TaskComponent.ITEM_TYPE_COMPONENT_STATISTICS_RETAIL:
                convertRetail(helper, (StatisticsRetailComponent) item);
                break;
            case TaskComponent.ITEM_TYPE_COMPONENT_STATISTICS_SHARE:
                convertShare(helper, (StatisticsShareComponent) item);
                break;
        }
    }

    private void convertImg(BaseViewHolder helper, final UploadImgComponent item) {
        // A fresh layout manager and UploadAdapter are set on every bind, so a recycled holder
        // never keeps the previous component's grid.
        RecyclerView rv = helper.getView(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        final UploadAdapter adapter = new UploadAdapter();
        rv.setAdapter(adapter);
        // A recycled holder keeps its decoration, so adding only when none exists stops 10dp gaps
        // from stacking up on each rebind.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(10f), false, 1));
        }
        // The lambda captures this bind's adapter, item and helper; position is the index inside
        // the inner grid, while helper.getAdapterPosition() gives the component's row in the outer
        // list.
        adapter.setOnItemChildClickListener((ba, view, position) -> {
            if (view.getId() == R.id.cl_add) {
                if (null != mOnAddListener && item.canEdit) {
                    // The add cell carries leftCount, how many more images may be picked; it is
                    // only acted on when the component can be edited.
                    mOnAddListener.onAddPhotoClick(adapter.getItem(position).leftCount, helper.getAdapterPosition());
                }
            } else if (view.getId() == R.id.iv_status) {
                //上传失败，重新上传
                UploadEntity entity = adapter.getItem(position);
                // Only a failed upload is sent again; the status is set to uploading and the cell
                // redrawn before the listener is asked to upload, so the cell shows progress at
                // once.
                if (entity.status == UploadEntity.STATUS_RETRY) {
                    entity.status = UploadEntity.STATUS_UPLOAD;
                    adapter.notifyItemChanged(position);
                    if (null != mOnAddListener) {
                        mOnAddListener.onUploadFile(entity, helper.getAdapterPosition());
                    }
                }
            } else if (view.getId() == R.id.iv_del) {
                //删除
                List<UploadEntity> data = adapter.getData();
                // Delete removes the clicked entry, drops a trailing add cell if there is one,
                // then appends a fresh add cell sized to the room left.
                data.remove(position);
                // If the removal empties the list, data.get(-1) throws and is caught here, and the
                // add cell below is still appended.
                try {
                    if (data.get(data.size() - 1).status == UploadEntity.STATUS_ADD) {
                        data.remove(data.size() - 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // leftCount = item.count minus the entries now left; e.g. count 9 with 3 photos
                // and an add cell, deleting one leaves 2 photos, so the new add cell offers 7.
                data.add(UploadEntity.createImgAdd(item.count - adapter.getItemCount(), true));
                adapter.notifyDataSetChanged();
            } else if (view.getId() == R.id.iv_img) {
                //查看大图
                List<UploadEntity> data = adapter.getData();
                // Preview only opens for an uploaded (STATUS_NORMAL) image.
                if (null != mOnAddListener && data.get(position).status == UploadEntity.STATUS_NORMAL) {
                    List<UploadEntity> imgs = new ArrayList<>();
                    for (UploadEntity temp : data) {
                        if (temp.status == UploadEntity.STATUS_NORMAL) {
                            imgs.add(temp);
                        }
                    }
                    // The photo index counts only uploaded images; e.g. [uploaded a, uploading b,
                    // uploaded c] with c clicked gives the list [a, c] and index 1.
                    mOnAddListener.onPhotoClick(helper.getAdapterPosition(), imgs.indexOf(data.get(position)));
                }
            }
        });
        if (item.isRequired) {
            // Required components get a "*" prefix and the required-title formatter.
            helper.setText(R.id.tv_title, TextUtils.processRequiredUploadTitle("*" + item.title));
        } else {
            helper.setText(R.id.tv_title, TextUtils.processUploadTitle(item.title));
        }
        // setGone shows tv_des only when the description is non-empty and hides it without keeping
        // its space otherwise.
        helper.setGone(R.id.tv_des, !android.text.TextUtils.isEmpty(item.des));
        helper.setText(R.id.tv_des, item.des);
        // A null list is replaced by an empty one stored back on the component before it is handed
        // to the grid.
        if (item.images == null) {
            item.images = new ArrayList<>();
        }
        adapter.setNewData(item.images);
    }

    /**
     * Same flow as convertImg, but with video add cells, onAddVideoClick and a preview that passes
     * the clicked entity itself rather than an index.
     */
    private void convertVideo(BaseViewHolder helper, final UploadVideoComponent item) {
        RecyclerView rv = helper.getView(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        final UploadAdapter adapter = new UploadAdapter();
        rv.setAdapter(adapter);
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(10f), false, 1));
        }
        adapter.setOnItemChildClickListener((ba, view, position) -> {
            if (view.getId() == R.id.cl_add) {
                if (null != mOnAddListener && item.canEdit) {
                    mOnAddListener.onAddVideoClick(adapter.getItem(position).leftCount, helper.getAdapterPosition());
                }
            } else if (view.getId() == R.id.iv_status) {
                //上传失败，重新上传
                UploadEntity entity = adapter.getItem(position);
                if (entity.status == UploadEntity.STATUS_RETRY) {
                    entity.status = UploadEntity.STATUS_UPLOAD;
                    adapter.notifyItemChanged(position);
                    if (null != mOnAddListener) {
                        mOnAddListener.onUploadFile(entity, helper.getAdapterPosition());
                    }
                }
            } else if (view.getId() == R.id.iv_del) {
                //删除
                List<UploadEntity> data = adapter.getData();
                data.remove(position);
                try {
                    if (data.get(data.size() - 1).status == UploadEntity.STATUS_ADD) {
                        data.remove(data.size() - 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Same sizing rule as for images: item.count minus the entries left after the
                // removal.
                data.add(UploadEntity.createVideoAdd(item.count - adapter.getItemCount(), true));
                adapter.notifyDataSetChanged();
            } else if (view.getId() == R.id.iv_img) {
                //查看视频
                if (null != mOnAddListener && adapter.getData().get(position).status == UploadEntity.STATUS_NORMAL) {
                    mOnAddListener.onVideoClick(adapter.getItem(position), helper.getAdapterPosition());
                }
            }
        });
        if (item.isRequired) {
            helper.setText(R.id.tv_title, TextUtils.processRequiredUploadTitle("*" + item.title));
        } else {
            helper.setText(R.id.tv_title, TextUtils.processUploadTitle(item.title));
        }
        helper.setGone(R.id.tv_des, !android.text.TextUtils.isEmpty(item.des));
        helper.setText(R.id.tv_des, item.des);
        if (item.videos == null) {
            item.videos = new ArrayList<>();
        }
        // The grid shows the component's videos list.
        adapter.setNewData(item.videos);
    }

    /**
     * Binds a text feedback component in one of two modes: editable, with a live watcher that
     * writes the text back into the component, or read-only, showing the saved text.
     */
    private void convertFeedback(BaseViewHolder helper, final UploadFeedbackComponent item) {
        final EditText etFeedback = helper.getView(R.id.et_feedback);
        final TextView tvFeedback = helper.getView(R.id.tv_feedback);
        final TextView tvCount = helper.getView(R.id.tv_count);
        // The character counter is hidden once the component is complete.
        tvCount.setVisibility(item.isComplete ? View.GONE : View.VISIBLE);
        if (item.canEdit) {
            // The watcher from the previous bind lives in the EditText's tag; removing it first
            // keeps a recycled view from writing into the component it showed before and stops
            // watchers from piling up.
            if (etFeedback.getTag() instanceof TextWatcher) {
                etFeedback.removeTextChangedListener((TextWatcher) etFeedback.getTag());
            }
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Counter reads current length over 200, e.g. "37/200"; Locale.CHINA fixes how
                    // the number is formatted.
                    tvCount.setText(String.format(Locale.CHINA, "%d/200", s.length()));
                    // The stored feedback is trimmed, so leading or trailing spaces typed by the
                    // user are not kept.
                    item.feedback = etFeedback.getText().toString().trim();
                }
            };
            etFeedback.addTextChangedListener(textWatcher);
            etFeedback.setTag(textWatcher);
        } else {
            // In read-only mode the watcher is detached and the tag cleared, so setting the text
            // below does not write back into the component.
            if (etFeedback.getTag() instanceof TextWatcher) {
                etFeedback.removeTextChangedListener((TextWatcher) etFeedback.getTag());
                etFeedback.setTag(null);
            }
            helper.setText(R.id.et_feedback, item.feedback);
            helper.setText(R.id.tv_feedback, item.feedback);
            // The counter here is taken from tv_feedback's length after its text was set.
            tvCount.setText(String.format(Locale.CHINA, "%d/200", tvFeedback.getText().length()));
        }
        if (!android.text.TextUtils.isEmpty(item.des)) {
            etFeedback.setHint(item.des);
            tvFeedback.setHint(item.des);
        } else {
            etFeedback.setHint("");
            tvFeedback.setHint("");
        }
        if (item.isRequired) {
            helper.setText(R.id.tv_title, TextUtils.processRequiredUploadTitle("*" + item.title));
        } else {
            helper.setText(R.id.tv_title, TextUtils.processUploadTitle(item.title));
        }
        // setVisible makes the EditText INVISIBLE, still taking space, when editing is off, while
        // tv_feedback is shown only in that case.
        helper.setVisible(R.id.et_feedback, item.canEdit);
        helper.setGone(R.id.tv_feedback, !item.canEdit);
        // In editable mode the watcher is already attached, so this setText fires
        // afterTextChanged, which fills the counter and stores item.feedback in trimmed form.
        helper.setText(R.id.et_feedback, item.feedback);
    }

    /**
     * Binds a retail statistics component: title, description, the optional tv_retail button and
     * the results table.
     */
    private void convertRetail(BaseViewHolder helper, final StatisticsRetailComponent item) {
        //处理标题和描述
        String name = (item.mustFlag == 1 ? "*" : "") + item.name + "（系统自动统计）";
        helper.setText(R.id.tv_title, item.mustFlag == 1 ? TextUtils.processRequiredStatisticsTitle(name) : TextUtils.processStatisticsTitle(name));
        helper.setText(R.id.tv_des, item.desc);
        helper.setGone(R.id.tv_des, !android.text.TextUtils.isEmpty(item.desc));
        // tv_retail is hidden when itemFlag is 0.
        helper.setGone(R.id.tv_retail, item.itemFlag == 0);
        // Registers tv_retail as a child click target, so its clicks go to whatever item-child
        // click listener is set on this adapter.
        helper.addOnClickListener(R.id.tv_retail);

        initRetailTable(helper, item);
    }

    /**
     * Rebuilds the table from scratch on each bind: a header row, then up to three rows (share
     * times, order times, order sum), so the table may hold only the header.
     */
    private void initRetailTable(BaseViewHolder helper, StatisticsRetailComponent item) {
        TableLayout tl = helper.getView(R.id.tl);
        // A recycled holder still holds the previous component's rows, so they are cleared before
        // new ones are added.
        tl.removeAllViews();

        //head
        View header = LayoutInflater.from(mContext).inflate(R.layout.table_retail_header, null);
        TextView tvTargetTitle = header.findViewById(R.id.tv_target_title);
        // statisticsType 1 labels the target column per person; any other value labels it as a
        // total.
        tvTargetTitle.setText(item.statisticsType == 1 ? "人均目标" : "总目标");
        tl.addView(header);
        //votes
        if (null != item.moduleClerk && !android.text.TextUtils.isEmpty(item.moduleClerk.shareTimesTarget) && !"0".equals(item.moduleClerk.shareTimesTarget)) {
            View votes = LayoutInflater.from(mContext).inflate(R.layout.table_retail_content, null);
            TextView tvTask = votes.findViewById(R.id.tv_task);
            TextView tvRetail1 = votes.findViewById(R.id.tv_retail_1);
            TextView tvRetail2 = votes.findViewById(R.id.tv_retail_2);
            TextView tvRetail3 = votes.findViewById(R.id.tv_retail_3);
            tvTask.setText(item.statisticsType == 1 ? "分享次数\n(次/人)" : "分享次数\n(次)");
            if (null != item.moduleClerk) {
                // Columns are target, merchant value and own value; an empty source value shows
                // "-".
                tvRetail1.setText(android.text.TextUtils.isEmpty(item.moduleClerk.shareTimesTarget) ? "-" : item.moduleClerk.shareTimesTarget);
                if (android.text.TextUtils.isEmpty(item.moduleClerk.merchantShareTimes)) {
                    tvRetail2.setText("-");
                } else {
                    // Value and percent go on two lines, e.g. "12" and "60%" become "12\n60%"
                    // before processTableContent formats it.
                    tvRetail2.setText(TextUtils.processTableContent(item.moduleClerk.merchantShareTimes + "\n" + item.moduleClerk.merchantShareTimesPercent));
                }

                if (android.text.TextUtils.isEmpty(item.moduleClerk.shareTimes)) {
                    tvRetail3.setText("-");
                } else {
                    tvRetail3.setText(TextUtils.processTableContent(item.moduleClerk.shareTimes + "\n" + item.moduleClerk.shareTimesPercent));
                }
            } else {
                tvRetail1.setText("-");
                tvRetail2.setText("-");
                tvRetail3.setText("-");
            }
            tl.addView(votes);
        }

        //orderTimesTarget
        if (null != item.moduleClerk && !android.text.TextUtils.isEmpty(item.moduleClerk.orderTimesTarget) && !"0".equals(item.moduleClerk.orderTimesTarget)) {
            View orderTimes = LayoutInflater.from(mContext).inflate(R.layout.table_retail_content, null);
            TextView tvTask = orderTimes.findViewById(R.id.tv_task);
            TextView tvRetail1 = orderTimes.findViewById(R.id.tv_retail_1);
            TextView tvRetail2 = orderTimes.findViewById(R.id.tv_retail_2);
            TextView tvRetail3 = orderTimes.findViewById(R.id.tv_retail_3);
            // Units follow statisticsType: times per person for 1, total times otherwise.
            tvTask.setText(item.statisticsType == 1 ? "成交次数\n(次/人)" : "成交次数\n(次)");
            if (null != item.moduleClerk) {
                tvRetail1.setText(android.text.TextUtils.isEmpty(item.moduleClerk.orderTimesTarget) ? "-" : item.moduleClerk.orderTimesTarget);
                if (android.text.TextUtils.isEmpty(item.moduleClerk.merchantOrderTimes)) {
                    tvRetail2.setText("-");
                } else {
                    tvRetail2.setText(TextUtils.processTableContent(item.moduleClerk.merchantOrderTimes + "\n" + item.moduleClerk.merchantOrderTimesPercent));
                }

                if (android.text.TextUtils.isEmpty(item.moduleClerk.orderTimes)) {
                    tvRetail3.setText("-");
                } else {
                    tvRetail3.setText(TextUtils.processTableContent(item.moduleClerk.orderTimes + "\n" + item.moduleClerk.orderTimesPercent));
                }
            } else {
                tvRetail1.setText("-");
                tvRetail2.setText("-");
                tvRetail3.setText("-");
            }
            tl.addView(orderTimes);
        }

        //orderSumTarget
        if (null != item.moduleClerk && !android.text.TextUtils.isEmpty(item.moduleClerk.orderSumTarget) && !"0".equals(item.moduleClerk.orderSumTarget)) {
            View orderSum = LayoutInflater.from(mContext).inflate(R.layout.table_retail_content, null);
            TextView tvTask = orderSum.findViewById(R.id.tv_task);
            TextView tvRetail1 = orderSum.findViewById(R.id.tv_retail_1);
            TextView tvRetail2 = orderSum.findViewById(R.id.tv_retail_2);
            TextView tvRetail3 = orderSum.findViewById(R.id.tv_retail_3);
            tvTask.setText(item.statisticsType == 1 ? "成交金额\n(元/人)" : "成交金额\n(元)");
            if (null != item.moduleClerk) {
                tvRetail1.setText(android.text.TextUtils.isEmpty(item.moduleClerk.orderSumTarget) ? "-" : item.moduleClerk.orderSumTarget);
                if (android.text.TextUtils.isEmpty(item.moduleClerk.merchantOrderSum)) {
                    tvRetail2.setText("-");
                } else {
                    tvRetail2.setText(TextUtils.processTableContent(item.moduleClerk.merchantOrderSum + "\n" + item.moduleClerk.merchantOrderSumPercent));
                }

                if (android.text.TextUtils.isEmpty(item.moduleClerk.orderSum)) {
                    tvRetail3.setText("-");
                } else {
                    tvRetail3.setText(TextUtils.processTableContent(item.moduleClerk.orderSum + "\n" + item.moduleClerk.orderSumPercent));
                }
            } else {
                tvRetail1.setText("-");
                tvRetail2.setText("-");
                tvRetail3.setText("-");
            }
            tl.addView(orderSum);
        }
    }

    /**
     * Binds a share statistics component: same title and description handling as convertRetail,
     * without the tv_retail button.
     */
    private void convertShare(BaseViewHolder helper, StatisticsShareComponent item) {
        //处理标题和描述
        String name = (item.mustFlag == 1 ? "*" : "") + item.name + "（系统自动统计）";
        helper.setText(R.id.tv_title, item.mustFlag == 1 ? TextUtils.processRequiredStatisticsTitle(name) : TextUtils.processStatisticsTitle(name));
        helper.setText(R.id.tv_des, item.desc);
        helper.setGone(R.id.tv_des, !android.text.TextUtils.isEmpty(item.desc));

        initShareTable(helper, item);
    }

    /**
     * Like initRetailTable, but the single share-times row is always added, with every cell "-"
     * when moduleClerk is null.
     */
    private void initShareTable(BaseViewHolder helper, StatisticsShareComponent item) {
        TableLayout tl = helper.getView(R.id.tl);
        // Cleared first so a recycled holder does not keep old rows.
        tl.removeAllViews();

        //head
        View header = LayoutInflater.from(mContext).inflate(R.layout.table_share_header, null);
        TextView tvTargetTitle = header.findViewById(R.id.tv_target_title);
        tvTargetTitle.setText(item.statisticsType == 1 ? "人均目标" : "总目标");
        tl.addView(header);
        //votes
        View votes = LayoutInflater.from(mContext).inflate(R.layout.table_share_content, null);
        TextView tvTask = votes.findViewById(R.id.tv_task);
        TextView tvRetail1 = votes.findViewById(R.id.tv_retail_1);
        TextView tvRetail2 = votes.findViewById(R.id.tv_retail_2);
        TextView tvRetail3 = votes.findViewById(R.id.tv_retail_3);
        tvTask.setText(item.statisticsType == 1 ? "分享次数\n(次/人)" : "分享次数\n(次)");
        if (null != item.moduleClerk) {
            tvRetail1.setText(android.text.TextUtils.isEmpty(item.moduleClerk.shareTimesTarget) ? "-" : item.moduleClerk.shareTimesTarget);
            if (android.text.TextUtils.isEmpty(item.moduleClerk.merchantShareTimes)) {
                tvRetail2.setText("-");
            } else {
                tvRetail2.setText(TextUtils.processTableContent(item.moduleClerk.merchantShareTimes + "\n" + item.moduleClerk.merchantShareTimesPercent));
            }

            if (android.text.TextUtils.isEmpty(item.moduleClerk.shareTimes)) {
                tvRetail3.setText("-");
            } else {
                tvRetail3.setText(TextUtils.processTableContent(item.moduleClerk.shareTimes + "\n" + item.moduleClerk.shareTimesPercent));
            }
        } else {
            tvRetail1.setText("-");
            tvRetail2.setText("-");
            tvRetail3.setText("-");
        }

        tl.addView(votes);
    }

    /**
     * Replaces any earlier listener; passing null turns the callbacks off, since each call site
     * checks for null.
     */
    public void setOnAddListener(OnAddListener onAddListener) {
        mOnAddListener = onAddListener;
    }

    /**
     * listPosition is the component's row in the outer list, taken from getAdapterPosition at
     * click time.
     */
    public interface OnAddListener {
        void onAddPhotoClick(int leftCount, int listPosition);

        void onAddVideoClick(int leftCount, int listPosition);

        void onPhotoClick(int listPosition, int photoPosition);

        void onVideoClick(UploadEntity entity, int listPosition);

        void onUploadFile(UploadEntity entity, int listPosition);
    }

}
