/*
 * Models one layer of a poster template, with its position, size, colour, font, alignment and
 * outline settings. fromJson fills the layout fields from JSON. Editing state such as scale,
 * translation, outline style, font paths and the bitmaps starts at field defaults and changes only
 * through setters. For a qrcode layer whose content starts with http, fromJson also starts a
 * download; the result arrives later on the main thread and is scaled into imageBitmap.
 */
package com.quadalin.wannengcamera.pingtuwang.entity;

import android.graphics.Bitmap;
import android.graphics.Paint.Align;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quadalin.wannengcamera.fileutil.BitmapUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模板的View属性
 */
public class PosterViewEntity implements BaseEntity, Serializable{

    private static final long serialVersionUID = 3173895658402482530L;

    private boolean active;
    private String name;
    private String type;
    private String content;
    private String comment;
    /**
     * Set only through its setter; fromJson leaves it null.
     */
    private String originalImagePath;



    private String color;
    private String bgcolor;
    private String font;
    private String font_path;
    private String font_size;






    /**
     * Copy of the colour as parsed; setColor does not touch it, so the two differ once a caller
     * edits the colour.
     */
    private String defaultColor;

    /**
     * Neither defaultFontPath nor fontPath comes from JSON, and both stay null until their setters
     * run, unlike font_path, which fromJson fills.
     */
    private String defaultFontPath;
    private String fontPath;
    /**
     * Read as an integer from JSON, 0 when missing; no range is enforced.
     */
    private int opacity;
    private boolean disable;        //素材是否禁用


    /**
     * size, x and y, and width and height below, are read as integers from JSON with no scaling or
     * range check.
     */
    private int size;
    private int x;
    private int y;

    private int width,height;
    private float rotation;

    /**
     * Spacing defaults: wordSpace 0 and lineSpace 1 are never changed by fromJson, while align is
     * always overwritten there.
     */
    private float wordSpace = 0f;
    private float lineSpace = 1f;
    private Align align = Align.LEFT;
    /**
     * outLineSize 3 and outLineDiap 255 apply until setters change them; fromJson reads no outline
     * keys.
     */
    private int outLineSize = 3;
    private int outLineDiap = 255;   // 轮廓透明度
    private String outLineColor = "";
    private String defaultOutLineColor = "#00000000";       //默认轮廓颜色
    /**
     * isOutLine and needRotate start false and are changed only by their setters.
     */
    private boolean isOutLine;
    private boolean needRotate;

    /**
     * imageBitmap is the main image and imageRotateBitmap is derived from it by setImageBitmap.
     * imgBitmap is a separate bitmap that is set on its own.
     */
    private Bitmap imageBitmap, imageRotateBitmap,imgBitmap;

    /**
     * Scale starts at 1 and translation at 0; none of these come from JSON.
     */
    private float scale = 1f;
    private float translationX;
    private float translationY;

    private String tipColor = "#934040";        //默认提示颜色，去掉透明度
    private int tipAlpha = 80;          //默认提示透明度

