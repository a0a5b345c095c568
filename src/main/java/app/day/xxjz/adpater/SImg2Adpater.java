/*
 * Binds job items to rows whose title gets a bracketed prefix derived from the address SplitUtil
 * holds, and hides item_ms on every bind. An empty address, "中国", or an address missing "省" or "市"
 * gives "【火爆】". Otherwise the text between those two characters becomes a city, and the prefix is
 * drawn at random from a list in which that city fills four of seven slots.
 */
package app.day.xxjz.adpater;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.day.xxjz.R;
import app.day.xxjz.bean.workListBean;
import app.day.xxjz.util.SplitUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SImg2Adpater extends BaseQuickAdapter<workListBean.DataBean, BaseViewHolder> {
    private TextView item_ms;


    private Context context;

    public SImg2Adpater(int layoutResId, List<workListBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }


    public SImg2Adpater(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, workListBean.DataBean item) {

        item_ms = helper.getView(R.id.item_ms);
        item_ms.setVisibility(View.GONE);
        if (SplitUtil.getInstance().getAddress().equals("") || SplitUtil.getInstance().getAddress().equals("中国")) {
            helper.setText(R.id.item_title, "【火爆】" + item.getTitle());
        } else {
            // Example: "广东省深圳市" cut before 市 gives "广东省深圳", cut from the index of 省 gives "省深圳",
            // and removing 省 and appending 市 gives "深圳市".
            if (SplitUtil.getInstance().getAddress().indexOf("省") != -1 && SplitUtil.getInstance().getAddress().indexOf("市") != -1) {
                String city = SplitUtil.getInstance().getAddress().substring(0, SplitUtil.getInstance().getAddress().indexOf("市"));
                city = city.substring(SplitUtil.getInstance().getAddress().indexOf("省")).replace("省", "");
                city = city + "市";
                // The city fills 4 of the 7 slots, so about 4 binds in 7 show the city and the
                // rest show one of the three fixed labels.
                String[] sc = {city, city, city, city, "全国", "在家可做", "无限制"};
                helper.setText(R.id.item_title, "【" + sc[(int) (Math.random() * sc.length)] + "】" + item.getTitle());
            } else {

                helper.setText(R.id.item_title, "【火爆】" + item.getTitle());
            }
        }
        helper.setText(R.id.item_price, item.getSalary() + "");
        helper.setText(R.id.item_pricedw, item.getPayUnit());

    }


}
