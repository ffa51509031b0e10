package boxinfo.zih.com.boxinfogallary.secondversionui.autosearch;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.List;

/**
 * 自动补全的下拉列表。列表已经由{@link CharacterParser}匹配好了，过滤时原样显示，
 * 不再按前缀过滤（按前缀过滤会丢掉拼音首字母匹配到的结果）
 */
public class FilterAdapter extends ArrayAdapter<String> {
    private final List<String> mItems;

    public FilterAdapter(Context context, int resource, int textViewResourceId, List<String> objects) {
        super(context, resource, textViewResourceId, objects);
        mItems = objects;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                results.values = mItems;
                results.count = mItems.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }
        };
    }
}
