/*
 * Gson TypeToken capturing List<SupplyInfoEntity>, so fromJson builds a typed list.
 */
package app.map.supply;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import pubg.assistant.pubg.resource.data.entity.SupplyInfoEntity;

public final class SupplyInfoListType extends TypeToken<List<SupplyInfoEntity>> {
}
