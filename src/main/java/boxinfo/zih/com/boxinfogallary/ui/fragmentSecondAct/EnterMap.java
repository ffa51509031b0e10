package boxinfo.zih.com.boxinfogallary.ui.fragmentSecondAct;

/*
 * The route map screen. The Baidu map SDK that drew the route from the start to the end place is
 * not available here and its map view is not rebuilt: this screen shows the two places as text.
 */

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import boxinfo.zih.com.boxinfogallary.BaseActivity;
import boxinfo.zih.com.boxinfogallary.R;

/**
 * 查看货源的起点和终点。extras：startProvince, startCity, startDistrict, endProvince, endCity,
 * endDistrict（已去掉"省"、"市"、"区"）
 */
public class EnterMap extends BaseActivity {
    private TextView tv_start_place;
    private TextView tv_end_place;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.setLeftViewVisible(View.VISIBLE);
        helper.setLeftText("查看地图");
        helper.setTitleVisible(View.GONE);
        tv_start_place = (TextView) findViewById(R.id.tv_start_place);
        tv_end_place = (TextView) findViewById(R.id.tv_end_place);
        tv_start_place.setText("起点：" + getPlace("start"));
        tv_end_place.setText("终点：" + getPlace("end"));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_enter_map;
    }

    /** 省-市-区，空的部分（如"全国"时的市、区）不显示 */
    private String getPlace(String prefix) {
        StringBuilder place = new StringBuilder();
        for (String key : new String[]{"Province", "City", "District"}) {
            String part = getIntent().getStringExtra(prefix + key);
            if (!part.isEmpty()) {
                if (place.length() > 0) {
                    place.append("-");
                }
                place.append(part);
            }
        }
        return place.toString();
    }
}
