/*
 * Reacts to a supply row's checkbox in the marker chooser. It reports the click, updates the map
 * overlay controller's selection, then records the row in the adapter's comma-joined checkedIds
 * string and persists that string. The controller is reached by casting adapter.listener to
 * SettingViewCallback and the setting view's listener to MapSettingListener. Rows whose entity is
 * locked are forced back to unchecked and return before checkedIds or storage are touched.
 */
package app.marker.map;

import android.widget.CompoundButton;

import pubg.assistant.floatview.util.FloatWindowUtils;
import app.resource.MapOverlayController;
import app.resource.MapSettingListener;

import java.util.Iterator;
import java.util.List;

import pubg.assistant.pubg.resource.data.entity.SupplyGroupEntity;
import pubg.assistant.pubg.resource.data.entity.SupplyInfoEntity;
import pubg.assistant.pubg.resource.marker.MakerChooseAdapter;
import pubg.assistant.pubg.resource.marker.MakerSettingView;
import pubg.assistant.pubg.resource.marker.MarkerFloatingView;

public class SupplyCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MakerChooseAdapter.ViewHolder holder;
    public final SupplyGroupEntity entity;
    public final MakerChooseAdapter adapter;
    /**
     * Index of the row, used both for adapter.items and for controller.groups, so it only picks
     * the matching group when the two lists share order.
     */
    public final int position;

    public SupplyCheckListener(MakerChooseAdapter adapter, MakerChooseAdapter.ViewHolder holder, SupplyGroupEntity entity, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 追踪点击选项
        try {
            // Any exception here, including an out-of-range position in adapter.items, is only
            // printed, so tracking never blocks the selection update below.
            adapter.trackClick(holder.checkBox.getText().toString(), entity.locked,
                    isChecked, adapter.items.get(position).getPkg());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 设置按钮的内部回调监听器
        MakerChooseAdapter.ChooseListener listener = adapter.listener;
        if (listener != null) {
            // Unchecked cast: a ChooseListener of any other class throws ClassCastException here,
            // before the controller is touched.
            SettingViewCallback callback = (SettingViewCallback) listener;
            if (MakerSettingView.getListener(callback.settingView) != null) {
                MapSettingListener settingListener = (MapSettingListener) MakerSettingView.getListener(callback.settingView);
                MapOverlayController controller = settingListener.controller;
                List<SupplyGroupEntity> groups = controller.groups;
                // With a null or empty group list the controller is left alone, but the checkbox
                // bookkeeping below still runs.
                if (groups != null && groups.size() != 0) {
                    if (position >= controller.groups.size()) {
                        // Only the row right after the last group is handled, keyed by the row's
                        // own entity id. With 3 groups, position 3 toggles entity.id and position
                        // 4 changes nothing in the controller.
                        if (position == controller.groups.size()) {
                            // 切换选中状态
                            if (controller.selectedIds.indexOf(entity.id) < 0) {
                                controller.selectedIds.add(entity.id);
                            } else {
                                // Removes every copy of the id. The add branch never creates a
                                // second copy, because it checks indexOf first.
                                Iterator<String> iterator = controller.selectedIds.iterator();
                                while (iterator.hasNext()) {
                                    if (iterator.next().equals(entity.id)) {
                                        iterator.remove();
                                    }
                                }
                            }
                            MarkerFloatingView floatingView = controller.floatingView;
                            if (floatingView != null) {
                                floatingView.redraw();
                            }
                        }
                    } else if (controller.groups.get(position).id.equals("FLIGHT_ROUTE_ID")) {
                        // 切换飞行航线的选中状态
                        if (controller.selectedIds.indexOf(controller.groups.get(position).id) < 0) {
                            controller.selectedIds.add(controller.groups.get(position).id);
                        } else {
                            Iterator<String> iterator = controller.selectedIds.iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next().equals(controller.groups.get(position).id)) {
                                    iterator.remove();
                                }
                            }
                        }
                        // The route only needs a redraw, whereas the supply branch below rebuilds
                        // the floating view's data.
                        MarkerFloatingView floatingView = controller.floatingView;
                        if (floatingView != null) {
                            floatingView.redraw();
                        }
                    } else if (controller.groups.get(position).locked == 1) {
                        // Locked groups never change selectedIds. The controller opens the share
                        // screen and hides the overlay instead.
                        MapOverlayController.notifyLocked(controller, position);
                        controller.update();
                    } else {
                        // 切换物资的选中状态
                        if (controller.selectedIds.indexOf(controller.groups.get(position).id) < 0) {
                            controller.selectedIds.add(controller.groups.get(position).id);
                        } else {
                            Iterator<String> iterator = controller.selectedIds.iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next().equals(controller.groups.get(position).id)) {
                                    iterator.remove();
                                }
                            }
                        }
                        // queryInfos gets the whole selection after the toggle, so the view is
                        // reset to the infos of every selected id, not just the changed one.
                        List<SupplyInfoEntity> list = controller.queryInfos(controller.selectedIds);
                        MarkerFloatingView floatingView = controller.floatingView;
                        if (floatingView != null) {
                            floatingView.setData(list);
                        }
                    }
                }
            }
        }

        // 物资按钮判断
        if (entity.locked == 1) {
            // 锁定的物资不能选中
            if (holder.checkBox.getText().toString().toLowerCase().contains("flare")) {
                // 记录是否点击了信号弹
                FloatWindowUtils.putFloatingBoolean(adapter.context, "has_show_flare_toast", true);
            } else if (FloatWindowUtils.getFloatingBoolean(adapter.context, "has_show_flare_toast")) {
                // The flag is set by a locked flare row and cleared by any other locked row, so it
                // reflects only the latest locked row touched.
                FloatWindowUtils.putFloatingBoolean(adapter.context, "has_show_flare_toast", false);
            }
            // If the box was checked, reverting it makes Android call onCheckedChanged again with
            // isChecked false; the return keeps this call from storing the locked id.
            holder.checkBox.setChecked(false);
            return;
        }
        // 未选中
        if (!isChecked) {
            if ((adapter.checkedIds + ",").contains("," + entity.id + ",")) {
                // checkedIds holds each id with a leading comma. Checking "a" then "b" from ""
                // gives ",a,b", and unchecking "a" leaves ",b". The contains tests match whole
                // comma-delimited ids.
                String str = (adapter.checkedIds + ",").replace("," + entity.id + ",", ",");
                // Drops the comma appended for matching. Unchecking "b" from ",a,b" gives ",a,b,"
                // then ",a," then ",a".
                adapter.checkedIds = str.substring(0, str.length() - 1);
            }
        } else {
            // 选中
            if (!(adapter.checkedIds + ",").contains("," + entity.id + ",")) {
                // Checking "c" on an empty string gives ",c"; ids already present are skipped, so
                // none repeats.
                String str = adapter.checkedIds + "," + entity.id;
                adapter.checkedIds = str;
            }
        }
        // 存储当前选中的param
        if (!"FLIGHT_ROUTE_ID".equals(entity.id)) {
            // Type "0" stores under fw_check_id plus pkg; any other type, null included, adds
            // "_b", so each type keeps its own selection per package.
            if ("0".equals(entity.getType())) {
                FloatWindowUtils.putFloatingString(adapter.context, "fw_check_id" + entity.pkg, adapter.checkedIds);
            } else {
                FloatWindowUtils.putFloatingString(adapter.context, "fw_check_id" + entity.pkg + "_b", adapter.checkedIds);
            }
        } else {
            // 飞行航线选中存储
            if ("0".equals(adapter.items.get(0).getType())) {
                // The route row takes its type from the first adapter item rather than from
                // itself, so it shares that list's key; an empty items list throws here.
                FloatWindowUtils.putFloatingString(adapter.context, "fw_check_id" + entity.pkg, adapter.checkedIds);
            } else {
                FloatWindowUtils.putFloatingString(adapter.context, "fw_check_id" + entity.pkg + "_b", adapter.checkedIds);
            }
        }
    }
}
