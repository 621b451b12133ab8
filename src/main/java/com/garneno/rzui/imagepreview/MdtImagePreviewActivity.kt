/*
 * Shows a list of image Uris as a full-screen pager with one zoomable PhotoView fragment per
 * image, and can report which images the user deleted. start packs the options into an Intent and
 * launches the screen for a result, and onCreate unpacks them, builds InnerPagerAdapter and wires
 * up the toolbar. The index field follows the visible page through the page listener and drives
 * the delete click. As images are deleted, urls shrinks and removeList collects them, and finish
 * hands removeList back to the caller.
 */
package com.garneno.rzui.imagepreview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bm.library.PhotoView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.gyf.immersionbar.ImmersionBar
import com.garneno.rzui.R
import com.garneno.rzui.imagewatermark.WaterMarkTransition
import com.garneno.rzui.navigationbar.MdtToolBar

/**
 * 图片预览 例如： MdtImagePreviewActivity.start(this, urls, currentIndex, true)
 */
class MdtImagePreviewActivity : AppCompatActivity() {
    /**
     * ViewPager 适配器
     */
    private var adapter: InnerPagerAdapter? = null

    /**
     * 当前页码
     */
    var index: Int = 0

    /**
     * 是否开启缩放功能
     */
    var enableZoom = false

    /**
     * 占位图
     */
    var placeholder: Int = 0

    /**
     * 是否展示删除按钮
     */
    var showDel = false

    /**
     * 预览图片集合
     */
    var urls: ArrayList<Uri>? = null

    /**
     * 删除的图片集合
     */
    var removeList = ArrayList<Uri>()

    /**
     * 水印内容
     */
    var mWaterMark: String? = ""

    /**
     * Intent extra keys shared by start and onCreate. A caller reads the deleted images from
     * KEY_DEL_IMAGES when onActivityResult receives REQUEST_CODE_IMAGE.
     */
    companion object {
        const val KEY_DEL_IMAGES = "DELIMAGES"
        const val KEY_ENABLEZOOM = "DISABLEZOOM"
        const val KEY_IMAGES = "IMAGES"
        const val KEY_INDEX = "INDEX"
        const val KEY_PLACEHOLDER = "PLACEHOLDER"
        const val KEY_SHOWDEL = "SHOWDEL"
        const val KEY_WATER_MARK = "WATER_MARK"
        const val REQUEST_CODE_IMAGE = 998

        fun start(
            context: Activity,
            uriList: ArrayList<Uri>,
            index: Int = 0,
            showDel: Boolean = false,
            enableZoom: Boolean = false,
            placeholder: Int = 0,
            waterMark: String? = ""
        ) {
            // An empty list launches nothing, so onCreate can count on at least one image for its
            // title and its delete logic.
            if (uriList.isEmpty()) {
                return
            }
            val intent = Intent(context, MdtImagePreviewActivity::class.java)
            intent.putExtra(KEY_INDEX, index)
            intent.putExtra(KEY_IMAGES, uriList)
            intent.putExtra(KEY_SHOWDEL, showDel)
            intent.putExtra(KEY_ENABLEZOOM, enableZoom)
            intent.putExtra(KEY_PLACEHOLDER, placeholder)
            intent.putExtra(KEY_WATER_MARK, waterMark)
            // This needs an Activity because the deleted images come back through that Activity's
            // onActivityResult with request code 998.
            context.startActivityForResult(intent, REQUEST_CODE_IMAGE)
        }
    }

    /**
     * Shows one image and builds its view only from its arguments Bundle, which the
     * FragmentManager keeps when it recreates the fragment.
     */
    class ImageFragment : Fragment() {
        companion object {
            fun newInstance(
                uri: Uri?,
                enableZoom: Boolean,
                placeholder: Int,
                waterMarkText: String?
            ): ImageFragment {
                val args = Bundle()
                // These literal keys hold the same strings as the activity's KEY_ constants of the
                // same purpose.
                args.putParcelable("IMAGE_URL", uri)
                args.putBoolean("DISABLEZOOM", enableZoom)
                args.putInt("PLACEHOLDER", placeholder)
                args.putString("WATER_MARK", waterMarkText)
                val fragment = ImageFragment()
                fragment.arguments = args
                return fragment
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val view = PhotoView(context)
            val uri = arguments?.getParcelable<Uri>("IMAGE_URL")
            val mWaterMarkText = arguments?.getString("WATER_MARK")
            val placeholderId = arguments?.getInt("PLACEHOLDER", R.drawable.mdt_img_browse_placeholer)
            // A stored 0 is the activity's default when no placeholder is given, and the checks
            // below map it to the built-in drawable. So placeholder 0 gives
            // R.drawable.mdt_img_browse_placeholer for both the loading image and the error image.
            val placeholder = placeholderId ?: R.drawable.mdt_img_browse_placeholer
            if (null != uri) {
                // The watermark transformation runs on the decoded bitmap before display.
                // DiskCacheStrategy.ALL keeps both the source and the transformed result on disk.
                // With a null uri nothing is loaded and the view stays blank.
                Glide.with(this.requireContext()).asBitmap()
                    .transform(WaterMarkTransition(requireContext(), mWaterMarkText))
                    .load(uri)
                    .placeholder(
                        if (placeholder != 0) placeholder else R.drawable.mdt_img_browse_placeholer
                    )
                    .error(
                        if (placeholder != 0) placeholder else R.drawable.mdt_img_browse_placeholer
                    )
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(view)
            }
            // A true flag calls enable. Anything else, including missing arguments, calls
            // disenable.
            if (arguments?.getBoolean("DISABLEZOOM") == true) {
                view.enable()
            } else {
                view.disenable()
            }
            return view
        }
    }

