/*
 * Builds the third screen the same way as the home screen: it inflates its own layout and fills a
 * vertical project list and a two-column food grid from BaseModel's static lists. Each
 * RecyclerView gets its layout manager and adapter before setData hands over the list.
 */
package com.brinovio.android.liferoad.shell.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinovio.android.liferoad.shell.R;
import com.brinovio.android.liferoad.shell.adapter.HomeStepListAdapter;
import com.brinovio.android.liferoad.shell.adapter.ThirdFoodListAdapter;
import com.brinovio.android.liferoad.shell.model.BaseModel;

import java.util.List;

public class ThirdFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zmrsl_third_fragment, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        initProjectView(view);
        initFoodView(view);
    }

    /**
     * Reuses HomeStepListAdapter for the project list, set to type 4 instead of the home screen's
     * type 0.
     */
    private void initProjectView(View view) {
        List<BaseModel> thirdProjectList = BaseModel.getThirdProjectList();
        RecyclerView recyclerView = view.findViewById(R.id.third_project_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        HomeStepListAdapter homeStepListAdapter = new HomeStepListAdapter();
        homeStepListAdapter.setType(4);
        recyclerView.setAdapter(homeStepListAdapter);
        homeStepListAdapter.setData(thirdProjectList);
    }

    private void initFoodView(View view) {
        List<BaseModel> thirdFoodList = BaseModel.getThirdFoodList();
        // The grid is looked up by id home_food_recycler inside the third fragment's layout, so
        // that id must exist there or findViewById returns null.
        RecyclerView recyclerView = view.findViewById(R.id.home_food_recycler);
        // Two items per row; e.g. four food items fill two full rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        ThirdFoodListAdapter thirdFoodListAdapter = new ThirdFoodListAdapter();
        recyclerView.setAdapter(thirdFoodListAdapter);
        thirdFoodListAdapter.setData(thirdFoodList);
    }
}
