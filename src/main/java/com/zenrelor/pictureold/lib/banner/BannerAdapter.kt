package com.zenrelor.pictureold.lib.banner

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * Pages of images for a ViewPager2 that flips round without end: item n shows image n % size.
 * A tap reports the image's index.
 */
class BannerAdapter(
    private val images: List<Int>,
    private val context: Context,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<BannerAdapter.Holder>() {

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val image = ImageView(context)
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        return Holder(image)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val index = position % images.size
        holder.image.setImageResource(images[index])
        holder.image.setOnClickListener { onClick(index) }
    }

    override fun getItemCount(): Int = if (images.isEmpty()) 0 else Int.MAX_VALUE
}
