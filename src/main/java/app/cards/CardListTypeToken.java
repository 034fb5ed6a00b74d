package app.cards;

import com.google.gson.reflect.TypeToken;
import com.valrono.assistant.entity.CardEntity;

import java.util.List;

/**
 * Gson type token capturing List<CardEntity>, so a JSON array deserializes into card entities; the
 * repository argument is ignored.
 */
public class CardListTypeToken extends TypeToken<List<CardEntity>> {

    public CardListTypeToken(CardRepository cardRepository) {
    }


}
