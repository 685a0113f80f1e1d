/*
 * Builds and transforms Android bitmaps for the camera screens: stacking, overlaying, tinting,
 * tiling watermarks, drawing numbered markers, and converting to and from Base64 and image files.
 * Every helper lives in the companion object, and most of them allocate a fresh output bitmap,
 * draw onto it through a Canvas and return it. resizeBitmap, saveToJpg and createWatermarkTile
 * instead recycle a bitmap they were given or made, so callers must not touch that bitmap
 * afterwards. drawMarkers chains several helpers: it draws on a copy, rescales a number image with
 * resizeBitmap, saves with saveToJpg and reports the file path through a callback. Failed decodes
 * and unsized views fall back to getPlaceholder instead of returning null.
 */
package com.quadalin.wannengcamera.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.Base64
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.activity.PhotoEditMainActivity2
import com.quadalin.wannengcamera.activity.deWatermark.BitmapUtils as DeWatermarkBitmapUtils
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.utils.toolbox.DateUtils
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random

/**
 * The class has no members of its own and only hosts the companion object.
 */
class BitmapUtils {

    /**
     * Because the companion is named Processor, Kotlin code calls these helpers as
     * BitmapUtils.name, and the alias functions at the end forward to the same code under second
     * names.
     */
    companion object Processor {

        /** 圆角并加黑色描边 */
        private fun roundBorder(context: Context, bitmap: Bitmap): Bitmap {
            // The radius of 180 and the stroke of 20 are raw pixels, not dp, so the corners look
            // tighter on a 2000px-wide bitmap than on a 500px one. The CLAMP shader paints the
            // source only inside the rounded rect, so the corners stay transparent.
            val temp = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(temp)
            val paint = Paint()
            paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            paint.isAntiAlias = true
            val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            val radius = 180f
            canvas.drawRoundRect(rect, radius, radius, paint)
            val borderPaint = Paint()
            borderPaint.style = Paint.Style.STROKE
            borderPaint.strokeWidth = 20f
            borderPaint.isAntiAlias = true
            // A stroke is centred on its path, so a 20px stroke on a rect inset by 10px covers 0
            // to 20px from each edge. Its outer side therefore meets the bitmap border exactly
            // instead of being half clipped.
            val borderRect = RectF(10f, 10f, (bitmap.width - 10).toFloat(), (bitmap.height - 10).toFloat())
            borderPaint.color = ContextCompat.getColor(context, android.R.color.black)
            canvas.drawRoundRect(borderRect, radius, radius, borderPaint)
            return temp
        }

        fun stackWithColor(bitmap1: Bitmap, bitmap2: Bitmap, bgColor: String): Bitmap? {
            //先等比缩放，在加底色
            val bottomList = arrayListOf<Bitmap>()
            bottomList.add(bitmap1)
            // Float division keeps the ratio fractional. With bitmap1 1080 wide and bitmap2 at
            // 540x300, scale is 2.0 and the target is 1080x600, so the second image is requested
            // at the first image's width with its aspect kept.
            var scale: Float = bitmap1.width.toFloat() / bitmap2.width
            var bitmap = DeWatermarkBitmapUtils.scaleBitmap(bitmap2, bitmap1.width, (bitmap2.height * scale).toInt())
            bottomList.add(bitmap)
            LogUtils.e("图片宽度：${bitmap1.width} > ${bitmap1.height}")
            LogUtils.e("图片宽度：${bitmap.width} > ${bitmap.height}")
            // The first image is added unscaled on top, and bgColor fills whatever the two images
            // leave uncovered, such as transparent pixels.
            var result:Bitmap = concatVertical(bottomList, bgColor)
            return result
        }

        fun stackVertically(bitmap1: Bitmap, bitmap2: Bitmap): Bitmap? {
            val bottomList = arrayListOf<Bitmap>()
            bottomList.add(bitmap1)
            bottomList.add(bitmap2)

            // The transparent default colour is used here, so the images keep their own widths and
            // a narrower one leaves a transparent strip on its right.
            var result:Bitmap = concatVertical(bottomList)
            return result
        }

        /// 图片混和
        fun overlayBitmap(bitmap1: Bitmap, bitmap2: Bitmap, repeat:Boolean=true): Bitmap {
            // The output copies bitmap1's size and config, so any part of the overlay past
            // bitmap1's right or bottom edge is cut off.
            var newBitmap = Bitmap.createBitmap(bitmap1.width, bitmap1.height, bitmap1.config)
            var canvas = Canvas(newBitmap)
            canvas.drawBitmap(bitmap1, Matrix(), null)
            var nowOverlay = bitmap2
            if (repeat) {
                var margin = SizeUtils.dp2px(20f)
                // Only the width shrinks, by SizeUtils.dp2px(20f), which is twice the SizeUtils.dp2px(10f) offset used
                // below. The height stays the same, so the aspect ratio changes.
                nowOverlay = DeWatermarkBitmapUtils.scaleBitmap(bitmap2, bitmap2.width - margin, bitmap2.height)
            }
            // At density 3, dp2px(10f) is 30px, so the overlay's top-left corner lands at (30,
            // 30).
            var offset = SizeUtils.dp2px(10f)
            canvas.drawBitmap(
                nowOverlay,
                offset.toFloat(),
                offset.toFloat(),
                null
            )
            return newBitmap
        }

        fun fillBackground(bitmap: Bitmap, color: String="#FFFFFF"): Bitmap {
            // ARGB_8888 is forced so the fill can hold any colour whatever the source config, and
            // transparent source pixels end up showing the fill. Color.parseColor throws
            // IllegalArgumentException on a malformed string.
            val newBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(newBitmap)
            canvas.drawColor(Color.parseColor(color))
            canvas.drawBitmap(bitmap, 0f, 0f, null)
            return newBitmap
        }

        private fun resizeBitmap(bitmap: Bitmap, scale: Float): Bitmap {
            val matrix = Matrix()
            // The same factor on both axes keeps the aspect ratio: 0.5 turns a 400x200 bitmap into
            // 200x100.
            matrix.postScale(scale, scale)
            val resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            // The source is recycled here, so every caller must treat the bitmap it passed in as
            // gone and use only the returned one.
            bitmap.recycle()
            return resizedBitmap
        }

        /** 将 Bitmap 转换为 Base64 字符串 */
        fun encodeBase64(bitmap: Bitmap?): String?{
            // The result is null when bitmap is null or compression throws. PNG is lossless, so
            // the quality of 100 does not change the output. Base64.DEFAULT inserts line breaks,
            // which decodeBase64 accepts because it decodes with the same flag.
            var result:String? = null
            var bos: ByteArrayOutputStream? = null
            try {
                if (null != bitmap){
                    bos = ByteArrayOutputStream()
                    //将bitmap放入字节数组流中
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
                    bos.flush()
                    bos.close()
                    //将bitmap字节数组流转换为字节数组
                    val byteArray = bos.toByteArray()
                    //将字节数组转换为base64字符串
                    result = Base64.encodeToString(byteArray, Base64.DEFAULT)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    bos?.flush()
                    bos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return result
        }

        /**
         * A null bitmap returns the placeholder, and a ratio of exactly 0 is treated as 1. A
         * 400x300 input with ratio 0 therefore comes back 400x300, while ratio 0.5 gives 200x150.
         */
        fun scaleBitmap(bitmap: Bitmap?, ratio: Float): Bitmap {
            var bitmap = bitmap
            var result = getPlaceholder()
            if (bitmap != null) {
                    val matrix = Matrix()
                    var scale: Float = ratio
                    if (ratio == 0.0f) {
                        scale = 1.0f
                    }
                    //缩放
                    matrix.postScale(scale, scale)
                    //缩小 - width、height 缩放后宽、高 matrix - 变化矩阵 filter - 是否过滤
                    bitmap = Bitmap.createBitmap(
                        bitmap, 0, 0, bitmap.width, bitmap.height,
                        matrix, true
                    )
                    result = bitmap
            }
            return result
        }

        /** 将 Base64 字符串转换为 Bitmap */
        fun decodeBase64(base64Data: String?): Bitmap{
            // Three failures end in the placeholder: a null or blank string, text that Base64
            // rejects with IllegalArgumentException, and bytes BitmapFactory cannot decode (null).
            // Callers therefore never receive null.
            if (base64Data.isNullOrBlank()) return  getPlaceholder()
            try {
                val bytes = Base64.decode(base64Data, Base64.DEFAULT)
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: getPlaceholder()
            } catch (e: IllegalArgumentException) {
                return getPlaceholder()
            }
        }

        //合成新图片 滤镜踢上
        fun overlayAt(src: Bitmap?, overlay: Bitmap?, x: Int, y: Int): Bitmap? {
            // A null source yields null. A null overlay returns the very same src object rather
            // than a copy, so recycling the result also recycles src.
            if (src == null) return null
            if (overlay == null) return src

            val w1 = src.width
            val h1 = src.height
            // The overlay is stretched on each axis independently to exactly the source size. With
            // src at 1000x800 and an overlay of 500x200, ratioX is 2 and ratioY is 4, giving a
            // 1000x800 layer, so any non-zero x or y pushes part of it off the canvas.
            var ratioX = w1.toFloat() / overlay.width
            var ratioY = h1.toFloat() / overlay.height
            val matrix = Matrix()
            //缩放
            matrix.postScale(ratioX, ratioY)
            val resizeBmp = Bitmap.createBitmap(
                overlay, 0, 0,
                overlay.width, overlay.height, matrix, true
            )
            // ARGB_4444 keeps four bits per channel, so gradients in the merged picture come out
            // coarser than in ARGB_8888.
            val result = Bitmap.createBitmap(w1, h1, Bitmap.Config.ARGB_4444)
            val canvas = Canvas(result)
            canvas.drawBitmap(src, 0f, 0f, null)
            canvas.drawBitmap(resizeBmp, x.toFloat(), y.toFloat(), null)
            canvas.save()
            canvas.restore()
            return result
        }

        /** 在底图左上角叠加圆角描边后的顶图 */
        fun composeBeatBitmap(context: Context): Bitmap {
            val background = MyApplication.BEAT_BITMAP_BACKGROUND
            // The border and corners are drawn at the top image's own size before scaling, so they
            // shrink or grow with it. Both target sides are fractions of the background's width: a
            // 1000px-wide background gives a 280x380 top image whatever its height.
            val top = DeWatermarkBitmapUtils.scaleBitmap(
                roundBorder(context, MyApplication.BEAT_BITMAP_TOP),
                (background.width * 0.28f).toInt(),
                (background.width * 0.38f).toInt()
            )
            LogUtils.e("大小：${background.width} > ${background.height}")
            LogUtils.e("大小：${top.width} > ${top.height}")
            val result = Bitmap.createBitmap(background.width, background.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            // Filling black first makes transparent areas of the background show as black.
            canvas.drawColor(Color.parseColor("#000000"))
            val paint = Paint()
            paint.isDither = true
            canvas.drawBitmap(background, 0f, 0f, paint)
            // The top image sits at a fixed 50px inset from the top-left corner, not a dp value.
            canvas.drawBitmap(top, 50f, 50f, paint)
            return result
        }

        /**
         * The capture runs synchronously, and the listener is called before this returns. When the
         * view has no width or height yet, the listener is never called at all.
         */
        fun captureViewAsync(v: View, listener: (Bitmap?) -> Unit){
            LogUtils.e("长宽：${v.width} ${v.height}")
            if (v.width > 0 && v.height > 0){
                val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                v.draw(canvas)
                listener(bitmap)
            }
        }

        fun captureView(v: View): Bitmap {
            var result = getPlaceholder()
            // A view with zero width or height, such as one not yet measured, yields the
            // placeholder, so the result is never null but may not show the view.
            if (v.width > 0 && v.height > 0){
                val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                v.draw(canvas)
                result = bitmap
            }
            return result
        }

        fun createWatermarkTile(model: BaseWaterModel, context: Context, width: Int, height: Int): Bitmap {
            // 1. 捕获原始视图为 Bitmap
            var waterView = AppSettings.createWatermarkView(context, model, height)
            val originalBitmap: Bitmap = captureView(waterView)
            // Model id "59" skips tiling and returns the single capture at its own size, ignoring
            // width and height.
            if (model.id == "59"){
                return originalBitmap
            }
            // 3. 将 Bitmap 平铺到新的 Bitmap 上
            val matrix = Matrix()
            // An identity matrix leaves the size unchanged, so the shader tiles the capture at its
            // natural size.
            val scaledBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.width, originalBitmap.height, matrix, true)
            val tiledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(tiledBitmap)
            val paint = Paint()
            // REPEAT on both axes tiles from the canvas origin. A 300x100 capture on a 1000x250
            // target fills three full columns plus a 100px-wide partial one, and two full rows
            // plus a 50px partial row.
            val shader: Shader = BitmapShader(scaledBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
            paint.shader = shader

            // 4. 使用 Canvas 进行平铺绘制
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

            // The capture is recycled after the draw, and the shader references only scaledBitmap.
            originalBitmap.recycle()

            // 5. 裁剪到目标大小
            return Bitmap.createBitmap(tiledBitmap, 0, 0, width, height)
        }

        /** 在原图上绘制标记（矩形或带编号的圆圈）和编号图，保存为 JPG 后通过 listener 回传路径 */
        fun drawMarkers(
            bitmaps: MutableList<Bitmap>,
            list: MutableList<Int> =arrayListOf<Int>(),
            width: Int=0,
            height: Int=0,
            uiWidth: Double=0.0,
            logoX: Float=0f,
            logoY: Float=0f,
            listener: (String) -> Unit)
        {
            // Only bitmaps[0] is read, and an empty list throws IndexOutOfBoundsException. The
            // output takes that bitmap's size, and all markers are drawn in its pixel space.
            val originWidth = bitmaps[0].width
            val originHeight = bitmaps[0].height
            val newBitmap = Bitmap.createBitmap(originWidth, originHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(newBitmap)

            val paint = Paint()
            val paintText = Paint()

            paint.isDither = true
            paint.style = Paint.Style.STROKE
            paint.isAntiAlias = true //是否使用抗锯齿功能
            paint.strokeWidth = 4f //设置画笔粗细
            paint.color = Color.parseColor("#FFDC6C")

            val isNumber = AppSettings.isNumber()
            val isBlack = AppSettings.isBlack()
            val randomColors = arrayListOf("#18f013", "#0405db", "#ef0707")
            // Random-colour mode takes priority over crop mode. With neither mode, the paint stays
            // a 4px stroke in the default colour and no text paint is set up.
            if(AppSettings.isRandomColor()){
                paint.strokeWidth = 15f
                paint.color = Color.parseColor("#01c9a4")
            }else if (AppSettings.isCrop()){
                paint.strokeWidth = if(isNumber) 1.5f else 2f
                paint.color = Color.parseColor("#FFDC6C")
                paint.isAntiAlias = true //是否使用抗锯齿功能
                paintText.textAlign = Paint.Align.CENTER
                paintText.color =  if(isBlack) Color.BLACK else Color.WHITE
                paintText.isAntiAlias = true
                paintText.typeface = FontProvider.loadTypeface(if(isNumber) 14 else 1, MyApplication.getContext())
            }
            // The paint's STROKE style does not affect drawBitmap, so the source is copied at full
            // opacity as the base layer.
            canvas.drawBitmap(bitmaps[0], 0f, 0f, paint) //画原图
            // Boxes arrive as flat groups of four ints: x, y, width and height, in the space of
            // width x height. Fewer than four values draws nothing, and values after the last full
            // group are ignored, so 10 values give 2 markers.
            if (list.size>=4){
                // Each factor divides the larger size by the smaller, so it is never below 1, and
                // a zero width or height leaves coordinates unscaled. With originWidth 2000 and
                // width 1000 the factor is 2, so a box at x 100 lands at 200.
                var ratioMinX = if (width == 0) 1f else (if (originWidth>width) originWidth.toFloat() / width else width.toFloat() / originWidth)
                var ratioMinY = if (height == 0) 1f else (if (originHeight>height) originHeight.toFloat() / height else height.toFloat() / originHeight)
                val count = list.size / 4
                for (i in 0 until count) {
                    var x = list[i * 4] * ratioMinX
                    var y = list[i * 4 + 1] * ratioMinY
                    val w = list[i * 4 + 2] * ratioMinX
                    val h = list[i * 4 + 3] * ratioMinY

                    if(AppSettings.isCrop()){
                        // The radius uses the scaled w and h, the larger of the two. The centre
                        // below adds the scaled half-size to the scaled x and y.
                        var radius = w.coerceAtLeast(h)
                        var textSize = 60f
                        if(isBlack){
                            // In black mode each circle gets one of three stroke colours, picked
                            // at random per marker, so repeated runs colour the same markers
                            // differently.
                            paint.color = Color.parseColor(randomColors[Random().nextInt(3)])
                            textSize = 50f
                        }
                        // Text scales with the radius: a radius of 250 gives SizeUtils.dp2px(60f), or
                        // SizeUtils.dp2px(50f) with isBlack.
                        paintText.textSize =  SizeUtils.dp2px(( radius / 250 * textSize).toFloat()).toFloat()// 设置字体大小
                        // Adding half the box moves x and y to the box centre. The circle's
                        // diameter equals the box's longer side.
                        x += w / 2
                        y += h / 2
                        canvas.drawCircle(x,  y, radius / 2, paint)
                        // The baseline sits a quarter diameter below the centre, which together
                        // with centre alignment puts the digits roughly in the middle of the
                        // circle.
                        canvas.drawText("${i + 1}", x,  y + radius / 4, paintText)
                        LogUtils.e("半径：${radius}")
                    } else{
                        canvas.drawRect(x, y, x + w,  y + h, paint)
                    }


                }
            }

            // ImageSource may give null here. Unless isCheckingUpdate supplies an image below,
            // nothing is then drawn or saved and the listener is never called.
            val imageSource: ImageSource? = ImageSource.getInstance()
            var aiNumber = imageSource?.renderAiNumberBitmap(list.size / 4)


            // When isCheckingUpdate is set, the number image comes from PhotoEditMainActivity2 and
            // is later drawn at its own size at logoX, logoY.
            if(MyApplication.getInstance().isCheckingUpdate){
                aiNumber = PhotoEditMainActivity2.renderNumberBitmap("${list.size / 4}")
            }
            LogUtils.e("解析的坐标：${originWidth} ${originHeight} \n ${width} ${height} \n")
            if (aiNumber != null){
                // The width is read before resizeBitmap recycles aiNumber, so the log below
                // reports the unscaled width.
                val aiNumberWidth = aiNumber.width
                // adjust sizes the number to the full image width in black mode, or to 55% of it
                // otherwise. With originWidth 1000 and a 400px number, adjust is 2.5 or 1.375,
                // giving a 1000px or 550px-wide number.
                var adjust = if(isBlack) originWidth / aiNumber.width.toFloat() else originWidth * 0.55 / aiNumber.width
                var number = if(MyApplication.getInstance().isCheckingUpdate) aiNumber else resizeBitmap(aiNumber,
                    adjust.toFloat()
                )
                var ofstX = if(MyApplication.getInstance().isCheckingUpdate) logoX else 0f
                // In the scaled path, subtracting the scaled number's height pins it to the
                // bottom-left corner.
                var ofstY = if(MyApplication.getInstance().isCheckingUpdate) logoY else (originHeight - number.height).toFloat()
                canvas.drawBitmap(number, ofstX, ofstY, paint)
                // saveToJpg recycles newBitmap, so the composed image survives only as the file.
                // The listener gets its path, or an empty string when writing failed.
                var newImg =  saveToJpg(newBitmap)
                listener(newImg)
                LogUtils.e("解析的坐标：${number.width} > ${number.height} > ${adjust} > ${ofstX} > ${ofstY}")
                LogUtils.e("解析的坐标：${originWidth} > ${aiNumberWidth} > ${adjust}")
            }
        }

        fun cutOut(original: Bitmap): Bitmap {
            val result = Bitmap.createBitmap(original.width, original.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            val paint = Paint()
            canvas.drawBitmap(original, 0f, 0f, null)
            // 以 DST_OUT 模式用不透明黑色覆盖整个画布
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            paint.color = Color.BLACK
            // Under DST_OUT, an opaque source removes the destination wherever it covers. The
            // black rect covers the whole canvas, so every pixel ends at zero alpha and the result
            // is fully transparent at the original's size.
            canvas.drawRect(0f, 0f, original.width.toFloat(), original.height.toFloat(), paint)
            return result
        }

        fun applyAlpha(bitmap:Bitmap, alpha:Int):Bitmap{
            // alpha is on Paint's 0 to 255 scale and multiplies each pixel's own alpha: 128 makes
            // an opaque pixel about half transparent, and a pixel already at 128 ends near 64.
            val value = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val aPaint = Paint() //画笔
            aPaint.alpha = alpha //设置透明度
            val sCanvas = Canvas(value)
            sCanvas.drawBitmap(bitmap, 0f, 0f, aPaint)
            sCanvas.save()
            sCanvas.restore()
            return value
        }

        /** 纵向拼接多张图片，bgColor 合法时先填充底色 */
        private fun concatVertical(bitmaps:ArrayList<Bitmap>, bgColor:String= "#00000000"):Bitmap{
            // An empty list throws at bitmaps[0]. The first bitmap sets the starting width and
            // height, and the loop adds the rest.
            var offsetY:Int  = 0
            var palette = bitmaps[0]
            var width:Int  = palette.width
            var height:Int  = palette.height
            LogUtils.e("宽度：$width ${height}")
            // Width is the widest image and height is the sum of all heights. A 1080x600 image and
            // a 720x400 image give a 1080x1000 canvas with the narrower one left-aligned.
            for (i in 1 until bitmaps.size){
                if (width < bitmaps[i].width){
                    width  = bitmaps[i].width
                }
                height += bitmaps[i].height
            }

            val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            // Only strings containing '#' with length 7 (#RRGGBB) or 9 (#AARRGGBB) are painted,
            // and parseColor still throws if the characters are not hex.
            if (bgColor.contains("#") && (bgColor.length == 7 || bgColor.length == 9)){
                canvas.drawColor(Color.parseColor(bgColor))
            }
            val paint = Paint()
            paint.isDither = true
            canvas.drawBitmap(bitmaps[0], 0f, 0f, paint)
            for (i in 1 until bitmaps.size){
                // Each y offset is the running sum of the heights above it, so the second image
                // starts at bitmaps[0].height.
                offsetY  += bitmaps[i-1].height
                canvas.drawBitmap(bitmaps[i], 0f, offsetY.toFloat(), paint)
            }
            return result
        }

        fun loadBitmap(mContext: Context, path: String, listener: (Bitmap) -> Unit) {
            // path 为空时不加载
            if (path.isEmpty()) return

            // Glide.with scopes the request to the context's lifecycle, and onResourceReady
            // arrives on the main thread. Load failures are not overridden, so a bad path never
            // reaches listener.
            Glide.with(mContext)
                .asBitmap()
                .load(path)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // 只有在加载成功时才调用该方法
                        listener(resource)
                    }

                    // Glide may reuse the bitmap once the target is cleared, so a listener that
                    // keeps it past this point should hold a copy.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        // 当加载被清理时的回调
                    }
                })
        }

        fun resizeToDp(bitmap: Bitmap, widthDp: Float, heightDp: Float): Bitmap {
            val originalWidth = bitmap.width
            val originalHeight = bitmap.height

            // Each axis scales on its own, so the aspect ratio is not kept. At density 3, a
            // 600x600 bitmap sized to 100dp by 50dp becomes 300x150.
            val scaleWidth = SizeUtils.dp2px(widthDp).toFloat() / originalWidth
            val scaleHeight = SizeUtils.dp2px(heightDp).toFloat() / originalHeight

            val matrix = android.graphics.Matrix().apply {
                postScale(scaleWidth, scaleHeight)
            }

            return Bitmap.createBitmap(bitmap, 0, 0, originalWidth, originalHeight, matrix, true)
        }

        /** 保存为 JPG 文件，返回路径，失败时返回空字符串 */
        fun saveToJpg(bitmap: Bitmap): String {
            // The directory created is everything before the last '/' in cameraDir. The file name
            // appends the formatted time and "_ai.jpg" directly to cameraDir.
            var sdcardPathDir = StoragePaths.cameraDir
            val lastIndex = sdcardPathDir.lastIndexOf("/")
            var parentPath = sdcardPathDir.substring(0, lastIndex)
            val fileDir = File(parentPath)
            if (!fileDir.exists()) {
                fileDir.mkdirs()
            }
            val savePath = "${StoragePaths.cameraDir}${
                SimpleDateFormat(
                    DateUtils.DATE_PATTERN,
                    Locale.CHINA
                ).format(Date())
            }_ai" + ".jpg"
            var file = File(savePath)
            // Two saves that format to the same time text get the same name, so the earlier file
            // is deleted and replaced.
            if (file.exists()) file.delete() //删除旧的文件
            var fos: FileOutputStream? = null
            var bos: BufferedOutputStream? = null
            var result = savePath
            try {
                fos = FileOutputStream(file)
                bos = BufferedOutputStream(fos)
                // JPEG has no alpha channel, so transparent pixels are written as opaque.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                // FileNotFoundException clears the path, as does a failure while flushing or
                // closing below.
                result = ""
            } finally {
                try {
                    bos?.flush()
                    bos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                    result = ""
                }
                // The bitmap is recycled on every path, success or failure, so callers must not
                // draw or save it again.
                bitmap.recycle()
            }
            return result
        }


        /**
         * type 0 writes JPEG at 50, type 1 JPEG at 70, type 3 PNG (lossless), and 2 or any other
         * value JPEG at 90. The result is compress's own return value, or false for a null bitmap
         * or any IOException, FileNotFoundException included.
         */
        fun saveToFile(resultPath: String?, cBitmap: Bitmap?, type: Int): Boolean {
            var result = false
            if (cBitmap == null) {
                return false
            }
            var out: FileOutputStream? = null
            try {
                out = FileOutputStream(resultPath)
                val compressed = if (type == 0) {
                    //小文件一般使用JPEG，因为JPEG 底层使用哈弗曼压缩算法，所以JEPG更小，但是透明部分使用黑色代替。
                    cBitmap.compress(Bitmap.CompressFormat.JPEG, 50, out)
                } else if (type == 1) {
                    cBitmap.compress(Bitmap.CompressFormat.JPEG, 70, out)
                } else if (type == 3) {
                    cBitmap.compress(Bitmap.CompressFormat.PNG, 90, out)
                } else {
                    cBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                }
                out.flush()
                result = compressed
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    // Closing in finally releases the file handle even when compression threw.
                    out?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return result
        }

        fun removeWhiteBackground(original: Bitmap): Bitmap {
            // 创建一个新的位图用于存储去掉白色背景的输出
            val outputBitmap = Bitmap.createBitmap(original.width, original.height, Bitmap.Config.ARGB_8888)
            val width = original.width
            val height = original.height

            // 使用数组缓存原始位图的像素信息
            val pixels = IntArray(width * height)
            // A width*height IntArray holds every pixel, so a 4000x3000 image needs 12 million
            // ints, about 48 MB, on top of the two bitmaps.
            original.getPixels(pixels, 0, width, 0, 0, width, height)

            // 获取白色的RGB值
            val whiteColor = Color.WHITE // 可以根据需要调整白色的判断阈值
            // White is 255 per channel, so with a threshold of 50 a pixel is cleared only when
            // red, green and blue are each 205 or more: (210, 220, 230) becomes transparent, while
            // (200, 255, 255) stays. Alpha is not checked.
            val whiteThreshold = 50 // 可以调整该值以适应不同的白色范围

            val originalWhiteRed = Color.red(whiteColor)
            val originalWhiteGreen = Color.green(whiteColor)
            val originalWhiteBlue = Color.blue(whiteColor)

            // 遍历每个像素，检查是否为白色并进行处理
            for (i in pixels.indices) {
                val pixel = pixels[i]
                val red = Color.red(pixel)
                val green = Color.green(pixel)
                val blue = Color.blue(pixel)

                // 检查像素是否接近白色
                if (Math.abs(red - originalWhiteRed) <= whiteThreshold &&
                    Math.abs(green - originalWhiteGreen) <= whiteThreshold &&
                    Math.abs(blue - originalWhiteBlue) <= whiteThreshold
                ) {
                    // 将白色像素设置为完全透明
                    pixels[i] = Color.TRANSPARENT
                }
            }

            // 将处理后的像素设置到输出位图
            outputBitmap.setPixels(pixels, 0, width, 0, 0, width, height)

            return outputBitmap
        }

        /** 占位图 */
        fun getPlaceholder(): Bitmap {
            // Each call decodes the resource again and returns a new bitmap object.
            return BitmapFactory.decodeResource(MyApplication.getContext().resources, R.mipmap.place_img)
        }

        /** Callers reach these helpers as BitmapUtils.processor too. */
        @JvmField val processor = this

        // The names the screens call these helpers by.
        fun viewToBitmap(v: View) = captureView(v)
        /**
         * toBitmap and base64ToBitmap are the same call, so both return the placeholder, never
         * null, on bad input.
         */
        fun toBitmap(base64Data: String?) = decodeBase64(base64Data)
        fun base64ToBitmap(base64Data: String?) = decodeBase64(base64Data)
        fun setBitmapAlpha(bitmap: Bitmap, alpha: Int) = applyAlpha(bitmap, alpha)
        fun joinVertical(bitmap1: Bitmap, bitmap2: Bitmap) = stackVertically(bitmap1, bitmap2)
        /**
         * repeat is passed through unchanged, so callers decide whether the overlay is narrowed.
         */
        fun joinRoute(bitmap1: Bitmap, bitmap2: Bitmap, repeat: Boolean) = overlayBitmap(bitmap1, bitmap2, repeat)
        fun mergeFrame(bitmap1: Bitmap, bitmap2: Bitmap, bgColor: String) = stackWithColor(bitmap1, bitmap2, bgColor)
        fun createDiagramBitmap(model: BaseWaterModel, context: Context, width: Int, height: Int) = createWatermarkTile(model, context, width, height)
        /**
         * Every argument is required and forwarded as given, so drawMarkers' defaults never apply
         * through this name.
         */
        fun processBitmaps(bitmaps: MutableList<Bitmap>, list: MutableList<Int>, width: Int, height: Int, uiWidth: Double, logoX: Float, logoY: Float, listener: (String) -> Unit) =
            drawMarkers(bitmaps, list, width, height, uiWidth, logoX, logoY, listener)
    }

}
