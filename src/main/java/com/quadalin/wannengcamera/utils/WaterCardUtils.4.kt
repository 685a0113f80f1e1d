package com.quadalin.wannengcamera.utils

import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.k0
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.adapter.WaterLevelAdapter
import com.quadalin.wannengcamera.databinding.ActivityPhotoeditMain2Binding
import com.quadalin.wannengcamera.databinding.ActivityPhotoeditMainBinding
import com.quadalin.wannengcamera.databinding.ActivityShootMainBinding
import com.quadalin.wannengcamera.dialog.LocationDialog
import com.quadalin.wannengcamera.dialog.NumberDialog
import com.quadalin.wannengcamera.dialog.SettingItemDialog
import com.quadalin.wannengcamera.dialog.SpeedSettingDialog
import com.quadalin.wannengcamera.dialog.WeatherDialog
import com.quadalin.wannengcamera.info.waterModel.Water_Level_Model
import com.quadalin.wannengcamera.mapsearch.EditPopup
import com.quadalin.wannengcamera.mapsearch.LocationEditPopup
import com.quadalin.wannengcamera.mapsearch.SpinnerEditPopup
import com.http.model.EditPhoto
import com.http.model.YXWaterSeting
import com.utils.toolbox.FileHelper
import java.io.File

object WaterCardUtils {

    class ItemClickHandler {

        /**
         * 展开修改不同样式的水印信息
         * [item] 模板项目
         * [position] 当前模板的中的第几个属性
         * [clickPosition] 点击的第几个模板
         */
        fun showWaterItem(
            mContext: AppCompatActivity,
            position: Int,
            itemType: Int,
            item: Water_Level_Model,
            adapter: WaterLevelAdapter,
            weatherIndex: String,
            clickPosition: Int,
            listener: (String, Boolean) -> Unit,
        ) {
            // itemType picks the editor for one watermark field. Every dialog gets a handler bound
            // to this adapter and position so the chosen value is written back to that row. Any
            // type outside 0..6 falls through to EditPopup.
            when (itemType) {
                0 ->
                    SettingItemDialog(
                        mContext,
                        item.title,
                        item.value,
                        WaterLevelSelectHandler(weatherIndex, adapter, position, item),
                        false,
                        item.isHighlighted
                    ).show()

                // An empty weatherIndex maps to 0. Any other non-numeric string makes toInt()
                // throw NumberFormatException before the dialog opens.
                1 -> //天气
                    WeatherDialog(
                        mContext, item.title, item.value,
                        item.position, item.isHighlighted, if (weatherIndex.isNotEmpty()) weatherIndex.toInt() else 0,
                        WaterLevelSelectListener(adapter, position, item, listener, weatherIndex)
                    ).show()

                // This dialog starts with locate() rather than show(). It also receives
                // clickPosition, the tapped template, which the other editors do not get.
                2 ->//地址
                    LocationDialog(
                        mContext, item.title, item.value, clickPosition,
                        item.isHighlighted, item.isShootLaLo,
                        WaterLevelSignHandler(listener, adapter, position, item)
                    ).locate()

                3 ->
                    NumberDialog(
                        mContext, item.title, item.value,
                        item.isHighlighted, item.isAuto,
                        WaterLevelPositionHandler(adapter, position)
                    ).show()

                4 -> {
                    LocationEditPopup(
                        mContext, item.title, item.value, item.isHighlighted,
                        WaterLevelTitleHandler(adapter, position, item)
                    ).show()
                }

                5 ->
                    SpinnerEditPopup(
                        mContext, item.title, item.value, item.isAuto, item.isHighlighted,
                        WaterLevelFlagHandler(adapter, position, item)
                    ).show()

                // Speed settings use position2 and position3 instead of title and value.
                6 ->
                    SpeedSettingDialog(
                        mContext, item.isHighlighted, item.position2, item.position3,
                        WaterLevelValueHandler(adapter, position, item)
                    ).show()

                else ->
                    EditPopup(
                        mContext, item.title, item.value, item.isAuto, item.isHighlighted,
                        AdapterRefreshHandler(item, listener, adapter, position)
                    ).show()

            }
        }

