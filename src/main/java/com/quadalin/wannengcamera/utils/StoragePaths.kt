/*
 * Wraps the app's server and storage calls as callback helpers. Most read the signed-in user's
 * token from MyApplication and return early when there is no user, and most onFailure handlers are
 * empty, so callers usually hear back only on success. Watermark uploads run as a chain:
 * uploadWaterImage, then uploadQrCodeImage, fetchCosConfig and uploadToCos, whose access URL is
 * kept in saveDir. uploadRebarImg then posts saveDir with the watermark id, and uploadBitmapList
 * has BitmapUtils process the bitmap before deleteFileAndRefresh scans it and notifies
 * CaptureDispatcher. saveDir is the only mutable state, written by uploadQrCodeImage and
 * setSaveDir and read by saveRebarImg, so the order of those calls decides which URL is sent.
 */
package com.quadalin.wannengcamera.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.google.gson.Gson
import com.http.httputils.HttpCallbacks
import com.http.model.UserInfo
import android.os.Environment
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.bridge.CaptureDispatcher
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.http.httputils.HttpLog
import com.http.httputils.KeyValueMap
import com.http.model.Authorize
import com.http.model.CheckVersionRep
import com.http.model.RecognizeDto
import com.http.model.RightWaterDto
import com.http.model.ServerConfigModel
import com.http.model.TXConfig
import com.http.model.WeatherInfo
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlProgressListener
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.utils.toolbox.FileHelper
import com.utils.toolbox.baseUi.BaseActivity
import network.api.ApiCallback
import network.api.UserApi
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * 上传接口、MediaStore 扫描与拍照目录。
 */
object StoragePaths {
    private const val TAG = "HttpTools"

    /**
     * Built once, when the object is first used, from the external storage root. It ends with a
     * slash so file names can be appended directly, and compressImage uses it as Luban's output
     * directory.
     */
    private val CAMERA_DIR: String =
        Environment.getExternalStorageDirectory().toString() + "/DCIM/CameraV2/"
    /**
     * Holds the COS access URL of the last QR upload, or an empty string after a failed upload.
     * saveRebarImg sends whatever value is here at the time it is called.
     */
    private var saveDir: String = ""

    val cameraDir: String get() = CAMERA_DIR

    /**
     * Receives the final path of a processed photo once it has been scanned and reported to
     * CaptureDispatcher.
     */
    interface PathCallback {
        fun onPathReady(path: String)
    }

    /**
     * The listener fires only for a non-null result; a null result or a failure produces no call.
     */
    fun fetchWeather(city: String, listener: (model: WeatherInfo) -> Unit) {
        UserApi.instance.fetchWeather(city, object : ApiCallback<WeatherInfo> {
            override fun onSuccess(result: WeatherInfo?) {
                result?.let { listener(it) }
            }
            override fun onFailure(errorMessage: String) {
            }
        })
    }

    /**
     * An empty qrCodeId returns at once and the listener is never called. Otherwise the listener
     * gets true only when COS returned a non-empty access URL. saveDir is overwritten in both
     * cases, so after a failed upload it holds an empty string.
     */
    fun uploadQrCodeImage(mContext: Context, path: String, qrCodeId: String, listener: (Boolean) -> Unit) {
        if (qrCodeId.isEmpty()) return
        fetchCosConfig(path) { config, filePath ->
            uploadToCos(mContext, config, filePath) { url ->
                saveDir = url
                listener(url.isNotEmpty())
            }
        }
    }

    fun checkVersion(listener: (CheckVersionRep) -> Unit) {
        UserApi.instance.checkVersion(object : ApiCallback<CheckVersionRep> {
            override fun onSuccess(result: CheckVersionRep?) {
                result?.let { listener(it) }
            }
            override fun onFailure(errorMessage: String) {
            }
        })
    }

    /**
     * Returns silently when no one is signed in. A null result is reported as false, and a failure
     * is not reported.
     */
    fun queryUserPlan(listener: (vip: Boolean) -> Unit) {
        val state = MyApplication.init().userInfo ?: return
        UserApi.instance.fetchUserPlan(state.token, object : ApiCallback<Boolean> {
            override fun onSuccess(result: Boolean?) = listener(result ?: false)
            override fun onFailure(errorMessage: String) {
            }
        }, "")
    }

