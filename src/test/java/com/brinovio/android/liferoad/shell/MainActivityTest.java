/*
 * Robolectric tests that launch MainActivity, switch its tabs by clicking, and follow rows into
 * DetailActivity. Each tap goes through tapToDetail, which checks the started intent's type and
 * data and then builds the detail activity from that same intent. assertOnlySection then requires
 * exactly one of the six detail sections to be visible. The type sent ties each list to its
 * section: home steps 0, home ingredients 1, second steps 2, tools 3, projects 4 and foods 5.
 */
package com.brinovio.android.liferoad.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brinovio.android.liferoad.shell.activity.DetailActivity;
import com.brinovio.android.liferoad.shell.fragment.HomeFragment;
import com.brinovio.android.liferoad.shell.fragment.SecondFragment;
import com.brinovio.android.liferoad.shell.fragment.ThirdFragment;
import com.brinovio.android.liferoad.shell.model.BaseModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The main screen's tabs, their lists and the detail screen that each row opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;

    @Before
    public void setUp() {
        // setup runs create, start and resume, so onCreate has already shown the home tab. Idling
        // lets the fragment transaction commit and its lists lay out.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The click goes through MainActivity's own tab listener, and the idle applies the commit
     * before the caller inspects the container.
     */
    private void selectTab(int tabId) {
        main.findViewById(tabId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads whichever fragment currently sits in the container that showTab replaces into.
     */
    private Fragment shownFragment() {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /**
     * Only rows already laid out have a view holder, so the position must be on screen after the
     * last idle.
     */
    private View row(int recyclerId, int position) {
        RecyclerView recycler = main.findViewById(recyclerId);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps the row and opens the detail screen it asks for, checking the type it sends. */
    private View tapToDetail(View row, int type, BaseModel expected) {
        row.performClick();
        // getNextStartedActivity removes the intent it returns, so each tap's intent is read once.
        // The model is compared by id rather than by identity.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getIntExtra("type", -1));
        assertEquals(expected.getId(), ((BaseModel) intent.getSerializableExtra("data")).getId());
        // The detail activity is built from the exact intent the row produced. Its decor view is
        // returned so that callers can look up any section.
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get().getWindow().getDecorView();
    }

    /**
     * Passing View.NO_ID requires all six sections to be GONE, because no section id equals it.
     */
    private static void assertOnlySection(View detail, int sectionId) {
        int[] sections = {R.id.home_step_layout, R.id.home_cf_layout, R.id.second_step_layout,
                R.id.second_tool_layout, R.id.third_project_layout, R.id.third_food_layout};
        for (int section : sections) {
            assertEquals(section == sectionId ? View.VISIBLE : View.GONE, detail.findViewById(section).getVisibility());
        }
    }

    @Test
    public void detailWithoutDataOrKnownTypeShowsNoSectionAndBackFinishes() {
        // Type 0 with no data extra still shows no section, so choosing a section needs the data
        // as well as a known type.
        DetailActivity empty = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("type", 0)).setup().get();
        assertOnlySection(empty.getWindow().getDecorView(), View.NO_ID);
        empty.findViewById(R.id.back).performClick();
        assertTrue(empty.isFinishing());

        // An unknown type with valid data also shows no section and leaves the title empty.
        Intent unknown = new Intent().putExtra("type", 9).putExtra("data", BaseModel.getHomeStepList().get(0));
        View detail = Robolectric.buildActivity(DetailActivity.class, unknown).setup().get().getWindow().getDecorView();
        assertOnlySection(detail, View.NO_ID);
        assertEquals("", text(detail, R.id.app_bar_title));
    }

    @Test
    public void tabsSwitchAmongTheThreeFragments() {
        assertTrue(shownFragment() instanceof HomeFragment);
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
        selectTab(R.id.tab_second);
        assertTrue(shownFragment() instanceof SecondFragment);
        assertTrue(main.findViewById(R.id.tab_second).isSelected());
        assertFalse(main.findViewById(R.id.tab_home).isSelected());
        selectTab(R.id.tab_third);
        assertTrue(shownFragment() instanceof ThirdFragment);
        selectTab(R.id.tab_home);
        assertTrue(shownFragment() instanceof HomeFragment);
    }

    @Test
    public void homeStepRowOpensTypeZeroDetail() {
        List<BaseModel> steps = BaseModel.getHomeStepList();
        // The adapter must hold every home step, even though only laid-out rows are checked.
        assertEquals(steps.size(), ((RecyclerView) main.findViewById(R.id.home_step_recycler)).getAdapter().getItemCount());
        View row = row(R.id.home_step_recycler, 1);
        // Home step rows show the model's type field, not its name, and the detail title uses the
        // type as well.
        assertEquals(steps.get(1).getType(), text(row, R.id.item_name));

        View detail = tapToDetail(row, 0, steps.get(1));
        assertOnlySection(detail, R.id.home_step_layout);
        assertEquals(steps.get(1).getType(), text(detail, R.id.app_bar_title));
        assertEquals(steps.get(1).getName(), text(detail, R.id.detail_home_step_name));
        assertEquals(steps.get(1).getFunction(), text(detail, R.id.detail_function));
        assertEquals(steps.get(1).getIntro(), text(detail, R.id.detail_home_step_intro));
        assertNotNull(detail.findViewById(R.id.detail_home_step_iv).getBackground());
    }

    @Test
    public void homeIngredientGridOpensTypeOneDetail() {
        RecyclerView grid = main.findViewById(R.id.home_cf_recycler);
        // Ingredients are laid out two per grid row.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        BaseModel item = BaseModel.getHomeChenFenList().get(0);
        View row = row(R.id.home_cf_recycler, 0);
        assertEquals(item.getName(), text(row, R.id.item_name));

        View detail = tapToDetail(row, 1, item);
        assertOnlySection(detail, R.id.home_cf_layout);
        assertEquals(item.getName(), text(detail, R.id.app_bar_title));
        // The detail adds Chinese caption prefixes to the name, effect and skin types, while the
        // intro has no prefix.
        assertEquals("名称：" + item.getName(), text(detail, R.id.detail_home_cf_name));
        assertEquals("功效：" + item.getEffect(), text(detail, R.id.detail_home_cf_effect));
        assertEquals(item.getIntro(), text(detail, R.id.detail_home_cf_intro));
        assertEquals("适用肤质：" + item.getSkinTypes(), text(detail, R.id.detail_home_cf_skinTypes));
    }

    @Test
    public void secondStepEntriesOpenTheirItems() {
        selectTab(R.id.tab_second);
        List<BaseModel> steps = BaseModel.getSecondStepList();
        // The ten fixed entry views of the second tab, listed in id order.
        int[] entries = {R.id.item_name_one, R.id.item_name_two, R.id.item_name_three, R.id.item_name_four,
                R.id.item_name_five, R.id.item_name_six, R.id.item_name_seven, R.id.item_name_eight,
                R.id.item_name_nine, R.id.item_name_ten};
        // Maps each entry to the step it opens. Entries four and six open steps five and three,
        // swapped, and every other entry opens the step at its own index.
        int[] opened = {0, 1, 2, 5, 4, 3, 6, 7, 8, 9};
        for (int i = 0; i < entries.length; i++) {
            View entry = main.findViewById(entries[i]);
            BaseModel item = steps.get(opened[i]);
            assertEquals(item.getName(), ((TextView) entry).getText().toString());
            // Each entry is a plain TextView clicked directly, and each one opens a fresh detail
            // activity with type 2.
            View detail = tapToDetail(entry, 2, item);
            assertOnlySection(detail, R.id.second_step_layout);
            assertEquals(item.getName(), text(detail, R.id.app_bar_title));
            assertEquals(item.getIntro(), text(detail, R.id.detail_second_step_intro));
            assertEquals(item.getTool(), text(detail, R.id.detail_second_step_tool));
            assertEquals(item.getTricks(), text(detail, R.id.detail_second_step_tricks));
        }
    }

    @Test
    public void secondToolRowOpensTypeThreeDetail() {
        selectTab(R.id.tab_second);
        BaseModel item = BaseModel.getSecondToolsList().get(0);
        // Tool rows carry an image in item_iv as well as a name.
        View row = row(R.id.home_tool_recycler, 0);
        assertEquals(item.getName(), text(row, R.id.item_name));
        assertNotNull(row.findViewById(R.id.item_iv).getBackground());

        View detail = tapToDetail(row, 3, item);
        assertOnlySection(detail, R.id.second_tool_layout);
        assertEquals(item.getName(), text(detail, R.id.app_bar_title));
        assertEquals(item.getIntro(), text(detail, R.id.detail_second_tool_intro));
        assertEquals(item.getTricks(), text(detail, R.id.detail_second_tool_tricks));
        assertNotNull(detail.findViewById(R.id.detail_second_tool_iv).getBackground());
    }

    @Test
    public void thirdProjectRowOpensTypeFourDetail() {
        // Projects are checked on row 0 only, and their detail shows intro and effect with no
        // prefixes.
        selectTab(R.id.tab_third);
        BaseModel item = BaseModel.getThirdProjectList().get(0);
        View row = row(R.id.third_project_recycler, 0);
        assertEquals(item.getName(), text(row, R.id.item_name));

        View detail = tapToDetail(row, 4, item);
        assertOnlySection(detail, R.id.third_project_layout);
        assertEquals(item.getName(), text(detail, R.id.app_bar_title));
        assertEquals(item.getIntro(), text(detail, R.id.detail_third_project_intro));
        assertEquals(item.getEffect(), text(detail, R.id.detail_third_project_effect));
        assertNotNull(detail.findViewById(R.id.detail_third_project_iv).getBackground());
    }

    @Test
    public void thirdFoodGridOpensTypeFiveDetail() {
        selectTab(R.id.tab_third);
        RecyclerView grid = main.findViewById(R.id.home_food_recycler);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Position 1 covers the second cell of the first grid row.
        BaseModel item = BaseModel.getThirdFoodList().get(1);
        View row = row(R.id.home_food_recycler, 1);
        assertEquals(item.getName(), text(row, R.id.item_name));
        assertNotNull(row.findViewById(R.id.item_iv).getBackground());

        View detail = tapToDetail(row, 5, item);
        assertOnlySection(detail, R.id.third_food_layout);
        assertEquals(item.getName(), text(detail, R.id.app_bar_title));
        // The food detail fields carry caption prefixes for name, attention, product and disease.
        assertEquals("营养名称：" + item.getName(), text(detail, R.id.detail_third_food_name));
        assertEquals("注意事项：" + item.getAttention(), text(detail, R.id.detail_third_food_attention));
        assertEquals("对应食物：" + item.getProduct(), text(detail, R.id.detail_third_food_product));
        assertEquals("对应症状：" + item.getDisease(), text(detail, R.id.detail_third_food_disease));
        assertNotNull(detail.findViewById(R.id.detail_third_food_iv).getBackground());
    }
}