    private class InnerPagerAdapter(
        fm: FragmentManager,
        val urls: ArrayList<Uri>,
        val enableZoom: Boolean,
        val placeholder: Int,
        val waterMarkText: String?
    ) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment =
            ImageFragment.newInstance(urls[position], enableZoom, placeholder, waterMarkText)

        /**
         * Ids come from the Uri's hashCode, not the position. After a delete shifts positions, the
         * FragmentManager reattaches the fragment that belongs to each remaining Uri rather than
         * the one that used to sit at that position.
         */
        override fun getItemId(position: Int): Long =
            urls[position].hashCode().toLong()


        override fun getCount(): Int =
            urls.size

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mdt_image_preview)
        ImmersionBar.with(this).statusBarView(findViewById(R.id.status_bar)).init()
        // urls is treated as non-null from here on, and each !! below throws if the extra is
        // absent.
        urls = this@MdtImagePreviewActivity.intent.getParcelableArrayListExtra(KEY_IMAGES)
        index = getIntent().getIntExtra(KEY_INDEX, 0)
        showDel = getIntent().getBooleanExtra(KEY_SHOWDEL, false)
        enableZoom = getIntent().getBooleanExtra(KEY_ENABLEZOOM, false)
        placeholder = getIntent().getIntExtra(KEY_PLACEHOLDER, 0)
        mWaterMark = getIntent().getStringExtra(KEY_WATER_MARK)
        val toolbar = findViewById<MdtToolBar>(R.id.toolbar)
        val pager = findViewById<ViewPager>(R.id.viewPager)
        toolbar.setOnBackClickListener {
            finish()
        }
        // The title is 1-based, so index 0 of 3 images shows "1/3".
        toolbar.setTitle("${index + 1}/${urls!!.size}")
        // This toolbar text acts as the delete button and is shown only when showDel was passed as
        // true.
        toolbar.mFirstRightTextView!!.visibility = if (!showDel) View.GONE else View.VISIBLE
        toolbar.mFirstRightTextView!!.setOnClickListener {
            // Deleting the only remaining image records it and closes the screen without changing
            // urls, so the pager never gets an empty adapter.
            if (urls!!.size == 1) {
                removeList.add(urls!![0])
                finish()
                return@setOnClickListener
            }
            removeList.add(urls!!.get(index))
            urls!!.removeAt(index)
            // A new adapter is set so the pager asks again for the count and the items after the
            // removal.
            adapter = InnerPagerAdapter(
                supportFragmentManager,
                urls!!,
                enableZoom,
                placeholder,
                mWaterMark
            )
            pager.adapter = adapter
            // Brings index back into range after the removal. Deleting index 2 of 3 leaves size 2,
            // so index drops to 1 and the title reads "2/2". Deleting index 0 keeps index 0, which
            // now shows the next image.
            while (!(index < urls!!.size)) {
                index--
            }
            pager.currentItem = index
            toolbar.setTitle("${index + 1}/${urls!!.size}")
        }
        adapter = InnerPagerAdapter(supportFragmentManager, urls!!, enableZoom, placeholder, mWaterMark)
        pager.adapter = adapter
        pager.currentItem = index
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Keeps index in step with swipes, so the delete button always removes the image
                // on screen and the title stays correct.
                index = position
                toolbar.setTitle("${index + 1}/${urls!!.size}")
            }

        })
    }

    override fun finish() {
        // A result is set only when something was deleted. Otherwise the caller gets the default
        // result. Both the toolbar back button and deleting the last image end up here.
        if (removeList.size > 0) {
            val intent = Intent()
            intent.putExtra(KEY_DEL_IMAGES, removeList)
            setResult(Activity.RESULT_OK, intent)
        }
        super.finish()
    }
}
