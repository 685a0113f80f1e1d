/*
 * Shows a full-screen, swipeable page for each picked item, black behind the picture. The list and
 * start index come from the launching intent; each page loads its item's path with Glide and
 * closes the screen when tapped.
 */
package com.zenrelor.pictureold.lib

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.zenrelor.pictureold.lib.entity.LocalMedia

/**
 * Full-screen pages of the pictures in the "selectList" extra, opened at "position"; a tap closes it.
 */
class PicturePreviewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val list = intent.getSerializableExtra("selectList") as? ArrayList<LocalMedia> ?: arrayListOf()
        val pager = ViewPager2(this)
        pager.setBackgroundColor(Color.BLACK)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val image = ImageView(parent.context)
                image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // The whole picture fits inside the page, keeping its aspect ratio.
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                // Any tap on any page closes the screen.
                image.setOnClickListener { finish() }
                return object : RecyclerView.ViewHolder(image) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Each page's view is the ImageView made above, so the cast holds; Glide loads the
                // item's path into it.
                Glide.with(holder.itemView).load(list[position].path).into(holder.itemView as ImageView)
            }

            override fun getItemCount(): Int = list.size
        }
        setContentView(pager)
        // The start page is set after the adapter; false jumps there without animating, and
        // ViewPager2 clamps an index beyond the list to its last page.
        pager.setCurrentItem(intent.getIntExtra("position", 0), false)
    }
}
