/*
 * Data binding mapper for this module that maps no layouts of its own and instead lists twelve
 * library-module mappers in collectDependencies. Its layout tables start empty and nothing here
 * fills them. As a result, getLayoutId gives 0 for any tag and both getDataBinder overloads return
 * null, which leaves real binding to the dependency mappers. The BR lookup maps only id 0 to
 * "_all".
 */
package com.valrono.assistant;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so with no entries the tag checks in
   * getDataBinder are skipped.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 12 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tordabex.pubg.DataBinderMapperImpl());
    result.add(new pubg.assistant.bizpermission.DataBinderMapperImpl());
    result.add(new pubg.assistant.common.DataBinderMapperImpl());
    result.add(new pubg.assistant.data.DataBinderMapperImpl());
    result.add(new pubg.assistant.game.libs.floatview.DataBinderMapperImpl());
    result.add(new pubg.assistant.game.libs.screencapture.DataBinderMapperImpl());
    result.add(new pubg.assistant.keepalive.DataBinderMapperImpl());
    result.add(new pubg.assistant.libpermission.DataBinderMapperImpl());
    result.add(new pubg.assistant.libreport.DataBinderMapperImpl());
    result.add(new pubg.assistant.pubg.resource.DataBinderMapperImpl());
    result.add(new pubg.assistant.screenlocation.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 yields null, because SparseArray.get returns null for a missing key.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only a positive mapped id requires the view to carry a tag; a null tag then throws
    // RuntimeException.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index error occurs.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The map sits in a nested class, so it is created only when getLayoutId first uses it.
   */
  private static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  private static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<>(2);

    static {
      sKeys.put(0, "_all");
    }
  }
}
