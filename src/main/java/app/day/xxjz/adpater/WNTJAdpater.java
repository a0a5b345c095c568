/*
 * Binds job items to rows with a randomly tagged title, a location line, and the salary with its
 * pay unit. The title prefix is drawn from eight fixed tags. The location line depends on the
 * address SplitUtil holds: the item's own address is shown when that address gives no city, and a
 * randomly picked label otherwise.
 */
package app.day.xxjz.adpater;

import android.content.Context;

import app.day.xxjz.R;
import app.day.xxjz.bean.workListBean;
import app.day.xxjz.util.SplitUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WNTJAdpater extends BaseQuickAdapter<workListBean.DataBean, BaseViewHolder> {


    private Context context;

    public WNTJAdpater(int layoutResId, List<workListBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }


    public WNTJAdpater(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, workListBean.DataBean item) {

        String[] te = {"长期可做", "平台推荐", "官方", "靠谱", "正规", "精选", "首推", "优选"};
        // Math.random() times 8, truncated, gives an index from 0 to 7, so any of the tags can be
        // chosen.
        helper.setText(R.id.item_title, "【" + te[(int) (Math.random() * te.length)] + "】" + item.getTitle());
        // An empty address or "中国" counts as no usable location, so the item's own address is
        // shown.
        if (SplitUtil.getInstance().getAddress().equals("") || SplitUtil.getInstance().getAddress().equals("中国")) {
            helper.setText(R.id.item_ms, "工作地点:" + item.getAddress());
        } else {
            if (SplitUtil.getInstance().getAddress().indexOf("省") != -1 && SplitUtil.getInstance().getAddress().indexOf("市") != -1) {
                // The city is cut out between 省 and 市 just as in SImg2Adpater; "浙江省杭州市" gives
                // "杭州市".
                String city = SplitUtil.getInstance().getAddress().substring(0, SplitUtil.getInstance().getAddress().indexOf("市"));
                city = city.substring(SplitUtil.getInstance().getAddress().indexOf("省")).replace("省", "");
                city = city + "市";
                // The extracted city fills 4 of the 9 slots, and the other five are fixed labels.
                String[] sc = {city, city, city, city, "全国", "在家可做", "无限制", "广州市", "地点协商安排"};
                helper.setText(R.id.item_ms, sc[(int) (Math.random() * sc.length)]);
            } else {
                helper.setText(R.id.item_ms, "工作地点:" + item.getAddress());
                // Only on this path is the random tag set above replaced with "【火爆】".
                helper.setText(R.id.item_title, "【火爆】" + item.getTitle());
            }
        }

        helper.setText(R.id.item_price, item.getSalary() + "");
        helper.setText(R.id.item_pricedw, item.getPayUnit());

    }


}
