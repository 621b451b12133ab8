/*
 * A video controller that adds a cover image and a centre play button to the gesture controller
 * base class. initView finds both views and makes the controller the play button's click listener.
 * addDefaultControlComponent then attaches the stock complete, error, prepare, title, on-demand
 * control and gesture components and loads the cover. Changes in play state decide whether the
 * cover and button are visible. The back key is handled for the locked and full-screen cases
 * before the base class gets it.
 */
package com.garneno.mdt.employee.task.mediabrowse;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.controller.GestureVideoController;
import com.garneno.mdt.R;
import com.garneno.mdt.common.utils.GlideUtils;

public class MyVideoController   extends GestureVideoController implements View.OnClickListener {
    protected ImageView thumbnail;
    protected ImageView btnPlay;

    public MyVideoController(@NonNull Context context) {
        this(context, null);
    }

    public MyVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        thumbnail = (ImageView) findViewById(R.id.thumbnail);
        btnPlay=(ImageView) findViewById(R.id.btn_play);
        btnPlay.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain views with the ids thumbnail and btn_play, because initView
        // casts and uses both.
        return R.layout.dkplayer_layout_my_controller;
    }

    public void addDefaultControlComponent(String title, Uri thumb) {
        CompleteView completeView = new CompleteView(getContext());
        ErrorView errorView = new ErrorView(getContext());
        PrepareView prepareView = new PrepareView(getContext());
        // Lets a tap on the prepare view start playback.
        prepareView.setClickStart();
        TitleView titleView = new TitleView(getContext());
        titleView.setTitle(title);
        addControlComponent(completeView, errorView, prepareView, titleView);
        addControlComponent(new VodControlView(getContext()));
        addControlComponent(new GestureView(getContext()));
        setCanChangePosition(true);
        // Without a cover Uri the thumbnail view keeps whatever it already shows.
        if (thumb != null) {
            GlideUtils.initImage(getContext(),thumb,thumbnail);
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_play) {
            // Hides the button right away rather than waiting for a state change, then starts
            // playback through the wrapped player.
            btnPlay.setVisibility(GONE);
            mControlWrapper.start();
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // the idle state shows the cover and play button, the other player states hide them
        switch (playState) {
            // Value 0 is the only state that brings the cover and play button back.
            case 0:
                thumbnail.setVisibility(VISIBLE);
                btnPlay.setVisibility(VISIBLE);
                break;
            case -1:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                thumbnail.setVisibility(GONE);
                btnPlay.setVisibility(GONE);
                break;
            // Any state not listed leaves both views as they were.
            default:
                break;
        }
    }

    @Override
    //增加视频锁住
    public boolean onBackPressed() {

        // While locked, the key is consumed: the controls reappear and a toast explains why back
        // does nothing.
        if (isLocked()) {
            show();
            //锁屏状态下不能返回
            Toast.makeText(getContext(), R.string.dkplayer_lock_tip, Toast.LENGTH_SHORT).show();
            return true;
        }

        // In full screen the key only leaves full screen, and stopFullScreen's result tells the
        // caller whether the key was used.
        if (mControlWrapper.isFullScreen()) {
            return stopFullScreen();
        }
        return super.onBackPressed();
    }
}
