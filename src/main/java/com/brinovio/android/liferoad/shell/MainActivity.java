/*
 * Hosts three bottom tabs that each swap a newly created fragment into the main container.
 * onCreate fills the tabs array, gives every tab a click listener that calls showTab with its
 * array index, then shows index zero. The array must be filled before any showTab call, because
 * showTab also marks only the chosen tab as selected.
 */
package com.brinovio.android.liferoad.shell;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.brinovio.android.liferoad.shell.fragment.HomeFragment;
import com.brinovio.android.liferoad.shell.fragment.SecondFragment;
import com.brinovio.android.liferoad.shell.fragment.ThirdFragment;

/**
 * 主页：底部三个标签切换三个页面。
 */
public class MainActivity extends AppCompatActivity {

    private View[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zmrsl_activity_main);
        // The array order fixes each tab's index: home is 0, second is 1 and third is 2.
        tabs = new View[]{findViewById(R.id.tab_home), findViewById(R.id.tab_second), findViewById(R.id.tab_third)};
        for (int i = 0; i < tabs.length; i++) {
            // The lambda cannot capture the changing loop variable, so each listener gets its own
            // fixed copy.
            final int index = i;
            tabs[i].setOnClickListener(v -> showTab(index));
        }
        showTab(0);
    }

    private void showTab(int index) {
        // Any index other than 0 or 1 falls through to the third page.
        Fragment fragment;
        if (index == 0) {
            fragment = new HomeFragment();
        } else if (index == 1) {
            fragment = new SecondFragment();
        } else {
            fragment = new ThirdFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
    }
}
