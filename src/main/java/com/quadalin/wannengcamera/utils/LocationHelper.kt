/*
 * Wraps two map SDKs behind static helpers: AMap for POI search, input tips and one-shot location,
 * and Tencent for nearby explore, keyword search and continuous location updates. Each search
 * builds a query, registers an anonymous listener and fires an asynchronous request, handing
 * results to a Kotlin lambda when the callback arrives. Several searches return early without ever
 * calling back when MyApplication's pageIndex equals 1, and every location start is gated first by
 * LocationCompliance.isAllowed and then by canLocate. Continuous Tencent updates go through the
 * shared locationManager on MyApplication, so stopLocation must receive the same listener that was
 * used to start them.
 */
package com.quadalin.wannengcamera.utils

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.info.PoiGdDto
import com.zenrelor.pictureold.lib.permission.PermissionHelper
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.httpresponse.BaseObject
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.param.ExploreParam
import com.tencent.lbssearch.`object`.param.SearchParam
import com.tencent.lbssearch.`object`.result.ExploreResultObject
import com.tencent.lbssearch.`object`.result.SearchResultObject
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.utils.toolbox.AppUtils
import com.utils.toolbox.baseUi.BaseActivity

class LocationHelper {

    companion object {
        // 审核渠道下不定位，且需要 GPS 开启并已授权
        private fun canLocate(context: Context): Boolean {
            // Review mode needs both a matching channel name (one exact name, or any name
            // containing the given substring) and pageIndex 1; on any other page the channel alone
            // does not block location.
            val isReview =
                (AppUtils.getChannelName(context) == "toutiaoaz_new" || AppUtils.getChannelName(context)
                    .contains("baidu")) && (MyApplication.getInstance()
                    .pageIndex == 1)
            val isGpsOpen = PermissionHelper.isGpsOpen(context)
            val hasPermission = PermissionHelper.hasPermission(context)
            LogUtils.e("是否审核：" + isReview + " > " + isGpsOpen + " > " + hasPermission)
            // All three conditions must hold: with GPS on and permission granted, a true isReview
            // still makes this return false.
            return !isReview && isGpsOpen && hasPermission
        }
        /**
         * 搜索POI兴趣点
         */
        fun searchPoi(
            mContext: Context, search: String, latitude: Double,

            longitude: Double,
            listener: (ArrayList<PoiGdDto>) -> Unit
        ) {
            // With pageIndex 1 the search is skipped and listener is never called, so callers must
            // not wait on a result.
            if (MyApplication.getInstance()
                    .pageIndex == 1
            ) {
                return
            }
            // The keyword is combined with a fixed pipe-separated list of category names; the
            // empty third argument gives no city.
            val query =
                PoiSearch.Query(
                    search, ("汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|"
                            + "购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|"
                            + "风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|"
                            + "金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施"),
                    ""
                )
            // Only the first page is requested, holding up to 30 results.
            query.setPageNum(1)
            query.setPageSize(30)
            val poiSearch = PoiSearch(mContext, query)

            poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
                override fun onPoiSearched(result: PoiResult, rcode: Int) {
                    if (rcode == 1000) {
                        // A result whose query differs from the one built here is ignored, so
                        // callbacks belonging to other searches cannot reach this listener.
                        if (result.query != null
                            && result.query == query
                        ) {
                            val poiItems =
                                result.pois
                            val poiGdDtos =
                                ArrayList<PoiGdDto>()
                            // Listener is called only for a non-empty list; an empty result, a
                            // null pois list or any code other than 1000 produces no callback at
                            // all.
                            if (poiItems != null && poiItems.size > 0) {
                                for (poiItem in poiItems) {
                                    // Each PoiItem is copied into a PoiGdDto carrying only title,
                                    // snippet and coordinates.
                                    val poiGdDto = PoiGdDto()
                                    val title = poiItem.title
                                    poiGdDto.title = title
                                    val snippet = poiItem.snippet
                                    poiGdDto.snippet = snippet
                                    val point = poiItem.latLonPoint
                                    poiGdDto.point = point
                                    poiGdDtos.add(poiGdDto)
                                }

                                listener.invoke(poiGdDtos)
                            }

                        }
                    }
                }

                override fun onPoiItemSearched(poiItem: PoiItem, rcode: Int) {
                }
            })
            // The 100 m bound is set only when both coordinates are positive; passing 0.0, 0.0, or
            // a point with any negative component, runs the search without a bound.
            if (latitude > 0 && longitude > 0) {
                poiSearch.setBound(
                    PoiSearch.SearchBound(
                        LatLonPoint(latitude, longitude), 100, true
                    )
                )
            }
            // The request is asynchronous, so this method returns before listener runs.
            poiSearch.searchPOIAsyn()
        }

        fun setCityLevel(province: String, city: String) {
            // Writes the global MyApplication.versionFlag: 0 when either argument equals the fixed
            // city name, otherwise 2 when both are non-empty and 1 when either is empty; for
            // example ("", "X") gives 1 and ("A", "B") gives 2.
            if (city == ("北京市") || province == ("北京市")) {
                MyApplication.versionFlag = 0
            } else if (city.isNotEmpty() && province.isNotEmpty()) {
                MyApplication.versionFlag = 2
            } else {
                MyApplication.versionFlag = 1
            }
        }

        /**
         * 构建定位请求
         * @param intervalMs 定位间隔（毫秒）
         * @param listener 获取 request 的回调
         */
        @JvmStatic
        fun buildLocationRequest(intervalMs: Long, listener: (TencentLocationRequest) -> Unit) {
            // The request is built synchronously and handed straight to listener, so the callback
            // runs before this method returns; with intervalMs 500 the floor below turns it into
            // 1000 ms.
            val request = TencentLocationRequest.create()
            request.setInterval(intervalMs.coerceAtLeast(1000L)) // 至少 1 秒
            request.setRequestLevel(3)
            request.setIndoorLocationMode(true)
            request.setLocMode(10)
            request.setAllowGPS(true)
            // GPS is preferred for the first fix, with a 1500 ms GPS-first timeout.
            request.setGpsFirst(true)
            request.setGpsFirstTimeOut(1500)
            listener(request)
        }

        /**
         * 构建默认定位请求（间隔 3 分钟）
         * @param listener 获取 request 的回调
         */
        @JvmStatic
        fun buildDefaultLocationRequest(listener: (TencentLocationRequest) -> Unit) {
            // 180000 ms is above the 1000 ms floor, so it passes through buildLocationRequest
            // unchanged.
            buildLocationRequest(180000L, listener)
        }

        //查询提示请求
        fun searchTips(keyword: String?, listener: (List<Tip>) -> Unit) {
            // No city is given and cityLimit is turned off, so tips are not restricted to one
            // city.
            val inputquery =
                InputtipsQuery(keyword, null)
            inputquery.cityLimit = false
            // The application context is used here rather than a caller's context.
            val inputTips = Inputtips(
                MyApplication.getContext(), inputquery
            )
            // Only code 1000 reaches listener; any other code produces no callback.
            inputTips.setInputtipsListener { list, rcode ->
                if (rcode == 1000) {
                    listener(list)
                }
            }
            inputTips.requestInputtipsAsyn()
        }


        fun searchNearbyPoi(
            mContext: Context,
            page: Int = 1,
            isCanteenOnly: Boolean = false,
            showLoading: Boolean = false,
            listener: (poiItems: List<PoiItem>?) -> Unit
        ) {

            // The location comes from the application-wide cache rather than from a fresh fix.
            val location: TencentLocation? = MyApplication.getInstance().tencentLocation
            // Elvis binds tighter than >, so a null location reads as 0.0 and fails the check; in
            // that case no search runs and listener is never called.
            if (location?.getLatitude() ?: 0.0 > 0 && location?.getLongitude() ?: 0.0 > 0) {
                // The keyword is empty; the category is the canteen string only when isCanteenOnly
                // is set and empty otherwise.
                val query = PoiSearch.Query(
                    "",
                    (if (isCanteenOnly) "餐厅" else ""),
                    ""
                )
                query.setPageSize(30)
                query.setPageNum(page) //设置查询页码
                // Distance sorting orders results from the centre set below, a 1000 m circle
                // around the cached location.
                query.setDistanceSort(true)
                val poiSearch = PoiSearch(mContext, query)
                // With showLoading a spinner covers the screen until the answer comes.
                val loading = if (showLoading) com.utils.toolbox.dialog.LoadingDialog(mContext).also { it.show() } else null
                // The loading dialog, when shown, is dismissed in onPoiSearched before listener
                // runs, whatever rcode is.
                poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
                    override fun onPoiSearched(result: PoiResult?, rcode: Int) {
                        loading?.dismiss()
                        // Listener receives null when result or its pois list is null, otherwise
                        // the raw PoiItem list.
                        listener.invoke(result?.pois)
                        LogUtils.e(
                            "附近地点有：" + result?.pois?.size
                        )
                    }

                    // This callback belongs to single-item lookups; here it reports null to
                    // listener.
                    override fun onPoiItemSearched(poiItem: PoiItem?, rcode: Int) {
                        listener.invoke(null)
                        LogUtils.e(
                            "附近地点无：" + poiItem
                        )
                    }
                })
                //设置周边搜索的中心点以及区域
                poiSearch.setBound(
                    PoiSearch.SearchBound(
                        LatLonPoint(location?.getLatitude() ?: 0.0, location?.getLongitude() ?: 0.0),
                        1000
                    )
                )
                poiSearch.searchPOIAsyn()
            }
        }

        //周边推荐
        fun searchExplore(
            mContext: Context,
            pageIndex: Int,
            listener: (poiItems: List<ExploreResultObject.SearchResultData>?) -> Unit
        ) {
            val location = MyApplication.getInstance().tencentLocation
            // Without a cached Tencent location nothing is sent and listener is never called.
            if (location == null) return
            // Explore covers 1000 m around that location, 30 per page, with pageIndex passed
            // through unchanged.
            val nearby =
                ExploreParam.Nearby(
                    LatLng(location.getLatitude(), location.getLongitude()),
                    1000
                )
            val param =
                ExploreParam(nearby)
            param.policy(ExploreParam.Policy.SHARE_LOCATION)
            param.addressFormat(true)
            param.orderby(true)
            param.pageIndex(pageIndex)
            param.pageSize(30)
            val search = TencentSearch(mContext)
            search.explore(param, object : HttpResponseListener<ExploreResultObject?> {
                override fun onSuccess(statusCode: Int, exploreResultObject: ExploreResultObject?) {
                    // A null response, null data and onFailure all reach listener as null, so
                    // callers see one shape for every non-success.
                    if (exploreResultObject == null) {
                        listener.invoke(null)
                        return
                    }
                    val data = exploreResultObject.data
                    if (data == null) {
                        listener.invoke(null)
                        return
                    }

                    listener.invoke(data)
                    LogUtils.e(
                        "周边推荐：" + exploreResultObject.data
                            .size
                    )
                }

                override fun onFailure(statusCode: Int, description: String?, err: Throwable?) {
                    listener.invoke(null)
                    LogUtils.e("周边推荐：$statusCode > $description")
                }
            })
        }

        fun searchPoiByKeyword(
            mContext: Context, keyWord: String, cityCode: String,
            listener: (poiItems: List<PoiItem>?) -> Unit
        ) {
            // Same early return as searchPoi: pageIndex 1 means no search and no callback.
            if (MyApplication.getInstance()
                    .pageIndex == 1
            ) {
                return
            }
            // Only cityCode limits this search; the category is empty and page 0 is requested.
            val query = PoiSearch.Query(keyWord, "", cityCode)
            query.setPageSize(30)
            query.setPageNum(0) //设置查询页码
            val poiSearch = PoiSearch(mContext, query)
            poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
                // rcode is not checked here; only a null result or null pois maps to null.
                override fun onPoiSearched(result: PoiResult?, rcode: Int) {
                    if (result == null) {
                        listener.invoke(null)
                        return
                    }
                    if (result.pois == null) {
                        listener.invoke(null)
                        return
                    }

                    listener.invoke(result.pois)
                    LogUtils.e(
                        "poi检索：$keyWord > " + result.pois
                            ?.size
                    )
                }

                override fun onPoiItemSearched(poiItem: PoiItem?, rcode: Int) {
                    listener.invoke(null)
                    LogUtils.e("poi检索Item：" + rcode)
                }
            })
            poiSearch.searchPOIAsyn()
        }

        // ==================== 搜索相关 ====================
        /**
         * 搜索POI关键词
         */
        fun searchPlaces(
            mContext: Context, keyWord: String,
            listener: (poiItems: List<SearchResultObject.SearchResultData>?) -> Unit
        ) {
            // With pageIndex 1 the search is skipped and listener is never called.
            if (MyApplication.getInstance()
                    .pageIndex == 1
            ) {
                return
            }
            val search = TencentSearch(mContext)
            // The region is the whole country, so keyWord is searched nationwide, ordered, 30 per
            // page.
            val region = SearchParam.Region("中国")

            val param = SearchParam(keyWord, region)
            param.orderby(true)
            param.pageSize(30)
            search.search(param, object : HttpResponseListener<BaseObject?> {
                override fun onSuccess(i: Int, baseObject: BaseObject?) {
                    if (baseObject == null) {
                        listener.invoke(null)
                        return
                    }
                    // The generic BaseObject response is cast to SearchResultObject to read its
                    // data list.
                    val searchResultObject = baseObject as SearchResultObject
                    val poiItems = searchResultObject.data
                    if (poiItems == null) {
                        listener.invoke(null)
                        return
                    }
                    listener.invoke(poiItems)
                    LogUtils.e(
                        "poi检索：" + keyWord + " > " + searchResultObject.data
                            .size
                    )
                }

                override fun onFailure(i: Int, s: String?, throwable: Throwable?) {
                    listener.invoke(null)
                    LogUtils.e("poi检索：" + keyWord + " > " + i + " > " + s)
                }
            })
        }

        // ==================== 定位相关 ====================
        /**
         * 请求高德定位，不满足定位条件（审核/GPS/权限）时跳过
         */
        fun startLocation(
            mContext: Context,
            listener: (AMapLocation) -> Unit
        ) {
            // Both gates must pass; a failing one returns silently without touching listener.
            if (!LocationCompliance.isAllowed(mContext)) return
            if (!canLocate(mContext)) return

            // A new client is created for each call, built on the application context.
            val client = AMapLocationClient(MyApplication.getContext())
            val option = AMapLocationClientOption()
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            option.setInterval(3000L)
            option.setOnceLocation(false)
            option.setNeedAddress(true)
            // The HTTP timeout is 300000 ms, which is five minutes.
            option.setHttpTimeOut(300000L)
            option.setLocationCacheEnable(true)
            option.setOnceLocation(false)
            client.setLocationOption(option)
            // The first callback, success or error, stops and destroys the client, so listener
            // gets at most one location per call.
            client.setLocationListener { location ->
                if (location != null && location.errorCode == 0) {
                    listener(location)
                    LogUtils.e("定位信息：$location")
                    client.stopLocation()
                } else {
                    LogUtils.e("定位信息：${location?.errorCode} > ${location?.errorInfo}")
                    client.stopLocation()
                }
                client.onDestroy()
            }
            client.startLocation()
        }

        // ==================== 腾讯定位相关 ====================

        /**
         * 启动腾讯定位更新
         * @return true = 已启动, false = 未启动（缺权限/GPS关闭/审核中）
         */
        fun startLocationUpdates(
            mActivity: BaseActivity<*>,
            request: TencentLocationRequest,
            listener: TencentLocationListener
        ): Boolean {
            // Returns false when either gate fails; only a canLocate failure is logged as SKIP.
            if (!LocationCompliance.isAllowed(mActivity)) return false
            if (!canLocate(mActivity)) {
                LocationCompliance.logAction("SKIP", "isReview=false 未满足定位条件（审核/GPS/权限）")
                return false
            }
            LocationCompliance.logAction("START", "interval=${request.interval}ms TencentLocationManager.requestLocationUpdates")
            // Updates go through the shared locationManager, so later stopLocation calls reach
            // them.
            val result = MyApplication.getInstance().locationManager.requestLocationUpdates(request, listener)
            LocationCompliance.logAction("START_RESULT", "code=$result")
            // A result code of 0 from requestLocationUpdates is the only value treated as started.
            return result == 0
        }

        /**
         * Alias for startLocationUpdates, returning the same boolean.
         */
        fun requestLocation(mActivity: BaseActivity<*>, request: TencentLocationRequest, listener: TencentLocationListener) =
            startLocationUpdates(mActivity, request, listener)

        /**
         * Alias for buildDefaultLocationRequest, so listener gets the three-minute request
         * immediately.
         */
        fun createRequest(listener: (TencentLocationRequest) -> Unit) = buildDefaultLocationRequest(listener)

        /**
         * 检查权限后启动腾讯定位
         * 1. 已授权 → startLocationUpdates → 调用 listener1()
         * 2. 未授权 → 申请权限 → 通过后 listener1() → startLocationUpdates
         */
        fun requestLocation(
            mActivity: BaseActivity<*>,
            listener: TencentLocationListener,
            listener1: () -> Unit
        ) {
            // A compliance refusal returns before any permission prompt is shown.
            if (!LocationCompliance.isAllowed(mActivity)) return

            // With permission already granted, updates start first and listener1 runs afterwards,
            // whether or not the start returned true.
            if (PermissionHelper.hasPermission(mActivity)) {
                buildDefaultLocationRequest { request ->
                    startLocationUpdates(mActivity, request, listener)
                    listener1()
                }
            } else {
                // Otherwise permission is requested; on grant listener1 runs before updates start,
                // and on denial neither runs.
                PermissionHelper.requestPermission(
                    mActivity,
                    2
                ) { granted ->
                    if (granted) {
                        listener1()
                        buildDefaultLocationRequest { request ->
                            startLocationUpdates(mActivity, request,
                                listener)
                        }
                    }
                }
            }
        }

        /**
         * 停止腾讯定位更新
         */
        fun stopLocation(listener: TencentLocationListener) {
            // The action is logged and the compliance mode set to STOPPED before updates are
            // removed, so the mode changes even when this listener was never registered.
            LocationCompliance.logAction("STOP", "TencentLocationManager.removeUpdates")
            LocationCompliance.setMode(LocationCompliance.LocationMode.STOPPED, "stopLocation")
            MyApplication.getInstance().locationManager.removeUpdates(listener)
        }

    }
}
