/*
 * Fills one watermark tile in a list: a thumbnail or the layout_up view, an edit marker when the
 * tile's layout id is the current one, a collect badge colour, optional author details from a
 * library record, and a feedback panel opened from the "more" text. bindWaterCollect takes the
 * adapter so it can refresh the list and reads collect state from the record. bindWater reads
 * collect state from ConfigStore and, for style 0, the current layout from ImageSource. Both share
 * an open-panel id in app storage, where "-1" means no panel is open.
 */
package com.quadalin.wannengcamera.sensitometry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.config.ConfigStore;
import com.quadalin.wannengcamera.dialog.FeedbackDialog;
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel;
import com.quadalin.wannengcamera.info.waterModel.Other_Model;
import com.quadalin.wannengcamera.mapsearch.PopupHelper;
import com.quadalin.wannengcamera.utils.ImageSource;
import com.quadalin.wannengcamera.weight.imgeview.RoundedImageView;
import com.http.model.WatermarkLibraryModel;

import org.jetbrains.annotations.NotNull;

public class WaterItemHolder extends com.chad.library.b.a.e_2 {
    /**
     * Set on every bind and used by loadItemIcon and both feedback handlers, so those run
     * correctly only after a bind.
     */
    private Context context;

    public WaterItemHolder(@NotNull View view) {
        super(view);
    }

