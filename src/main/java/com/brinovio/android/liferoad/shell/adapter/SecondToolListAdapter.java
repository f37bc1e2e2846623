/*
 * RecyclerView adapter for tool rows, each showing a picture and a name. A tap opens
 * DetailActivity with the item and type 3. The holder resolves the picture through
 * Util.getResource using the parent's Context, and that same Context starts the detail activity.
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
import com.brinovio.android.liferoad.shell.util.Util;

import java.util.List;

public class SecondToolListAdapter extends RecyclerView.Adapter<SecondToolListAdapter.SecondToolListHolder>{

    private List<BaseModel> data;

    public void setData(List<BaseModel> data) {
        // Replaces the list reference without notifying the RecyclerView. Rows appear only once
        // the adapter is bound or refreshed.
        this.data = data;
    }

    @NonNull
    @Override
    public SecondToolListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zmrsl_second_tool_item_layout, parent, false);
        return new SecondToolListHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull SecondToolListHolder holder, int position) {
        holder.bindData(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return data == null ? 0 : data.size();
    }

    protected static class SecondToolListHolder extends RecyclerView.ViewHolder {

        private final Context context;
        TextView title;

        public SecondToolListHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.context = context;
        }

        public void bindData(BaseModel bean, int pos){
            // The listener is rebound each time, capturing this row's bean, and type 3 selects the
            // tool section of the detail screen.
            itemView.setOnClickListener(view -> {
                Intent intent = new Intent(context, DetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bean);
                bundle.putInt("type", 3);
                intent.putExtras(bundle);
                context.startActivity(intent);
            });
            ImageView item_iv = itemView.findViewById(R.id.item_iv);
            // The picture is set as the ImageView background, the same way DetailActivity case 3
            // shows it, so the row and the detail screen display it identically.
            item_iv.setBackgroundResource(Util.getResource(context, bean.getPic()));
            title = itemView.findViewById(R.id.item_name);
            title.setText(bean.getName());
        }
    }
}
