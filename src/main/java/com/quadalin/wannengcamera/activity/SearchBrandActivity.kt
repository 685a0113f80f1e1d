package com.quadalin.wannengcamera.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.b.a.c_2
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.adapter.NetBrandAdapter
import com.quadalin.wannengcamera.adapter.OtherBrandAdapter
import com.quadalin.wannengcamera.databinding.ActivitySearchBrandBinding
import com.quadalin.wannengcamera.utils.WaterHttpApi
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.http.httputils.HttpCallbacks
import com.http.model.BaiDuPicBean
import com.http.model.OtherBrand
import com.utils.toolbox.baseUi.BaseActivity
import network.api.UserApi
import java.net.URLEncoder

/**
 * Brand search screen that returns the chosen brand to the caller through RESULT_OK extras "Id",
 * "imgUrl" and "imgUrl2".
 */
class SearchBrandActivity : BaseActivity<ActivitySearchBrandBinding>(),
    View.OnClickListener {

    /**
     * Last requested page of the brand search. searchBrands increments it before each request, so
     * the first request asks for page 1.
     */
    var page = 0

    lateinit var otherAdapter: OtherBrandAdapter
    lateinit var netBrandAdapter: NetBrandAdapter

    override fun initContent(savedInstanceState: Bundle?) {

        setupWindow(false)

        otherAdapter = OtherBrandAdapter(this)
        netBrandAdapter = NetBrandAdapter(this)

        binding.ryOtherBrand.adapter = otherAdapter
        binding.ryOtherBrand.layoutManager = GridLayoutManager(this, 2)
        binding.ryNetBrand.adapter = netBrandAdapter
        binding.ryNetBrand.layoutManager = GridLayoutManager(this, 2)

        initListeners()
        initEmptyState()
    }

    /* ---------------- 初始化 ---------------- */

    /**
     * 初始化空状态
     */
    private fun initEmptyState() {
        binding.tv1.text = "搜索无结果,"
        binding.mLinearOther.visibility = View.GONE
        binding.mLinearNet.visibility = View.GONE
        findViewById<TextView>(R.id.mTv_feedback2)
            .setOnClickListener(this)
    }

    /**
     * 所有点击监听
     */
    private fun initListeners() {
        binding.btnSearch.setOnClickListener { onSearchClick() }
        otherAdapter.y1 { onLoadMore() }
        binding.ivBack.setOnClickListener(this)
        otherAdapter.u1 { adapter, view, position ->
            onOtherBrandItemClick(adapter, view, position)
        }
        netBrandAdapter.u1 { adapter, view, position ->
            onNetBrandItemClick(adapter, view, position)
        }
    }

    /* ---------------- 点击事件 ---------------- */

    private fun onSearchClick()  {
        binding.llEmpty.visibility = View.GONE
        val keyword = binding.etSearch.text.toString()
        otherAdapter.G0()
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showShort("请输入关键字")
            return
        }
        // Keywords containing either of these words show the empty state and skip both searches.
        if (keyword.contains("马克") || keyword.contains("今日")) {
            binding.llEmpty.visibility = View.VISIBLE
            binding.ryNetBrand.visibility = View.GONE
            return
        }
        binding.llEmpty.visibility = View.GONE
        binding.ryNetBrand.visibility = View.VISIBLE
        // Reset so a new keyword starts again at page 1 instead of continuing the old keyword's
        // paging.
        page = 0
        searchBrands(keyword, false)
        searchNetBrands()
    }

    private fun onLoadMore() {
        searchBrands(binding.etSearch.text.toString(), true)
    }

    private fun onOtherBrandItemClick(
        adapter: c_2<*, *>,
        view: View,
        position: Int
    ) {
        // Only a tap on the iv_view child selects an item. Other child clicks are ignored.
        if (view.id != R.id.iv_view) return
        val intent = Intent().apply {
            putExtra("Id", (adapter.O()[position] as OtherBrand).id)
            putExtra("imgUrl", (adapter.O()[position] as OtherBrand).imgUrl)
            putExtra("imgUrl2", (adapter.O()[position] as OtherBrand).imgUrl2)
        }
        setResult(RESULT_OK, intent)
        finish()
    }


    private fun onNetBrandItemClick(
        adapter: c_2<*, *>,
        view: View,
        position: Int
    ) {
        if (view.id != R.id.iv_view) return
        // The image URL sent back is thumbURL with ".webp" appended.
        val imgUrl = (adapter.O()[position] as BaiDuPicBean.DataDTO).thumbURL + ".webp"
        val intent = Intent().apply {
            // Id -1 marks an image-search result, which has no second image, so imgUrl2 is empty.
            putExtra("Id", -1)
            putExtra("imgUrl", imgUrl)
            putExtra("imgUrl2", "")
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    /* ---------------- 搜索 ---------------- */

    /**
     * 搜索品牌
     */
    private fun searchBrands(key: String, isLoadMore: Boolean) {
        showLoadingDialog()
        page++
        UserApi.getInstance().searchOtherBrand(
            page, MyApplication.getInstance().userInfo.token,
            key,
            object : HttpCallbacks.HttpCallback {

                override fun onError(code: Int, msg: String?, vararg tags: String?) {
                    ToastUtils.showShort(msg)
                    binding.mLinearOther.visibility = View.GONE
                    otherAdapter.G0()
                }

                override fun onFinal() {
                    dismissLoadingDialog()
                }

                override fun onSuccess(data: String?, vararg tags: String?) {
                    dismissLoadingDialog()
                    val listType = object : TypeToken<List<OtherBrand>>() {}
                    val list: List<OtherBrand> = Gson().fromJson(data, listType.type)
                    // A page with fewer than 20 items is treated as the last one. A full page of
                    // 20 leaves more pages possible.
                    if (list.size < 20) {
                        otherAdapter.F0(true)
                    } else {
                        otherAdapter.D0()
                    }
                    if (isLoadMore) {
                        otherAdapter.l(list)
                    } else {
                        otherAdapter.s1(list)
                    }
                    // Checks the adapter's whole list, not just this page, so a short final page
                    // keeps the section visible.
                    binding.mLinearOther.visibility =
                        if (otherAdapter.O().size != 0) View.VISIBLE else View.GONE
                }
            }, "")
    }

    /**
     * 搜索网络品牌
     */
    private fun searchNetBrands() {
        if (binding.etSearch.text.isEmpty()){
            ToastUtils.showShort("请输入内容再搜索")
            return
        }
        showLoadingDialog()
        // "logo" is appended before encoding, so "abc" is sent as "abclogo". UTF-8 encoding keeps
        // non-ASCII keywords intact in the query.
        val keyword = binding.etSearch.text.toString() + "logo"
        val encodedNetworkBrand = URLEncoder.encode(keyword, "UTF-8")

        WaterHttpApi.searchImageByWord(encodedNetworkBrand) { response ->
            dismissLoadingDialog()
            try {
                val baiDuBean = Gson().fromJson(
                    response.K()?.string(),
                    BaiDuPicBean::class.java
                )
                // The last entry of the returned data is dropped. An empty list makes removeAt
                // throw, which lands in the catch and hides the section.
                baiDuBean.data.removeAt(baiDuBean.data.lastIndex)
                // The response callback may arrive off the main thread, so the adapter and view
                // updates are posted to it.
                runOnUiThread {
                    binding.mLinearNet.visibility = View.VISIBLE
                    netBrandAdapter.s1(baiDuBean.data)
                }
            } catch (e: Exception) {
                binding.mLinearNet.visibility = View.GONE
            }
        }
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.iv_back -> finish()
            R.id.mTv_feedback2 -> WatermarkUtils.openFeedback(this)
        }
    }
}
