/*
 * Fills one row of a list of signed-up jobs from a BaomingReturnBean.DataBean, using the row
 * layout the caller passes in.
 */
package app.day.xxjz.adpater;

import android.content.Context;

import app.day.xxjz.R;
import app.day.xxjz.bean.BaomingReturnBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Binds a job the user signed up for: its title and its company.
 */
public class YBaoMingWorkAdpater extends BaseQuickAdapter<BaomingReturnBean.DataBean, BaseViewHolder> {

    private Context context;

    public YBaoMingWorkAdpater(int layoutResId, List<BaomingReturnBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaomingReturnBean.DataBean item) {
        // Both text views come from the layout passed in, so it must contain item_title and
        // item_ms.
        helper.setText(R.id.item_title, item.getTitle());
        helper.setText(R.id.item_ms, item.getCompany());
    }
}
