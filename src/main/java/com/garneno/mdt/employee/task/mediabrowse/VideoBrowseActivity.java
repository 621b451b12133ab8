/*
 * Plays one video with an optional cover image and delete icon, and reports a delete back to the
 * caller. The first start overload opens the screen for a result under REQUEST_CODE_VIDEO, passing
 * the cover and the delete flag. The second opens it as a plain viewer with only the video.
 * initView gives the VideoView an Ijk-based player and a MyVideoController. The lifecycle methods
 * pause, resume and release that player.
 */
package com.garneno.mdt.employee.task.mediabrowse;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.garneno.mdt.R;
import com.garneno.mdt.common.base.ImmersionActivity;

public class VideoBrowseActivity extends ImmersionActivity {
    public final static String KEY_VIDEO="VIDEO";
    public final static String KEY_IAMGE="IMAGE";
    public final static String KEY_SHOWDEL="SHOWDEL";

    Uri videoUri;
    Uri imgUri;
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_del)
    ImageView ivDel;

    public final static int REQUEST_CODE_VIDEO=111;

    public static void start(ImmersionActivity context, Uri videoUri,Uri imgUri,boolean isDel){

        if(videoUri==null || context ==null)
            return ;
        Intent intent=new Intent(context,VideoBrowseActivity.class);

        intent.putExtra(KEY_VIDEO,videoUri);
        intent.putExtra(KEY_IAMGE,imgUri);
        intent.putExtra(KEY_SHOWDEL,isDel);
        context.startActivityForResult(intent,REQUEST_CODE_VIDEO);

    }
    /**
     * Opens without waiting for a result. There is no cover extra, so no thumbnail loads, and the
     * delete flag defaults to false, so the icon stays hidden.
     */
    public static void start(Context context, Uri videoUri){

        if(videoUri==null || context ==null)
            return ;
        Intent intent=new Intent(context,VideoBrowseActivity.class);

        intent.putExtra(KEY_VIDEO,videoUri);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_browse);
        initView();
    }

    protected void initView() {
        Intent intent=getIntent();
        videoUri=intent.getParcelableExtra(KEY_VIDEO);
        imgUri=intent.getParcelableExtra(KEY_IAMGE);
        boolean showDel=intent.getBooleanExtra(KEY_SHOWDEL,false);
        ivDel.setVisibility(showDel?View.VISIBLE:View.GONE);
        // Both start overloads reject a null videoUri, so it is set here when the screen is opened
        // through start.
        videoView.setUrl(videoUri.toString());
        videoView.setPlayerFactory(IjkPlayerFactory.create());

        MyVideoController controller = new MyVideoController(this);
        // The title is empty; imgUri may be null, and then the controller leaves the cover as it
        // is.
        controller.addDefaultControlComponent("", imgUri);

        videoView.setVideoController(controller);

    }

    @Override
    public void onBackPressed() {

        // The player sees the key first, so a locked or full-screen video keeps the screen open.
        if (!videoView.onBackPressed()) {
            finish();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player once the activity is destroyed; this pairs with the pause and resume
        // above.
        videoView.release();

    }

    @OnClick(R.id.ib_back)
    void backClick(View view){
        finish();
    }

    @OnClick(R.id.iv_del)
    void delClick(View view){

        // Nothing is deleted here: the caller receives the video Uri under "video" and does the
        // removal itself.
        Intent intent=new Intent();
        intent.putExtra("video",videoUri);
        setResult(RESULT_OK,intent);
        finish();


    }
}