    /**
     * The Boolean from uploadQrCodeImage is not checked, so uploadRebarImg runs after every COS
     * attempt that got a config, with whatever saveDir holds by then. The path reaches the caller
     * only through the inner PathCallback.
     */
    fun uploadWaterImage(
        path: String,
        waterId: String,
        bitmap: Bitmap,
        name: String,
        isTakes: Boolean,
        scaleVal: Double,
        leftVal: Float,
        topVal: Float,
        listener: PathCallback
    ) {
        val context = MyApplication.getContext()
        uploadQrCodeImage(context, path, waterId) {
            // saveDir is read inside the callback, so it is the value uploadQrCodeImage assigned
            // just before, not the value it had when uploadWaterImage was called.
            uploadRebarImg(saveDir, waterId, bitmap, name, isTakes, scaleVal, leftVal, topVal,
                object : PathCallback {
                    override fun onPathReady(path: String) = listener.onPathReady(path)
                })
        }
    }

    /**
     * The only helper here whose listener fires on both outcomes. It gets (true, result or an
     * empty string) on success and (false, the error message) on failure.
     */
    fun fetchById(id: Int, listener: (success: Boolean, result: String) -> Unit) {
        UserApi.instance.fetchById(id, object : ApiCallback<String> {
            override fun onSuccess(result: String?) = listener(true, result.orEmpty())
            override fun onFailure(errorMessage: String) = listener(false, errorMessage)
        })
    }

    fun checkUserState(listener: (isVip: Boolean) -> Unit) {
        val userInfo = MyApplication.init().userInfo ?: return
        UserApi.instance.fetchUserState(userInfo.token, object : ApiCallback<Boolean> {
            override fun onSuccess(result: Boolean?) = listener(result ?: false)
            override fun onFailure(errorMessage: String) {
            }
        }, "")
    }

    fun fetchBalance(activity: BaseActivity<*>, listener: (Long) -> Unit) {
        val state = MyApplication.init().userInfo ?: return
        val callback = object : ApiCallback<Long> {
            // A null balance is reported as 0. The activity parameter plays no part in the
            // request.
            override fun onSuccess(result: Long?) = listener(result ?: 0L)
            override fun onFailure(errorMessage: String) {
            }
        }
        UserApi.instance.fetchBalance(state.token, callback)
    }

    fun fetchWaterConfig() {
        UserApi.instance.fetchWaterConfig(object : ApiCallback<Long> {
            override fun onSuccess(result: Long?) {
            }
            override fun onFailure(errorMessage: String) {
            }
        })
    }

    /**
     * Always answers with exactly one path. Example: Luban succeeds with an existing file, so its
     * absolute path is used. If the file is null or missing, or Luban reports an error, the
     * original path is passed on unchanged, so callers can always continue.
     */
    private class CompressResultListener(
        private val path: String,
        private val listener: (String) -> Unit
    ) : OnCompressListener {

        override fun onSuccess(index: Int, file: File?) {
            if (file != null && file.exists()) {
                listener(file.absolutePath)
            } else {
                listener(path)
            }
        }

        override fun onError(index: Int, e: Throwable?) {
            listener(path)
        }

        override fun onStart() {
        }
    }

    fun compressImage(mContext: Context, path: String, listener: (path: String) -> Unit) {
        // In Luban, ignoreBy(100) leaves images under about 100 KB uncompressed. The filter skips
        // empty paths and GIFs, and the check is case-insensitive, so "a.GIF" is skipped as well.
        Luban.with(mContext).load(path).ignoreBy(100)
            .setTargetDir(CAMERA_DIR)
            .filter { path -> !TextUtils.isEmpty(path) && !path.lowercase(Locale.getDefault()).endsWith(".gif") }
            .setCompressListener(CompressResultListener(path, listener)).launch()
    }

    /**
     * Deletes nothing, despite its name. It always asks PictureUtils to scan the file, then
     * notifies by case. Name "S" with compress false calls notifyFileSaved(path, 0); any name with
     * compress true calls notifyFinished; any other name with compress false only scans.
     */
    fun deleteFileAndRefresh(filePath: String, name: String, compress: Boolean) {
        PictureUtils.scanMediaFile(filePath)
        if ("S" == name && !compress) {
            CaptureDispatcher.notifyFileSaved(filePath, 0)
        }
        if (compress) {
            CaptureDispatcher.notifyFinished()
        }
    }

