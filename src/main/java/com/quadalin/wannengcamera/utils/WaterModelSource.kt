/*
 * Turns a watermark model into the editor's rows and rebuilds a model from them. Row building
 * reads the model partly by reflection, using the field names held in the tables placedFields,
 * textFields and rowIds. Those tables are the only shared state. A template's key, its id up to
 * the first '.' or '_' with "13.1" kept whole, picks which rows exist and which fields feed them.
 * Any name that matches no public field or getter reads as null, so its row shows empty or
 * switched off.
 */
package com.quadalin.wannengcamera.utils

import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.quadalin.wannengcamera.info.waterModel.*

/**
 * The watermark editor's rows of a model and the model built back from them: the rows every
 * model carries (BaseWaterModel's fields), its switch rows, the rows its template's filler reads
 * and its custom rows; buildModel copies
 * the editor's panel values onto a copy of the model and hands the rows to the template's
 * WaterModelFiller.fillWater (chosen by the id's number, "13.1" by its own).
 */
object WaterModelSource {
    // The seven rows every model gets, in fixed order. For templates 9, 12 and 63, placed may add
    // renameable rows among them. A place counts from 0 across the whole editor list, and only
    // places 0 to 6 can land here, because the basic part starts at 0 and is not the last part.
    fun getBasicItems(modelObject: Any): List<Water_Level_Model> {
        // A model that is not a BaseWaterModel throws ClassCastException here; the same cast is
        // made in getExtraItems and buildModel.
        val m = modelObject as BaseWaterModel
        // The weather row's switch is whether the weather text is non-empty, not a stored flag.
        return placed(m, 0, false, listOf(
            Water_Level_Model(5, "时间", m.time, m.cTime, m.isAutoTime),
            Water_Level_Model(5, "日期", m.date, m.cDate, m.isAutoDate),
            Water_Level_Model(2, "日期参数", m.myWeek, m.isMyWeek),
            Water_Level_Model(4, "地点", m.address, m.cAddress).also { it.mapLock = m.isMapLock },
            Water_Level_Model(2, "经纬度", m.loLa, m.isCLoLa).also { it.isShootLaLo = m.isShootLaLo },
            Water_Level_Model(2, "海拔", m.altitude, m.iscAltitude),
            // 7, 23, 46, 47 and 118 read (and draw with its icon) the row titled "天气 ", the weather dialog's icon kind
            Water_Level_Model(3, if (m.id.substringBefore('.') in listOf("7", "23", "46", "47", "118")) "天气 " else "天气", m.weather, m.weather.isNotEmpty()),
        ))
    }

    // The extra part begins where the basic part ends, so start is the basic list's size,
    // including any rows placed into it. Because last is true, a place equal to the list's end
    // appends. For template 9, whose basic list stays at 7 rows, place 7 becomes extra index 0,
    // ahead of 地图. Place 9 then becomes index 2, after the earlier insert has run.
    fun getExtraItems(modelObject: Any): List<Water_Level_Model> {
        val m = modelObject as BaseWaterModel
        // The extra part is the four fixed rows followed by the template's own rows from
        // templateItems, and placed rows can go in among both.
        return placed(m, getBasicItems(m).size, true, listOf(
            Water_Level_Model(4, "地图", m.map, m.isMap).also { it.mapLock = m.isMapLock },
            Water_Level_Model(2, "导航二维码", "", m.isQrCode),
            Water_Level_Model(1, "签名", m.signatureIcon, m.isSignature),
            Water_Level_Model(2, "前后摄像头双拍模式", "", m.beatMode),
        ) + templateItems(m))
    }

    /**
     * The renameable rows 9's, 12's and 63's fillers take by their place in the editor's list (the basic rows, then
     * the extra rows), not by title: "value switch auto highlight title" by that place.
     */
    private val placedFields = mapOf(
        "9" to mapOf(7 to "executionArea iscExecutionArea - - executionAreaTitle", 9 to "responsible iscResponsible - - responsibleTitle",
            12 to "designOrganization iscDesignOrganization - - designOrganizationTitle",
            13 to "explorationUnit iscExplorationUnit - - explorationUnitTitle", 14 to "remark iscRemark - - remarkTitle"),
        "12" to mapOf(5 to "content1 cContent1 - - key1", 6 to "content2 cContent2 - - key2", 7 to "content3 cContent3 - - key3",
            8 to "content4 cContent4 - - key4", 9 to "remark cRemark - - remarkTitle"),
        "63" to mapOf(2 to "projectName iscProjectName - - projectNameTitle", 3 to "constructionSite iscConstructionSite - - constructionSiteTitle"),
    )

    /** rows, which start at place start of the editor's list, with the template's placed rows put in (at the end too if last). */
    private fun placed(m: BaseWaterModel, start: Int, last: Boolean, rows: List<Water_Level_Model>): List<Water_Level_Model> {
        // A mutable copy of rows, so the inserts do not touch the list the caller built.
        val out = ArrayList(rows)
        // placedFields is looked up by the full id, so only ids exactly "9", "12" or "63" get
        // placed rows. Entries run in declaration order, rising by place, and each insert shifts
        // the later rows, so a place ends up as the row's final index. For 63, place 2 goes in at
        // 2 and place 3 at 3, right after it.
        placedFields[m.id]?.forEach { (at, spec) ->
            if (at - start in 0 until out.size + (if (last) 1 else 0)) {
                // A spec holds five space-separated names; the auto and highlight parts are not
                // read here.
                val (v, c, _, _, t) = spec.split(' ')
                // A null value field becomes empty text, and the switch is on only when its field
                // holds exactly true. For 9 at place 7, the row takes its title from
                // executionAreaTitle, its text from executionArea and its switch from
                // iscExecutionArea.
                out.add(at - start, Water_Level_Model(8, field(m, t) as String, field(m, v) as String? ?: "", field(m, c) == true))
            }
        }
        // A row whose place falls outside this part's range is left for the other part.
        return out
    }

