package app.gameboard.controls;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import pubg.assistant.game.libs.floatview.R;

/**
 * 功能卡片适配器
 */
public class FunctionCardAdapter extends BaseAdapter
{
    public LayoutInflater inflater;
    /**
     * Held by reference, not copied. Changes to this list reach the screen only after
     * notifyDataSetChanged. Must be non-null, because getCount reads its size.
     */
    public List<FunctionCardItem> items;
    public Context context;

    public FunctionCardAdapter(Context ctx, List<FunctionCardItem> arr)
    {
        context = ctx;
        items = arr;
        inflater = LayoutInflater.from(ctx);
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // Uses the position as the id, so ids are not stable when cards are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        ViewHolder holder;
        // Inflates only when there is no view to recycle. Recycled views carry their holder in the
        // tag, which avoids repeated findViewById calls.
        if (view == null) {
            // With a null parent, the root's layout params from XML are not applied.
            view = inflater.inflate(R.layout.item_function_board_card, null);
            holder = new ViewHolder();
            holder.cardLayout = view.findViewById(R.id.rl_function_card);
            holder.iconView = view.findViewById(R.id.iv_function_card_icon);
            holder.textView = view.findViewById(R.id.iv_function_card_text);
            holder.switchView = view.findViewById(R.id.iv_function_card_switch);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Every bound attribute below is set on every call. A recycled view still shows the
        // previous card's text, colors and drawables until they are overwritten.
        FunctionCardItem card = items.get(i);
        holder.textView.setText(card.title);
        // The selected flag drives all four visual states together: text color, switch icon and
        // card background, plus the icon from iconRes.
        holder.textView.setTextColor(card.selected ?
                context.getResources().getColor(R.color.gameboard_select_text_color) : context.getResources().getColor(R.color.gameboard_card_unselect_tv_color));
        holder.iconView.setImageDrawable(context.getResources().getDrawable(card.iconRes));
        holder.switchView.setImageDrawable(card.selected ? context.getResources().getDrawable(R.drawable.ic_function_board_card_select) :
                context.getResources().getDrawable(R.drawable.ic_function_board_card_unselect));
        holder.cardLayout.setBackgroundResource(card.selected ? R.drawable.gameboard_commercial_card_selected :
                R.drawable.gameboard_commercial_card_normal);
        return view;
    }

    class ViewHolder
    {
        public RelativeLayout cardLayout;
        public ImageView iconView;
        public TextView textView;
        public ImageView switchView;

        public ViewHolder()
        {
        }
    }
}
