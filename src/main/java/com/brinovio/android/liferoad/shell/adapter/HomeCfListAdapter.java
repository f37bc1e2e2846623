/*
 * RecyclerView adapter that lists BaseModel items by name, one text row per item. Tapping a row
 * opens DetailActivity with the tapped item and type 1, which selects the cf section there. The
 * holder keeps the parent's Context so it can start that activity.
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
import android.widget.TextView;

import com.brinovio.android.liferoad.shell.R;
import com.brinovio.android.liferoad.shell.activity.DetailActivity;
import com.brinovio.android.liferoad.shell.model.BaseModel;

import java.util.List;

public class HomeCfListAdapter extends RecyclerView.Adapter<HomeCfListAdapter.HomeCfListHolder>{

    private List<BaseModel> data;

    /**
     * Stores only the list reference and does not notify the RecyclerView. Callers must set it
     * before the list is shown, or request a refresh themselves.
     */
    public void setData(List<BaseModel> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public HomeCfListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zmrsl_home_cf_item_layout, parent, false);
        return new HomeCfListHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull HomeCfListHolder holder, int position) {
        holder.bindData(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty instead of throwing.
        return data == null ? 0 : data.size();
    }

    protected static class HomeCfListHolder extends RecyclerView.ViewHolder {

        private final Context context;
        TextView title;

        public HomeCfListHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.context = context;
        }

        public void bindData(BaseModel bean, int pos){
            // The listener is replaced on every bind, so a recycled holder always opens the item
            // it currently shows, not the item it showed before.
            itemView.setOnClickListener(view -> {
                Intent intent = new Intent(context, DetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bean);
                bundle.putInt("type", 1);
                intent.putExtras(bundle);
                context.startActivity(intent);
            });
            title = itemView.findViewById(R.id.item_name);
            title.setText(bean.getName());
        }
    }
}
