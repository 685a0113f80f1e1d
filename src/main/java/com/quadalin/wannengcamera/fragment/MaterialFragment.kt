/*
 * Shows a horizontal strip of categories and a two-column grid of items for the chosen category,
 * and opens PhotoEditMainActivity2 on a downloaded image when a grid item is tapped. initViews
 * starts the flow by requesting the home list, and onSuccess routes each reply by its first tag.
 * The home-list reply builds the category strip and requests items for category 0. Later replies
 * whose tag equals cateListTag fill or refresh the grid. selectedCat and cateListTag are shared by
 * the category click handler and onSuccess, so a reply for a category that is no longer selected
 * matches neither branch and is ignored.
 */
package com.quadalin.wannengcamera.fragment

import android.content.Intent
import android.os.Environment
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import network.api.UserApi
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.b.a.c_2
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.activity.PhotoEditMainActivity2
import com.quadalin.wannengcamera.databinding.FragmentSucaiBinding
import com.quadalin.wannengcamera.sensitometry.HeaderBannerHolder
import com.quadalin.wannengcamera.sensitometry.HomeCateHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.http.httputils.HttpCallbacks
import com.http.model.GetHomeCate
import com.http.model.GetHomeCateListBean
import com.http.model.GetHomeList
import com.utils.toolbox.DisplayUtils
import com.utils.toolbox.baseUi.BaseFragment
import com.utils.toolbox.util.StatusBarUtils
import com.google.gson.JsonObject
import java.io.File

class MaterialFragment : BaseFragment<FragmentSucaiBinding>(), HttpCallbacks.HttpCallback {

    private lateinit var cateAdapter: c_2<GetHomeCate, HomeCateHolder>

    private lateinit var cateListAdapter: c_2<GetHomeCateListBean, HeaderBannerHolder>

    /**
     * Index of the highlighted category; it starts at 0 to agree with the first category being
     * marked chosen in onSuccess.
     */
    private var selectedCat = 0

    /**
     * Tag of the latest item request, rebuilt on each category tap; for example, tapping position
     * 2 makes it "Get_Cate_List_2", so only that reply reaches the grid.
     */
    private var cateListTag = "Get_Cate_List_0"

    override fun initViews() {
        // Adds 10dp plus the status bar height to the top padding so the category strip sits below
        // the status bar.
        binding!!.rvCate.setPadding(
            binding!!.rvCate.left,
            binding!!.rvCate.top + DisplayUtils.dp2px(appContext, 10f) + StatusBarUtils.getStatusBarHeight(
                appContext
            ),
            binding!!.rvCate.right,
            binding!!.rvCate.bottom
        )
        showLoadingDialog()
        // The "GetHomeList" tag is what onSuccess matches to build the categories; the loading
        // dialog shown just before is dismissed in onFinal.
        UserApi.getInstance().getHomeList(this, "GetHomeList")
    }


    override fun onError(code: Int, e: String?, tags: Array<String>?) {
        ToastUtils.showShort(e)
    }

    override fun onFinal() {
        dismissLoadingDialog()
    }

