/*
 * Gson TypeToken capturing List<SupplyGroupEntity>, so fromJson builds a typed list.
 */
package app.map.supply;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import pubg.assistant.pubg.resource.data.entity.SupplyGroupEntity;

public final class SupplyGroupListType extends TypeToken<List<SupplyGroupEntity>> {
}
