/*
 * Shows operation buttons, each an icon and a caption from an OperationEntity, and forwards a tap
 * as the tapped position to an OperationSelectListener. Unlike the filter and sticker adapters it
 * keeps no selection state and never calls a notify method. Rows only change when the caller edits
 * the shared list and notifies the adapter.
 */
package com.quadalin.wannengcamera.pingtuwang.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.pingtuwang.entity.OperationEntity;

import java.util.List;

/**
 * 类描述：操作栏
 */
public class OperationAdapter extends RecyclerView.Adapter<OperationAdapter.OperationViewHolder> {
    private OperationSelectListener selectListener;
    private List<OperationEntity> operations;

    public OperationAdapter(List<OperationEntity> operations){
        this.operations=operations;
    }

    public static class OperationViewHolder extends RecyclerView.ViewHolder{
        private final ImageView imageView;
        private final TextView describeView;
        private final LinearLayout container;
        public OperationViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_operation);
            imageView = itemView.findViewById(R.id.img_operation);
            describeView = itemView.findViewById(R.id.tv_describe);
        }
    }

    public void setSelectListener(OperationSelectListener onOperationSelect) {
        selectListener = onOperationSelect;
    }

    @Override
    @NonNull
    public OperationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_operation, null);
        return new OperationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OperationViewHolder holder, int position) {
        OperationEntity item = operations.get(position);
        // imgPath holds a drawable resource id, not a file path, and is passed straight to
        // setImageResource.
        holder.imageView.setImageResource(item.getImgPath());
        holder.describeView.setText(item.getDescribe());
        // The lambda captures the position at bind time, so a tap on row 2 reports 2 to the
        // listener.
        holder.container.setOnClickListener(view->onOperationClick(position,view));
    }

    @Override
    public int getItemCount() {
        return operations.size();
    }

    /**
     * The listener is invoked directly, so setSelectListener must have been called before any tap.
     */
    private void onOperationClick(int position,View view){
        selectListener.onOperationSelected(position);
    }



    public interface OperationSelectListener{
        void onOperationSelected(int position );

    }
}
