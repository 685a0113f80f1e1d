package com.quadalin.wannengcamera.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.quadalin.wannengcamera.R

object WaterCardUtils {

    object ItemClickHandler {
        
        @SuppressLint("SetTextI18n")
        fun inflateTemplate(context: Context, layoutId: Int): View {

            // The seven template 11 variants all inflate watermark_default_11 and share
            // bindTemplate11. The original layoutId is passed along so the binder can still tell
            // the variants apart.
            val bindCommon11 = layoutId == R.layout.watermark_template_11 || layoutId == R.layout.watermark_template_11_5 || layoutId == R.layout.watermark_template_11_6 || layoutId == R.layout.watermark_template_11_7 || layoutId == R.layout.watermark_template_11_8 || layoutId == R.layout.watermark_template_11_9 || layoutId == R.layout.watermark_template_11_10

            // This is only read by the 27/28 branch, where it tells bindTemplate27 whether the
            // shared default_27 layout is standing in for template 28 rather than 27.
            val bindCommon28 = layoutId == R.layout.watermark_template_28

            // The three template 57 variants keep their own inflated layout and share
            // bindTemplate57, which receives layoutId to tell them apart.
            val bindCommon57 = layoutId == R.layout.watermark_template_57 || layoutId == R.layout.watermark_template_57_1 || layoutId == R.layout.watermark_template_57_2

            // This is true for template 101 only, not for 101_1. It becomes the flag that
            // bindTemplate101 uses to tell the two apart.
            val bindCommon101 = layoutId == R.layout.watermark_template_101

            // This first inflation always happens, even for the branches below that replace
            // rootView with a default layout. For those branches this view is discarded unused. A
            // null parent means the root's layout_* attributes are not applied.
            var rootView = LayoutInflater.from(context).inflate(layoutId, null)

            // 按模板调用对应的绑定方法
            when (layoutId) {
                // Templates 2 to 10 are matched directly on the subject. Every other id falls to
                // the subject-less when in the else branch, where the first true condition wins.
                // All conditions compare against distinct layout ids, so branch order only matters
                // if the same id is listed twice.
                R.layout.watermark_template_2 -> TemplateBinder.bindTemplate2(rootView)
                R.layout.watermark_template_3 -> TemplateBinder.bindTemplate3(rootView)
                R.layout.watermark_template_4 -> TemplateBinder.bindTemplate4(rootView)
                R.layout.watermark_template_5 -> TemplateBinder.bindTemplate5(rootView)
                R.layout.watermark_template_6 -> TemplateBinder.bindTemplate6(rootView)
                R.layout.watermark_template_7 -> TemplateBinder.bindTemplate7(rootView)
                R.layout.watermark_template_8 -> TemplateBinder.bindTemplate8(rootView)
                R.layout.watermark_template_9 -> TemplateBinder.bindTemplate9(rootView)
                R.layout.watermark_template_10 -> TemplateBinder.bindTemplate10(rootView)
                else -> {
                    when {
                        bindCommon11 -> {
                            // Rebinding rootView here is what makes the default layout the
                            // returned view. Calling the binder on the earlier inflation would
                            // fill the wrong hierarchy.
                            rootView = LayoutInflater.from(context).inflate(R.layout.watermark_default_11, null)
                            TemplateBinder.bindTemplate11(rootView, layoutId)
                        }
                        layoutId == R.layout.watermark_template_12 -> TemplateBinder.bindTemplate12(rootView)
                        // Templates 13, 13_2 and 13_3 share one binder that is told which id was
                        // requested. Template 13_1 is handled separately by its own binder on the
                        // next line.
                        layoutId in arrayOf(R.layout.watermark_template_13, R.layout.watermark_template_13_2, R.layout.watermark_template_13_3) -> TemplateBinder.bindTemplate13(rootView, layoutId)
                        layoutId == R.layout.watermark_template_13_1 -> TemplateBinder.bindTemplate13_1(rootView)
                        layoutId == R.layout.watermark_template_14 -> {
                            rootView = LayoutInflater.from(context).inflate(R.layout.watermark_default_14, null)
                            TemplateBinder.bindTemplate14(rootView)
                        }
                        layoutId in arrayOf(R.layout.watermark_template_15, R.layout.watermark_template_15_1) -> TemplateBinder.bindTemplate15(rootView, layoutId)
                        layoutId in arrayOf(R.layout.watermark_template_16, R.layout.watermark_template_16_1) -> {
                            rootView = LayoutInflater.from(context).inflate(R.layout.watermark_default_16, null)
                            TemplateBinder.bindTemplate16(rootView, layoutId)
                        }
                        layoutId in arrayOf(R.layout.watermark_template_17, R.layout.watermark_template_17_1) -> {
                            rootView = LayoutInflater.from(context).inflate(R.layout.watermark_default_17, null)
                            TemplateBinder.bindTemplate17(rootView, layoutId)
                        }
                        layoutId == R.layout.watermark_template_18 -> TemplateBinder.bindTemplate18(rootView)
                        layoutId == R.layout.watermark_template_19 -> TemplateBinder.bindTemplate19(rootView)
                        layoutId == R.layout.watermark_template_20 -> {
                            rootView = LayoutInflater.from(context).inflate(R.layout.watermark_default_20, null)
                            TemplateBinder.bindTemplate20(rootView)
                        }
                        layoutId == R.layout.watermark_template_21 -> TemplateBinder.bindTemplate21(rootView)
                        layoutId == R.layout.watermark_template_22 -> {
                            rootView = LayoutInflater.from(context).inflate(R.layout.watermark_default_22, null)
                            TemplateBinder.bindTemplate22(rootView)
                        }
                        layoutId == R.layout.watermark_template_23 -> TemplateBinder.bindTemplate23(rootView)
                        layoutId in arrayOf(R.layout.watermark_template_24, R.layout.watermark_template_24_1) -> TemplateBinder.bindTemplate24(rootView, layoutId)
                        layoutId == R.layout.watermark_template_25 -> {
                            rootView = LayoutInflater.from(context).inflate(R.layout.watermark_default_25, null)
                            TemplateBinder.bindTemplate25(rootView)
                        }
                        layoutId == R.layout.watermark_template_26 -> TemplateBinder.bindTemplate26(rootView)
                        // Templates 27 and 28 share watermark_default_27 and one binder.
                        // bindCommon28 is the only thing that tells the binder which of the two
                        // was requested.
                        layoutId in arrayOf(R.layout.watermark_template_27, R.layout.watermark_template_28) -> {
                            rootView = LayoutInflater.from(context).inflate(R.layout.watermark_default_27, null)
                            TemplateBinder.bindTemplate27(rootView, bindCommon28)
                        }
                        layoutId == R.layout.watermark_template_29 -> {
                            rootView = LayoutInflater.from(context).inflate(R.layout.watermark_default_29, null)
                            TemplateBinder.bindTemplate29(rootView)
                        }
                        layoutId == R.layout.watermark_template_30 -> TemplateBinder.bindTemplate30(rootView)
                        layoutId == R.layout.watermark_template_31 -> TemplateBinder.bindTemplate31(rootView)
                        layoutId == R.layout.watermark_template_32 -> TemplateBinder.bindTemplate32(rootView)
                        layoutId == R.layout.watermark_template_34 -> TemplateBinder.bindTemplate34(rootView)
                        layoutId in arrayOf(R.layout.watermark_template_35, R.layout.watermark_template_35_1) -> TemplateBinder.bindTemplate35(rootView)
                        // Templates 33 and 36 share watermark_default_36. Instead of the layout
                        // id, the binder gets a text label: "33" for template 33 and "36" for
                        // template 36.
                        layoutId == R.layout.watermark_template_33 || layoutId == R.layout.watermark_template_36 -> {
                            rootView = LayoutInflater.from(context).inflate(R.layout.watermark_default_36, null)
                            val typeLabel = if (layoutId == R.layout.watermark_template_33) "33" else "36"
                            TemplateBinder.bindTemplate36(rootView, typeLabel)
                        }
                        layoutId == R.layout.watermark_template_37 -> TemplateBinder.bindTemplate37(rootView)
                        layoutId == R.layout.watermark_template_38 -> TemplateBinder.bindTemplate38(rootView)
                        layoutId == R.layout.watermark_template_39 -> TemplateBinder.bindTemplate39(rootView)
                        layoutId == R.layout.watermark_template_40 -> TemplateBinder.bindTemplate40(rootView)
                        layoutId in arrayOf(R.layout.watermark_template_41, R.layout.watermark_template_41_1) -> TemplateBinder.bindTemplate41(rootView, layoutId)
                        layoutId == R.layout.watermark_template_42 -> TemplateBinder.bindTemplate42(rootView)
                        layoutId == R.layout.watermark_template_43 -> TemplateBinder.bindTemplate43(rootView)
                        layoutId == R.layout.watermark_template_44 -> TemplateBinder.bindTemplate44(rootView)
                        layoutId == R.layout.watermark_template_45 -> TemplateBinder.bindTemplate45(rootView)
                        layoutId == R.layout.watermark_template_46 -> TemplateBinder.bindTemplate46(rootView)
                        layoutId == R.layout.watermark_template_47 -> TemplateBinder.bindTemplate47(rootView)
                        layoutId == R.layout.watermark_template_48 -> {
                            rootView = LayoutInflater.from(context).inflate(R.layout.watermark_default_48, null)
                            TemplateBinder.bindTemplate48(rootView)
                        }
                        layoutId == R.layout.watermark_template_49 -> TemplateBinder.bindTemplate49(rootView)
                        layoutId == R.layout.watermark_template_50 -> TemplateBinder.bindTemplate50(rootView)
                        layoutId == R.layout.watermark_template_51 -> TemplateBinder.bindTemplate51(rootView)
                        layoutId == R.layout.watermark_template_52 -> TemplateBinder.bindTemplate52(rootView)
                        layoutId == R.layout.watermark_template_53 -> TemplateBinder.bindTemplate53(rootView)
                        layoutId == R.layout.watermark_template_54 -> TemplateBinder.bindTemplate54(rootView)
                        layoutId == R.layout.watermark_template_55 -> TemplateBinder.bindTemplate55(rootView)
                        layoutId == R.layout.watermark_template_56 -> TemplateBinder.bindTemplate56(rootView)
                        // Uses the precomputed bindCommon57 rather than an inline list. Adding
                        // another 57 variant means extending that flag, or the new id falls
                        // through unbound.
                        bindCommon57 -> TemplateBinder.bindTemplate57(rootView, layoutId)
                        layoutId in arrayOf(R.layout.watermark_template_58, R.layout.watermark_template_58_1) -> TemplateBinder.bindTemplate58(rootView, layoutId)
                        layoutId == R.layout.watermark_template_59 -> TemplateBinder.bindTemplate59(rootView)
                        layoutId == R.layout.watermark_template_60 -> TemplateBinder.bindTemplate60(rootView)
                        layoutId == R.layout.watermark_template_61 -> {
                            rootView = LayoutInflater.from(context).inflate(R.layout.watermark_default_61, null)
                            TemplateBinder.bindTemplate61(rootView)
                        }
                        layoutId == R.layout.watermark_template_62 -> TemplateBinder.bindTemplate62(rootView)
                        layoutId == R.layout.watermark_template_63 -> TemplateBinder.bindTemplate63(rootView)
                        layoutId == R.layout.watermark_template_64 -> TemplateBinder.bindTemplate64(rootView)
                        layoutId == R.layout.watermark_template_65 -> TemplateBinder.bindTemplate65(rootView)
                        layoutId == R.layout.watermark_template_66 -> TemplateBinder.bindTemplate66(rootView)
                        layoutId == R.layout.watermark_template_67 -> TemplateBinder.bindTemplate67(rootView)
                        layoutId == R.layout.watermark_template_68 -> TemplateBinder.bindTemplate68(rootView)
                        layoutId == R.layout.watermark_template_69 -> TemplateBinder.bindTemplate69(rootView)
                        layoutId == R.layout.watermark_template_70 -> TemplateBinder.bindTemplate70(rootView)
                        layoutId == R.layout.watermark_template_71 -> TemplateBinder.bindTemplate71(rootView)
                        layoutId == R.layout.watermark_template_72 -> TemplateBinder.bindTemplate72(rootView)
                        layoutId == R.layout.watermark_template_73 -> TemplateBinder.bindTemplate73(rootView)
                        layoutId == R.layout.watermark_template_74 -> TemplateBinder.bindTemplate74(rootView)
                        layoutId == R.layout.watermark_template_75 -> TemplateBinder.bindTemplate75(rootView)
                        layoutId == R.layout.watermark_template_76 -> TemplateBinder.bindTemplate76(rootView)
                        layoutId == R.layout.watermark_template_77 -> TemplateBinder.bindTemplate77(rootView)
                        layoutId == R.layout.watermark_template_78 -> TemplateBinder.bindTemplate78(rootView)
                        layoutId == R.layout.watermark_template_79 -> TemplateBinder.bindTemplate79(rootView)
                        layoutId == R.layout.watermark_template_80 -> TemplateBinder.bindTemplate80(rootView)
                        layoutId == R.layout.watermark_template_81 -> TemplateBinder.bindTemplate81(rootView)
                        layoutId == R.layout.watermark_template_82 -> TemplateBinder.bindTemplate82(rootView)
                        layoutId == R.layout.watermark_template_83 -> TemplateBinder.bindTemplate83(rootView)
                        layoutId == R.layout.watermark_template_84 -> TemplateBinder.bindTemplate84(rootView)
                        layoutId == R.layout.watermark_template_85 -> TemplateBinder.bindTemplate85(rootView)
                        layoutId == R.layout.watermark_template_86 -> TemplateBinder.bindTemplate86(rootView)
                        layoutId == R.layout.watermark_template_87 -> TemplateBinder.bindTemplate87(rootView)
                        layoutId == R.layout.watermark_template_88 -> TemplateBinder.bindTemplate88(rootView)
                        layoutId == R.layout.watermark_template_89 -> TemplateBinder.bindTemplate89(rootView)
                        layoutId == R.layout.watermark_template_90 -> TemplateBinder.bindTemplate90(rootView)
                        layoutId == R.layout.watermark_template_91 -> TemplateBinder.bindTemplate91(rootView)
                        layoutId == R.layout.watermark_template_92 -> TemplateBinder.bindTemplate92(rootView)
                        layoutId == R.layout.watermark_template_93 -> TemplateBinder.bindTemplate93(rootView)
                        layoutId == R.layout.watermark_template_94 -> TemplateBinder.bindTemplate94(rootView)
                        layoutId == R.layout.watermark_template_95 -> {
                            rootView = LayoutInflater.from(context).inflate(R.layout.watermark_default_95, null)
                            TemplateBinder.bindTemplate95(rootView)
                        }
                        layoutId == R.layout.watermark_template_96 -> TemplateBinder.bindTemplate96(rootView)
                        layoutId == R.layout.watermark_template_97 -> TemplateBinder.bindTemplate97(rootView)
                        layoutId == R.layout.watermark_template_98 -> TemplateBinder.bindTemplate98(rootView)
                        layoutId == R.layout.watermark_template_99 -> TemplateBinder.bindTemplate99(rootView)
                        layoutId == R.layout.watermark_template_100 -> TemplateBinder.bindTemplate100(rootView)
                        // Both 101 and 101_1 bind on their own inflated layout through one binder.
                        // The flag passed is false for 101_1, as its name states.
                        bindCommon101 || layoutId == R.layout.watermark_template_101_1 -> TemplateBinder.bindTemplate101(rootView, bindCommon101)
                        layoutId == R.layout.watermark_template_102 -> TemplateBinder.bindTemplate102(rootView)
                        layoutId == R.layout.watermark_template_103 -> {
                            rootView = LayoutInflater.from(context).inflate(R.layout.watermark_default_103, null)
                            TemplateBinder.bindTemplate103(rootView)
                        }
                        layoutId == R.layout.watermark_template_104 -> TemplateBinder.bindTemplate104(rootView)
                        layoutId == R.layout.watermark_template_105 -> TemplateBinder.bindTemplate105(rootView)
                        layoutId == R.layout.watermark_template_106 -> TemplateBinder.bindTemplate106(rootView)
                        layoutId == R.layout.watermark_template_107 -> TemplateBinder.bindTemplate107(rootView)
                        layoutId == R.layout.watermark_template_108 -> TemplateBinder.bindTemplate108(rootView)
                        layoutId == R.layout.watermark_template_109 -> TemplateBinder.bindTemplate109(rootView)
                        layoutId == R.layout.watermark_template_110 -> {
                            rootView = LayoutInflater.from(context).inflate(R.layout.watermark_default_110, null)
                            TemplateBinder.bindTemplate110(rootView)
                        }
                        layoutId == R.layout.watermark_template_111 -> TemplateBinder.bindTemplate111(rootView)
                        layoutId == R.layout.watermark_template_112 -> TemplateBinder.bindTemplate112(rootView)
                        layoutId == R.layout.watermark_template_113 -> TemplateBinder.bindTemplate113(rootView)
                        layoutId == R.layout.watermark_template_114 -> TemplateBinder.bindTemplate114(rootView)
                        layoutId == R.layout.watermark_template_115 -> TemplateBinder.bindTemplate115(rootView)
                        layoutId == R.layout.watermark_template_116 -> TemplateBinder.bindTemplate116(rootView)
                        layoutId == R.layout.watermark_template_117 -> TemplateBinder.bindTemplate117(rootView)
                        layoutId == R.layout.watermark_template_118 -> TemplateBinder.bindTemplate118(rootView)
                        layoutId == R.layout.watermark_template_119 -> TemplateBinder.bindTemplate119(rootView)
                    }
                }
            }

            // For the branches that swapped in a watermark_default_* layout, this is the bound
            // default view, not the layoutId inflation from the top of the method.
            return rootView
        }
    }
}
