/*
 * Shows a bottom dialog with an example photo for one of eleven merchant registration uploads,
 * chosen by the integer `type`. The host sets `type` and the upload callback before the dialog is
 * shown. `onCreateView` inflates and binds the layout. `onViewCreated` then uses `type` to fill
 * the title, the example image and the requirement text, and it wires three clicks. Close
 * dismisses the dialog, upload dismisses it and passes `type` to the callback, and tapping the
 * photo opens a full-screen zoom page for a larger preview resource.
 */
package com.garneno.mdt.boss.merchantregister

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindDrawable
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.mdt.R
import com.garneno.mdt.employee.BottomDialog

/**
 * Each `type` from 1 to 11 has its own bound drawable, its own preview resource and a matching
 * branch in all three `when` blocks, so a new type needs an entry in each place.
 */
class MerchantRegisterUploadExampleDialogFragment : BottomDialog() {

    /**
     * Keeps the ButterKnife binding from `onCreateView` so that `onDestroy` can release it; it
     * stays null if no view was ever created.
     */
    var unbinder: Unbinder? = null

    @BindView(R.id.iv_close)
    lateinit var ivClose: ImageView

    @BindView(R.id.iv_photo)
    lateinit var ivPhoto: ImageView

    @BindView(R.id.tv_upload)
    lateinit var tvUpload: TextView

    @BindDrawable(R.mipmap.merchant_medical_license_corner)
    lateinit var merchantMedicalLicense: Drawable

    @BindDrawable(R.mipmap.merchant_license_corner)
    lateinit var merchantLicense: Drawable

    @BindDrawable(R.mipmap.merchant_medical_quality_license_corner)
    lateinit var merchantMedicalQualityLicense: Drawable

    @BindDrawable(R.mipmap.merchant_medical_apparatus_license_corner)
    lateinit var merchantMedicalApparatusLicense: Drawable

    @BindDrawable(R.mipmap.merchant_inner_corner)
    lateinit var merchantInner: Drawable

    @BindDrawable(R.mipmap.merchant_top_corner)
    lateinit var merchantTop: Drawable

    @BindDrawable(R.mipmap.merchant_id_card_national_corner)
    lateinit var merchantIdCardNational: Drawable

    @BindDrawable(R.mipmap.merchant_id_card_face_corner)
    lateinit var merchantIdCardFace: Drawable

    @BindDrawable(R.mipmap.merchant_food_license_corner)
    lateinit var merchantFoodLicense: Drawable

    @BindDrawable(R.mipmap.merchant_second_medical_apparatus_license_corner)
    lateinit var merchantSecondMedicalApparatusLicense: Drawable

    @BindView(R.id.tv_title)
    lateinit var tvTitle: TextView

    @BindView(R.id.tv_required)
    lateinit var tvRequired: TextView

    @BindDrawable(R.mipmap.merchant_person_with_id_card_corner)
    lateinit var merchantPersonWithIdCard: Drawable

    /**
     * This is `lateinit`, so `setOnUploadClickClickListener` must be called before the upload
     * button is tapped. Otherwise reading it throws `UninitializedPropertyAccessException`.
     */
    private lateinit var onUploadClickClickListener: (type: Int) -> Unit

