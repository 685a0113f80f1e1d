/*
 * Wraps one inflated screen layout and exposes its child views as final, typed fields, so callers
 * do not repeat lookups. Both inflate overloads build the view tree from
 * R.layout.activity_image_stitching and then call bind. bind also accepts a tree built elsewhere,
 * and it is the only place where views are found and cast. bind looks up every child by ID in a
 * fixed order and passes them all to the private constructor, which only stores the references. If
 * any lookup returns null, no instance is created and a NullPointerException names the first
 * missing ID; once built, the fields never change.
 */
package com.quadalin.wannengcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.view.JigsawShowView;
import com.quadalin.wannengcamera.view.PosterFrameView;
import com.quadalin.wannengcamera.view.SeekBarPressure;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot. Instances come only from bind, because the constructor is private. Every instance
 * therefore holds a non-null reference for every field.
 */
public final class ActivityImageStitchingBinding implements ViewBinding {
    /**
     * The outermost view of the tree, stored as RelativeLayout because bind casts the view it
     * receives to that class. It is private and exposed only through getRoot, unlike the child
     * fields below, which are public.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only text-entry field here, bound from the ID et_words. It is the first lookup in bind,
     * so a tree that lacks it fails with that name before any other view is searched.
     */
    @NonNull
    public final EditText etWords;

    /**
     * One of two HorizontalScrollView fields. This one comes from hsv_function and the other,
     * templateHsv, from template_hsv; keep them apart when wiring scroll behaviour.
     */
    @NonNull
    public final HorizontalScrollView hsvFunction;

    /**
     * The ImageView fields from here through ivBack are each cast to ImageView in bind. If a
     * layout element with one of these IDs is changed to a class that does not extend ImageView,
     * bind throws ClassCastException rather than the missing-ID error.
     */
    @NonNull
    public final ImageView imgAddWords;

    @NonNull
    public final ImageView imgBgClose;

    @NonNull
    public final ImageView imgColourSituation;

    @NonNull
    public final ImageView imgDotted;

    @NonNull
    public final ImageView imgEditClose;

    @NonNull
    public final ImageView imgFilterClose;

    @NonNull
    public final ImageView imgGraffitiClose;

    @NonNull
    public final ImageView imgIsSituationStyle;

    @NonNull
    public final ImageView imgIsSituationTypeface;

    @NonNull
    public final ImageView imgLong;

    @NonNull
    public final ImageView imgMarginClose;

    @NonNull
    public final ImageView imgPreview;

    @NonNull
    public final ImageView imgSolid;

    @NonNull
    public final ImageView imgStickerClose;

    @NonNull
    public final ImageView imgSubtitle;

    /**
     * imgTemplate0 to imgTemplate7 are eight separate fields bound from img_template_0 through
     * img_template_7, with no array behind them. Code that treats them as a set must name each
     * one, and adding a ninth needs a new field, a constructor parameter, an assignment and a
     * lookup.
     */
    @NonNull
    public final ImageView imgTemplate0;

    @NonNull
    public final ImageView imgTemplate1;

    @NonNull
    public final ImageView imgTemplate2;

    @NonNull
    public final ImageView imgTemplate3;

    @NonNull
    public final ImageView imgTemplate4;

    @NonNull
    public final ImageView imgTemplate5;

    @NonNull
    public final ImageView imgTemplate6;

    @NonNull
    public final ImageView imgTemplate7;

    @NonNull
    public final ImageView imgTemplateClose;

    @NonNull
    public final ImageView imgTemplateEditClose;

    @NonNull
    public final ImageView imgTextClose;

    @NonNull
    public final ImageView imgWordVip;

    /**
     * The field name follows the iv_back ID prefix rather than the img_ prefix its ImageView
     * neighbours use, so search for iv_back when locating it in the layout.
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * Declared as the app's own JigsawShowView rather than a platform widget. bind casts the view
     * found for jsv_layout to exactly this class, so the layout must place a JigsawShowView, or a
     * subclass, under that ID.
     */
    @NonNull
    public final JigsawShowView jsvLayout;

    /**
     * The twelve LinearLayout fields, llBg through llWords, are only stored references. Nothing in
     * this class sets their visibility or children, so any show or hide logic for them lives in
     * the code that uses the binding.
     */
    @NonNull
    public final LinearLayout llBg;

    @NonNull
    public final LinearLayout llFilter;

    @NonNull
    public final LinearLayout llFunction;

    @NonNull
    public final LinearLayout llGraffiti;

    @NonNull
    public final LinearLayout llMargin;

    @NonNull
    public final LinearLayout llOperation;

    @NonNull
    public final LinearLayout llPoster;

    @NonNull
    public final LinearLayout llSticker;

    @NonNull
    public final LinearLayout llTemplate;

    @NonNull
    public final LinearLayout llTemplateScale;

    @NonNull
    public final LinearLayout llTemplateType;

    @NonNull
    public final LinearLayout llWords;

    /**
     * Uses the AndroidX NestedScrollView rather than the platform ScrollView. The cast in bind
     * needs the layout element for nested_scroll to be that AndroidX class.
     */
    @NonNull
    public final NestedScrollView nestedScroll;

    /**
     * Bound from the resource ID pfv_, which has a trailing underscore the field name drops. Look
     * up pfv_, not pfv, when finding this element in the layout.
     */
    @NonNull
    public final PosterFrameView pfv;

    /**
     * RecyclerView fields use two prefixes: six named re* here and seven named rv* further down.
     * Only the views are held; no adapter or layout manager is attached in this class, so a list
     * shows nothing until the caller sets one.
     */
    @NonNull
    public final RecyclerView reColor;

    @NonNull
    public final RecyclerView reFilter;

    @NonNull
    public final RecyclerView reOperation;

    @NonNull
    public final RecyclerView reSticker;

    @NonNull
    public final RecyclerView reStickersCategory;

    @NonNull
    public final RecyclerView reTemplateOperation;

    /**
     * The twenty-five RelativeLayout fields from rlAddWords to rlWordLong share the root's type
     * but are held apart from rootView. Each is found below the root by its own ID.
     */
    @NonNull
    public final RelativeLayout rlAddWords;

