/*
 * Builds a dialog that shows a QR code for a coach and area, with a close icon that dismisses it.
 * Call setDqbh and setCoachId before generateCode, because generateCode reads them once when it
 * renders, and both default to empty strings. generateCode builds a payload, passes it through
 * Des3.encode, prefixes "#DECODE#", and renders it with HMS ScanUtil as a black-on-white 300dp
 * square bitmap in barcodeImage.
 */
package com.prironor.jsjpcoach.ui.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.common.Des3
import com.prironor.jsjpcoach.device.QMUIDisplayHelper

/**
 * des: 生成二维码
 */
class GenerateCodeDialog {

    class Builder constructor(context: Context) :
        BaseDialog.Builder<GenerateCodeDialog.Builder>(context) {
        var barcodeImage: ImageView
        var closeIv: AppCompatImageView

        init {
            setContentView(R.layout.dialog_generate_code_layout)
            barcodeImage = findViewById(R.id.barcodeImage)
            closeIv = findViewById(R.id.closeIv)
            closeIv.setOnClickListener {
                // dialog is null until the builder has created the dialog, and the safe call makes
                // the tap do nothing then.
                dialog?.dismiss()
            }
        }

        // mDqbh: 地区编号   mCoachId: 教练员ID
        var mDqbh: String = ""
        var mCoachId: String = ""
        fun setDqbh(dqbh: String): GenerateCodeDialog.Builder {
            mDqbh = dqbh
            return this
        }

        fun setCoachId(coachId: String): GenerateCodeDialog.Builder {
            mCoachId = coachId
            return this
        }

        /**
         * 生成二维码
         */
        @Throws(Exception::class)
        fun generateCode(): GenerateCodeDialog.Builder {
            val options =
                HmsBuildBitmapOption.Creator().setBitmapColor(Color.BLACK).setBitmapBackgroundColor(
                    Color.WHITE).create()
            // The plain payload is "#FJCOACH#@@" + coach id + "@@" + area code, so coach "12" and
            // area "35" give "#FJCOACH#@@12@@35" before encoding; exceptions from encoding or
            // bitmap building propagate to the caller.
            val bitmap: Bitmap = ScanUtil.buildBitmap("#DECODE#"+Des3.encode("#FJCOACH#@@$mCoachId@@$mDqbh"),
                HmsScan.QRCODE_SCAN_TYPE,
                QMUIDisplayHelper.dp2px(context,300), QMUIDisplayHelper.dp2px(context,300), options)
            barcodeImage.setImageBitmap(bitmap)
            return this
        }
    }
}
