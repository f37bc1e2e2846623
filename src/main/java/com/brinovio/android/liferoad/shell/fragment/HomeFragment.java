/*
 * Builds the home screen: it inflates the home layout and fills its two RecyclerViews from
 * BaseModel's static lists, a vertical step list and a two-column grid. onCreateView runs initView
 * on the fresh view before returning it, so both lists are wired before the fragment is shown.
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
import com.brinovio.android.liferoad.shell.adapter.HomeCfListAdapter;
import com.brinovio.android.liferoad.shell.adapter.HomeStepListAdapter;
import com.brinovio.android.liferoad.shell.model.BaseModel;

import java.util.List;

public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zmrsl_home_fragment, container, false);
        initView(view);
        return view;
    }

    /**
     * Step list first, then the grid; the two are independent, and each reads its own view id and
     * data.
     */
    private void initView(View view) {
        initStep(view);
        initChenFen(view);
    }

    private void initStep(View view) {
        List<BaseModel> homeStepList = BaseModel.getHomeStepList();
        RecyclerView recyclerView = view.findViewById(R.id.home_step_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        HomeStepListAdapter homeStepListAdapter = new HomeStepListAdapter();
        // Type 0 is given to the adapter before it is attached; ThirdFragment passes 4 to the same
        // adapter class for a different list.
        homeStepListAdapter.setType(0);
        recyclerView.setAdapter(homeStepListAdapter);
        homeStepListAdapter.setData(homeStepList);
    }

    private void initChenFen(View view) {
        List<BaseModel> homeChenFenList = BaseModel.getHomeChenFenList();
        RecyclerView recyclerView = view.findViewById(R.id.home_cf_recycler);
        // Two columns per row, so items fill left to right; e.g. five items make three rows, with
        // the last row holding one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        HomeCfListAdapter homeCfListAdapter = new HomeCfListAdapter();
        recyclerView.setAdapter(homeCfListAdapter);
        homeCfListAdapter.setData(homeChenFenList);
    }
}
