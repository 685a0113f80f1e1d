/*
 * Shows full-size edit pages. Each bound item is decoded from its file path, scaled to fit the
 * holder's image_group, rotated by the photo's rotate value and set into the ImageView, whose
 * layout size is set to match the resulting bitmap. Binding is deferred with post so that the
 * group has been measured before its width and height are read. The output size is written back to
 * the bound EditPhoto, and the bitmap that was rendered last is stored in MyApplication.sceneMode.
 */
package com.quadalin.wannengcamera.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.utils.PictureUtils
import com.http.model.EditPhoto

/**
 * 编辑图片的适配器
 *
 * */
class EditPhotoAdapter(data: MutableList<EditPhoto>, context: Context) :
    RecyclerView.Adapter<EditPhotoAdapter.Companion.EditPhotoViewHolder>() {

    companion object {
        class EditPhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            var rootView: View = view
            var imageView: ImageView = rootView.findViewById(R.id.image_view)
            var imageGroup: RelativeLayout = rootView.findViewById(R.id.image_group)
        }
    }

    var photos = data

    var context = context

    override fun onBindViewHolder(holder: EditPhotoViewHolder, position: Int) {
        // Posting waits until the group is laid out; binding right away on first show could read a
        // width and height of 0. The position is captured now, so the posted block uses whatever
        // item sits at that index when it runs.
        holder.imageGroup.post {
            bindPhoto(holder, photos[position])
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditPhotoViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_edit_pager, parent, false)

        return EditPhotoViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    private fun bindPhoto(holder: EditPhotoViewHolder, photo: EditPhoto) {
        // An empty path, a failed decode or a zero-size bitmap leaves the ImageView untouched.
        if (!TextUtils.isEmpty(photo.path)) {
            var bitmap = PictureUtils.loadBitmapFromFile(photo.path)
            if (bitmap != null) {
                if (bitmap.width > 0 && bitmap.height > 0) {
                    // 计算图片缩放比例
                    var scaleWidth = holder.imageGroup.width / bitmap.width.toFloat()
                    var scaleHeight = holder.imageGroup.height / bitmap.height.toFloat()
                    // Taking the smaller ratio fits the whole image inside the group; e.g. a
                    // 400x300 group and a 2000x1000 bitmap give 0.2 and 0.3, so a scale of 0.2
                    // yields a 400x200 bitmap.
                    var scale = Math.min(scaleWidth, scaleHeight)

                    // 缩放图片
                    var matrix = Matrix()
                    // A ratio of zero, which an unmeasured group produces, falls back to 1 so the
                    // bitmap keeps its decoded size instead of collapsing to nothing.
                    if (scale <= 0) {
                        scale = 1f
                    }
                    matrix.postScale(scale, scale)
                    // Rotation is applied after scaling, so at 90 or 270 degrees the output's
                    // width and height swap; e.g. 400x200 becomes 200x400.
                    matrix.postRotate(photo.rotate.toFloat())
                    var graph = Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.width,
                        bitmap.height,
                        matrix,
                        false
                    )
                    // createBitmap can return the source itself when the matrix changes nothing;
                    // recycling only a distinct source avoids recycling the bitmap about to be
                    // displayed.
                    if (graph != bitmap) {
                        bitmap.recycle()
                        bitmap = graph
                    }
                    (holder.imageView.layoutParams as RelativeLayout.LayoutParams).width =
                        bitmap.width
                    (holder.imageView.layoutParams as RelativeLayout.LayoutParams).height =
                        bitmap.height
                    // size records the displayed pixel dimensions after both scaling and rotation,
                    // not the file's original dimensions.
                    var sizs = intArrayOf(bitmap.width, bitmap.height)
                    photo.size = sizs
                    holder.imageView.setImageBitmap(bitmap)

                    MyApplication.sceneMode = bitmap

                }
            }
        }
    }

    fun refreshItem(position: Int) {
        notifyItemChanged(position)
    }

}
