/*
 * Builds the second tab from static BaseModel data: a vertical tool list plus ten fixed item
 * views. Each item view opens DetailActivity with one entry of the step list. initStepView must
 * run before any tap, because goDetail reads stepList, which initStepView fills.
 */
package com.brinovio.android.liferoad.shell.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinovio.android.liferoad.shell.R;
import com.brinovio.android.liferoad.shell.activity.DetailActivity;
import com.brinovio.android.liferoad.shell.adapter.SecondToolListAdapter;
import com.brinovio.android.liferoad.shell.model.BaseModel;

import java.util.List;

public class SecondFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zmrsl_second_fragment, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        initStepView(view);
        initToolView(view);
    }

    private void initToolView(View view) {
        List<BaseModel> secondToolsList = BaseModel.getSecondToolsList();
        RecyclerView recyclerView = view.findViewById(R.id.home_tool_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        SecondToolListAdapter secondToolListAdapter = new SecondToolListAdapter();
        recyclerView.setAdapter(secondToolListAdapter);
        secondToolListAdapter.setData(secondToolsList);
    }


    /**
     * Filled in initStepView and read by goDetail; it is null until the view is created.
     */
    List<BaseModel> stepList;

    /**
     * The views map to list positions out of order: view four opens index 5, view five index 4 and
     * view six index 3, while the rest match their position. The list must hold at least ten
     * entries, or tapping the later views throws IndexOutOfBoundsException.
     */
    private void initStepView(View view) {
        stepList = BaseModel.getSecondStepList();
        view.findViewById(R.id.item_name_one).setOnClickListener(v -> goDetail(0));
        view.findViewById(R.id.item_name_two).setOnClickListener(v -> goDetail(1));
        view.findViewById(R.id.item_name_three).setOnClickListener(v -> goDetail(2));
        view.findViewById(R.id.item_name_four).setOnClickListener(v -> goDetail(5));
        view.findViewById(R.id.item_name_five).setOnClickListener(v -> goDetail(4));
        view.findViewById(R.id.item_name_six).setOnClickListener(v -> goDetail(3));
        view.findViewById(R.id.item_name_seven).setOnClickListener(v -> goDetail(6));
        view.findViewById(R.id.item_name_eight).setOnClickListener(v -> goDetail(7));
        view.findViewById(R.id.item_name_nine).setOnClickListener(v -> goDetail(8));
        view.findViewById(R.id.item_name_ten).setOnClickListener(v -> goDetail(9));
    }


    /**
     * Passes the int 2 under the key type and the chosen model under the key data, so
     * DetailActivity receives both as extras.
     */
    void goDetail(int index) {
        Intent intent = new Intent(getContext(), DetailActivity.class);
        intent.putExtra("type", 2);
        Bundle bundle = new Bundle();
        // putSerializable accepts the model only because BaseModel is Serializable; the entry
        // travels inside the Intent's extras.
        bundle.putSerializable("data", stepList.get(index));
        intent.putExtras(bundle);

        startActivity(intent);
    }
}
