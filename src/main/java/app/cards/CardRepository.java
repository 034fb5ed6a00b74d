package app.cards;

import util.AppUtils2;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.valrono.assistant.entity.CardEntity;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the assistant cards from the main_card.txt text file by parsing the JSON object's "result"
 * array into card entities with Gson.
 */
public class CardRepository {

    public List<CardEntity> loadCards() {
        String cards = AppUtils2.readTextFile("main_card" + ".txt");
        // Missing or empty file content returns null without any parsing.
        if (TextUtils.isEmpty(cards)) {
            return null;
        }

        List<CardEntity> values = null;
        try {
            JSONObject jsonObject = new JSONObject(cards);
            // If "result" is absent, optJSONArray returns null and toString throws. The catch then
            // reports the raw file text to Bugly and returns null.
            JSONArray jsonArray = jsonObject.optJSONArray("result");
            values = new Gson().fromJson(jsonArray.toString(), new CardListTypeToken(this).getType());
        } catch (Exception e) {
            CrashReport.postCatchedException(new Exception(cards));
            e.printStackTrace();
        }
        return values;
    }

}
