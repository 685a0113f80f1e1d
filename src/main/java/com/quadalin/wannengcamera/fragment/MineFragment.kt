/*
 * Builds and refreshes the "mine" settings list, and routes taps on its rows to sign-in,
 * sub-pages, sharing, support and VIP actions. refreshMineItems runs on every onResume and
 * rebuilds rows 0 and 4 to 10 from MyApplication's user and config info and from CameraConfig,
 * then redraws the list once. Each sub-page opens through openSubPage, whose numeric codes are
 * shared by onMenuItemClick, onInfoItemClick and onBindOptionClick. onResult takes action 0 to
 * drop the WeChat authorization and query the plan, logging out on success, and action 1 to offer
 * the phone or WeChat binding choices.
 */
package com.quadalin.wannengcamera.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.b.a.c_2
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.activity.SignInActivity
import com.quadalin.wannengcamera.adapter.MineAdapter
import com.quadalin.wannengcamera.databinding.FragmentMineBinding
import com.quadalin.wannengcamera.info.MineModel
import com.quadalin.wannengcamera.utils.ActionLogger
import com.quadalin.wannengcamera.utils.CameraConfig
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.StoragePaths as WaterHttpApi
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WebNavigator
import com.zenrelor.pictureold.lib.x.RecyclerDivider
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.utils.toolbox.baseUi.BaseActivity
import com.utils.toolbox.baseUi.BaseFragment
import com.utils.toolbox.baseUi.GroupActivity
import com.utils.toolbox.listener.OnResultCallback
import com.utils.toolbox.popup.OptionPopup

class MineFragment : BaseFragment<FragmentMineBinding>(), OnResultCallback {
    /**
     * Built from DataUtils.getMineItems() when the fragment is constructed. Rows 0, 1 and 4
     * through 10 are replaced later by index, so the starting items must already cover those
     * positions.
     */
    private val mineAdapter = MineAdapter(DataUtils.getMineItems())

    override fun initViews() {
        ActionLogger.onEvent(appContext, "settings_page")
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return to the page, so login state, sizes and switches picked up on a
        // sub-page show up without extra wiring.
        refreshMineItems()
    }

    private fun onBindOptionClick(bdl:OptionPopup, view: View, position:Int){
        // The popup is dismissed before acting, so it is gone before a page opens or the loading
        // dialog appears.
        bdl.dismiss()
        when(position){
            0->openSubPage(4)
            // The callback's flag drives the loading dialog: true shows it and false hides it.
            1-> WatermarkUtils.bindWeChat(appContext){
                if(it){
                    showLoadingDialog()
                }
                else{
                    dismissLoadingDialog()
                }
            }
        }
    }

    private fun onInfoItemClick(adapter: c_2<*, *>, view: View, position: Int){
        when(view.id){
            R.id.item_rl_info->{
                // When isDebugMode() returns true, the user info is refreshed first and the user
                // center (code 5) opens only if that refresh reports success. Otherwise sign-in
                // starts instead.
                if(isDebugMode()){
                    WaterHttpApi.refreshUserInfo{
                        if(it){
                            openSubPage(5)
                        }
                    }
                }
                else{
                    startActivity(Intent(appContext, SignInActivity::class.java))
                }
            }
            R.id.item_vip_banner->WatermarkUtils.showVipPage(appContext as BaseActivity<*>)
        }
    }

