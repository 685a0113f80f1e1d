/*
 * Combines the images from the "PictureList" extra into either a stacked long image drawn by
 * PosterFrameView pfv_ (editMode 0) or a template grid drawn by JigsawShowView jsv_layout
 * (editMode 1), with text, stickers, doodles and filters, then saves the rendered container as a
 * PNG. initData decodes each path into the long-image lists and the nine-entry grid lists. Every
 * filter pass rebuilds the shown list from its unfiltered partner, so edits write both. Sizes
 * exist only after layout, so resizing is posted to views. The stored "ratio" chooses applyRatio
 * or rescalePosterBitmaps. Tool panels hide the shared hsv_function toolbar while open.
 */
package com.quadalin.wannengcamera.pingtuwang.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.activity.SignInActivity;
import com.quadalin.wannengcamera.base.constant.AppConstants;
import com.quadalin.wannengcamera.contract.ImageFontContract;
import com.quadalin.wannengcamera.contract.StickerContract;
import com.quadalin.wannengcamera.base.core.BaseApplication;
import com.quadalin.wannengcamera.dialog2.ReturnPromptDialog;
import com.quadalin.wannengcamera.dialog2.SaveDialog;
import com.quadalin.wannengcamera.dialog2.VipTipsDialog;
import com.quadalin.wannengcamera.dialog2.WarningDialog;
import com.quadalin.wannengcamera.fileutil.BitmapUtils2;
import com.quadalin.wannengcamera.fileutil.CommonUtils;
import com.quadalin.wannengcamera.fileutil.CompositionTemplates;
import com.quadalin.wannengcamera.fileutil.PhotoLauncher;
import com.quadalin.wannengcamera.presenter.MaterialPresenter;
import com.quadalin.wannengcamera.presenter.StickerPresenter;
import com.quadalin.wannengcamera.toast.MainThreadToast;
import com.quadalin.wannengcamera.watermark.BitmapLoader;
import com.quadalin.wannengcamera.watermark.StickerItem;
import com.quadalin.wannengcamera.databinding.ActivityImageStitchingBinding;
import com.quadalin.wannengcamera.info.FilterEntity;
import com.quadalin.wannengcamera.pingtuwang.adapter.ColorPickerAdapter;
import com.quadalin.wannengcamera.pingtuwang.adapter.ColourAdapter;
import com.quadalin.wannengcamera.pingtuwang.adapter.FilterAdapter;
import com.quadalin.wannengcamera.pingtuwang.adapter.ImgBgAdapter;
import com.quadalin.wannengcamera.pingtuwang.adapter.OperationAdapter;
import com.quadalin.wannengcamera.pingtuwang.adapter.StickerAdapter;
import com.quadalin.wannengcamera.pingtuwang.adapter.StickersCategoryAdapter;
import com.quadalin.wannengcamera.pingtuwang.adapter.TemplateAdapter;
import com.quadalin.wannengcamera.pingtuwang.adapter.TypefaceAdapter;
import com.quadalin.wannengcamera.pingtuwang.entity.BgImgEntity;
import com.quadalin.wannengcamera.pingtuwang.entity.ColorEntity;
import com.quadalin.wannengcamera.pingtuwang.entity.ColorInitialization;
import com.quadalin.wannengcamera.pingtuwang.entity.ColourEntity;
import com.quadalin.wannengcamera.pingtuwang.entity.ImgEntity;
import com.quadalin.wannengcamera.pingtuwang.entity.JigsawShowEntity;
import com.quadalin.wannengcamera.pingtuwang.entity.OperationEntity;
import com.quadalin.wannengcamera.pingtuwang.entity.OperationInitialization;
import com.quadalin.wannengcamera.pingtuwang.entity.StickerEntity;
import com.quadalin.wannengcamera.pingtuwang.entity.StickersCategoryEntity;
import com.quadalin.wannengcamera.pingtuwang.entity.TemplateOperationInitialization;
import com.quadalin.wannengcamera.pingtuwang.entity.TypefaceEntity;
import com.quadalin.wannengcamera.pingtuwang.entity.WordsColorInitialization;
import com.quadalin.wannengcamera.pingtuwang.widget.WrittenWordsView;
import com.quadalin.wannengcamera.utils.BitmapRotateUtils;
import com.quadalin.wannengcamera.utils.FilterRepository;
import com.quadalin.wannengcamera.utils.StateCodes;
import com.quadalin.wannengcamera.utils.WebNavigator;
import com.quadalin.wannengcamera.view.JigsawShowView;
import com.quadalin.wannengcamera.view.PosterFrameView;
import com.quadalin.wannengcamera.view.SeekBarPressure;
import com.http.httputils.HttpCallbacks;
import com.zenrelor.pictureold.lib.config.PictureMimeType;
import com.zenrelor.pictureold.lib.entity.LocalMedia;
import com.zenrelor.pictureold.lib.PicturePicker;
import com.umeng.analytics.MobclickAgent;
import com.utils.toolbox.baseUi.BaseActivity;
import com.utils.toolbox.util.StatusBarUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;


import network.api.UserApi;

import org.json.JSONArray;
import org.json.JSONException;