    @NonNull
    public final RelativeLayout rlBg;

    @NonNull
    public final RelativeLayout rlColour;

    @NonNull
    public final RelativeLayout rlE;

    @NonNull
    public final RelativeLayout rlEdit;

    @NonNull
    public final RelativeLayout rlEditStyle;

    /**
     * Bound from rl_eidt, separate from rlEdit, which comes from rl_edit. Both IDs must exist in
     * the tree, or bind stops at whichever is looked up first.
     */
    @NonNull
    public final RelativeLayout rlEidt;

    @NonNull
    public final RelativeLayout rlFilter;

    @NonNull
    public final RelativeLayout rlGraffiti;

    @NonNull
    public final RelativeLayout rlLongImage;

    @NonNull
    public final RelativeLayout rlMargin;

    @NonNull
    public final RelativeLayout rlOuter;

    @NonNull
    public final RelativeLayout rlPaintOperation;

    @NonNull
    public final RelativeLayout rlPosition;

    @NonNull
    public final RelativeLayout rlPreview;

    @NonNull
    public final RelativeLayout rlSticker;

    @NonNull
    public final RelativeLayout rlTemplate;

    /**
     * Bound from the ID rl_template_, with a trailing underscore, not from an ID ending in 1. It
     * is a different view from rlTemplate, which comes from rl_template.
     */
    @NonNull
    public final RelativeLayout rlTemplate1;

    @NonNull
    public final RelativeLayout rlTemplateEdit;

    @NonNull
    public final RelativeLayout rlText;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RelativeLayout rlTxt;

    @NonNull
    public final RelativeLayout rlTypeface;

    @NonNull
    public final RelativeLayout rlWai;

    @NonNull
    public final RelativeLayout rlWordLong;

    /**
     * The rv* RecyclerView fields. Like the re* group, they get no adapter here, and each must
     * exist in the layout for bind to succeed.
     */
    @NonNull
    public final RecyclerView rvBgColour;

    @NonNull
    public final RecyclerView rvBgImg;

    @NonNull
    public final RecyclerView rvColour;

    @NonNull
    public final RecyclerView rvProjectionColour;

    @NonNull
    public final RecyclerView rvStrokeColour;

    @NonNull
    public final RecyclerView rvTemplate;

    @NonNull
    public final RecyclerView rvTypeface;

    /**
     * sbFillet, sbMargin and sbPodding are plain SeekBar fields, bound from sb_fillet, sb_margin
     * and sb_podding. Their ranges and listeners come from the layout or the caller, not from this
     * class.
     */
    @NonNull
    public final SeekBar sbFillet;

    @NonNull
    public final SeekBar sbMargin;

    @NonNull
    public final SeekBar sbPodding;

    /**
     * The one slider field not declared as SeekBar. bind casts the view for sbp_position to
     * SeekBarPressure, so the layout must use that class there, and callers reach it through that
     * type's own methods.
     */
    @NonNull
    public final SeekBarPressure sbpPosition;

    /**
     * seekFontSize, seekStroke and seekTransparency use a seek_ ID prefix instead of sb_. That
     * difference matters only when matching fields to layout IDs.
     */
    @NonNull
    public final SeekBar seekFontSize;

    @NonNull
    public final SeekBar seekStroke;

    @NonNull
    public final SeekBar seekTransparency;

    /**
     * Its ID, template_hsv, puts the type prefix last, the reverse of hsv_function. The field name
     * follows the ID, not a shared naming rule.
     */
    @NonNull
    public final HorizontalScrollView templateHsv;

    /**
     * The twenty-one TextView fields from tvClearGraffiti to tvTypeface are cast to TextView in
     * bind. A Button or EditText at these IDs would still pass, since both extend TextView, but an
     * unrelated class would not.
     */
    @NonNull
    public final TextView tvClearGraffiti;

    @NonNull
    public final TextView tvColour;

    @NonNull
    public final TextView tvContentNull;

    @NonNull
    public final TextView tvFourToThree;

    @NonNull
    public final TextView tvKeyboard;

    @NonNull
    public final TextView tvOneToOne;

    @NonNull
    public final TextView tvOriginal;

    @NonNull
    public final TextView tvRevokeGraffiti;

    @NonNull
    public final TextView tvSave;

    /**
     * tvSixteenToNineOne and tvSixteenToNineTwo are two distinct views, from
     * tv_sixteen_to_nine_one and tv_sixteen_to_nine_two. Both are required even though their names
     * differ only in the suffix.
     */
    @NonNull
    public final TextView tvSixteenToNineOne;

    @NonNull
    public final TextView tvSixteenToNineTwo;

    @NonNull
    public final TextView tvSizeFive;

    @NonNull
    public final TextView tvSizeFour;

    @NonNull
    public final TextView tvSizeOne;

    @NonNull
    public final TextView tvSizeThree;

    @NonNull
    public final TextView tvSizeTwo;

    @NonNull
    public final TextView tvStyle;

    @NonNull
    public final TextView tvTaiCi;

    @NonNull
    public final TextView tvThreeToFour;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTypeface;

    /**
     * Declared as plain View, so bind stores whatever widget carries view_s without a cast.
     * Changing that element's class in the layout can never make binding fail, only removing it
     * can.
     */
    @NonNull
    public final View viewS;

