// Stand-in for the AlertView library's OnItemClickListener (com.bigkoo:alertview), which is not
// served: the item-click callback of an action sheet.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
