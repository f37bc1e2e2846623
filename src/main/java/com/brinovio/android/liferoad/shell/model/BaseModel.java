/*
 * Holds the text fields for one display entry, plus a selection flag, and loads lists of these
 * entries from JSON. Each static loader reads one fixed asset file through
 * AssetsJsonFileUtils.getJson and parses it with Gson into a List of BaseModel. Nothing is cached,
 * so every call reads and parses the file again and returns new objects. Gson fills the fields by
 * matching JSON keys to field names.
 */
package com.brinovio.android.liferoad.shell.model;

import com.brinovio.android.liferoad.shell.util.AssetsJsonFileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

public class BaseModel implements Serializable {

    /**
     * A fixed serialVersionUID lets serialized instances be read back after the class changes, as
     * long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String intro;
    private String type;

    //主营
    private String function;
    private String effect;
    /**
     * Gson matches keys to the field name as written, so the JSON key must be "SkinTypes" with a
     * capital S. The getter and setter names do not change this.
     */
    private String SkinTypes;

    //清洁工具
    private String tool;
    private String tricks;
    private String product;
    private String attention;
    private String disease;


    private String pic;

    //判断是否是选中的
    private boolean isCheck;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public String getSkinTypes() {
        return SkinTypes;
    }

    public void setSkinTypes(String skinTypes) {
        SkinTypes = skinTypes;
    }

    public String getTool() {
        return tool;
    }

    public void setTool(String tool) {
        this.tool = tool;
    }

    public String getTricks() {
        return tricks;
    }

    public void setTricks(String tricks) {
        this.tricks = tricks;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getDisease() {
        return disease;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /*---------------------------------主页----------------------------------*/
    public static List<BaseModel> getHomeChenFenList() {
        // Every loader below follows this same pattern and differs only in the asset file name.
        String path = "home_cf.json";
        String json = AssetsJsonFileUtils.getJson(path);
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the List<BaseModel> element type, which erasure
        // would otherwise drop. Without it, Gson would build generic maps instead of BaseModel
        // objects. A null JSON string makes Gson return null rather than an empty list.
        return gson.fromJson(json, new TypeToken<List<BaseModel>>() {}.getType());
    }

    public static List<BaseModel> getHomeStepList() {
        String path = "home_step.json";
        String json = AssetsJsonFileUtils.getJson(path);
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<List<BaseModel>>() {}.getType());
    }

    /*---------------------------------二级----------------------------------*/
    public static List<BaseModel> getSecondStepList() {
        // The returned list is new on each call, so changing it does not affect later calls.
        String path = "second_step.json";
        String json = AssetsJsonFileUtils.getJson(path);
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<List<BaseModel>>() {}.getType());
    }

    public static List<BaseModel> getSecondToolsList() {
        String path = "second_tools.json";
        String json = AssetsJsonFileUtils.getJson(path);
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<List<BaseModel>>() {}.getType());
    }

    /*---------------------------------三级----------------------------------*/
    public static List<BaseModel> getThirdFoodList() {
        String path = "third_food.json";
        String json = AssetsJsonFileUtils.getJson(path);
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<List<BaseModel>>() {}.getType());
    }

    public static List<BaseModel> getThirdProjectList() {
        // Fields missing from an entry stay null, so readers of these objects must allow for null
        // strings.
        String path = "third_project.json";
        String json = AssetsJsonFileUtils.getJson(path);
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<List<BaseModel>>() {}.getType());
    }
}