    override fun onSuccess(data: String?, tags: Array<String>?) {
        // A reply with null data or tags is dropped without any message.
        if (data == null || tags == null)
            return
        if (tags[0] == "GetHomeList") {
            val homeModel = Gson().fromJson(data, GetHomeList::class.java)
            (homeModel.ptcate[0]).isChoose = true
            cateAdapter = CateAdapter(homeModel.ptcate.toMutableList())
            // Tapping the already selected category does nothing; otherwise the old row is
            // unchecked, the new one checked, both rows redrawn, and items requested under a new
            // tag.
            cateAdapter.w1 { adapter, view, position ->
                if (selectedCat != position) {
                    showLoadingDialog()
                    (cateAdapter.O()[selectedCat]).isChoose = false
                    cateAdapter.notifyItemChanged(selectedCat)
                    selectedCat = position
                    (cateAdapter.O()[position]).isChoose = true
                    cateAdapter.notifyItemChanged(position)
                    val b = homeModel.ptcate[position]
                    cateListTag = "Get_Cate_List_$position"
                    UserApi.getInstance().getPosterList(b.id, this, cateListTag, 1, 0,MyApplication.versionFlag)
                }
            }
            binding!!.rvCate.layoutManager = LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false)
            binding!!.rvCate.adapter = cateAdapter
            homeModel.ptcate[0].let {
                // The first item request uses the initial tag "Get_Cate_List_0", which matches
                // selectedCat = 0.
                UserApi.getInstance().getPosterList(it.id, this, cateListTag, 1, 0,MyApplication.versionFlag)
            }
        }else if (tags[0] == cateListTag) {
            // Item replies arrive as a JSON array and go through parseList.
            val listModel = parseList(data, GetHomeCateListBean::class.java)
            // The grid adapter is built only on the first item reply; later replies hand their
            // list to s1 on the existing adapter.
            if (!this::cateListAdapter.isInitialized){
                cateListAdapter = CateListAdapter(listModel.toMutableList())
                cateListAdapter.w1 { _, _, position ->
                    val url = cateListAdapter.O()[position]
                    // The image is saved under DCIM/CameraV2 in external storage with a
                    // millisecond-timestamp file name plus ".jpg".
                    val path: String = Environment.getExternalStorageDirectory().toString() + "/DCIM/CameraV2/"
                    val name: String = System.currentTimeMillis().toString() + ".jpg"
                    val imageFile = File(path)
                    if (!imageFile.exists()) {
                        // If the folder cannot be created, the tap logs an error and returns
                        // before any dialog is shown.
                        if (!imageFile.mkdirs()) {
                            Log.e("Main", "图片目录异常")
                            return@w1
                        }
                    }
                    showLoadingDialog()
                    UserApi.getInstance().downloadFile(path, name, url.bigimg, null, object : HttpCallbacks.FileListener {
                        // The editor receives the saved file's path in the "imagePath" extra.
                        override fun onSuccess(url: String?) {
                            dismissLoadingDialog()
                            val intent = Intent(appContext, PhotoEditMainActivity2::class.java)
                            intent.putExtra("imagePath", "$path/$name")
                            startActivity(intent)
                        }
                        override fun onError(error: String?) {
                            ToastUtils.showShort("下载文件失败")
                            dismissLoadingDialog()
                        }

                        override fun onProgress(progress: Int, url: String?) {}
                    }, "Download")

                    url.bigimg
                }
                binding!!.rvCateList.layoutManager = GridLayoutManager(appContext, 2)
                binding!!.rvCateList.adapter = cateListAdapter
            }else{
                cateListAdapter.s1(listModel.toMutableList())
            }
        }
    }

    /**
     * Uses layout rv_item_cate and passes each category to HomeCateHolder.bind.
     */
    private class CateAdapter(list: MutableList<GetHomeCate>) :
        c_2<GetHomeCate, HomeCateHolder>(R.layout.rv_item_cate, list) {
        override fun B(helper: HomeCateHolder, item: GetHomeCate?) {
            helper.bind(item)
        }
    }

    /**
     * This subclass keeps the generic element type at runtime so Gson can parse a JSON array of
     * JsonObject elements.
     */
    private class ObjectListTypeToken : TypeToken<ArrayList<JsonObject>>()

    /**
     * Parses the JSON as an array of JsonObject using the type token, then converts each element
     * to clazz separately; an empty array yields an empty list.
     */
    fun <T> parseList(json: String?, clazz: Class<T>): ArrayList<T> {
        val list: ArrayList<JsonObject> = Gson().fromJson(json, ObjectListTypeToken().type)
        val dataList = ArrayList<T>()
        for (json in list) {
            val data = Gson().fromJson(json, clazz)
            dataList.add(data)
        }
        return dataList
    }

    /**
     * Uses layout item_home_cate_list and passes each item to HeaderBannerHolder.bind with a null
     * second argument.
     */
    private class CateListAdapter(list: MutableList<GetHomeCateListBean>) :
        c_2<GetHomeCateListBean, HeaderBannerHolder>(R.layout.item_home_cate_list, list) {
        override fun B(helper: HeaderBannerHolder, item: GetHomeCateListBean?) {
            helper.bind(item, null)
        }
    }
}
