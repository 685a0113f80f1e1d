package com.quadalin.wannengcamera.info.waterModel

import com.http.model.WatermarkLibraryModel
import java.io.Serializable

/**
 * A library entry that is not a local template: its picture and its server row.
 */
class Other_Model : BaseWaterModel(), Serializable {
    var img: String? = null
    var thumbimg: String? = null
    var bottomData: WatermarkLibraryModel? = null
}
