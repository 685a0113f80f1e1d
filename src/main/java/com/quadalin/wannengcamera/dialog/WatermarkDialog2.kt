/*
 * Shows a guide dialog whose ViewPager2 banner cycles through three guide images. A title with an
 * icon and three indicator dots follow the current page. The pager starts at item 3000, and one
 * coroutine job advances it every 3 seconds. Each selected position is taken modulo the guide
 * count to index the parallel resource lists. The job is started in init, restarted by onStart
 * only when it is not active, and cancelled by onStop and the close button.
 */
package com.quadalin.wannengcamera.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.utils.PrefsStore
import com.zenrelor.pictureold.lib.banner.BannerAdapter
import com.utils.toolbox.DisplayUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WatermarkDialog2(private val context: Context) : Dialog(context, R.style.style_dialog_40) {

    /**
     * These lists are indexed in parallel by page position modulo guideImages.size, so titles and
     * images need at least as many entries as guideImages.
     */
    private val titles = listOf(R.string.water_title_01, R.string.water_title_02, R.string.water_title_03)
    private val images = listOf(R.mipmap.water_01_img, R.mipmap.water_02_img, R.mipmap.water_03_img)
    private val guideImages = listOf(R.mipmap.water_guide_01_img, R.mipmap.water_guide_02_img, R.mipmap.water_guide_03_img)

    /**
     * This holds the auto-scroll coroutine. It is shared by startBanner, onStart, onStop and the
     * close button.
     */
    private var job: Job? = null

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.water_dialog, null)
        setContentView(view)

        setCancelable(true)
        // The back key closes the dialog, but a touch outside it does not.
        setCanceledOnTouchOutside(false)

        val viewPager = view.findViewById<ViewPager2>(R.id.water_viewPager)
        val title = view.findViewById<TextView>(R.id.water_title)
        val point1 = view.findViewById<View>(R.id.water_point1)
        val point2 = view.findViewById<View>(R.id.water_point2)
        val point3 = view.findViewById<View>(R.id.water_point3)
        view.findViewById<View>(R.id.water_close).setOnClickListener {
            job?.cancel()
            dismiss()
            // The close button stores true under key 2 after the dialog has closed.
            PrefsStore.getInstance(context).putBoolean(2, true)

        }

        //创建适配器
        val adapter = BannerAdapter(guideImages, context) {
        }
        viewPager.adapter = adapter

        //设置起始为中央开始
        viewPager.setCurrentItem(3000)

        startBanner(viewPager)

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // For example, position 3004 gives 3004 % 3 = 1, which selects the second title,
                // icon and dot.
                var pos = position % guideImages.size
                title.text = context.getText(titles[pos])
                title.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, images[pos]), null, null, null)
                // The else branch covers pos 2, the third dot.
                when (pos) {
                    0 -> {
                        point1.setBackgroundResource(R.drawable.water_point_select_shape)
                        point2.setBackgroundResource(R.drawable.water_point_unselect_shape)
                        point3.setBackgroundResource(R.drawable.water_point_unselect_shape)
                    }
                    1 -> {
                        point1.setBackgroundResource(R.drawable.water_point_unselect_shape)
                        point2.setBackgroundResource(R.drawable.water_point_select_shape)
                        point3.setBackgroundResource(R.drawable.water_point_unselect_shape)

                    }
                    else -> {
                        point1.setBackgroundResource(R.drawable.water_point_unselect_shape)
                        point2.setBackgroundResource(R.drawable.water_point_unselect_shape)
                        point3.setBackgroundResource(R.drawable.water_point_select_shape)

                    }
                }
                LogUtils.e("onPageSelected: $pos")
            }
        })

        //设置宽度为屏幕的0.9
        val dialogWindow = window
        val lp: WindowManager.LayoutParams? = dialogWindow?.attributes
        // For example, a 1080-pixel-wide screen gives a dialog width of 972.
        lp?.width = (DisplayUtils.getScreenWidth(context) * 0.9).toInt()
        dialogWindow?.attributes = lp

    }

    private fun startBanner(viewPager : ViewPager2) {
        //每3秒自动翻到下一页
        job = CoroutineScope(Dispatchers.IO).launch {
            delay(3000)
            // The loop ends only when job is cancelled, which delay checks for.
            while (true) {
                withContext(Dispatchers.Main) {
                    viewPager.setCurrentItem(viewPager.currentItem + 1, true)
                }
                delay(3000)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Resume paging when the dialog is shown again after being dismissed.
        if (job?.isActive != true) {
            startBanner(findViewById(R.id.water_viewPager))
        }
    }

    override fun onStop() {
        // Stop the auto-scroll loop however the dialog is dismissed, including by the back key.
        job?.cancel()
        super.onStop()
    }
}
