package com.garneno.rzui.uidemo.empty

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.garneno.rzui.R
import com.garneno.rzui.empty.CommonEmptyView

/**
 * Demo screen for CommonEmptyView: one instance comes from the layout and gets click handlers, the
 * others are built in code with different button sets and added below it.
 */
class EmptyViewTestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ui_emptyview)
        // Back button just finishes this activity.
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { finish() }
        /************* Button点击 *************/
        val emptyview = findViewById<CommonEmptyView>(R.id.emtpyViewButton)
        // Main and board buttons get separate toasts so each click can be told apart.
        emptyview.setMainBtnClick {
            ToastUtils.showShort("主要操作按钮点击")
        }
        emptyview.setBoardBtnClick {
            ToastUtils.showShort("次要操作按钮点击")
        }

        // The variants built in code go below the layout's one, in the same column.
        val variants = emptyview.parent as ViewGroup
        /************* 无数据 无操作区域 *************/
        variants.addView(CommonEmptyView(
                this,
                heightModel = ViewGroup.LayoutParams.WRAP_CONTENT,
                emptyIcon = R.drawable.empty_nodata,
                emptyText = "这里是一段文字内容"//-- 副文字
        ))
        /************* 无数据 有可使用的操作区域 *************/
        variants.addView(CommonEmptyView(
                this,
                heightModel = ViewGroup.LayoutParams.WRAP_CONTENT,
                emptyIcon = R.drawable.empty_nocontent,
                emptyText = "这里是一段文字内容",//-- 副文字
                emptyMainBtnText = "操作按钮"
        ))
        /************* 无数据 有两种不同的按钮操作区域 *************/
        variants.addView(CommonEmptyView(
                this,
                heightModel = ViewGroup.LayoutParams.WRAP_CONTENT,
                emptyIcon = R.drawable.empty_nocontent,
                emptyText = "这里是一段文字内容",//-- 副文字
                emptyMainBtnText = "主要操作",
                emptyBoardBtnText = "次要操作"
        ))
    }
}
