/*
 * Looks up the views of the image stitching screen by resource id and assigns each one to the
 * matching field on an ImageStitchingAct, then sets those same fields back to null on unbind. All
 * binding happens once, in the constructor, against either the activity's window decor view or a
 * root view the caller passes in. Every lookup is required, so a layout that lacks one of these
 * ids, or holds a view of an unexpected class at one, makes construction throw. The only state
 * held here is the bound activity reference, which unbind clears first so that a second call is
 * rejected. No listeners, adapters or initial values are set here; the activity must do that
 * itself after binding.
 */
package com.quadalin.wannengcamera.pingtuwang.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.view.JigsawShowView;
import com.quadalin.wannengcamera.view.PosterFrameView;
import com.quadalin.wannengcamera.view.SeekBarPressure;

/**
 * Implements ButterKnife's Unbinder so the owner can keep a single handle and release every view
 * reference with one call, usually when the screen is being torn down.
 */
public class ImageStitchingAct_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind call. A null value here is the only
   * sign that the bindings are already released, and unbind relies on it to reject repeat calls.
   */
  private ImageStitchingAct boundActivity;

  /**
   * Convenience form for binding an activity to its own window. The two-argument constructor does
   * all of the work.
   */
  @UiThread
  public ImageStitchingAct_ViewBinding(ImageStitchingAct target) {
    // The decor view is the root of the whole window, so every id is searched across the full
    // content tree. The activity's content view must already be set, otherwise the first lookup
    // finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root whose subtree contains all the ids below, which allows a view other
   * than the decor view to be the search root. It is marked for the UI thread because it reads
   * from the view hierarchy.
   */
  @UiThread
  public ImageStitchingAct_ViewBinding(ImageStitchingAct target, View source) {
    // Stored before any lookup. If a later lookup throws, the constructor throws and no binder is
    // returned, so unbind can never run on a half-built binding. Fields assigned before the
    // failing lookup stay set on the activity, though.
    this.boundActivity = target;
    // Each call finds the id under source and casts the result to the given class. The quoted
    // string only labels the field in the error message, so a missing id or a mismatched class
    // names the field that could not be bound.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'",
        ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'",
        TextView.class);
    // The expected class is the app's own PosterFrameView. If the layout puts any other class at
    // this id, the typed lookup fails instead of returning a wrong view.
    target.pfv_ = Utils.findRequiredViewAsType(source, R.id.pfv_, "field 'pfv_'",
        PosterFrameView.class);
    target.rlTemplate = Utils.findRequiredViewAsType(source, R.id.rl_template, "field 'rlTemplate'",
        RelativeLayout.class);
    target.llFunction = Utils.findRequiredViewAsType(source, R.id.ll_function, "field 'llFunction'",
        LinearLayout.class);
    target.hsv_function = Utils.findRequiredViewAsType(source, R.id.hsv_function, "field 'hsv_function'",
        HorizontalScrollView.class);
    target.imgTemplateClose = Utils.findRequiredViewAsType(source, R.id.img_template_close, "field 'imgTemplateClose'",
        ImageView.class);
    // These size and ratio labels are each bound separately. Every one of them needs its own id in
    // the layout, even where two labels look alike.
    target.tvOneToOne = Utils.findRequiredViewAsType(source, R.id.tv_one_to_one, "field 'tvOneToOne'",
        TextView.class);
    target.tvFourToThree = Utils.findRequiredViewAsType(source, R.id.tv_four_to_three, "field 'tvFourToThree'",
        TextView.class);
    target.tvThreeToFour = Utils.findRequiredViewAsType(source, R.id.tv_three_to_four, "field 'tvThreeToFour'",
        TextView.class);
    // The two sixteen-to-nine labels use distinct ids and fields. Merging them in the layout would
    // break one of these two lookups.
    target.tvSixteenToNineOne = Utils.findRequiredViewAsType(source, R.id.tv_sixteen_to_nine_one, "field 'tvSixteenToNineOne'",
        TextView.class);
    target.tvSixteenToNineTwo = Utils.findRequiredViewAsType(source, R.id.tv_sixteen_to_nine_two, "field 'tvSixteenToNineTwo'",
        TextView.class);
    target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tvOriginal'",
        TextView.class);
    target.tvSizeOne = Utils.findRequiredViewAsType(source, R.id.tv_size_one, "field 'tvSizeOne'",
        TextView.class);
    target.tvSizeTwo = Utils.findRequiredViewAsType(source, R.id.tv_size_two, "field 'tvSizeTwo'",
        TextView.class);
    target.tvSizeThree = Utils.findRequiredViewAsType(source, R.id.tv_size_three, "field 'tvSizeThree'",
        TextView.class);
    target.tvSizeFour = Utils.findRequiredViewAsType(source, R.id.tv_size_four, "field 'tvSizeFour'",
        TextView.class);
    target.tvSizeFive = Utils.findRequiredViewAsType(source, R.id.tv_size_five, "field 'tvSizeFive'",
        TextView.class);
    // Only the RecyclerView itself is bound here. No adapter or layout manager is attached, so the
    // activity must supply both before the list shows anything.
    target.reColor = Utils.findRequiredViewAsType(source, R.id.re_color, "field 'reColor'",
        RecyclerView.class);
    target.rlGraffiti = Utils.findRequiredViewAsType(source, R.id.rl_graffiti, "field 'rlGraffiti'",
        RelativeLayout.class);
    target.imgGraffitiClose = Utils.findRequiredViewAsType(source, R.id.img_graffiti_close, "field 'imgGraffitiClose'",
        ImageView.class);
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'",
        RelativeLayout.class);
    target.imgEditClose = Utils.findRequiredViewAsType(source, R.id.img_edit_close, "field 'imgEditClose'",
        ImageView.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'",
        NestedScrollView.class);
    target.reOperation = Utils.findRequiredViewAsType(source, R.id.re_operation, "field 'reOperation'",
        RecyclerView.class);
    target.tvClearGraffiti = Utils.findRequiredViewAsType(source, R.id.tv_clear_graffiti, "field 'tvClearGraffiti'",
        TextView.class);
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'",
        RelativeLayout.class);
    target.imgFilterClose = Utils.findRequiredViewAsType(source, R.id.img_filter_close, "field 'imgFilterClose'",
        ImageView.class);
    target.reFilter = Utils.findRequiredViewAsType(source, R.id.re_filter, "field 'reFilter'",
        RecyclerView.class);
    // The field is typed as the app's JigsawShowView, so the layout must declare that class (or a
    // subclass) at this id.
    target.jsv_layout = Utils.findRequiredViewAsType(source, R.id.jsv_layout, "field 'jsv_layout'",
        JigsawShowView.class);
    target.rl_wai = Utils.findRequiredViewAsType(source, R.id.rl_wai, "field 'rl_wai'",
        RelativeLayout.class);
    // The numbered template images 0 through 7 are eight separate required ids. If the layout
    // drops any one of them, binding fails for the whole screen.
    target.img_template_0 = Utils.findRequiredViewAsType(source, R.id.img_template_0, "field 'img_template_0'",
        ImageView.class);
    target.rl_outer = Utils.findRequiredViewAsType(source, R.id.rl_outer, "field 'rl_outer'",
        RelativeLayout.class);
    target.img_template_1 = Utils.findRequiredViewAsType(source, R.id.img_template_1, "field 'img_template_1'",
        ImageView.class);
    target.img_template_2 = Utils.findRequiredViewAsType(source, R.id.img_template_2, "field 'img_template_2'",
        ImageView.class);
    target.img_template_3 = Utils.findRequiredViewAsType(source, R.id.img_template_3, "field 'img_template_3'",
        ImageView.class);
    target.img_template_4 = Utils.findRequiredViewAsType(source, R.id.img_template_4, "field 'img_template_4'",
        ImageView.class);
    target.img_template_5 = Utils.findRequiredViewAsType(source, R.id.img_template_5, "field 'img_template_5'",
        ImageView.class);
    target.img_template_6 = Utils.findRequiredViewAsType(source, R.id.img_template_6, "field 'img_template_6'",
        ImageView.class);
    target.img_template_7 = Utils.findRequiredViewAsType(source, R.id.img_template_7, "field 'img_template_7'",
        ImageView.class);
    target.img_long = Utils.findRequiredViewAsType(source, R.id.img_long, "field 'img_long'",
        ImageView.class);
    // The SeekBars are bound without listeners or ranges. Their max, progress and change callbacks
    // come from the layout or from the activity after binding.
    target.sb_fillet = Utils.findRequiredViewAsType(source, R.id.sb_fillet, "field 'sb_fillet'",
        SeekBar.class);
    target.rl_margin = Utils.findRequiredViewAsType(source, R.id.rl_margin, "field 'rl_margin'",
        RelativeLayout.class);
    target.img_margin_close = Utils.findRequiredViewAsType(source, R.id.img_margin_close, "field 'img_margin_close'",
        ImageView.class);
    target.ll_template_scale = Utils.findRequiredViewAsType(source, R.id.ll_template_scale, "field 'll_template_scale'",
        LinearLayout.class);
    target.img_subtitle = Utils.findRequiredViewAsType(source, R.id.img_subtitle, "field 'img_subtitle'",
        ImageView.class);
    // The field is typed as the app's SeekBarPressure widget, and a plain SeekBar at this id would
    // fail the cast.
    target.sbp_position = Utils.findRequiredViewAsType(source, R.id.sbp_position, "field 'sbp_position'",
        SeekBarPressure.class);
    target.rl_position = Utils.findRequiredViewAsType(source, R.id.rl_position, "field 'rl_position'",
        RelativeLayout.class);
    target.rv_bg_colour = Utils.findRequiredViewAsType(source, R.id.rv_bg_colour, "field 'rv_bg_colour'",
        RecyclerView.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'",
        RelativeLayout.class);
    target.img_bg_close = Utils.findRequiredViewAsType(source, R.id.img_bg_close, "field 'img_bg_close'",
        ImageView.class);
    target.rv_bg_img = Utils.findRequiredViewAsType(source, R.id.rv_bg_img, "field 'rv_bg_img'",
        RecyclerView.class);
    target.sb_margin = Utils.findRequiredViewAsType(source, R.id.sb_margin, "field 'sb_margin'",
        SeekBar.class);
    target.sb_podding = Utils.findRequiredViewAsType(source, R.id.sb_podding, "field 'sb_podding'",
        SeekBar.class);
    target.rlTemplateEdit = Utils.findRequiredViewAsType(source, R.id.rl_template_edit, "field 'rlTemplateEdit'",
        RelativeLayout.class);
    target.imgTemplateEditClose = Utils.findRequiredViewAsType(source, R.id.img_template_edit_close, "field 'imgTemplateEditClose'",
        ImageView.class);
    target.reTemplateOperation = Utils.findRequiredViewAsType(source, R.id.re_template_operation, "field 'reTemplateOperation'",
        RecyclerView.class);
    target.reStickersCategory = Utils.findRequiredViewAsType(source, R.id.re_stickers_category, "field 'reStickersCategory'",
        RecyclerView.class);
    target.rlSticker = Utils.findRequiredViewAsType(source, R.id.rl_sticker, "field 'rlSticker'",
        RelativeLayout.class);
    target.imgStickerClose = Utils.findRequiredViewAsType(source, R.id.img_sticker_close, "field 'imgStickerClose'",
        ImageView.class);
    target.reSticker = Utils.findRequiredViewAsType(source, R.id.re_sticker, "field 'reSticker'",
        RecyclerView.class);
    // These LinearLayouts are looked up like any other view. No click handling is wired here, so
    // taps on them only work if the activity registers listeners itself.
    target.llTemplate = Utils.findRequiredViewAsType(source, R.id.ll_template, "field 'llTemplate'",
        LinearLayout.class);
    target.llGraffiti = Utils.findRequiredViewAsType(source, R.id.ll_graffiti, "field 'llGraffiti'",
        LinearLayout.class);
    target.llSticker = Utils.findRequiredViewAsType(source, R.id.ll_sticker, "field 'llSticker'",
        LinearLayout.class);
    target.llMargin = Utils.findRequiredViewAsType(source, R.id.ll_margin, "field 'llMargin'",
        LinearLayout.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'",
        LinearLayout.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'",
        LinearLayout.class);
    target.tvContentNull = Utils.findRequiredViewAsType(source, R.id.tv_content_null, "field 'tvContentNull'",
        TextView.class);
    target.ll_words = Utils.findRequiredViewAsType(source, R.id.ll_words, "field 'll_words'",
        LinearLayout.class);
    target.imgDotted = Utils.findRequiredViewAsType(source, R.id.img_dotted, "field 'imgDotted'",
        ImageView.class);
    target.imgSolid = Utils.findRequiredViewAsType(source, R.id.img_solid, "field 'imgSolid'",
        ImageView.class);
    // This is the one untyped lookup. The field receives a plain View, so any widget class at this
    // id is accepted, but the id must still exist.
    target.view_s = Utils.findRequiredView(source, R.id.view_s, "field 'view_s'");
    // The EditText is only bound. Its text, input type and watchers are left untouched here.
    target.et_words = Utils.findRequiredViewAsType(source, R.id.et_words, "field 'et_words'",
        EditText.class);
    target.rl_text = Utils.findRequiredViewAsType(source, R.id.rl_text, "field 'rl_text'",
        RelativeLayout.class);
    target.img_text_close = Utils.findRequiredViewAsType(source, R.id.img_text_close, "field 'img_text_close'",
        ImageView.class);
    target.img_add_words = Utils.findRequiredViewAsType(source, R.id.img_add_words, "field 'img_add_words'",
        ImageView.class);
    target.tv_keyboard = Utils.findRequiredViewAsType(source, R.id.tv_keyboard, "field 'tv_keyboard'",
        TextView.class);
    target.tv_colour = Utils.findRequiredViewAsType(source, R.id.tv_colour, "field 'tv_colour'",
        TextView.class);
    target.rv_colour = Utils.findRequiredViewAsType(source, R.id.rv_colour, "field 'rv_colour'",
        RecyclerView.class);
    target.rl_colour = Utils.findRequiredViewAsType(source, R.id.rl_colour, "field 'rl_colour'",
        RelativeLayout.class);
    target.rl_txt = Utils.findRequiredViewAsType(source, R.id.rl_txt, "field 'rl_txt'",
        RelativeLayout.class);
    target.img_colour_situation = Utils.findRequiredViewAsType(source, R.id.img_colour_situation, "field 'img_colour_situation'",
        ImageView.class);
    target.rl_edit_style = Utils.findRequiredViewAsType(source, R.id.rl_edit_style, "field 'rl_edit_style'",
        RelativeLayout.class);
    target.tv_style = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tv_style'",
        TextView.class);
    target.tv_typeface = Utils.findRequiredViewAsType(source, R.id.tv_typeface, "field 'tv_typeface'",
        TextView.class);
    // The stroke and projection colour lists are two independent RecyclerViews, each with its own
    // id, even though both are colour lists.
    target.rv_stroke_colour = Utils.findRequiredViewAsType(source, R.id.rv_stroke_colour, "field 'rv_stroke_colour'",
        RecyclerView.class);
    target.img_is_situation_style = Utils.findRequiredViewAsType(source, R.id.img_is_situation_style, "field 'img_is_situation_style'",
        ImageView.class);
    target.seek_stroke = Utils.findRequiredViewAsType(source, R.id.seek_stroke, "field 'seek_stroke'",
        SeekBar.class);
    target.rv_projection_colour = Utils.findRequiredViewAsType(source, R.id.rv_projection_colour, "field 'rv_projection_colour'",
        RecyclerView.class);
    target.seek_font_size = Utils.findRequiredViewAsType(source, R.id.seek_font_size, "field 'seek_font_size'",
        SeekBar.class);
    target.seek_transparency = Utils.findRequiredViewAsType(source, R.id.seek_transparency, "field 'seek_transparency'",
        SeekBar.class);
    target.rv_typeface = Utils.findRequiredViewAsType(source, R.id.rv_typeface, "field 'rv_typeface'",
        RecyclerView.class);
    target.rl_typeface = Utils.findRequiredViewAsType(source, R.id.rl_typeface, "field 'rl_typeface'",
        RelativeLayout.class);
    target.img_is_situation_typeface = Utils.findRequiredViewAsType(source, R.id.img_is_situation_typeface, "field 'img_is_situation_typeface'",
        ImageView.class);
    target.rl_add_words = Utils.findRequiredViewAsType(source, R.id.rl_add_words, "field 'rl_add_words'",
        RelativeLayout.class);
    target.rl_word_long = Utils.findRequiredViewAsType(source, R.id.rl_word_long, "field 'rl_word_long'",
        RelativeLayout.class);
    target.rl_long_image = Utils.findRequiredViewAsType(source, R.id.rl_long_image, "field 'rl_long_image'",
        RelativeLayout.class);
    // The preview container and its image are bound separately. Each must exist, even if the
    // preview is hidden at startup.
    target.rlPreview = Utils.findRequiredViewAsType(source, R.id.rl_preview, "field 'rlPreview'",
        RelativeLayout.class);
    target.imgPreview = Utils.findRequiredViewAsType(source, R.id.img_preview, "field 'imgPreview'",
        ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
        TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'",
        RelativeLayout.class);
    target.tvRevokeGraffiti = Utils.findRequiredViewAsType(source, R.id.tv_revoke_graffiti, "field 'tvRevokeGraffiti'",
        TextView.class);
    target.rv_template = Utils.findRequiredViewAsType(source, R.id.rv_template, "field 'rv_template'",
        RecyclerView.class);
    target.rl_template_ = Utils.findRequiredViewAsType(source, R.id.rl_template_, "field 'rl_template_'",
        RelativeLayout.class);
    // This second HorizontalScrollView is distinct from hsv_function above. Each field keeps its
    // own id.
    target.templateHsv = Utils.findRequiredViewAsType(source, R.id.template_hsv, "field 'templateHsv'",
        HorizontalScrollView.class);
    target.llReplace = Utils.findRequiredViewAsType(source, R.id.ll_replace, "field 'llReplace'",
        LinearLayout.class);
    target.llTailoring = Utils.findRequiredViewAsType(source, R.id.ll_tailoring, "field 'llTailoring'",
        LinearLayout.class);
    target.llLeftHanded = Utils.findRequiredViewAsType(source, R.id.ll_left_handed, "field 'llLeftHanded'",
        LinearLayout.class);
    target.llRightHanded = Utils.findRequiredViewAsType(source, R.id.ll_right_handed, "field 'llRightHanded'",
        LinearLayout.class);
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'",
        LinearLayout.class);
    target.llVertical = Utils.findRequiredViewAsType(source, R.id.ll_vertical, "field 'llVertical'",
        LinearLayout.class);
    target.llMosaic = Utils.findRequiredViewAsType(source, R.id.ll_mosaic, "field 'llMosaic'",
        LinearLayout.class);
    // This is the final lookup. Adding a bound field means adding a line in this constructor and a
    // matching null assignment in unbind, or that view stays referenced after unbinding.
    target.imgWordVip = Utils.findRequiredViewAsType(source, R.id.img_word_vip, "field 'imgWordVip'",
        ImageView.class);
  }

  /**
   * Drops the activity's references to every bound view, leaving the views themselves untouched.
   * CallSuper requires any override to call this implementation, so the fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ImageStitchingAct target = this.boundActivity;
    // A null reference means unbind already ran. Calling it twice throws instead of silently
    // passing, which exposes double teardown in the caller.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that the binder itself no longer holds the activity. Any later
    // unbind then hits the exception above.
    this.boundActivity = null;

    // Each field is set to null in the same order the constructor assigned it. Code in the
    // activity that reads these fields after unbind will see null.
    target.ivBack = null;
    target.tvSave = null;
    target.pfv_ = null;
    target.rlTemplate = null;
    target.llFunction = null;
    target.hsv_function = null;
    target.imgTemplateClose = null;
    target.tvOneToOne = null;
    target.tvFourToThree = null;
    target.tvThreeToFour = null;
    target.tvSixteenToNineOne = null;
    target.tvSixteenToNineTwo = null;
    target.tvOriginal = null;
    target.tvSizeOne = null;
    target.tvSizeTwo = null;
    target.tvSizeThree = null;
    target.tvSizeFour = null;
    target.tvSizeFive = null;
    target.reColor = null;
    target.rlGraffiti = null;
    target.imgGraffitiClose = null;
    target.rlEdit = null;
    target.imgEditClose = null;
    target.nestedScroll = null;
    target.reOperation = null;
    target.tvClearGraffiti = null;
    target.rlFilter = null;
    target.imgFilterClose = null;
    target.reFilter = null;
    // The custom-typed fields are cleared the same way as the platform widgets. Nothing here calls
    // into those views before dropping them.
    target.jsv_layout = null;
    target.rl_wai = null;
    target.img_template_0 = null;
    target.rl_outer = null;
    target.img_template_1 = null;
    target.img_template_2 = null;
    target.img_template_3 = null;
    target.img_template_4 = null;
    target.img_template_5 = null;
    target.img_template_6 = null;
    target.img_template_7 = null;
    target.img_long = null;
    target.sb_fillet = null;
    target.rl_margin = null;
    target.img_margin_close = null;
    target.ll_template_scale = null;
    target.img_subtitle = null;
    target.sbp_position = null;
    target.rl_position = null;
    target.rv_bg_colour = null;
    target.rl_bg = null;
    target.img_bg_close = null;
    target.rv_bg_img = null;
    target.sb_margin = null;
    target.sb_podding = null;
    target.rlTemplateEdit = null;
    target.imgTemplateEditClose = null;
    target.reTemplateOperation = null;
    target.reStickersCategory = null;
    target.rlSticker = null;
    target.imgStickerClose = null;
    target.reSticker = null;
    target.llTemplate = null;
    target.llGraffiti = null;
    target.llSticker = null;
    target.llMargin = null;
    target.llBg = null;
    target.llFilter = null;
    target.tvContentNull = null;
    target.ll_words = null;
    target.imgDotted = null;
    target.imgSolid = null;
    // The untyped view_s reference is dropped like the others.
    target.view_s = null;
    target.et_words = null;
    target.rl_text = null;
    target.img_text_close = null;
    target.img_add_words = null;
    target.tv_keyboard = null;
    target.tv_colour = null;
    target.rv_colour = null;
    target.rl_colour = null;
    target.rl_txt = null;
    target.img_colour_situation = null;
    target.rl_edit_style = null;
    target.tv_style = null;
    target.tv_typeface = null;
    target.rv_stroke_colour = null;
    target.img_is_situation_style = null;
    target.seek_stroke = null;
    target.rv_projection_colour = null;
    target.seek_font_size = null;
    target.seek_transparency = null;
    target.rv_typeface = null;
    target.rl_typeface = null;
    target.img_is_situation_typeface = null;
    target.rl_add_words = null;
    target.rl_word_long = null;
    target.rl_long_image = null;
    target.rlPreview = null;
    target.imgPreview = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvRevokeGraffiti = null;
    target.rv_template = null;
    target.rl_template_ = null;
    target.templateHsv = null;
    target.llReplace = null;
    target.llTailoring = null;
    target.llLeftHanded = null;
    target.llRightHanded = null;
    target.llLevel = null;
    target.llVertical = null;
    target.llMosaic = null;
    // This is the last field cleared. This list must stay in step with the constructor, because a
    // field bound there but left out here keeps its view reachable from the activity after unbind.
    target.imgWordVip = null;
  }
}