    /** A field of the template's model, public (Java) or behind its getter (Kotlin); "-" for none. */
    private fun field(m: BaseWaterModel, name: String): Any? = if (name == "-") null else m.javaClass.let { c ->
        runCatching { c.getField(name).get(m) }.recoverCatching { c.getMethod(if (name.matches(Regex("is[A-Z].*"))) name else "get" + name.replaceFirstChar { it.uppercase() }).invoke(m) }.getOrNull()
    }

    /**
     * The text rows and the fields each template's filler writes from them (only where its binder draws them: 25, 35, 54,
     * 57, 59, 62, 65, 69, 83, 88, 91, 95, 98, 103, 110 and 116 draw no 备注, 35 and 81 no IMEI, 91 and 116 no 昵称), "value switch auto highlight
     * title" ("-" for none), by the templates (buildModel's key) it writes them for; a stored title
     * makes it a renameable (type 8) row, "拍摄时间" is a time (type 5) row, the others text (type 2) rows.
     */
    private val textFields = mapOf(
        "标题" to mapOf(
            "title isTitle - - -" to "101 110 114 119 26 31 100",
            "title iscTitle - - -" to "103 104 105 109 116 36 4 9 13.1 20 89 91 94 97 52 57 68",
            "title cTitle - - -" to "5 12 2", "title2 iscTitle2 - - -" to "85 71 72",
            "projectName isProjectName - - -" to "117", "projectName iscProjectName - - -" to "86",
            "projectName iscProjectName - - projectNameTitle" to "33",
        ),
        "主题" to mapOf(
            "title iscTitle - - -" to "47 76 80 83 84 65 66 67 69 74 75", "title isTitle - - -" to "44",
            "title1 iscTitle1 - - -" to "111 85", "theme iscTheme - - -" to "38",
        ),
        "备注" to mapOf(
            "remark isRemark - - -" to "101 102 118 39 44 45 50 26 29 30 31 99 100 51",
            "remark iscRemark - - -" to "46 47 76 82 85 86 87 53 56 64 66 71 72 73 74 75",
            "remark cRemark - - -" to "15", "note isNote - - -" to "3 4 5", "tip cTip - isTipHighlighted -" to "11",
            "remark iscRemark - - remarkTitle" to "36 19 27 33 41", "mark cMark - - remarkTitle" to "10",
            "remark isRemark - - remarkTitle" to "23 14",
            "remarkCont isRemark - isRemarkHighlighted remark" to "119",
            "remark iscRemark - iscRemarkHighlighted remarkTitle" to "17",
        ),
        "拍摄时间" to mapOf(
            "date cDate - - -" to "102 34 35 50 9 14 18 19 21 23 29 96 97 52 63",
            "date cDate isAutoDate - -" to "105 107 109 110 111 112 114 115 116 36 46 47 48 22 27 28 33 76 83 84 86 91 92 93 94 53 54 69 75",
            "date cDate isAutoDate iscDateGl -" to "103", "date cDate isAutoDate isTimeHighlighted -" to "16",
            "date cDate isAutoDate iscPhotoHighlighted -" to "17",
        ),
        "时间认证" to mapOf("mark iscMark - - -" to "101 24 80 81 84 87 68 69 70 71 72"),
        "时间验证" to mapOf(
            "make iscMake - - -" to "111", "make isMake - - -" to "39 45", "remark cRemark - - -" to "11",
            "remark iscRemark - - -" to "13", "mark iscMark - - -" to "92",
        ),
        "昵称" to mapOf(
            "nickName iscNickName - - -" to "101 102 20 94",
            "people iscPeople - - -" to "39",
        ),
        "IMEI" to mapOf(
            "IMEI iscIMEI - - -" to "53", "IMEI isIMEI - - -" to "47 23", "imel isImel - - -" to "14",
        ),
        "操作员" to mapOf(
            "operator isOperator - - -" to "21", "operator iscOperator - - -" to "76 77 74 75", "content iscContent - - -" to "66",
        ),
        "项目名称" to mapOf(
            "title isTitle - - -" to "112", "projectName isProjectName - - -" to "115",
            "projectName iscProjectName - - -" to "19", "title iscTitle - - -" to "53 62",
        ),
        "大标题" to mapOf(
            "title isTitle - - -" to "41 42", "projectName iscProjectName - - -" to "46",
            "spreadhead isSpreadHead - - -" to "25", "spreadHead isSpreadHead - - -" to "98",
        ),
        "手机号" to mapOf("photo isPhoto - - -" to "46 47", "phone isPhone - - -" to "14 23", "photo iscPhoto - - -" to "53"),
        "单位名称" to mapOf("unit isUnit - - -" to "50", "name cName - - -" to "5", "company isCompany - - -" to "21 31"),
        // 28's filler writes its 工作主题 value without a switch: not a text row here
        "工作主题" to mapOf("title iscProjectName - - -" to "27", "title1 iscTitle1 - - -" to "71 72"),
        // the rows only some templates draw: 10's road survey, 23's, 46's and 19's units, 28's patrol, 111's
        "道路名称" to mapOf("content1 cContent1 - - -" to "10"), "道路设施" to mapOf("content2 cContent2 - - -" to "10"),
        "道路情况" to mapOf("content3 cContent3 - - -" to "10"), "单位" to mapOf("content4 cContent4 - - -" to "10", "company isCompany - - -" to "32"),
        "巡检人" to mapOf("content5 cContent5 - - -" to "10", "patrolman iscPatrolman - - patrolmanTitle" to "28 27"),
        "坐标系" to mapOf("coordinate isCoordinate - - -" to "23 47"), "分类" to mapOf("classify isClassify - - -" to "23"),
        "建设单位" to mapOf("constructionUnit iscConstructionUnit - - constructionUnitTitle" to "46 19", "constructionUnit iscConstructionUnit - iscConstructionUnitHighlighted constructionUnitTitle" to "17"),
        "监理单位" to mapOf("supervisingUnit iscSupervisingUnit - - supervisingUnitTitle" to "46 19", "supervisingUnit iscSupervisingUnit - iscSupervisingUnitHighlighted supervisingUnitTitle" to "17"),
        "施工单位" to mapOf("constructionOrganization iscConstructionOrganization - - constructionOrganizationTitle" to "46 19", "constructionOrganization iscConstructionOrganization - iscConstructionOrganizationHighlighted constructionOrganizationTitle" to "17"),
        "设计单位" to mapOf("designOrganization iscDesignOrganization - - designOrganizationTitle" to "46 19", "designOrganization iscDesignOrganization - iscDesignOrganizationHighlighted designOrganizationTitle" to "17"),
        "勘察单位" to mapOf("explorationUnit iscExplorationUnit - - explorationUnitTitle" to "46 19", "explorationUnit iscExplorationUnit - iscExplorationUnitHighlighted explorationUnitTitle" to "17"),
        "巡检类型" to mapOf("checkingType iscCheckingType - - checkingTypeTitle" to "28"),
        "巡检内容" to mapOf("checkingInfo iscCheckingInfo - - checkingInfoTitle" to "28"),
        "巡检区域" to mapOf("patrolmanBeat iscPatrolmanBeat - - patrolmanBeatTitle" to "28 27"),
        "巡检结果" to mapOf("patrolResults iscPatrolResults - - patrolResultsTitle" to "28 27"),
        "物业单位" to mapOf("tenement iscTenement - - tenementTitle" to "28 27"),
        "小区名称" to mapOf("villageName iscVillageName - - villageNameTitle" to "28 27"),
        "消防设施" to mapOf("emergency iscEmergency - - emergencyTitle" to "28 27"),
        "水煤管道" to mapOf("markedMan iscMarkedMan - - markedManTitle" to "28 27"),
        "用电安全" to mapOf("complaint iscComplaint - - complaintTitle" to "28 27"),
        "小标题" to mapOf("title iscTitle - - -" to "111", "subtitle isSubtitle - - -" to "25"), "内容" to mapOf("title2 iscTitle2 - - -" to "111"),
        "防伪码" to mapOf("fw iscFw - - -" to "111"),
        // 17's and 19's site rows, 27's 楼号单元, 9's acceptance, 22's, 41's and 119's own rows
        "工程名称" to mapOf("projectName iscProjectName - iscProjectNameHighlighted projectNameTitle" to "17", "title isIscTitle - - -" to "46"),
        "施工区域" to mapOf("executionArea iscExecutionArea - iscExecutionAreaHighlighted executionAreaTitle" to "17", "executionArea iscExecutionArea - - executionAreaTitle" to "19"),
        "施工内容" to mapOf("constructionContent iscConstructionContent - iscConstructionContentHighlighted constructionContentTitle" to "17", "constructionContent iscConstructionContent - - constructionContentTitle" to "19"),
        "施工责任人" to mapOf("responsible iscResponsible - iscResponsibleHighlighted responsibleTitle" to "17", "responsible iscResponsible - - responsibleTitle" to "19"),
        "监理责任人" to mapOf("supervisor iscSupervisor - iscSupervisorHighlighted supervisorTitle" to "17", "supervisor iscSupervisor - - supervisorTitle" to "19"),
        "自定义1" to mapOf("custom1 isCustom1 - isCustomHighlighted1 custom1Title" to "17"),
        "自定义2" to mapOf("custom2 isCustom2 - isCustomHighlighted2 custom2Title" to "17"),
        "自定义3" to mapOf("custom3 isCustom3 - isCustomHighlighted3 custom3Title" to "17"),
        "自定义4" to mapOf("custom4 isCustom4 - isCustomHighlighted4 custom4Title" to "17"),
        "自定义5" to mapOf("custom5 isCustom5 - isCustomHighlighted5 custom5Title" to "17"),
        "自定义6" to mapOf("custom6 isCustom6 - isCustomHighlighted6 custom6Title" to "17"),
        "楼号单元" to mapOf("floorUnit iscFloorUnit - - floorUnitTitle" to "27"),
        "验收人" to mapOf("acceptor iscAcceptor - - -" to "9"), "验收内容" to mapOf("acceptance iscAcceptance - - -" to "9"),
        "建筑单位" to mapOf("constructionUnit iscConstructionUnit - - -" to "9"),
        "防疫内容" to mapOf("introduction iscIntroduction - - introductionTitle" to "22", "title isTitle - - -" to "21"),
        "宣传语" to mapOf("tagline iscTagline - - -" to "22", "title isIscTitle - - -" to "34"), "重点内容" to mapOf("phone iscPhone - - -" to "22", "title iscTitle - - -" to "59"),
        "描述" to mapOf("describe isDescribe - - -" to "41"), "时间标题" to mapOf("timeSelection iscTimeSelection - - -" to "41 117", "timeSelection isIscTimeSelection - - -" to "42"),
        "拍摄人" to mapOf("photographerCont isPhotographer - isPhotographerHighlighted photographer" to "119"),
        "气压" to mapOf("airPressure isAirPressure - - -" to "119"), "执勤巡逻" to mapOf("mark1 isMark1 - - -" to "119"),
        "7x24守护" to mapOf("mark2 isMark2 - - -" to "119"), "五星服务" to mapOf("mark3 isMark3 - - -" to "119"),
        // the other rows fillers read by title whose fields their binders draw
        "业务简介" to mapOf("remark cRemark - - -" to "2"), "联系方式" to mapOf("contact cContact - - -" to "2"),
        "工作人员" to mapOf("user cUser - - -" to "5"), "体温" to mapOf("temperature cTemperature - - -" to "7"),
        "防控人/防控单位" to mapOf("unit cUnit - - -" to "7"), "打卡标题" to mapOf("title isIscTitle - - -" to "11"),
        "自定义文字" to mapOf("custom isIscCustom - - -" to "16 37"), "安全提示" to mapOf("safety isIscSafety - - -" to "18"),
        "标题内容" to mapOf("title isIscTitle - - -" to "18"), "验证" to mapOf("tip isTip - - -" to "20"),
        "日期自定义" to mapOf("custom isIscCustom - - -" to "24"), "巡逻内容" to mapOf("content isContent - - -" to "26"),
        "手机" to mapOf("phone isIscPhone - - -" to "29"), "工作内容" to mapOf("workInfo isWorkInfo - - -" to "31"),
        "工作区域" to mapOf("workArea isWorkArea - - -" to "31"), "负责人" to mapOf("principal isPrincipal - - -" to "31"),
        "操作人" to mapOf("operator isOperator - - -" to "32"), "业务介绍" to mapOf("business isIscBusiness - - -" to "34"),
        "工作纪实" to mapOf("work isIscWork - - -" to "38"),
        "所属单位" to mapOf("affiliatedUnit isIscAffiliatedUnit - - -" to "38"),
        "服务对象" to mapOf("service isIscService - - -" to "38"),
        "网格名称" to mapOf("gridName isIscGridName - - -" to "38"), "网格员" to mapOf("grid isIscGrid - - -" to "38"),
        "巡检单位" to mapOf("company isCompany - - -" to "44"),
        "定位精度" to mapOf("positionaIAccuracy isPositionaIAccuracy - - -" to "46"),
        "业主信息" to mapOf("title isIscTitle - - -" to "48"), "拜访人" to mapOf("visitor isVisitor - - -" to "48"),
        "上报人" to mapOf("informer isInformer - - -" to "50"),
        "体温记录" to mapOf("temperatureRecords isTemperatureRecords - - -" to "50"),
        "核酸记录" to mapOf("nucleicRecords isNucleicRecords - - -" to "50"),
        "疫苗记录" to mapOf("vaccineRecords isVaccineRecords - - -" to "50"),
        "防疫主题" to mapOf("title isTitle - - -" to "50"), "签到打卡" to mapOf("signName iscSignName - - -" to "55 56 58"),
        "拍照人" to mapOf("photoGraphedPeople iscPhotoGraphedPeople - - -" to "57"),
        "作者" to mapOf("author iscAuthor - - -" to "73"), "公司名称" to mapOf("title iscTitle - - -" to "82"),
        "方位角编辑" to mapOf("azimuthEdit iscAzimuthEdit - - -" to "88 113"),
        "空气质量" to mapOf("airQuality iscAirQuality - - -" to "90"),
        "检测人数" to mapOf("aiNumber iscAiNumber - - -" to "92 93 96"), "水印验证" to mapOf("mark iscMark - - -" to "95"),
        "验收人员" to mapOf("acceptancePersonnel iscAcceptancePersonnel - - -" to "95"),
        "门店名称" to mapOf("shopName isShopName - - -" to "107"),
        "结束时间" to mapOf("projectEndTime isProjectEndTime - - -" to "115"),
        "计数" to mapOf("count iscCount - - -" to "27 28", "count iscCount - isCountHighlighted -" to "16", "count iscCount - iscCountHighlighted -" to "17"),
    )