    @JvmField
    var type = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.merchant_register_upload_example_dialog, container, false)
        // The binding must happen before `onViewCreated`, which touches every `@BindView` and
        // `@BindDrawable` property.
        unbinder = ButterKnife.bind(this, view)
        ARouter.getInstance().inject(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A value outside 1 to 11 matches no branch, so the title, image and requirement text keep
        // whatever the layout defines.
        when (type) {
            1 -> {
                tvTitle.text = "药品经营许可证示例图"
                ivPhoto.setImageDrawable(merchantMedicalLicense)
                tvRequired.text = "照片需清晰完整，无水印，且必须为正面图"
            }
            2 -> {
                tvTitle.text = "营业执照示例图"
                ivPhoto.setImageDrawable(merchantLicense)
                tvRequired.text = "照片需清晰完整，无水印，且必须为正面图"
            }
            3 -> {
                tvTitle.text = "药品经营质量管理规范认证证书示例图"
                ivPhoto.setImageDrawable(merchantMedicalQualityLicense)
                tvRequired.text = "照片需清晰完整，无水印，且必须为正面图"
            }
            4 -> {
                tvTitle.text = "医疗器械经营许可证示例图"
                ivPhoto.setImageDrawable(merchantMedicalApparatusLicense)
                tvRequired.text = "照片需清晰完整，无水印，且必须为正面图"
            }
            5 -> {
                tvTitle.text = "门牌照示例图"
                ivPhoto.setImageDrawable(merchantTop)
                tvRequired.text = "牌匾需确保真实完整（建议正对门店2米处拍摄）"
            }
            6 -> {
                tvTitle.text = "环境图示例图"
                ivPhoto.setImageDrawable(merchantInner)
                tvRequired.text = "需真实反映店内环境，保证图片清晰"
            }
            7 -> {
                tvTitle.text = "国徽面示例图"
                ivPhoto.setImageDrawable(merchantIdCardNational)
                tvRequired.text = "照片需清晰拍摄，保证信息完整，无遮挡"
            }
            8 -> {
                tvTitle.text = "人像面示例图"
                ivPhoto.setImageDrawable(merchantIdCardFace)
                tvRequired.text = "照片需清晰拍摄，保证信息完整，无遮挡"
            }
            9 -> {
                tvTitle.text = "食品经营许可证示例图"
                ivPhoto.setImageDrawable(merchantFoodLicense)
                tvRequired.text = "照片需清晰完整，无水印，且必须为正面图"
            }
            10 -> {
                tvTitle.text = "第二类医疗器械经营备案凭证示例图"
                ivPhoto.setImageDrawable(merchantSecondMedicalApparatusLicense)
                tvRequired.text = "照片需清晰完整，无水印，且必须为正面图"
            }

            11 -> {
                tvTitle.text = "手持身份证照示例图"
                ivPhoto.setImageDrawable(merchantPersonWithIdCard)
                tvRequired.text = "照片需人物手持身份证照，保证清晰完整，不可有五官遮挡，手臂遮挡"
            }
        }

        // Closing only dismisses the dialog, and the upload callback is not called.
        ivClose.setOnClickListener {
            dismiss()
        }

        tvUpload.setOnClickListener {
            // The dialog is dismissed first, so whatever the callback opens appears without this
            // dialog on top.
            dismiss()
            // Each branch passes back the same number it matched, so for type 5 the callback gets
            // 5. For a type outside 1 to 11, no branch runs and the tap only dismisses the dialog.
            when (type) {
                1 -> {
                    onUploadClickClickListener(1)
                }
                2 -> {
                    onUploadClickClickListener(2)
                }
                3 -> {
                    onUploadClickClickListener(3)
                }
                4 -> {
                    onUploadClickClickListener(4)
                }
                5 -> {
                    onUploadClickClickListener(5)
                }
                6 -> {
                    onUploadClickClickListener(6)
                }
                7 -> {
                    onUploadClickClickListener(7)
                }
                8 -> {
                    onUploadClickClickListener(8)
                }
                9 -> {
                    onUploadClickClickListener(9)
                }
                10 -> {
                    onUploadClickClickListener(10)
                }
                11 -> {
                    onUploadClickClickListener(11)
                }
            }
        }

        ivPhoto.setOnClickListener {
            // Maps `type` to the larger preview resource id; for example, type 2 picks
            // `merchant_license_preview`.
            val res = when (type) {
                1 -> {
                    R.mipmap.merchant_medical_license_preview
                }
                2 -> {
                    R.mipmap.merchant_license_preview
                }
                3 -> {
                    R.mipmap.merchant_medical_quality_license_preview
                }
                4 -> {
                    R.mipmap.merchant_medical_apparatus_license_preview
                }
                5 -> {
                    R.mipmap.merchant_top_preview
                }
                6 -> {
                    R.mipmap.merchant_inner_preview
                }
                7 -> {
                    R.mipmap.merchant_id_card_national_preview
                }
                8 -> {
                    R.mipmap.merchant_id_card_face_preview
                }
                9 -> {
                    R.mipmap.merchant_food_license_preview
                }
                10 -> {
                    R.mipmap.merchant_second_medical_apparatus_license_preview
                }
                11 -> {
                    R.mipmap.merchant_person_with_id_card_preview
                }
                else -> {
                    0
                }
            }

            ARouter.getInstance().build("/mdt/common/ZoomImagePageActivity")
                    .withParcelableArrayList("imageUri", arrayListOf(Uri.parse("android.resource://${mContext.packageName}/$res")))
                    .withBoolean("hideSave", true)
                    .navigation()
        }
    }

    /**
     * The unbind runs after `super.onDestroy()`, and the safe call makes it do nothing when no
     * view was bound.
     */
    override fun onDestroy() {
        super.onDestroy()
        unbinder?.unbind()
    }

    /**
     * Stores the callback that receives `type` when upload is tapped. Call this before showing the
     * dialog, because the property has no default.
     */
    fun setOnUploadClickClickListener(onUploadClickClickListener: (type: Int) -> Unit) {
        this.onUploadClickClickListener = onUploadClickClickListener
    }
}
