/*
 * Lists layout templates as images in a RecyclerView, driven by parallel lists indexed by
 * position. For each position, isSelectList chooses between the selected and the preview drawable.
 * A VIP badge appears on every cell except the first when the stored template_type is 4 or more
 * and the multiple_pictures flag is false. A click reports the adapter position to the listener
 * that was set before the holders were created.
 */
package com.quadalin.wannengcamera.pingtuwang.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.base.core.BaseApplication;

import java.util.ArrayList;

/**
 * 01.拼图王：模板
 *
 */
public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.ViewHolder>{
    private Context context;
    private OnTemplateClickListener listener;
    /**
     * The item count comes from previewIds, so selectedIds and isSelectList need at least as many
     * entries, or binding throws.
     */
    private ArrayList<Integer> previewIds;
    private ArrayList<Integer> selectedIds;
    private ArrayList<Integer> isSelectList;
    private ArrayList<Integer> typeList;

    public TemplateAdapter(Context context, ArrayList<Integer> previewIds, ArrayList<Integer> selectedIds, ArrayList<Integer> isSelectList, ArrayList<Integer> typeList) {
        this.context = context;
        this.previewIds = previewIds;
        this.selectedIds = selectedIds;
        this.isSelectList = isSelectList;
        this.typeList = typeList;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_template,parent,false);
        ViewHolder holder = new ViewHolder(view,listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An isSelectList value of 1 shows the selected drawable; any other value shows the
        // preview drawable.
        if (isSelectList.get(position) == 1){
            holder.img_template.setImageDrawable(context.getResources().getDrawable(selectedIds.get(position)));
        }else {
            holder.img_template.setImageDrawable(context.getResources().getDrawable(previewIds.get(position)));
        }
        Log.i("TAG", "onBindViewHolder: TEMPLATE_TYPE" + BaseApplication.getInt2("template_type",-1));
        // The badge is hidden first, so a recycled holder does not keep it when the condition
        // below fails.
        holder.imgTemplateVip.setVisibility(View.GONE);
        //模板类型>=4时，首个之外的模板在没有多图权限时显示VIP标志
        if (BaseApplication.getInt2("template_type",-1) >= 4 && position > 0){
            if (BaseApplication.getBoolean2("multiple_pictures",false)){
                holder.imgTemplateVip.setVisibility(View.GONE);
            }else {
                holder.imgTemplateVip.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return previewIds.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_template)
        ImageView img_template;
        @BindView(R.id.rl_template)
        RelativeLayout rlTemplate;
        @BindView(R.id.img_template_vip)
        ImageView imgTemplateVip;

        private OnTemplateClickListener listener;

        /**
         * The listener is fixed at creation, so it must be set on the adapter before holders are
         * built.
         */
        ViewHolder(@NonNull View itemView,OnTemplateClickListener listener) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
           // Only the position is passed, so the listener must look up the template in its own
           // lists.
           this.listener.onItemClick(v, this.getAdapterPosition());
        }
    }

    public void setOnTemplateClickListener(OnTemplateClickListener listener){
        this.listener = listener;
    }

    public  interface OnTemplateClickListener{
        /**
         * Receives the clicked view and its adapter position.
         */
        void onItemClick(View itemView, int position);
    }
}
