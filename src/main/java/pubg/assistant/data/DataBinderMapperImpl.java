/*
 * Data-binding mapper for a module with no layouts of its own. The layout map is empty, so
 * getLayoutId returns 0 for every key and both getDataBinder overloads return null. Actual binding
 * is left to the four module mappers returned by collectDependencies. The BR id table maps only id
 * 0, to "_all".
 */
package pubg.assistant.data;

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
  private static class LayoutIds {
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<>(0);
  }

  private static class BrIds {
    public static final SparseArray<String> brIdNames = new SparseArray<>(2);

    static {
      brIdNames.put(0, "_all");
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, since that is the only entry.
    return BrIds.brIdNames.get(localId);
  }

  @Override
  public int getLayoutId(String key) {
    if (key == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIdMap.get(key);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // viewTagRequirements is empty, so get returns the SparseIntArray default of 0 and the tag
    // check is skipped. If a layout were entered with a positive value, an untagged view would
    // throw here.
    if (viewTagRequirements.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        return null;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    if (viewTagRequirements.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        return null;
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 4 matches the four dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pubg.assistant.common.DataBinderMapperImpl());
    result.add(new pubg.assistant.libreport.DataBinderMapperImpl());
    result.add(new pubg.assistant.preference.DataBinderMapperImpl());
    return result;
  }

  public static final SparseIntArray viewTagRequirements = new SparseIntArray(0);
}
