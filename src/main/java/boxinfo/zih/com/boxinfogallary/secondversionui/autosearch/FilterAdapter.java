/*
 * Shows only the candidates that the last filter run matched. getCount and getItem read mShown,
 * which starts as the full list and is replaced on each publish. Filtering always runs against
 * mItems, so each new input searches all candidates rather than the previous results.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.autosearch;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.List;

/**
 * 自动补全的下拉列表。过滤时用{@link CharacterParser}按输入模糊匹配（包含输入的文字或拼音首字母），
 * 只显示匹配到的词；不用ArrayAdapter的前缀过滤（会丢掉拼音首字母匹配到的结果）
 */
public class FilterAdapter extends ArrayAdapter<String> {
    private final List<String> mItems;
    private List<String> mShown;

    public FilterAdapter(Context context, int resource, int textViewResourceId, List<String> objects) {
        super(context, resource, textViewResourceId, objects);
        mItems = objects;
        mShown = objects;
    }

    @Override
    public int getCount() {
        return mShown.size();
    }

    @Override
    public String getItem(int position) {
        return mShown.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null constraint becomes "", which matches nothing, so clearing the input
                // empties the list.
                List<String> matched = CharacterParser.getInstance().getVagueMatchString(
                        mItems.toArray(new String[mItems.size()]), constraint == null ? "" : constraint.toString());
                results.values = matched;
                results.count = matched.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // performFiltering runs off the main thread, so mShown is swapped only here in
                // publishResults, which runs on the UI thread.
                mShown = (List<String>) results.values;
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }
}
