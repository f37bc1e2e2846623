/*
 * RecyclerView adapter for second-step rows. Each row shows the item's name and an arrow image,
 * and a tap opens DetailActivity with the item and type 2. All per-row work happens in the
 * holder's bindData, which onBindViewHolder calls with the adapter position.
 */
package com.brinovio.android.liferoad.shell.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinovio.android.liferoad.shell.R;
import com.brinovio.android.liferoad.shell.activity.DetailActivity;
import com.brinovio.android.liferoad.shell.model.BaseModel;

import java.util.List;

public class SecondStepListAdapter extends RecyclerView.Adapter<SecondStepListAdapter.SecondStepListHolder>{

    private List<BaseModel> data;

    /**
     * Keeps only the reference and triggers no refresh, so the list must be set before display or
     * the caller must notify the adapter.
     */
    public void setData(List<BaseModel> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public SecondStepListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zmrsl_second_step_item_layout, parent, false);
        return new SecondStepListHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull SecondStepListHolder holder, int position) {
        holder.bindData(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        // An unset list yields zero rows, so the RecyclerView can be attached before data arrives.
        return data == null ? 0 : data.size();
    }

    protected static class SecondStepListHolder extends RecyclerView.ViewHolder {

        private final Context context;
        TextView title;

        public SecondStepListHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.context = context;
        }

        public void bindData(BaseModel bean, int pos){
            // A new listener is set on each bind. The captured bean is the row's current item, so
            // recycled holders open the right detail. Type 2 selects the second-step section.
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, DetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bean);
                bundle.putInt("type", 2);
                intent.putExtras(bundle);
                context.startActivity(intent);
            });
            ImageView arrow = itemView.findViewById(R.id.item_arrow);
            // Only the row at position 2 swaps its arrow image; other rows get the layout's image
            // back, as a recycled holder may have shown row 2.
            if (pos == 2) {
                arrow.setBackgroundResource(R.mipmap.zmrsl_arrow_right_next);
            } else {
                arrow.setBackgroundResource(R.mipmap.zmrsl_arrow_right);
            }
            // The title view is looked up again on every bind rather than cached once in the
            // constructor.
            title = itemView.findViewById(R.id.item_name);
            title.setText(bean.getName());
        }
    }
}
