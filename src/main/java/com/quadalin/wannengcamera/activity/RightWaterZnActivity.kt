package com.quadalin.wannengcamera.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.databinding.ActivityRightWaterZnBinding
import com.quadalin.wannengcamera.sensitometry.WaterWatermarkHolder
import com.http.httputils.HttpCallbacks
import com.http.httputils.HttpCallbacks.HttpCallback
import com.http.model.RightWaterDto
import com.utils.toolbox.baseUi.BaseActivity
import network.api.UserApi

/**
 * Lets the user pick a watermark from a list passed in the intent, previews it, and submits the
 * choice.
 */
class RightWaterZnActivity : BaseActivity<ActivityRightWaterZnBinding>() {
    private var adapter: BaseQuickAdapter<RightWaterDto, WaterWatermarkHolder>? = null
    private var selectedId: Int = 0
    private var selectedItem: RightWaterDto? = null
    override fun initContent(savedInstanceState: Bundle?) {

        binding.tvSave.setOnClickListener { onPreviewClick(it) }
        binding.llBack.setOnClickListener { onBackClick(it) }
        initAdapter()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectItem(item: RightWaterDto) {
        // Tapping the current item again skips the reload and the refresh.
        if (selectedId == item.getId()) return
        selectedItem = item
        selectedId = item.getId()
        Glide.with(this)
            .load(item.getImgUrl2())
            .into(binding.ivPreview)
        // A full refresh is needed because both the old and the new item change their look from
        // selectedId.
        if (adapter != null) adapter!!.notifyDataSetChanged()

    }

    private fun onPreviewClick(v: View) {
        submitSelection()
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun submitSelection() {
        val userInfo = MyApplication.instance.userInfo
        // Without a logged-in user nothing is sent and no dialog appears.
        if (userInfo != null) {
            showLoadingDialog()
            UserApi.getInstance().submitRightWater(
                userInfo.getToken(),
                selectedItem!!.getImgUrl2(),
                selectedItem!!.getId(),
                0,
                object : HttpCallbacks(), HttpCallback {
                    override fun onError(i: Int, s: String?, strings: Array<String>?) {
                        ToastUtils.showShort(s!!)
                    }

                    // Runs after both success and error, so the loading dialog always closes.
                    override fun onFinal() {
                        dismissLoadingDialog()
                    }

                    override fun onSuccess(s: String?, strings: Array<String>?) {
                        // Code 1286 tells the caller a submission succeeded. Going back sets no
                        // result.
                        setResult(1286)
                        finish()
                    }
                })
        }
    }

    private fun initAdapter() {
        // The list is required and must not be empty, because item 0 is preselected.
        val waterDtoList = intent.getSerializableExtra("ai_data") as ArrayList<RightWaterDto>
        adapter = object : BaseQuickAdapter<RightWaterDto, WaterWatermarkHolder>(R.layout.item_logo2) {
            override fun convert(holder: WaterWatermarkHolder, item: RightWaterDto) {
                // Only taps on image_view reach onItemChildClick.
                holder.addOnClickListener(R.id.image_view)
                holder.bindWater(item, selectedId)
            }
        }
        adapter!!.setOnItemChildClickListener { adapter1, v, i -> onItemChildClick(adapter1, v, i) }
        binding.rvPreview.setLayoutManager(GridLayoutManager(this, 4))
        binding.rvPreview .setAdapter(adapter)
        adapter!!.setNewData(waterDtoList)
        // Preselecting guarantees that selectedItem is set before any submit.
        val item = waterDtoList[0]
        selectItem(item)
    }

    private fun onItemChildClick(
        adapter1: BaseQuickAdapter<*, *>,
        v: View,
        i: Int
    ) {
        val item = adapter!!.data[i]
        if (v.getId() == R.id.image_view) {
            selectItem(item)
        }
    }
}