    /** The text rows a template may have beyond 标题, 主题, 备注, 拍摄时间 and 时间认证, in the editor's order. */
    private val moreTextRows = textFields.keys.toList().drop(5)

    /** The templates (buildModel's key) whose filler reads each row below; "编号" stands for the type-9 numbering row. */
    private val rowIds = textFields.mapValues { it.value.values.joinToString(" ") } + mapOf(
        "形状" to "39", "快速备注" to "13", "天气样式" to "103 13 16 17 27 28",
        "方位角" to "103 110 113 116 46 9 16 17 22 27 28 33 86 88 91 52", "速度" to "103 110 11 16 17 27 28 86",
        "个人名片(自动)" to "11 13 16 17", "拍照路线" to "11 13 13.1 20", "新版地图" to "11 13 16 17",
        "Logo大小调整" to "77 58", "编号" to "103 37 11 16 17 25 27 28 98",
        "门店名(智能识别)" to "11 13 16 17", "底纹设置" to "13", "竣工倒计时" to "17 27 103",
        "品牌图片" to "11 13 16 17 18 20 22 25 27 28 33 34 36 39 41 44 52 53 54 59 66 68 69 70 71 72 74 75 76 81 83 86 89 91 98 103 105 106 110 111 112 114 115 116 117 119",
    )

