/*
 * Binds job list items to rows that show the title, the salary and the pay unit; no other item
 * field is read.
 */
package app.day.xxjz.adpater;

import android.content.Context;
import android.widget.ImageView;

import app.day.xxjz.R;
import app.day.xxjz.bean.workListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SImg1Adpater extends BaseQuickAdapter<workListBean.DataBean, BaseViewHolder> {
    ImageView v;


    private Context context;

    public SImg1Adpater(int layoutResId, List<workListBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }


    public SImg1Adpater(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, workListBean.DataBean item) {

        // v is overwritten on every bind, so it only refers to the most recently bound row's image
        // view.
        v = helper.getView(R.id.item_ph);

        helper.setText(R.id.item_bt, item.getTitle());
        // Concatenating with "" turns the salary into text before it is set.
        helper.setText(R.id.item_price, item.getSalary() + "");
        helper.setText(R.id.item_pricedw, item.getPayUnit());

    }


}
