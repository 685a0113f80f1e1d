/*
 * Feeds a looping image carousel: getItemCount reports Int.MAX_VALUE whenever banners is
 * non-empty, and onBindViewHolder maps each large adapter position back onto the list with a
 * modulo before Glide loads that banner's img into the holder's ImageView. Clicks report the raw
 * adapter position, not the list index.
 */
package com.quadalin.wannengcamera.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quadalin.wannengcamera.R
import com.http.model.Banner

class BannerAdapter(
    data:MutableList<Banner>,
    context:Context,
    listener:(position:Int) -> Unit
): RecyclerView.Adapter<BannerAdapter.Companion.BannerViewHolder>() {

    companion object{
        class BannerViewHolder(view:View):RecyclerView.ViewHolder(view){
            var rootView: View
            var imageView:ImageView
            init {
                rootView = view
                imageView = rootView.findViewById(R.id.iv_banner)
            }
        }
    }
    var banners = data
    var context = context
    var itemClickListener = listener
    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // The modulo keeps the index in range; e.g. with 3 banners, position 7 shows banners[1].
        // An empty list never reaches this line because getItemCount then returns 0, so the modulo
        // never divides by zero.
        Glide.with(context).load(banners[position % banners.size].img).into(holder.imageView)
        holder.imageView.setOnClickListener {
            // The listener receives the unreduced position (e.g. 7, not 1), so a caller must apply
            // its own modulo by the list size to find the banner.
            itemClickListener.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        var inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_home_banner,parent,false)
        return BannerViewHolder(inflate)
    }

    // 无限轮播；列表为空时不展示任何条目
    override fun getItemCount(): Int = if (banners.isEmpty()) 0 else Int.MAX_VALUE

}