    private ActivityImageStitchingBinding(@NonNull RelativeLayout rootView, @NonNull EditText etWords,
            @NonNull HorizontalScrollView hsvFunction, @NonNull ImageView imgAddWords,
            @NonNull ImageView imgBgClose, @NonNull ImageView imgColourSituation,
            @NonNull ImageView imgDotted, @NonNull ImageView imgEditClose,
            @NonNull ImageView imgFilterClose, @NonNull ImageView imgGraffitiClose,
            @NonNull ImageView imgIsSituationStyle, @NonNull ImageView imgIsSituationTypeface,
            @NonNull ImageView imgLong, @NonNull ImageView imgMarginClose,
            @NonNull ImageView imgPreview, @NonNull ImageView imgSolid,
            @NonNull ImageView imgStickerClose, @NonNull ImageView imgSubtitle,
            @NonNull ImageView imgTemplate0, @NonNull ImageView imgTemplate1,
            @NonNull ImageView imgTemplate2, @NonNull ImageView imgTemplate3,
            @NonNull ImageView imgTemplate4, @NonNull ImageView imgTemplate5,
            @NonNull ImageView imgTemplate6, @NonNull ImageView imgTemplate7,
            @NonNull ImageView imgTemplateClose, @NonNull ImageView imgTemplateEditClose,
            @NonNull ImageView imgTextClose, @NonNull ImageView imgWordVip,
            @NonNull ImageView ivBack, @NonNull JigsawShowView jsvLayout,
            @NonNull LinearLayout llBg, @NonNull LinearLayout llFilter,
            @NonNull LinearLayout llFunction, @NonNull LinearLayout llGraffiti,
            @NonNull LinearLayout llMargin, @NonNull LinearLayout llOperation,
            @NonNull LinearLayout llPoster, @NonNull LinearLayout llSticker,
            @NonNull LinearLayout llTemplate, @NonNull LinearLayout llTemplateScale,
            @NonNull LinearLayout llTemplateType, @NonNull LinearLayout llWords,
            @NonNull NestedScrollView nestedScroll, @NonNull PosterFrameView pfv,
            @NonNull RecyclerView reColor, @NonNull RecyclerView reFilter,
            @NonNull RecyclerView reOperation, @NonNull RecyclerView reSticker,
            @NonNull RecyclerView reStickersCategory, @NonNull RecyclerView reTemplateOperation,
            @NonNull RelativeLayout rlAddWords, @NonNull RelativeLayout rlBg,
            @NonNull RelativeLayout rlColour, @NonNull RelativeLayout rlE,
            @NonNull RelativeLayout rlEdit, @NonNull RelativeLayout rlEditStyle,
            @NonNull RelativeLayout rlEidt, @NonNull RelativeLayout rlFilter,
            @NonNull RelativeLayout rlGraffiti, @NonNull RelativeLayout rlLongImage,
            @NonNull RelativeLayout rlMargin, @NonNull RelativeLayout rlOuter,
            @NonNull RelativeLayout rlPaintOperation, @NonNull RelativeLayout rlPosition,
            @NonNull RelativeLayout rlPreview, @NonNull RelativeLayout rlSticker,
            @NonNull RelativeLayout rlTemplate, @NonNull RelativeLayout rlTemplate1,
            @NonNull RelativeLayout rlTemplateEdit, @NonNull RelativeLayout rlText,
            @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlTxt,
            @NonNull RelativeLayout rlTypeface, @NonNull RelativeLayout rlWai,
            @NonNull RelativeLayout rlWordLong, @NonNull RecyclerView rvBgColour,
            @NonNull RecyclerView rvBgImg, @NonNull RecyclerView rvColour,
            @NonNull RecyclerView rvProjectionColour, @NonNull RecyclerView rvStrokeColour,
            @NonNull RecyclerView rvTemplate, @NonNull RecyclerView rvTypeface,
            @NonNull SeekBar sbFillet, @NonNull SeekBar sbMargin, @NonNull SeekBar sbPodding,
            @NonNull SeekBarPressure sbpPosition, @NonNull SeekBar seekFontSize,
            @NonNull SeekBar seekStroke, @NonNull SeekBar seekTransparency,
            @NonNull HorizontalScrollView templateHsv, @NonNull TextView tvClearGraffiti,
            @NonNull TextView tvColour, @NonNull TextView tvContentNull,
            @NonNull TextView tvFourToThree, @NonNull TextView tvKeyboard,
            @NonNull TextView tvOneToOne, @NonNull TextView tvOriginal,
            @NonNull TextView tvRevokeGraffiti, @NonNull TextView tvSave,
            @NonNull TextView tvSixteenToNineOne, @NonNull TextView tvSixteenToNineTwo,
            @NonNull TextView tvSizeFive, @NonNull TextView tvSizeFour,
            @NonNull TextView tvSizeOne, @NonNull TextView tvSizeThree,
            @NonNull TextView tvSizeTwo, @NonNull TextView tvStyle, @NonNull TextView tvTaiCi,
            @NonNull TextView tvThreeToFour, @NonNull TextView tvTitle,
            @NonNull TextView tvTypeface, @NonNull View viewS) {
        // Assignments only copy references; no view is measured, changed or detached here, so
        // building the binding has no visible effect on the screen.
        this.rootView = rootView;
        this.etWords = etWords;
        this.hsvFunction = hsvFunction;
        this.imgAddWords = imgAddWords;
        this.imgBgClose = imgBgClose;
        this.imgColourSituation = imgColourSituation;
        this.imgDotted = imgDotted;
        this.imgEditClose = imgEditClose;
        this.imgFilterClose = imgFilterClose;
        this.imgGraffitiClose = imgGraffitiClose;
        this.imgIsSituationStyle = imgIsSituationStyle;
        this.imgIsSituationTypeface = imgIsSituationTypeface;
        this.imgLong = imgLong;
        this.imgMarginClose = imgMarginClose;
        this.imgPreview = imgPreview;
        this.imgSolid = imgSolid;
        this.imgStickerClose = imgStickerClose;
        this.imgSubtitle = imgSubtitle;
        this.imgTemplate0 = imgTemplate0;
        this.imgTemplate1 = imgTemplate1;
        this.imgTemplate2 = imgTemplate2;
        this.imgTemplate3 = imgTemplate3;
        this.imgTemplate4 = imgTemplate4;
        this.imgTemplate5 = imgTemplate5;
        this.imgTemplate6 = imgTemplate6;
        this.imgTemplate7 = imgTemplate7;
        this.imgTemplateClose = imgTemplateClose;
        this.imgTemplateEditClose = imgTemplateEditClose;
        this.imgTextClose = imgTextClose;
        this.imgWordVip = imgWordVip;
        this.ivBack = ivBack;
        this.jsvLayout = jsvLayout;
        this.llBg = llBg;
        this.llFilter = llFilter;
        this.llFunction = llFunction;
        this.llGraffiti = llGraffiti;
        this.llMargin = llMargin;
        this.llOperation = llOperation;
        this.llPoster = llPoster;
        this.llSticker = llSticker;
        this.llTemplate = llTemplate;
        this.llTemplateScale = llTemplateScale;
        this.llTemplateType = llTemplateType;
        this.llWords = llWords;
        this.nestedScroll = nestedScroll;
        this.pfv = pfv;
        this.reColor = reColor;
        this.reFilter = reFilter;
        this.reOperation = reOperation;
        this.reSticker = reSticker;
        this.reStickersCategory = reStickersCategory;
        this.reTemplateOperation = reTemplateOperation;
        this.rlAddWords = rlAddWords;
        this.rlBg = rlBg;
        this.rlColour = rlColour;
        this.rlE = rlE;
        this.rlEdit = rlEdit;
        this.rlEditStyle = rlEditStyle;
        this.rlEidt = rlEidt;
        this.rlFilter = rlFilter;
        this.rlGraffiti = rlGraffiti;
        this.rlLongImage = rlLongImage;
        this.rlMargin = rlMargin;
        this.rlOuter = rlOuter;
        this.rlPaintOperation = rlPaintOperation;
        this.rlPosition = rlPosition;
        this.rlPreview = rlPreview;
        this.rlSticker = rlSticker;
        this.rlTemplate = rlTemplate;
        this.rlTemplate1 = rlTemplate1;
        this.rlTemplateEdit = rlTemplateEdit;
        this.rlText = rlText;
        this.rlTitle = rlTitle;
        this.rlTxt = rlTxt;
        this.rlTypeface = rlTypeface;
        this.rlWai = rlWai;
        this.rlWordLong = rlWordLong;
        this.rvBgColour = rvBgColour;
        this.rvBgImg = rvBgImg;
        this.rvColour = rvColour;
        this.rvProjectionColour = rvProjectionColour;
        this.rvStrokeColour = rvStrokeColour;
        this.rvTemplate = rvTemplate;
        this.rvTypeface = rvTypeface;
        this.sbFillet = sbFillet;
        this.sbMargin = sbMargin;
        this.sbPodding = sbPodding;
        this.sbpPosition = sbpPosition;
        this.seekFontSize = seekFontSize;
        this.seekStroke = seekStroke;
        this.seekTransparency = seekTransparency;
        this.templateHsv = templateHsv;
        this.tvClearGraffiti = tvClearGraffiti;
        this.tvColour = tvColour;
        this.tvContentNull = tvContentNull;
        this.tvFourToThree = tvFourToThree;
        this.tvKeyboard = tvKeyboard;
        this.tvOneToOne = tvOneToOne;
        this.tvOriginal = tvOriginal;
        this.tvRevokeGraffiti = tvRevokeGraffiti;
        this.tvSave = tvSave;
        this.tvSixteenToNineOne = tvSixteenToNineOne;
        this.tvSixteenToNineTwo = tvSixteenToNineTwo;
        this.tvSizeFive = tvSizeFive;
        this.tvSizeFour = tvSizeFour;
        this.tvSizeOne = tvSizeOne;
        this.tvSizeThree = tvSizeThree;
        this.tvSizeTwo = tvSizeTwo;
        this.tvStyle = tvStyle;
        this.tvTaiCi = tvTaiCi;
        this.tvThreeToFour = tvThreeToFour;
        this.tvTitle = tvTitle;
        this.tvTypeface = tvTypeface;
        // viewS is assigned last, matching its place as the final parameter and the final lookup
        // in bind.
        this.viewS = viewS;
    }

