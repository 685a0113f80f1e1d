/*
 * Maps a template layout id to the binder that fills that layout's views, and opens the template
 * editor by dispatching a model through CaptureDispatcher. bindTemplate derives one blink flag
 * from refreshAll and isCapture and passes it, with view and model, to the chosen binder. It
 * returns whichever model property that binder exposes. For a few templates it resolves the model
 * itself, from saved JSON or a freshly initialised model, and returns that. Layouts with no entry
 * yield null, so callers can tell an unknown template from a drawn one.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.os.Bundle
import android.view.View
import com.quadalin.wannengcamera.bridge.CaptureDispatcher
import com.quadalin.wannengcamera.bridge.WaterModelDispatcher
import com.quadalin.wannengcamera.utils.ImageSource
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.utils.WatermarkUtils2

/**
 * The registry of template layouts: builds the utils/watermark class that draws a layout.
 */
object WaterTemplateManager {
    /**
     * Draws template layoutId into view from model (null: the model saved for it, else a new one)
     * and returns the model drawn, or null for an unknown layout. Changed texts blink unless the
     * whole template is redrawn or captured; resetMyWeek turns the typed week text off.
     */
    fun bindTemplate(
        model: BaseWaterModel?,
        layoutId: Int,
        view: View,
        refreshAll: Boolean = false,
        isCapture: Boolean = false,
        resetMyWeek: Boolean = false,
    ): BaseWaterModel? {
        val m = model
        // Blinking is on only in the plain case: refreshAll false and isCapture false give true,
        // and either flag set gives false.
        val animate = !refreshAll && !isCapture
        // Each branch constructs a new binder from the model and view and then reads its model
        // property. The property's name differs by binder: model, waterModel, modelProperty or
        // currentModel, and getWaterModel() for 32.
        return when (layoutId) {
            R.layout.watermark_template_1 -> Water1ViewBinder(m, view, animate).model
            R.layout.watermark_template_2 -> Water2Binder(m, view, animate).model
            // Binders that take resetMyWeek get the caller's flag unchanged; the others never see
            // it, so resetMyWeek only affects templates such as 3, 5 and 7.
            R.layout.watermark_template_3 -> Water3ViewBinder(m, view, animate, resetMyWeek).model
            R.layout.watermark_template_4 -> WaterView4Binder(m, view, animate).model
            R.layout.watermark_template_5 -> Water5Binder(m, view, animate, resetMyWeek).model
            // Template 6 exposes its result as waterModel; each branch must name the property of
            // its own binder, or the call would not compile.
            R.layout.watermark_template_6 -> Water6Binder(m, view, animate).waterModel
            R.layout.watermark_template_7 -> Water7Binder(m, view, animate, resetMyWeek).model
            R.layout.watermark_template_8 -> Water8ViewBinder(m, view, animate, resetMyWeek).model
            // 9 exposes modelProperty, as do 43 and 67.
            R.layout.watermark_template_9 -> Watermark9Binder(m, view, animate).modelProperty
            R.layout.watermark_template_10 -> Watermark10Binder(m, view, animate, resetMyWeek).waterModel
            // All eleven 11 layouts share one binder, which receives layoutId to tell them apart;
            // the other suffixed layouts that pass layoutId work the same way.
            R.layout.watermark_template_11 -> WaterTemplate11Binder(m, layoutId, view, animate, resetMyWeek).currentModel
            R.layout.watermark_template_11_1 -> WaterTemplate11Binder(m, layoutId, view, animate, resetMyWeek).currentModel
            R.layout.watermark_template_11_2 -> WaterTemplate11Binder(m, layoutId, view, animate, resetMyWeek).currentModel
            R.layout.watermark_template_11_3 -> WaterTemplate11Binder(m, layoutId, view, animate, resetMyWeek).currentModel
            R.layout.watermark_template_11_4 -> WaterTemplate11Binder(m, layoutId, view, animate, resetMyWeek).currentModel
            R.layout.watermark_template_11_5 -> WaterTemplate11Binder(m, layoutId, view, animate, resetMyWeek).currentModel
            R.layout.watermark_template_11_6 -> WaterTemplate11Binder(m, layoutId, view, animate, resetMyWeek).currentModel
            R.layout.watermark_template_11_7 -> WaterTemplate11Binder(m, layoutId, view, animate, resetMyWeek).currentModel
            R.layout.watermark_template_11_8 -> WaterTemplate11Binder(m, layoutId, view, animate, resetMyWeek).currentModel
            R.layout.watermark_template_11_9 -> WaterTemplate11Binder(m, layoutId, view, animate, resetMyWeek).currentModel
            R.layout.watermark_template_11_10 -> WaterTemplate11Binder(m, layoutId, view, animate, resetMyWeek).currentModel
            R.layout.watermark_template_12 -> Water12Binder(m, view, animate, resetMyWeek).waterModel
            // 13, 13_2 and 13_3 share WatermarkViewBinder with layoutId, while 13_1 has its own
            // binder that takes neither layoutId nor resetMyWeek.
            R.layout.watermark_template_13 -> WatermarkViewBinder(m, layoutId, view, animate, resetMyWeek).model
            R.layout.watermark_template_13_1 -> Water13Binder(m, view, animate).model
            R.layout.watermark_template_13_2 -> WatermarkViewBinder(m, layoutId, view, animate, resetMyWeek).model
            R.layout.watermark_template_13_3 -> WatermarkViewBinder(m, layoutId, view, animate, resetMyWeek).model
            R.layout.watermark_template_14 -> Water14Layout(m, view, animate).model
            R.layout.watermark_template_15 -> Water15ViewBinder(m, layoutId, view, animate, resetMyWeek).waterModel
            R.layout.watermark_template_15_1 -> Water15ViewBinder(m, layoutId, view, animate, resetMyWeek).waterModel
            // 16 and 16_1 take layoutId and the blink flag but no resetMyWeek.
            R.layout.watermark_template_16 -> Watermark16Binder(m, layoutId, view, animate).waterModel
            R.layout.watermark_template_16_1 -> Watermark16Binder(m, layoutId, view, animate).waterModel
            // Both 17 layouts get false for the two trailing flags, whatever refreshAll and
            // isCapture are.
            R.layout.watermark_template_17 -> WatermarkTemplate17(m, layoutId, view, false, false).waterModel
            R.layout.watermark_template_17_1 -> WatermarkTemplate17(m, layoutId, view, false, false).waterModel
            R.layout.watermark_template_18 -> Watermark18Binder(m, view, animate, resetMyWeek).model
            R.layout.watermark_template_19 -> WaterTemplate19Layout(m, view, animate).waterModel
            R.layout.watermark_template_20 -> Water20View(m, view, animate, resetMyWeek).waterModel
            R.layout.watermark_template_21 -> Watermark21Layout(m, view, animate).model
            R.layout.watermark_template_22 -> Water22Binder(m, view, animate).waterModel
            R.layout.watermark_template_23 -> Water23Binder(m, view, animate).model
            // Both 24 layouts pass layoutId along with the blink flag and resetMyWeek.
            R.layout.watermark_template_24 -> Watermark24Binder(m, layoutId, view, animate, resetMyWeek).model
            R.layout.watermark_template_24_1 -> Watermark24Binder(m, layoutId, view, animate, resetMyWeek).model
            R.layout.watermark_template_25 -> Water25Binder(m, view, animate).waterModel
            R.layout.watermark_template_26 -> WaterTemplate26Binder(m, view, animate).currentModel
            R.layout.watermark_template_27 -> WaterMark27Layout(m, view, animate).model
            R.layout.watermark_template_28 -> WaterCard28(m, view, animate).waterModel
            R.layout.watermark_template_29 -> Water29ViewBinder(m, view, animate).model
            R.layout.watermark_template_30 -> Water30Holder(m, view, animate).waterModel
            R.layout.watermark_template_31 -> WaterTemplate31(m, view, animate).model
            // 32 gives its model through a getter call rather than a property.
            R.layout.watermark_template_32 -> Water32Binder(m, view, animate, resetMyWeek).getWaterModel()
            R.layout.watermark_template_33 -> WatermarkBinder(m, view, animate, resetMyWeek).model
            R.layout.watermark_template_34 -> Water34View(m, view, animate).model
            // Template 35 takes layoutId and resetMyWeek but no blink flag, so refreshAll and
            // isCapture do not reach it.
            R.layout.watermark_template_35 -> WatermarkTemplate35(m, view, layoutId, resetMyWeek).currentModel
            R.layout.watermark_template_35_1 -> WatermarkTemplate35(m, view, layoutId, resetMyWeek).currentModel
            R.layout.watermark_template_36 -> Water36Binder(m, view, animate, resetMyWeek).waterModel
            R.layout.watermark_template_37 -> Water37Layout(m, view, animate).model
            R.layout.watermark_template_38 -> Water38Layout(m, view, animate, resetMyWeek).model
            R.layout.watermark_template_39 -> Water39ViewBinder(m, view, animate, resetMyWeek).waterModel
            // Template 40 gets false for both trailing flags, regardless of the call's flags.
            R.layout.watermark_template_40 -> Water40Holder(m, view, false, false).model
            R.layout.watermark_template_41 -> Watermark41Binder(m, layoutId, view, animate, resetMyWeek).model
            R.layout.watermark_template_41_1 -> Watermark41Binder(m, layoutId, view, animate, resetMyWeek).model
            R.layout.watermark_template_42 -> Water42Layout(m, view, animate, resetMyWeek).waterModel
            R.layout.watermark_template_43 -> Watermark43Binder(m, view, animate, resetMyWeek).modelProperty
            R.layout.watermark_template_44 -> Water44Card(m, view, animate, resetMyWeek).model
            R.layout.watermark_template_45 -> Watermark45Layout(m, view, animate, resetMyWeek).model
            R.layout.watermark_template_46 -> Water46Binder(m, view, animate).waterModel
            R.layout.watermark_template_47 -> Watermark47Layout(m, view, animate).model
            R.layout.watermark_template_48 -> Water48Binder(m, view, animate, resetMyWeek).model
            R.layout.watermark_template_49 -> Water49Binder(m, view, animate, resetMyWeek).waterModel
            R.layout.watermark_template_50 -> Water50Binder(m, view, animate).waterModel
            R.layout.watermark_template_51 -> WaterModel51Card(m, view, animate).model
            // 52 gets resetMyWeek but no blink flag, as do 35, 58, 66, 75, 76, 77 and 82.
            R.layout.watermark_template_52 -> Water52Layout(m, view, resetMyWeek).model
            R.layout.watermark_template_53 -> Water53Holder(m, view, animate).waterModel
            R.layout.watermark_template_54 -> Watermark54Holder(m, view, animate).model
            R.layout.watermark_template_55 -> WaterTemplate55(m, view, animate).model
            // Here the manager resolves the model itself: the given one, else savedOrNew for id
            // "56". savedOrNew parses the JSON stored under the id when present; otherwise it
            // creates a model and calls its init() by reflection. The binder is built only when a
            // model exists, and the resolved model is returned rather than a binder property. If
            // none can be found, the result is null and nothing is drawn.
            R.layout.watermark_template_56 -> (m ?: savedOrNew("56"))?.also { Water56Binder(it, view, animate, resetMyWeek) }
            // The three 57 layouts share one binder chosen by layoutId.
            R.layout.watermark_template_57 -> Watermark57Binder(m, layoutId, view, animate, resetMyWeek).model
            R.layout.watermark_template_57_1 -> Watermark57Binder(m, layoutId, view, animate, resetMyWeek).model
            R.layout.watermark_template_57_2 -> Watermark57Binder(m, layoutId, view, animate, resetMyWeek).model
            // 58 takes layoutId after the view and before resetMyWeek, unlike the binders that
            // take it second.
            R.layout.watermark_template_58 -> Water58Binder(m, view, layoutId, resetMyWeek).waterModel
            R.layout.watermark_template_58_1 -> Water58Binder(m, view, layoutId, resetMyWeek).waterModel
            R.layout.watermark_template_59 -> WatermarkTemplate59(m, view, animate, resetMyWeek).currentModel
            R.layout.watermark_template_60 -> Water60Layout(m, view, animate).model
            // 61 and 63 receive only model and view, so none of the flags change how they draw.
            R.layout.watermark_template_61 -> Water61Layout(m, view).model
            R.layout.watermark_template_62 -> WaterMark62Binder(m, view, animate, resetMyWeek).waterModel
            R.layout.watermark_template_63 -> Water63ViewBinder(m, view).model
            R.layout.watermark_template_64 -> Water64Binder(m, view, animate).waterModel
            // 65 gets !isCapture ahead of the blink flag: true unless capturing, even when
            // refreshAll is set.
            R.layout.watermark_template_65 -> Water65Binder(m, view, !isCapture, animate).model
            R.layout.watermark_template_66 -> Water66Layout(m, view, resetMyWeek).waterModel
            R.layout.watermark_template_67 -> Watermark67Binder(m, view, animate).modelProperty
            R.layout.watermark_template_68 -> Water68Card(m, view, animate).model
            R.layout.watermark_template_69 -> WaterMark69View(m, view, animate).model
            R.layout.watermark_template_70 -> Watermark70Layout(m, view, animate, resetMyWeek).model
            R.layout.watermark_template_71 -> Water71Binder(m, view, animate, resetMyWeek).model
            R.layout.watermark_template_72 -> Water72Binder(m, view, animate, resetMyWeek).model
            R.layout.watermark_template_73 -> WaterView73Binder(m, view, animate, resetMyWeek).model
            R.layout.watermark_template_74 -> Water74Binder(m, view, animate).waterModel
            R.layout.watermark_template_75 -> WaterModel75Card(m, view, resetMyWeek).model
            R.layout.watermark_template_76 -> Water76Layout(m, view, resetMyWeek).model
            R.layout.watermark_template_77 -> Water77Holder(m, view, resetMyWeek).waterModel
            R.layout.watermark_template_78 -> Watermark78Holder(m, view, animate).model
            R.layout.watermark_template_79 -> WaterTemplate79(m, view, animate).model
            R.layout.watermark_template_80 -> Watermark80Binder(m, view, animate, resetMyWeek).model
            R.layout.watermark_template_81 -> Water81Binder(m, view, animate).waterModel
            R.layout.watermark_template_82 -> WatermarkTemplate82(m, view, resetMyWeek).currentModel
            R.layout.watermark_template_83 -> Water83Binder(m, view, animate).model
            R.layout.watermark_template_84 -> Water84Layout(m, view, animate).model
            R.layout.watermark_template_85 -> Water85Binder(m, view, animate).model
            R.layout.watermark_template_86 -> WaterMark86Binder(m, view, animate).waterModel
            R.layout.watermark_template_87 -> Water87ViewBinder(m, view, animate, resetMyWeek).model
            R.layout.watermark_template_88 -> Water88Binder(m, view, animate, resetMyWeek).waterModel
            // 89 gets !isCapture ahead of the blink flag, as 65 does.
            R.layout.watermark_template_89 -> Water89Binder(m, view, !isCapture, animate).model
            R.layout.watermark_template_90 -> Water90Binder(m, view, animate, resetMyWeek).currentModel
            // 91 gets a literal false between the blink flag and resetMyWeek.
            R.layout.watermark_template_91 -> WaterMark91View(m, view, animate, false, resetMyWeek).model
            R.layout.watermark_template_92 -> Water92Binder(m, view, animate, resetMyWeek).model
            R.layout.watermark_template_93 -> Watermark93Layout(m, view, animate, resetMyWeek).model
            // From 94 on, most binders receive only model and view, so refreshAll, isCapture and
            // resetMyWeek have no effect on them; 116 adds a literal false.
            R.layout.watermark_template_94 -> Water94Binder(m, view).model
            R.layout.watermark_template_95 -> Water95Binder(m, view).model
            R.layout.watermark_template_96 -> Water96Binder(m, view).model
            // Same resolve-then-draw path as 56, for id "97"; this binder gets only model and
            // view.
            R.layout.watermark_template_97 -> (m ?: savedOrNew("97"))?.also { Water97Layout(it, view) }
            R.layout.watermark_template_98 -> Water98ViewBinder(m, view).model
            R.layout.watermark_template_99 -> Water99Binder(m, view).model
            R.layout.watermark_template_100 -> Water100Holder(m, view).model
            // 101 and 101_1 share one holder, selected by layoutId.
            R.layout.watermark_template_101 -> WatermarkTemplateHolder(m, layoutId, view).model
            R.layout.watermark_template_101_1 -> WatermarkTemplateHolder(m, layoutId, view).model
            R.layout.watermark_template_102 -> Water102Layout(m, view).waterModel
            R.layout.watermark_template_103 -> Water103ViewBinder(m, view).model
            R.layout.watermark_template_104 -> Water104View(m, view).waterModel
            R.layout.watermark_template_105 -> Water105Binder(m, view).currentModel
            R.layout.watermark_template_106 -> WaterMark106View(m, view).model
            R.layout.watermark_template_107 -> Water107Binder(m, view).model
            R.layout.watermark_template_108 -> Watermark108Binder(m, view).model
            R.layout.watermark_template_109 -> Water109Binder(m, view).model
            R.layout.watermark_template_110 -> Water110Binder(m, view).model
            // 111 and 112 also build their model through savedOrNew before drawing, and return
            // null when neither a saved nor a new model is available.
            R.layout.watermark_template_111 -> (m ?: savedOrNew("111"))?.also { Water111Layout(it, view) }
            R.layout.watermark_template_112 -> (m ?: savedOrNew("112"))?.also { Water112Layout(it, view) }
            R.layout.watermark_template_113 -> Water113ViewBinder(m, view).model
            R.layout.watermark_template_114 -> Water114Binder(m, view).model
            R.layout.watermark_template_115 -> Water115Holder(m, view).waterModel
            R.layout.watermark_template_116 -> Watermark116Holder(m, view, false).model
            // 117 follows the same resolve path and returns the resolved model.
            R.layout.watermark_template_117 -> (m ?: savedOrNew("117"))?.also { Water117Binder(it, view) }
            R.layout.watermark_template_118 -> Water118Binder(m, view).model
            // Last known layout; any other id falls to the else branch and yields null.
            R.layout.watermark_template_119 -> Water119View(m, view).model
            else -> null
        }
    }

