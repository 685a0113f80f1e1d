/*
 * One shared client for the app's server. Each endpoint builds a parameter map and goes through
 * post, either directly with an HttpCallback that gets the data as text, or through call, which
 * parses that data into a typed value for an ApiCallback. post runs the request on OkHttp's
 * threads and moves each outcome to the main looper, then calls onFinal. setToken keeps a token in
 * the instance, post adds it to calls that carry none, and reset clears it. downloadFile works
 * apart from post, streaming a url to disk with progress.
 */
package network.api

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.http.httputils.AppInfo
import com.http.httputils.HttpCallbacks
import com.http.httputils.HttpLog
import com.http.httputils.NoticeCenter
import com.http.model.Authorize
import com.http.model.CheckVersionRep
import com.http.model.RightWaterDto
import com.http.model.ServerConfigModel
import com.http.model.TXConfig
import com.http.model.WeatherInfo
import com.quadalin.wannengcamera.base.core.BaseApplication
import com.quadalin.wannengcamera.network.request.ApiConfig
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException

/**
 * The app's server calls. Each call is a form POST to `base/<name>`, where base is the
 * "baseacturl" preference (ApiConfig.baseUrl by default). The server answers
 * {"code":1,"msg":"","data":...}: code 1 is success, 3004 means the login has expired (every
 * NoticeListener is told, with the call's tags), anything else is an error with its msg.
 * Callbacks run on the main thread.
 */
class UserApi private constructor() {

    /**
     * One OkHttpClient serves every call, so all requests share its connection pool and
     * dispatcher.
     */
    private val client = OkHttpClient()
    /**
     * Every callback and listener is posted through this main-looper handler, because OkHttp calls
     * back on its worker threads.
     */
    private val main = Handler(Looper.getMainLooper())
    private val gson = Gson()
    /**
     * Empty means no session; post adds the token only when this is non-empty.
     */
    private var token: String = ""

    /**
     * Read on every call, so a changed preference takes effect on the next request. Trailing
     * slashes are cut so that joining with "/$path" gives exactly one slash: a base ending in
     * "api//" sends login to "api/login".
     */
    fun baseUrl(): String =
        BaseApplication.getPrefString("baseacturl", ApiConfig.baseUrl).trimEnd('/')

