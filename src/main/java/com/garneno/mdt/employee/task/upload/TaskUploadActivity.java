/*
 * Builds and runs the upload form for one employee task: it fetches the task's cycle date list,
 * then the task detail for the chosen cycle, and turns each module into an image, video or
 * text-feedback component in a RecyclerView under one header. Taps on a component go to the
 * Matisse picker or the system camcorder. The shared componentPosition field links each launched
 * picker or browser to the result that comes back in onActivityResult. Each picked file is
 * uploaded at once on a worker thread, and its entry's status tracks progress and failure. The
 * submit button checks every component's entries, then posts the uploaded server paths and
 * feedback text as JSON.
 */
package com.garneno.mdt.employee.task.upload;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.garneno.mdt.R;
import com.garneno.mdt.common.base.ImmersionActivity;
import com.garneno.mdt.common.bean.BaseModel;
import com.garneno.mdt.common.bean.ClerkTaskData;
import com.garneno.mdt.common.bean.CycleDateListBean;
import com.garneno.mdt.common.bean.UploadImgData;
import com.garneno.mdt.common.bean.UploadVideoData;
import com.garneno.mdt.common.http.HttpNetwork;
import com.garneno.mdt.common.http.callback.OnRequestException;
import com.garneno.mdt.common.http.callback.OnRequestSuccess;
import com.garneno.mdt.common.utils.AccountManager;
import com.garneno.mdt.common.utils.DensityUtil;
import com.garneno.mdt.common.utils.MediaUtils;
import com.garneno.mdt.common.utils.SpaceItemDecoration;
import com.garneno.mdt.common.view.NoDataLayout;
import com.garneno.mdt.employee.task.ChooseDialogFragment;
import com.garneno.mdt.employee.task.TaskComponent;
import com.garneno.mdt.employee.task.TaskComponentAdapter;
import com.garneno.mdt.employee.task.mediabrowse.ImageBrowseActivity;
import com.garneno.mdt.employee.task.mediabrowse.VideoBrowseActivity;
import com.garneno.rzui.picker.LinkageBean;
import com.garneno.rzui.picker.OptionPickerKt;
import com.syvolio.telemedicine.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TaskUploadActivity extends ImmersionActivity {


    /**
     * Request codes for the Matisse photo picker, the Matisse video picker and the system
     * camcorder; onActivityResult also handles request codes 111 and 112, which carry deletions.
     */
    private static final int TAKE_PHOTO_CODE = 1;
    private static final int TAKE_VIDEO_CODE = 2;
    private static final int RECORD_VIDEO_CODE = 3;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.noDataLayout)
    NoDataLayout noDataLayout;

    /**
     * Created at field initialisation with this activity and shared by the photo and video add
     * handlers.
     */
    final RxPermissions rxPermissions = new RxPermissions(this);
    TaskComponentAdapter adapter;
    /**
     * Adapter position of the component that last opened a picker or browser; because the header
     * takes position 0, the data index is always this value minus one.
     */
    int componentPosition;
    //提交任务携带
    private String taskId;
    /**
     * Cycle requested from the server; 0 sends an empty string so the server picks the cycle, and
     * the picker sets it to the chosen index plus one.
     */
    private int cycle = 0;
    /**
     * One entry per cycle from getCycleDateList, filled before loadData first runs;
     * cycleCanChooseStyle builds the picker labels from it.
     */
    private String[] dateList;
    /**
     * Path list from the latest Matisse result, kept in step with the Uri list passed to
     * addImages.
     */
    private List<String> imagePaths;
    /**
     * Built on the first tap on the cycle label and reused on later taps, so its labels come from
     * dateList as it was at that first tap.
     */
    private OptionsPickerView<LinkageBean<Integer>> pickerView;
    /**
     * Cycle number from the latest task detail, sent on submit; it can differ from cycle, which
     * stays 0 until the user picks one.
     */
    private int submitCycle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_upload);
        // Every view and network call is set up in initView, so the ButterKnife-bound views must
        // be bound by the base class before this call.
        initView();
    }

    private void initView() {
        tvTitle.setText("任务详情");
        // Starts with no data; loadData and initComponent fill it once the task detail arrives.
        adapter = new TaskComponentAdapter(null);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(11), 0));
        //因为要刷新控件传进去的图片集合变化，但是又在控件里设置了防快速点击，
        // 导致点击时没有动画但是数据已经更新了
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Each add or browse callback records the component's adapter position first, because the
        // result comes back later through onActivityResult or the upload callbacks.
        adapter.setOnAddListener(new TaskComponentAdapter.OnAddListener() {
            //position为组件的索引
            @Override
            public void onAddPhotoClick(int addCount, int position) {
                // Stored before the permission request, because the picker result only carries the
                // selection and not the component it belongs to.
                componentPosition = position;
                // requestEachCombined emits one combined result, and granted is true only when all
                // three permissions are granted.
                rxPermissions
                        .requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                // addCount is the number of free slots left in the component, so
                                // maxSelectable stops the user from picking more than the
                                // component can hold.
                                Matisse.from(TaskUploadActivity.this)
                                        .choose(MimeType.ofImage())
                                        .addFilter(new Filter() {
                                            @Override
                                            protected Set<MimeType> constraintTypes() {
                                                // Limits the filter to PNG and JPEG items.
                                                return new HashSet<MimeType>() {{
                                                    add(MimeType.PNG);
                                                    add(MimeType.JPEG);
                                                }};
                                            }

                                            @Override
                                            public IncapableCause filter(Context context, Item item) {
                                                // Returning null means the filter rejects no item.
                                                return null;
                                            }
                                        })
                                        .maxSelectable(addCount)
                                        .showSingleMediaType(true)
                                        .theme(R.style.AppMatisse)
                                        .thumbnailScale(0.8f)
                                        .captureStrategy(new CaptureStrategy(true, "com.garneno.mdt.fileprovider"))
                                        .capture(true)
                                        .imageEngine(new GlideEngine())
                                        .countable(true)
                                        .forResult(TAKE_PHOTO_CODE);
                            } else {
                                ToastUtil.showToast(TaskUploadActivity.this, getString(R.string.sys_open_permissions), Toast.LENGTH_SHORT);
                            }
                        });
            }

            @Override
            public void onAddVideoClick(int addCount, int position) {
                componentPosition = position;
                rxPermissions
                        .requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                // Offers two sources: the camcorder returns one video Uri with
                                // RECORD_VIDEO_CODE, and the album returns a Matisse list with
                                // TAKE_VIDEO_CODE.
                                ChooseDialogFragment chooseDialogFragment = new ChooseDialogFragment();
                                chooseDialogFragment.setOnClickListener(new ChooseDialogFragment.OnClickListener() {
                                    @Override
                                    public void onCameraClick() {
                                        Intent intent = new Intent();
                                        //调用录像机
                                        intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                                        startActivityForResult(intent, RECORD_VIDEO_CODE);
                                    }

                                    @Override
                                    public void onAlbumClick() {
                                        Matisse.from(TaskUploadActivity.this)
                                                .choose(MimeType.ofVideo())
                                                .maxSelectable(addCount)
                                                .showSingleMediaType(true)
                                                .theme(R.style.AppMatisse)
                                                .thumbnailScale(0.8f)
                                                .imageEngine(new GlideEngine())
                                                .countable(true)
                                                .forResult(TAKE_VIDEO_CODE);
                                    }
                                });
                                chooseDialogFragment.show(getSupportFragmentManager(), TaskUploadActivity.class.getSimpleName());
                            } else {
                                ToastUtil.showToast(TaskUploadActivity.this, getString(R.string.sys_open_permissions), Toast.LENGTH_SHORT);
                            }
                        });
            }

            @Override
            public void onUploadFile(UploadEntity uploadEntity, int componentPosition) {
                // Used for retries: the position is also passed as the index, which only prefixes
                // the temporary frame or image file name.
                uploadFile(uploadEntity, componentPosition, componentPosition);
            }

            @Override
            public void onPhotoClick(int componentPosition, int imagePosition) {
                // Minus one turns the adapter position into the data index, because the header
                // takes adapter position 0.
                UploadImgComponent taskComponent = (UploadImgComponent) adapter.getItem(componentPosition - 1);
                if (taskComponent == null) return;
                ArrayList<Uri> images = new ArrayList<>();
                for (UploadEntity image : taskComponent.images) {
                    // Only fully uploaded entries are shown, so add placeholders and entries still
                    // uploading or failed are left out of the browser.
                    if (image.status != UploadEntity.STATUS_NORMAL) continue;
                    if (image.uri != null) {
                        images.add(image.uri);
                    } else {
                        images.add(Uri.parse(image.imageUrl));
                    }
                }
                if (images.size() > 0)
                    ImageBrowseActivity.start(TaskUploadActivity.this, images, imagePosition, taskComponent.canEdit);
                // Stored so that a deletion result with request code 112 can find this image
                // component again.
                TaskUploadActivity.this.componentPosition = componentPosition;
            }

            @Override
            public void onVideoClick(UploadEntity videoEntity, int componentPosition) {
                VideoBrowseActivity.start(TaskUploadActivity.this,
                        videoEntity.uri == null ? Uri.parse(videoEntity.videoUrl) : videoEntity.uri,
                        Uri.parse(videoEntity.frameUrl),
                        videoEntity.canEdit);
                // Stored so that a deletion result with request code 111 can find this video
                // component again.
                TaskUploadActivity.this.componentPosition = componentPosition;
            }
        });
        Intent intent = getIntent();
        String taskName = intent.getStringExtra("taskName");
        taskId = intent.getStringExtra("taskId");
        tvTitle.setText(taskName);

        // The cycle date list is loaded first, and loadData runs only inside its success callback,
        // so dateList is set before any header lets the user pick a cycle.
        showDialog();
        HttpNetwork.getCycleDateList(taskId, (OnRequestSuccess<CycleDateListBean>) cycleDateListBean -> {
            dismissDialog();
            dateList = cycleDateListBean.data.dateList;
            loadData();
        }, (OnRequestException) (error, code) -> {
            dismissDialog();
            // On failure loadData never runs, so the page shows only the no-network layout.
            noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_NETWORK);
            noDataLayout.setShowNodata(true);
        });

    }

    private void loadData() {
        // Clears the header, the components and the submit button before each request, so
        // switching cycles never shows the previous cycle's data under the new header.
        adapter.removeAllHeaderView();
        tvSubmit.setVisibility(View.INVISIBLE);
        adapter.setNewData(null);
        showDialog();
        // With cycle still 0 an empty string is sent; after the user picks the third period, cycle
        // is 3 and "3" is sent.
        HttpNetwork.clerkTask(taskId, cycle == 0 ? "" : String.valueOf(cycle), (OnRequestSuccess<ClerkTaskData>) clerkTaskData -> {
            dismissDialog();
            // A null body leaves the page empty with only the loading dialog dismissed.
            if (null != clerkTaskData) initComponent(clerkTaskData);
        }, (OnRequestException) (error, code) -> {
            dismissDialog();
            noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_NETWORK);
            noDataLayout.setShowNodata(true);
        });
    }


    private void initComponent(ClerkTaskData clerkTaskData) {
        ClerkTaskData.Data data = clerkTaskData.data;
        // The server's cycle for this detail, kept apart from the requested cycle for submitTask.
        submitCycle = data.cycle;
        tvTitle.setText(data.taskName);
        //时间
        View header = LayoutInflater.from(TaskUploadActivity.this).inflate(R.layout.task_header, null);
        TextView tvTime = header.findViewById(R.id.tv_time);

        TextView tvCycleDes = header.findViewById(R.id.tv_cycle_des);
        TextView tvCycle = header.findViewById(R.id.tv_cycle);
        TextView tvTotalCycle = header.findViewById(R.id.tv_total_cycle);
        // Shows the task's start and end dates joined by a dash.
        tvTime.setText(String.format("%s—%s", data.taskStartDate, data.taskEndDate));

        //今日（1）；周期（2）
        if (1 == data.cycleType) {
            tvCycleDes.setVisibility(View.GONE);
            tvCycle.setVisibility(View.GONE);
            tvTotalCycle.setVisibility(View.GONE);
        } else if (2 == data.cycleType) {
            // Cycle tasks only: the header either shows the total alone, shows current and total
            // as plain text, or makes the cycle label a picker through cycleCanChooseStyle.
            if (1 == data.deleteFlag) {
                //0:任务未开始
                if (0 == data.status) {
                    tvCycle.setVisibility(View.GONE);
                    tvTotalCycle.setTextColor(0xff333333);
                    // Task not started, so only the total is shown, with no picker.
                    tvTotalCycle.setText(String.format(Locale.CHINA, "共%d期", data.cycleTimes));
                } else if (1 == data.status) {
                    //1：任务进行中
                    if (3 == data.completeStatus) {
                        // In progress and complete, so earlier cycles can be browsed.
                        cycleCanChooseStyle(tvCycle, tvTotalCycle, data);
                    } else {
                        tvCycle.setVisibility(View.GONE);
                        tvTotalCycle.setTextColor(0xff333333);
                        // For cycle 2 of 6 this reads "第2期/共6期" and is not clickable.
                        tvTotalCycle.setText(String.format(Locale.CHINA, "第%d期/共%d期", data.cycle, data.cycleTimes));
                    }
                } else if (2 == data.status) {
                    //2：任务已结束
                    cycleCanChooseStyle(tvCycle, tvTotalCycle, data);
                }
            } else {
                // Any deleteFlag other than 1 always allows picking a cycle.
                cycleCanChooseStyle(tvCycle, tvTotalCycle, data);
            }

        }
        // Becomes adapter position 0, which is why component lookups subtract one.
        adapter.addHeaderView(header);

        List<ClerkTaskData.TaskModule> moduleList = data.moduleList;
        if (moduleList == null || moduleList.size() == 0) {
            View emptyView = View.inflate(this, R.layout.layout_empty_task, null);
            // Returns before the submit button is made visible, so a task with no modules cannot
            // be submitted.
            adapter.addHeaderView(emptyView, 1, 1);
            return;
        }
        ArrayList<TaskComponent> components = new ArrayList<>();
        for (ClerkTaskData.TaskModule module : moduleList) {
            int moduleType = module.moduleType;
            //1-图片 2-视频 3-内容
            if (moduleType == 1) {
                UploadImgComponent imgComponent = new UploadImgComponent();
                // reportNumber is the module's slot count and must be decimal text, or parseInt
                // throws NumberFormatException.
                imgComponent.count = Integer.parseInt(module.reportNumber);
                imgComponent.id = module.moduleId;
                imgComponent.title = module.moduleName;
                imgComponent.isRequired = module.mustFlag == 1;
                imgComponent.des = module.moduleDesc;
                //0:未完成；1：暂存；2：提交；3：完成
                //每日（completeStatus）；周期（cycleCompleteStatus） ，0表示未提交，1表示已提交。
                if (1 == data.cycleType) {
                    // Daily task: editable only while the task runs (status 1), is not complete
                    // (completeStatus 3) and deleteFlag is 1.
                    imgComponent.canEdit = data.status == 1 && data.completeStatus != 3 && data.deleteFlag == 1;
                } else if (2 == data.cycleType) {
                    // Cycle task: editable only while the task runs, this cycle is not yet
                    // submitted (cycleCompleteStatus 0) and deleteFlag is 1.
                    imgComponent.canEdit = data.status == 1 && data.cycleCompleteStatus == 0 && data.deleteFlag == 1;
                }


                imgComponent.images = new ArrayList<>();
                // module.clerk must be non-null; any saved content becomes remote entries with no
                // add placeholder after them.
                if (module.clerk.contentList != null && module.clerk.contentList.size() != 0) {
                    for (ClerkTaskData.ClerkContent img : module.clerk.contentList) {
                        imgComponent.images.add(UploadEntity.createImgRemote(img.first));
                    }
                } else {
                    if (1 == data.cycleType) {
                        // With no content, a daily task that is not complete gets an add
                        // placeholder holding all count slots; a complete one gets a "not
                        // uploaded" marker.
                        imgComponent.images.add(data.completeStatus != 3 ? UploadEntity.createImgAdd(imgComponent.count, imgComponent.canEdit) : UploadEntity.createImgNotUploaded());
                    } else if (2 == data.cycleType) {
                        // Same rule for cycle tasks, keyed on the cycle being submitted (1) rather
                        // than the task being complete.
                        imgComponent.images.add(data.cycleCompleteStatus != 1 ? UploadEntity.createImgAdd(imgComponent.count, imgComponent.canEdit) : UploadEntity.createImgNotUploaded());
                    }
                }
                components.add(imgComponent);

            } else if (moduleType == 2) {
                // Built the same way as the image component, except that each saved item also
                // carries its second value, which is passed as the video's frame.
                UploadVideoComponent videoComponent = new UploadVideoComponent();
                videoComponent.count = Integer.parseInt(module.reportNumber);
                videoComponent.id = module.moduleId;
                videoComponent.title = module.moduleName;
                videoComponent.isRequired = module.mustFlag == 1;
                videoComponent.des = module.moduleDesc;
                //0:未完成；1：暂存；2：提交；3：完成
                //每日（completeStatus）；周期（cycleCompleteStatus） ，0表示未提交，1表示已提交。
                if (1 == data.cycleType) {
                    videoComponent.canEdit = data.status == 1 && data.completeStatus != 3 && data.deleteFlag == 1;
                } else if (2 == data.cycleType) {
                    videoComponent.canEdit = data.status == 1 && data.cycleCompleteStatus == 0 && data.deleteFlag == 1;
                }
                videoComponent.videos = new ArrayList<>();
                if (module.clerk.contentList != null && module.clerk.contentList.size() != 0) {
                    for (ClerkTaskData.ClerkContent clerkContent : module.clerk.contentList) {
                        videoComponent.videos.add(UploadEntity.createVideoRemote(clerkContent.first, clerkContent.second));
                    }
                } else {
                    if (1 == data.cycleType) {
                        videoComponent.videos.add(data.completeStatus != 3 ? UploadEntity.createVideoAdd(videoComponent.count, videoComponent.canEdit) : UploadEntity.createVideoNotUploaded());
                    } else if (2 == data.cycleType) {
                        videoComponent.videos.add(data.cycleCompleteStatus != 1 ? UploadEntity.createVideoAdd(videoComponent.count, videoComponent.canEdit) : UploadEntity.createVideoNotUploaded());
                    }
                }
                components.add(videoComponent);
            } else if (moduleType == 3) {
                UploadFeedbackComponent feedbackComponent = new UploadFeedbackComponent();
                feedbackComponent.id = module.moduleId;
                feedbackComponent.title = module.moduleName;
                feedbackComponent.des = module.moduleDesc;
                feedbackComponent.isRequired = module.mustFlag == 1;
                // Only the first content item is used as the feedback text.
                if (module.clerk.contentList != null && module.clerk.contentList.size() > 0)
                    feedbackComponent.feedback = module.clerk.contentList.get(0).first;
                //0:未完成；1：暂存；2：提交；3：完成(把3认为已完成)
                //每日（completeStatus）；周期（cycleCompleteStatus） ，0表示未提交，1表示已提交。
                if (1 == data.cycleType) {
                    feedbackComponent.canEdit = data.status == 1 && data.completeStatus != 3 && data.deleteFlag == 1;
                    // isComplete follows the daily complete status (3).
                    feedbackComponent.isComplete = data.completeStatus == 3;
                    if (data.completeStatus == 3 && TextUtils.isEmpty(feedbackComponent.feedback)) {
                        // Replaces the description with "not filled in" when a finished task has
                        // no feedback.
                        feedbackComponent.des = "未填写";
                    }
                } else if (2 == data.cycleType) {
                    // Here canEdit needs cycleCompleteStatus to be anything but 1, while media
                    // components need it to be exactly 0.
                    feedbackComponent.canEdit = data.status == 1 && data.cycleCompleteStatus != 1 && data.deleteFlag == 1;
                    feedbackComponent.isComplete = data.cycleCompleteStatus == 1;

                    if (data.cycleCompleteStatus == 1 && TextUtils.isEmpty(feedbackComponent.feedback)) {
                        feedbackComponent.des = "未填写";
                    }

                }
                components.add(feedbackComponent);
            }
        }
        // Each component list is non-empty from here on, which finishCheck and checkComponent rely
        // on when they read the first or last entry.
        adapter.setNewData(components);

        tvSubmit.setVisibility(View.VISIBLE);

        // Not started: the button is always disabled, and deleteFlag 0 chooses the "ended" text
        // over "not started".
        if (0 == data.status) {
            if (0 == data.deleteFlag) {
                tvSubmit.setText("任务已结束");
                if (2 == data.cycleType) {
                    // Child 0 of the header layout is the task header added above; for an ended
                    // cycle task its cycle labels are hidden.
                    View headerView = adapter.getHeaderLayout().getChildAt(0);
                    headerView.findViewById(R.id.tv_cycle_des).setVisibility(View.GONE);
                    headerView.findViewById(R.id.tv_cycle).setVisibility(View.GONE);
                    headerView.findViewById(R.id.tv_total_cycle).setVisibility(View.GONE);
                }
            } else {
                tvSubmit.setText("任务未开始");
            }

            tvSubmit.setBackgroundColor(0xffcccccc);
            tvSubmit.setEnabled(false);
        } else if (1 == data.status) {
            //进行中，已结束，已完成三种状态
            if (0 == data.deleteFlag) {
                //已结束，不可编辑
                if (1 == data.completeStatus) {
                    tvSubmit.setText("任务已结束");
                } else if (3 == data.completeStatus) {
                    tvSubmit.setText("任务已完成");
                }
                // deleteFlag 0 while in progress always disables the button, whatever text was
                // set.
                tvSubmit.setBackgroundColor(0xffcccccc);
                tvSubmit.setEnabled(false);
            } else {
                //1:暂存；2：提交；3：完成
                if (1 == data.completeStatus) {
                    //待提交
                    tvSubmit.setText("提交任务");
                    // Saved but not submitted, so the task can be submitted.
                    tvSubmit.setBackgroundColor(0xff1e9fff);
                    tvSubmit.setEnabled(true);
                } else if (2 == data.completeStatus) {
                    //已提交
                    if (1 == data.cycleType) {
                        tvSubmit.setText("提交任务");
                        tvSubmit.setBackgroundColor(0xff1e9fff);
                        tvSubmit.setEnabled(true);
                    } else if (2 == data.cycleType) {
                        //是否周期也已经完成了，对于周期任务具体还要判断周期提交状态，0表示未提交，1表示已提交。 if(1==data.cycleCompleteStatus)则为周期完成
                        if (data.cycleCompleteStatus == 0) {
                            // A cycle task already submitted overall can still submit while this
                            // cycle is unsubmitted (cycleCompleteStatus 0).
                            tvSubmit.setText("提交任务");
                            tvSubmit.setBackgroundColor(0xff1e9fff);
                            tvSubmit.setEnabled(true);
                        } else if (1 == data.cycleCompleteStatus) {
                            tvSubmit.setText("本期已完成");
                            tvSubmit.setBackgroundColor(0xffcccccc);
                            tvSubmit.setEnabled(false);
                        }
                    }
                } else if (3 == data.completeStatus) {
                    //已完成,不可编辑
                    tvSubmit.setText("任务已完成");
                    tvSubmit.setBackgroundColor(0xffcccccc);
                    tvSubmit.setEnabled(false);
                }
            }
        } else if (2 == data.status) {
            //1:暂存；2：提交；3：完成
            if (1 == data.completeStatus) {
                //暂存
                tvSubmit.setText("任务已结束");
            } else if (2 == data.completeStatus) {
                //提交
                tvSubmit.setText("任务已结束");
            } else if (3 == data.completeStatus) {
                //已完成
                tvSubmit.setText("任务已完成");
            }
            // Ended tasks always have the button disabled; only the text differs for a complete
            // task.
            tvSubmit.setBackgroundColor(0xffcccccc);
            tvSubmit.setEnabled(false);
        }
    }

    private void cycleCanChooseStyle(TextView tvCycle, TextView tvTotalCycle, ClerkTaskData.Data data) {
        // For cycle 2 of 6 this shows "2期" and "共6期", and the cycle label becomes the picker
        // trigger.
        tvCycle.setText(String.format(Locale.CHINA, "%d期", data.cycle));
        tvTotalCycle.setText(String.format(Locale.CHINA, "共%d期", data.cycleTimes));
        tvCycle.setOnClickListener(v -> {
            // The picker is built once; its callback writes cycle and reloads, so each later
            // reload reuses the same picker.
            if (null == pickerView) {
                List<LinkageBean<Integer>> firstOptions = new ArrayList<>();
                for (int i = 0; i < dateList.length; i++) {
                    // Each value is its index; the first two hyphens in the date become the year
                    // and month characters, the day character goes last, and the period number is
                    // the index plus one.
                    firstOptions.add(new LinkageBean<>(i, (i + 1) + "期 (" + dateList[i].replaceFirst("-", "年").replaceFirst("-", "月") + "日" + ")", -1));
                }

                pickerView = OptionPickerKt.showOptionDialog(TaskUploadActivity.this,
                        "选择统计周期",
                        firstOptions,
                        null,
                        null,
                        null,
                        null,
                        (firstOption, secondOption, thirdOption) -> {
                            // Picking index 2 sets cycle to 3, and loadData then rebuilds the
                            // whole page for that cycle.
                            cycle = firstOption.getT() + 1;
                            loadData();
                            return null;
                        }
                );
            } else {
                // Preselects the cycle of the detail that built this header, so index = cycle - 1.
                pickerView.setSelectOptions(data.cycle - 1);
                pickerView.show();
            }
        });
    }


    @Override
    public void initImmersionBar() {
        // Dark status bar icons, and the window resizes for the keyboard so feedback inputs stay
        // visible; the keyboard stays hidden when the page opens.
        mImmersionBar.statusBarDarkFont(true).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN).init();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same check as the back button and does not call super.
        finishCheck();
    }

    @OnClick({R.id.ib_back, R.id.tv_submit})
    void backClick(View view) {
        // One handler for both bound views, told apart by view id.
        if (view.getId() == R.id.ib_back) {
            finishCheck();
        } else if (view.getId() == R.id.tv_submit) {
            checkComponent();
        }
    }

    //finish前检查
    private void finishCheck() {
        // No components means nothing could be edited, so the page closes at once.
        List<TaskComponent> components = adapter.getData();
        if (components == null || components.size() == 0) {
            finish();
            return;
        }
        // canEdit is set from the same task fields for every component, so the first one decides
        // for all of them.
        if (!components.get(0).canEdit) {
            finish();
            return;
        }
        boolean finish = true;
        for (TaskComponent component : components) {
            if (component instanceof UploadImgComponent) {
                List<UploadEntity> images = ((UploadImgComponent) component).images;
                // An add placeholder at index 0 means the component holds no media yet; anything
                // else counts as edited.
                if (images.get(0).status != UploadEntity.STATUS_ADD) {
                    finish = false;
                }
            } else if (component instanceof UploadVideoComponent) {
                List<UploadEntity> videos = ((UploadVideoComponent) component).videos;
                if (videos.get(0).status != UploadEntity.STATUS_ADD) {
                    finish = false;
                }
            } else if (component instanceof UploadFeedbackComponent) {
                String feedback = ((UploadFeedbackComponent) component).feedback;
                // Any non-empty feedback text counts as edited.
                if (!TextUtils.isEmpty(feedback)) {
                    finish = false;
                }
            }
        }
        // Closes at once only when nothing was added; otherwise a dialog asks before discarding.
        if (finish) {
            finish();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("您有已编辑内容，是否返回");
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            builder.setPositiveButton("确定", (dialog, which) -> {
                dialog.dismiss();
                finish();
            });
            builder.create().show();
        }

    }

    //提交前检查
    private void checkComponent() {
        // Stops at the first failing component; tip holds the message for that one failure.
        List<TaskComponent> components = adapter.getData();
        String tip = "";
        boolean success = true;
        for (TaskComponent component : components) {
            if (component instanceof UploadImgComponent) {
                UploadImgComponent tComponent = (UploadImgComponent) component;
                List<UploadEntity> images = tComponent.images;
                // The last entry is an add placeholder only while free slots remain: with count 3
                // and two uploads the list is [a, b, add], so a required module fails; with three
                // uploads there is no placeholder and it passes.
                if (tComponent.isRequired && images.get(images.size() - 1).status == UploadEntity.STATUS_ADD) {
                    success = false;
                    tip = tComponent.title + "上传数量不满足要求";
                    break;
                }
                for (UploadEntity image : images) {
                    // Entries still uploading or waiting for a retry block submission, with the
                    // message chosen by status; the break leaves only this inner loop, so later
                    // components are still checked.
                    if (image.status == UploadEntity.STATUS_UPLOAD || image.status == UploadEntity.STATUS_RETRY) {
                        success = false;
                        tip = image.status == UploadEntity.STATUS_UPLOAD ? tComponent.title + "上传中，请稍后" : tComponent.title + "上传失败，请重试";
                        break;
                    }
                }
            } else if (component instanceof UploadVideoComponent) {
                UploadVideoComponent tComponent = (UploadVideoComponent) component;
                List<UploadEntity> videos = tComponent.videos;
                if (tComponent.isRequired && videos.get(videos.size() - 1).status == UploadEntity.STATUS_ADD) {
                    success = false;
                    tip = tComponent.title + "上传数量不满足要求";
                    break;
                }
                for (UploadEntity video : videos) {
                    if (video.status == UploadEntity.STATUS_UPLOAD || video.status == UploadEntity.STATUS_RETRY) {
                        success = false;
                        tip = video.status == UploadEntity.STATUS_UPLOAD ? tComponent.title + "上传中，请稍后" : tComponent.title + "上传失败，请重试";
                        break;
                    }
                }
            } else if (component instanceof UploadFeedbackComponent) {
                UploadFeedbackComponent tComponent = (UploadFeedbackComponent) component;
                // A required feedback must be non-empty; optional ones are never checked.
                if (tComponent.isRequired && TextUtils.isEmpty(tComponent.feedback)) {
                    tip = tComponent.title + "不得为空";
                    success = false;
                    break;
                }
            }
        }
        // Every check passed, so the current adapter data is submitted.
        if (success) {
            submitTask(components);
        } else {
            ToastUtil.showToast(this, tip);
        }
    }

    //提交任务&任务上报
    private void submitTask(List<TaskComponent> components) {
        // Account data comes from AccountManager; the cycle is the server's submitCycle, not the
        // cycle the user requested.
        TaskSubmitData data = new TaskSubmitData();
        AccountManager accountManager = AccountManager.getInstance();
        data.cycle = submitCycle;
        data.clerkId = accountManager.getClerkId();
        data.merchantId = accountManager.getPharmacyId();
        data.taskId = taskId;

        data.picList = new ArrayList<>();
        data.videoList = new ArrayList<>();
        data.contentList = new ArrayList<>();
        for (TaskComponent component : components) {
            if (component instanceof UploadImgComponent) {
                UploadImgComponent tComponent = (UploadImgComponent) component;
                List<UploadEntity> images = tComponent.images;
                List<String> paths = new ArrayList<>();
                for (UploadEntity image : images) {
                    // Only fully uploaded images count, and their relative server path is sent;
                    // placeholders and failed entries are skipped.
                    if (image.status == UploadEntity.STATUS_NORMAL)
                        paths.add(image.relativeImageUrl);
                }
                // Modules with no uploaded image are left out of picList.
                if (paths.size() > 0) {
                    TaskSubmitData.Pic pic = new TaskSubmitData.Pic();
                    pic.moduleId = tComponent.id;
                    pic.picUrlList = paths.toArray(new String[0]);
                    data.picList.add(pic);
                }
            } else if (component instanceof UploadVideoComponent) {
                UploadVideoComponent tComponent = (UploadVideoComponent) component;
                List<UploadEntity> videos = tComponent.videos;
                List<TaskSubmitData.VideoBean> videoBeans = new ArrayList<>();
                for (UploadEntity video : videos) {

                    // Each uploaded video sends its video URL together with the relative path of
                    // its uploaded first frame.
                    if (video.status == UploadEntity.STATUS_NORMAL) {
                        TaskSubmitData.VideoBean videoBean = new TaskSubmitData.VideoBean();
                        videoBean.url = video.videoUrl;
                        videoBean.firstPicUrl = video.relativeImageUrl;
                        videoBeans.add(videoBean);
                    }
                }
                if (videoBeans.size() > 0) {
                    TaskSubmitData.Video video = new TaskSubmitData.Video();
                    video.moduleId = tComponent.id;
                    video.list = videoBeans;
                    data.videoList.add(video);
                }
            } else if (component instanceof UploadFeedbackComponent) {
                UploadFeedbackComponent tComponent = (UploadFeedbackComponent) component;
                // Feedback is sent when required, even if empty, or when optional but filled in.
                if (tComponent.isRequired || !TextUtils.isEmpty(tComponent.feedback)) {
                    TaskSubmitData.Content content = new TaskSubmitData.Content();
                    content.moduleId = tComponent.id;
                    content.content = tComponent.feedback;
                    data.contentList.add(content);
                }
            }
        }
        // Disabled until the request ends, so a second tap cannot send the task twice; only the
        // failure path turns it back on.
        tvSubmit.setEnabled(false);
        HttpNetwork.submitTask(JSON.toJSONString(data), (OnRequestSuccess<BaseModel>) baseModel -> {
            ToastUtil.showToast(this, "提交成功");
            // RESULT_OK tells the caller the task was submitted before the page closes.
            setResult(Activity.RESULT_OK);
            finish();

        }, (OnRequestException) (error, code) -> {
            // Re-enabled so the user can submit again after the error toast.
            tvSubmit.setEnabled(true);
            ToastUtil.showToast(this, error);

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored for every request code.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Read for every request code, but the lists are used only for the two Matisse
            // pickers.
            List<Uri> uris = Matisse.obtainResult(data);
            imagePaths = Matisse.obtainPathResult(data);
            if (requestCode == TAKE_PHOTO_CODE) {
                addImages(uris, imagePaths);
            } else if (requestCode == TAKE_VIDEO_CODE) {
                for (int i = 0; i < uris.size(); i++) {
                    // The limit is 50 × 1024 × 1024 = 52,428,800 bytes; with sizes [60 MB, 10 MB],
                    // index 0 is removed, i goes back to -1 and then 0, so the shifted 10 MB video
                    // is checked next.
                    if (MediaUtils.getVideoSize(this, uris.get(i)) > 1024 * 1024 * 50) {
                        uris.remove(i);
                        i--;
                        ToastUtil.showToast(this, "单个视频大小不得超过50M");
                    }
                }
                if (uris.size() > 0) addVideos(uris);
            } else if (requestCode == RECORD_VIDEO_CODE) {
                Uri uri = data.getData();
                // The camcorder returns one Uri, checked against the same 50 MB limit.
                if (MediaUtils.getVideoSize(this, uri) > 1024 * 1024 * 50) {
                    ToastUtil.showToast(this, "单个视频大小不得超过50M");
                } else addVideos(new ArrayList<>(Collections.singletonList(uri)));
            } else if (requestCode == 112) {
                // delList holds the Uris to remove from the component stored in componentPosition.
                ArrayList<Uri> delList = data.getParcelableArrayListExtra("delList");
                UploadImgComponent component = (UploadImgComponent) adapter.getItem(componentPosition - 1);
                for (Uri uri : delList) {
                    for (UploadEntity image : component.images) {
                        // A local entry matches on its Uri path, a remote one on its URL string;
                        // break ends the scan right after removing, so each Uri removes at most
                        // one entry and the list is not iterated after it changes.
                        if (image.uri != null && Objects.equals(uri.getPath(), image.uri.getPath())) {
                            component.images.remove(image);
                            break;
                        }
                        if (image.imageUrl != null && image.imageUrl.equals(uri.toString())) {
                            component.images.remove(image);
                            break;
                        }
                    }
                }
                // An empty list gets a placeholder for all count slots.
                if (component.images.size() == 0) {
                    component.images.add(UploadEntity.createImgAdd(component.count - component.images.size(), true));
                } else {
                    if (component.images.get(component.images.size() - 1).status != UploadEntity.STATUS_ADD) {
                        component.images.add(UploadEntity.createImgAdd(component.count - component.images.size(), true));
                    } else {
                        // The placeholder is part of the list size, so with count 4 and [a, b,
                        // add] the free slots are 4 - 3 + 1 = 2.
                        component.images.get(component.images.size() - 1).leftCount = component.count - component.images.size() + 1;
                    }
                }
                adapter.notifyItemChanged(componentPosition);

            } else if (requestCode == 111) {
                // Removes one video, matched by Uri path or URL string the same way as images.
                Uri delUri = data.getParcelableExtra("video");
                UploadVideoComponent component = (UploadVideoComponent) adapter.getItem(componentPosition - 1);
                for (UploadEntity video : component.videos) {
                    if (video.uri != null && Objects.equals(delUri.getPath(), video.uri.getPath())) {
                        component.videos.remove(video);
                        break;
                    }
                    if (video.videoUrl != null && video.videoUrl.equals(delUri.toString())) {
                        component.videos.remove(video);
                        break;
                    }
                }
                // The placeholder is restored or its free-slot count updated with the same rules
                // as images.
                if (component.videos.size() == 0) {
                    component.videos.add(UploadEntity.createVideoAdd(component.count - component.videos.size(), true));
                } else {
                    if (component.videos.get(component.videos.size() - 1).status != UploadEntity.STATUS_ADD) {
                        component.videos.add(UploadEntity.createVideoAdd(component.count - component.videos.size(), true));
                    } else {
                        component.videos.get(component.videos.size() - 1).leftCount = component.count - component.videos.size() + 1;
                    }
                }
                adapter.notifyItemChanged(componentPosition);
            }
        }
    }

    private void addVideos(List<Uri> uris) {
        // Relies on the last entry being the add placeholder, which the picker path always leaves
        // while slots remain.
        UploadVideoComponent component = (UploadVideoComponent) adapter.getItem(componentPosition - 1);
        List<UploadEntity> videos = component.videos;
        // Removes the placeholder so new entries go straight after the existing ones.
        videos.remove(videos.size() - 1);
        for (Uri uri : uris) {
            UploadEntity videoUpload = UploadEntity.createVideoUpload(uri);
            videos.add(videoUpload);
            // indexOf gives the Uri's position in the batch, used only to prefix the temporary
            // frame file name.
            uploadFile(videoUpload, componentPosition, uris.indexOf(uri));

        }
        // With count 3, one video and two picked, the list has 3 entries and no placeholder is
        // added back.
        if (component.count > videos.size()) {
            videos.add(UploadEntity.createVideoAdd(component.count - videos.size(), true));
        }
        adapter.notifyItemChanged(componentPosition);
    }

    private void addImages(List<Uri> uris, List<String> paths) {
        // Works like addVideos, but pairs each Uri with the path at the same index.
        UploadImgComponent component = (UploadImgComponent) adapter.getItem(componentPosition - 1);
        List<UploadEntity> images = component.images;
        //删除添加占位图
        images.remove(images.size() - 1);
        //需要在这里提前填充数据，否则position无法马上获取
        for (int i = 0; i < uris.size(); i++) {
            // Each entry starts in the uploading state, and uploadFile changes its status later.
            UploadEntity imageUpload = UploadEntity.createImgUpload(uris.get(i), paths.get(i));
            images.add(imageUpload);
            uploadFile(imageUpload, componentPosition, i);
        }
        // With count 5, one existing image and two picked, 3 entries remain and a placeholder with
        // 5 - 3 = 2 free slots is added.
        if (component.count > images.size()) {
            images.add(UploadEntity.createImgAdd(component.count - images.size(), true));
        }
        adapter.notifyItemChanged(componentPosition);
    }

    /**
     * Images go up in one request; videos upload their first frame, then the video, and skip the
     * frame when frameUrl is already set. Each entry's status ends as NORMAL on success or RETRY
     * on failure, and its component row is refreshed.
     */
    final void uploadFile(UploadEntity uploadEntity, int componentPosition, int index) {
        if (!uploadEntity.isVideo) {
            // Converting the Uri to a file is disk work, so it runs on a new thread; the upload
            // request starts from that thread.
            new Thread(() -> {
                // File names are the index plus the current time in milliseconds plus ".png", so
                // files made by one batch do not overwrite each other.
                File imgFileFromUri = MediaUtils.getImgFileFromUri(TaskUploadActivity.this, uploadEntity.uri,
                        String.valueOf(index) + System.currentTimeMillis() + ".png", uploadEntity.rotateUrl);
                // If no file could be made, the entry becomes retryable without any request.
                if (imgFileFromUri == null) {
                    uploadEntity.status = UploadEntity.STATUS_RETRY;
                    // This runs on the worker thread, so the adapter refresh is posted to the UI
                    // thread.
                    runOnUiThread(() -> adapter.notifyItemChanged(componentPosition));
                    return;
                }
                RequestBody drawables = RequestBody.create(imgFileFromUri, MediaType.parse("image/png"));
                HttpNetwork.uploadImg(MultipartBody.Part.createFormData("file", imgFileFromUri.getName(), drawables), (OnRequestSuccess<UploadImgData>) uploadImgData -> {
                    // The full picUrl is used for display and the relative url is what submitTask
                    // sends.
                    uploadEntity.status = UploadEntity.STATUS_NORMAL;
                    uploadEntity.imageUrl = uploadImgData.data.picUrl;
                    uploadEntity.relativeImageUrl = uploadImgData.data.url;
                    adapter.notifyItemChanged(componentPosition);
                    Log.e("xxx", uploadImgData.data.url);
                    Log.e("xxx", uploadImgData.data.picUrl);
                    // The temporary file is deleted on both success and failure, so a retry always
                    // makes a new one.
                    imgFileFromUri.delete();

                }, (OnRequestException) (error, code) -> {
                    uploadEntity.status = UploadEntity.STATUS_RETRY;
                    adapter.notifyItemChanged(componentPosition);
                    imgFileFromUri.delete();
                });
            }).start();
        } else {
            new Thread(() -> {
                // The video's file path must resolve, or the frame step goes to the retry branch
                // and the video is never sent.
                String path = PathUtils.getPath(this, uploadEntity.uri);
                // An empty frameUrl means the frame has never been uploaded, so it goes first.
                if (TextUtils.isEmpty(uploadEntity.frameUrl)) {
                    //派生文件名称，否则会被覆盖，会都是同一张图
                    Bitmap firstFrame = MediaUtils.getFirstFrame(path);
                    File imgFile = MediaUtils.getFileFromBitmap(firstFrame, String.valueOf(index) + System.currentTimeMillis() + ".png");
                    // A missing path or frame file marks the entry retryable without any request.
                    if (!TextUtils.isEmpty(path) && imgFile != null) {
                        RequestBody drawables = RequestBody.create(imgFile, MediaType.parse("image/png"));
                        HttpNetwork.uploadImg(MultipartBody.Part.createFormData("file", imgFile.getName(), drawables), (OnRequestSuccess<UploadImgData>) uploadImgData -> {
                            // frameUrl is stored before the video upload, so if the video fails, a
                            // retry takes the branch that skips the frame.
                            uploadEntity.frameUrl = uploadImgData.data.picUrl;
                            uploadEntity.relativeImageUrl = uploadImgData.data.url;
                            Log.e("xxx", uploadImgData.data.url);
                            Log.e("xxx", uploadImgData.data.picUrl);

                            //先上传首帧再上传视频
                            File file = new File(path);
                            RequestBody fileBody = RequestBody.create(file, MediaType.parse("video/mp4"));

                            // The video upload starts only inside the frame's success callback, so
                            // a video is never sent without its frame.
                            HttpNetwork.uploadVideo(MultipartBody.Part.createFormData("file", file.getName(), fileBody), (OnRequestSuccess<UploadVideoData>) uploadVideoData -> {
                                uploadEntity.status = UploadEntity.STATUS_NORMAL;
                                uploadEntity.videoUrl = uploadVideoData.data.videoUrl;
                                adapter.notifyItemChanged(componentPosition);
                                Log.e("xxx", uploadVideoData.data.videoUrl);
                            }, (OnRequestException) (error1, code1) -> {
                                // Leaves frameUrl set, so a retry only sends the video.
                                uploadEntity.status = UploadEntity.STATUS_RETRY;
                                adapter.notifyItemChanged(componentPosition);
                            });


                            // Deletes the frame file once the video request has started; the video
                            // itself is read from its own path.
                            imgFile.delete();
                        }, (OnRequestException) (error, code) -> {
                            uploadEntity.status = UploadEntity.STATUS_RETRY;
                            adapter.notifyItemChanged(componentPosition);
                            imgFile.delete();
                        });
                    } else {
                        // Called from the worker thread, so the refresh is posted to the UI
                        // thread.
                        uploadEntity.status = UploadEntity.STATUS_RETRY;
                        runOnUiThread(() -> adapter.notifyItemChanged(componentPosition));
                    }
                } else {
                    //重走一套流程，因为有可能首帧成功了，但是视频不成功，需要走后面的上传流程，没必要一并重新上传
                    File file = new File(path);
                    // Sends only the video, keeping the frame URL and relative path from the
                    // earlier upload.
                    RequestBody fileBody = RequestBody.create(file, MediaType.parse("video/mp4"));

                    HttpNetwork.uploadVideo(MultipartBody.Part.createFormData("file", file.getName(), fileBody), (OnRequestSuccess<UploadVideoData>) uploadVideoData -> {
                        uploadEntity.status = UploadEntity.STATUS_NORMAL;
                        uploadEntity.videoUrl = uploadVideoData.data.videoUrl;
                        adapter.notifyItemChanged(componentPosition);
                        Log.e("xxx", uploadVideoData.data.videoUrl);
                    }, (OnRequestException) (error1, code1) -> {
                        uploadEntity.status = UploadEntity.STATUS_RETRY;
                        adapter.notifyItemChanged(componentPosition);
                    });
                }
            }).start();
        }
    }
}