    /**
     * The loading dialog is shown only after the user check passes, and it is dismissed on both
     * success and failure. A null list arrives as an empty list.
     */
    fun loadWaterList(mActivity: BaseActivity<*>, listener: (List<RightWaterDto>) -> Unit) {
        val userInfo = MyApplication.init().userInfo ?: return
        mActivity.showLoadingDialog()
        LogUtils.e("getWater：${MyApplication.versionFlag}")
        UserApi.instance.loadWaterList(userInfo.token, MyApplication.versionFlag, object : ApiCallback<MutableList<RightWaterDto>> {
            override fun onSuccess(result: MutableList<RightWaterDto>?) {
                mActivity.dismissLoadingDialog()
                listener(result.orEmpty())
            }
            override fun onFailure(errorMessage: String) {
                mActivity.dismissLoadingDialog()
            }
        })
    }

    fun fetchTokenStatus(listener: (Boolean) -> Unit) {
        // Unlike its neighbours, this does not return when no one is signed in; it sends an empty
        // token instead.
        val token = MyApplication.init().userInfo?.token ?: ""
        UserApi.instance.fetchTokenStatus(token, object : ApiCallback<Boolean> {
            override fun onSuccess(result: Boolean?) = listener(result ?: false)
            override fun onFailure(errorMessage: String) {
            }
        })
    }

    fun getTemplate(type: String, listener: () -> Unit) {
        UserApi.instance.fetchTemplate(type, object : ApiCallback<String> {
            override fun onSuccess(result: String?) {
                // Only a non-null, non-empty template counts, and the listener learns nothing
                // about its content.
                if ((result ?: "").isNotEmpty()) listener()
            }
            override fun onFailure(errorMessage: String) {
            }
        })
    }

    /**
     * The request carries the QR text built from the model, its type, the token and the right-side
     * path from AppSettings. A failure never calls the listener.
     */
    fun uploadWaterModelQrCode(mContext: Context, model: BaseWaterModel, listener: (qrCode: Bitmap, water1: Bitmap, qrPath: String) -> Unit) {
        val userInfo = MyApplication.init().userInfo ?: return
        val data = DataUtils.infoListBuilder.buildQrText(mContext, model)
        LogUtils.e("二维码数据：${model.qrCodeType} \n ${data} \n ${AppSettings.helper.getRightPath(model, false)}")
        val callback = object : ApiCallback<List<String>> {
            override fun onSuccess(result: List<String>?) {
                val qrCode: Bitmap
                val water1: Bitmap
                val qrPath: String
                // A non-null result must hold at least three entries, in this order: index 0 the
                // watermark image, index 1 the QR image (both base64), index 2 the QR path. A
                // shorter list throws here.
                if (result != null) {
                    water1 = result[0].decodeBaseBitmap()
                    qrCode = result[1].decodeBaseBitmap()
                    qrPath = result[2]
                } else {
                    // Without a result, a single 2x2 RGB_565 bitmap stands in for both images and
                    // the path is empty, so the listener still receives non-null values.
                    qrCode = Bitmap.createBitmap(2, 2, Bitmap.Config.RGB_565)
                    water1 = qrCode
                    qrPath = ""
                }
                listener(qrCode, water1, qrPath)
            }

            override fun onFailure(errorMessage: String) {
            }
        }
        UserApi.instance.uploadQrCode(
            model.qrCodeType,
            data,
            userInfo.token,
            AppSettings.helper.getRightPath(model, false),
            1,
            callback
        )
    }

    fun fetchAppConfig(mContext: Context) {
        UserApi.instance.fetchAppConfig(object : ApiCallback<TXConfig> {
            override fun onSuccess(result: TXConfig?) {}

            override fun onFailure(errorMessage: String) {}
        }, "")
    }

    /**
     * The location fields are read before the token check, so when no one is signed in the method
     * returns after reading them and sends nothing.
     */
    fun updateDeviceLocation() {
        val model = MyApplication.init().tencentLocation
        val province = model.province
        val city = model.city
        val district = model.district
        val address = model.address
        val token = MyApplication.init().userInfo?.token ?: return
        LogUtils.e("updateDevice：${province} ${city} ${district} ${address}")
        UserApi.instance.updateDeviceLocation(province, city, district, address, token, object : ApiCallback<Any> {
            override fun onSuccess(result: Any?) {}
            override fun onFailure(errorMessage: String) {}
        })
    }