    /**
     * Set only through setRawY; fromJson does not change it.
     */
    private float rawY;
    @Override
    public void fromJson(String json) throws JSONException {
        // Empty or null input returns early, and every field keeps its current value.
        if (TextUtils.isEmpty(json)) return;
        JSONObject jsonObject = new JSONObject(json);
        active = jsonObject.optBoolean("active");
        bgcolor = jsonObject.optString("bgcolor");
        color = jsonObject.optString("color");
        // Any colour string shorter than seven characters becomes #000000, including the empty
        // string from a missing key. For example, #FFF (4 characters) turns black, while #FF0000
        // is kept as is with no further checks.
        if(color.length()<7){
            color = "#000000";
        }
        defaultColor = color;
        comment = jsonObject.optString("comment");
        content = jsonObject.optString("content");
        font = jsonObject.optString("font");
        font_path = jsonObject.optString("font_path");
        font_size = jsonObject.optString("font_size");
        // Missing numeric keys read as 0, and a missing disable reads as false.
        height = jsonObject.optInt("height");
        name = jsonObject.optString("name");
        opacity = jsonObject.optInt("opacity");
        size = jsonObject.optInt("size");
        type = jsonObject.optString("type");
        width = jsonObject.optInt("width");
        x = jsonObject.optInt("x");
        y = jsonObject.optInt("y");
        disable = jsonObject.optBoolean("disable");
        // rotation is read as a double and narrowed to float, so a fraction in the JSON is kept:
        // 12.7 stays 12.7. A missing key reads as 0.
        rotation = (float) jsonObject.optDouble("rotation", 0);

        // Only the exact lowercase values left, center and right are recognised; anything else,
        // such as Center or a missing key, falls back to LEFT.
        String alignStr = jsonObject.optString("align");
        if ("left".equals(alignStr)) {
            align = Align.LEFT;
        }
        else if ("center".equals(alignStr)) {
            align = Align.CENTER;
        }
        else if ("right".equals(alignStr)) {
            align = Align.RIGHT;
        }
        else {
            align = Align.LEFT;
        }

        // content cannot be null here, since optString returns an empty string for a missing key.
        // Changing type or content later through setters never starts this download.
        if ("qrcode".equals(type) && content.startsWith("http")) {

            // The handler is bound to the main looper, so the callback runs on the main thread
            // some time after fromJson returns. Until then imageBitmap keeps its previous value,
            // which is null on a fresh object.
            BitmapUtils.requestBitmap(content, new Handler(Looper.getMainLooper()){
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    // width and height are read when the result arrives, so a size changed through
                    // setters before then is the size used. The field is assigned directly, so
                    // imageRotateBitmap is not recomputed here as it is in setImageBitmap.
                    imageBitmap = BitmapUtils.scaleBitmap((Bitmap) msg.obj, PosterViewEntity.this.width, PosterViewEntity.this.height);
                }
            });

        }

    }

    public Align getAlign() {
        return align;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public String getColor() {
        return color;
    }

    public String getComment() {
        return comment;
    }

    public String getContent() {
        return content;
    }

    public String getDefaultColor() {
        return defaultColor;
    }

    public String getDefaultFontPath() {
        return defaultFontPath;
    }

    public String getDefaultOutLineColor() {
        return defaultOutLineColor;
    }

    public String getFont() {
        return font;
    }

    public String getFontPath() {
        return fontPath;
    }

    public String getFont_path() {
        return font_path;
    }

    public String getFont_size() {
        return font_size;
    }




    public int getHeight() {
        return height;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public Bitmap getImageRotateBitmap() {
        return imageRotateBitmap;
    }

    public Bitmap getImgBitmap() {
        return imgBitmap;
    }

    public float getLineSpace() {
        return lineSpace;
    }

    public String getName() {
        return name;
    }

    public int getOpacity() {
        return opacity;
    }

    public String getOriginalImagePath() {
        return originalImagePath;
    }

    public String getOutLineColor() {
        return outLineColor;
    }

    public int getOutLineDiap() {
        return outLineDiap;
    }

    public int getOutLineSize() {
        return outLineSize;
    }




    public float getRawY() {
        return rawY;
    }

    public float getRotation() {
        return rotation;
    }

    public float getScale() {
        return scale;
    }

    public int getSize() {
        return size;
    }

    public int getTipAlpha() {
        return tipAlpha;
    }

    public String getTipColor() {
        return tipColor;
    }

    public float getTranslationX() {
        return translationX;
    }

    public float getTranslationY() {
        return translationY;
    }

    public String getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public float getWordSpace() {
        return wordSpace;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isDisable() {
        return disable;
    }

    public boolean isNeedRotate() {
        return needRotate;
    }

    public boolean isOutLine() {
        return isOutLine;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAlign(Align align) {
        this.align = align;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDefaultColor(String defaultColor) {
        this.defaultColor = defaultColor;
    }

    public void setDefaultFontPath(String defaultFontPath) {
        this.defaultFontPath = defaultFontPath;
    }

    public void setDefaultOutLineColor(String defaultOutLineColor) {
        this.defaultOutLineColor = defaultOutLineColor;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    public void setFont_path(String font_path) {
        this.font_path = font_path;
    }

    public void setFont_size(String font_size) {
        this.font_size = font_size;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Keeps the rotated copy paired with the new image by deriving it through
     * BitmapUtils.rotateBitmap on every call.
     */
    public void setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
        this.imageRotateBitmap = BitmapUtils.rotateBitmap(imageBitmap);
    }

    /**
     * Overrides only the rotated copy; imageBitmap is left unchanged.
     */
    public void setImageRotateBitmap(Bitmap imageRotateBitmap) {
        this.imageRotateBitmap = imageRotateBitmap;
    }

    public void setImgBitmap(Bitmap imgBitmap) {
        this.imgBitmap = imgBitmap;
    }

    public void setLineSpace(float lineSpace) {
        this.lineSpace = lineSpace;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedRotate(boolean needRotate) {
        this.needRotate = needRotate;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public void setOriginalImagePath(String originalImagePath) {
        this.originalImagePath = originalImagePath;
    }

    /**
     * Sets the flag that isOutLine reports; the outline size, opacity and colour fields are kept
     * separately.
     */
    public void setOutLine(boolean outLine) {
        isOutLine = outLine;
    }

    public void setOutLineColor(String outLineColor) {
        this.outLineColor = outLineColor;
    }

    public void setOutLineDiap(int outLineDiap) {
        this.outLineDiap = outLineDiap;
    }

    public void setOutLineSize(int outLineSize) {
        this.outLineSize = outLineSize;
    }



    public void setRawY(float rawY) {
        this.rawY = rawY;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    /**
     * Stores the value as given, with no lower or upper bound applied.
     */
    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTipAlpha(int tipAlpha) {
        this.tipAlpha = tipAlpha;
    }

    public void setTipColor(String tipColor) {
        this.tipColor = tipColor;
    }

    public void setTranslationX(float translationX) {
        this.translationX = translationX;
    }

    public void setTranslationY(float translationY) {
        this.translationY = translationY;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setWordSpace(float wordSpace) {
        this.wordSpace = wordSpace;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }
}
