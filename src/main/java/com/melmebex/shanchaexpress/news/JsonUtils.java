/*
 * Gson helpers that turn objects into JSON and back, building a new Gson on each call. Null or
 * empty input yields null instead of an exception, and jsonToObject also returns null on any parse
 * failure.
 */
package com.melmebex.shanchaexpress.news;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class JsonUtils {


    //对象转json数据
    public static String toJsonString(Object object){
        if (object == null){
            return null;
        }
        Gson gson = new Gson();
        return gson.toJson(object);
    }
    //json数据转对象
    public static Object jsonToObject(String json, Class type){
        if (TextUtils.isEmpty(json)){
            return null;
        }
        try {
            Gson gson = new Gson();
            return gson.fromJson(json,type);
        }catch (Exception e){
            return null;
        }
    }

    //json数据转list
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz)
    {
        if (TextUtils.isEmpty(json)||clazz == null){
            return null;
        }
        // The text is first parsed as a list of JsonObject, and each element is then converted to
        // clazz. A TypeToken cannot carry a runtime Class as its element type. Unlike
        // jsonToObject, parse errors here are not caught.
        Type type = new TypeToken<ArrayList<JsonObject>>()
        {}.getType();
        ArrayList<JsonObject> jsonObjects = new Gson().fromJson(json, type);

        ArrayList<T> arrayList = new ArrayList<>();
        for (JsonObject jsonObject : jsonObjects)
        {
            arrayList.add(new Gson().fromJson(jsonObject, clazz));
        }
        return arrayList;
    }


}