    /** Sends params (nulls left out) and hands the response's data to the callback. */
    fun post(path: String, params: Map<String, Any?>, callback: HttpCallbacks.HttpCallback?, vararg tags: String) {
        val form = FormBody.Builder()
        // Each value is sent as its toString(), so page 2 arrives as "2". Null values are dropped,
        // not sent empty.
        params.forEach { (k, v) -> if (v != null) form.add(k, v.toString()) }
        // The kept token is added only when the caller put no "token" key. A caller passing token
        // null still has the key, so neither its null nor the kept token is sent.
        if (token.isNotEmpty() && !params.containsKey("token")) form.add("token", token)
        // Headers are read from AppInfo when the call is made, so each request carries the current
        // access token, channel and version name.
        val request = Request.Builder().url("${baseUrl()}/$path").post(form.build())
            .header("access-token", AppInfo.getAccessToken())
            .header("channel", AppInfo.getChannel())
            .header("version", AppInfo.getLocalVersionName())
            .build()
        // enqueue runs the request on OkHttp's thread pool and returns at once; the caller is
        // never blocked.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post {
                    // Network failures report code -1 with the exception's message, or a fixed
                    // fallback text when the message is null.
                    callback?.onError(-1, e.message ?: "网络错误", *tags)
                    callback?.onFinal()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read on the OkHttp thread, and use() closes the response. A null
                // body gives an empty string, which fails JSON parsing and is reported through the
                // JSONException branch.
                val text = try {
                    response.use { it.body?.string().orEmpty() }
                } catch (e: IOException) {
                    // A failed body read goes through this callback's own onFailure, so it too
                    // ends in onError(-1) and onFinal.
                    onFailure(call, e)
                    return
                }
                HttpLog.logDebug("$path -> $text")
                main.post {
                    try {
                        val json = JSONObject(text)
                        // optInt gives 0 when "code" is missing or not a number, so such a reply
                        // falls into the error branch with its msg.
                        when (val code = json.optInt("code")) {
                            // The data goes on as text. optString turns an object or array into
                            // its JSON string and gives "" when data is missing.
                            CODE_OK -> callback?.onSuccess(json.optString("data"), *tags)
                            CODE_LOGIN_REQUIRED -> {
                                // Listeners hear of the expired login before the caller's onError,
                                // and with the same tags.
                                NoticeCenter.notifyListeners(*tags)
                                callback?.onError(code, json.optString("msg"), *tags)
                            }
                            else -> callback?.onError(code, json.optString("msg"), *tags)
                        }
                    } catch (e: JSONException) {
                        // A body that is not a JSON object is reported with the HTTP status as its
                        // code, so a non-JSON reply with status 200 reaches onError(200, ...).
                        callback?.onError(response.code, e.message, *tags)
                    }
                    // onFinal follows every outcome above, including server errors and bad JSON.
                    callback?.onFinal()
                }
            }
        })
    }

    /** Like post, with data parsed to T (a String result is the data text itself). */
    private inline fun <reified T> call(path: String, params: Map<String, Any?>, callback: ApiCallback<T>) {
        // call passes no tags, so the adapted callback gets an empty tag list.
        post(path, params, object : HttpCallbacks.HttpCallback {
            override fun onSuccess(data: String?, vararg tags: String?) {
                // Because the function is inline and T is reified, TypeToken keeps the full
                // generic type. For MutableList<RightWaterDto>, Gson builds RightWaterDto
                // elements, not maps. String data is passed through unparsed, and Gson gives null
                // for the empty text of a missing data field.
                @Suppress("UNCHECKED_CAST")
                val result: T? = if (T::class == String::class) data as T?
                else gson.fromJson<T>(data, object : TypeToken<T>() {}.type)
                callback.onSuccess(result)
            }

            override fun onError(code: Int, msg: String?, vararg tags: String?) {
                // Only the message reaches an ApiCallback; the code is dropped, whether -1 for a
                // network failure or 3004 for an expired login. A null message becomes "".
                callback.onFailure(msg.orEmpty())
            }
        })
    }

    /** Saves url into dir/name, telling the listener the progress in percent. */
    fun downloadFile(dir: String, name: String, url: String, tag: String?, listener: HttpCallbacks.FileListener, vararg tags: String) {
        // A malformed url makes the builder throw IllegalArgumentException. That error is reported
        // at once on the caller's thread, not posted to the main thread.
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            listener.onError(e.message)
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { listener.onError(e.message) }
            }

            override fun onResponse(call: Call, response: Response) {
                // outputStream() truncates an existing file of that name, so a second download to
                // the same place replaces it.
                val file = File(dir, name)
                try {
                    response.use {
                        // A non-2xx status throws before anything is written, so an error page is
                        // never saved as the file.
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                        val body = it.body ?: throw IOException("empty body")
                        // contentLength is -1 when the server sends no length; then no progress is
                        // posted, only success or error.
                        val total = body.contentLength()
                        file.parentFile?.mkdirs()
                        body.byteStream().use { input ->
                            file.outputStream().use { out ->
                                val buffer = ByteArray(8192)
                                var done = 0L
                                while (true) {
                                    val n = input.read(buffer)
                                    if (n < 0) break
                                    out.write(buffer, 0, n)
                                    done += n
                                    if (total > 0) {
                                        // The percentage is worked out in Long before narrowing:
                                        // 4096 of 10000 bytes gives 40. A post is queued for every
                                        // buffer read of up to 8192 bytes.
                                        val percent = (done * 100 / total).toInt()
                                        main.post { listener.onProgress(percent, name) }
                                    }
                                }
                            }
                        }
                    }
                    // Success is posted only after use() has closed both streams, so the file is
                    // complete when the listener hears of it.
                    main.post { listener.onSuccess(file.absolutePath) }
                } catch (e: IOException) {
                    // Every IOException deletes the partial file before the error is reported,
                    // including the status and empty-body ones thrown above.
                    file.delete()
                    main.post { listener.onError(e.message) }
                }
            }
        })
    }

    /** Keeps the token sent with every call and tells the server about it. */
    fun setToken(token: String?, callback: HttpCallbacks.HttpCallback?, vararg tags: String) {
        // The token is kept before the request goes out, whatever the server answers. A null token
        // is kept as empty, which stops post from adding it.
        this.token = token.orEmpty()
        // The token goes as an explicit param, so post does not add the kept one again; a null
        // token is left out of the form.
        post("setToken", mapOf("token" to token), callback, *tags)
    }

    /** Forgets the session token (the login has been dropped). */
    fun reset() {
        token = ""
    }

    // ---- account ----
    fun sendCode(mobile: String?, cb: HttpCallbacks.HttpCallback?, vararg tags: String) =
        post("sendCode", mapOf("mobile" to mobile), cb, *tags)

    fun login(mobile: String?, code: String?, cb: HttpCallbacks.HttpCallback?, vararg tags: String) =
        post("login", mapOf("mobile" to mobile, "code" to code), cb, *tags)

    fun wechatLogin(openid: String?, nickname: String?, avatar: String?, cb: HttpCallbacks.HttpCallback?, vararg tags: String) =
        post("wechatLogin", mapOf("openid" to openid, "nickname" to nickname, "avatar" to avatar), cb, *tags)

    fun bindMobile(token: String?, mobile: String?, code: String?, cb: HttpCallbacks.HttpCallback?, vararg tags: String) =
        post("bindMobile", mapOf("token" to token, "mobile" to mobile, "code" to code), cb, *tags)

    fun bindWechat(token: String?, openid: String?, nickname: String?, avatar: String?, cb: HttpCallbacks.HttpCallback?, vararg tags: String) =
        post("bindWechat", mapOf("token" to token, "openid" to openid, "nickname" to nickname, "avatar" to avatar), cb, *tags)

    /**
     * Sends the same request as bindWechat.
     */
    fun bindThirdParty(token: String?, openid: String?, nickname: String?, avatar: String?, cb: HttpCallbacks.HttpCallback?, vararg tags: String) =
        bindWechat(token, openid, nickname, avatar, cb, *tags)

    fun getUserInfo(token: String?, cb: HttpCallbacks.HttpCallback?, vararg tags: String) =
        post("getUserInfo", mapOf("token" to token), cb, *tags)

    fun logout(token: String?, cb: HttpCallbacks.HttpCallback?, vararg tags: String) =
        post("logout", mapOf("token" to token), cb, *tags)

    /**
     * With ApiCallback<Any>, Gson parses the data into plain maps, lists, strings or Double
     * numbers.
     */
    fun logout(token: String?, cb: ApiCallback<Any>) = call("logout", mapOf("token" to token), cb)

    fun addRewardCount(token: String?, type: String?, cb: ApiCallback<Boolean>) =
        call("addRewardCount", mapOf("token" to token, "type" to type), cb)

    fun fetchTokenStatus(token: String?, cb: ApiCallback<Boolean>) = call("fetchTokenStatus", mapOf("token" to token), cb)

    fun fetchUserPlan(token: String?, cb: ApiCallback<Boolean>, vararg tags: String) = call("fetchUserPlan", mapOf("token" to token), cb)

    fun fetchUserState(token: String?, cb: ApiCallback<Boolean>, vararg tags: String) = call("fetchUserState", mapOf("token" to token), cb)

    fun fetchBalance(token: String?, cb: ApiCallback<Long>) = call("fetchBalance", mapOf("token" to token), cb)

    fun fetchAuthorize(cb: ApiCallback<Authorize>) = call("fetchAuthorize", emptyMap(), cb)

    fun updateDeviceLocation(province: String?, city: String?, district: String?, address: String?, token: String?, cb: ApiCallback<Any>) =
        call("updateDeviceLocation", mapOf("province" to province, "city" to city, "district" to district, "address" to address, "token" to token), cb)

    // ---- app ----
    fun checkVersion(cb: ApiCallback<CheckVersionRep>) = call("checkVersion", mapOf("version" to AppInfo.getLocalVersionName()), cb)

    /**
     * login is sent as its toString(), so true becomes "true"; null leaves it out.
     */
    fun fetchServerConfig(login: Any?, cb: ApiCallback<ServerConfigModel>) = call("fetchServerConfig", mapOf("login" to login), cb)

    fun fetchAppConfig(cb: ApiCallback<TXConfig>, vararg tags: String) = call("fetchAppConfig", emptyMap(), cb)

    fun fetchCosConfig(region: String?, cb: ApiCallback<TXConfig>, vararg tags: String) = call("fetchCosConfig", mapOf("region" to region), cb)

    /**
     * getWeather and fetchWeather hit the same endpoint. This one hands over the raw data text,
     * while fetchWeather parses it into WeatherInfo.
     */
    fun getWeather(city: String?, cb: HttpCallbacks.HttpCallback?, vararg tags: String) = post("getWeather", mapOf("city" to city), cb, *tags)

    fun fetchWeather(city: String?, cb: ApiCallback<WeatherInfo>) = call("getWeather", mapOf("city" to city), cb)

    fun submitFeedback(token: String?, waterId: Any?, status: Any?, content: String?, cate: Any?, cb: ApiCallback<Any>) =
        call("submitFeedback", mapOf("token" to token, "water_id" to waterId, "status" to status, "content" to content, "cate" to cate), cb)

    // ---- home, materials ----
    fun getHomeList(cb: HttpCallbacks.HttpCallback?, vararg tags: String) = post("getHomeList", emptyMap(), cb, *tags)

    /**
     * Each list call takes a single tag, which is the one passed back to the callback.
     */
    fun getPosterList(cateId: Any?, cb: HttpCallbacks.HttpCallback?, tag: String, page: Int, userId: Any?, version: Any?) =
        post("getPosterList", mapOf("cate_id" to cateId, "page" to page, "user_id" to userId, "version" to version), cb, tag)

    fun getCateList(cateId: Any?, cb: HttpCallbacks.HttpCallback?, tag: String, page: Int, userId: Any?, version: Any?) =
        post("getCateList", mapOf("cate_id" to cateId, "page" to page, "user_id" to userId, "version" to version), cb, tag)

    fun getLatticeList(page: Int, cb: HttpCallbacks.HttpCallback?, vararg tags: String) = post("getLatticeList", mapOf("page" to page), cb, *tags)

    fun getBgImage(cb: HttpCallbacks.HttpCallback?, vararg tags: String) = post("getBgImage", emptyMap(), cb, *tags)

    fun getTypefaces(cb: HttpCallbacks.HttpCallback?, vararg tags: String) = post("getTypefaces", emptyMap(), cb, *tags)

    fun getStickerCategories(cb: HttpCallbacks.HttpCallback?, vararg tags: String) = post("getStickerCategories", emptyMap(), cb, *tags)

    fun getStickers(cateId: String?, page: String?, cb: HttpCallbacks.HttpCallback?, vararg tags: String) =
        post("getStickers", mapOf("cate_id" to cateId, "page" to page), cb, *tags)

    // ---- brands ----
    fun getUserBrandList(page: Int, token: String?, cb: HttpCallbacks.HttpCallback?, vararg tags: String) =
        post("getUserBrandList", mapOf("page" to page, "token" to token), cb, *tags)

    /**
     * Sent to the "searchBrands" endpoint; searchOtherBrand below makes the same request.
     */
    fun searchNewBrands(page: Int, token: String?, key: String?, cb: HttpCallbacks.HttpCallback?, vararg tags: String) =
        post("searchBrands", mapOf("page" to page, "token" to token, "key" to key), cb, *tags)

    fun searchOtherBrand(page: Int, token: String?, key: String?, cb: HttpCallbacks.HttpCallback?, vararg tags: String) =
        searchNewBrands(page, token, key, cb, *tags)

    fun deleteWatermark(token: String?, id: Any?, type: Any?, cb: HttpCallbacks.HttpCallback?, vararg tags: String) =
        post("deleteWatermark", mapOf("token" to token, "id" to id, "type" to type), cb, *tags)

    fun updateBrandConfig(token: String?, brandId: Any?, json: String?, cb: ApiCallback<Boolean>) =
        call("updateBrandConfig", mapOf("token" to token, "id" to brandId, "json" to json), cb)

    // ---- watermarks ----
    fun loadCollectList(token: String?, page: Int, cb: HttpCallbacks.HttpCallback?, vararg tags: String) =
        post("loadCollectList", mapOf("token" to token, "page" to page), cb, *tags)

    /** Collects (type "1") or uncollects ("2") the template tid; the server keeps it as the collect's state. */
    fun collectWatermark(tid: String?, type: String?, token: String?, source: String?, cb: HttpCallbacks.HttpCallback?, vararg tags: String) =
        post("collect/add", mapOf("tid" to tid, "state" to type, "token" to token, "source" to source), cb, *tags)

    fun deleteCollect(token: String?, collectId: Any?, cb: ApiCallback<Boolean>) =
        call("deleteCollect", mapOf("token" to token, "id" to collectId), cb)

    fun updateName(token: String?, name: String?, id: Any?, cb: HttpCallbacks.HttpCallback?, vararg tags: String) =
        post("updateName", mapOf("token" to token, "name" to name, "id" to id), cb, *tags)

    /**
     * ApiCallback<String> gets the data text unparsed, whatever JSON it holds.
     */
    fun submitRecord(token: String?, name: String?, id: Any?, type: Any?, tid: Any?, time: String?, address: String?, json: String?, cb: ApiCallback<String>) =
        call("submitRecord", mapOf("token" to token, "name" to name, "id" to id, "type" to type, "tid" to tid, "time" to time, "address" to address, "json" to json), cb)

    fun fetchById(id: Any?, cb: ApiCallback<String>) = call("fetchById", mapOf("id" to id), cb)

    fun fetchTemplate(type: Any?, cb: ApiCallback<String>) = call("fetchTemplate", mapOf("type" to type), cb)

    fun deleteTemplate(type: Any?, cb: ApiCallback<Int>) = call("deleteTemplate", mapOf("type" to type), cb)

    fun fetchListByType(type: Any?, cb: ApiCallback<Any>) = call("fetchListByType", mapOf("type" to type), cb)

    fun fetchWaterConfig(cb: ApiCallback<Long>) = call("fetchWaterConfig", emptyMap(), cb)

    fun updateWaterConfig(token: String?, id: Any?, json: String?, cb: ApiCallback<Boolean>) =
        call("updateWaterConfig", mapOf("token" to token, "id" to id, "json" to json), cb)

    fun uploadWaterTemplate(token: String?, url: String?, name: String?, json: String?, bgColor: String?, cb: ApiCallback<Boolean>) =
        call("uploadWaterTemplate", mapOf("token" to token, "url" to url, "name" to name, "json" to json, "bg_color" to bgColor), cb)

    fun uploadQrCode(type: Any?, data: String?, token: String?, path: String?, source: Any?, cb: ApiCallback<List<String>>) =
        call("uploadQrCode", mapOf("type" to type, "data" to data, "token" to token, "path" to path, "source" to source), cb)

    // ---- bottom-right watermarks ----
    fun loadWaterList(token: String?, version: Any?, cb: ApiCallback<MutableList<RightWaterDto>>) =
        call("loadWaterList", mapOf("token" to token, "version" to version), cb)

    fun fetchWaterPage(token: String?, page: Any?, type: Any?, cb: ApiCallback<String>) =
        call("fetchWaterPage", mapOf("token" to token, "page" to page, "type" to type), cb)

    fun fetchWatermarkList(token: String?, path: String?, x: Any?, y: Any?, cb: ApiCallback<RightWaterDto>) =
        call("fetchWatermarkList", mapOf("token" to token, "path" to path, "x" to x, "y" to y), cb)

    fun getWatermarkByOcr(ocr: String?, cb: ApiCallback<ArrayList<RightWaterDto>>) = call("getWatermarkByOcr", mapOf("ocr" to ocr), cb)

    fun submitRightWater(token: String?, imgUrl: String?, id: Any?, type: Any?, cb: HttpCallbacks.HttpCallback?, vararg tags: String) =
        post("submitRightWater", mapOf("token" to token, "img_url" to imgUrl, "id" to id, "type" to type), cb, *tags)

    fun saveFaceImage(path: String?, name: String?, token: String?, cb: ApiCallback<Boolean>) =
        call("saveFaceImage", mapOf("path" to path, "name" to name, "token" to token), cb)

    /**
     * The dir argument reaches the server under the "path" key, as in uploadRebar.
     */
    fun saveRebarImage(dir: String?, name: String?, token: String?, cb: ApiCallback<Boolean>) =
        call("saveRebarImage", mapOf("path" to dir, "name" to name, "token" to token), cb)

    fun uploadRebar(dir: String?, waterId: Any?, cb: ApiCallback<ArrayList<Int>>) =
        call("uploadRebar", mapOf("path" to dir, "water_id" to waterId), cb)

    companion object {
        const val CODE_OK = 1
        const val CODE_LOGIN_REQUIRED = 3004

        // lazy is synchronized by default, so the first caller on any thread creates the one
        // instance. @get:JvmName makes Java see the getter as instance().
        @get:JvmName("instance")
        val instance: UserApi by lazy { UserApi() }

        // getInstance and getApi both return the same object as instance.
        @JvmStatic
        fun getInstance(): UserApi = instance

        @JvmStatic
        fun getApi(): UserApi = instance

        /** Creates the shared instance at start-up. */
        @JvmStatic
        fun init() {
            // Reading the property is enough to run the lazy initializer; later reads return the
            // same object.
            instance
        }
    }
}
