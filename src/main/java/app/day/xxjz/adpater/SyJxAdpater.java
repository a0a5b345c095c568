/*
 * Binds job items to rows that show a tag picked at random from four fixed labels, a title
 * shortened to fit, and the salary with its pay unit. The tag is drawn again on each bind, so a
 * recycled row can change its tag.
 */
package app.day.xxjz.adpater;

import android.content.Context;
import android.widget.ImageView;

import app.day.xxjz.R;
import app.day.xxjz.bean.workListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SyJxAdpater extends BaseQuickAdapter<workListBean.DataBean, BaseViewHolder> {
    ImageView v;


    private Context context;

    public SyJxAdpater(int layoutResId, List<workListBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }


    public SyJxAdpater(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, workListBean.DataBean item) {
        String[] sc = {"日结兼职", "高薪兼职", "简单上手","轻松兼职"};

        helper.setText(R.id.item_jsfs,  sc[(int) (Math.random() * sc.length)]);
        // Titles of up to 13 characters show whole; from 14 characters on, only the first 12 are
        // kept, followed by "...". A 20-character title therefore shows 12 characters and the
        // ellipsis.
        if (item.getTitle().length() > 13) {
            helper.setText(R.id.item_bt, item.getTitle().substring(0, 12) + "...");
        } else {
            helper.setText(R.id.item_bt, item.getTitle());
        }
        helper.setText(R.id.item_price, item.getSalary() + "");
        helper.setText(R.id.item_pricedw, item.getPayUnit());

    }


}
