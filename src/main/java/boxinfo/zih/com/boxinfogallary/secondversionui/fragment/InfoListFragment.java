/*
 * Sets up a slide container with four pages, CarSourceInfoFragment, GoodsSourceInfoFragment,
 * BoxSourceInfoFragment and HuoDaiInfoFragment, by filling the inherited fragmentList and then
 * relabelling the inherited title views.
 */
package boxinfo.zih.com.boxinfogallary.secondversionui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import boxinfo.zih.com.boxinfogallary.secondversionui.fragment.infofragment.HuoDaiInfoFragment;
import boxinfo.zih.com.boxinfogallary.ui.fragment.subfragment.BoxSourceInfoFragment;
import boxinfo.zih.com.boxinfogallary.ui.fragment.subfragment.CarSourceInfoFragment;
import boxinfo.zih.com.boxinfogallary.ui.fragment.subfragment.GoodsSourceInfoFragment;

public class InfoListFragment extends SecondVersionSlideBaseFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing first keeps the list at exactly four pages if onCreate runs again on this
        // instance.
        fragmentList.clear();
        fragmentList.add(new CarSourceInfoFragment());
        fragmentList.add(new GoodsSourceInfoFragment());
        fragmentList.add(new BoxSourceInfoFragment());
        fragmentList.add(new HuoDaiInfoFragment());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        fragment_title_one.setVisibility(View.GONE);//隐藏询价发布
        fragment_title_two_1.setText("车源信息");
        // Of the two second-slot titles only fragment_title_two_1 stays shown, so four labels
        // remain visible, one for each page added in onCreate and in the same order.
        fragment_title_two_2.setVisibility(View.GONE);
        fragment_title_three.setText("货源信息");
        fragment_title_four.setText("箱源信息");
        fragment_title_five.setText("货代信息");
        return view;
    }
}
