package com.quadalin.wannengcamera.activity

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.ActivityLifecycleTracker
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.adapter.FragmentListAdapter
import com.quadalin.wannengcamera.databinding.ActivityMainBinding
import com.quadalin.wannengcamera.fragment.HomeFragment
import com.quadalin.wannengcamera.fragment.MineFragment
import com.quadalin.wannengcamera.utils.ClickThrottle
import com.quadalin.wannengcamera.utils.PrefsStore
import com.quadalin.wannengcamera.utils.StoragePaths as WaterHttpApi
import com.fl.flpush.manager.PushManager
import com.http.httputils.NoticeCenter
import com.http.httputils.NoticeListener
import com.utils.toolbox.baseUi.BaseActivity
import network.api.UserApi

class MainActivity : BaseActivity<ActivityMainBinding>(), View.OnClickListener, NoticeListener {
    private var refreshJob: kotlinx.coroutines.Job? = null
    private lateinit var homeFragment: Fragment
    private lateinit var mineFragment: MineFragment
    private lateinit var pagerAdapter: FragmentListAdapter

    override fun initContent(savedInstanceState: Bundle?) {
        setupWindow(false)
        MyApplication.instance.clearCacheIfNeeded()

        // The reminder shows until the picture entry is tapped once; both tap paths store
        // REMIND_KEY as true.
        if (!PrefsStore.getInstance(this).isRemind(this)) {
            binding.llRemind.visibility = View.VISIBLE
        }
        binding.llRemind.setOnClickListener(this)
        binding.llPicture.setOnClickListener(this)

        setupPager()
        NoticeCenter.addListener(this)
        WaterHttpApi.fetchVipInfo {}
    }

    private fun setupPager() {
        // 首页 Fragment：对应 rb1
        homeFragment = HomeFragment().apply {
            // Keeps the bottom tabs in sync with the home fragment's page; positions other than 0
            // and 1 are ignored.
            setPageChangeListener { position ->
                when (position) {
                    0 -> this@MainActivity.binding.rb1.isChecked = true
                    1 -> this@MainActivity.binding.rb2.isChecked = true
                    else -> {}
                }
            }
        }
        // 我的 Fragment：对应 rb2
        mineFragment = MineFragment()
        val list = arrayListOf<Fragment>(homeFragment, mineFragment)
        pagerAdapter = FragmentListAdapter(this, list)
        binding.viewPager.adapter = pagerAdapter
        // Swiping is off, so pages change only through the bottom tabs.
        binding.viewPager.isUserInputEnabled = false
        // A limit of 3 with two pages keeps both pages alive.
        binding.viewPager.offscreenPageLimit = 3
        // 默认选中 rb1 的 Tab
        binding.rgBottom.check(R.id.rb1)
        binding.rgBottom.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb1 -> binding.viewPager.currentItem = 0
                R.id.rb2 -> binding.viewPager.currentItem = 1
            }
        }
    }

    /**
     * 获取未读消息数并更新红点：
     * 红点显示在 "我的" (rb2) 上。
     * 同时获取到数量后，更新 MineFragment 中的数字。
     */
    private fun fetchUnreadCount() {
        PushManager.instance.fetchUnreadCount(this) { count, e ->
            runOnUiThread {
                if (e == null && count > 0) {
                    // Caps the badge text, e.g. 150 becomes "99". A zero count or an error leaves
                    // the badge as it was.
                    val displayCount = if (count > 99) 99 else count
                    binding.rb2.setNumberBadge(true, "$displayCount")
                    // Guards against the callback arriving before setupPager has assigned
                    // mineFragment.
                    if (::mineFragment.isInitialized) {
                        mineFragment.updateServiceBadge(displayCount)
                    }
                }
                LogUtils.e("获取消息数量：$count > $e")
            }
        }
    }

    /**
     * An ACTION_UP strictly inside llPicture's screen bounds is consumed here. Child views never
     * receive that up event. Both the touch and the view location are in raw screen coordinates.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            val x = ev.rawX
            val y = ev.rawY
            val location = IntArray(2)
            binding.llPicture.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            if (x > left && x < left + binding.llPicture.width && y > top && y < top + binding.llPicture.height) {
                if (binding.llRemind.visibility == View.VISIBLE) {
                    PrefsStore.getInstance(this).putValue(PrefsStore.REMIND_KEY, true)
                    binding.llRemind.visibility = View.GONE
                }
                // The throttle limits only the launch; the reminder is dismissed on every tap.
                if (ClickThrottle.isIntervalElapsed()) {
                    startActivity(Intent(this, ShootMainActivity::class.java))
                }
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.ll_remind) {
            if (ClickThrottle.isIntervalElapsed()) {
                if (binding.llRemind.visibility == View.VISIBLE) {
                    PrefsStore.getInstance(this).putValue(PrefsStore.REMIND_KEY, true)
                    binding.llRemind.visibility = View.GONE
                }
                startActivity(Intent(this, ShootMainActivity::class.java))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the count refreshes when returning from other screens.
        fetchUnreadCount()
    }

    override fun onNotice(vararg tag: String) {
        val userApi = UserApi.getInstance()
        userApi.reset()

        if (!ActivityLifecycleTracker.hasActivityNamed("javaClass")) {
            // DropLineActivity gets true only when the first tag is "getUserInfo". The user state
            // is reset for every notice.
            if (tag.isNotEmpty() && tag[0] == "getUserInfo") {
                DropLineActivity.start(this, true)
            } else {
                DropLineActivity.start(this, false)
            }
        }
    }
}