    /** The model saved for id, else a new one filled by its init() (the clock), as the binders make theirs. */
    private fun savedOrNew(id: String): BaseWaterModel? =
        ConfigStore.getInstance().getString(id)?.let { WatermarkUtils2.parseWaterModel(id, it) }
            ?: WatermarkUtils2.createWaterModel(id)?.apply { javaClass.getMethod("init").invoke(this) }

    /**
     * Opens the editor of template layoutId: the model is the camera's watermark for
     * "WATER_0X103", otherwise the one the photo editor provides. The screen listening on
     * CaptureDispatcher shows the editor; the bundle's "source" overrides type when set.
     */
    fun openEditor(layoutId: Int, bundle: Bundle, type: Int, tid: String, source: String) {
        // "WATER_0X103" takes the camera's watermark from ImageSource, giving null when
        // getInstance() returns null; any other source asks WaterModelDispatcher.
        val model: Any? = when (source) {
            "WATER_0X103" -> ImageSource.getInstance()?.waterData
            else -> WaterModelDispatcher.getWaterModel()
        }
        // An int stored under "source" in the bundle wins over type, which is used only when that
        // key is absent: a bundle without it and type 2 sends 2. The model goes out untyped, as
        // Any?.
        CaptureDispatcher.notifyCaptured(model, layoutId, bundle.getInt("source", type), tid)
    }
}
