/*
 * Turns a subclass's single row layout and count into a RecyclerView adapter whose rows report
 * taps and long presses, with their position, to one shared listener. The view type is ignored, so
 * every row inflates the same layout and any holder can be rebound to any position.
 */
package boxinfo.zih.com.boxinfogallary.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * RecyclerView 适配器的基类：子类给出条目布局 {@link #getLayout()} 和条目数 {@link #getCount()}，
 * 在 onBindViewHolder 里先调用 super（设置条目的点击和长按），再通过
 * {@link ViewHolder#getView(int)} 取控件绑定数据。
 */
public abstract class BaseRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener onItemClickListener;

    /** 条目布局 */
    public abstract int getLayout();

    /** 条目数 */
    public abstract int getCount();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching it to the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayout(), parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The listener is read when the row is tapped, so one set after binding still applies.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is the one captured when this row was last bound, and the row
                    // keeps reporting it until it is bound again.
                    onItemClickListener.onItemClickListener(v, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemLongClickListener(v, position);
                    // Returning true consumes the long press, so the row's click does not also
                    // fire on release; with no listener the press is left unhandled.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(View v, int position);

        void onItemLongClickListener(View v, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        /** 按 id 取条目里的控件 */
        public <T extends View> T getView(int id) {
            // The generic result is unchecked: a wrong T throws ClassCastException where it is
            // used, and an unknown id gives null.
            return itemView.findViewById(id);
        }

        public void setText(int id, String text) {
            // Throws if the id is absent or the view is not a TextView.
            TextView textView = getView(id);
            textView.setText(text);
        }
    }
}