    fun deleteTemplate(type: String, listener: () -> Unit) {
        UserApi.instance.deleteTemplate(type, object : ApiCallback<Int> {
            // Fires on every success, whatever count the server returns.
            override fun onSuccess(result: Int?) {
                listener()
            }

            override fun onFailure(errorMessage: String) {}
        })
    }

    /**
     * With no signed-in user this does nothing and never calls the listener. Because of this,
     * compressAndUpload and saveLocationPhoto then get no success or error callback at all. A
     * failure is reported as false.
     */
    private fun saveFaceImg(path: String, name: String, listener: (result: Boolean) -> Unit) {
        LogUtils.e("上传 saveFaceImg：${path} ${name}")
        val state = MyApplication.init().userInfo
        if (state != null) {
            UserApi.instance.saveFaceImage(path, name, state.token, object : ApiCallback<Boolean> {
                override fun onSuccess(result: Boolean?) = listener(result ?: false)
                override fun onFailure(errorMessage: String) = listener(false)
            })
        }
    }

    /**
     * Sends the shared saveDir, not a parameter, so setSaveDir or uploadQrCodeImage must run
     * first. The listener fires on success only and receives no value.
     */
    private fun saveRebarImg(name: String, listener: () -> Unit) {
        LogUtils.e("saveRebarImg： ${saveDir} > ${name}")
        val userInfo = MyApplication.init().userInfo
        if (userInfo != null) {
            UserApi.instance.saveRebarImage(saveDir, name, userInfo.token, object : ApiCallback<Boolean> {
                override fun onSuccess(result: Boolean?) {
                    listener()
                }
                override fun onFailure(errorMessage: String) {}
            })
        }
    }

    /**
     * The saveDir parameter hides the field of the same name; callers pass the field's value read
     * at call time.
     */
    private fun uploadRebarImg(
        saveDir: String, waterId: String, bitmap: Bitmap, name: String, isTakes: Boolean,
        scaleVal: Double, leftVal: Float, topVal: Float, listener: PathCallback
    ) {
        LogUtils.e("上传 rebarImg：${saveDir} ${waterId}")
        UserApi.instance.uploadRebar(saveDir, waterId, object : ApiCallback<ArrayList<Int>> {
            override fun onSuccess(result: ArrayList<Int>?) {
                // The server's answer becomes the sort order for processing. A null answer becomes
                // an empty list, and the start and end indices are both 0.
                uploadBitmapList(bitmap, name, isTakes, scaleVal, leftVal, topVal, result ?: ArrayList(), 0, 0, listener)
            }
            override fun onFailure(errorMessage: String) {}
        })
    }

    private fun uploadBitmapList(
        bitmap: Bitmap, name: String, isTakes: Boolean, scaleVal: Double, leftVal: Float, topVal: Float,
        sortList: ArrayList<Int> = ArrayList(), startIndex: Int = 0, endIndex: Int = 0, listener: PathCallback
    ) {
        // The single bitmap is wrapped in a one-item list, which is the input processBitmaps
        // expects.
        val bitmaps = ArrayList<Bitmap>()
        bitmaps.add(bitmap)
        BitmapUtils.processor.processBitmaps(bitmaps, sortList, startIndex, endIndex, scaleVal, leftVal, topVal) { path: String ->
            deleteFileAndRefresh(path, name, isTakes)
            listener.onPathReady(path)
        }
    }

    /**
     * Builds a fresh HTTPS CosXmlService for the configured region, with credentials taken from
     * the TXConfig, on every call. The listener gets the access URL on success or an empty string
     * on failure, through UploadListener.
     */
    fun uploadToCos(mContext: Context, config: TXConfig, path: String, listener: (String) -> Unit) {
        val credential = CosCredentialProvider(config)
        val service = CosXmlService(
            mContext,
            CosXmlServiceConfig.Builder().setRegion(config.region).isHttps(true).builder(),
            credential
        )
        // The key is the prefix FileHelper derives from the path plus the current time in
        // milliseconds. Repeated uploads of the same file therefore get distinct keys unless they
        // fall in the same millisecond.
        val key = FileHelper.buildKeyPrefix(path) + System.currentTimeMillis()
        val task: COSXMLTask = TransferManager(service, TransferConfig.Builder().build())
            .upload(config.bucket, key, path, "")
        task.setCosXmlProgressListener(CosXmlProgressListener { complete, target -> onUploadProgress(complete, target) })
        task.setCosXmlResultListener(UploadListener(config, listener))
    }

