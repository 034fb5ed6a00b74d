/*
 * Answers the data binding runtime's lookups for this module, whose own layout table is empty.
 * Neither getDataBinder overload ever returns a binding: each returns null or throws. getLayoutId
 * resolves no tag and returns 0, and convertBrIdToString knows only id 0. collectDependencies
 * hands the runtime two further mappers, so bindings for layouts declared in those modules are
 * resolved through them instead.
 */
package pubg.assistant.libreport;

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
  // Layout ids of this module that have generated bindings (none here)
  public static final SparseIntArray bindingIds;

  static {
    bindingIds = new SparseIntArray(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root,
      int layoutId) {
    // SparseIntArray.get gives 0 for an absent key, so with the empty table filled below, every
    // lookup gives 0 and the tag check is skipped.
    int mapped = bindingIds.get(layoutId);
    if (mapped > 0) {
      if (root.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag falls back to 0, the same result as a null tag.
    Integer tmpVal = LayoutIds.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an absent key, so any id other than 0 returns null.
    String tmpVal = BrIdNames.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The list keeps this order, with the base-adapters mapper first and the common module's
    // mapper second.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pubg.assistant.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views != null && views.length != 0) {
      int mapped = bindingIds.get(layoutId);
      if (mapped > 0 && views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
      return null;
    } else {
      return null;
    }
  }

  private static class BrIdNames {
    public static final SparseArray<String> brIdNames;

    static {
      brIdNames = new SparseArray<String>(2);
      brIdNames.put(0, "_all");
    }
  }

  private static class LayoutIds {
    public static final HashMap<String, Integer> layoutIdsByName;

    static {
      layoutIdsByName = new HashMap<String, Integer>(0);
    }
  }
}
