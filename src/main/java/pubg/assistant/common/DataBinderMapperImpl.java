/*
 * A data-binding mapper with no layouts of its own. Its layout-id and view-type tables are empty,
 * so both getDataBinder calls return null and getLayoutId gives 0. convertBrIdToString knows only
 * id 0. Through collectDependencies the data-binding framework also consults the base-adapters
 * mapper.
 */
package pubg.assistant.common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final android.util.SparseIntArray viewTypeTags = new android.util.SparseIntArray(0);

  @Override public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so only a layout registered with a positive
    // type requires a tagged root view.
    if (viewTypeTags.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    if (viewTypeTags.get((layoutId)) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override public int getLayoutId(String key) {
    // Both a null key and an unknown key give 0, meaning no layout.
    if (key == null) {
      return 0;
    } else {
      Integer tmpVal = LayoutIdHolder.layoutIds.get(key);
      return tmpVal != null ? tmpVal : 0;
    }
  }

  @Override public String convertBrIdToString(int localizedId) {
    // SparseArray.get returns null for an unknown id; only id 0 maps to "_all".
    String localizedName = BrNameHolder.brNames.get(localizedId);
    return localizedName;
  }

  @Override public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
    // The base-adapters mapper is the only dependency, so it is the one the framework consults
    // alongside this mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class BrNameHolder {
    public static final android.util.SparseArray<String> brNames = new android.util.SparseArray<String>(2);

    static {
      brNames.put(0, "_all");
    }
  }

  private static class LayoutIdHolder {
    public static final java.util.HashMap<String, Integer> layoutIds = new java.util.HashMap<String, Integer>(0);
  }
}
