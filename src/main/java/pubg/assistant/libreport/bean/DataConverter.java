/*
 * Lets Room store a List<Long> in one text column by turning it into a JSON array string with Gson
 * and parsing it back.
 */
package pubg.assistant.libreport.bean;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class DataConverter {
    @TypeConverter
    public static String listToString(List<Long> mList) {
        return new Gson().toJson(mList);
    }

    @TypeConverter
    public static List<Long> stringToList(String s) {
        List<Long> list = null;
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds Long
        // elements instead of its default Double for numbers.
        Type type = new TypeToken<List<Long>>() {
        }.getType();
        try {
            list = new Gson().fromJson(s, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return list;
    }
}
