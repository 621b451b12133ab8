/*
 * Shows a list of image Uris in a swipeable pager, with a "current/total" title and an optional
 * delete icon. A caller opens it through start, which passes the list, the start index and the
 * delete flag as extras and waits for a result under REQUEST_CODE_IMAGE. The activity and its
 * adapter share one list object. A deletion removes the Uri from that list, sets a fresh adapter
 * and adds the Uri to removeList. When the screen closes, finish returns removeList as the
 * "delList" extra if it has any entries.
 */
package com.garneno.mdt.employee.task.mediabrowse;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garneno.mdt.R;
import com.garneno.mdt.common.base.BaseFragment;
import com.garneno.mdt.common.base.ImmersionActivity;
import com.garneno.mdt.common.utils.GlideUtils;

import java.util.ArrayList;

public class ImageBrowseActivity extends ImmersionActivity {
    public final static String KEY_INDEX="INDEX";
    public final static String KEY_IMAGES="IMAGES";
    public final static String KEY_SHOWDEL="SHOWDEL";
    /**
     * Read from the intent in initView and shortened in place by delClick; the pager adapter holds
     * this same list object.
     */
    ArrayList<Uri> urls;
    /**
     * Zero-based position of the page on screen, updated by the page listener and pulled back
     * inside the list after a deletion.
     */
    int index;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    InnerPagerAdapter adapter;
    /**
     * Uris deleted so far, in deletion order; finish hands them back to the caller.
     */
    ArrayList<Uri> removeList=new ArrayList<>();

    public final static int REQUEST_CODE_IMAGE=112;

    public static void start(ImmersionActivity context, ArrayList<Uri> urls, int index, boolean isDel){
        // A missing caller or a null or empty list opens nothing, so no result comes back in that
        // case.
        if(urls==null || urls.isEmpty() || context ==null)
            return ;
        Intent intent=new Intent(context,ImageBrowseActivity.class);

        intent.putExtra(KEY_INDEX,index);
        intent.putExtra(KEY_IMAGES,urls);
        intent.putExtra(KEY_SHOWDEL,isDel);
        context.startActivityForResult(intent,REQUEST_CODE_IMAGE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_browse);
        initView();
    }

    protected void initView() {
        Intent intent=getIntent();
        urls=intent.getParcelableArrayListExtra(KEY_IMAGES);
        // Falls back to the first page when the extra is absent.
        index=intent.getIntExtra(KEY_INDEX,0);
        boolean showDel=intent.getBooleanExtra(KEY_SHOWDEL,false);
        ivDel.setVisibility(showDel?View.VISIBLE:View.GONE);
        adapter=new InnerPagerAdapter(getSupportFragmentManager(),urls);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(index);

        // Shows the one-based position over the count, e.g. index 0 of 3 images gives "1/3".
        tvTitle.setText(String.format("%s/%s",index+1,urls.size()));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ImageBrowseActivity.this.index=position;
                tvTitle.setText(String.format("%s/%s",index+1,urls.size()));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick(R.id.ib_back)
    void backClick(View view){
        finish();
    }

    @OnClick(R.id.iv_del)
    void delClick(View view){

        // Deleting the only image records it and closes the screen instead of leaving an empty
        // pager.
        if(urls.size()==1){
            removeList.add(urls.get(0));
            finish();
        }else{
            removeList.add(urls.get(index));
            urls.remove(index);
            // A new adapter is set so the pager rebuilds its pages from the shortened list.
            adapter=new InnerPagerAdapter(getSupportFragmentManager(),urls);
            viewPager.setAdapter(adapter);
            // Steps back when the deleted page was last, e.g. deleting index 2 of 3 leaves 2
            // images, moves index to 1 and sets the title to "2/2".
            while (index>=urls.size()){
                index--;
            }
            viewPager.setCurrentItem(index);
            tvTitle.setText(String.format("%s/%s",index+1,urls.size()));
        }


    }

    @Override
    public void finish() {
        // Both the back key and the back button end here. With no deletions no result is set, so
        // the caller gets the default cancelled result.
        if(removeList.size()>0){
            Intent intent=new Intent();
            intent.putExtra("delList",removeList);
            setResult(RESULT_OK,intent);
        }
        super.finish();
    }

    private static class InnerPagerAdapter extends FragmentPagerAdapter {
        final ArrayList<Uri> urls;
        public InnerPagerAdapter(FragmentManager fm,ArrayList<Uri> urls) {
            super(fm);
            this.urls=urls;
        }

        @Override
        public Fragment getItem(int position) {
            return ImageFragment.newInstance(urls.get(position));
        }

        @Override
        public long getItemId(int position) {
            // Keys each page by its Uri rather than its position, so after a deletion the pager
            // does not reuse a fragment that showed a different image at that position.
            return urls.get(position).hashCode();
        }

        @Override
        public int getCount() {
            return urls.size();
        }
    }

    public static class ImageFragment extends BaseFragment {
        private Bitmap bitmap;

        /**
         * The Uri travels in the fragment arguments, and onCreateView reads it back from there.
         */
        public static ImageFragment newInstance(Uri uri) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("IMAGE_URL", uri);
            ImageFragment fragment = new ImageFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Builds a plain ImageView in code and has GlideUtils load the Uri into it.
            ImageView view=new ImageView(getContext());
            Uri uri=getArguments().getParcelable("IMAGE_URL");

            GlideUtils.initImage(mContext,uri,view);


            return view;
        }
    }
}
