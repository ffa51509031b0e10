/*
 * Box-owner variant of BaseFragment. Page LEFT is BoxSourceInfoFragment and page RIGHT is
 * PublishBoxResourceFragment, which can be reached only while the stored box status equals "1".
 */
package boxinfo.zih.com.boxinfogallary.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import boxinfo.zih.com.boxinfogallary.ui.fragment.subfragment.BoxSourceInfoFragment;
import boxinfo.zih.com.boxinfogallary.ui.fragment.subfragment.PublishBoxResourceFragment;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;
import boxinfo.zih.com.boxinfogallary.utils.CommonUtils;

/**
 * 箱主
 */
public class BoxResourceFragmentSecond extends BaseFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.debug("ChildFrament---box----onCreate---");
        // This runs after super.onCreate has created fragmentList. Clearing first guarantees
        // exactly two pages, in LEFT then RIGHT order.
        fragmentList.clear();
        fragmentList.add(new BoxSourceInfoFragment());
        fragmentList.add(new PublishBoxResourceFragment());

    }

    @Override
    public boolean canPublish() {
        // TextUtils.equals accepts null, so a missing status simply fails the check instead of
        // throwing.
        return TextUtils.equals("1", AppPreferrences.getBoxStatus(getContext()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        CommonUtils.debug("ChildFrament--box--onCreateView---");
        // The title views are looked up only inside super.onCreateView, so the texts must be set
        // after that call.
        fragment_title_left.setText("箱源信息");
        fragment_title_right.setText("发布箱源");
        return view;
    }
}
