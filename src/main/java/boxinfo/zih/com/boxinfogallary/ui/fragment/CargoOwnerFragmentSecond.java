/*
 * Cargo-owner variant of BaseFragment. It places CarSourceInfoFragment at LEFT and
 * PublishResourceFragment at RIGHT, and gates RIGHT on the personal cargo status being "1".
 */
package boxinfo.zih.com.boxinfogallary.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import boxinfo.zih.com.boxinfogallary.ui.fragment.subfragment.CarSourceInfoFragment;
import boxinfo.zih.com.boxinfogallary.ui.fragment.subfragment.PublishResourceFragment;
import boxinfo.zih.com.boxinfogallary.utils.AppPreferrences;

/**
 * 货主
 */
public class CargoOwnerFragmentSecond extends BaseFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate must run first so that fragmentList exists. The first add becomes the
        // always-reachable page.
        fragmentList.clear();
        fragmentList.add(new CarSourceInfoFragment());
        fragmentList.add(new PublishResourceFragment());

    }

    @Override
    protected boolean canPublish() {
        // The check is only a string comparison, so an absent status stays false and the toast is
        // shown instead.
        return TextUtils.equals("1", AppPreferrences.getPersonalCargoStatus(getContext()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // This must come after the super call, because the title fields are still unset before it
        // runs.
        fragment_title_left.setText("车源信息");
        fragment_title_right.setText("发布货源");
        return view;
    }

}
