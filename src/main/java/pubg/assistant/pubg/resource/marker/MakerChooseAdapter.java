/*
 * Backs a RecyclerView of supply groups, each row a checkbox labelled with the group name and an
 * optional icon loaded with Glide. Which rows are checked is decided by checkedIds, a
 * comma-separated id string. setItems seeds that string from a floating-window preference keyed by
 * the first item's package and type, or from every unlocked group when nothing is saved, and
 * checkItem appends to it. Each bound checkbox gets a SupplyCheckListener holding this adapter,
 * the holder, the entity and its position, and setDisabled greys out every checkbox at once.
 */
package pubg.assistant.pubg.resource.marker;

import util.AppUtils2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import pubg.assistant.floatview.util.FloatWindowUtils;
import app.marker.map.SupplyCheckListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.pubg.resource.R;
import pubg.assistant.pubg.resource.data.entity.SupplyGroupEntity;

public class MakerChooseAdapter extends RecyclerView.Adapter<MakerChooseAdapter.ViewHolder> {
    public Context context;
    /**
     * Replaced as a whole by setItems on the main thread; may be null, which getItemCount treats
     * as zero rows.
     */
    public List<SupplyGroupEntity> items = new ArrayList<>();
    public boolean disabled = false;
    /**
     * Ids joined by commas, possibly with a leading comma such as ",1,3"; membership is tested by
     * wrapping both sides in commas.
     */
    public String checkedIds;
    public ChooseListener listener;

    public MakerChooseAdapter(Context context) {
        this.context = context;
        new Gson();
    }

    public void setDisabled(boolean disabled) {
        // Only a real change triggers a full rebind, since each bind resets the enabled state of
        // every visible checkbox.
        if (this.disabled != disabled) {
            this.disabled = disabled;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_maker_choose, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        SupplyGroupEntity entity = items.get(position);
        // The old listener is detached first so the setChecked calls below, made on a possibly
        // recycled view, are not reported as user changes.
        holder.checkBox.setOnCheckedChangeListener(null);
        // Locked groups are always shown unchecked, whatever checkedIds holds.
        if (entity.locked == 1) {
            holder.checkBox.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.radio_button_round), null, null, null);
            holder.checkBox.setChecked(false);
        } else {
            holder.checkBox.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.radio_button_round), null, null, null);
            // Wrapping in commas stops partial matches: with checkedIds ",3,17", id 17 finds
            // ",17," in ",,3,17,", while id 7 finds nothing because ",7," never appears.
            if (("," + checkedIds + ",").contains("," + entity.id + ",")) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        }
        if (disabled) {
            holder.checkBox.setEnabled(false);
        } else {
            holder.checkBox.setEnabled(true);
        }

        // INVISIBLE keeps the icon's space in the row.
        if (TextUtils.isEmpty(items.get(position).img)) {
            holder.image.setVisibility(View.INVISIBLE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions().centerCrop();
            options.dontAnimate().centerCrop();
            // -Dassistant.images.url points the icons at another image server.
            Glide.with(context)
                    .load(String.format(System.getProperty("assistant.images.url", "https://images.example") + "/%s", items.get(position).img))
                    .apply(options)
                    .into(holder.image);
        }

        holder.checkBox.setText(items.get(position).getName());
        holder.checkBox.setOnCheckedChangeListener(new SupplyCheckListener(this, holder, entity, position));
    }

    public void setItems(List<SupplyGroupEntity> items) {
        // Stays null for a null or empty list, in which case checkedIds is left as it was.
        String ids = null;
        if (items == null || items.size() <= 0) {
        } else {
            // Type "0" groups read the key "fw_check_id" plus the package; any other type reads
            // the same key with "_b" appended, so the two kinds keep separate selections.
            if ("0".equals((items.get(0).getType()))) {
                ids = FloatWindowUtils.getFloatingString(context, "fw_check_id" + items.get(0).pkg, null);
            } else {
                ids = FloatWindowUtils.getFloatingString(context, "fw_check_id" + items.get(0).pkg + "_b", null);
            }
        }
        // With no saved selection, every unlocked group starts checked; for groups 1, 2 (locked)
        // and 3 this yields ",1,3".
        if (items != null && items.size() > 0 && ids == null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (SupplyGroupEntity entity : items) {
                if (entity.locked != 1) {
                    stringBuilder.append("," + entity.getId());
                }
            }
            ids = stringBuilder.toString();
        }

        // The refresh is posted to the main thread, so this may be called from any thread. items
        // and checkedIds are replaced on the main thread too, just before that refresh runs.
        String newIds = ids;
        BaseApplication.instance.postToMainThread(() -> {
            if (newIds != null) {
                checkedIds = newIds;
            }
            this.items = items;
            notifyDataSetChanged();
        });
    }

    public void checkItem(int position) {
        // -1 is the no-pending-selection value and is ignored.
        if (position == -1) {
            return;
        }
        SupplyGroupEntity entity = items.get(position);
        // Appends the id only if absent and does not refresh; the caller must notify the adapter
        // for the checkbox to change.
        if (!("," + checkedIds + ",").contains("," + entity.id + ",")) {
            checkedIds = checkedIds + "," + entity.id;
        }
    }

    public void setListener(ChooseListener listener) {
        this.listener = listener;
    }

    /**
     * Logs a panel click with the package, map and game id; type 1 is recorded as action "3",
     * otherwise "1" when showing and "2" when hiding.
     */
    public void trackClick(String clickName, int type, boolean isShow, String mapName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pkg", BaseApplication.instance.getAppHelper().packageName);
        params.put("click_name", clickName);
        if (type == 1) {
            params.put("click_action", "3");
        } else {
            params.put("click_action", isShow ? "1" : "2");
        }
        params.put("map", mapName);
        params.put("gid", BaseApplication.instance.getGameState().getGameId());
        AppUtils2.logEvent("main_pubg_resource_map_panel_click", params);
    }

    /**
     * Caches the row's icon and checkbox so binding does no view lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.maker_image_view);
            checkBox = itemView.findViewById(R.id.checkbox);

        }
    }

    public interface ChooseListener {
    }
}