        /**
         * Shoot screen only. It uses mainYxwaterSeting, while the edit screens use
         * editYxwaterSeting.
         */
        fun applyShootWater(
            mContext: Context,
            binding: ActivityShootMainBinding,
            listener: (Bitmap) -> Unit,
        ) {
            val shootFile = File(FileHelper.getFilePath(mContext))
            // Requires a non-zero code type, a VIP user and an existing file at FileHelper's path.
            // The && chain short-circuits, so the file is only checked once the first two pass.
            val refreshCodeMain =
                AppSettings.getCodeType() != 0 && MyApplication.getInstance().isVip() && shootFile.exists()
            k0.l("refreshCodeMain：$refreshCodeMain > ${MyApplication.getInstance().getConfigInfo().isOpenYouXia}")
            // Both the VIP/code condition and the remote isOpenYouXia flag must hold. If either
            // fails, nothing is refreshed and the listener is never called, so callers must not
            // wait on it for a bitmap.
            if (refreshCodeMain && MyApplication.getInstance().getConfigInfo().isOpenYouXia) {
                val youXiaShootLand: YXWaterSeting =
                    MyApplication.getInstance().getConfigInfo().mainYxwaterSeting
                refreshShootWater(
                    mContext,
                    binding.includeRightWater.rightWaterCode,
                    binding.includeRightWater.rightWaterFw,
                    binding.includeRightWater.rightWaterImg,
                    binding.includeRightWater.linearSignName,
                    binding.includeRightWater.linearWater,
                    binding.includeRightWater.rightWaterSm,
                    binding.includeRightWater.rightWaterOther,
                    binding.includeRightWater.rightWaterTop1,
                    binding.includeRightWater.rightWaterTop2,
                    binding.includeRightWater.rightWaterTop3,
                    binding.includeRightWater.rightWaterTop4,
                    binding.includeRightWater.rightWaterBottom,
                    binding.includeRightWater.rightWaterBottom1,
                    binding.includeRightWater.linearRightTop,
                    youXiaShootLand,
                    callback = BitmapCallbackAdapter(listener)
                )
            }
        }

        /**
         * This is the same as applyEditWaterMain, but for the ActivityPhotoeditMain2Binding
         * layout. A null callBack is accepted and wrapped.
         */
        fun applyEditWaterMain2(
            mContext: Context,
            scale: Float,
            refreshCode: Boolean,
            binding: ActivityPhotoeditMain2Binding,
            refreshSign: Boolean,
            callBack: ((Bitmap) -> Unit)?,
        ) {
            val youXiaEditPhoto: YXWaterSeting =
                MyApplication.getInstance().getConfigInfo().editYxwaterSeting
            refreshEditWater(
                mContext,
                binding.includeRightWater.rightWaterCode,
                binding.includeRightWater.rightWaterFw,
                binding.includeRightWater.rightWaterImg,
                binding.includeRightWater.linearSignName,
                binding.includeRightWater.linearWater,
                binding.includeRightWater.rightWaterSm,
                binding.includeRightWater.rightWaterOther,
                binding.includeRightWater.rightWaterTop1,
                binding.includeRightWater.rightWaterTop2,
                binding.includeRightWater.rightWaterTop3,
                binding.includeRightWater.rightWaterTop4,
                binding.includeRightWater.rightWaterBottom,
                binding.includeRightWater.rightWaterBottom1,
                binding.includeRightWater.linearRightTop,
                youXiaEditPhoto,
                true,
                1f,
                refreshCode,
                refreshSign,
                NullableBitmapCallback(callBack)
            )
        }


