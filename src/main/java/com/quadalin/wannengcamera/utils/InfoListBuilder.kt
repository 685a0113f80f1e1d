package com.quadalin.wannengcamera.utils

import android.content.Context
import android.hardware.SensorManager
import com.quadalin.wannengcamera.info.CollectDto
import com.quadalin.wannengcamera.info.PersonalDto
import com.quadalin.wannengcamera.info.PersonalInfo
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel

/** The lists the dialogs and templates start from, and the compass text of the azimuth sensor. */
object InfoListBuilder {

    fun buildTitleTextList(model: BaseWaterModel?): ArrayList<TitleTextInfo> = DataUtils.buildInfoList(model)
    fun getInfoList(model: BaseWaterModel?): ArrayList<TitleTextInfo> = DataUtils.buildInfoList(model)

    /** The text of a watermark's QR code: one "title：value" line per row it shows. */
    fun buildQrText(context: Context, model: BaseWaterModel): String =
        DataUtils.buildInfoList(model).joinToString("\n") { "${it.title.trim()}：${it.value}" }

    /** The fields a collected watermark can keep; the names are those CollectWaterDto reads back. */
    fun getCollectList(): MutableList<CollectDto> = mutableListOf(
        CollectDto("时间", "time"), CollectDto("日期", "date"), CollectDto("地点", "address"), CollectDto("经纬度", "lola")
    )

    /** The personal card rows in the order PersonalDialog saves them, from the stored card. */
    fun getPersonalList(context: Context): ArrayList<PersonalDto> {
        val p = PrefsStore.getInstance(context).personalInfo ?: PersonalInfo()
        return arrayListOf(
            PersonalDto("头像", p.avatar, p.isAvatar), PersonalDto("姓名", p.name, p.isName),
            PersonalDto("电话", p.phone, p.isPhone), PersonalDto("型号", p.model, p.isModel),
            PersonalDto("团队", p.team, p.isTeam), PersonalDto("公司", p.company, p.isCompany),
            PersonalDto("部门", p.section, p.isSection)
        )
    }

    /** The azimuth from the accelerometer and magnetic readings, as "方向 度数°". */
    fun build(accelerometer: FloatArray, magnetic: FloatArray): String {
        val r = FloatArray(9)
        val values = FloatArray(3)
        SensorManager.getRotationMatrix(r, null, accelerometer, magnetic)
        SensorManager.getOrientation(r, values)
        val degree = ((Math.toDegrees(values[0].toDouble()) + 360) % 360).toInt()
        val names = arrayOf("北", "东北", "东", "东南", "南", "西南", "西", "西北")
        return "${names[((degree + 22.5) / 45).toInt() % 8]} $degree°"
    }
}
