/*
 * Car-owner variant of BaseFragment. It shows GoodsSourceInfoFragment at LEFT and
 * PublishCarResourceFragment at RIGHT, and gates RIGHT on the stored car status being "1".
 */
package boxinfo.zih.com.boxinfogallary.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import boxinfo.zih.com.boxinfogallary.ui.fragment.subfragment.GoodsSourceInfoFragment;
import boxinfo.zih.com.boxinfogallary.ui.fragment.subfragment.PublishCarResourceFragment;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;

/**
 * 车主
 */
public class CarOwnerFragmentSecond extends BaseFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list was created empty by super.onCreate. The order of adds fixes which page is
        // ungated.
        fragmentList.clear();
        fragmentList.add(new GoodsSourceInfoFragment());
        fragmentList.add(new PublishCarResourceFragment());

    }

    @Override
    protected boolean canPublish() {
        // Any value other than "1", including null, blocks the publish page.
        return TextUtils.equals("1", AppPreferrences.getCarStatus(getContext()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // These texts are set after super.onCreateView, which is where the title views are bound.
        fragment_title_left.setText("货源信息");
        fragment_title_right.setText("发布车源");
        return view;
    }
}