    /** The template's own rows, read back from the fields its filler writes. */
    private fun templateItems(m: BaseWaterModel): List<Water_Level_Model> {
        // Everything from the first '.' is cut, and then everything from the first '_', so "16.1"
        // gives "16"; only "13.1" keeps its suffix, because it has its own rows and filler.
        val key = if (m.id == "13.1") m.id else m.id.substringBefore('.').substringBefore('_')
        // Tokens are compared whole, so key "13" does not match "13.1" in a list such as "11 13
        // 13.1 20". getValue cannot fail here, because every title asked about below is a key of
        // rowIds.
        fun has(title: String) = key in rowIds.getValue(title).split(' ')
        // Speed rows carry two positions shifted by one slot: the model's position goes into the
        // row's position2, and its position2 into position3.
        fun speed(v: String, on: Boolean, gl: Boolean, p: Int, p2: Int) =
            Water_Level_Model(2, "速度", v, on, isHighlighted = gl).also { it.position2 = p; it.position3 = p2 }
        // A shortcut to the reflective reader for this model; "-" gives null.
        fun field(name: String): Any? = field(m, name)
        fun text(title: String): Water_Level_Model {
            // Takes the first spec whose template list holds key. has() was checked first, and
            // rowIds lists exactly the ids in these specs, so one always matches. For 拍摄时间 and key
            // "103", the first two specs miss and the third gives value date, switch cDate, auto
            // isAutoDate, highlight iscDateGl and no title field.
            val (v, c, a, h, t) = textFields.getValue(title).entries.first { key in it.value.split(' ') }.key.split(' ')
            // A title field makes a renameable type 8 row, which falls back to the table's title
            // when that field is null. Without a title field, 拍摄时间 becomes a type 5 time row and
            // every other title a type 2 text row. Any part named "-" reads null, so its flag is
            // false.
            return Water_Level_Model(if (t != "-") 8 else if (title == "拍摄时间") 5 else 2, field(t) as String? ?: title, field(v) as String? ?: "", field(c) == true, field(a) == true, field(h) == true)
        }
        // Rows are added in the editor's order: the five lead text rows, then the other text rows
        // in textFields' order, then the fixed switch rows. placedFields counts places across this
        // order, so reordering it changes which rows 9's placed rows sit beside.
        val rows = ArrayList<Water_Level_Model>()
        // For key 33, 标题 takes the last spec and becomes a renameable type 8 row titled by
        // projectNameTitle; for 86 the same projectName and iscProjectName fields make a plain
        // type 2 row.
        if (has("标题")) rows.add(text("标题"))
        if (has("主题")) rows.add(text("主题"))
        // For key 17, 备注 reaches the last spec, so it becomes a type 8 row titled by remarkTitle,
        // with its highlight from iscRemarkHighlighted.
        if (has("备注")) rows.add(text("备注"))
        // For key 16, 拍摄时间 takes "date cDate isAutoDate isTimeHighlighted -", a type 5 row that
        // carries both the auto flag and the highlight.
        if (has("拍摄时间")) rows.add(text("拍摄时间"))
        if (has("时间认证")) rows.add(text("时间认证"))
        // moreTextRows is textFields' key order with its first five keys dropped. That relies on
        // 标题, 主题, 备注, 拍摄时间 and 时间认证 being declared first, as they are; mapOf keeps declaration
        // order.
        moreTextRows.forEach { if (has(it)) rows.add(text(it)) }
        // 品牌图片 is a type 1 row holding the icon and switched by isShowPic.
        if (has("品牌图片")) rows.add(Water_Level_Model(1, "品牌图片", m.icon, m.isShowPic))
        // Only 39 lists 形状, and the cast expects that key's model to be a Water_39_Model; the
        // shape number becomes the row's text.
        if (has("形状")) (m as Water_39_Model).let { rows.add(Water_Level_Model(2, "形状", it.shape.toString(), it.isShape)) }
        // 快速备注 is listed only for 13, and 天气样式 for 103, 13, 16, 17, 27 and 28; their texts and
        // switches are read straight from model fields.
        if (has("快速备注")) rows.add(Water_Level_Model(2, "快速备注", m.quickRemarks, m.isQuickRemarks))
        if (has("天气样式")) rows.add(Water_Level_Model(2, "天气样式", m.weatherStyle, m.isWeatherStyle))
        // 方位角 takes its highlight from iscChooseFwHighlighted, the same field
        // WaterExtraHelper.fillAzimuth writes.
        if (has("方位角")) rows.add(Water_Level_Model(2, "方位角", m.chooseFw, m.isChooseFw, isHighlighted = m.iscChooseFwHighlighted))
        // Each key in the 速度 list has its own branch except 86, which falls to else; 110, 27 and
        // 28 have no highlight flag, so theirs is false.
        if (has("速度")) rows.add(when (m) {
            is Water_103_Model -> speed(m.speed, m.iscSpeed, m.iscSpeedGl, m.position, m.position2)
            is Water_110_Model -> speed(m.speed, m.iscSpeed, false, m.position, m.position2)
            is Water_11_Model -> speed(m.speed, m.cSpeed, m.isSpeedHighlighted, m.position, m.position2)
            is Water_16_Model -> speed(m.speed, m.iscSpeed, m.isSpeedHighlighted, m.position, m.position2)
            is Water_17_Model -> speed(m.speed, m.iscSpeed, m.iscSpeedHighlighted, m.position, m.position2)
            is Water_27_Model -> speed(m.speed, m.iscSpeed, false, m.position, m.position2)
            is Water_28_Model -> speed(m.speed, m.iscSpeed, false, m.position, m.position2)
            else -> (m as Water_86_Model).let { speed(it.speed, it.iscSpeed, it.iscSpeedHighlighted, it.position, it.position2) }
        })
        // These switch rows carry no text, only the model's flag.
        if (has("个人名片(自动)")) rows.add(Water_Level_Model(2, "个人名片(自动)", "", m.isPersonalCard))
        if (has("拍照路线")) rows.add(Water_Level_Model(2, "拍照路线", "", m.isOpenRoute))
        // 新版地图 is listed for 11, 13, 16 and 17, and the same isNewMap flag also turns on the extra
        // info area in ShootTimeState.isExtraEnabled.
        if (has("新版地图")) rows.add(Water_Level_Model(2, "新版地图", "", m.isNewMap))
        // The countdown's text for 17, 27 and 103 comes from the projectCloseout field by
        // reflection.
        if (has("竣工倒计时")) rows.add(Water_Level_Model(2, "竣工倒计时", field("projectCloseout") as String, m.isProjectCloseout))
        // The store-name and shading rows are type 12 and the logo-size row is type 6. 底纹设置 is
        // listed only for 13, and Logo大小调整 only for 77 and 58, which the safe cast and then the
        // plain cast cover.
        if (has("门店名(智能识别)")) rows.add(Water_Level_Model(12, "门店名(智能识别)", "", m.isStoreName))
        if (has("底纹设置")) rows.add(Water_Level_Model(12, "底纹设置", "", (m as Water_13_Model).isShading))
        if (has("Logo大小调整")) rows.add(Water_Level_Model(6, "Logo大小调整", "", (m as? Water_77_Model)?.iscLogoSize ?: (m as Water_58_Model).iscLogoSize))
        if (has("编号")) {
            // 103 and 98 keep status and auto numbering in waterStatus and waterNumberIsAuto;
            // every other key uses isWaterStatus and isWaterNumberIsAuto.
            val on = when (m) { is Water_103_Model -> m.waterStatus to m.waterNumberIsAuto; is Water_98_Model -> m.waterStatus to m.waterNumberIsAuto; else -> m.isWaterStatus to m.isWaterNumberIsAuto }
            // Only 11 and 16 have a highlight for the number; all others get false.
            val gl = (m as? Water_11_Model)?.isNumberHighlighted ?: (m as? Water_16_Model)?.isNumberHighlighted ?: false
            // The numbering row is type 9, titled by numberName, or "编号" when that is empty.
            rows.add(Water_Level_Model(9, m.numberName.ifEmpty { "编号" }, m.waterNumber, on.first, on.second, gl))
        }
        return rows
    }