    // Upload progress is not reported.
    private fun onUploadProgress(current: Long, total: Long) {
    }

    /**
     * Asks for the given page with a fixed second argument of 1. The listener only signals success
     * and gets no data.
     */
    fun fetchWaterPage(page: Int, listener: () -> Unit) {
        val userInfo = MyApplication.init().userInfo ?: return
        UserApi.instance.fetchWaterPage(userInfo.token, page, 1, object : ApiCallback<String> {
            override fun onSuccess(result: String?) = listener()
            override fun onFailure(errorMessage: String) {}
        })
    }

    fun uploadFaceBody(path: String, bitmap: Bitmap, name: String, isTakes: Boolean,
                       scaleVal: Double, leftVal: Float, topVal: Float,
                       listener: PathCallback) {
        // Returns silently when the stored watermark id is not valid, so the listener is never
        // called.
        if (!AppSettings.helper.isWaterIdValid(MyApplication.init().sharedPre.waterId)) return
        // The URL string is not fetched. It travels through compressAndUpload into saveFaceImg as
        // the name the image is reported under.
        compressAndUpload(
            MyApplication.getContext(),
            "https://camera.api.example/v2/facebody",
            path,
            object : UploadCallback {
                override fun start() {}
                override fun onError(msg: String) {}
                override fun onSuccess(url: String) {
                    // Named arguments leave the defaults in place: an empty sort list and start
                    // and end indices of 0.
                    uploadBitmapList(bitmap, name, isTakes, scaleVal, leftVal, topVal, listener = listener)
                }
            }
        )
    }

    fun fetchWatermarkList(path: String, listener: (result: RightWaterDto) -> Unit) {
        val userInfo = MyApplication.init().userInfo
        if (userInfo != null) {
            UserApi.instance.fetchWatermarkList(userInfo.token, path, 0, 0, object : ApiCallback<RightWaterDto> {
                override fun onSuccess(result: RightWaterDto?) {
                    result?.let { listener(it) }
                }
                override fun onFailure(errorMessage: String) {}
            })
        }
    }

    fun getWatermarkByOcr(mActivity: BaseActivity<*>, ocr: String, listener: (ArrayList<RightWaterDto>) -> Unit) {
        if (MyApplication.init().userInfo != null) {
            UserApi.instance.getWatermarkByOcr(ocr, object : ApiCallback<ArrayList<RightWaterDto>> {
                override fun onSuccess(result: ArrayList<RightWaterDto>?) {
                    listener(result ?: ArrayList())
                }
                override fun onFailure(errorMessage: String) {}
            })
        }
    }

    /**
     * When no one is signed in, nothing is sent and the sign-in page opens instead.
     */
    fun submitRecord(context: Context, name: String, id: String, type: String, tid: String, time: String, address: String, json: String, listener: (result: String) -> Unit) {
        if (MyApplication.init().userInfo != null) {
            // Removes every run of three backslash characters. Example: a JSON text holding x,
            // three backslashes and y is sent as xy; text with no such run is sent unchanged.
            val jsonStr = if (json.contains("\\\\\\")) json.replace("\\\\\\", "") else json
            UserApi.instance.submitRecord(MyApplication.init().userInfo.token, name, id, type, tid, time, address, jsonStr, object : ApiCallback<String>{
                override fun onSuccess(result: String?) {
                    listener(result.orEmpty())
                }
                override fun onFailure(errorMessage: String) {
                }
            })
        } else {
            WebNavigator.openSignIn(context)
        }
    }