public class ImageStitchingAct extends BaseActivity<ActivityImageStitchingBinding> implements View.OnClickListener, ImageFontContract.ImageFontListener, StickerContract.StickerView {
    private static String logTag = "ImageStitchingAct";
    //保存图片时的压缩质量，保存为png时置为100
    private static int compressQuality = 0;
    /*台词移动高度*/
    public static int previewScrollOffset = (MyApplication.getScreenHeight() - CommonUtils.dpToPxGlobal(100.0F)) / 2;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_outer)
    RelativeLayout rl_outer;//拼图模式的外层容器
    @BindView(R.id.rl_wai)
    RelativeLayout rl_wai;//拼图画布
    @BindView(R.id.rl_long_image)
    RelativeLayout rl_long_image;//长图画布
    /**
     * Group index 0 to 7, set by the loadTemplateGroup methods. It selects the first dimension of
     * CompositionTemplates.allTemplateSets in setupTemplate, and in templateListener groups 4 and
     * above are limited for non-members.
     */
    private int templateType = 0;//当前模板分组
    /**
     * Height-to-width factor last passed to applyRatio by the ratio buttons. For example 3f / 4
     * gives segments three quarters as tall as they are wide. The 1:1 and original buttons leave
     * it unchanged.
     */
    private float aspectRatio = -1.0F;//长图所选的预览比例

    /**
     * Measured width of pfv_, written by setView once the view has been laid out. It is 0 until
     * that posted call runs, and every rescalePosterBitmaps(posterWidth) call depends on it.
     */
    private int posterWidth; //长图宽
    /**
     * Written only by layoutPoster. Together with jigsawHeight it is passed to every
     * jsv_layout.setData call and to addJigsawText as the text slide bounds.
     */
    private int jigsawWidth; //拼图宽
    private int jigsawHeight;//拼图高

    /*选择图片*/
    @BindView(R.id.rv_template)
    RecyclerView rv_template;//模板列表
    /**
     * Selects which lists and which view the shared handlers act on. setupTemplate and
     * showTemplatePanel set it to 1; the long-image and subtitle paths set it to 0.
     */
    private int editMode = 0;//编辑模式，0为长图，1为拼图
    /**
     * Sample factor handed to PhotoLauncher.shrinkBitmap when initData shrinks an oversized
     * decoded image.
     */
    private int sampleSize = 2;

    @BindView(R.id.rl_template)
    RelativeLayout rlTemplate;//模板选择布局
    @BindView(R.id.ll_template)
    LinearLayout llTemplate;
    @BindView(R.id.img_template_close)
    ImageView imgTemplateClose;
    @BindView(R.id.img_long)
    ImageView img_long;//长图选项
    @BindView(R.id.img_subtitle)
    ImageView img_subtitle;//台词选项
    @BindView(R.id.img_template_0)
    ImageView img_template_0;
    @BindView(R.id.img_template_1)
    ImageView img_template_1;
    @BindView(R.id.img_template_2)
    ImageView img_template_2;
    @BindView(R.id.img_template_3)
    ImageView img_template_3;
    @BindView(R.id.img_template_4)
    ImageView img_template_4;
    @BindView(R.id.img_template_5)
    ImageView img_template_5;
    @BindView(R.id.img_template_6)
    ImageView img_template_6;
    @BindView(R.id.img_template_7)
    ImageView img_template_7;

    @BindView(R.id.hsv_function)
    HorizontalScrollView hsv_function;

    @BindView(R.id.rl_position)
    RelativeLayout rl_position;//台词位置选择布局
    @BindView(R.id.ll_template_scale)
    LinearLayout ll_template_scale;//比例选择布局
    @BindView(R.id.sbp_position)
    SeekBarPressure sbp_position;//选择台词位置的进度条

    @BindView(R.id.tv_original)
    TextView tvOriginal;//原始比例
    @BindView(R.id.tv_one_to_one)
    TextView tvOneToOne;//1:1
    @BindView(R.id.tv_four_to_three)
    TextView tvFourToThree;
    @BindView(R.id.tv_three_to_four)
    TextView tvThreeToFour;
    @BindView(R.id.tv_sixteen_to_nine_one)
    TextView tvSixteenToNineOne;
    @BindView(R.id.tv_sixteen_to_nine_two)
    TextView tvSixteenToNineTwo;

    @BindView(R.id.tv_size_one)
    TextView tvSizeOne;
    @BindView(R.id.tv_size_two)
    TextView tvSizeTwo;
    @BindView(R.id.tv_size_three)
    TextView tvSizeThree;
    @BindView(R.id.tv_size_four)
    TextView tvSizeFour;
    @BindView(R.id.tv_size_five)
    TextView tvSizeFive;

    private ImgBgAdapter bgImgAdapter;//背景图片列表

    /**
     * Written on the UI thread in onStickerSelected and read by the background thread that loads
     * the sticker. If no sticker id matches, the previous URL is loaded again.
     */
    String selectedStickerUrl = "";

    @BindView(R.id.rv_bg_img)
    RecyclerView rv_bg_img;//背景图片列表视图

    @BindView(R.id.rl_colour)
    RelativeLayout rl_colour;//文字颜色
    @BindView(R.id.rv_colour)
    RecyclerView rv_colour;

    @BindView(R.id.rl_edit_style)
    RelativeLayout rl_edit_style;//文字样式

    @BindView(R.id.rl_template_)
    RelativeLayout rl_template_;

    @BindView(R.id.view_s)
    View view_s;
    /**
     * templateRes, templateThumbs, templateSelection and templateSpans are parallel lists shared
     * with TemplateAdapter. Each loadTemplateGroup method clears all four and refills them to the
     * same length, and templateSelection holds a single 1 marking the chosen entry.
     */
    private ArrayList<Integer> templateRes = new ArrayList<>();
    private ArrayList<Integer> templateThumbs = new ArrayList<>();
    private ArrayList<Integer> templateSelection = new ArrayList<>();
    /**
     * Layout kind of each template entry. applyLayout passes it to the switch in layoutPoster,
     * which handles kinds 0 to 4.
     */
    private ArrayList<Integer> templateSpans = new ArrayList<>();

    /**
     * Position inside the current group. Crop and mosaic results use it to rebuild the same cell
     * entities with setupTemplate(templateIndex).
     */
    private int templateIndex;//当前模板索引
    /**
     * Layout kind of the chosen template. After an edit it is reused with templateIndex to redo
     * the grid.
     */
    private int templateId;//当前模板布局类型

    /*选择比例*/
    private ArrayList<Bitmap> scaledBitmaps;//统一宽度后的图片
    /**
     * Height in pixels of each long-image segment, in image order. rescalePosterBitmaps,
     * applyRatio and rebuildJigsawBitmaps fill it; layoutSegments and the range listener read it
     * to cut the subtitle strips.
     */
    private ArrayList<Integer> segmentHeights = new ArrayList<>();//图片高度集合

    /*分段内容*/
    private ArrayList<Integer> segmentSizes = new ArrayList<>();//分段后的高度值
    /**
     * Parallel to segmentSizes. For each segment it holds the start of the visible strip in
     * pixels, computed by layoutSegments or the position range listener and handed to
     * pfv_.updateLists.
     */
    private ArrayList<Integer> segmentOffsets = new ArrayList<>();

    /*所有图像*/
    private List<Bitmap> bitmaps = new ArrayList<>();//滤镜处理后的长图图片，由originalBitmaps而来
    /**
     * Unfiltered long-image bitmaps, from which applyFilter regenerates bitmaps. Rotations, flips,
     * swaps, deletions and replacements must therefore change both lists at the same index, or the
     * next filter pass drops the change.
     */
    private List<Bitmap> originalBitmaps = new ArrayList<>();//长图原始图片

    /*拼图*/
    private List<Bitmap> jigsawBitmaps = new ArrayList<>();//拼图原始图片
    /**
     * Grid bitmaps that jsv_layout draws. applyFilter rebuilds them from jigsawBitmaps, so grid
     * edits keep both lists in step.
     */
    private ArrayList<Bitmap> jigsawSourceBitmaps = new ArrayList<>();//滤镜处理后的拼图图片，由jigsawBitmaps而来
    /**
     * Nine paths parallel to the grid bitmaps, cycled from the picked images. Crop and mosaic in
     * grid mode read the file to edit from here.
     */
    private ArrayList<String> jigsawPaths = new ArrayList<>();

    /**
     * Builds the StickerItem objects that are added to pfv_ or jsv_layout from a bitmap.
     */
    private BitmapLoader stickerFactory;

    /**
     * Index of the selected image, shared by both modes. pfv_'s frame selection and jsv_layout's
     * operation callback both write it, and every edit action reads it.
     */
    private int selectedIndex;//当前选择的图片下标
    /**
     * Last chosen filter position. It is reapplied after each edit so a new or changed image gets
     * the same filter.
     */
    private int filterPosition;//当前选择的滤镜位置

    /*贴纸*/
    private StickerPresenter stickerPresenter = new StickerPresenter(this);

    private SaveDialog saveDialog;
    /**
     * The background sticker loader sets this before it sends message 1 to stickerHandler, which
     * reads it on the UI thread.
     */
    private Bitmap stickerBitmap;
    /**
     * Screen height minus 150dp, computed in updatePreviewVisibility and used as the target height
     * of the shrunken preview.
     */
    private int displayHeight;
    /**
     * True while the whole long image is shown shrunk to fit. togglePreview flips it and
     * resetPreviewPanel clears it.
     */
    private boolean previewOn;

    @BindView(R.id.re_operation)
    RecyclerView reOperation;//长图图片编辑功能列表
    @BindView(R.id.re_template_operation)
    RecyclerView reTemplateOperation;//拼图图片编辑功能列表
    @BindView(R.id.re_color)
    RecyclerView reColor;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.jsv_layout)
    JigsawShowView jsv_layout;
    @BindView(R.id.pfv_)
    PosterFrameView pfv_;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.rl_preview)
    RelativeLayout rlPreview;
    @BindView(R.id.img_preview)
    ImageView imgPreview;

    /***filter滤镜***/
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.re_filter)
    RecyclerView reFilter;
    @BindView(R.id.img_filter_close)
    ImageView imgFilterClose;

    /***image background 图片背景***/
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.rv_bg_colour)
    RecyclerView rv_bg_colour;
    @BindView(R.id.seek_font_size)
    SeekBar seek_font_size;
    @BindView(R.id.seek_stroke)
    SeekBar seek_stroke;
    @BindView(R.id.seek_transparency)
    SeekBar seek_transparency;
    @BindView(R.id.img_bg_close)
    ImageView img_bg_close;

    @BindView(R.id.rv_stroke_colour)
    RecyclerView rv_stroke_colour;
    @BindView(R.id.rv_projection_colour)
    RecyclerView rv_projection_colour;

    @BindView(R.id.ll_words)
    LinearLayout ll_words;

    /***边距***/
    @BindView(R.id.ll_margin)
    LinearLayout llMargin;
    @BindView(R.id.rl_margin)
    RelativeLayout rl_margin;
    @BindView(R.id.img_margin_close)
    ImageView img_margin_close;
    @BindView(R.id.sb_margin)
    SeekBar sb_margin;
    @BindView(R.id.sb_podding)
    SeekBar sb_podding;
    @BindView(R.id.sb_fillet)
    SeekBar sb_fillet;

    @BindView(R.id.ll_sticker)
    LinearLayout llSticker;
    @BindView(R.id.rl_sticker)
    RelativeLayout rlSticker;
    @BindView(R.id.img_sticker_close)
    ImageView imgStickerClose;
    @BindView(R.id.re_stickers_category)
    RecyclerView reStickersCategory;
    @BindView(R.id.re_sticker)
    RecyclerView reSticker;
    @BindView(R.id.tv_content_null)
    TextView tvContentNull;

    @BindView(R.id.rl_graffiti)
    RelativeLayout rlGraffiti;
    @BindView(R.id.img_graffiti_close)
    ImageView imgGraffitiClose;
    @BindView(R.id.ll_graffiti)
    LinearLayout llGraffiti;
    @BindView(R.id.img_solid)
    ImageView imgSolid;
    @BindView(R.id.img_dotted)
    ImageView imgDotted;
    @BindView(R.id.tv_clear_graffiti)
    TextView tvClearGraffiti;
    @BindView(R.id.tv_revoke_graffiti)
    TextView tvRevokeGraffiti;

    @BindView(R.id.img_edit_close)
    ImageView imgEditClose;

    @BindView(R.id.rl_template_edit)
    RelativeLayout rlTemplateEdit;//拼图图片编辑功能布局
    @BindView(R.id.img_template_edit_close)
    ImageView imgTemplateEditClose;

    @BindView(R.id.template_hsv)
    HorizontalScrollView templateHsv;
    @BindView(R.id.img_word_vip)
    ImageView imgWordVip;
    /**
     * Screen width minus 20dp, used only to build the pixel size labels in the save dialog.
     */
    private int posterWidthPx = MyApplication.getScreenWidth() - CommonUtils.dpToPxGlobal(20.0F);//画布宽度
    /**
     * jigsawWordViews and jigsawWordWidgets are parallel: entry i is the inflated layout and its
     * WrittenWordsView for the same text, and jigsawWordIndex points into both. Additions and
     * removals must touch both lists.
     */
    private ArrayList<View> jigsawWordViews = new ArrayList<>();//拼图文字布局列表
    private ArrayList<WrittenWordsView> jigsawWordWidgets = new ArrayList<>();//拼图文字View
    /**
     * Same pairing as the grid lists, for text on the long image, indexed by posterWordIndex.
     */
    private ArrayList<View> posterWordViews = new ArrayList<>();//长图文字布局列表
    private ArrayList<WrittenWordsView> posterWordWidgets = new ArrayList<>();//长图文字View

    @BindView(R.id.rl_add_words)
    RelativeLayout rl_add_words;//拼图状态的文字区域
    @BindView(R.id.rl_word_long)
    RelativeLayout rl_word_long;//长图状态的文字区域

    @BindView(R.id.rl_txt)
    RelativeLayout rl_txt;
    @BindView(R.id.rl_text)
    RelativeLayout rl_text;
    @BindView(R.id.et_words)
    EditText et_words;
    @BindView(R.id.img_text_close)
    ImageView img_text_close;
    @BindView(R.id.img_add_words)
    ImageView img_add_words;
    @BindView(R.id.tv_keyboard)
    TextView tv_keyboard;
    @BindView(R.id.tv_colour)
    TextView tv_colour;
    @BindView(R.id.tv_style)
    TextView tv_style;
    @BindView(R.id.img_colour_situation)
    ImageView img_colour_situation;
    @BindView(R.id.rl_typeface)
    RelativeLayout rl_typeface;
    @BindView(R.id.rv_typeface)
    RecyclerView rv_typeface;
    @BindView(R.id.tv_typeface)
    TextView tv_typeface;
    @BindView(R.id.img_is_situation_style)
    ImageView img_is_situation_style;
    @BindView(R.id.img_is_situation_typeface)
    ImageView img_is_situation_typeface;

    @BindView(R.id.ll_function)
    LinearLayout llFunction;
    @BindView(R.id.ll_tailoring)
    LinearLayout llTailoring;
    @BindView(R.id.ll_replace)
    LinearLayout llReplace;
    @BindView(R.id.ll_left_handed)
    LinearLayout llLeftHanded;
    @BindView(R.id.ll_right_handed)
    LinearLayout llRightHanded;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.ll_vertical)
    LinearLayout llVertical;
    @BindView(R.id.ll_mosaic)
    LinearLayout llMosaic;

    /**
     * Reused warning that rescalePosterBitmaps shows when the stacked images exceed nine screen
     * heights. Closing it finishes the activity.
     */
    private WarningDialog tooLongDialog;//图片总高度过长时的提示
    private ArrayList<TypefaceEntity> typefaceList = new ArrayList<>();
    private TypefaceAdapter typefaceAdapter;

    private TemplateAdapter templateAdapter;

    /**
     * One entry per grid cell, built by setupTemplate from the template tables. The margin, inner
     * padding and corner seek bars change every entry and then redraw.
     */
    private ArrayList<JigsawShowEntity> jigsawEntities = new ArrayList<>();//拼图实体
    private ArrayList<ColourEntity> bgColours = new ArrayList<>();
    private ArrayList<ImgEntity> bgImgList = new ArrayList<>();

    private ArrayList<ColourEntity> colours = new ArrayList<>();//文字颜色
    /**
     * colourSituation, styleSituation and typefaceSituation choose between styling every text
     * widget of the current mode and styling only the active one. When a flag is false, the
     * matching index must point at an existing widget.
     */
    private boolean colourSituation = true;//true为应用到全部文字，false为仅当前文字
    private boolean styleSituation = true;
    private boolean typefaceSituation = true;
    private ColourAdapter bgColourAdapter;//背景颜色列表
    private ColourAdapter colourAdapter;//文字颜色列表

    private ArrayList<ColourEntity> strokeColours = new ArrayList<>();
    private ColourAdapter strokeAdapter;

    private ArrayList<ColourEntity> projectionColours = new ArrayList<>();
    private ColourAdapter projectionAdapter;

    private ColorPickerAdapter colorAdapter;//涂鸦颜色列表
    /**
     * bgColourPos/posterImgPos and jigsawColourPos/jigsawImgPos record the chosen background for
     * each mode. Each click sets one value of a pair and writes -1 to the other, and showBgPanel
     * uses whichever is not -1.
     */
    private int bgColourPos = 0;//长图背景颜色位置
    private int jigsawColourPos = 0;//拼图背景颜色位置
    private int posterImgPos = -1;
    private int jigsawImgPos = -1;

    /**
     * From the "special" extra, as JigsawActivity sends it: 0 is long screenshot, 1 is subtitle
     * screenshot and 2 is free jigsaw.
     */
    private int entryMode;//入口模式
    private MaterialPresenter bgPresenter = new MaterialPresenter(this);
    private boolean isDirty;

    /**
     * Set by rescalePosterBitmaps: true when the stacked images fit within nine screen heights,
     * false after the warning. The posted template openers in init run only when it is true.
     */
    private boolean layoutReady;//布局准备
    /**
     * True in subtitle mode. The delayed restore threads rebuild the subtitle layout after edits
     * and returned results only while it is set.
     */
    private boolean subtitleMode = false;//台词模式

    private VipTipsDialog loginDialog;
    private TTAdNative adNative;

    /**
     * keyboardHeight and keyboardShown hold the last measurement of watchKeyboard's layout
     * listener. keyboardListener is kept so it can be removed before a new one is added, and again
     * in onDestroy.
     */
    private int keyboardHeight = 0;
    private boolean keyboardShown = false;
    ViewTreeObserver.OnGlobalLayoutListener keyboardListener = null;
    private ReturnPromptDialog exitDialog;

    /**
     * Single Animation objects shared by every panel, loaded once in loadAnimations.
     */
    private Animation slideInAnim;
    private Animation slideOutAnim;

    /**
     * Inputs and outputs of the most recent rotate or flip. Because they are fields, they keep the
     * latest edit's bitmaps until the next edit.
     */
    private Bitmap lastBitmap;//上一次旋转源
    private Bitmap resultBitmap;//旋转结果
    private Bitmap lastSourceBitmap;
    private Bitmap lastResultBitmap;
    /**
     * Paths from the "PictureList" extra, kept parallel to bitmaps and originalBitmaps. Swaps,
     * removals and insertions apply to all three lists at the same index.
     */
    private ArrayList<String> imagePaths;
    /**
     * -1 means no grid text widget is active. The edit listener sets it to the widget that enters
     * edit mode.
     */
    private int jigsawWordIndex = -1;//当前拼图文字下标
    private int posterWordIndex = -1;//当前长图文字下标

    /**
     * Number of picked images, fixed at entry. showTemplatePanel uses it to open the matching
     * template group.
     */
    private int imageCount;
    //0为替换图片，1为添加图片，2为替换拼图图片，3为添加贴纸
    private int pickAction;

    /**
     * Reads the global setting "force_fsg_nav_bar" and treats any nonzero value as set; a missing
     * setting counts as 0. getNavBarHeight checks it only when isXiaomiDevice is true.
     */
    public static boolean hasForceNavBar(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0;
    }

    /**
     * Starts sticker loading through the presenter. The StickerContract.StickerView callbacks
     * showCategories and showStickers below fill the sticker panel.
     */
    private void initPresenter() {
        stickerPresenter.refresh();
    }

    /**
     * Shows the preview button only when the long image is taller than the area it can use.
     * Example: a 2340px screen at density 3 gives displayHeight 2340 - 450 = 1890, so a
     * totalHeight of 3000 shows the button and 1500 hides it.
     */
    private void updatePreviewVisibility() {
        displayHeight = MyApplication.getScreenHeight() - CommonUtils.dpToPxGlobal(150.0F);
        Log.i(logTag, "run: displayHeight==" + displayHeight);
        Log.i(logTag, "run: displayHeight==" + pfv_.totalHeight);
        if (pfv_.totalHeight > displayHeight) {
            imgPreview.setVisibility(View.VISIBLE);
        } else {
            imgPreview.setVisibility(View.GONE);
        }
    }

    /**
     * Posted to pfv_ so totalHeight is read after the pending layout pass rather than before it.
     */
    private void updatePreviewButton() {
        pfv_.post(() -> updatePreviewVisibility());
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners() {
        updatePreviewButton();

        // togglePreview needs displayHeight, which the posted updatePreviewVisibility computes
        // first.
        imgPreview.setOnClickListener(this::togglePreview);

    }

    /**
     * Switches between full size and a shrunk view of the whole long image. Shrinking scales
     * rl_long_image by displayHeight / pfv_ height, cuts rlPreview to displayHeight, and scrolls
     * to half the full height minus half the display height. Example: height 3780 and
     * displayHeight 1890 give scale 0.5 and a scroll to 1890 - 945 = 945.
     */
    private void togglePreview(View view) {
        previewOn = !previewOn;
        if (previewOn) {
            imgPreview.setImageResource(R.drawable.sp_pick_look_d_icon);
            float scale = (float) displayHeight / pfv_.getHeight();
            rl_long_image.setScaleX(scale);
            rl_long_image.setScaleY(scale);
            FrameLayout.LayoutParams previewLayoutParams = (FrameLayout.LayoutParams) rlPreview.getLayoutParams();
            previewLayoutParams.height = displayHeight;
            rlPreview.setLayoutParams(previewLayoutParams);
            nestedScroll.scrollTo(0, pfv_.getHeight() / 2 - displayHeight / 2);
        } else {
            resetPreviewPanel();
        }
    }

    /**
     * The slide-out animation is shortened to 200ms, while the slide-in keeps its resource
     * duration.
     */
    private void loadAnimations() {
        slideInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        slideOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        slideOutAnim.setDuration(200L);
    }

    /**
     * Gives every long-image segment the same box: width W = screen width minus 20dp, height W *
     * aspectRatio. Each image is scaled to cover that box, letting one side overflow. aspectRatio
     * must be above zero; rescaleBitmaps calls this only then, and the ratio buttons pass fixed
     * positive values.
     */
    private void applyRatio(float aspectRatio) {
        ArrayList<Bitmap> nativeScaledBitmaps = new ArrayList<>();
        segmentHeights.clear();
        for (int index = 0; index < bitmaps.size(); index++) {
            Bitmap src = bitmaps.get(index);
            int bitmapWidth = 0;
            int bitmapHeight = 0;
            // If the image is wider than the box shape, match the box height and let the width
            // overflow. Example: W 1020, ratio 0.75, image 2000x1000: 2000 > 1333, so the result
            // is 1530x765. Otherwise match the width: 1000x2000 becomes 1020x2040.
            if (src.getWidth() > (src.getHeight() / aspectRatio)) {
                bitmapHeight = (int) ((MyApplication.getScreenWidth() - CommonUtils.dpToPxGlobal(20.0F)) * aspectRatio);
                bitmapWidth = (int) ((MyApplication.getScreenWidth() - CommonUtils.dpToPxGlobal(20.0F)) * aspectRatio * src.getWidth() / src.getHeight());
            } else {
                bitmapWidth = MyApplication.getScreenWidth() - CommonUtils.dpToPxGlobal(20.0F);
                bitmapHeight = (MyApplication.getScreenWidth() - CommonUtils.dpToPxGlobal(20.0F)) * src.getHeight() / src.getWidth();
            }

            // The segment height is the box height, not the scaled image height, so every segment
            // has the same height whatever the image.
            segmentHeights.add((int) ((MyApplication.getScreenWidth() - CommonUtils.dpToPxGlobal(20.0F)) * aspectRatio));
            Bitmap nativeScaledBitmap = CommonUtils.resizeBitmap(src, bitmapWidth, bitmapHeight);
            nativeScaledBitmaps.add(nativeScaledBitmap);
            nativeScaledBitmap.getHeight();
        }
        // The layout height is set from pfv_.totalHeight before setData runs. The height listener
        // in setupPosterListeners updates it when pfv_ reports a new height.
        LinearLayout.LayoutParams posterParams = (LinearLayout.LayoutParams) pfv_.getLayoutParams();
        posterParams.height = pfv_.totalHeight;
        pfv_.setLayoutParams(posterParams);
        pfv_.setData(nativeScaledBitmaps, segmentHeights);
    }

    @Override
    public void initContent(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_image_stitching);
        ButterKnife.bind(this);
        initData();
        bindClickListeners();

        // Chooses the font cache folder used by onTypefaceSelected and applyTypeface. On Android O
        // and later it is under the first app-specific DCIM directory; otherwise it is a folder
        // under the external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppConstants.typefaceCacheDir = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_DCIM)[0].getAbsolutePath() + "/pintuwang/Typeface/";
        } else {
            AppConstants.typefaceCacheDir = Environment.getExternalStorageDirectory().toString() + "/pintuwang/Typeface/";
        }
    }

    /**
     * Reads the entry extras, decodes every picked image and runs the one-time setup. The UI
     * wiring after the bundle block does not depend on whether any images came in.
     */
    protected void initData() {
        // On Android M and later the status bar colour is set and its icons switched to the
        // light-status-bar style. The title bar is padded down by the status bar height so the bar
        // does not cover it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setStatusBarColor(this, 0, null);
            StatusBarUtils.setLightStatusBar(this, true);
            rlTitle.setPadding(
                    0,
                    StatusBarUtils.getStatusBarHeight(this),
                    0,
                    0
            );
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imagePaths = bundle.getStringArrayList("PictureList");
            // "special" picks the title and decides whether subtitle mode starts on. Values other
            // than 0, 1 and 2 keep the layout's default title.
            entryMode = bundle.getInt("special");
            subtitleMode = false;
            switch (entryMode) {
                case 0:
                    tvTitle.setText("自由拼图");
                    break;
                case 1:
                    tvTitle.setText("台词拼图");
                    subtitleMode = true;
                    break;
                case 2:
                    tvTitle.setText("模板拼图");
                    break;
            }
            if (imagePaths != null) {
                imageCount = imagePaths.size();
                for (int i = 0; i < imagePaths.size(); i++) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePaths.get(i));
                    // An image whose PhotoLauncher.bitmapSize exceeds 500000 is shrunk with
                    // sampleSize. Its EXIF rotation is then applied so the stored bitmap is
                    // upright.
                    if (PhotoLauncher.bitmapSize(bitmap) > 500000) {
                        bitmap = PhotoLauncher.shrinkBitmap(sampleSize, bitmap);
                    }
                    int rotation = BitmapUtils2.getExifRotation(imagePaths.get(i));
                    if (rotation != 0) {
                        bitmap = BitmapUtils2.rotateBitmap(bitmap, rotation);
                    }
                    // Both long-image lists start out holding the same bitmap object for each
                    // image.
                    bitmaps.add(bitmap);
                    originalBitmaps.add(bitmap);
                }
                //拼图固定使用9张，不足时循环使用已选图片
                for (int i = 0; i < 9; i++) {
                    // Nine grid slots are always filled by cycling the picked paths, so at least
                    // one path is needed. Example: four images give paths 0,1,2,3,0,1,2,3,0.
                    Bitmap jigsawBm = BitmapFactory.decodeFile(imagePaths.get(i % imagePaths.size()));
                    jigsawPaths.add(imagePaths.get(i % imagePaths.size()));
                    if (PhotoLauncher.bitmapSize(jigsawBm) > 500000) {
                        jigsawBm = PhotoLauncher.shrinkBitmap(sampleSize, jigsawBm);
                    }
                    jigsawBitmaps.add(jigsawBm);
                    jigsawSourceBitmaps.add(jigsawBm);
                }
            }
        }
        // setView must wait until pfv_ has been laid out, so posterWidth is its real width.
        pfv_.post(() -> setView());
        stickerFactory = new BitmapLoader(this);
        imgSolid.setSelected(true);
        initPresenter();
        setupPosterListeners();
        loadAnimations();
        initRecyclerViews();
        bindTextWatcher();
        initSeekBars();
        bindListeners();
        // Resets the stored ratio to 0 (original proportions), so rescaleBitmaps starts with
        // natural-height layout.
        BaseApplication.putFloat("ratio", 0.0F);
        init();
    }

    /**
     * Scales width and height by separate factors into a new filtered bitmap. Example: an 800x600
     * bitmap with 400x300 uses factors 0.5 and 0.5.
     */
    public Bitmap scaleBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / width, (float) newHeight / height);
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }

    /**
     * Used by applyFilter in long-image mode when the ratio is 0. Copies the segment heights pfv_
     * already holds, scales each filtered bitmap to targetWidth keeping its shape, and hands them
     * to pfv_.setBitmaps without touching pfv_'s layout height. Example: 3000x4000 at width 1020
     * uses scale 0.34 and becomes 1020x1360.
     */
    void rebuildJigsawBitmaps(int targetWidth) {
        segmentHeights.clear();
        for (Integer h : pfv_.itemHeights) {
            segmentHeights.add(h);
        }
        scaledBitmaps = new ArrayList<>();
        // With no images, segmentHeights still holds the copied heights and scaledBitmaps stays
        // empty.
        if (bitmaps.size() == 0) {
            return;
        }
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap original = bitmaps.get(i);
            int w = original.getWidth();
            int h = original.getHeight();

            float scale = (float) targetWidth / w;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);

            Bitmap scaled = Bitmap.createBitmap(original, 0, 0, w, h, matrix, true);
            scaledBitmaps.add(scaled);
        }
        pfv_.setBitmaps(scaledBitmaps);
    }

    /**
     * Lays out the long image at natural proportions. Scales each bitmap to targetWidth, sums the
     * scaled heights into pfv_'s layout height and records each height in segmentHeights. Unless
     * the total is too long, it then hands everything to pfv_.setData. Example: images 1000x2000
     * and 2000x1000 at width 1020 get heights 2040 and 510, total 2550.
     */
    void rescalePosterBitmaps(int targetWidth) {
        scaledBitmaps = new ArrayList<>();
        segmentHeights.clear();
        // With no images, segmentHeights is left empty and layoutReady keeps its previous value.
        if (bitmaps.size() == 0) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap original = bitmaps.get(i);
            int w = original.getWidth();
            int h = original.getHeight();

            float scale = (float) targetWidth / w;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);

            Bitmap scaled = Bitmap.createBitmap(original, 0, 0, w, h, matrix, true);
            scaledBitmaps.add(scaled);
            totalHeight += scaled.getHeight();
        }
        Log.i(logTag, "setView: height==" + totalHeight);
        LinearLayout.LayoutParams posterParams = (LinearLayout.LayoutParams) pfv_.getLayoutParams();
        posterParams.height = totalHeight;
        pfv_.setLayoutParams(posterParams);
        for (Bitmap bitmap : scaledBitmaps) {
            segmentHeights.add(bitmap.getHeight());
        }
        // The limit is nine screen heights, e.g. 9 * 2340 = 21060px. Past it, the warning dialog
        // is set to finish the activity on close, layoutReady becomes false, and pfv_ gets no new
        // data.
        int h = 0;
        for (Integer height : segmentHeights) {
            h += height;
        }
        //总高度超过九屏时提示重新选择
        if (h > MyApplication.getScreenHeight() * 9) {
            if (tooLongDialog == null) {
                tooLongDialog = new WarningDialog(this);
            }
            tooLongDialog.onDestroy();
            tooLongDialog.setOnCloseListener(this::finish);
            layoutReady = false;
            MainThreadToast.showToast("所选图片过长,请重新选择!");
            return;
        }
        layoutReady = true;
        pfv_.setData(scaledBitmaps, segmentHeights);
    }

    //填充初始化数据
    private void init() {
        // Runs last in initData. It fills the colour lists, creates every adapter that
        // bindClickListeners wires later, and sets up the subtitle range listener; for entry modes
        // 1 and 2 it also opens the matching panel once layout is done. First, the member badge on
        // the text tool is hidden once the "add_text" flag is set.
        if (BaseApplication.getBoolean2("add_text", false)) {
            imgWordVip.setVisibility(View.GONE);
        } else {
            imgWordVip.setVisibility(View.VISIBLE);
        }
        ArrayList<Integer> colours = WordsColorInitialization.getTextColor();
        // The same ColourEntity object goes into all four colour lists, so a selection mark set
        // through one list is also seen by the adapters of the other three.
        for (int i = 0; i < colours.size(); i++) {
            ColourEntity entity = new ColourEntity();
            entity.colour = colours.get(i);
            entity.isSelection = 0;
            bgColours.add(entity);
            this.colours.add(entity);
            strokeColours.add(entity);
            projectionColours.add(entity);
        }

        bgColourAdapter = new ColourAdapter(this, bgColours, CommonUtils.dpToPxGlobal(30.0F));
        LinearLayoutManager layoutManagers = new LinearLayoutManager(this);
        layoutManagers.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_bg_colour.setLayoutManager(layoutManagers);
        rv_bg_colour.setAdapter(bgColourAdapter);
        bgColourAdapter.notifyDataSetChanged();

        templateAdapter = new TemplateAdapter(this, templateRes, templateThumbs, templateSelection, templateSpans);
        LinearLayoutManager initLinearLayoutManager = new LinearLayoutManager(this);
        initLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_template.setLayoutManager(initLinearLayoutManager);
        rv_template.setAdapter(templateAdapter);

        bgImgAdapter = new ImgBgAdapter(this, bgImgList, CommonUtils.dpToPxGlobal(40.0F));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_bg_img.setLayoutManager(linearLayoutManager);
        rv_bg_img.setAdapter(bgImgAdapter);

        colourAdapter = new ColourAdapter(this, this.colours, CommonUtils.dpToPxGlobal(40.0F));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_colour.setLayoutManager(layoutManager);
        rv_colour.setAdapter(colourAdapter);

        LinearLayoutManager manager0 = new LinearLayoutManager(this);
        manager0.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_stroke_colour.setLayoutManager(manager0);
        strokeAdapter = new ColourAdapter(this, strokeColours, CommonUtils.dpToPxGlobal(22.0F));
        rv_stroke_colour.setAdapter(strokeAdapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_projection_colour.setLayoutManager(manager1);
        projectionAdapter = new ColourAdapter(this, projectionColours, CommonUtils.dpToPxGlobal(22.0F));
        rv_projection_colour.setAdapter(projectionAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_typeface.setLayoutManager(gridLayoutManager);
        typefaceAdapter = new TypefaceAdapter(this, typefaceList);
        rv_typeface.setAdapter(typefaceAdapter);

        // Recomputes the visible strip of each segment whenever the user drags the subtitle
        // position range; min and max are percentages.
        sbp_position.setRangeListener(new SeekBarPressure.RangeListener() {
            @Override
            public void onRangeChanged(SeekBarPressure view, double min, double max) {

                segmentOffsets.clear();
                segmentSizes.clear();
                for (int index = 0; index < segmentHeights.size(); index++) {
                    int segmentSize;
                    int segmentOffset;
                    // The first image shows everything from its top down to max percent; later
                    // images show only the band between min and max. Example: heights 1000, min
                    // 70, max 90 give a first strip at offset 0 with size 900, and others at
                    // offset 700 with size 200.
                    if (index == 0) {
                        segmentSize = (int) ((double) segmentHeights.get(index) * max / 100);
                        segmentOffset = 0;
                    } else {
                        segmentOffset = (int) ((double) segmentHeights.get(index) * min / 100);
                        segmentSize = (int) ((double) segmentHeights.get(index) * (max - min) / 100);
                    }
                    segmentOffsets.add(segmentOffset);
                    segmentSizes.add(segmentSize);
                }
                pfv_.updateLists(segmentSizes, segmentOffsets);
            }

            @Override
            public void onStartTrack() {

            }

            @Override
            public void onStopTrack() {

            }
        });

        bgPresenter.save();
        bgPresenter.release();

        // Entry mode 1 opens the subtitle layout and mode 2 the template panel, posted to
        // jsv_layout so sizes exist. Both run only if rescalePosterBitmaps has already accepted
        // the images.
        if (entryMode == 1) {
            updatePreviewButton();
            jsv_layout.post(new Runnable() {
                @Override
                public void run() {
                    if (layoutReady) {
                        showTemplateModel();
                    }
                }
            });
        } else if (entryMode == 2) {
            updatePreviewButton();

            jsv_layout.post(new Runnable() {
                @Override
                public void run() {
                    if (layoutReady) {
                        showTemplatePanel();
                    }
                }
            });
        }

        // Keeps previewScrollOffset at the scroll position plus half of the screen height less
        // 100dp. Example: scrollY 500, screen 2340 and 100dp = 300 give 500 + 1020 = 1520.
        nestedScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            Log.i(logTag, "getImageObject--onScrollChange: scrollY==" + scrollY);
            previewScrollOffset = scrollY + (MyApplication.getScreenHeight() - CommonUtils.dpToPxGlobal(100.0F)) / 2;
        });
    }

    /**
     * Adds a new text widget to the long image and makes it the active one. Earlier widgets leave
     * edit mode first, so only the new one is editable.
     */
    public void addPosterText() {
        for (int index = 0; index < posterWordWidgets.size(); index++) {
            posterWordWidgets.get(index).setEditMode(false);
        }
        // h is the full long-image height from pfv_.itemHeights. When it exceeds the screen less
        // 150dp, scrollY becomes minus half the overflow. Example: h 3000, screen 2340, 150dp =
        // 450: overflow 1110, so scrollY is -555.
        int h = 0;
        for (int index = 0; index < pfv_.itemHeights.size(); index++) {
            h += pfv_.itemHeights.get(index);
        }
        int scrollY = 0;
        scrollY = h > MyApplication.getScreenHeight() - CommonUtils.dpToPxGlobal(150.0F) ? -(h - MyApplication.getScreenHeight() + CommonUtils.dpToPxGlobal(150.0F)) / 2 : 0;

        View v = View.inflate(this, R.layout.text_view, null);
        WrittenWordsView wordsView = (WrittenWordsView) v.findViewById(R.id.wwv_word);
        // The bounds are centred on half the canvas width and half the image height. The offset
        // adds scrollY to the current scroll position.
        wordsView.setSlideBounds((MyApplication.getScreenWidth() - CommonUtils.dpToPxGlobal(20.0F)) / 2, h / 2, scrollY + nestedScroll.getScrollY());
        wordsView.setSpacing(0, 0);
        wordsView.setEditMode(true);
        // Keeps at most one widget in edit mode. A widget entering edit becomes the active index
        // and turns the others off; it also clears any selected frame or sticker on pfv_.
        wordsView.setEditListener(new WrittenWordsView.OnEditListener() {
            @Override
            public void onEditModeChanged(WrittenWordsView view, boolean isEdit) {
                Log.i(logTag, "onEditModeChanged: isEdit == " + isEdit);
                for (int index = 0; index < posterWordWidgets.size(); index++) {
                    if (view == posterWordWidgets.get(index)) {
                        if (isEdit) {
                            posterWordIndex = index;
                        } else {
                            posterWordIndex = -1;
                        }
                    } else {
                        posterWordWidgets.get(index).setEditMode(false);
                    }
                }
                if (isEdit) {
                    pfv_.selectedWatermark = false;
                    pfv_.clearSelection();
                }
            }

            // Tapping a widget's text reopens the input panel with that text so it can be changed.
            @Override
            public void onTextConfirmed(String text) {
                resetTextTabs();
                tv_keyboard.setTextColor(getResources().getColor(R.color.app_theme));
                view_s.setVisibility(View.VISIBLE);
                rl_txt.setVisibility(View.VISIBLE);
                rl_text.setVisibility(View.VISIBLE);
                hsv_function.setVisibility(View.INVISIBLE);
                showKeyboard(et_words);
                et_words.setText(text);
            }
        });
        posterWordViews.add(v);
        posterWordWidgets.add(wordsView);
        rl_word_long.addView(v);
        // The index must be set before the setText call below, because that call fires the text
        // watcher, which writes into the widget at this index.
        posterWordIndex = posterWordViews.size() - 1;
        et_words.setText("");
    }

    /**
     * Grid version of addPosterText. The widget is bounded by the grid size from layoutPoster,
     * with no scroll offset.
     */
    public void addJigsawText() {
        for (int i = 0; i < jigsawWordWidgets.size(); i++) {
            jigsawWordWidgets.get(i).setEditMode(false);
        }
        View v = View.inflate(this, R.layout.text_view, null);
        WrittenWordsView wordsView = (WrittenWordsView) v.findViewById(R.id.wwv_word);
        wordsView.setSlideBounds(jigsawWidth / 2, jigsawHeight / 2, 0);
        wordsView.setSpacing(0, 0);
        wordsView.setEditMode(true);
        wordsView.setEditListener(new WrittenWordsView.OnEditListener() {
            @Override
            public void onEditModeChanged(WrittenWordsView view, boolean isEdit) {
                for (int index = 0; index < jigsawWordWidgets.size(); index++) {
                    if (view == jigsawWordWidgets.get(index)) {
                        if (isEdit) {
                            jigsawWordIndex = index;
                        } else {
                            jigsawWordIndex = -1;
                        }
                    } else {
                        jigsawWordWidgets.get(index).setEditMode(false);
                    }
                }
            }

            @Override
            public void onTextConfirmed(String text) {
                resetTextTabs();
                tv_keyboard.setTextColor(getResources().getColor(R.color.app_theme));
                view_s.setVisibility(View.VISIBLE);
                rl_txt.setVisibility(View.VISIBLE);
                rl_text.setVisibility(View.VISIBLE);
                hsv_function.setVisibility(View.INVISIBLE);
                showKeyboard(et_words);
                et_words.setText(text);
            }
        });
        jigsawWordViews.add(v);
        jigsawWordWidgets.add(wordsView);
        rl_add_words.addView(v);
        jigsawWordIndex = jigsawWordViews.size() - 1;
        et_words.setText("");
    }

    @Override
    public void startActivity2(Class<?> cla, Bundle bundle) {
    }

    @Override
    public void showLoading() {

    }

    /**
     * Appends the loaded background images. Earlier entries keep their positions, so stored image
     * positions still point at the same entries.
     */
    @Override
    public void showBgImg(BgImgEntity bgImgEntity) {
        bgImgList.addAll(bgImgEntity.dataList);
        bgImgAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the doodle colour list, the two image-edit tool strips and the filter list. Each tool
     * strip maps an adapter position to an action on the image at selectedIndex.
     */
    private void initRecyclerViews() {

        //涂鸦拾色器
        List<ColorEntity> colours = ColorInitialization.getColorList();
        List<OperationEntity> operationEntities = OperationInitialization.getOperationList();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        colorAdapter = new ColorPickerAdapter(this, colours);
        reColor.setLayoutManager(manager);
        reColor.setAdapter(colorAdapter);
        colorAdapter.setOnColorClickListener(new ColorPickerAdapter.ColorClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onColorClick(int id, int color) {
                setBg(color);
                colorAdapter.notifyDataSetChanged();
            }
        });
        /*长图图片编辑功能列表*/
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        OperationAdapter operationAdapter = new OperationAdapter(operationEntities);
        reOperation.setLayoutManager(manager1);
        reOperation.setAdapter(operationAdapter);
        // Long-image tools by position: 0 replace, 1 and 2 move up or down, 3 crop, 4 delete, 5
        // insert, 6 and 7 rotate, 8 and 9 flip, 10 mosaic. Replace, insert, crop and mosaic finish
        // in onActivityResult. After the switch a background thread waits 100ms and, in subtitle
        // mode, rebuilds the subtitle layout.
        operationAdapter.setSelectListener(new OperationAdapter.OperationSelectListener() {
            @Override
            public void onOperationSelected(int position) {
                switch (position) {
                    case 0:
                        //替换图片
                        pickAction = 0;
                        PhotoLauncher.pickImages(ImageStitchingAct.this, PictureMimeType.ofImage(), 1, false);
                        break;
                    case 1:
                        // Move up swaps the image with the one before it in all three lists, and
                        // the selection moves with it. Example: selectedIndex 2 swaps with 1 and
                        // becomes 1. Index 0 does nothing.
                        if (selectedIndex > 0) {
                            Collections.swap(bitmaps, selectedIndex, selectedIndex - 1);
                            Collections.swap(imagePaths, selectedIndex, selectedIndex - 1);
                            Collections.swap(originalBitmaps, selectedIndex, selectedIndex - 1);
                            if (selectedIndex - 1 >= 0) {
                                pfv_.selectedPos = selectedIndex - 1;
                            }
                            selectedIndex = selectedIndex - 1;
                            rescaleBitmaps();
                        }
                        break;
                    case 2:
                        // Move down mirrors move up; the last image does nothing.
                        if (selectedIndex < bitmaps.size() - 1) {
                            Collections.swap(bitmaps, selectedIndex, selectedIndex + 1);
                            Collections.swap(imagePaths, selectedIndex, selectedIndex + 1);
                            Collections.swap(originalBitmaps, selectedIndex, selectedIndex + 1);
                            if (selectedIndex + 1 <= bitmaps.size() - 1) {
                                pfv_.selectedPos = selectedIndex + 1;
                            }
                            selectedIndex = selectedIndex + 1;
                            rescaleBitmaps();
                        }
                        break;
                    case 3:
                        //裁剪
                        if (imagePaths.size() == 0) {
                            return;
                        }
                        String imagePath = imagePaths.get(selectedIndex);
                        Intent intent = new Intent(ImageStitchingAct.this, ImageCropActivity.class);
                        intent.putExtra("imgPath", imagePath);
                        startActivityForResult(intent, 456);
                        break;
                    // Delete keeps at least one image. Deleting the last image in the list also
                    // closes the edit panel and scrolls to the top.
                    case 4:
                        //删除
                        if (bitmaps.size() > 0) {
                            if (bitmaps.size() == 1) return;
                            if (selectedIndex == bitmaps.size() - 1) {
                                pfv_.showFrame = false;
                                pfv_.selectedPos = -1;
                                nestedScroll.scrollTo(0, 0);
                                rlEdit.startAnimation(slideOutAnim);
                                hsv_function.startAnimation(slideInAnim);
                                rlEdit.setVisibility(View.GONE);
                                hsv_function.setVisibility(View.VISIBLE);
                            }
                            bitmaps.remove(selectedIndex);
                            imagePaths.remove(selectedIndex);
                            originalBitmaps.remove(selectedIndex);
                            rescaleBitmaps();
                            applyFilter(filterPosition);
                        }
                        break;
                    case 5:
                        //添加图片
                        pickAction = 1;
                        PhotoLauncher.pickImages(ImageStitchingAct.this, PictureMimeType.ofImage(), 1, false);
                        break;
                    // Each rotate or flip runs the same flipRotateBitmap call on the filtered and
                    // the unfiltered bitmap at selectedIndex, so the next filter pass keeps the
                    // change. rescaleBitmaps and applyFilter then redraw with the stored ratio and
                    // current filter.
                    case 6:
                        //左转
                        lastBitmap = bitmaps.get(selectedIndex);
                        resultBitmap = CommonUtils.flipRotateBitmap(lastBitmap, 2, -90);
                        bitmaps.set(selectedIndex, resultBitmap);

                        lastSourceBitmap = originalBitmaps.get(selectedIndex);
                        lastResultBitmap = CommonUtils.flipRotateBitmap(lastSourceBitmap, 2, -90);
                        originalBitmaps.set(selectedIndex, lastResultBitmap);

                        rescaleBitmaps();
                        applyFilter(filterPosition);

                        break;
                    case 7:
                        //右转
                        lastBitmap = bitmaps.get(selectedIndex);
                        resultBitmap = CommonUtils.flipRotateBitmap(lastBitmap, 2, 90);
                        bitmaps.set(selectedIndex, resultBitmap);

                        lastSourceBitmap = originalBitmaps.get(selectedIndex);
                        lastResultBitmap = CommonUtils.flipRotateBitmap(lastSourceBitmap, 2, 90);
                        originalBitmaps.set(selectedIndex, lastResultBitmap);

                        rescaleBitmaps();
                        applyFilter(filterPosition);
                        break;
                    case 8:
                        //水平翻转

                        lastBitmap = bitmaps.get(selectedIndex);
                        resultBitmap = CommonUtils.flipRotateBitmap(lastBitmap, 1, 0);
                        bitmaps.set(selectedIndex, resultBitmap);

                        lastSourceBitmap = originalBitmaps.get(selectedIndex);
                        lastResultBitmap = CommonUtils.flipRotateBitmap(lastSourceBitmap, 1, 0);
                        originalBitmaps.set(selectedIndex, lastResultBitmap);

                        rescaleBitmaps();
                        applyFilter(filterPosition);
                        break;
                    case 9:
                        //垂直翻转

                        lastBitmap = bitmaps.get(selectedIndex);
                        resultBitmap = CommonUtils.flipRotateBitmap(lastBitmap, 0, 0);
                        bitmaps.set(selectedIndex, resultBitmap);

                        lastSourceBitmap = originalBitmaps.get(selectedIndex);
                        lastResultBitmap = CommonUtils.flipRotateBitmap(lastSourceBitmap, 0, 0);
                        originalBitmaps.set(selectedIndex, lastResultBitmap);

                        rescaleBitmaps();
                        applyFilter(filterPosition);
                        break;
                    case 10:
                        //马赛克
                        Bundle bundle = new Bundle();
                        // Mosaic in long-image mode edits the file in imagePaths; otherwise it
                        // edits the grid path. The result comes back with request code 123.
                        if (editMode == 0) {
                            bundle.putString("imgPath", imagePaths.get(selectedIndex));
                        } else {
                            bundle.putString("imgPath", jigsawPaths.get(selectedIndex));
                        }
                        Intent intentMosaic = new Intent(ImageStitchingAct.this, AddMosaicAct.class);
                        intentMosaic.putExtras(bundle);
                        startActivityForResult(intentMosaic, 123);
                        break;
                }

                //编辑后恢复台词布局
                new Thread(() -> pauseThenShowSubtitleAfterEdit()).start();

            }
        });

        /*拼图图片编辑功能列表*/
        List<OperationEntity> operationEntities1 = TemplateOperationInitialization.getOperationList();
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        OperationAdapter templateOperationAdapter = new OperationAdapter(operationEntities1);
        reTemplateOperation.setLayoutManager(manager2);
        reTemplateOperation.setAdapter(templateOperationAdapter);
        // Grid tools by position: 0 replace, 1 crop, 2 and 3 rotate, 4 and 5 flip, 6 mosaic, all
        // acting on the cell at selectedIndex.
        templateOperationAdapter.setSelectListener(new OperationAdapter.OperationSelectListener() {
            @Override
            public void onOperationSelected(int position) {
                switch (position) {
                    case 0:
                        //替换图片
                        pickAction = 2;
                        PhotoLauncher.pickImages(ImageStitchingAct.this, PictureMimeType.ofImage(), 1, false);
                        break;
                    case 1:
                        if (jigsawPaths.size() == 0) {
                            return;
                        }
                        String tailoringImagePath = jigsawPaths.get(selectedIndex);
                        Intent intent = new Intent(ImageStitchingAct.this, ImageCropActivity.class);
                        intent.putExtra("imgPath", tailoringImagePath);
                        startActivityForResult(intent, 456);
                        break;
                    // As in the long-image tools, the change goes to both grid lists so the filter
                    // pass that follows keeps it. jsv_layout is redrawn at once with the current
                    // size and cells.
                    case 2:
                        //左转
                        lastBitmap = jigsawSourceBitmaps.get(selectedIndex);
                        resultBitmap = CommonUtils.flipRotateBitmap(lastBitmap, 2, -90);
                        jigsawSourceBitmaps.set(selectedIndex, resultBitmap);

                        lastSourceBitmap = jigsawBitmaps.get(selectedIndex);
                        lastResultBitmap = CommonUtils.flipRotateBitmap(lastSourceBitmap, 2, -90);
                        jigsawBitmaps.set(selectedIndex, lastResultBitmap);

                        jsv_layout.setData(jigsawSourceBitmaps, jigsawWidth, jigsawHeight, jigsawEntities);

                        applyFilter(filterPosition);

                        break;
                    case 3:
                        //右转
                        lastBitmap = jigsawSourceBitmaps.get(selectedIndex);
                        resultBitmap = CommonUtils.flipRotateBitmap(lastBitmap, 2, 90);
                        jigsawSourceBitmaps.set(selectedIndex, resultBitmap);

                        lastSourceBitmap = jigsawBitmaps.get(selectedIndex);
                        lastResultBitmap = CommonUtils.flipRotateBitmap(lastSourceBitmap, 2, 90);
                        jigsawBitmaps.set(selectedIndex, lastResultBitmap);

                        jsv_layout.setData(jigsawSourceBitmaps, jigsawWidth, jigsawHeight, jigsawEntities);
                        applyFilter(filterPosition);

                        break;
                    case 4:
                        //水平翻转
                        lastBitmap = jigsawSourceBitmaps.get(selectedIndex);
                        resultBitmap = CommonUtils.flipRotateBitmap(lastBitmap, 1, 0);
                        jigsawSourceBitmaps.set(selectedIndex, resultBitmap);

                        lastSourceBitmap = jigsawBitmaps.get(selectedIndex);
                        lastResultBitmap = CommonUtils.flipRotateBitmap(lastSourceBitmap, 1, 0);
                        jigsawBitmaps.set(selectedIndex, lastResultBitmap);

                        jsv_layout.setData(jigsawSourceBitmaps, jigsawWidth, jigsawHeight, jigsawEntities);

                        applyFilter(filterPosition);
                        break;
                    case 5:
                        //垂直翻转
                        lastBitmap = jigsawSourceBitmaps.get(selectedIndex);
                        resultBitmap = CommonUtils.flipRotateBitmap(lastBitmap, 0, 0);
                        jigsawSourceBitmaps.set(selectedIndex, resultBitmap);

                        lastSourceBitmap = jigsawBitmaps.get(selectedIndex);
                        lastResultBitmap = CommonUtils.flipRotateBitmap(lastSourceBitmap, 0, 0);
                        jigsawBitmaps.set(selectedIndex, lastResultBitmap);

                        jsv_layout.setData(jigsawSourceBitmaps, jigsawWidth, jigsawHeight, jigsawEntities);

                        applyFilter(filterPosition);
                        break;
                    case 6:
                        Bundle bundle = new Bundle();
                        bundle.putString("imgPath", jigsawPaths.get(selectedIndex));
                        Intent intentMosaic = new Intent(ImageStitchingAct.this, AddMosaicAct.class);
                        intentMosaic.putExtras(bundle);
                        startActivityForResult(intentMosaic, 123);
                        break;
                }
            }
        });

        /*滤镜*/
        List<FilterEntity> filterEntities = FilterRepository.getFilters();

        LinearLayoutManager manager3 = new LinearLayoutManager(this);
        manager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        FilterAdapter filterAdapter = new FilterAdapter(this, filterEntities);
        reFilter.setLayoutManager(manager3);
        reFilter.setAdapter(filterAdapter);
        // A filter choice is stored in filterPosition so later edits reapply it.
        filterAdapter.setSelectListener(new FilterAdapter.FilterSelectListener() {
            @Override
            public void onFilterSelected(int position) {
                filterPosition = position;
                applyFilter(position);
            }
        });
    }

    /*设置图像滤镜*/
    private void applyFilter(int position) {
        // Rebuilds the shown bitmaps of the current mode by running filter position over each
        // unfiltered bitmap. The unfiltered lists are never changed here.
        List<Bitmap> bitmapList = new ArrayList<>();
        bitmapList.clear();
        if (editMode == 0) {
            for (int index = 0; index < originalBitmaps.size(); index++) {
                Bitmap applyBitmap = BitmapRotateUtils.applyFilter(position, originalBitmaps.get(index));
                bitmapList.add(applyBitmap);
            }
            bitmaps.clear();
            bitmaps.addAll(bitmapList);
            float ratio = MyApplication.getFloat2("ratio", 0.0F);
            // Ratios other than 0 (original) go through applyRatio again. For 0 the filtered
            // images are rescaled to posterWidth while the segment heights already held in
            // pfv_.itemHeights are kept.
            if (ratio != 0) {
                rescaleBitmaps();
            } else {
                rebuildJigsawBitmaps(posterWidth);
            }
        } else if (editMode == 1) {
            for (int index = 0; index < jigsawBitmaps.size(); index++) {
                Bitmap applyBitmap = BitmapRotateUtils.applyFilter(position, jigsawBitmaps.get(index));
                bitmapList.add(applyBitmap);
            }
            jigsawSourceBitmaps.clear();
            jigsawSourceBitmaps.addAll(bitmapList);
        }
        // The grid redraw is posted, so it runs after any pending layout and uses the jigsawWidth
        // and jigsawHeight current at that time.
        jsv_layout.post(new Runnable() {
            @Override
            public void run() {
                if (editMode == 1) {
                    jsv_layout.setData(jigsawSourceBitmaps, jigsawWidth, jigsawHeight, jigsawEntities);
                }
            }
        });
    }

    //按当前保存的比例重新排版长图
    private void rescaleBitmaps() {
        // The ratio is read now, but the layout runs posted to pfv_. A ratio above 0 uses
        // applyRatio, exactly 0 uses rescalePosterBitmaps, and a negative value does nothing.
        float ratio = MyApplication.getFloat2("ratio", 0.0F);
        pfv_.post(new Runnable() {
            @Override
            public void run() {
                if (ratio > 0) {
                    applyRatio(ratio);
                } else if (ratio == 0) {
                    rescalePosterBitmaps(posterWidth);
                }
            }
        });
    }

    /*拼图布局*/
    private void layoutPoster(int type) {
        // Sizes the grid canvas rl_wai to the largest box of the chosen shape inside rl_outer less
        // 40dp each way, then stores the size and redraws. For a 1000x1200 area, type 0 gives
        // 1000x1000, 1 gives 900x1200, 2 gives 1000x750, 3 gives 675x1200 and 4 gives 1000x562.
        // Other types keep the current size.
        int width = rl_outer.getWidth() - CommonUtils.dpToPxGlobal(40.0F);
        int height = rl_outer.getHeight() - CommonUtils.dpToPxGlobal(40.0F);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_wai.getLayoutParams();
        switch (type) {
            case 0:
                //1:1
                if (width > height) {
                    params.width = height;
                    params.height = height;
                } else {
                    params.width = width;
                    params.height = width;
                }
                break;
            case 1:
                //宽:高 = 4:3
                int width1 = width * 4;
                int height1 = height * 3;
                // Cross-multiplied compare. The first branch keeps the full height with width
                // height*3/4; the second keeps the full width with height width*4/3.
                if (width1 > height1) {
                    params.width = height1 / 4;
                    params.height = height;
                } else {
                    params.width = width;
                    params.height = width1 / 3;
                }
                break;
            case 2:
                //宽:高 = 3:4
                int width2 = width * 3;
                int height2 = height * 4;
                // The first branch keeps the full height with width height*4/3; the second keeps
                // the full width with height width*3/4.
                if (width2 > height2) {
                    params.width = height2 / 3;
                    params.height = height;
                } else {
                    params.width = width;
                    params.height = width2 / 4;
                }
                break;
            case 3:
                //宽:高 = 16:9
                int width3 = width * 16;
                int height3 = height * 9;
                // The first branch keeps the full height with width height*9/16; the second keeps
                // the full width with height width*16/9.
                if (width3 > height3) {
                    params.width = height3 / 16;
                    params.height = height;
                } else {
                    params.width = width;
                    params.height = width3 / 9;
                }
                break;
            case 4:
                //宽:高 = 9:16
                int width4 = width * 9;
                int height4 = height * 16;
                // The first branch keeps the full height with width height*16/9; the second keeps
                // the full width with height width*9/16.
                if (width4 > height4) {
                    params.width = height4 / 9;
                    params.height = height;
                } else {
                    params.width = width;
                    params.height = width4 / 16;
                }
                break;
        }
        // Integer division rounds down, so the box can be a pixel short of the exact shape.
        jigsawWidth = params.width;
        jigsawHeight = params.height;
        rl_wai.setLayoutParams(params);
        jsv_layout.setData(jigsawSourceBitmaps, jigsawWidth, jigsawHeight, jigsawEntities);
    }

    /**
     * Posted from initData so pfv_ has its real width. With no images, only posterWidth is
     * recorded.
     */
    private void setView() {
        posterWidth = pfv_.getWidth();
        if (bitmaps.size() > 0) {
            rescalePosterBitmaps(posterWidth);
        }
    }

    /**
     * The handler is created while the activity is constructed on the main thread, so a sticker
     * loaded on a background thread is added to the view on the UI thread. Message 1 is the only
     * one handled; the sticker goes to pfv_ or jsv_layout according to editMode.
     */
    private Handler stickerHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (editMode == 0) {
                    StickerItem item = stickerFactory.createPosterSticker(stickerBitmap, pfv_, 5, 0, 0);
                    pfv_.selectedWatermark = true;
                    pfv_.addItem(item);
                } else if (editMode == 1) {
                    StickerItem item = stickerFactory.createJigsawSticker(stickerBitmap, jsv_layout, 5, 0, 0);
                    jsv_layout.selectedWatermark = true;
                    jsv_layout.addSticker(item);
                }
            }
        }

    };

    /**
     * Background colour pick. Marks only the chosen colour, applies it with an empty image URL,
     * records the colour position for the current mode, and sets that mode's image position to -1
     * while clearing all image marks.
     */
    private ColourAdapter.OnColourClickListener bgColourListener = new ColourAdapter.OnColourClickListener() {
        @Override
        public void onItemClick(View view, int position, int colour) {
            for (int index = 0; index < bgColours.size(); index++) {
                bgColours.get(index).isSelection = 0;
            }
            bgColours.get(position).isSelection = 1;
            if (editMode == 1) {
                jsv_layout.setBackground(colour, "");
                jigsawColourPos = position;
                jigsawImgPos = -1;
            } else {
                bgColourPos = position;
                posterImgPos = -1;
                pfv_.setBackground(colour, "");
            }
            bgColourAdapter.notifyDataSetChanged();
            for (int index = 0; index < bgImgList.size(); index++) {
                bgImgList.get(index).isSelection = 0;
            }
            bgImgAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Stroke and shadow colour taps go through scheduleStrokeColour and scheduleProjectionColour,
     * which apply them after a 500ms delay instead of at once.
     */
    private ColourAdapter.OnColourClickListener strokeColourListener = (view, position, colour) -> scheduleStrokeColour(view, position, colour);
    private ColourAdapter.OnColourClickListener projectionColourListener = (view, position, colour) -> scheduleProjectionColour(view, position, colour);
    private TypefaceAdapter.OnTypefaceClickListener typefaceListener = (view, position) -> onTypefaceSelected(view, position);

    /**
     * Text fill colour. Marks the chosen colour, then colours every text widget of the current
     * mode or only the active one, according to colourSituation.
     */
    private ColourAdapter.OnColourClickListener colourListener = new ColourAdapter.OnColourClickListener() {
        @Override
        public void onItemClick(View view, int position, int colour) {
            for (int index = 0; index < colours.size(); index++) {
                colours.get(index).isSelection = 0;
            }
            colours.get(position).isSelection = 1;
            colourAdapter.notifyDataSetChanged();
            if (colourSituation) {
                if (editMode == 0) {
                    for (int i = 0; i < posterWordWidgets.size(); i++) {
                        posterWordWidgets.get(i).setFillColor(colour);
                    }
                } else {
                    for (int i = 0; i < jigsawWordWidgets.size(); i++) {
                        jigsawWordWidgets.get(i).setFillColor(colour);
                    }
                }
            } else {
                if (editMode == 0) {
                    posterWordWidgets.get(posterWordIndex).setFillColor(colour);
                } else {
                    jigsawWordWidgets.get(jigsawWordIndex).setFillColor(colour);
                }
            }

        }
    };

    //背景图片列表点击事件
    private ImgBgAdapter.OnImgClickListener bgImgListener = new ImgBgAdapter.OnImgClickListener() {
        @Override
        public void onItemClick(View view, int position, String url) {
            // Background images need membership or the "add_background_picture" flag; otherwise
            // the member dialog opens and nothing changes. When allowed, colour marks are cleared,
            // the image is marked, applied with colour -1, and stored as the mode's background
            // choice.
            if (!isPremiumUser() && !BaseApplication.getBoolean2("add_background_picture", false)) {
                showLoginDialog("add_background_picture");
                return;
            }
            for (int i = 0; i < bgColours.size(); i++) {
                bgColours.get(i).isSelection = 0;
            }
            bgColourAdapter.notifyDataSetChanged();
            for (int i = 0; i < bgImgList.size(); i++) {
                bgImgList.get(i).isSelection = 0;
            }
            bgImgList.get(position).isSelection = 1;
            bgImgAdapter.notifyDataSetChanged();
            if (editMode == 1) {
                jsv_layout.setBackground(-1, url);
                jigsawColourPos = -1;
                jigsawImgPos = position;
            } else {
                bgColourPos = -1;
                posterImgPos = position;
                pfv_.setBackground(-1, url);
            }
        }
    };

    /**
     * One listener serves the three spacing bars, told apart by view id. In grid mode each cell
     * entity is changed and the grid redrawn; in long-image mode pfv_ is set directly.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean bFromUser) {
            switch (seekBar.getId()) {
                // Outer margin is half the progress, inner padding a quarter, and corner radius
                // progress * 30 / 100 dp converted to pixels. Example: progress 50 gives margin
                // 25, padding 12 and radius 15dp.
                case R.id.sb_margin://边距
                    if (editMode == 1) {
                        for (JigsawShowEntity e : jigsawEntities) {
                            e.margin = progress / 2;
                        }
                        jsv_layout.setData(jigsawSourceBitmaps, jigsawWidth, jigsawHeight, jigsawEntities);
                    } else {
                        pfv_.setMargin(progress / 2);
                    }
                    break;
                case R.id.sb_podding://内边距
                    if (editMode == 1) {
                        for (JigsawShowEntity e : jigsawEntities) {
                            e.podding = progress / 4;
                        }
                        jsv_layout.setData(jigsawSourceBitmaps, jigsawWidth, jigsawHeight, jigsawEntities);
                    } else {
                        pfv_.setPadding(progress / 4);
                    }
                    break;
                case R.id.sb_fillet://圆角
                    if (editMode == 1) {
                        for (JigsawShowEntity e : jigsawEntities) {
                            e.fillet = (CommonUtils.dpToPxGlobal((progress * 30) / 100));
                        }
                        jsv_layout.setData(jigsawSourceBitmaps, jigsawWidth, jigsawHeight, jigsawEntities);
                    } else {
                        pfv_.setFillets((CommonUtils.dpToPxGlobal((progress * 30) / 100)));
                    }
                    break;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Debounce: each tap overwrites the pending position, colour and target and cancels the queued
     * task, so only the last tap within 500ms is applied. The stroke and shadow pickers share one
     * task, so a stroke tap followed by a shadow tap inside 500ms applies only the shadow.
     */
    private void scheduleStrokeColour(View view, int position, int colour) {
        pendingX = position;
        pendingColourIndex = colour;
        pendingColourTarget = "描边颜色";
        if (colourApplyTask != null) {
            uiHandler.removeCallbacks(colourApplyTask);
        }
        uiHandler.postDelayed(colourApplyTask, 500L);
    }

    private void scheduleProjectionColour(View view, int position, int colour) {
        pendingX = position;
        pendingColourIndex = colour;
        pendingColourTarget = "投影颜色";
        if (colourApplyTask != null) {
            uiHandler.removeCallbacks(colourApplyTask);
        }
        uiHandler.postDelayed(colourApplyTask, 500L);
    }

    /**
     * Handler on the thread that constructs the activity; it runs the delayed colourApplyTask.
     */
    private Handler uiHandler = new Handler();
    /**
     * The target text written by the last schedule call decides whether the pending colour goes to
     * the stroke or the shadow.
     */
    private Runnable colourApplyTask = new Runnable() {
        @Override
        public void run() {
            runOnUiThread(() -> {
                if ("投影颜色".equals(pendingColourTarget)) {
                    applyProjectionColour(pendingX, pendingColourIndex);
                } else if ("描边颜色".equals(pendingColourTarget)) {
                    applyStrokeColour(pendingX, pendingColourIndex);
                }
            });
        }
    };

    /**
     * Marks the chosen stroke colour and sets the outline colour on every text widget of the
     * current mode, or only the active one, according to styleSituation. The single-widget branch
     * needs a valid active index.
     */
    private void applyStrokeColour(int position, int colour) {
        for (int index = 0; index < strokeColours.size(); index++) {
            strokeColours.get(index).isSelection = 0;
        }
        strokeColours.get(position).isSelection = 1;
        strokeAdapter.notifyDataSetChanged();
        if (styleSituation) {
            if (editMode == 0) {
                for (int i = 0; i < posterWordWidgets.size(); i++) {
                    posterWordWidgets.get(i).setOutlineColor(colour);
                }
            } else {
                for (int i = 0; i < jigsawWordWidgets.size(); i++) {
                    jigsawWordWidgets.get(i).setOutlineColor(colour);
                }
            }
        } else {
            if (editMode == 0) {
                posterWordWidgets.get(posterWordIndex).setOutlineColor(colour);
            } else {
                jigsawWordWidgets.get(jigsawWordIndex).setOutlineColor(colour);
            }
        }
    }

    /**
     * Shadow version of applyStrokeColour, following the same styleSituation rule.
     */
    private void applyProjectionColour(int position, int colour) {
        for (int index = 0; index < projectionColours.size(); index++) {
            projectionColours.get(index).isSelection = 0;
        }
        projectionColours.get(position).isSelection = 1;
        projectionAdapter.notifyDataSetChanged();
        if (styleSituation) {
            if (editMode == 0) {
                for (int i = 0; i < posterWordWidgets.size(); i++) {
                    posterWordWidgets.get(i).setShadowColor(colour);
                }
            } else {
                for (int i = 0; i < jigsawWordWidgets.size(); i++) {
                    jigsawWordWidgets.get(i).setShadowColor(colour);
                }
            }
        } else {
            if (editMode == 0) {
                posterWordWidgets.get(posterWordIndex).setShadowColor(colour);
            } else {
                jigsawWordWidgets.get(jigsawWordIndex).setShadowColor(colour);
            }
        }
    }

    /**
     * Position, colour value and target kind of the pending debounced colour tap, read when
     * colourApplyTask runs.
     */
    private int pendingX;//颜色列表中的位置
    private int pendingColourIndex;//所选颜色值
    private String pendingColourTarget;//颜色设置的类型

    private TemplateAdapter.OnTemplateClickListener templateListener = new TemplateAdapter.OnTemplateClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Groups 4 to 7 are member-only except for their first template, unless the
            // "multiple_pictures" flag is set. Example: in group 5, position 2, a non-member
            // without the flag gets the dialog.
            if (templateType >= 4 && position > 0 && !isPremiumUser()
                    && !BaseApplication.getBoolean2("multiple_pictures", false)) {
                showLoginDialog("multiple_pictures");
                return;
            }
            for (int index = 0; index < templateSelection.size(); index++) {
                templateSelection.set(index, 0);
            }
            // Marks the chosen template, rebuilds the cell entities for it and lays the grid out
            // again.
            templateSelection.set(position, 1);
            templateAdapter.notifyDataSetChanged();
            templateIndex = position;
            templateId = templateSpans.get(position);
            setupTemplate(position);
            applyLayout(templateSpans.get(position));
        }
    };

    /**
     * Undoes togglePreview's shrink: scale back to 1, rlPreview back to the full image height,
     * scroll to the top.
     */
    private void resetPreviewPanel() {
        previewOn = false;
        imgPreview.setImageResource(R.drawable.sp_pick_look_s_icon);
        rl_long_image.setScaleX(1.0f);
        rl_long_image.setScaleY(1.0f);
        FrameLayout.LayoutParams previewParams = (FrameLayout.LayoutParams) rlPreview.getLayoutParams();
        previewParams.height = pfv_.totalHeight;
        rlPreview.setLayoutParams(previewParams);
        nestedScroll.scrollTo(0, 0);
    }

    /**
     * Each save option first strips editing marks from the canvas (selection frame, sticker
     * selection, text edit mode, tool panels) before the view is rendered to a file.
     */
    private SaveDialog.SaveDialogListener saveListener = new SaveDialog.SaveDialogListener() {
        @Override
        public void onOrdinary() {
            showLoadingDialog();

            if (editMode == 0) {
                rlTemplateEdit.startAnimation(slideOutAnim);
                hsv_function.startAnimation(slideInAnim);
                rlTemplateEdit.setVisibility(View.GONE);
                hsv_function.setVisibility(View.VISIBLE);
                pfv_.showFrame = false;
                pfv_.selectedWatermark = false;
                for (StickerItem item : pfv_.watermarks) {
                    item.setSelected(false);
                }
                pfv_.invalidate();

                for (int i = 0; i < posterWordWidgets.size(); i++) {
                    posterWordWidgets.get(i).setEditMode(false);
                }
                llFunction.setVisibility(View.VISIBLE);
                rlEdit.setVisibility(View.GONE);
                // The long-image layout height is reset to pfv_.totalHeight before the view is
                // rendered.
                LinearLayout.LayoutParams previewParams = (LinearLayout.LayoutParams) pfv_.getLayoutParams();
                previewParams.height = pfv_.totalHeight;
                pfv_.setLayoutParams(previewParams);
            } else {
                rlTemplateEdit.startAnimation(slideOutAnim);
                hsv_function.startAnimation(slideInAnim);
                rlTemplateEdit.setVisibility(View.GONE);
                hsv_function.setVisibility(View.VISIBLE);
                for (int i = 0; i < jigsawWordWidgets.size(); i++) {
                    jigsawWordWidgets.get(i).setEditMode(false);
                }
                jsv_layout.reset();
            }
            // The save is posted to the UI thread so the changes above are laid out first.
            uiHandler.post(() -> saveImageToGallery());

        }

        @Override
        public void onHighDefinition() {
            onOrdinary();

        }

        @Override
        public void onHighDefinition2() {
            // The second high-definition option saves only for members. Others get a toast and the
            // membership page.
            if (isPremiumUser()) {
                onOrdinary();
            } else {
                MyApplication.selectedIndex = StateCodes.StateCodesAccessor.getValueFive();
                ToastUtils.showShort("该功能需要开通会员才能使用");
                WebNavigator.openVipPage(ImageStitchingAct.this);
            }

        }
    };

    /**
     * Renders the long-image container or the grid canvas into a PNG named with the current time
     * under DCIM/Camera on external storage. It checks that the file exists, asks the media
     * scanner to index it, and opens PreservationAct with the path. A missing file shows a failure
     * toast instead.
     */
    private void saveImageToGallery() {
        String fileName = String.valueOf(Environment.getExternalStorageDirectory()) + File.separator + "DCIM" + File.separator + "Camera" + File.separator + "png_" + System.currentTimeMillis() + ".png";

        if (editMode == 0) {
            saveViewAsImage(rl_long_image, fileName);
        } else {
            saveViewAsImage(rl_wai, fileName);
        }
        if (!new File(fileName).exists()) {
            dismissLoadingDialog();
            MainThreadToast.showToast("保存失败");
            return;
        }
        MyApplication.appContext2.sendBroadcast(
                new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + fileName)));

        Bundle bundle = new Bundle();
        bundle.putString("path", fileName);
        startTargetActivity(PreservationAct.class, bundle);
        dismissLoadingDialog();

    }

    // 将指定视图保存为图片
    private void saveViewAsImage(View viewToSave, String savePath) {
        saveBitmap(ImageStitchingAct.this, CommonUtils.viewToBitmap(viewToSave), savePath);
    }

    /**
     * Writes the bitmap to convertSavePath, choosing the format from the extension: "jpg" or
     * "jpeg" in any case gives JPEG, anything else PNG. Returns false for a null bitmap, for an
     * existing file that cannot be deleted, or for a write error; a write error also deletes the
     * partial file.
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String convertSavePath) {
        if (bitmap == null) {
            return false;
        }
        File file = new File(convertSavePath);
        String absolutePath = file.getAbsolutePath();
        String suffix = absolutePath.substring(absolutePath.lastIndexOf(".") + 1).toLowerCase();
        Bitmap.CompressFormat format;
        if (!"jpg".equals(suffix) && !"jpeg".equals(suffix)) {
            format = Bitmap.CompressFormat.PNG;
            // Choosing PNG also sets the static compressQuality to 100, and it stays 100 for every
            // later call, JPEG included.
            compressQuality = 100;
        } else {
            format = Bitmap.CompressFormat.JPEG;
        }
        if (file.exists() && !file.delete()) {
            return false;
        }
        try {
            FileOutputStream stream = new FileOutputStream(file);
            try {
                bitmap.compress(format, compressQuality, stream);
                stream.flush();
            } finally {
                // The stream is closed in finally even if compress or flush throws.
                stream.close();
            }
            // After a successful write the media scanner is asked to index the file.
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
            return true;
        } catch (Exception e) {
            Log.e(logTag, "saveBitmap: " + e);
            file.delete();
            return false;
        }
    }

    /**
     * Waits 100ms on its own thread, then, if subtitle mode is on, rebuilds the subtitle layout on
     * the UI thread. An interrupt during the wait becomes a RuntimeException on that thread.
     */
    private void pauseThenShowSubtitleAfterEdit() {
        try {
            Thread.sleep(100L);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }

        if (subtitleMode) {
            runOnUiThread(() -> showSubtitleLayout());
        }
    }

    /**
     * Same wait and rebuild as pauseThenShowSubtitleAfterEdit, started after activity results.
     */
    private void pauseThenShowSubtitle() {
        try {
            Thread.sleep(100L);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }

        if (subtitleMode) {
            runOnUiThread(() -> showSubtitleLayout());
        }
    }

    /**
     * Enters subtitle mode on the long image. It leaves grid mode, clears the preview, drops every
     * text widget, sets the position bar to 70-90, lays the images out at natural size, and cuts
     * each segment to the 70-90 band.
     */
    private void showSubtitleLayout() {
        rl_template_.setVisibility(View.GONE);
        resetPreviewPanel();
        nestedScroll.scrollTo(0, 0);
        updatePreviewButton();

        editMode = 0;
        resetTemplateImages();
        rl_position.setVisibility(View.VISIBLE);
        ll_template_scale.setVisibility(View.INVISIBLE);
        sbp_position.setLowProgress(70.0);
        sbp_position.setHighProgress(90.0);
        img_subtitle.setImageResource(R.drawable.ic_subtitle_y);
        nestedScroll.setVisibility(View.VISIBLE);
        rl_outer.setVisibility(View.GONE);
        // rescalePosterBitmaps runs synchronously here so segmentHeights is fresh before
        // layoutSegments reads it.
        if (bitmaps.size() > 0) {
            rescalePosterBitmaps(posterWidth);
        }
        pfv_.setStyle(1);
        layoutSegments(70, 90);
    }

    /**
     * Cuts each segment to a strip using integer percentages: the first segment shows its top max
     * percent, the rest show the band from min to max. Example: height 1200, min 70, max 90 give a
     * first strip of 1080 at 0, and for the others 240 starting at 840.
     */
    public void layoutSegments(int min, int max) {
        segmentOffsets.clear();
        segmentSizes.clear();

        for (int index = 0; index < segmentHeights.size(); index++) {
            int segmentSize;
            int segmentOffset;
            if (index == 0) {
                segmentSize = segmentHeights.get(index) * max / 100;
                segmentOffset = 0;
            } else {
                segmentOffset = segmentHeights.get(index) * min / 100;
                segmentSize = segmentHeights.get(index) * (max - min) / 100;
            }
            segmentOffsets.add(segmentOffset);
            segmentSizes.add(segmentSize);
        }
        pfv_.updateLists(segmentSizes, segmentOffsets);
    }

    /**
     * Resets every text tab to the normal colour and hides all text sub-panels. Callers then
     * highlight one tab and show its panel.
     */
    public void resetTextTabs() {
        tv_colour.setTextColor(getResources().getColor(R.color.black_text));
        tv_keyboard.setTextColor(getResources().getColor(R.color.black_text));
        tv_style.setTextColor(getResources().getColor(R.color.black_text));
        tv_typeface.setTextColor(getResources().getColor(R.color.black_text));
        rl_txt.setVisibility(View.GONE);
        rl_colour.setVisibility(View.GONE);
        view_s.setVisibility(View.GONE);
        rl_edit_style.setVisibility(View.GONE);
        rl_typeface.setVisibility(View.GONE);
    }

    /**
     * Sends the text in et_words to the active text widget of the current mode, as one-character
     * strings plus the positions where lines break.
     */
    public void bindTextWatcher() {
        et_words.setOnFocusChangeListener((v, hasFocus) -> {
        });
        et_words.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Caps the text at 30 characters. setText fires this watcher again with the
                // shorter text, and that second pass updates the widget, so this pass returns.
                if (s.length() > 30) {
                    et_words.setText(s.toString().substring(0, 30));
                    // The cursor goes to the length of the trimmed text.
                    et_words.setSelection(et_words.getText().toString().trim().length());
                    return;
                }

                // Break positions count characters with the newlines removed. Example:
                // "ab\ncde\nf" gives lines ab, cde and f, characters a b c d e f, and breaks at 2
                // and 5. split drops trailing empty strings, so "ab\n" is one line with no breaks.
                String[] lines = s.toString().split("\n");
                ArrayList<Integer> breaks = new ArrayList<>();

                String str = s.toString().replace("\n", "");
                ArrayList<String> texts = new ArrayList<>();
                int pos = 0;
                while (pos < str.length()) {
                    texts.add(str.substring(pos, pos + 1));
                    pos++;
                }
                // The active index must point at a widget; addPosterText and addJigsawText set it
                // before clearing et_words.
                if (editMode == 0) {
                    posterWordWidgets.get(posterWordIndex).setTexts(texts);
                } else {
                    jigsawWordWidgets.get(jigsawWordIndex).setTexts(texts);
                }
                if (lines.length > 1) {
                    int offset = 0;
                    for (int index = 0; index < lines.length; index++) {
                        if (index != 0) {
                            offset += lines[index - 1].length();
                            breaks.add(offset);
                        }
                    }
                    if (editMode == 0) {
                        posterWordWidgets.get(posterWordIndex).setLineBreaks(breaks);
                    } else {
                        jigsawWordWidgets.get(jigsawWordIndex).setLineBreaks(breaks);
                    }
                } else {
                    if (editMode == 0) {
                        posterWordWidgets.get(posterWordIndex).setLineBreaks(null);
                    } else {
                        jigsawWordWidgets.get(jigsawWordIndex).setLineBreaks(null);
                    }
                }
            }
        });
    }

    /**
     * Sets up the stroke, font size and transparency bars. Each maps its progress to a value and
     * applies it to all text widgets of the mode or only the active one, according to
     * styleSituation.
     */
    public void initSeekBars() {
        seek_stroke.setMax(100);
        seek_stroke.setProgress(0);
        seek_stroke.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar ssb, int progress, boolean bFromUser) {
                // Stroke width runs from 0 to 15 with integer division. Example: progress 50 gives
                // 7.
                int pro = progress * 15 / 100;
                if (styleSituation) {
                    if (editMode == 0) {
                        for (int i = 0; i < posterWordWidgets.size(); i++) {
                            posterWordWidgets.get(i).setStrokeWidth(pro);
                        }
                    } else {
                        for (int i = 0; i < jigsawWordWidgets.size(); i++) {
                            jigsawWordWidgets.get(i).setStrokeWidth(pro);
                        }
                    }
                } else {
                    if (editMode == 0) {
                        posterWordWidgets.get(posterWordIndex).setStrokeWidth(pro);
                    } else {
                        jigsawWordWidgets.get(jigsawWordIndex).setStrokeWidth(pro);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int t = seekBar.getProgress();
            }
        });
        seek_font_size.setMax(100);
        seek_font_size.setProgress(22);
        seek_font_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean bFromUser) {
                // Text size is progress / 5 + 10 dp (10dp to 30dp), converted to pixels. The
                // starting progress 22 gives 14.4dp.
                int pro = CommonUtils.dpToPxGlobal((progress / 5f) + 10);
                if (styleSituation) {
                    if (editMode == 0) {
                        for (int i = 0; i < posterWordWidgets.size(); i++) {
                            posterWordWidgets.get(i).applyTextSize(pro);
                        }
                    } else {
                        for (int i = 0; i < jigsawWordWidgets.size(); i++) {
                            jigsawWordWidgets.get(i).applyTextSize(pro);
                        }
                    }

                } else {
                    if (editMode == 0) {
                        posterWordWidgets.get(posterWordIndex).applyTextSize(pro);
                    } else {
                        jigsawWordWidgets.get(jigsawWordIndex).applyTextSize(pro);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seek_transparency.setMax(100);
        seek_transparency.setProgress(100);
        seek_transparency.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean bFromUser) {
                // Alpha runs from 10 at progress 0 to 100 at progress 100. Example: progress 55
                // gives 59.5, cast to 59.
                int alpha = (int) ((progress * 9 / 10f) + 10);
                if (styleSituation) {
                    if (editMode == 0) {
                        for (int i = 0; i < posterWordWidgets.size(); i++) {
                            posterWordWidgets.get(i).setTextAlpha(alpha);
                        }
                    } else {
                        for (int i = 0; i < jigsawWordWidgets.size(); i++) {
                            jigsawWordWidgets.get(i).setTextAlpha(alpha);
                        }
                    }
                } else {
                    if (editMode == 0) {
                        posterWordWidgets.get(posterWordIndex).setTextAlpha(alpha);
                    } else {
                        jigsawWordWidgets.get(jigsawWordIndex).setTextAlpha(alpha);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Applies the chosen font to all text widgets of the mode or only the active one, according to
     * typefaceSituation. Position 0 is the "无" entry added by showTypefaces and clears the font;
     * -1 is ignored.
     */
    private void onTypefaceSelected(View view, int position) {
        if (position == -1) return;
        for (int i = 0; i < typefaceList.size(); i++) {
            typefaceList.get(i).isSelection = 0;
        }
        typefaceList.get(position).isSelection = 1;
        typefaceAdapter.notifyDataSetChanged();
        if (position == 0) {
            if (typefaceSituation) {
                if (editMode == 0) {
                    for (int i = 0; i < posterWordWidgets.size(); i++) {
                        posterWordWidgets.get(i).setFontFromFile("");
                    }
                } else {
                    for (int i = 0; i < jigsawWordWidgets.size(); i++) {
                        jigsawWordWidgets.get(i).setFontFromFile("");
                    }
                }
            } else {
                if (editMode == 0) {
                    posterWordWidgets.get(posterWordIndex).setFontFromFile("");
                } else {
                    jigsawWordWidgets.get(jigsawWordIndex).setFontFromFile("");
                }
            }
        } else {
            // Splits file_url into a name and an extension. Example: "a/b/font1.ttf" gives
            // "font1.ttf", then name "font1" and extension ".ttf".
            String substring = typefaceList.get(position).file_url.substring(typefaceList.get(position).file_url.lastIndexOf("/") + 1);
            String name = substring.replace(substring.substring(substring.lastIndexOf(".")), "");
            String format = typefaceList.get(position).file_url.substring(typefaceList.get(position).file_url.lastIndexOf("."));
            // The font is looked up first in TYPEFACE_DIR, then in the cache folder, and is
            // downloaded only when it is in neither.
            if (new File(AppConstants.TYPEFACE_DIR + name + format).exists()) {
                String path = AppConstants.TYPEFACE_DIR + name + format;
                if (typefaceSituation) {
                    if (editMode == 0) {
                        for (int i = 0; i < posterWordWidgets.size(); i++) {
                            posterWordWidgets.get(i).setFontFromFile(path);
                        }
                    } else {
                        for (int i = 0; i < jigsawWordWidgets.size(); i++) {
                            jigsawWordWidgets.get(i).setFontFromFile(path);
                        }
                    }
                } else {
                    if (editMode == 0) {
                        posterWordWidgets.get(posterWordIndex).setFontFromFile(path);
                    } else {
                        jigsawWordWidgets.get(jigsawWordIndex).setFontFromFile(path);
                    }
                }

            } else {
                try {
                    //缓存文件夹不存在直接创建
                    String cacheFolder = AppConstants.typefaceCacheDir;
                    File file = new File(cacheFolder);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    String cachedFilePath = cacheFolder + name + format;
                    //缓存文件存在，则直接设置
                    if (new File(cachedFilePath).exists()) {
                        applyTypeface(name, format);
                        return;
                    }
                    //缓存文件不存在，则下载
                    showLoadingDialog();
                    // The download URL is built from the same name and extension as the cache
                    // file, under the app's server address (the "baseacturl" setting).
                    String url = UserApi.getInstance().baseUrl() + "/typeface/" + name + format;
                    // The file is saved into the cache folder as name plus extension, the path
                    // applyTypeface reads. The loading dialog is closed on success, on error, and
                    // if setting up the request throws.
                    UserApi.getInstance().downloadFile(cacheFolder, name + format, url, null, new HttpCallbacks.FileListener() {
                        @Override
                        public void onProgress(int progress, String fileName) {

                        }

                        @Override
                        public void onSuccess(String data) {
                            dismissLoadingDialog();
                            applyTypeface(name, format);
                        }

                        @Override
                        public void onError(String error) {
                            dismissLoadingDialog();
                        }
                    });
                } catch (Exception e) {
                    dismissLoadingDialog();
                }
            }
        }
    }

    /**
     * Applies the cached font path. The existence check only logs; the path is set either way, and
     * any exception from the widgets is logged.
     */
    private void applyTypeface(String name, String format) {
        if (new File(AppConstants.typefaceCacheDir + name + format).exists()) {
            LogUtils.e("当前字体存在，可设置");
        } else {
            LogUtils.e("当前字体不存在，不可设置");
        }

        try {
            if (typefaceSituation) {
                if (editMode == 0) {
                    for (int i = 0; i < posterWordWidgets.size(); i++) {
                        posterWordWidgets.get(i).setFontFromFile(AppConstants.typefaceCacheDir + name + format);
                    }
                } else {
                    for (int i = 0; i < jigsawWordWidgets.size(); i++) {
                        jigsawWordWidgets.get(i).setFontFromFile(AppConstants.typefaceCacheDir + name + format);
                    }
                }
            } else {
                if (editMode == 0) {
                    posterWordWidgets.get(posterWordIndex).setFontFromFile(AppConstants.typefaceCacheDir + name + format);
                } else {
                    jigsawWordWidgets.get(jigsawWordIndex).setFontFromFile(AppConstants.typefaceCacheDir + name + format);
                }
            }
        } catch (Exception e) {
            LogUtils.e("设置字体出现异常：" + e);
        }
    }

    //监听键盘弹出，调整占位View的高度
    public void watchKeyboard() {
        // Adds a layout listener that sizes the spacer view_s to the keyboard height. It resizes
        // only on the change from hidden to shown. Each call replaces the previous listener on the
        // decor view.
        final View decorView = getWindow().getDecorView();
        if (keyboardListener != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
        keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                //获取当前界面可视部分
                decorView.getWindowVisibleDisplayFrame(rect);
                // A visible area below 80% of the decor height counts as the keyboard being up.
                // Example: 1400 / 2340 is about 0.6, so the keyboard is shown.
                int visibleH = rect.bottom - rect.top;
                int screenH = decorView.getHeight();
                // 可视区域不足屏幕高度的80%时认为键盘显示
                boolean keyboardShown = (double) visibleH / screenH < 0.8;

                int statusBarHeight = 0;
                try {
                    // Reads the status bar height through the platform's internal dimension
                    // resource by reflection; any failure leaves it 0.
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object o = c.newInstance();
                    int id = Integer.parseInt(c.getField("status_bar_height").get(o).toString());
                    statusBarHeight = ImageStitchingAct.this.getApplicationContext().getResources().getDimensionPixelSize(id);
                } catch (Exception e) {
                    e.printStackTrace();
                    statusBarHeight = 0;
                }
                // Only the change from hidden to shown resizes the spacer. Example: decor 2340,
                // visible 1400 and status bar 80 give keyboardHeight 860. A navigation bar of 0 or
                // 80 keeps 860; 130, which is above 1.5 * 80, gives 860 - 130 + 80 = 810; 100
                // gives 760.
                if (keyboardShown && !ImageStitchingAct.this.keyboardShown) {
                    keyboardHeight = screenH - visibleH - statusBarHeight;
                    view_s.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view_s.getLayoutParams();
                    if (getNavBarHeight(ImageStitchingAct.this) == 0 || getNavBarHeight(ImageStitchingAct.this) == statusBarHeight) {
                        params.height = keyboardHeight;
                    } else {
                        if (getNavBarHeight(ImageStitchingAct.this) > statusBarHeight * 1.5f) {
                            params.height = keyboardHeight - getNavBarHeight(ImageStitchingAct.this) + statusBarHeight;
                        } else {
                            params.height = keyboardHeight - getNavBarHeight(ImageStitchingAct.this);
                        }
                    }

                    view_s.setLayoutParams(params);
                }
                ImageStitchingAct.this.keyboardShown = keyboardShown;
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);

    }

    /**
     * Navigation bar height is the real display height minus the usable height, read via
     * reflection on getRealMetrics. It is forced to 0 when reflection fails, when the
     * isXiaomiDevice check passes and the force setting is on, or otherwise when hasNavBar reports
     * none. Example: 2400 real and 2270 usable give 130.
     */
    public static int getNavBarHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(WINDOW_SERVICE);

        int navHei = 0;
        Display d = windowManager.getDefaultDisplay();

        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        try {
            Class.forName("android.view.Display").getMethod("getRealMetrics", DisplayMetrics.class).invoke(d, realDisplayMetrics);
            int realHeight = realDisplayMetrics.heightPixels;
            int displayHeight = d.getHeight();

            navHei = realHeight - displayHeight;
        } catch (Exception e) {
            e.printStackTrace();
            navHei = 0;
        }

        if (isXiaomiDevice()) {
            if (hasForceNavBar(context)) {
                navHei = 0;
            }
        } else {
            if (!hasNavBar(context)) {
                navHei = 0;
            }
        }

        return navHei;
    }

    /**
     * On API 17 and later, a difference between real and usable heights counts as a navigation
     * bar. Before that, a device with neither a permanent menu key nor a back key counts as having
     * one. The context must be an Activity.
     */
    public static boolean hasNavBar(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display d = ((Activity) context).getWindowManager().getDefaultDisplay();

            Point realDisplaySize = new Point();
            Point displaySize = new Point();

            d.getSize(displaySize);
            d.getRealSize(realDisplaySize);
            return realDisplaySize.y != displaySize.y;
        } else {
            boolean menu = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            return !(menu || back);
        }
    }

    /**
     * Case-insensitive match of Build.MANUFACTURER against a fixed name.
     */
    public static boolean isXiaomiDevice() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Sets the doodle colour on both the long-image and the grid view, whichever mode is active.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void setBg(int color) {
        if (pfv_ != null) {
            pfv_.setDoodleColor(color);
        }
        if (jsv_layout != null) {
            jsv_layout.setDoodleColor(color);
        }
    }

    /**
     * One handler for every bound click. For clicks that reach the end of the switch, the preview
     * button is hidden in grid mode or refreshed in long-image mode, and pfv_'s selection is
     * cleared.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                showExitDialog();
                break;
            case R.id.tv_save:
                // Saving needs a signed-in user; otherwise the sign-in screen opens and the rest
                // of the handler is skipped.
                if (!MyApplication.getInstance().isLogin()) {
                    startActivity(new Intent(ImageStitchingAct.this, SignInActivity.class));
                    return;
                }
                MobclickAgent.onEvent(ImageStitchingAct.this, "save_puzzle");
                saveDialog = new SaveDialog(this);

                if (BaseApplication.getBoolean2("HD_save", false)) {
                    saveDialog.vipImage.setVisibility(View.GONE);
                } else {
                    saveDialog.vipImage.setVisibility(View.VISIBLE);
                }

                saveDialog.setOnDialogListener(saveListener);
                saveDialog.onDestroy();
                dismissLoadingDialog();
                if (editMode == 0) {
                    // The high-definition labels keep the on-screen aspect at width 1500. Example:
                    // width 1020 and height 3060 give 1500x4500, and the second label 1080x4420,
                    // which is that height minus 80.
                    double actualHeight = (double) pfv_.getHeight() / posterWidthPx * 1500.0;

                    saveDialog.ordinaryText.setText(posterWidthPx + "x" + pfv_.getHeight() + "px");
                    saveDialog.highDefinitionText.setText("1500x" + (int) actualHeight + "px");
                    saveDialog.highDefinition2Text.setText("1080x" + ((int) actualHeight - 80) + "px");
                } else if (editMode == 1) {
                    // Grid labels use posterWidthPx - 60 as the width base, computed the same way.
                    double actualHeight = (double) jsv_layout.getHeight() / (posterWidthPx - 60) * 1500.0;

                    saveDialog.ordinaryText.setText((posterWidthPx - 60) + "x" + jsv_layout.getHeight() + "px");
                    saveDialog.highDefinitionText.setText("1500x" + (int) actualHeight + "px");
                    saveDialog.highDefinition2Text.setText("1080x" + ((int) actualHeight - 80) + "px");
                }
                break;
            case R.id.ll_template:
                rlTemplate.startAnimation(slideInAnim);
                hsv_function.startAnimation(slideOutAnim);
                rlTemplate.setVisibility(View.VISIBLE);
                hsv_function.setVisibility(View.INVISIBLE);
                break;
            case R.id.img_template_close:
                hsv_function.startAnimation(slideInAnim);
                rlTemplate.startAnimation(slideOutAnim);
                rlTemplate.setVisibility(View.GONE);
                hsv_function.setVisibility(View.VISIBLE);
                break;
            case R.id.img_template_edit_close:
                rlTemplateEdit.startAnimation(slideOutAnim);
                hsv_function.startAnimation(slideInAnim);
                rlTemplateEdit.setVisibility(View.GONE);
                hsv_function.setVisibility(View.VISIBLE);
                jsv_layout.reset();
                break;
            // Each ratio button scrolls to the top, highlights itself, stores its height-to-width
            // factor as "ratio" so later rescaleBitmaps calls reuse it, and lays out at once. 1:1
            // stores 1, four-to-three 0.75, three-to-four 4/3, and the two sixteen-nine buttons
            // 9/16 and 16/9.
            case R.id.tv_one_to_one:
                nestedScroll.scrollTo(0, 0);
                highlightRatioButton(tvOneToOne);
                BaseApplication.putFloat("ratio", 1.0F);
                applyRatio(1.0F);
                break;
            case R.id.tv_four_to_three:
                nestedScroll.scrollTo(0, 0);
                highlightRatioButton(tvFourToThree);
                aspectRatio = 3f / 4;
                BaseApplication.putFloat("ratio", 3f / 4);
                applyRatio(aspectRatio);
                break;
            case R.id.tv_three_to_four:
                nestedScroll.scrollTo(0, 0);
                highlightRatioButton(tvThreeToFour);
                aspectRatio = 4f / 3;
                BaseApplication.putFloat("ratio", 4f / 3);
                applyRatio(aspectRatio);
                break;
            case R.id.tv_sixteen_to_nine_one:
                nestedScroll.scrollTo(0, 0);
                highlightRatioButton(tvSixteenToNineOne);
                aspectRatio = 9f / 16;
                BaseApplication.putFloat("ratio", 9f / 16);
                applyRatio(aspectRatio);
                break;
            case R.id.tv_sixteen_to_nine_two:
                nestedScroll.scrollTo(0, 0);
                highlightRatioButton(tvSixteenToNineTwo);
                aspectRatio = 16f / 9;
                BaseApplication.putFloat("ratio", 16f / 9);
                applyRatio(aspectRatio);
                break;
            // Ratio 0 means natural proportions, laid out by rescalePosterBitmaps.
            case R.id.tv_original:
                BaseApplication.putFloat("ratio", 0.0F);
                rescalePosterBitmaps(posterWidth);
                highlightRatioButton(tvOriginal);
                break;
            // The five size buttons set doodle line widths 3, 6, 9, 12 and 15.
            case R.id.tv_size_one:
                setStrokeSize(3);
                highlightSizeButton(tvSizeOne);
                break;
            case R.id.tv_size_two:
                setStrokeSize(6);
                highlightSizeButton(tvSizeTwo);
                break;
            case R.id.tv_size_three:
                setStrokeSize(9);
                highlightSizeButton(tvSizeThree);
                break;
            case R.id.tv_size_four:
                setStrokeSize(12);
                highlightSizeButton(tvSizeFour);
                break;
            case R.id.tv_size_five:
                setStrokeSize(15);
                highlightSizeButton(tvSizeFive);
                break;
            case R.id.img_graffiti_close:
                hsv_function.startAnimation(slideInAnim);
                rlGraffiti.startAnimation(slideOutAnim);
                pfv_.setMode(PosterFrameView.Mode.NONE);
                jsv_layout.setMode(JigsawShowView.EditMode.NONE);
                rlGraffiti.setVisibility(View.GONE);
                hsv_function.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_clear_graffiti:
                pfv_.clearDoodles();
                jsv_layout.clearDoodles();
                break;
            // Opening the doodle panel switches both views to doodling, then picks solid or dotted
            // lines according to which style image is selected.
            case R.id.ll_graffiti:
                rlGraffiti.startAnimation(slideInAnim);
                hsv_function.startAnimation(slideOutAnim);
                pfv_.setEditable(true);
                pfv_.setMode(PosterFrameView.Mode.DOODLE_MODE);
                jsv_layout.setEditable(true);
                jsv_layout.setMode(JigsawShowView.EditMode.DOODLE_MODE);
                if (imgSolid.isSelected()) {
                    pfv_.setMode(PosterFrameView.Mode.DOODLE_MODE);
                    jsv_layout.setMode(JigsawShowView.EditMode.DOODLE_MODE);
                } else if (imgDotted.isSelected()) {
                    pfv_.setMode(PosterFrameView.Mode.DOTTED_MODE);
                    jsv_layout.setMode(JigsawShowView.EditMode.DOTTED_MODE);
                }
                rlGraffiti.setVisibility(View.VISIBLE);
                hsv_function.setVisibility(View.INVISIBLE);
                break;
            // Closing the edit panel hides the selection frame and redraws pfv_.
            case R.id.img_edit_close:
                pfv_.showFrame = false;
                hsv_function.startAnimation(slideInAnim);
                rlEdit.startAnimation(slideOutAnim);
                rlEdit.setVisibility(View.GONE);
                hsv_function.setVisibility(View.VISIBLE);
                pfv_.invalidate();
                break;
            // Returns to the plain long image. Leaves subtitle and grid mode, drops all text
            // widgets, highlights the original ratio button, and lays the images out at natural
            // size.
            case R.id.img_long:
                subtitleMode = false;
                rl_template_.setVisibility(View.GONE);
                resetPreviewPanel();//重置预览面板

                editMode = 0;
                resetTemplateImages();
                rl_position.setVisibility(View.GONE);
                ll_template_scale.setVisibility(View.VISIBLE);
                img_long.setImageResource(R.drawable.ic_templatey_1);
                nestedScroll.setVisibility(View.VISIBLE);
                rl_outer.setVisibility(View.GONE);
                highlightRatioButton(tvOriginal);
                if (bitmaps.size() > 0) {
                    rescalePosterBitmaps(posterWidth);
                }
                pfv_.setStyle(0);
                break;
            case R.id.img_subtitle:
                subtitleMode = true;
                showSubtitleLayout();
                break;
            // Each template group button leaves subtitle mode and loads that group; the load
            // switches to grid mode through setupTemplate.
            case R.id.img_template_0:
                subtitleMode = false;
                loadTemplateGroup0();
                break;
            case R.id.img_template_1:
                subtitleMode = false;
                loadTemplateGroup1();
                break;
            case R.id.img_template_2:
                subtitleMode = false;
                loadTemplateGroup2();
                break;
            case R.id.img_template_3:
                subtitleMode = false;
                loadTemplateGroup3();
                break;
            case R.id.img_template_4:
                subtitleMode = false;
                loadTemplateGroup4();
                break;
            case R.id.img_template_5:
                subtitleMode = false;
                loadTemplateGroup5();
                break;
            case R.id.img_template_6:
                subtitleMode = false;
                loadTemplateGroup6();
                break;
            case R.id.img_template_7:
                subtitleMode = false;
                loadTemplateGroup7();
                break;
            case R.id.ll_margin:
                rl_margin.startAnimation(slideInAnim);
                hsv_function.startAnimation(slideOutAnim);
                rl_margin.setVisibility(View.VISIBLE);
                hsv_function.setVisibility(View.INVISIBLE);
                break;
            case R.id.img_margin_close:
                rl_margin.startAnimation(slideOutAnim);
                hsv_function.startAnimation(slideInAnim);
                rl_margin.setVisibility(View.GONE);
                hsv_function.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_filter:
                rlFilter.startAnimation(slideInAnim);
                hsv_function.startAnimation(slideOutAnim);
                rlFilter.setVisibility(View.VISIBLE);
                hsv_function.setVisibility(View.INVISIBLE);
                break;
            case R.id.img_filter_close:
                rlFilter.startAnimation(slideOutAnim);
                hsv_function.startAnimation(slideInAnim);
                rlFilter.setVisibility(View.GONE);
                hsv_function.setVisibility(View.VISIBLE);
                break;

            case R.id.ll_bg:
                showBgPanel();
                break;
            case R.id.img_bg_close:
                rl_bg.startAnimation(slideOutAnim);
                hsv_function.startAnimation(slideInAnim);
                rl_bg.setVisibility(View.GONE);
                hsv_function.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_sticker:
                rlSticker.startAnimation(slideInAnim);
                hsv_function.startAnimation(slideOutAnim);
                rlSticker.setVisibility(View.VISIBLE);
                hsv_function.setVisibility(View.INVISIBLE);
                break;
            case R.id.img_sticker_close:
                rlSticker.startAnimation(slideOutAnim);
                hsv_function.startAnimation(slideInAnim);
                rlSticker.setVisibility(View.GONE);
                hsv_function.setVisibility(View.VISIBLE);
                break;
            case R.id.img_solid:
                imgDotted.setSelected(false);
                imgSolid.setSelected(true);
                pfv_.setMode(PosterFrameView.Mode.DOODLE_MODE);
                jsv_layout.setMode(JigsawShowView.EditMode.DOODLE_MODE);
                break;
            case R.id.img_dotted:
                imgDotted.setSelected(true);
                imgSolid.setSelected(false);
                pfv_.setMode(PosterFrameView.Mode.DOTTED_MODE);
                jsv_layout.setMode(JigsawShowView.EditMode.DOTTED_MODE);
                break;
            case R.id.ll_tailoring:
                if (jigsawPaths.size() == 0) {
                    return;
                }
                String tailoringImagePath = jigsawPaths.get(selectedIndex);
                Intent intent2 = new Intent(ImageStitchingAct.this, ImageCropActivity.class);
                intent2.putExtra("imgPath", tailoringImagePath);
                startActivityForResult(intent2, 456);
                break;
            case R.id.ll_mosaic:
                Bundle bundle = new Bundle();
                bundle.putString("imgPath", jigsawPaths.get(selectedIndex));
                Intent intentMosaic = new Intent(ImageStitchingAct.this, AddMosaicAct.class);
                intentMosaic.putExtras(bundle);
                startActivityForResult(intentMosaic, 123);
                break;
            // Adding text needs membership or the "add_text" flag; otherwise the member dialog
            // opens.
            case R.id.ll_words://添加文字
                if (!isPremiumUser()) {
                    if (!BaseApplication.getBoolean2("add_text", false)) {
                        showLoginDialog("add_text");
                    } else {
                        showTextInput();
                    }
                } else {
                    showTextInput();
                }
                break;
            // Closing the input with empty text removes the active widget from its container and
            // from both lists, so an empty text item is not kept.
            case R.id.img_text_close:
            case R.id.img_add_words:
                rl_text.setVisibility(View.GONE);
                hsv_function.setVisibility(View.VISIBLE);
                hideKeyboard();
                //未输入文字时移除刚添加的文字View
                if (TextUtils.isEmpty(et_words.getText().toString())) {
                    if (editMode == 0) {
                        rl_word_long.removeView(posterWordViews.get(posterWordIndex));
                        posterWordViews.remove(posterWordIndex);
                        posterWordWidgets.remove(posterWordIndex);
                        posterWordIndex = -1;
                    } else {
                        rl_add_words.removeView(jigsawWordViews.get(jigsawWordIndex));
                        jigsawWordViews.remove(jigsawWordIndex);
                        jigsawWordWidgets.remove(jigsawWordIndex);
                    }
                }
                break;
            // The keyboard tab shows the input row and spacer and raises the keyboard. The colour,
            // style and font tabs instead hide the keyboard and show their own panel.
            case R.id.tv_keyboard:
                resetTextTabs();
                tv_keyboard.setTextColor(getResources().getColor(R.color.app_theme));
                view_s.setVisibility(View.VISIBLE);
                rl_txt.setVisibility(View.VISIBLE);
                showKeyboard(et_words);
                break;
            case R.id.tv_colour:
                resetTextTabs();
                tv_colour.setTextColor(getResources().getColor(R.color.app_theme));
                rl_colour.setVisibility(View.VISIBLE);
                hideKeyboard();
                break;
            case R.id.tv_style:
                resetTextTabs();
                tv_style.setTextColor(getResources().getColor(R.color.app_theme));
                rl_edit_style.setVisibility(View.VISIBLE);
                hideKeyboard();
                break;
            case R.id.tv_typeface:
                resetTextTabs();
                tv_typeface.setTextColor(getResources().getColor(R.color.app_theme));
                rl_typeface.setVisibility(View.VISIBLE);
                hideKeyboard();
                break;
            // Toggles apply-to-all for colours; the icon is set to show the new state before the
            // flag flips.
            case R.id.img_colour_situation:
                if (colourSituation) {
                    img_colour_situation.setImageDrawable(getResources().getDrawable(R.drawable.ic_unchecked_gou));
                } else {
                    img_colour_situation.setImageDrawable(getResources().getDrawable(R.drawable.ic_selection_gou));
                }
                colourSituation = !colourSituation;
                break;

            case R.id.img_is_situation_style:
                if (styleSituation) {
                    img_is_situation_style.setImageDrawable(getResources().getDrawable(R.drawable.ic_unchecked_gou));
                } else {
                    img_is_situation_style.setImageDrawable(getResources().getDrawable(R.drawable.ic_selection_gou));
                }
                styleSituation = !styleSituation;
                break;
            case R.id.img_is_situation_typeface:
                if (typefaceSituation) {
                    img_is_situation_typeface.setImageDrawable(getResources().getDrawable(R.drawable.ic_unchecked_gou));
                } else {
                    img_is_situation_typeface.setImageDrawable(getResources().getDrawable(R.drawable.ic_selection_gou));
                }
                typefaceSituation = !typefaceSituation;
                break;

            // Grid replace, same as tool 0 in the grid strip; the picked image arrives in
            // onActivityResult.
            case R.id.ll_replace:
                pickAction = 2;
                PhotoLauncher.pickImages(ImageStitchingAct.this, PictureMimeType.ofImage(), 1, false);
                break;
            // The buttons in the grid edit panel repeat the rotate and flip steps of the grid tool
            // strip.
            case R.id.ll_left_handed:
                //左转
                lastBitmap = jigsawSourceBitmaps.get(selectedIndex);
                resultBitmap = CommonUtils.flipRotateBitmap(lastBitmap, 2, -90);
                jigsawSourceBitmaps.set(selectedIndex, resultBitmap);

                lastSourceBitmap = jigsawBitmaps.get(selectedIndex);
                lastResultBitmap = CommonUtils.flipRotateBitmap(lastSourceBitmap, 2, -90);
                jigsawBitmaps.set(selectedIndex, lastResultBitmap);

                jsv_layout.setData(jigsawSourceBitmaps, jigsawWidth, jigsawHeight, jigsawEntities);
                applyFilter(filterPosition);

                break;
            case R.id.ll_right_handed:
                //右转
                lastBitmap = jigsawSourceBitmaps.get(selectedIndex);
                resultBitmap = CommonUtils.flipRotateBitmap(lastBitmap, 2, 90);
                jigsawSourceBitmaps.set(selectedIndex, resultBitmap);

                lastSourceBitmap = jigsawBitmaps.get(selectedIndex);
                lastResultBitmap = CommonUtils.flipRotateBitmap(lastSourceBitmap, 2, 90);
                jigsawBitmaps.set(selectedIndex, lastResultBitmap);

                jsv_layout.setData(jigsawSourceBitmaps, jigsawWidth, jigsawHeight, jigsawEntities);
                applyFilter(filterPosition);

                break;
            case R.id.ll_level:
                //水平翻转
                lastBitmap = jigsawSourceBitmaps.get(selectedIndex);
                resultBitmap = CommonUtils.flipRotateBitmap(lastBitmap, 1, 0);
                jigsawSourceBitmaps.set(selectedIndex, resultBitmap);

                lastSourceBitmap = jigsawBitmaps.get(selectedIndex);
                lastResultBitmap = CommonUtils.flipRotateBitmap(lastSourceBitmap, 1, 0);
                jigsawBitmaps.set(selectedIndex, lastResultBitmap);

                jsv_layout.setData(jigsawSourceBitmaps, jigsawWidth, jigsawHeight, jigsawEntities);
                applyFilter(filterPosition);
                break;
            case R.id.ll_vertical:
                //垂直翻转
                lastBitmap = jigsawSourceBitmaps.get(selectedIndex);
                resultBitmap = CommonUtils.flipRotateBitmap(lastBitmap, 0, 0);
                jigsawSourceBitmaps.set(selectedIndex, resultBitmap);

                lastSourceBitmap = jigsawBitmaps.get(selectedIndex);
                lastResultBitmap = CommonUtils.flipRotateBitmap(lastSourceBitmap, 0, 0);
                jigsawBitmaps.set(selectedIndex, lastResultBitmap);

                jsv_layout.setData(jigsawSourceBitmaps, jigsawWidth, jigsawHeight, jigsawEntities);
                applyFilter(filterPosition);

                break;
            // Undo is sent to both views.
            case R.id.tv_revoke_graffiti:
                pfv_.undoDoodle();
                jsv_layout.undo();
                break;
        }
        if (editMode == 1) {
            imgPreview.setVisibility(View.GONE);
        } else {
            updatePreviewButton();
        }
        pfv_.clearSelection();
    }

    /*背景设置面板*/
    private void showBgPanel() {
        // Rebuilds the selection marks from the stored choice for the current mode: the colour
        // position if set, otherwise the image position, which must then be a loaded index.
        for (int i = 0; i < bgColours.size(); i++) {
            bgColours.get(i).isSelection = 0;
        }
        for (int i = 0; i < bgImgList.size(); i++) {
            bgImgList.get(i).isSelection = 0;
        }
        if (editMode == 1) {
            if (jigsawColourPos != -1) {
                bgColours.get(jigsawColourPos).isSelection = 1;
            } else {
                bgImgList.get(jigsawImgPos).isSelection = 1;
            }
        } else {
            if (bgColourPos != -1) {
                bgColours.get(bgColourPos).isSelection = 1;
            } else {
                bgImgList.get(posterImgPos).isSelection = 1;
            }
        }
        bgColourAdapter.notifyDataSetChanged();
        bgImgAdapter.notifyDataSetChanged();

        rl_bg.startAnimation(slideInAnim);
        hsv_function.startAnimation(slideOutAnim);
        rl_bg.setVisibility(View.VISIBLE);
        hsv_function.setVisibility(View.INVISIBLE);
    }

    /**
     * Greys out all six ratio buttons, then highlights the one passed in.
     */
    private void highlightRatioButton(TextView tvOriginal2) {
        tvOriginal.setBackground(getResources().getDrawable(R.drawable.shape_gray_box));
        tvOriginal.setTextColor(getResources().getColor(R.color.gray_login_input));
        tvOneToOne.setBackground(getResources().getDrawable(R.drawable.shape_gray_box));
        tvOneToOne.setTextColor(getResources().getColor(R.color.gray_login_input));
        tvFourToThree.setBackground(getResources().getDrawable(R.drawable.shape_gray_box));
        tvFourToThree.setTextColor(getResources().getColor(R.color.gray_login_input));
        tvThreeToFour.setBackground(getResources().getDrawable(R.drawable.shape_gray_box));
        tvThreeToFour.setTextColor(getResources().getColor(R.color.gray_login_input));
        tvSixteenToNineOne.setBackground(getResources().getDrawable(R.drawable.shape_gray_box));
        tvSixteenToNineOne.setTextColor(getResources().getColor(R.color.gray_login_input));
        tvSixteenToNineTwo.setBackground(getResources().getDrawable(R.drawable.shape_gray_box));
        tvSixteenToNineTwo.setTextColor(getResources().getColor(R.color.gray_login_input));

        tvOriginal2.setBackground(getResources().getDrawable(R.drawable.shape_pink_box));
        tvOriginal2.setTextColor(getResources().getColor(R.color.app_theme));
    }

    private void highlightSizeButton(TextView tvSize2) {
        tvSizeOne.setBackground(getResources().getDrawable(R.drawable.shape_circular_one));
        tvSizeTwo.setBackground(getResources().getDrawable(R.drawable.shape_circular_one));
        tvSizeThree.setBackground(getResources().getDrawable(R.drawable.shape_circular_one));
        tvSizeFour.setBackground(getResources().getDrawable(R.drawable.shape_circular_one));
        tvSizeFive.setBackground(getResources().getDrawable(R.drawable.shape_circular_one));
        tvSize2.setBackground(getResources().getDrawable(R.drawable.shape_circular_two));
    }

    /**
     * Sets the doodle line width on both views.
     */
    private void setStrokeSize(int px) {

        if (pfv_ != null) {
            pfv_.setDoodleSize(px);
        }
        if (jsv_layout != null) {
            jsv_layout.setDoodleSize(px);
        }
    }

    /**
     * Builds a new member prompt on each call. The member option needs a signed-in user, then goes
     * through requireMembership and closes the dialog.
     */
    private void showLoginDialog(String type) {
        loginDialog = new VipTipsDialog(this);
        loginDialog.onDestroy();
        loginDialog.setOnCloseListener(new VipTipsDialog.VipTipsListener() {
            @Override
            public void onVip() {
                if (!MyApplication.getInstance().isLogin()) {
                    startActivity(new Intent(ImageStitchingAct.this, SignInActivity.class));
                    return;
                }
                requireMembership();
                loginDialog.dismiss();
            }

            @Override
            public void onAdvert() {

            }
        });
    }

    /**
     * Keeps recent sticker URLs as a JSON array in the "lately_sticker" preference, oldest first.
     * Any copy of url is removed, url goes to the end, and the oldest entry is dropped above 20.
     * Example: a, b, c plus b gives a, c, b. Unreadable stored JSON counts as an empty list.
     */
    private void addRecentSticker(String url) {
        List<String> list = new ArrayList<>();
        list.clear();
        List<String> oldList = new ArrayList<>();
        String recentString = BaseApplication.getPrefString("lately_sticker", null);
        if (TextUtils.isEmpty(recentString)) {
            list.add(url);
        } else {
            try {
                JSONArray jSonArray = new JSONArray(recentString);
                for (int i = 0; i < jSonArray.length(); i++) {
                    String temp = jSonArray.optString(i);
                    oldList.add(temp);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            for (int i = 0; i < oldList.size(); i++) {
                if (!url.equals(oldList.get(i))) {
                    list.add(oldList.get(i));
                }
            }
            list.add(url);
        }

        //最近使用最多保留20个
        if (list.size() > 20) {
            list.remove(0);
        }
        JSONArray jsonArray = new JSONArray(list);
        BaseApplication.putString("lately_sticker", jsonArray.toString());
    }

    /**
     * An empty list shows the empty-content text in place of the sticker list.
     */
    @Override
    public void showStickers(List<StickerEntity> list) {
        if (list.size() == 0) {
            tvContentNull.setVisibility(View.VISIBLE);
            reSticker.setVisibility(View.INVISIBLE);
        } else {
            tvContentNull.setVisibility(View.GONE);
            reSticker.setVisibility(View.VISIBLE);
            Log.i(logTag, "onStickers: list==" + list);
            showStickers2(list);
        }
    }

    /**
     * Creates a new adapter for each list shown. Picking id "-1", the first entry of the recent
     * list, opens the image picker to take a sticker from the gallery; any other id looks up its
     * URL and loads it.
     */
    private void showStickers2(List<StickerEntity> list) {

        LinearLayoutManager manager4 = new LinearLayoutManager(this);
        manager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        StickerAdapter stickerAdapter = new StickerAdapter(this, list);
        reSticker.setLayoutManager(manager4);
        reSticker.setAdapter(stickerAdapter);
        stickerAdapter.setStickerSelectListener(new StickerAdapter.StickerSelectListener() {
            // Runs on a background thread because Glide's submit().get() blocks until the bitmap
            // is ready. The result reaches the UI thread through stickerHandler message 1; a
            // failed load is only printed.
            private void getSticker() {
                try {
                    stickerBitmap = Glide.with(ImageStitchingAct.this).asBitmap().load(selectedStickerUrl).submit().get();
                    Log.i(logTag, "getSticker: stickerBitmap==" + stickerBitmap.getWidth());
                    Log.i(logTag, "getSticker: stickerBitmap==" + stickerBitmap.getHeight());
                    stickerHandler.sendEmptyMessage(1);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStickerSelected(String id) {
                if (id.equals("-1")) {
                    pickAction = 3;
                    PhotoLauncher.pickImages(ImageStitchingAct.this, PictureMimeType.ofImage(), 1, false);
                    return;
                } else {
                    // If several entries share the id, the last match wins.
                    for (int i = 0; i < list.size(); i++) {
                        StickerEntity sticker = list.get(i);
                        if (sticker.getId().equals(id)) {
                            selectedStickerUrl = list.get(i).getImage_url();
                        }
                    }
                }
                new Thread(() -> getSticker()).start();
                // The URL is recorded as recent at once, before the background load finishes.
                addRecentSticker(selectedStickerUrl);
            }
        });

    }

    /**
     * Builds the recent tab. The stored URLs are reversed so the newest comes first, after a fixed
     * "-1" entry for picking from the gallery; the other entries get their position as id.
     */
    private List<StickerEntity> getLocalSticker() {
        List<StickerEntity> list1 = new ArrayList<>();
        List<String> list = new ArrayList<>();
        list.clear();
        list1.clear();
        String recentString = BaseApplication.getPrefString("lately_sticker", null);
        if (!TextUtils.isEmpty(recentString)) {
            try {
                JSONArray jSonArray = new JSONArray(recentString);
                for (int i = 0; i < jSonArray.length(); i++) {
                    String temp = jSonArray.optString(i);
                    list.add(temp);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Collections.reverse(list);
        StickerEntity entity = new StickerEntity("-1", "-1", "-1", "1", false);
        list1.add(entity);
        for (int i = 0; i < list.size(); i++) {
            StickerEntity entity1 = new StickerEntity("" + i, "" + i, list.get(i), "1", false);
            list1.add(entity1);
        }
        return list1;
    }

    /**
     * Shows the category strip and immediately loads the category at position 1, so at least two
     * categories are needed. Category id 0 shows the local recent list; other ids go to the
     * presenter.
     */
    @Override
    public void showCategories(List<StickersCategoryEntity> list) {
        if (list.size() == 0) {
            return;
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        StickersCategoryAdapter adapter = new StickersCategoryAdapter(this, list);
        reStickersCategory.setLayoutManager(manager);
        reStickersCategory.setAdapter(adapter);
        adapter.setSelectListener(new StickersCategoryAdapter.CategorySelectListener() {
            @Override
            public void onCategorySelected(int id) {
                if (id == 0) {
                    List<StickerEntity> list = getLocalSticker();
                    showStickers2(list);
                } else {
                    stickerPresenter.selectCategory(id);
                }
            }
        });
        stickerPresenter.selectCategory(Integer.parseInt(list.get(1).getId()));
    }

    /**
     * Handles picker results (request code 188), mosaic results (123) and crop results (456), then
     * always starts the delayed subtitle restore, even after a cancel.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. The picked image is decoded and, when PhotoLauncher.bitmapSize
        // exceeds 1000000, shrunk with factor 2. pickAction says what the image is for.
        if (-1 == resultCode && requestCode == 188) {
            LocalMedia image = PicturePicker.obtainMultipleResult(data).get(0);
            String imageUrl = image.getPath();
            Bitmap original = BitmapFactory.decodeFile(imageUrl);
            Bitmap dst;
            if (PhotoLauncher.bitmapSize(original) > 1000000) {
                dst = PhotoLauncher.shrinkBitmap(2, original);
            } else {
                dst = original;
            }

            switch (pickAction) {
                case 0:
                    // Replacing a long image lays out at once and again in a post with the stored
                    // ratio, then reapplies the filter.
                    imagePaths.set(selectedIndex, imageUrl);
                    bitmaps.set(selectedIndex, dst);
                    originalBitmaps.set(selectedIndex, dst);
                    rescalePosterBitmaps(pfv_.getWidth());
                    rescaleBitmaps();
                    applyFilter(filterPosition);
                    break;
                case 1:
                    // Inserts after the current image in imagePaths, bitmaps and originalBitmaps.
                    // The grid lists are not extended here.
                    imagePaths.add(selectedIndex + 1, imageUrl);
                    bitmaps.add(selectedIndex + 1, dst);
                    originalBitmaps.add(selectedIndex + 1, dst);
                    rescalePosterBitmaps(pfv_.getWidth());
                    rescaleBitmaps();
                    applyFilter(filterPosition);
                    break;
                case 2:
                    // Grid replace changes the path and both grid bitmaps (or the long-image lists
                    // when called in mode 0), then refilters and redraws the grid.
                    if (editMode == 0) {
                        imagePaths.set(selectedIndex, imageUrl);
                        bitmaps.set(selectedIndex, dst);
                        originalBitmaps.set(selectedIndex, dst);
                    } else if (editMode == 1) {
                        jigsawPaths.set(selectedIndex, imageUrl);
                        jigsawSourceBitmaps.set(selectedIndex, dst);
                        jigsawBitmaps.set(selectedIndex, dst);
                    }
                    applyFilter(filterPosition);

                    jsv_layout.setData(jigsawSourceBitmaps, jigsawWidth, jigsawHeight, jigsawEntities);
                    break;
                case 3:
                    // A picked sticker is scaled to half size for the long image and to a quarter
                    // for the grid, then added and selected.
                    if (editMode == 0) {
                        Bitmap newBitmap = scaleBitmap(dst, dst.getWidth() / 2, dst.getHeight() / 2);

                        StickerItem item = stickerFactory.createPosterSticker(newBitmap, pfv_, 5, 0, 0);
                        pfv_.selectedWatermark = true;
                        pfv_.addItem(item);
                    } else if (editMode == 1) {
                        Bitmap newBitmap = scaleBitmap(dst, dst.getWidth() / 4, dst.getHeight() / 4);
                        StickerItem item = stickerFactory.createJigsawSticker(newBitmap, jsv_layout, 5, 0, 0);
                        jsv_layout.selectedWatermark = true;
                        jsv_layout.addSticker(item);
                    }
                    break;
            }
        }

        // Crop and mosaic return a new file path in an extra. It replaces the current path; the
        // file is decoded, shrunk with factor 2 above the 10000000 size threshold and turned by
        // its EXIF rotation, then goes into both bitmap lists of the mode before a relayout and
        // refilter.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 123) {
                /*马赛克回调*/
                String imagePath1 = data.getStringExtra("mosaicImagePath");
                if (editMode == 0) {
                    imagePaths.set(selectedIndex, imagePath1);
                } else if (editMode == 1) {
                    jigsawPaths.set(selectedIndex, imagePath1);
                }
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath1);
                Bitmap image;
                if (PhotoLauncher.bitmapSize(bitmap) > 10000000) {
                    image = PhotoLauncher.shrinkBitmap(2, bitmap);
                } else {
                    image = bitmap;
                }
                int rotation = BitmapUtils2.getExifRotation(imagePath1);
                if (rotation != 0) {
                    image = BitmapUtils2.rotateBitmap(image, rotation);
                }
                if (editMode == 0) {
                    bitmaps.set(selectedIndex, image);
                    originalBitmaps.set(selectedIndex, image);
                    rescalePosterBitmaps(pfv_.getWidth());
                    rescaleBitmaps();
                } else if (editMode == 1) {
                    jigsawSourceBitmaps.set(selectedIndex, image);
                    jigsawBitmaps.set(selectedIndex, image);
                    // In grid mode the cells are rebuilt from the current template so the edited
                    // image is laid out again.
                    setupTemplate(templateIndex);
                    applyLayout(templateId);
                }
                applyFilter(filterPosition);

            } else if (requestCode == 456) {
                /*裁剪回调*/
                String imagePath1 = data.getStringExtra("tailoringImagePath");

                if (editMode == 0) {
                    imagePaths.set(selectedIndex, imagePath1);
                } else if (editMode == 1) {
                    jigsawPaths.set(selectedIndex, imagePath1);
                }
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath1);
                Bitmap image;
                if (PhotoLauncher.bitmapSize(bitmap) > 10000000) {
                    image = PhotoLauncher.shrinkBitmap(2, bitmap);
                } else {
                    image = bitmap;
                }
                int rotation = BitmapUtils2.getExifRotation(imagePath1);
                if (rotation != 0) {
                    image = BitmapUtils2.rotateBitmap(image, rotation);
                }
                if (editMode == 0) {
                    bitmaps.set(selectedIndex, image);
                    originalBitmaps.set(selectedIndex, image);
                    rescalePosterBitmaps(pfv_.getWidth());
                    rescaleBitmaps();
                } else if (editMode == 1) {
                    jigsawSourceBitmaps.set(selectedIndex, image);
                    jigsawBitmaps.set(selectedIndex, image);
                    setupTemplate(templateIndex);
                    applyLayout(templateId);
                }
                applyFilter(filterPosition);

            }
        }
        //返回后恢复台词布局
        new Thread(() -> pauseThenShowSubtitle()).start();
    }

    /**
     * While a frame is selected, doodling is on or a sticker is selected, the scroll parents are
     * told not to intercept, so drags act on pfv_ instead of scrolling the page. Otherwise the
     * active text widget's parent gets the same request when the widget is not clickable.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (pfv_.showFrame ||
                pfv_.currentMode == PosterFrameView.Mode.DOODLE_MODE ||
                pfv_.currentMode == PosterFrameView.Mode.DOTTED_MODE || pfv_.selectedWatermark) {
            pfv_.getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            if (posterWordIndex != -1) {
                if (posterWordWidgets.size() > 0) {
                    if (!posterWordWidgets.get(posterWordIndex).clickable) {
                        posterWordWidgets.get(posterWordIndex).getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Non-members get a toast and the membership page; members pass through with no change.
     */
    private void requireMembership() {
        if (!isPremiumUser()) {
            MyApplication.selectedIndex = StateCodes.StateCodesAccessor.getValueFive();
            ToastUtils.showShort("该功能需要开通会员才能使用");
            WebNavigator.openVipPage(this);
        }
    }

    /**
     * Opens the text input with the keyboard tab active, then adds a new text widget to the
     * current mode.
     */
    private void showTextInput() {
        resetTextTabs();
        tv_keyboard.setTextColor(getResources().getColor(R.color.app_theme));
        view_s.setVisibility(View.VISIBLE);
        rl_txt.setVisibility(View.VISIBLE);
        rl_text.setVisibility(View.VISIBLE);
        hsv_function.setVisibility(View.INVISIBLE);
        showKeyboard(et_words);
        if (editMode == 0) {
            addPosterText();
        } else {
            addJigsawText();
        }
    }

    //按图片数量选择对应的模板分组
    private void showTemplatePanel() {
        // Opens the template panel in grid mode and loads the group matching the picked image
        // count: 1 or 2 images use group 0, and 3 to 9 use groups 1 to 7. Other counts open the
        // panel with no group loaded.
        rlTemplate.startAnimation(slideInAnim);
        hsv_function.startAnimation(slideOutAnim);
        rlTemplate.setVisibility(View.VISIBLE);
        hsv_function.setVisibility(View.INVISIBLE);
        editMode = 1;
        switch (imageCount) {
            case 1:
            case 2:
                loadTemplateGroup0();
                break;
            case 3:
                loadTemplateGroup1();
                break;
            case 4:
                loadTemplateGroup2();
                break;
            case 5:
                loadTemplateGroup3();
                break;
            case 6:
                loadTemplateGroup4();
                break;
            case 7:
                loadTemplateGroup5();
                break;
            case 8:
                loadTemplateGroup6();
                // For 8 and 9 images the group strip is scrolled to its right end after 100ms from
                // a Timer thread.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        templateHsv.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100L);
                break;
            case 9:
                loadTemplateGroup7();
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        templateHsv.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                }, 100L);
                break;
        }
    }

    /**
     * Opens the template panel, then sets up the subtitle layout as showSubtitleLayout does,
     * without hiding rl_template_ or resetting the preview.
     */
    private void showTemplateModel() {
        rlTemplate.startAnimation(slideInAnim);
        hsv_function.startAnimation(slideOutAnim);
        rlTemplate.setVisibility(View.VISIBLE);
        hsv_function.setVisibility(View.INVISIBLE);
        editMode = 0;
        resetTemplateImages();
        rl_position.setVisibility(View.VISIBLE);
        ll_template_scale.setVisibility(View.INVISIBLE);
        sbp_position.setLowProgress(70.0);
        sbp_position.setHighProgress(90.0);
        img_subtitle.setImageResource(R.drawable.ic_subtitle_y);
        nestedScroll.setVisibility(View.VISIBLE);
        rl_outer.setVisibility(View.GONE);
        if (bitmaps.size() > 0) {
            rescalePosterBitmaps(posterWidth);
        }
        pfv_.setStyle(1);

        layoutSegments(70, 90);
    }

    private void emptyHook() {

    }

    /*拼图中图片选中状态改变*/
    public void viewCallback(boolean isSelect, int index) {
        // Called by jsv_layout when a grid cell is selected or released. Selection opens the grid
        // edit panel (closing the other panels if it was not already open) and ends text editing;
        // release closes it.
        selectedIndex = index;

        Log.i(logTag, "viewCallback: isSelect==" + isSelect);
        Log.i(logTag, "viewCallback: position==" + index);
        if (isSelect) {
            if (rlTemplateEdit.getVisibility() == View.GONE) {
                rlTemplateEdit.startAnimation(slideInAnim);
                llFunction.startAnimation(slideOutAnim);
                hsv_function.startAnimation(slideOutAnim);

                rlTemplateEdit.setVisibility(View.VISIBLE);
                hsv_function.setVisibility(View.INVISIBLE);
                rl_margin.setVisibility(View.GONE);
                rl_bg.setVisibility(View.GONE);
                rlFilter.setVisibility(View.GONE);
                rlTemplate.setVisibility(View.GONE);
                if (rlSticker.getVisibility() == View.VISIBLE) {
                    rlSticker.startAnimation(slideOutAnim);
                    rlSticker.setVisibility(View.GONE);
                }

            }
            for (int i = 0; i < jigsawWordWidgets.size(); i++) {
                jigsawWordWidgets.get(i).setEditMode(false);
            }
        } else {
            rlTemplateEdit.startAnimation(slideOutAnim);
            hsv_function.startAnimation(slideInAnim);
            rlTemplateEdit.setVisibility(View.GONE);
            hsv_function.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sends all clicks to onClick and attaches the adapter and seek-bar listeners. It must run
     * after init, which creates the adapters.
     */
    protected void bindClickListeners() {
        ivBack.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        llTemplate.setOnClickListener(this);
        imgTemplateClose.setOnClickListener(this);
        tvOneToOne.setOnClickListener(this);
        tvFourToThree.setOnClickListener(this);
        tvThreeToFour.setOnClickListener(this);
        tvSixteenToNineOne.setOnClickListener(this);
        tvSixteenToNineTwo.setOnClickListener(this);
        tvOriginal.setOnClickListener(this);
        tvSizeOne.setOnClickListener(this);
        tvSizeTwo.setOnClickListener(this);
        tvSizeThree.setOnClickListener(this);
        tvSizeFour.setOnClickListener(this);
        tvSizeFive.setOnClickListener(this);
        imgGraffitiClose.setOnClickListener(this);
        llGraffiti.setOnClickListener(this);
        tvClearGraffiti.setOnClickListener(this);
        imgEditClose.setOnClickListener(this);
        img_template_0.setOnClickListener(this);
        img_template_1.setOnClickListener(this);
        img_template_2.setOnClickListener(this);
        img_template_3.setOnClickListener(this);
        img_template_4.setOnClickListener(this);
        img_template_5.setOnClickListener(this);
        img_template_6.setOnClickListener(this);
        img_template_7.setOnClickListener(this);
        llMargin.setOnClickListener(this);
        img_margin_close.setOnClickListener(this);
        img_long.setOnClickListener(this);
        img_subtitle.setOnClickListener(this);
        llBg.setOnClickListener(this);
        img_bg_close.setOnClickListener(this);
        imgFilterClose.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        imgTemplateEditClose.setOnClickListener(this);
        llSticker.setOnClickListener(this);
        imgStickerClose.setOnClickListener(this);
        imgSolid.setOnClickListener(this);
        imgDotted.setOnClickListener(this);

        ll_words.setOnClickListener(this);
        img_text_close.setOnClickListener(this);
        img_add_words.setOnClickListener(this);

        tv_keyboard.setOnClickListener(this);
        tv_colour.setOnClickListener(this);
        tv_style.setOnClickListener(this);
        tv_typeface.setOnClickListener(this);
        img_colour_situation.setOnClickListener(this);
        img_is_situation_style.setOnClickListener(this);
        img_is_situation_typeface.setOnClickListener(this);
        tvRevokeGraffiti.setOnClickListener(this);

        llReplace.setOnClickListener(this);
        llTailoring.setOnClickListener(this);
        llLeftHanded.setOnClickListener(this);
        llRightHanded.setOnClickListener(this);
        llLevel.setOnClickListener(this);
        llVertical.setOnClickListener(this);
        llMosaic.setOnClickListener(this);
        bgColourAdapter.setOnColourClickListener(bgColourListener);
        colourAdapter.setOnColourClickListener(colourListener);
        bgImgAdapter.setOnImgClickListener(bgImgListener);
        sb_fillet.setOnSeekBarChangeListener(seekBarListener);
        sb_margin.setOnSeekBarChangeListener(seekBarListener);
        sb_podding.setOnSeekBarChangeListener(seekBarListener);
        strokeAdapter.setOnColourClickListener(strokeColourListener);
        projectionAdapter.setOnColourClickListener(projectionColourListener);
        typefaceAdapter.setOnTypefaceClickListener(typefaceListener);
        templateAdapter.setOnTemplateClickListener(templateListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing the back key opens the exit prompt instead of closing at once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            showExitDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Closing the prompt finishes the activity.
     */
    private void showExitDialog() {
        exitDialog = new ReturnPromptDialog(this);
        exitDialog.onDestroy();
        exitDialog.setOnCloseListener(this::finish);
    }

    @Override
    protected void onDestroy() {
        // Removes the keyboard listener so the decor view no longer calls back into this activity.
        if (keyboardListener != null) {
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
        super.onDestroy();
    }

    /**
     * Puts a "无" entry, marked selected, in front of the loaded fonts; onTypefaceSelected treats
     * position 0 as clearing the font.
     */
    @Override
    public void showTypefaces(ArrayList<TypefaceEntity> list) {
        TypefaceEntity en = new TypefaceEntity();
        en.title = "无";
        en.isSelection = 1;
        typefaceList.add(en);
        typefaceList.addAll(list);
        typefaceAdapter.notifyDataSetChanged();
    }

    /**
     * Shows every mode button unselected and removes every text widget of both modes, so no text
     * survives a change of mode or template group.
     */
    public void resetTemplateImages() {
        img_long.setImageResource(R.drawable.ic_templaten_1);
        img_subtitle.setImageResource(R.drawable.ic_subtitle_n);
        img_template_0.setImageResource(R.drawable.ic_template_n_0);
        img_template_1.setImageResource(R.drawable.ic_template_n_6);
        img_template_2.setImageResource(R.drawable.ic_template_n_13);
        img_template_3.setImageResource(R.drawable.ic_template_n_19);
        img_template_4.setImageResource(R.drawable.ic_template_n_29);
        img_template_5.setImageResource(R.drawable.ic_template_n_39);
        img_template_6.setImageResource(R.drawable.ic_template_n_50);
        img_template_7.setImageResource(R.drawable.ic_template_n_62);
        rl_add_words.removeAllViews();
        jigsawWordViews.clear();
        jigsawWordWidgets.clear();
        rl_word_long.removeAllViews();
        posterWordViews.clear();
        posterWordWidgets.clear();
    }

    /*加载预设模板*/
    private void loadTemplateGroup0() {
        // Loads template group 0. Refills the four parallel template lists from the group-0 arrays
        // (which must have equal lengths), selects the first template, highlights this group's
        // button, then builds the cells and lays out the grid with the first template's kind.
        rl_template_.setVisibility(View.VISIBLE);
        templateType = 0;
        BaseApplication.putInt("template_type", 0);
        templateRes.clear();
        templateThumbs.clear();
        templateSelection.clear();
        templateSpans.clear();
        for (int i = 0; i < CompositionTemplates.drawableIdsNormal0.length; i++) {
            templateRes.add(CompositionTemplates.drawableIdsNormal0[i]);
            templateThumbs.add(CompositionTemplates.drawableIdsSelected0[i]);
            templateSelection.add(0);
            templateSpans.add(CompositionTemplates.templateKinds0[i]);
        }
        // Index 0 must exist, so each group needs at least one template.
        templateSelection.set(0, 1);
        templateAdapter.notifyDataSetChanged();
        templateIndex = 0;
        templateId = templateSpans.get(0);

        resetTemplateImages();
        img_template_0.setImageResource(R.drawable.ic_template_y_0);
        setupTemplate(0);
        applyLayout(templateSpans.get(0));
    }

    private void loadTemplateGroup1() {
        // Same steps as group 0 with the group-1 arrays; templateType 1 also selects the group-1
        // block of allTemplateSets in setupTemplate.
        rl_template_.setVisibility(View.VISIBLE);
        templateType = 1;
        BaseApplication.putInt("template_type", 1);
        templateRes.clear();
        templateThumbs.clear();
        templateSelection.clear();
        templateSpans.clear();
        for (int i = 0; i < CompositionTemplates.drawableIdsNormal1.length; i++) {
            templateRes.add(CompositionTemplates.drawableIdsNormal1[i]);
            templateThumbs.add(CompositionTemplates.drawableIdsSelected1[i]);
            templateSelection.add(0);
            templateSpans.add(CompositionTemplates.templateKinds1[i]);
        }

        templateSelection.set(0, 1);
        templateAdapter.notifyDataSetChanged();
        templateIndex = 0;
        templateId = templateSpans.get(0);

        resetTemplateImages();
        img_template_1.setImageResource(R.drawable.ic_template_y_6);
        setupTemplate(0);
        applyLayout(templateSpans.get(0));
    }

    private void loadTemplateGroup2() {
        // Same steps as group 0 with the group-2 arrays and templateType 2.
        rl_template_.setVisibility(View.VISIBLE);
        templateType = 2;
        BaseApplication.putInt("template_type", 2);
        templateRes.clear();
        templateThumbs.clear();
        templateSelection.clear();
        templateSpans.clear();
        for (int i = 0; i < CompositionTemplates.drawableIdsNormal2.length; i++) {
            templateRes.add(CompositionTemplates.drawableIdsNormal2[i]);
            templateThumbs.add(CompositionTemplates.drawableIdsSelected2[i]);
            templateSelection.add(0);
            templateSpans.add(CompositionTemplates.templateKinds2[i]);
        }
        templateSelection.set(0, 1);
        templateAdapter.notifyDataSetChanged();
        templateIndex = 0;
        templateId = templateSpans.get(0);

        resetTemplateImages();
        img_template_2.setImageResource(R.drawable.ic_template_y_13);
        setupTemplate(0);
        applyLayout(templateSpans.get(0));
    }

    private void loadTemplateGroup3() {
        // Same steps as group 0 with the group-3 arrays and templateType 3.
        rl_template_.setVisibility(View.VISIBLE);
        templateType = 3;
        BaseApplication.putInt("template_type", 3);
        templateRes.clear();
        templateThumbs.clear();
        templateSelection.clear();
        templateSpans.clear();
        for (int i = 0; i < CompositionTemplates.drawableIdsNormal3.length; i++) {
            templateRes.add(CompositionTemplates.drawableIdsNormal3[i]);
            templateThumbs.add(CompositionTemplates.drawableIdsSelected3[i]);
            templateSelection.add(0);
            templateSpans.add(CompositionTemplates.templateKinds3[i]);
        }
        templateSelection.set(0, 1);
        templateAdapter.notifyDataSetChanged();
        templateIndex = 0;
        templateId = templateSpans.get(0);

        resetTemplateImages();
        img_template_3.setImageResource(R.drawable.ic_template_y_19);
        setupTemplate(0);
        applyLayout(templateSpans.get(0));
    }

    private void loadTemplateGroup4() {
        // Same steps as group 0 with the group-4 arrays. From templateType 4 on, templateListener
        // limits templates past the first to members.
        rl_template_.setVisibility(View.VISIBLE);
        templateType = 4;
        BaseApplication.putInt("template_type", 4);
        templateRes.clear();
        templateThumbs.clear();
        templateSelection.clear();
        templateSpans.clear();
        for (int i = 0; i < CompositionTemplates.drawableIdsNormal4.length; i++) {
            templateRes.add(CompositionTemplates.drawableIdsNormal4[i]);
            templateThumbs.add(CompositionTemplates.drawableIdsSelected4[i]);
            templateSelection.add(0);
            templateSpans.add(CompositionTemplates.templateKinds4[i]);
        }
        templateSelection.set(0, 1);
        templateAdapter.notifyDataSetChanged();
        templateIndex = 0;
        templateId = templateSpans.get(0);

        resetTemplateImages();
        img_template_4.setImageResource(R.drawable.ic_template_y_29);
        setupTemplate(0);
        applyLayout(templateSpans.get(0));
    }

    private void loadTemplateGroup5() {
        // Same steps as group 0 with the group-5 arrays and templateType 5.
        rl_template_.setVisibility(View.VISIBLE);
        templateType = 5;
        BaseApplication.putInt("template_type", 5);
        templateRes.clear();
        templateThumbs.clear();
        templateSelection.clear();
        templateSpans.clear();
        for (int i = 0; i < CompositionTemplates.drawableIdsNormal5.length; i++) {
            templateRes.add(CompositionTemplates.drawableIdsNormal5[i]);
            templateThumbs.add(CompositionTemplates.drawableIdsSelected5[i]);
            templateSelection.add(0);
            templateSpans.add(CompositionTemplates.templateKinds5[i]);
        }
        templateSelection.set(0, 1);
        templateAdapter.notifyDataSetChanged();
        templateIndex = 0;
        templateId = templateSpans.get(0);

        resetTemplateImages();
        img_template_5.setImageResource(R.drawable.ic_template_y_39);
        setupTemplate(0);
        applyLayout(templateSpans.get(0));
    }

    private void loadTemplateGroup6() {
        // Same steps as group 0 with the group-6 arrays and templateType 6.
        rl_template_.setVisibility(View.VISIBLE);
        templateType = 6;
        BaseApplication.putInt("template_type", 6);
        templateRes.clear();
        templateThumbs.clear();
        templateSelection.clear();
        templateSpans.clear();
        for (int i = 0; i < CompositionTemplates.drawableIdsNormal6.length; i++) {
            templateRes.add(CompositionTemplates.drawableIdsNormal6[i]);
            templateThumbs.add(CompositionTemplates.drawableIdsSelected6[i]);
            templateSelection.add(0);
            templateSpans.add(CompositionTemplates.templateKinds6[i]);
        }
        templateSelection.set(0, 1);
        templateAdapter.notifyDataSetChanged();
        templateIndex = 0;
        templateId = templateSpans.get(0);

        resetTemplateImages();
        img_template_6.setImageResource(R.drawable.ic_template_y_50);
        setupTemplate(0);
        applyLayout(templateSpans.get(0));
    }

    private void loadTemplateGroup7() {
        // Same steps as group 0 with the group-7 arrays and templateType 7.
        rl_template_.setVisibility(View.VISIBLE);
        templateType = 7;
        BaseApplication.putInt("template_type", 7);
        templateRes.clear();
        templateThumbs.clear();
        templateSelection.clear();
        templateSpans.clear();
        for (int i = 0; i < CompositionTemplates.drawableIdsNormal7.length; i++) {
            templateRes.add(CompositionTemplates.drawableIdsNormal7[i]);
            templateThumbs.add(CompositionTemplates.drawableIdsSelected7[i]);
            templateSelection.add(0);
            templateSpans.add(CompositionTemplates.templateKinds7[i]);
        }
        templateSelection.set(0, 1);
        templateAdapter.notifyDataSetChanged();
        templateIndex = 0;
        templateId = templateSpans.get(0);

        resetTemplateImages();

        img_template_7.setImageResource(R.drawable.ic_template_y_62);
        setupTemplate(0);
        applyLayout(templateSpans.get(0));
    }

    /*按模板数据生成拼图实体*/
    public void setupTemplate(int type) {
        // Builds one JigsawShowEntity per cell from allTemplateSets[templateType][type], where
        // type is the position in the group. Rows 0 to 3 give start x, start y, width and height
        // ratios; rows 4 to 7 give four flags that are on at 1.0; rows 8 and 9 give margin and
        // padding.
        Log.i(logTag, "setTypeTemplate: type==" + type);
        // Also switches to grid mode and swaps the scroll view for the grid container.
        editMode = 1;
        rl_position.setVisibility(View.GONE);
        ll_template_scale.setVisibility(View.INVISIBLE);
        nestedScroll.setVisibility(View.INVISIBLE);
        rl_outer.setVisibility(View.VISIBLE);
        jigsawEntities.clear();
        for (int i = 0; i < CompositionTemplates.allTemplateSets[templateType][type][0].length; i++) {
            JigsawShowEntity mgr = new JigsawShowEntity();
            mgr.startXRatio = CompositionTemplates.allTemplateSets[templateType][type][0][i];
            mgr.startYRatio = CompositionTemplates.allTemplateSets[templateType][type][1][i];
            mgr.widthRatio = CompositionTemplates.allTemplateSets[templateType][type][2][i];
            mgr.heightRatio = CompositionTemplates.allTemplateSets[templateType][type][3][i];
            // A template with only the four ratio rows throws on the first missing row. The
            // exception is swallowed, and the remaining fields keep their defaults.
            try {
                mgr.leftMorP = CompositionTemplates.allTemplateSets[templateType][type][4][i] == 1.0;
                mgr.reghtMorP = CompositionTemplates.allTemplateSets[templateType][type][5][i] == 1.0;
                mgr.topMorP = CompositionTemplates.allTemplateSets[templateType][type][6][i] == 1.0;
                mgr.bottomMorP = CompositionTemplates.allTemplateSets[templateType][type][7][i] == 1.0;
                mgr.margin = (int) CompositionTemplates.allTemplateSets[templateType][type][8][i];
                mgr.podding = (int) CompositionTemplates.allTemplateSets[templateType][type][9][i];
            } catch (Exception e) {

            }

            jigsawEntities.add(mgr);
        }
    }

    /**
     * Posted to rl_outer so layoutPoster reads its measured size.
     */
    public void applyLayout(int types) {
        rl_outer.post(() -> layoutPoster(types));
    }

    /**
     * Hides the keyboard using the decor view's window token, if the decor view exists.
     */
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Focuses the field, asks for the keyboard, and installs a fresh keyboard listener.
     */
    public void showKeyboard(final EditText et) {
        et.requestFocus();
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        im.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
        // Each call replaces the keyboard layout listener.
        watchKeyboard();
    }

    /**
     * Duplicates the grid's active sticker with the same bitmap, rotation and scale, places it
     * 10dp right and down, and selects it.
     */
    private void copyJigsawSticker() {
        StickerItem item = jsv_layout.getActiveSticker();
        Point p = item.getPosition();
        float r = item.getRotation();
        float s = item.getScale();
        Bitmap b = item.getSrcBitmap();
        Log.i(logTag, "onCopySticker: point" + p.x + "--" + p.y);
        Log.i(logTag, "onCopySticker: rotation" + r + "--scale" + s);
        StickerItem item1 = stickerFactory.createJigsawSticker(b, jsv_layout, 5, 0, 0);
        item1.setPoint(new Point(p.x + CommonUtils.dpToPxGlobal(10.0F), p.y + CommonUtils.dpToPxGlobal(10.0F)));
        item1.setRotation(r);
        item1.setScale(s);
        jsv_layout.selectedWatermark = true;
        jsv_layout.addSticker(item1);
    }

    /**
     * Connects the pfv_ and jsv_layout callbacks to the activity: height changes, frame and
     * sticker selection, doodle state, sticker copying and grid cell swaps.
     */
    private void setupPosterListeners() {
        pfv_.setHeightListener(new PosterFrameView.HeightListener() {
            @Override
            public void onHeightChanged(int height) {
                // Keeps pfv_'s layout height at the height pfv_ reports, and the preview container
                // at pfv_.totalHeight.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pfv_.getLayoutParams();
                params.height = height;
                pfv_.setLayoutParams(params);

                FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) rlPreview.getLayoutParams();
                imageParams.height = pfv_.totalHeight;
                rlPreview.setLayoutParams(imageParams);
            }

            @Override
            public void onExpandable(boolean scrollEnabled) {
                // When pfv_ reports growth, scrolls to the bottom after layout.
                if (scrollEnabled) {
                    pfv_.post(new Runnable() {
                        @Override
                        public void run() {
                            nestedScroll.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
            }
        });

        pfv_.setOnSelectedListener(new PosterFrameView.OnSelectedListener() {
            @Override
            public void onFrameSelected(boolean isSelect, int position) {
                // Selecting a frame opens the image edit panel, closes any other open panel and
                // ends text editing; deselecting closes the edit panel.
                selectedIndex = position;

                Log.i(logTag, "setSelect: index===" + position);
                if (isSelect) {
                    rlEdit.startAnimation(slideInAnim);
                    hsv_function.startAnimation(slideOutAnim);
                    rlEdit.setVisibility(View.VISIBLE);
                    hsv_function.setVisibility(View.INVISIBLE);
                    rlGraffiti.setVisibility(View.GONE);
                    if (rlTemplate.getVisibility() == View.VISIBLE) {
                        rlTemplate.startAnimation(slideOutAnim);
                        rlTemplate.setVisibility(View.GONE);
                    }
                    if (rl_margin.getVisibility() == View.VISIBLE) {
                        rl_margin.startAnimation(slideOutAnim);
                        rl_margin.setVisibility(View.GONE);
                    }
                    if (rl_bg.getVisibility() == View.VISIBLE) {
                        rl_bg.startAnimation(slideOutAnim);
                        rl_bg.setVisibility(View.GONE);
                    }
                    if (rlFilter.getVisibility() == View.VISIBLE) {
                        rlFilter.startAnimation(slideOutAnim);
                        rlFilter.setVisibility(View.GONE);
                    }
                    if (rlSticker.getVisibility() == View.VISIBLE) {
                        rlSticker.startAnimation(slideOutAnim);
                        rlSticker.setVisibility(View.GONE);
                    }

                    if (editMode == 0) {
                        if (posterWordIndex != -1) {
                            if (posterWordIndex < posterWordWidgets.size()) {
                                posterWordWidgets.get(posterWordIndex).setEditMode(false);
                            }
                        }
                    } else {
                        if (jigsawWordIndex != -1) {
                            if (jigsawWordIndex < jigsawWordWidgets.size()) {
                                jigsawWordWidgets.get(jigsawWordIndex).setEditMode(false);
                            }
                        }
                    }
                } else {
                    rlEdit.startAnimation(slideOutAnim);
                    llFunction.startAnimation(slideInAnim);
                    hsv_function.startAnimation(slideInAnim);
                    rlEdit.setVisibility(View.GONE);
                    hsv_function.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onWatermarkSelected(boolean isSelect) {
                // Selecting a sticker ends editing of the active text widget in the current mode.
                if (isSelect) {
                    if (editMode == 0) {
                        if (posterWordIndex != -1 && posterWordIndex < posterWordWidgets.size()) {
                            posterWordWidgets.get(posterWordIndex).setEditMode(false);
                        }
                    } else {
                        if (jigsawWordIndex != -1 && jigsawWordIndex < jigsawWordWidgets.size()) {
                            jigsawWordWidgets.get(jigsawWordIndex).setEditMode(false);
                        }
                    }
                }
            }
        });
        pfv_.setCallBack(new PosterFrameView.CallBack() {
            @Override
            public void onDoodleEnd() {
                // The doodle panel hides at the end of a stroke and shows again when the limit
                // callback fires.
                rlGraffiti.setVisibility(View.GONE);
            }

            @Override
            public void onDoodleLimitReached() {
                rlGraffiti.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDoodleStart() {
            }

            @Override
            public void onUndoStateChanged(boolean isVisible) {

            }
        });

        jsv_layout.setOperationListener((isSelect, index) -> viewCallback(isSelect, index));

        pfv_.setStickerCopyListener(new PosterFrameView.StickerCopyListener() {
            @Override
            public void onCopy() {
                StickerItem item = pfv_.getSelectedItem();
                Point p = item.getPosition();
                float r = item.getRotation();
                float s = item.getScale();
                Bitmap b = item.getSrcBitmap();
                Log.i(logTag, "onCopySticker: point" + p.x + "--" + p.y);
                Log.i(logTag, "onCopySticker: rotation" + r + "--scale" + s);
                StickerItem item1 = stickerFactory.createPosterSticker(b, pfv_, 5, 0, 0);
                item1.setPoint(new Point(p.x + CommonUtils.dpToPxGlobal(10.0F), p.y + CommonUtils.dpToPxGlobal(10.0F)));
                item1.setRotation(r);
                item1.setScale(s);
                pfv_.selectedWatermark = true;
                pfv_.addItem(item1);
            }
        });

        jsv_layout.setStickerCopyListener(() -> copyJigsawSticker());

        jsv_layout.setItemSwapListener(new JigsawShowView.OnItemSwapListener() {
            @Override
            public void onItemSwap(int currentIndex, int targetIndex) {
                // A dragged cell swap is mirrored in the path list and both grid bitmap lists;
                // then the filter is reapplied and the grid redrawn.
                CommonUtils.swapListItems(jigsawPaths, currentIndex, targetIndex);
                CommonUtils.swapListItems(jigsawSourceBitmaps, currentIndex, targetIndex);
                CommonUtils.swapListItems(jigsawBitmaps, currentIndex, targetIndex);
                applyFilter(filterPosition);
                jsv_layout.setData(jigsawSourceBitmaps, jigsawWidth, jigsawHeight, jigsawEntities);
            }
        });
    }
}
