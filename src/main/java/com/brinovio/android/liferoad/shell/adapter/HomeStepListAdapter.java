/*
 * RecyclerView adapter for a list whose row text and detail section both depend on a configurable
 * type. onBindViewHolder first asks the holder to find its title view, then fills that view and
 * attaches the click handler itself. The click handler forwards the item and the same type to
 * DetailActivity.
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

/**
 * 分步骤页面。
 */
public class HomeStepListAdapter extends RecyclerView.Adapter<HomeStepListAdapter.HomeStepListHolder>{

    private List<BaseModel> data;
    /**
     * Defaults to 0 until setType is called. The value decides both the row text and the "type"
     * extra sent to DetailActivity.
     */
    private int type;

    public void setData(List<BaseModel> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public HomeStepListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zmrsl_home_step_item_layout, parent, false);
        return new HomeStepListHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull HomeStepListHolder holder, int position) {
        // This call must come first, because it is what assigns holder.title. Without it, the
        // first bind of a new holder would dereference a null view.
        holder.bindData(data.get(position), position);
        // For type 0, the row shows the model's type field, matching the title DetailActivity uses
        // for case 0. Every other type shows the name.
        if (type == 0){
            holder.title.setText(data.get(position).getType());
        }else {
            holder.title.setText(data.get(position).getName());
        }
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(holder.context, DetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", data.get(position));
            // The type is read when the row is tapped, so a setType call made after binding still
            // changes which detail section opens.
            bundle.putInt("type", type);
            intent.putExtras(bundle);
            holder.context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setType(int type) {
        this.type = type;
    }

    protected static class HomeStepListHolder extends RecyclerView.ViewHolder {

        private final Context context;
        TextView title;

        public HomeStepListHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.context = context;
        }

        public void bindData(BaseModel bean, int pos){
            // Only locates the title view. Text and the click listener are set by the adapter.
            title = itemView.findViewById(R.id.item_name);
        }
    }
}