    /**
     * Returns RelativeLayout, narrower than the View that ViewBinding declares. Callers get the
     * concrete root type without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Always the same object bind received, so repeated calls return one identical instance,
        // and its parent is whatever the caller or inflate attached it to.
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. Because the inflater gets a null parent, the
     * root's layout_ attributes are not turned into layout parameters, and the caller must add the
     * returned root to a container before it can appear.
     */
    @NonNull
    public static ActivityImageStitchingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument overload, so both entry points share one
        // inflate-then-bind path.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null. parent.addView is then
     * called directly, and a null parent raises NullPointerException before bind runs.
     */
    @NonNull
    public static ActivityImageStitchingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false as attachToRoot even when attaching is requested, so inflate returns the
        // layout's own root rather than parent. bind needs that root both to search below and to
        // cast to RelativeLayout. Passing parent still lets the inflater create layout parameters
        // that suit parent's type.
        View root = inflater.inflate(R.layout.activity_image_stitching, parent, false);
        // Attaching by hand after inflating gives the same tree as attachToRoot true while keeping
        // root as the value handed to bind. The add happens before bind, so if bind then throws
        // for a missing ID, root stays attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end here, so the lookups and the missing-ID check live in one
        // method only.
        return bind(root);
    }

    /**
     * Does not inflate; it works on any existing view whose subtree contains every listed ID.
     * Lookups happen first and the root cast only at the end, so a root that is not a
     * RelativeLayout fails with ClassCastException only after all children were found.
     */
    @NonNull
    public static ActivityImageStitchingBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block and reassigned before each lookup, so after a break
        // it still holds the ID that failed. The code after the block reads it to build the error
        // message.
        int id;
        // The labelled block is the single failure exit. Every null check breaks to the same
        // throw, and the only normal exit is the return at its end, so any path that reaches the
        // code after the block means a lookup failed.
        missingId: {
            // Lookups run in alphabetical order of ID name, and the first null ends the search. If
            // both et_words and view_s were absent, only et_words would be reported, and view_s
            // would show up on the next attempt after et_words is restored.
            id = R.id.et_words;
            // findViewById checks rootView itself and all its descendants and returns one matching
            // view. If an ID occurs more than once in the tree, only one of those views becomes
            // the field, and the others cannot be reached through this binding.
            EditText etWords = (EditText) rootView.findViewById(id);
            // Null means no view in the tree carries this ID, and that is the only condition that
            // stops binding early. A view of the wrong class fails differently, at the cast on the
            // line above, with ClassCastException.
            if (etWords == null) {
                break missingId;
            }

            id = R.id.hsv_function;
            HorizontalScrollView hsvFunction = (HorizontalScrollView) rootView.findViewById(id);
            if (hsvFunction == null) {
                break missingId;
            }

            id = R.id.img_add_words;
            ImageView imgAddWords = (ImageView) rootView.findViewById(id);
            if (imgAddWords == null) {
                break missingId;
            }

            id = R.id.img_bg_close;
            ImageView imgBgClose = (ImageView) rootView.findViewById(id);
            if (imgBgClose == null) {
                break missingId;
            }

            id = R.id.img_colour_situation;
            ImageView imgColourSituation = (ImageView) rootView.findViewById(id);
            if (imgColourSituation == null) {
                break missingId;
            }

            id = R.id.img_dotted;
            ImageView imgDotted = (ImageView) rootView.findViewById(id);
            if (imgDotted == null) {
                break missingId;
            }

            id = R.id.img_edit_close;
            ImageView imgEditClose = (ImageView) rootView.findViewById(id);
            if (imgEditClose == null) {
                break missingId;
            }

            id = R.id.img_filter_close;
            ImageView imgFilterClose = (ImageView) rootView.findViewById(id);
            if (imgFilterClose == null) {
                break missingId;
            }

            id = R.id.img_graffiti_close;
            ImageView imgGraffitiClose = (ImageView) rootView.findViewById(id);
            if (imgGraffitiClose == null) {
                break missingId;
            }

            id = R.id.img_is_situation_style;
            ImageView imgIsSituationStyle = (ImageView) rootView.findViewById(id);
            if (imgIsSituationStyle == null) {
                break missingId;
            }

            id = R.id.img_is_situation_typeface;
            ImageView imgIsSituationTypeface = (ImageView) rootView.findViewById(id);
            if (imgIsSituationTypeface == null) {
                break missingId;
            }

            id = R.id.img_long;
            ImageView imgLong = (ImageView) rootView.findViewById(id);
            if (imgLong == null) {
                break missingId;
            }

            id = R.id.img_margin_close;
            ImageView imgMarginClose = (ImageView) rootView.findViewById(id);
            if (imgMarginClose == null) {
                break missingId;
            }

            id = R.id.img_preview;
            ImageView imgPreview = (ImageView) rootView.findViewById(id);
            if (imgPreview == null) {
                break missingId;
            }

            id = R.id.img_solid;
            ImageView imgSolid = (ImageView) rootView.findViewById(id);
            if (imgSolid == null) {
                break missingId;
            }

            id = R.id.img_sticker_close;
            ImageView imgStickerClose = (ImageView) rootView.findViewById(id);
            if (imgStickerClose == null) {
                break missingId;
            }

            id = R.id.img_subtitle;
            ImageView imgSubtitle = (ImageView) rootView.findViewById(id);
            if (imgSubtitle == null) {
                break missingId;
            }

            // Worked case: if img_template_5 were absent, templates 0 to 4 are found, id becomes
            // R.id.img_template_5, and findViewById returns null. The break then skips templates 6
            // and 7 and every later lookup, so the error names img_template_5.
            id = R.id.img_template_0;
            ImageView imgTemplate0 = (ImageView) rootView.findViewById(id);
            if (imgTemplate0 == null) {
                break missingId;
            }

            id = R.id.img_template_1;
            ImageView imgTemplate1 = (ImageView) rootView.findViewById(id);
            if (imgTemplate1 == null) {
                break missingId;
            }

            id = R.id.img_template_2;
            ImageView imgTemplate2 = (ImageView) rootView.findViewById(id);
            if (imgTemplate2 == null) {
                break missingId;
            }

            id = R.id.img_template_3;
            ImageView imgTemplate3 = (ImageView) rootView.findViewById(id);
            if (imgTemplate3 == null) {
                break missingId;
            }

            id = R.id.img_template_4;
            ImageView imgTemplate4 = (ImageView) rootView.findViewById(id);
            if (imgTemplate4 == null) {
                break missingId;
            }

            id = R.id.img_template_5;
            ImageView imgTemplate5 = (ImageView) rootView.findViewById(id);
            if (imgTemplate5 == null) {
                break missingId;
            }

            id = R.id.img_template_6;
            ImageView imgTemplate6 = (ImageView) rootView.findViewById(id);
            if (imgTemplate6 == null) {
                break missingId;
            }

            id = R.id.img_template_7;
            ImageView imgTemplate7 = (ImageView) rootView.findViewById(id);
            if (imgTemplate7 == null) {
                break missingId;
            }

            id = R.id.img_template_close;
            ImageView imgTemplateClose = (ImageView) rootView.findViewById(id);
            if (imgTemplateClose == null) {
                break missingId;
            }

            id = R.id.img_template_edit_close;
            ImageView imgTemplateEditClose = (ImageView) rootView.findViewById(id);
            if (imgTemplateEditClose == null) {
                break missingId;
            }

            id = R.id.img_text_close;
            ImageView imgTextClose = (ImageView) rootView.findViewById(id);
            if (imgTextClose == null) {
                break missingId;
            }

            id = R.id.img_word_vip;
            ImageView imgWordVip = (ImageView) rootView.findViewById(id);
            if (imgWordVip == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            // The cast here must succeed for the jsvLayout field to be typed as JigsawShowView. An
            // element of another class under jsv_layout throws ClassCastException at this line,
            // not the missing-ID exception.
            id = R.id.jsv_layout;
            JigsawShowView jsvLayout = (JigsawShowView) rootView.findViewById(id);
            if (jsvLayout == null) {
                break missingId;
            }

            // LinearLayout lookups start here and run from ll_bg to ll_words. Each must be a
            // LinearLayout or a subclass of it.
            id = R.id.ll_bg;
            LinearLayout llBg = (LinearLayout) rootView.findViewById(id);
            if (llBg == null) {
                break missingId;
            }

            id = R.id.ll_filter;
            LinearLayout llFilter = (LinearLayout) rootView.findViewById(id);
            if (llFilter == null) {
                break missingId;
            }

            id = R.id.ll_function;
            LinearLayout llFunction = (LinearLayout) rootView.findViewById(id);
            if (llFunction == null) {
                break missingId;
            }

            id = R.id.ll_graffiti;
            LinearLayout llGraffiti = (LinearLayout) rootView.findViewById(id);
            if (llGraffiti == null) {
                break missingId;
            }

            id = R.id.ll_margin;
            LinearLayout llMargin = (LinearLayout) rootView.findViewById(id);
            if (llMargin == null) {
                break missingId;
            }

            id = R.id.ll_operation;
            LinearLayout llOperation = (LinearLayout) rootView.findViewById(id);
            if (llOperation == null) {
                break missingId;
            }

            id = R.id.ll_poster;
            LinearLayout llPoster = (LinearLayout) rootView.findViewById(id);
            if (llPoster == null) {
                break missingId;
            }

            id = R.id.ll_sticker;
            LinearLayout llSticker = (LinearLayout) rootView.findViewById(id);
            if (llSticker == null) {
                break missingId;
            }

            id = R.id.ll_template;
            LinearLayout llTemplate = (LinearLayout) rootView.findViewById(id);
            if (llTemplate == null) {
                break missingId;
            }

            id = R.id.ll_template_scale;
            LinearLayout llTemplateScale = (LinearLayout) rootView.findViewById(id);
            if (llTemplateScale == null) {
                break missingId;
            }

            id = R.id.ll_template_type;
            LinearLayout llTemplateType = (LinearLayout) rootView.findViewById(id);
            if (llTemplateType == null) {
                break missingId;
            }

            id = R.id.ll_words;
            LinearLayout llWords = (LinearLayout) rootView.findViewById(id);
            if (llWords == null) {
                break missingId;
            }

            id = R.id.nested_scroll;
            NestedScrollView nestedScroll = (NestedScrollView) rootView.findViewById(id);
            if (nestedScroll == null) {
                break missingId;
            }

            // The ID literally ends in an underscore, pfv_, while the local variable and field are
            // named pfv. A missing element is reported under the ID name, so the error shows pfv_.
            id = R.id.pfv_;
            PosterFrameView pfv = (PosterFrameView) rootView.findViewById(id);
            if (pfv == null) {
                break missingId;
            }

            // RecyclerView lookups with the re_ prefix. The cast needs the AndroidX RecyclerView
            // class, which the imports name, at each of these IDs.
            id = R.id.re_color;
            RecyclerView reColor = (RecyclerView) rootView.findViewById(id);
            if (reColor == null) {
                break missingId;
            }

            id = R.id.re_filter;
            RecyclerView reFilter = (RecyclerView) rootView.findViewById(id);
            if (reFilter == null) {
                break missingId;
            }

            id = R.id.re_operation;
            RecyclerView reOperation = (RecyclerView) rootView.findViewById(id);
            if (reOperation == null) {
                break missingId;
            }

            id = R.id.re_sticker;
            RecyclerView reSticker = (RecyclerView) rootView.findViewById(id);
            if (reSticker == null) {
                break missingId;
            }

            id = R.id.re_stickers_category;
            RecyclerView reStickersCategory = (RecyclerView) rootView.findViewById(id);
            if (reStickersCategory == null) {
                break missingId;
            }

            id = R.id.re_template_operation;
            RecyclerView reTemplateOperation = (RecyclerView) rootView.findViewById(id);
            if (reTemplateOperation == null) {
                break missingId;
            }

            // RelativeLayout lookups begin here. They search below the root but can also match the
            // root itself if it carries one of these IDs, because findViewById includes the view
            // it is called on.
            id = R.id.rl_add_words;
            RelativeLayout rlAddWords = (RelativeLayout) rootView.findViewById(id);
            if (rlAddWords == null) {
                break missingId;
            }

            id = R.id.rl_bg;
            RelativeLayout rlBg = (RelativeLayout) rootView.findViewById(id);
            if (rlBg == null) {
                break missingId;
            }

            id = R.id.rl_colour;
            RelativeLayout rlColour = (RelativeLayout) rootView.findViewById(id);
            if (rlColour == null) {
                break missingId;
            }

            id = R.id.rl_e;
            RelativeLayout rlE = (RelativeLayout) rootView.findViewById(id);
            if (rlE == null) {
                break missingId;
            }

            id = R.id.rl_edit;
            RelativeLayout rlEdit = (RelativeLayout) rootView.findViewById(id);
            if (rlEdit == null) {
                break missingId;
            }

            id = R.id.rl_edit_style;
            RelativeLayout rlEditStyle = (RelativeLayout) rootView.findViewById(id);
            if (rlEditStyle == null) {
                break missingId;
            }

            id = R.id.rl_eidt;
            RelativeLayout rlEidt = (RelativeLayout) rootView.findViewById(id);
            if (rlEidt == null) {
                break missingId;
            }

            id = R.id.rl_filter;
            RelativeLayout rlFilter = (RelativeLayout) rootView.findViewById(id);
            if (rlFilter == null) {
                break missingId;
            }

            id = R.id.rl_graffiti;
            RelativeLayout rlGraffiti = (RelativeLayout) rootView.findViewById(id);
            if (rlGraffiti == null) {
                break missingId;
            }

            id = R.id.rl_long_image;
            RelativeLayout rlLongImage = (RelativeLayout) rootView.findViewById(id);
            if (rlLongImage == null) {
                break missingId;
            }

            id = R.id.rl_margin;
            RelativeLayout rlMargin = (RelativeLayout) rootView.findViewById(id);
            if (rlMargin == null) {
                break missingId;
            }

            id = R.id.rl_outer;
            RelativeLayout rlOuter = (RelativeLayout) rootView.findViewById(id);
            if (rlOuter == null) {
                break missingId;
            }

            id = R.id.rl_paint_operation;
            RelativeLayout rlPaintOperation = (RelativeLayout) rootView.findViewById(id);
            if (rlPaintOperation == null) {
                break missingId;
            }

            id = R.id.rl_position;
            RelativeLayout rlPosition = (RelativeLayout) rootView.findViewById(id);
            if (rlPosition == null) {
                break missingId;
            }

            id = R.id.rl_preview;
            RelativeLayout rlPreview = (RelativeLayout) rootView.findViewById(id);
            if (rlPreview == null) {
                break missingId;
            }

            id = R.id.rl_sticker;
            RelativeLayout rlSticker = (RelativeLayout) rootView.findViewById(id);
            if (rlSticker == null) {
                break missingId;
            }

            id = R.id.rl_template;
            RelativeLayout rlTemplate = (RelativeLayout) rootView.findViewById(id);
            if (rlTemplate == null) {
                break missingId;
            }

            // Pairs the ID rl_template_ with the local rlTemplate1, which feeds the rlTemplate1
            // field. The ID rl_template two lookups earlier feeds rlTemplate instead.
            id = R.id.rl_template_;
            RelativeLayout rlTemplate1 = (RelativeLayout) rootView.findViewById(id);
            if (rlTemplate1 == null) {
                break missingId;
            }

            id = R.id.rl_template_edit;
            RelativeLayout rlTemplateEdit = (RelativeLayout) rootView.findViewById(id);
            if (rlTemplateEdit == null) {
                break missingId;
            }

            id = R.id.rl_text;
            RelativeLayout rlText = (RelativeLayout) rootView.findViewById(id);
            if (rlText == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rl_txt;
            RelativeLayout rlTxt = (RelativeLayout) rootView.findViewById(id);
            if (rlTxt == null) {
                break missingId;
            }

            id = R.id.rl_typeface;
            RelativeLayout rlTypeface = (RelativeLayout) rootView.findViewById(id);
            if (rlTypeface == null) {
                break missingId;
            }

            id = R.id.rl_wai;
            RelativeLayout rlWai = (RelativeLayout) rootView.findViewById(id);
            if (rlWai == null) {
                break missingId;
            }

            id = R.id.rl_word_long;
            RelativeLayout rlWordLong = (RelativeLayout) rootView.findViewById(id);
            if (rlWordLong == null) {
                break missingId;
            }

            // RecyclerView lookups with the rv_ prefix. Their order relative to the re_ group only
            // affects which missing ID is reported first.
            id = R.id.rv_bg_colour;
            RecyclerView rvBgColour = (RecyclerView) rootView.findViewById(id);
            if (rvBgColour == null) {
                break missingId;
            }

            id = R.id.rv_bg_img;
            RecyclerView rvBgImg = (RecyclerView) rootView.findViewById(id);
            if (rvBgImg == null) {
                break missingId;
            }

            id = R.id.rv_colour;
            RecyclerView rvColour = (RecyclerView) rootView.findViewById(id);
            if (rvColour == null) {
                break missingId;
            }

            id = R.id.rv_projection_colour;
            RecyclerView rvProjectionColour = (RecyclerView) rootView.findViewById(id);
            if (rvProjectionColour == null) {
                break missingId;
            }

            id = R.id.rv_stroke_colour;
            RecyclerView rvStrokeColour = (RecyclerView) rootView.findViewById(id);
            if (rvStrokeColour == null) {
                break missingId;
            }

            id = R.id.rv_template;
            RecyclerView rvTemplate = (RecyclerView) rootView.findViewById(id);
            if (rvTemplate == null) {
                break missingId;
            }

            id = R.id.rv_typeface;
            RecyclerView rvTypeface = (RecyclerView) rootView.findViewById(id);
            if (rvTypeface == null) {
                break missingId;
            }

            // Slider lookups. The three sb_ views and the three seek_ views are cast to SeekBar,
            // while sbp_position, in the middle, is cast to SeekBarPressure.
            id = R.id.sb_fillet;
            SeekBar sbFillet = (SeekBar) rootView.findViewById(id);
            if (sbFillet == null) {
                break missingId;
            }

            id = R.id.sb_margin;
            SeekBar sbMargin = (SeekBar) rootView.findViewById(id);
            if (sbMargin == null) {
                break missingId;
            }

            id = R.id.sb_podding;
            SeekBar sbPodding = (SeekBar) rootView.findViewById(id);
            if (sbPodding == null) {
                break missingId;
            }

            // The only slider cast to SeekBarPressure. A plain SeekBar at sbp_position would fail
            // here with ClassCastException, unless SeekBarPressure is that same type.
            id = R.id.sbp_position;
            SeekBarPressure sbpPosition = (SeekBarPressure) rootView.findViewById(id);
            if (sbpPosition == null) {
                break missingId;
            }

            id = R.id.seek_font_size;
            SeekBar seekFontSize = (SeekBar) rootView.findViewById(id);
            if (seekFontSize == null) {
                break missingId;
            }

            id = R.id.seek_stroke;
            SeekBar seekStroke = (SeekBar) rootView.findViewById(id);
            if (seekStroke == null) {
                break missingId;
            }

            id = R.id.seek_transparency;
            SeekBar seekTransparency = (SeekBar) rootView.findViewById(id);
            if (seekTransparency == null) {
                break missingId;
            }

            // Placed between the slider and text lookups by its ID name, template_hsv, not beside
            // hsv_function, because the order follows alphabetical ID names.
            id = R.id.template_hsv;
            HorizontalScrollView templateHsv = (HorizontalScrollView) rootView.findViewById(id);
            if (templateHsv == null) {
                break missingId;
            }

            // TextView lookups from tv_clear_graffiti to tv_typeface. A missing one stops binding
            // at that point, and its name appears in the exception message.
            id = R.id.tv_clear_graffiti;
            TextView tvClearGraffiti = (TextView) rootView.findViewById(id);
            if (tvClearGraffiti == null) {
                break missingId;
            }

            id = R.id.tv_colour;
            TextView tvColour = (TextView) rootView.findViewById(id);
            if (tvColour == null) {
                break missingId;
            }

            id = R.id.tv_content_null;
            TextView tvContentNull = (TextView) rootView.findViewById(id);
            if (tvContentNull == null) {
                break missingId;
            }

            id = R.id.tv_four_to_three;
            TextView tvFourToThree = (TextView) rootView.findViewById(id);
            if (tvFourToThree == null) {
                break missingId;
            }

            id = R.id.tv_keyboard;
            TextView tvKeyboard = (TextView) rootView.findViewById(id);
            if (tvKeyboard == null) {
                break missingId;
            }

            id = R.id.tv_one_to_one;
            TextView tvOneToOne = (TextView) rootView.findViewById(id);
            if (tvOneToOne == null) {
                break missingId;
            }

            id = R.id.tv_original;
            TextView tvOriginal = (TextView) rootView.findViewById(id);
            if (tvOriginal == null) {
                break missingId;
            }

            id = R.id.tv_revoke_graffiti;
            TextView tvRevokeGraffiti = (TextView) rootView.findViewById(id);
            if (tvRevokeGraffiti == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = (TextView) rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            // The two sixteen-to-nine IDs differ only in their _one and _two suffixes. Renaming
            // either in the layout without updating this line makes bind report the old name as
            // missing.
            id = R.id.tv_sixteen_to_nine_one;
            TextView tvSixteenToNineOne = (TextView) rootView.findViewById(id);
            if (tvSixteenToNineOne == null) {
                break missingId;
            }

            id = R.id.tv_sixteen_to_nine_two;
            TextView tvSixteenToNineTwo = (TextView) rootView.findViewById(id);
            if (tvSixteenToNineTwo == null) {
                break missingId;
            }

            id = R.id.tv_size_five;
            TextView tvSizeFive = (TextView) rootView.findViewById(id);
            if (tvSizeFive == null) {
                break missingId;
            }

            id = R.id.tv_size_four;
            TextView tvSizeFour = (TextView) rootView.findViewById(id);
            if (tvSizeFour == null) {
                break missingId;
            }

            id = R.id.tv_size_one;
            TextView tvSizeOne = (TextView) rootView.findViewById(id);
            if (tvSizeOne == null) {
                break missingId;
            }

            id = R.id.tv_size_three;
            TextView tvSizeThree = (TextView) rootView.findViewById(id);
            if (tvSizeThree == null) {
                break missingId;
            }

            id = R.id.tv_size_two;
            TextView tvSizeTwo = (TextView) rootView.findViewById(id);
            if (tvSizeTwo == null) {
                break missingId;
            }

            id = R.id.tv_style;
            TextView tvStyle = (TextView) rootView.findViewById(id);
            if (tvStyle == null) {
                break missingId;
            }

            id = R.id.tv_tai_ci;
            TextView tvTaiCi = (TextView) rootView.findViewById(id);
            if (tvTaiCi == null) {
                break missingId;
            }

            id = R.id.tv_three_to_four;
            TextView tvThreeToFour = (TextView) rootView.findViewById(id);
            if (tvThreeToFour == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The last TextView lookup. If everything up to here succeeded, only view_s remains
            // before the binding is built.
            id = R.id.tv_typeface;
            TextView tvTypeface = (TextView) rootView.findViewById(id);
            if (tvTypeface == null) {
                break missingId;
            }

            // No cast is needed because the field is plain View, but the null check still applies,
            // so view_s must exist somewhere in the tree.
            id = R.id.view_s;
            View viewS = rootView.findViewById(id);
            if (viewS == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after every child was found, so a root
            // of another type throws ClassCastException instead of the missing-ID exception. The
            // arguments follow the constructor's parameter order exactly, which is what keeps each
            // view in its matching field.
            return new ActivityImageStitchingBinding((RelativeLayout) rootView, etWords,
                    hsvFunction, imgAddWords, imgBgClose, imgColourSituation, imgDotted,
                    imgEditClose, imgFilterClose, imgGraffitiClose, imgIsSituationStyle,
                    imgIsSituationTypeface, imgLong, imgMarginClose, imgPreview, imgSolid,
                    imgStickerClose, imgSubtitle, imgTemplate0, imgTemplate1, imgTemplate2,
                    imgTemplate3, imgTemplate4, imgTemplate5, imgTemplate6, imgTemplate7,
                    imgTemplateClose, imgTemplateEditClose, imgTextClose, imgWordVip, ivBack,
                    jsvLayout, llBg, llFilter, llFunction, llGraffiti, llMargin, llOperation,
                    llPoster, llSticker, llTemplate, llTemplateScale, llTemplateType, llWords,
                    nestedScroll, pfv, reColor, reFilter, reOperation, reSticker, reStickersCategory,
                    reTemplateOperation, rlAddWords, rlBg, rlColour, rlE, rlEdit, rlEditStyle,
                    rlEidt, rlFilter, rlGraffiti, rlLongImage, rlMargin, rlOuter, rlPaintOperation,
                    rlPosition, rlPreview, rlSticker, rlTemplate, rlTemplate1, rlTemplateEdit,
                    rlText, rlTitle, rlTxt, rlTypeface, rlWai, rlWordLong, rvBgColour, rvBgImg,
                    rvColour, rvProjectionColour, rvStrokeColour, rvTemplate, rvTypeface, sbFillet,
                    sbMargin, sbPodding, sbpPosition, seekFontSize, seekStroke, seekTransparency,
                    templateHsv, tvClearGraffiti, tvColour, tvContentNull, tvFourToThree, tvKeyboard,
                    tvOneToOne, tvOriginal, tvRevokeGraffiti, tvSave, tvSixteenToNineOne,
                    tvSixteenToNineTwo, tvSizeFive, tvSizeFour, tvSizeOne, tvSizeThree,
                    tvSizeTwo, tvStyle, tvTaiCi, tvThreeToFour, tvTitle, tvTypeface, viewS);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full name in
        // package:type/entry form; for a missing tv_save, the name ends in id/tv_save. If the
        // number cannot be resolved, the Resources lookup itself throws, and that exception
        // replaces the intended message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind and inflate need no try/catch, but
        // a missing view ends the caller unless it catches this itself. Worked case: a missing
        // tv_save yields a message of this prefix followed by the full name ending in id/tv_save.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