        /**
         * This is the ActivityPhotoeditMainBinding version of applyEditWaterMain2. Both pass the
         * same fixed arguments to refreshEditWater, so keep the two in step when either changes.
         */
        fun applyEditWaterMain(
            mContext: Context,
            scale: Float,
            refreshCode: Boolean,
            binding: ActivityPhotoeditMainBinding,
            refreshSign: Boolean,
            callback: ((Bitmap) -> Unit)?,
        ) {
            val youXiaEditPhoto: YXWaterSeting =
                MyApplication.getInstance().getConfigInfo().editYxwaterSeting
            refreshEditWater(
                mContext,
                binding.includeRightWater.rightWaterCode,
                binding.includeRightWater.rightWaterFw,
                binding.includeRightWater.rightWaterImg,
                binding.includeRightWater.linearSignName,
                binding.includeRightWater.linearWater,
                binding.includeRightWater.rightWaterSm,
                binding.includeRightWater.rightWaterOther,
                binding.includeRightWater.rightWaterTop1,
                binding.includeRightWater.rightWaterTop2,
                binding.includeRightWater.rightWaterTop3,
                binding.includeRightWater.rightWaterTop4,
                binding.includeRightWater.rightWaterBottom,
                binding.includeRightWater.rightWaterBottom1,
                binding.includeRightWater.linearRightTop,
                youXiaEditPhoto,
                true,
                1f,
                refreshCode,
                refreshSign,
                BitmapCallbackForwarder(callback)
            )
        }

        fun setWatermarkIcon(editPhoto: EditPhoto, id: Int) {
            var idx = if (MyApplication.getInstance().getStorage().isPhotoMode()) {
                R.mipmap.mark_photo
            } else {
                R.mipmap.mark_shoot
            }
            // Four template layouts replace the mode-based default icon. Any other layout id keeps
            // mark_photo or mark_shoot, depending on whether storage is in photo mode.
            when (id) {
                R.layout.watermark_template_107 -> idx = R.mipmap.mark_107
                R.layout.watermark_template_14 -> idx = R.mipmap.mark_14
                R.layout.watermark_template_35_1 -> idx = R.mipmap.mark_35
                R.layout.watermark_template_29 -> idx = R.mipmap.mark_29
            }

            // The icon id is stored on the EditPhoto, and the same EditPhoto is updated in place.
            editPhoto.setAntiFakeId(idx)
        }

        /**
         * This is the ActivityPhotoeditMain2Binding version of applyPersonalInfoMain. targetShow
         * and scale are passed straight through to setPersonalInfo.
         */
        fun applyPersonalInfoMain2(
            mContext: Context,
            binding: ActivityPhotoeditMain2Binding,
            targetShow: Boolean,
            scale: Float
        ) {
            setPersonalInfo(
                mContext,
                targetShow,
                binding.includePersonal.linearBg1,
                binding.includePersonal.personalIcon,
                binding.includePersonal.personalName,
                binding.includePersonal.personalTeam,
                binding.includePersonal.personalPhone,
                binding.includePersonal.personalModel,
                binding.includePersonal.linearBg2,
                binding.includePersonal.linearBg3,
                binding.includePersonal.linearBg4,
                true,
                scale
            )
        }


        /**
         * This is the ActivityPhotoeditMainBinding version of applyPersonalInfoMain2, built from
         * the same includePersonal views.
         */
        fun applyPersonalInfoMain(
            mContext: Context,
            binding: ActivityPhotoeditMainBinding,
            targetShow: Boolean,
            scale: Float
        ) {
            setPersonalInfo(
                mContext,
                targetShow,
                binding.includePersonal.linearBg1,
                binding.includePersonal.personalIcon,
                binding.includePersonal.personalName,
                binding.includePersonal.personalTeam,
                binding.includePersonal.personalPhone,
                binding.includePersonal.personalModel,
                binding.includePersonal.linearBg2,
                binding.includePersonal.linearBg3,
                binding.includePersonal.linearBg4,
                true,
                scale
            )
        }

    }
}
