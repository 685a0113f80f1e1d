/*
 * Shows a four-page watermark guide in a pager at 80% of screen width. Each page's title, hint and
 * dot image follow the selected pager position modulo four. A coroutine started during
 * construction moves the pager forward every three seconds. The close button, the Next tap on the
 * last page and cancel() all cancel that job, and the first two also write WATER_SHOW as true
 * through SpUtils. The Next button and the page-change callback both write currentPage, so the two
 * paths share that index.
 */
package com.zenrelor.pictureold.lib.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.zenrelor.pictureold.lib.R
import com.zenrelor.pictureold.lib.banner.BannerAdapter
import com.utils.toolbox.DisplayUtils
import com.zenrelor.pictureold.lib.utils.SpUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddWaterDialog(private val context: Context) : Dialog(context, R.style.style_dialog_40) {

    /**
     * Page index in 0..3, taken from the pager position modulo the image count.
     */
    private var currentPage = 0
    /**
     * These four lists are indexed together by currentPage, so they must keep the same length and
     * order.
     */
    private val titles =
        listOf(R.string.add_title1, R.string.add_title2, R.string.add_title3, R.string.add_title4)
    private val hints =
        listOf(R.string.add_hint1, R.string.add_hint2, R.string.add_hint3, R.string.add_hint4)
    private val images =
        listOf(R.drawable.add_pic1, R.drawable.add_pic2, R.drawable.add_pic3, R.drawable.add_pic4)
    private val points =
        listOf(R.drawable.point1, R.drawable.point2, R.drawable.point3, R.drawable.point4)
    private var job: Job? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.add_water_dialog, null)
        setContentView(view)
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        initViews(view)
        val params = window?.attributes
        params?.width = (DisplayUtils.getScreenWidth(context) * 0.8).toInt()
        window?.attributes = params
    }

    private fun initViews(view: View) {
        val viewPager = view.findViewById<ViewPager2>(R.id.add_water_viewPager)
        val title = view.findViewById<TextView>(R.id.add_water_title)
        val hint = view.findViewById<TextView>(R.id.add_water_hint)
        val img = view.findViewById<ImageView>(R.id.add_water_img)
        val next = view.findViewById<TextView>(R.id.add_water_next)
        view.findViewById<View>(R.id.add_water_close)
            .setOnClickListener { onCloseClick(it) }
        next.setOnClickListener {
            onNextClick(viewPager, it)
        }
        viewPager.adapter = BannerAdapter(images, context) {

        }
        // Position 4 maps to page 0 through position % 4.
        viewPager.currentItem = 4
        startBanner(viewPager)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position % images.size
                title.text = context.getText(titles[currentPage])
                hint.text = context.getText(hints[currentPage])
                img.setImageResource(points[currentPage])
                // Index 3 is the last page, where the button text switches from "next step" to
                // "start using".
                next.text = if (currentPage == 3) {
                    "开始使用"
                } else {
                    "下一步"
                }
            }
        })
    }

    override fun cancel() {
        // The back key also stops the auto-flip coroutine.
        job?.cancel()
        super.cancel()
    }

    private fun onCloseClick(it: View) {
        job?.cancel()
        dismiss()
        // Writes the same flag that finishing through Next on the last page writes.
        SpUtils.getInstance(context).put("WATER_SHOW", true)
    }

    private fun onNextClick(
        viewPager: ViewPager2,
        it: View
    ) {
        // On the last page, Next behaves like the close button.
        if (currentPage == 3) {
            job?.cancel()
            dismiss()
            SpUtils.getInstance(context).put("WATER_SHOW", true)
            return
        }
        if (currentPage >= 4) {
            currentPage = 0
        }
        // Sets the absolute pager position to currentPage + 1. For example, at position 5 (page 1)
        // it selects item 2, which is page 2 by modulo.
        viewPager.currentItem = ++currentPage
    }

    // Advances the pager every three seconds until the job is cancelled
    private fun startBanner(viewPager: ViewPager2) {
        // The scope is not tied to the dialog's lifecycle, so the loop runs until job.cancel() is
        // called. delay() is where that cancellation takes effect.
        job = CoroutineScope(Dispatchers.IO).launch {
            while (true) {
                delay(3000)
                // The loop waits on IO but switches to Main for each step, because views may only
                // be touched on the main thread.
                withContext(Dispatchers.Main) {
                    // Advances one absolute position with smooth scrolling, and onPageSelected
                    // folds the new position back into 0..3.
                    viewPager.setCurrentItem(viewPager.currentItem + 1, true)
                }
            }
        }
    }

}