    /**
     * Binds a tile that may carry a library record. In style 0 the edit marker follows
     * WatermarkDatabasePage.currentLayoutId; otherwise it follows PopupHelper.selectedLayoutId.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void bindWaterCollect(BaseWaterModel data, int waterStyle, WatermarkLibraryModel mCollectData, com.chad.library.b.a.c_2<BaseWaterModel, WaterItemHolder> adapter) {
        ImageView imageView = itemView.findViewById(R.id.image_view);
        RelativeLayout textView = itemView.findViewById(R.id.layout_edit);
		LinearLayout collectLayout = itemView.findViewById(R.id.collect_layout);
		RelativeLayout upLayout = itemView.findViewById(R.id.layout_up);
		TextView moreText = itemView.findViewById(R.id.tv_more);
		View feedbackView = itemView.findViewById(R.id.ll_feedback);
		context = itemView.getContext();
		// With a record present, the tile shows its number, title, nick, time and head image, and
		// the panel starts hidden.
		if (mCollectData != null){
			TextView itemWaterNumber = itemView.findViewById(R.id.item_water_number);
			String s = String.valueOf(mCollectData.getPosition());
			itemWaterNumber.setText(s);
			// Three or more digits get a smaller font: a position of 123 uses size 12, while 99
			// uses size 15.
			if (s.length() >2){
				itemWaterNumber.setTextSize(12);
			}else {
				itemWaterNumber.setTextSize(15);
			}
			TextView tvTitle = itemView.findViewById(R.id.tv_title);
			TextView tvName = itemView.findViewById(R.id.tv_name);
			TextView tvTime = itemView.findViewById(R.id.tv_time);
			RoundedImageView img_head = itemView.findViewById(R.id.riv_head);
			View ll_bg = itemView.findViewById(R.id.ll_bg);
			ll_bg.setBackgroundResource(R.mipmap.bg_black_f);
			tvTitle.setText(mCollectData.getTitle());
			tvName.setText(mCollectData.getNick());
			tvTime.setText(mCollectData.getCdt());
			Glide.with(context).load(mCollectData.getHeading()).into(img_head);
			feedbackView.setVisibility(View.GONE);
		}
		//点击意见反馈
		feedbackView.setOnClickListener(v -> handleCollectClick(mCollectData, feedbackView, v));
		// This check runs after the record block, so it can reopen the panel that block hid. A
		// tile whose id matches shows the panel once and resets the id to "-1", so later binds of
		// the same tile show it closed.
		if (MyApplication.getInstance().getStorage().getFeedbackId().equals("-1")){
			feedbackView.setVisibility(View.GONE);
		}else if (data.getId().equals(MyApplication.getInstance().getStorage().getFeedbackId())){
			feedbackView.setVisibility(View.VISIBLE);
			MyApplication.getInstance().getStorage().setFeedbackId("-1");
		}else {
			feedbackView.setVisibility(View.GONE);
		}
		moreText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opening stores this tile's id and refreshes the whole list. The rebind then
				// shows this tile's panel through the id check, and any other open panel is closed
				// because its id no longer matches.
				if (feedbackView.getVisibility() == View.VISIBLE){
					feedbackView.setVisibility(View.GONE);
				}else {
					feedbackView.setVisibility(View.VISIBLE);
					MyApplication.getInstance().getStorage().setFeedbackId(data.getId());
					adapter.notifyDataSetChanged();
				}
			}
        });
		// Other_Model tiles always show their thumbnail from getThumbimg. Their collect colour
		// comes from the model's bottom data, where "1" means red.
		if (data instanceof Other_Model) {
            Other_Model item = (Other_Model) data;
            if (waterStyle == 0) {
                if (WatermarkDatabasePage.currentLayoutId == data.getLayoutId()) {
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
            } else {
                if (PopupHelper.selectedLayoutId == data.getLayoutId()) {
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
            if (item.getBottomData().getCollect().equals("1")) {
				collectLayout.setBackgroundResource(R.drawable.bg_rounded_rectangle_red);
            } else {
				collectLayout.setBackgroundResource(R.drawable.bg_rounded_rectangle_theme);
			}
			imageView.setVisibility(View.VISIBLE);
			upLayout.setVisibility(View.GONE);
			Glide.with(context).load(item.getThumbimg()).into(imageView);
		} else {
			// A layout id of 0 hides the edit marker and the image and shows layout_up instead.
			if (data.getLayoutId() == 0) {
				textView.setVisibility(View.GONE);
				imageView.setVisibility(View.GONE);
				upLayout.setVisibility(View.VISIBLE);
			} else {
				if (waterStyle == 0) {
					// Style 0 here also needs PopupHelper.selectedLayoutId to differ from -1,
					// which the Other_Model branch does not.
					if (WatermarkDatabasePage.currentLayoutId == data.getLayoutId() && PopupHelper.selectedLayoutId != -1) {
						textView.setVisibility(View.VISIBLE);
					} else {
						textView.setVisibility(View.GONE);
					}
				} else {
					if (PopupHelper.selectedLayoutId == data.getLayoutId()) {
						textView.setVisibility(View.VISIBLE);
					} else {
						textView.setVisibility(View.GONE);
					}
				}
				// Without a record the badge background is not set, so it keeps whatever the
				// recycled view had.
				if (mCollectData != null) {
					if ("1".equals(mCollectData.getCollect())) {
						collectLayout.setBackgroundResource(R.drawable.bg_rounded_rectangle_red);
					} else {
						collectLayout.setBackgroundResource(R.drawable.bg_rounded_rectangle_theme);
					}
				}
				imageView.setVisibility(View.VISIBLE);
				upLayout.setVisibility(View.GONE);
				loadItemIcon(imageView, data, mCollectData);
			}
		}
	}


    /**
     * Binds a tile without an adapter. The edit marker follows ImageSource's water layout id in
     * style 0, collect state comes from ConfigStore, and opening the panel only stores the id
     * without refreshing the list.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void bindWater(BaseWaterModel data,int waterStyle, WatermarkLibraryModel mCollectData) {
        ImageView imageView = itemView.findViewById(R.id.image_view);
        RelativeLayout textView = itemView.findViewById(R.id.layout_edit);
        LinearLayout collectLayout = itemView.findViewById(R.id.collect_layout);
        RelativeLayout upLayout = itemView.findViewById(R.id.layout_up);
        TextView moreText = itemView.findViewById(R.id.tv_more);
        View feedbackView = itemView.findViewById(R.id.ll_feedback);
        context = itemView.getContext();
        if (mCollectData != null){
            TextView tvTitle = itemView.findViewById(R.id.tv_title);
            TextView tvName = itemView.findViewById(R.id.tv_name);
            TextView tvTime = itemView.findViewById(R.id.tv_time);
            RoundedImageView img_head = itemView.findViewById(R.id.riv_head);
            View ll_bg = itemView.findViewById(R.id.ll_bg);
            ll_bg.setBackgroundResource(R.mipmap.bg_black_f);
            tvTitle.setText(mCollectData.getTitle());
            tvName.setText(mCollectData.getNick());
            tvTime.setText(mCollectData.getCdt());
            Glide.with(context).load(mCollectData.getHeading()).into(img_head);
            feedbackView.setVisibility(View.GONE);
        }
        //点击意见反馈
        feedbackView.setOnClickListener(v -> {
            handleFeedbackClick(mCollectData, data, feedbackView, v);
        });
        // Same one-shot rule as in bindWaterCollect: a matching id shows the panel and resets the
        // stored id to "-1".
        if (MyApplication.getInstance().getStorage().getFeedbackId().equals("-1")){
            feedbackView.setVisibility(View.GONE);
        }else if (data.getId().equals(MyApplication.getInstance().getStorage().getFeedbackId())){
            feedbackView.setVisibility(View.VISIBLE);
            MyApplication.getInstance().getStorage().setFeedbackId("-1");
        }else {
            feedbackView.setVisibility(View.GONE);
        }
        moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (feedbackView.getVisibility() == View.VISIBLE){
                    feedbackView.setVisibility(View.GONE);
                }else {
                    feedbackView.setVisibility(View.VISIBLE);
                    MyApplication.getInstance().getStorage().setFeedbackId(data.getId());
                }
            }
        });
        // The marker starts hidden so that only a layout id match below can show it.
        textView.setVisibility(View.GONE);
        if (data.getLayoutId() == 0) {
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            upLayout.setVisibility(View.VISIBLE);
        } else {
            if (waterStyle == 0) {
                if (ImageSource.holder.getInstance().getWaterLayoutId() == data.getLayoutId()) {
                    textView.setVisibility(View.VISIBLE);
                }
            } else {
                if (PopupHelper.selectedLayoutId == data.getLayoutId()) {
                    textView.setVisibility(View.VISIBLE);
                }
            }
			if (ConfigStore.getInstance().isCollected(data.getId())) {
				collectLayout.setBackgroundResource(R.drawable.bg_rounded_rectangle_red);
			} else {
				collectLayout.setBackgroundResource(R.drawable.bg_rounded_rectangle_theme);
			}
			imageView.setVisibility(View.VISIBLE);
            upLayout.setVisibility(View.GONE);
            loadItemIcon(imageView, data, mCollectData);
        }
    }

    /**
     * Looks up a mipmap resource named by the model's icon id; 0 from getIdentifier means no such
     * resource. It then falls back to the record's image URL. With neither available nothing is
     * loaded, and the view keeps its previous image.
     */
    private void loadItemIcon(ImageView image, BaseWaterModel data, WatermarkLibraryModel mCollectData){
        int id = image.getResources().getIdentifier(data.getIconId(), "mipmap", image.getContext().getPackageName());
        if (id != 0){
            image.setImageResource(id);
        }else {
            String imgUrl = mCollectData != null ? mCollectData.getImg() : null;
            if (imgUrl != null && !imgUrl.isEmpty()) {
                Glide.with(context).load(imgUrl).into(image);
            }
        }
    }

	/**
	 * Opens a feedback dialog keyed by the tile model's id and the record's category, then hides
	 * the panel. Without a record the tap does nothing.
	 */
	private void handleFeedbackClick(WatermarkLibraryModel mCollectData, BaseWaterModel data, View feedbackView, View v) {
		if (mCollectData != null) {
			FeedbackDialog feedbackDialog = new FeedbackDialog(context, data.getId(), mCollectData.getCate());
			feedbackDialog.show();
			feedbackView.setVisibility(View.GONE);
		}
	}

    /**
     * Like handleFeedbackClick, but the dialog is keyed by the record's own id instead of the tile
     * model's id.
     */
    private void handleCollectClick(WatermarkLibraryModel mCollectData, View feedbackView, View v) {
        if (mCollectData != null) {
            FeedbackDialog feedbackDialog = new FeedbackDialog(context, mCollectData.getId(), mCollectData.getCate());
            feedbackDialog.show();
            feedbackView.setVisibility(View.GONE);
        }
    }
}