    fun searchImageByWord(string: String, listener: (response: Response) -> Unit) {
        // The same URL serves as both the request target and the Referer. The search word is
        // concatenated as given, once for word and once for queryWord. The image search is asked
        // at the app's server address (the "baseacturl" setting).
        val referer = "${UserApi.instance.baseUrl()}/search/acjson?tn=resultjson_com&logid=0&ipn=rj&ct=201326592&is=&fp=result&fr=&word=" + string +
                "&queryWord=" + string + "&cl=2&lm=-1&ie=utf-8&oe=utf-8&adpicid=&st=&z=&ic=&hd=&latest=&copyright=&" +
                "s=&se=&tab=&width=&height=&face=&istype=&qc=&nc=1&expermode=&nojc=&isAsync=&pn=" + 30 + "&rn=" + 30 + "&gsm=1e&1677723989067="
        // The request carries a desktop browser User-Agent, and the same URL is used both as its
        // target and as its Referer.
        val request = Request.Builder()
            .addHeader("Connection", "keep-alive")
            .addHeader("Accept", "text/plain, */*; q=0.01")
            .addHeader("Referer", referer)
            .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/86.0.4240.198 Safari/537.36")
            .url(referer)
            .get()
            .build()
        // This map is built only for HttpLog and leaves out the User-Agent, so the log shows only
        // part of the headers actually sent.
        val headers = KeyValueMap<String, String>()
        headers.put("Connection", "keep-alive")
        headers.put("Accept", "text/plain, */*; q=0.01")
        headers.put("Referer", referer)
        HttpLog.logRequest("GET", referer, headers, mapOf("word" to string), null)
        // A new OkHttpClient is created for each search. OkHttp calls the listener on its own
        // background thread, and the listener receives the open Response, so closing it is the
        // listener's job. A network failure is dropped without a call.
        OkHttpClient()
        .newCall(request)
        .enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                listener(response)
            }
        })
    }

    fun recognizeOcr(path: String, listener: (List<RecognizeDto>) -> Unit) {
        // The final false makes saveFaceImg report the original path, but compressImage still runs
        // first.
        compressAndUpload(MyApplication.getContext(), "${UserApi.instance.baseUrl()}/ocr", path, object : StoragePaths.UploadCallback {
            override fun start() {}
            override fun onError(msg: String) {}
            override fun onSuccess(url: String) {
                // The upload is done; the recognition service answers the names it read.
                UserApi.instance.post("ocr", mapOf("path" to path, "token" to MyApplication.init().userInfo?.token), object : HttpCallbacks.HttpCallback {
                    // The token in the posted map is null when no one is signed in. The parsed
                    // recognition list goes straight to the listener, and errors produce no call.
                    override fun onSuccess(data: String?, vararg tags: String?) = listener(RecognizeUtils.parse(data.orEmpty()))
                    override fun onError(code: Int, msg: String?, vararg tags: String?) {}
                })
            }
        }, false)
    }

    /**
     * start() runs first, before compression begins. The path is always compressed, and isCompress
     * only chooses whether saveFaceImg gets the compressed path or the original one. The url is
     * used as the reported name and handed back unchanged to onSuccess; any false result becomes
     * the same fixed error message.
     */
    private fun compressAndUpload(mContext: Context, url: String, path: String, listener: UploadCallback, isCompress: Boolean = true) {
        listener.start()
        compressImage(mContext, path) { compressedPath ->
            saveFaceImg(if (isCompress) compressedPath else path, url) { result ->
                if (result) {
                    listener.onSuccess(url)
                } else {
                    listener.onError("上传失败")
                }
            }
        }
    }

    fun submitFeedback(waterId: String, status: Int, content: String, cate: String, listener: () -> Unit) {
        val token = MyApplication.init().userInfo?.token ?: return
        UserApi.instance.submitFeedback(
            token, waterId, status, content, cate,
            object : ApiCallback<Any> {
            // Fires on success with no data; failures are not reported.
            override fun onSuccess(result: Any?) = listener()
            override fun onFailure(errorMessage: String) {
            }
        })
    }

    fun deleteCollect(collectId: String) {
        val userInfo = MyApplication.init().userInfo ?: return
        UserApi.instance.deleteCollect(userInfo.token, collectId, object : ApiCallback<Boolean> {
            override fun onSuccess(result: Boolean?) {}
            override fun onFailure(errorMessage: String) {}
        })
    }

    fun fetchCosConfig(path: String, listener: (TXConfig, String) -> Unit) {
        // The region is fixed, and the path is passed along with the other request arguments. It
        // is then returned with the config, so the listener knows which file to upload.
        UserApi.instance.fetchCosConfig("ap-chongqing", object : ApiCallback<TXConfig> {
            override fun onSuccess(result: TXConfig?) {
                result?.let { listener(it, path) }
            }

            override fun onFailure(errorMessage: String) {}
        }, "config", path)
    }

    fun fetchVipInfo(listener: () -> Unit) {
        val info = MyApplication.init().userInfo ?: return
        UserApi.instance.fetchUserPlan(info.token, object : ApiCallback<Boolean> {
            override fun onSuccess(result: Boolean?) = listener()
            override fun onFailure(errorMessage: String) {}
        }, "")
    }

    fun fetchAuthorize(listener: (result: Authorize, pack: String) -> Unit) {
        UserApi.instance.fetchAuthorize(object : ApiCallback<Authorize> {
            // Always calls the listener. On success a null result becomes a default Authorize with
            // an empty second value; on failure a default Authorize comes with the error message.
            override fun onSuccess(result: Authorize?) = listener(result ?: Authorize(), "")
            override fun onFailure(errorMessage: String) = listener(Authorize(), errorMessage)
        })
    }

    fun logout(token: String) {
        UserApi.instance.logout(token, object : ApiCallback<Any> {
            override fun onSuccess(result: Any?) {}
            override fun onFailure(errorMessage: String) {}
        })
    }

    fun fetchServerConfig(mActivity: AppCompatActivity, listener: (serverConfig: ServerConfigModel?, errorMessage: String) -> Unit) {
        // Reads the first-start flag, with a default of 0. The cast assumes the stored value is an
        // Int and throws if it is any other type.
        val login = PrefsStore.getInstance(mActivity).getValue(PrefsStore.firstStart, 0) as Int
        UserApi.instance.fetchServerConfig(login, object : ApiCallback<ServerConfigModel> {
            override fun onSuccess(result: ServerConfigModel?) {
                // A null config becomes a default ServerConfigModel, so the listener gets a
                // non-null object on success; failures produce no call.
                listener(result ?: ServerConfigModel(), "")
            }
            override fun onFailure(errorMessage: String) {
            }
        })
    }

    fun updateWaterConfig(id: String, json: String, listener: (Boolean) -> Unit) {
        val userInfo = MyApplication.init().userInfo ?: return
        UserApi.instance.updateWaterConfig(userInfo.token, id, json, object : ApiCallback<Boolean> {
            override fun onSuccess(result: Boolean?) = listener(result ?: false)
            override fun onFailure(errorMessage: String) {
            }
        })
    }

    fun uploadWaterTemplate(url: String, json: String, bgColor: String, listener: (result: Boolean) -> Unit) {
        // With no signed-in user the listener gets false at once, instead of being skipped as it
        // is in updateWaterConfig.
        val token = MyApplication.init().userInfo?.token ?: return listener(false)
        UserApi.instance.uploadWaterTemplate(token, url, "", json, bgColor, object : ApiCallback<Boolean> {
            override fun onSuccess(result: Boolean?) = listener(result ?: false)
            override fun onFailure(errorMessage: String) {
            }
        })
    }

    fun updateBrandConfig(brandId: String, json: String, listener: (Boolean) -> Unit) {
        val token = MyApplication.init().userInfo?.token ?: return listener(false)
        UserApi.instance.updateBrandConfig(token, brandId, json, object : ApiCallback<Boolean> {
            override fun onSuccess(result: Boolean?) = listener(result ?: false)
            override fun onFailure(errorMessage: String) {
            }
        })
    }

    fun fetchListByType(type: String, listener: () -> Unit) {
        UserApi.instance.fetchListByType(type, object : ApiCallback<Any> {
            override fun onSuccess(result: Any?) = listener()
            override fun onFailure(errorMessage: String) {
            }
        })
    }

    /**
     * Turns the COS result into the single string that uploadToCos's listener expects. A non-empty
     * string means success and an empty one means failure.
     */
    private class UploadListener(
        private val config: TXConfig,
        private val listener: (String) -> Unit
    ) : CosXmlResultListener {

        override fun onSuccess(
            request: CosXmlRequest,
            result: CosXmlResult
        ) {
            listener(result.accessUrl)
        }

        override fun onFail(
            request: CosXmlRequest,
            exception: CosXmlClientException?,
            serviceException: CosXmlServiceException?
        ) {
            listener("")
        }
    }

    /**
     * Sets the URL that saveRebarImg sends, for callers that skip uploadQrCodeImage.
     */
    fun setSaveDir(dir: String) {
        saveDir = dir
    }

    fun saveRebarImgAsync(name: String, listener: () -> Unit) = saveRebarImg(name, listener)

    /**
     * A capture's ends (ImageSaver): the photo is already written at path with its one watermark.
     * A location or time template's shot is also reported to the server (saveFaceImage, under the
     * capture name or the template id); every shot is then scanned and reported as saved, one file.
     */
    fun saveLocationPhoto(path: String, bitmap: Bitmap, name: String, isTakes: Boolean, scaleVal: Double, leftVal: Float, topVal: Float, listener: PathCallback) {
        // The server report runs on its own and its result is ignored. The scan, the
        // CaptureDispatcher notice and onPathReady all happen at once, without waiting for it.
        saveFaceImg(path, name) {}
        deleteFileAndRefresh(path, name, isTakes)
        listener.onPathReady(path)
    }

    fun saveTimePhoto(path: String, waterId: String, bitmap: Bitmap, name: String, isTakes: Boolean, scaleVal: Double, leftVal: Float, topVal: Float, listener: PathCallback) {
        // Same flow as saveLocationPhoto, except that the report is filed under waterId rather
        // than the capture name, which still drives deleteFileAndRefresh.
        saveFaceImg(path, waterId) {}
        deleteFileAndRefresh(path, name, isTakes)
        listener.onPathReady(path)
    }

    fun savePhoto(path: String, name: String, isTakes: Boolean) = deleteFileAndRefresh(path, name, isTakes)

    fun saveFaceImgAsync(path: String, name: String, listener: (result: Boolean) -> Unit) = saveFaceImg(path, name, listener)

    /**
     * Copies the sort order into a new ArrayList, so the caller's list is not shared with
     * processBitmaps.
     */
    fun uploadRebarImages(
        bitmap: Bitmap, name: String, isTakes: Boolean, scaleVal: Double, leftVal: Float, topVal: Float,
        sortList: List<Int>, startIndex: Int, endIndex: Int, listener: PathCallback
    ) = uploadBitmapList(bitmap, name, isTakes, scaleVal, leftVal, topVal, ArrayList(sortList), startIndex, endIndex, listener)

    fun fetchRightWater(path: String, listener: (result: RightWaterDto) -> Unit) = fetchWatermarkList(path, listener)

    fun recognize(path: String, listener: (List<RecognizeDto>) -> Unit) = recognizeOcr(path, listener)

    /** Reloads the signed-in user from the server; the listener tells whether that worked. */
    fun refreshUserInfo(listener: (Boolean) -> Unit) {
        val userInfo = MyApplication.init().userInfo ?: return listener(false)
        UserApi.instance.getUserInfo(userInfo.token, object : HttpCallbacks.HttpCallback {
            override fun onSuccess(data: String?, vararg tags: String?) {
                // The parsed user gets the old token before it replaces the cached user, so later
                // calls keep using that same token.
                val info = Gson().fromJson(data, UserInfo::class.java)
                info.token = userInfo.token
                MyApplication.init().userInfo = info
                listener(true)
            }

            override fun onError(code: Int, msg: String?, vararg tags: String?) = listener(false)
        })
    }

    /** Counts one watched reward video: type "0" or "1" as the member dialog asks. */
    fun addRewardCount(type: String, listener: (Boolean) -> Unit) {
        // Returns without calling the listener when no one is signed in; a failure or a null
        // result is reported as false.
        val userInfo = MyApplication.init().userInfo ?: return
        UserApi.instance.addRewardCount(userInfo.token, type, object : ApiCallback<Boolean> {
            override fun onSuccess(result: Boolean?) = listener(result ?: false)
            override fun onFailure(errorMessage: String) = listener(false)
        })
    }

    /**
     * start() comes first. After it, at most one of onSuccess or onError follows, and neither does
     * when saveFaceImg finds no signed-in user.
     */
    interface UploadCallback {
        @Throws(JSONException::class)
        fun onSuccess(url: String)

        fun onError(msg: String)

        fun start()
    }
}

/** A base64 image, with or without its "data:image/...;base64," prefix. */
private fun String.decodeBaseBitmap(): Bitmap {
    // substringAfter returns the whole string when the marker is absent, so one line handles both
    // forms. Example: "data:image/png;base64,AAAA" decodes "AAAA".
    val bytes = Base64.decode(substringAfter("base64,"), Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}
