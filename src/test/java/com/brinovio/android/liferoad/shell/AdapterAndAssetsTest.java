/*
 * Robolectric tests that put adapters into a RecyclerView on a bare activity and check the rows
 * they lay out, plus reading JSON text from assets. setUp gives each test a fresh activity whose
 * content is the recycler, so rows can be found by adapter position once the main looper has been
 * idled.
 */
package com.brinovio.android.liferoad.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brinovio.android.liferoad.shell.activity.DetailActivity;
import com.brinovio.android.liferoad.shell.adapter.HomeCfListAdapter;
import com.brinovio.android.liferoad.shell.adapter.SecondStepListAdapter;
import com.brinovio.android.liferoad.shell.model.BaseModel;
import com.brinovio.android.liferoad.shell.util.AssetsJsonFileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * SecondStepListAdapter as a public class, and asset loading.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterAndAssetsTest {

    private Activity activity;
    private RecyclerView recycler;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(recycler);
    }

    @Test
    public void secondStepAdapterShowsNamesNextArrowAtRowTwoAndOpensTypeTwo() {
        List<BaseModel> steps = BaseModel.getSecondStepList();
        SecondStepListAdapter adapter = new SecondStepListAdapter();
        recycler.setAdapter(adapter);
        adapter.setData(steps);
        // Idling lets the recycler lay out after setData. Until then no view holders exist, and
        // findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idle();

        // Only the first four rows are checked. Each must show its step name, and only position 2
        // has the next-style arrow, compared by the resource its background was created from.
        for (int position = 0; position < 4; position++) {
            View row = recycler.findViewHolderForAdapterPosition(position).itemView;
            assertEquals(steps.get(position).getName(), ((TextView) row.findViewById(R.id.item_name)).getText().toString());
            int arrow = shadowOf(row.findViewById(R.id.item_arrow).getBackground()).getCreatedFromResId();
            assertEquals(position == 2 ? R.mipmap.zmrsl_arrow_right_next : R.mipmap.zmrsl_arrow_right, arrow);
        }
        // Clicking position 3 must start DetailActivity with type 2 and the same step, matched by
        // id after the step travels as a Serializable extra.
        recycler.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("type", -1));
        assertEquals(steps.get(3).getId(), ((BaseModel) intent.getSerializableExtra("data")).getId());
    }

    @Test
    public void assetsGiveTheirTextAndAMissingOneGivesNoRows() {
        assertTrue(AssetsJsonFileUtils.getJson("home_cf.json").startsWith("["));
        // A missing asset must give an empty string rather than an exception.
        assertEquals("", AssetsJsonFileUtils.getJson("missing.json"));

        HomeCfListAdapter adapter = new HomeCfListAdapter();
        recycler.setAdapter(adapter);
        // A null list must leave the adapter with no rows instead of failing.
        adapter.setData(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, recycler.getChildCount());
    }
}