    /** The model's customList (type 10 rows) and the row that adds one (type 11); none when it has no customList. */
    fun getCustomItems(modelObject: Any): List<Water_Level_Model> {
        // Java models hold it as a public field, Kotlin ones behind a getter.
        val c = modelObject.javaClass
        // The getter is tried first, then the public field; if neither exists or the value is
        // null, the model gets no custom rows and no add row.
        val json = (runCatching { c.getMethod("getCustomList").invoke(modelObject) }.getOrNull()
            ?: runCatching { c.getField("customList").get(modelObject) }.getOrNull()) as String? ?: return emptyList()
        val rows = ArrayList<Water_Level_Model>()
        // An empty customList parses as "[]", so the model still gets the add row.
        WaterInfoBuilder.parseCustomList(json.ifEmpty { "[]" }).forEach {
            rows.add(Water_Level_Model(10, it.title, it.value, it.isSelect, isHighlighted = it.highlighted))
        }
        // When a customList exists, the add row always ends the list.
        rows.add(Water_Level_Model(11, "添加自定义"))
        return rows
    }

    // The panel values arrive as separate arguments and the edited rows as list. zoom, trans,
    // makeMapLayout, time with countdownLayout, weatherStyleIndex and quickRemarkColor are passed
    // on only to the fillers whose calls below take them.
    fun buildModel(
        modelObject: Any, list: ArrayList<Water_Level_Model>, time: String,
        countdownLayout: LinearLayout, zoom: Float, trans: Float,
        makeMapLayout: RelativeLayout, width: Float, size: Float, addressSize: Float,
        textColor: String, titleColor: String, themeColor: String, theme1Color: String,
        themeStyle: Int, brandStyle: Int,
        patternTime: String, dateIndex: String, weatherIndex: String,
        workTime: String, workNumber: Int,
        bgTransparency: Float, titleTransparency: Float, bottomTransparency: Float,
        mixerType: Boolean, sceneWaterSize: Float,
        outLine: Boolean, round: Boolean, picPosition: Int, brandColor: String,
        x: Float, y: Float, brandX: Boolean, brandY: Boolean, mapLock: Boolean, shootLaLo: Boolean,
        beatModeTime: Int, qrCodeType: Int, quickRemarkColor: String,
        weatherStyleIndex: Int, loLaIndex: Int, displayHeight: Int, lolaDiv: Boolean,
    ): BaseWaterModel {
        // The writes below go onto what clone() returns, and that same object is returned.
        val model = (modelObject as BaseWaterModel).clone()
        // Panel values are set before the filler runs, so a filler that writes one of these fields
        // has the last word.
        model.width = width; model.size = size; model.addressSize = addressSize
        model.textColor = textColor; model.titleColor = titleColor; model.themeColor = themeColor; model.theme1Color = theme1Color
        model.themeStyle = themeStyle; model.brandStyle = brandStyle
        model.patternTime = patternTime; model.dateIndex = dateIndex; model.weatherIndex = weatherIndex
        model.workTime = workTime; model.workNumber = workNumber
        model.bgTransparency = bgTransparency; model.titleTransparency = titleTransparency; model.bottomTransparency = bottomTransparency
        model.isMixerType = mixerType; model.sceneWaterSize = sceneWaterSize
        model.isOutLine = outLine; model.isRound = round; model.picPosition = picPosition; model.brandColor = brandColor
        model.x = x; model.y = y; model.brandX = brandX; model.brandY = brandY; model.isMapLock = mapLock; model.isShootLaLo = shootLaLo
        model.beatModeTime = beatModeTime; model.qrCodeType = qrCodeType; model.quickRemarkColor = quickRemarkColor
        model.weatherStyleIndex = weatherStyleIndex; model.loLaIndex = loLaIndex; model.displayHeight = displayHeight; model.isLolaDiv = lolaDiv
        // The key is cut as in templateItems, so "16.1" fills as 16. Each branch casts to that
        // key's model class, and a model of another class throws ClassCastException. An id with no
        // branch keeps only the panel values. Template 1 has no filler call: it reads the row
        // titled "天气", without the trailing space, and writes its text and switch directly.
        when (if (model.id == "13.1") model.id else model.id.substringBefore('.').substringBefore('_')) {
            "1" -> list.find { it.title == "天气" }?.let { model.weather = it.value; (model as Water_1_Model).cWeather = it.isC }
            "2" -> WaterModelFiller.fillWater2(model as Water_2_Model, list)
            "3" -> WaterModelFiller.fillWater3(model as Water_3_Model, list)
            "4" -> WaterModelFiller.fillWater4(model as Water_4_Model, list)
            "5" -> WaterModelFiller.fillWater5(model as Water_5_Model, list)
            "6" -> WaterModelFiller.fillWater6(model as Water_6_Model, list)
            "7" -> WaterModelFiller.fillWater7(model as Water_7_Model, list)
            "8" -> WaterModelFiller.fillWater8(model as Water_8_Model, list)
            "9" -> WaterModelFiller.fillWater9(model as Water_9_Model, list)
            "10" -> WaterModelFiller.fillWater10(model as Water_10_Model, list)
            "11" -> WaterModelFiller.fillWater11(model as Water_11_Model, list, zoom, trans, makeMapLayout)
            "12" -> WaterModelFiller.fillWater12(model as Water_12_Model, list)
            "13" -> WaterModelFiller.fillWater13(model, list, zoom, trans, makeMapLayout, quickRemarkColor, weatherStyleIndex)
            "13.1" -> WaterModelFiller.fillWater131(model as Water_13_1_Model, list, makeMapLayout)
            "14" -> WaterModelFiller.fillWater14(model as Water_14_Model, list)
            "15" -> WaterModelFiller.fillWater15(model, list, makeMapLayout)
            "16" -> WaterModelFiller.fillWater16(model, list, zoom, trans, makeMapLayout, weatherStyleIndex)
            "17" -> WaterModelFiller.fillWater17(model, list, time, countdownLayout, zoom, trans, makeMapLayout, weatherStyleIndex)
            "18" -> WaterModelFiller.fillWater18(model as Water_18_Model, list, zoom, trans)
            "19" -> WaterModelFiller.fillWater19(model as Water_19_Model, list)
            "20" -> WaterModelFiller.fillWater20(model as Water_20_Model, list, zoom, trans, makeMapLayout)
            "21" -> WaterModelFiller.fillWater21(model as Water_21_Model, list)
            "22" -> WaterModelFiller.fillWater22(model as Water_22_Model, list, zoom, trans)
            "23" -> WaterModelFiller.fillWater23(model as Water_23_Model, list)
            "24" -> WaterModelFiller.fillWater24(model, list)
            "25" -> WaterModelFiller.fillWater25(model as Water_25_Model, list, zoom, trans, makeMapLayout)
            "26" -> WaterModelFiller.fillWater26(model as Water_26_Model, list)
            "27" -> WaterModelFiller.fillWater27(model as Water_27_Model, list, time, countdownLayout, zoom, trans, weatherStyleIndex)
            "28" -> WaterModelFiller.fillWater28(model as Water_28_Model, list, zoom, trans, weatherStyleIndex)
            "29" -> WaterModelFiller.fillWater29(model as Water_29_Model, list)
            "30" -> WaterModelFiller.fillWater30(model as Water_30_Model, list)
            "31" -> WaterModelFiller.fillWater31(model as Water_31_Model, list)
            "32" -> WaterModelFiller.fillWater32(model as Water_32_Model, list)
            "33" -> WaterModelFiller.fillWater33(model as Water_33_Model, list, zoom, trans, makeMapLayout)
            "34" -> WaterModelFiller.fillWater34(model as Water_34_Model, list)
            "35" -> WaterModelFiller.fillWater35(model, list)
            "36" -> WaterModelFiller.fillWater36(model as Water_36_Model, list, zoom, trans, makeMapLayout)
            "37" -> WaterModelFiller.fillWater37(model as Water_37_Model, list)
            "38" -> WaterModelFiller.fillWater38(model as Water_38_Model, list)
            "39" -> WaterModelFiller.fillWater39(model as Water_39_Model, list, zoom, trans, makeMapLayout)
            "40" -> WaterModelFiller.fillWater40(model as Water_40_Model, list)
            "41" -> WaterModelFiller.fillWater41(model, list, zoom, trans)
            "42" -> WaterModelFiller.fillWater42(model as Water_42_Model, list)
            "43" -> WaterModelFiller.fillWater43(model as Water_43_Model, list)
            "44" -> WaterModelFiller.fillWater44(model as Water_44_Model, list, zoom, trans, makeMapLayout)
            "45" -> WaterModelFiller.fillWater45(model as Water_45_Model, list)
            "46" -> WaterModelFiller.fillWater46(model as Water_46_Model, list)
            "47" -> WaterModelFiller.fillWater47(model as Water_47_Model, list)
            "48" -> WaterModelFiller.fillWater48(model as Water_48_Model, list)
            "49" -> WaterModelFiller.fillWater49(model as Water_49_Model, list)
            "50" -> WaterModelFiller.fillWater50(model as Water_50_Model, list)
            "51" -> WaterModelFiller.fillWater51(model as Water_51_Model, list)
            "52" -> WaterModelFiller.fillWater52(model as Water_52_Model, list, zoom, trans)
            "53" -> WaterModelFiller.fillWater53(model as Water_53_Model, list, zoom, trans)
            "54" -> WaterModelFiller.fillWater54(model as Water_54_Model, list, zoom, trans)
            "55" -> WaterModelFiller.fillWater55(model as Water_55_Model, list)
            "56" -> WaterModelFiller.fillWater56(model as Water_56_Model, list)
            "57" -> WaterModelFiller.fillWater57(model, list)
            "58" -> WaterModelFiller.fillWater58(model, list)
            "59" -> WaterModelFiller.fillWater59(model as Water_59_Model, list, zoom, trans)
            "60" -> WaterModelFiller.fillWater60(model as Water_60_Model, list)
            "61" -> WaterModelFiller.fillWater61(model as Water_61_Model, list)
            "62" -> WaterModelFiller.fillWater62(model as Water_62_Model, list)
            "63" -> WaterModelFiller.fillWater63(model as Water_63_Model, list)
            "64" -> WaterModelFiller.fillWater64(model as Water_64_Model, list)
            "65" -> WaterModelFiller.fillWater65(model as Water_65_Model, list)
            "66" -> WaterModelFiller.fillWater66(model as Water_66_Model, list, zoom, trans)
            "67" -> WaterModelFiller.fillWater67(model as Water_67_Model, list)
            "68" -> WaterModelFiller.fillWater68(model as Water_68_Model, list, zoom, trans)
            "69" -> WaterModelFiller.fillWater69(model as Water_69_Model, list, zoom, trans)
            "70" -> WaterModelFiller.fillWater70(model as Water_70_Model, list, zoom, trans)
            "71" -> WaterModelFiller.fillWater71(model as Water_71_Model, list, zoom, trans)
            "72" -> WaterModelFiller.fillWater72(model as Water_72_Model, list, zoom, trans)
            "73" -> WaterModelFiller.fillWater73(model as Water_73_Model, list)
            "74" -> WaterModelFiller.fillWater74(model as Water_74_Model, list, zoom, trans, makeMapLayout)
            "75" -> WaterModelFiller.fillWater75(model as Water_75_Model, list, zoom, trans)
            "76" -> WaterModelFiller.fillWater76(model as Water_76_Model, list, zoom, trans)
            "77" -> WaterModelFiller.fillWater77(model as Water_77_Model, list)
            "78" -> WaterModelFiller.fillWater78(model as Water_78_Model, list)
            "79" -> WaterModelFiller.fillWater79(model as Water_79_Model, list)
            "80" -> WaterModelFiller.fillWater80(model as Water_80_Model, list)
            "81" -> WaterModelFiller.fillWater81(model as Water_81_Model, list, zoom, trans)
            "82" -> WaterModelFiller.fillWater82(model as Water_82_Model, list)
            "83" -> WaterModelFiller.fillWater83(model as Water_83_Model, list, zoom, trans, makeMapLayout)
            "84" -> WaterModelFiller.fillWater84(model as Water_84_Model, list)
            "85" -> WaterModelFiller.fillWater85(model as Water_85_Model, list, makeMapLayout)
            "86" -> WaterModelFiller.fillWater86(model as Water_86_Model, list, zoom, trans, makeMapLayout)
            "87" -> WaterModelFiller.fillWater87(model as Water_87_Model, list)
            "88" -> WaterModelFiller.fillWater88(model as Water_88_Model, list)
            "89" -> WaterModelFiller.fillWater89(model as Water_89_Model, list, zoom, trans)
            "90" -> WaterModelFiller.fillWater90(model as Water_90_Model, list)
            "91" -> WaterModelFiller.fillWater91(model as Water_91_Model, list, zoom, trans)
            "92" -> WaterModelFiller.fillWater92(model as Water_92_Model, list)
            "93" -> WaterModelFiller.fillWater93(model as Water_93_Model, list)
            "94" -> WaterModelFiller.fillWater94(model as Water_94_Model, list)
            "95" -> WaterModelFiller.fillWater95(model as Water_95_Model, list)
            "96" -> WaterModelFiller.fillWater96(model as Water_96_Model, list)
            "97" -> WaterModelFiller.fillWater97(model as Water_97_Model, list)
            "98" -> WaterModelFiller.fillWater98(model as Water_98_Model, list, zoom, trans, makeMapLayout)
            "99" -> WaterModelFiller.fillWater99(model as Water_99_Model, list)
            "100" -> WaterModelFiller.fillWater100(model as Water_100_Model, list)
            "101" -> WaterModelFiller.fillWater101(model, list)
            "102" -> WaterModelFiller.fillWater102(model as Water_102_Model, list)
            "103" -> WaterModelFiller.fillWater103(model as Water_103_Model, list, zoom, trans, countdownLayout, time, makeMapLayout, weatherStyleIndex)
            "104" -> WaterModelFiller.fillWater104(model as Water_104_Model, list)
            "105" -> WaterModelFiller.fillWater105(model as Water_105_Model, list, zoom, trans)
            "106" -> WaterModelFiller.fillWater106(model as Water_106_Model, list, zoom, trans)
            "107" -> WaterModelFiller.fillWater107(model as Water_107_Model, list)
            "108" -> WaterModelFiller.fillWater108(model as Water_108_Model, list)
            "109" -> WaterModelFiller.fillWater109(model as Water_109_Model, list)
            "110" -> WaterModelFiller.fillWater110(model as Water_110_Model, list)
            "111" -> WaterModelFiller.fillWater111(model as Water_111_Model, list)
            "112" -> WaterModelFiller.fillWater112(model as Water_112_Model, list)
            "113" -> WaterModelFiller.fillWater113(model as Water_113_Model, list)
            "114" -> WaterModelFiller.fillWater114(model as Water_114_Model, list)
            "115" -> WaterModelFiller.fillWater115(model as Water_115_Model, list)
            "116" -> WaterModelFiller.fillWater116(model as Water_116_Model, list)
            "117" -> WaterModelFiller.fillWater117(model, list, zoom, trans)
            "118" -> WaterModelFiller.fillWater118(model as Water_118_Model, list)
            "119" -> WaterModelFiller.fillWater119(model as Water_119_Model, list)
        }
        return model
    }
}
