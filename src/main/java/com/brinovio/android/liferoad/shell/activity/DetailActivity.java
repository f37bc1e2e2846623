/*
 * Shows a detail screen for one BaseModel item that a list row passed in through its intent. The
 * screen inflates one layout that holds six sections and looks up the views of all six. It then
 * uses the integer "type" extra to make exactly one section visible and fill it from the model.
 * The title bar is set only inside the chosen case. A null model or an unknown type leaves every
 * section untouched.
 */
package com.brinovio.android.liferoad.shell.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinovio.android.liferoad.shell.R;
import com.brinovio.android.liferoad.shell.model.BaseModel;
import com.brinovio.android.liferoad.shell.util.Util;

public class DetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zmrsl_activity_detail);
        //返回
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Every view is looked up before the switch, even though each case uses only one section's
        // views. A change to the layout must keep all these ids, or findViewById returns null and
        // the later setText or setVisibility call fails in whichever case uses it.
        TextView app_bar_title = findViewById(R.id.app_bar_title);
        LinearLayout home_step_layout = findViewById(R.id.home_step_layout);
        ImageView detail_home_step_iv = findViewById(R.id.detail_home_step_iv);
        TextView detail_home_step_name = findViewById(R.id.detail_home_step_name);
        TextView detail_home_step_intro = findViewById(R.id.detail_home_step_intro);
        TextView detail_function = findViewById(R.id.detail_function);
        LinearLayout home_cf_layout = findViewById(R.id.home_cf_layout);
        TextView detail_home_cf_name = findViewById(R.id.detail_home_cf_name);
        TextView detail_home_cf_intro = findViewById(R.id.detail_home_cf_intro);
        TextView detail_home_cf_effect = findViewById(R.id.detail_home_cf_effect);
        TextView detail_home_cf_skinTypes = findViewById(R.id.detail_home_cf_skinTypes);
        LinearLayout second_step_layout = findViewById(R.id.second_step_layout);
        TextView detail_second_step_intro = findViewById(R.id.detail_second_step_intro);
        TextView detail_second_step_tool = findViewById(R.id.detail_second_step_tool);
        TextView detail_second_step_tricks = findViewById(R.id.detail_second_step_tricks);
        LinearLayout second_tool_layout = findViewById(R.id.second_tool_layout);
        ImageView detail_second_tool_iv = findViewById(R.id.detail_second_tool_iv);
        TextView detail_second_tool_intro = findViewById(R.id.detail_second_tool_intro);
        TextView detail_second_tool_tricks = findViewById(R.id.detail_second_tool_tricks);
        LinearLayout third_project_layout = findViewById(R.id.third_project_layout);
        ImageView detail_third_project_iv = findViewById(R.id.detail_third_project_iv);
        TextView detail_third_project_intro = findViewById(R.id.detail_third_project_intro);
        TextView detail_third_project_effect = findViewById(R.id.detail_third_project_effect);
        LinearLayout third_food_layout = findViewById(R.id.third_food_layout);
        ImageView detail_third_food_iv = findViewById(R.id.detail_third_food_iv);
        TextView detail_third_food_name = findViewById(R.id.detail_third_food_name);
        TextView detail_third_food_attention = findViewById(R.id.detail_third_food_attention);
        TextView detail_third_food_product = findViewById(R.id.detail_third_food_product);
        TextView detail_third_food_disease = findViewById(R.id.detail_third_food_disease);

        // The adapters put "type" and "data" into a Bundle and call putExtras, which merges the
        // Bundle into the intent's extras, so getIntExtra and getSerializableExtra find them here.
        Intent intent = getIntent();
        // The default of -1 matches no case below, so the screen keeps the layout's initial state
        // with an empty title.
        int type = intent.getIntExtra("type", -1);
        BaseModel model = (BaseModel) intent.getSerializableExtra("data");
        // Without a model there is nothing to render, so setup stops here and only the back button
        // remains wired.
        if (model == null){
            return;
        }
        // Adapters send case 1 for the cf list, 2 for second-step rows, 3 for second-tool rows and
        // 5 for food rows. The home step adapter sends whatever type it was configured with.
        switch (type){
            case 0:
                home_step_layout.setVisibility(View.VISIBLE);
                // Case 0 is the only case that titles the screen with the model's type instead of
                // its name.
                app_bar_title.setText(model.getType());
                detail_home_step_iv.setBackgroundResource(Util.getResource(this, model.getPic()));
                detail_home_step_name.setText(model.getName());
                detail_function.setText(model.getFunction());
                detail_home_step_intro.setText(model.getIntro());
                break;
            case 1:
                home_cf_layout.setVisibility(View.VISIBLE);
                app_bar_title.setText(model.getName());
                // Each labelled line is built by string concatenation, so a null field appears as
                // the text "null" after its label.
                detail_home_cf_name.setText("名称："+model.getName());
                detail_home_cf_effect.setText("功效："+model.getEffect());
                detail_home_cf_intro.setText(model.getIntro());
                detail_home_cf_skinTypes.setText("适用肤质："+model.getSkinTypes());
                break;
            case 2:
                second_step_layout.setVisibility(View.VISIBLE);
                app_bar_title.setText(model.getName());
                detail_second_step_intro.setText(model.getIntro());
                detail_second_step_tool.setText(model.getTool());
                detail_second_step_tricks.setText(model.getTricks());
                break;
            case 3:
                second_tool_layout.setVisibility(View.VISIBLE);
                app_bar_title.setText(model.getName());
                detail_second_tool_intro.setText(model.getIntro());
                detail_second_tool_tricks.setText(model.getTricks());
                detail_second_tool_iv.setBackgroundResource(Util.getResource(this, model.getPic()));
                break;
            case 4:
                third_project_layout.setVisibility(View.VISIBLE);
                app_bar_title.setText(model.getName());
                detail_third_project_intro.setText(model.getIntro());
                // Case 4 fills the project section with its intro, effect and picture. The picture
                // is set as the ImageView background, not its src.
                detail_third_project_effect.setText(model.getEffect());
                detail_third_project_iv.setBackgroundResource(Util.getResource(this, model.getPic()));
                break;
            case 5:
                // Case 5 shows four labelled text lines (name, attention, product, disease) plus
                // the food picture.
                third_food_layout.setVisibility(View.VISIBLE);
                app_bar_title.setText(model.getName());
                detail_third_food_name.setText("营养名称："+model.getName());
                detail_third_food_attention.setText("注意事项："+model.getAttention());
                detail_third_food_product.setText("对应食物："+model.getProduct());
                detail_third_food_disease.setText("对应症状："+model.getDisease());
                detail_third_food_iv.setBackgroundResource(Util.getResource(this, model.getPic()));
                break;
        }
    }
}