    private fun onMenuItemClick(adapter: c_2<*, *>, view: View, position: Int){
        // The positions match the rows that refreshMineItems fills: 4 for photo resolution opens
        // code 2, 5 for video opens code 1, and 6 for the save method opens code 0. Positions not
        // listed, such as 0 and 7 to 10, do nothing here.
        when(position){
            1-> WatermarkUtils.contactService(appContext)
            2-> WebNavigator.openCdkExchange(appContext)
            3-> WatermarkUtils.shareApp(appContext)
            4-> openSubPage(2)
            5-> openSubPage(1)
            6-> openSubPage(0)
            11-> openSubPage(3)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshMineItems(){
        // These defaults stay in place when userInfo is null, so the header shows the login
        // prompt.
        var phone = "ID：请先登录"
        var heading = ""
        var optTitle = "登录/注册"
        var optBannerDetail = "请先登录"
        MyApplication.instance.userInfo?.run {
            optTitle = loginName
            phone = "ID：$userId"
            optBannerDetail = "VIP期限至\t<font color=\"red\">${vipStatus}</font>"
            // this.heading is needed because the local var heading shadows the user info's
            // property of the same name.
            heading = this.heading
        }
        mineAdapter.O()[0] = MineModel(1,optTitle, phone, heading,optBannerDetail)
        // Row 4 is written here ahead of the single notifyDataSetChanged below, so one redraw
        // covers it.
        updateResolutionItem()
        mineAdapter.O()[5] = MineModel(2,"视频清晰度", null, null,null,MyApplication.instance.configInfo.resolution)
        var imgSaveType = ""
        // Any saveType other than 0, 1 or 2 leaves the row text empty.
        when(CameraConfig.saveType){
            0-> imgSaveType="每次询问"
            1-> imgSaveType="另存为(保留原图)"
            2-> imgSaveType="覆盖原图"
        }
        mineAdapter.O()[6] = MineModel(2,"照片保存方式", null, null,null,imgSaveType)

        with(MyApplication.instance.configInfo) {
            mineAdapter.O()[7] = MineModel(3,"同时拍摄无水印照片",null,null,null,null,originalPhoto)
            mineAdapter.O()[8] = MineModel(3,"自拍镜像",null,null,null,null,isMirror)
            mineAdapter.O()[9] = MineModel(3,"右下角水印",null,null,null,null,isOpenYouXia)
            mineAdapter.O()[10] = MineModel(3,"相机快门声",null,null,null,null,openSound)
        }
        mineAdapter.notifyDataSetChanged()
    }
    /**
     * 初始化更新分辨率选项
     */
    private fun updateResolutionItem(){
        // The chosen index (selectedIndex, what the resolution page stores) over the sizes the
        // camera reported; nothing until the camera has opened once.
        val resolutionStr = if(CameraConfig.defaultSize != null){
            with(CameraConfig){
                if(selectedIndex == 0){
                    // The estimate multiplies width by height by 4, then divides by 1024 twice and
                    // by 12. For example, 4000X3000 gives 48,000,000 / 1,048,576 ≈ 45.78, and
                    // 45.78 / 12 ≈ 3.81. That value goes to formatFloat with 2.
                    val size = (defaultSize!!.width) *(defaultSize!!.height)*4/1024F/1024/12
                    "${defaultSize!!.width}X${defaultSize!!.height} 约" +WatermarkUtils.formatFloat(size, 2)+"MB"
                }
                else {
                    // selectedIndex is offset by one against the filtered list. An index past
                    // the list's end throws. Only the first five sizes get an estimate.
                    val index = selectedIndex -1
                    val size = filterSizes(supportedSizes,true)[index]
                    val tempStr ="${size.width}X${size.height}"
                    when(index){
                        0-> "$tempStr 约100KB"
                        1-> "$tempStr 约400KB"
                        2-> "$tempStr 约1MB"
                        3-> "$tempStr 约2MB"
                        4-> "$tempStr 约3MB"
                        else -> tempStr
                    }
                }
            }
        }
        else{
            ""
        }
        LogUtils.e("照片分辨率："+resolutionStr)
        mineAdapter.O()[4] = MineModel(2,"照片分辨率", null, null,null,resolutionStr)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateServiceBadge(num:Int){
        // The count is capped for display: 100 becomes "99+" and 99 stays "99". The list is
        // redrawn right away because this method runs outside refreshMineItems.
        mineAdapter.O()[1] = MineModel(2,"联系客服", null, null,null,if(num > 99) "99+" else num.toString())
        mineAdapter.notifyDataSetChanged()
    }

    private fun openSubPage(position: Int){
        // Codes: 0 is save method, 1 is video, 2 is photo resolution, 3 is other settings, 4 is
        // bind phone and 5 is user center. Any other code falls back to the save method page. Each
        // page starts with an empty Bundle.
        val clazz = when(position){
            0-> SaveSettingFragment::class.java
            1-> VideoResolutionFragment::class.java
            2-> PhotoResolutionFragment::class.java
            3-> OtherSettingFragment::class.java
            4-> BindMobileFragment::class.java
            5-> UserCenterFragment::class.java
            else -> SaveSettingFragment::class.java
        }
        GroupActivity.start(appContext, clazz, Bundle())
    }

    private fun setupRecyclerView(){
        // Adds a divider 0.5dp thick in line_color between rows.
        val decoration = RecyclerDivider(
            appContext,
            0,
            SizeUtils.dp2px(0.5F),
            ContextCompat.getColor(appContext, R.color.line_color)
        )
        binding.recyclerMine.addItemDecoration(decoration)
        binding.recyclerMine.adapter = mineAdapter
        // onInfoItemClick and onMenuItemClick are handed to the adapter here. Without this, taps
        // on rows do nothing.
        mineAdapter.u1(::onInfoItemClick)
        mineAdapter.w1(::onMenuItemClick)
    }

    override fun onResult(action: Int, data: Any?) {
        when(action){
            0->{
                showLoadingDialog()
                UMShareAPI.get(appContext).deleteOauth(activity, SHARE_MEDIA.WEIXIN,null)
                // The loading dialog is dismissed whatever the outcome, and logOut(false) runs
                // only when the query reports true.
                WaterHttpApi.queryUserPlan {
                    dismissLoadingDialog()
                    if(it){
                        MyApplication.instance.logOut(false)
                    }
                }
            }
            1->{
                val items = arrayListOf<String>()
                items.add("绑定手机号")
                items.add("绑定微信号")
                // Option 0 ("绑定手机号") and option 1 ("绑定微信号") line up with the positions that
                // onBindOptionClick handles.
                val popup = OptionPopup(appContext,items)
                popup.setOnOptionClickListener { view, position -> onBindOptionClick(popup, view, position) }
                popup.show(binding.mineGroup)
            }
        }
    }
}
