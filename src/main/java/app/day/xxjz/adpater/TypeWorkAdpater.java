/*
 * Binds job items to rows that show a title shortened to fit, the pay type, the salary joined to
 * its pay unit, and an image picked at random from a fixed list of mipmap resources. The image is
 * drawn again on each bind, so a recycled row can change its picture.
 */
package app.day.xxjz.adpater;

import android.content.Context;
import android.util.Log;

import app.day.xxjz.R;
import app.day.xxjz.bean.workListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class TypeWorkAdpater extends BaseQuickAdapter<workListBean.DataBean, BaseViewHolder> {
    private GifImageView tv_img;
    private int postions;
    private Context context;

    public TypeWorkAdpater(int layoutResId, List<workListBean.DataBean> data, Context context, int postion) {
        super(layoutResId, data);

        this.context = context;
        this.postions = postion;
    }


    public TypeWorkAdpater(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, workListBean.DataBean item) {

        int[] photo = {R.mipmap.zx04, R.mipmap.zx01, R.mipmap.zx03, R.mipmap.zx02, R.mipmap.zx05, R.mipmap.zx06, R.mipmap.zx06};
        Log.w("Title", item.getTitle() + "///" + item.getTitle().length());
        helper.setText(R.id.item_title, item.getTitle());
        // Titles under 15 characters show whole; from 15 characters on, the first 14 are kept,
        // followed by "...". A 15-character title becomes 14 characters and the ellipsis.
        if (item.getTitle().length() < 15) {
            helper.setText(R.id.item_title, item.getTitle());
        } else {
            Log.w("item_title", item.getTitle().substring(0, 14) + "...");
            helper.setText(R.id.item_title, item.getTitle().substring(0, 14) + "...");

        }
        helper.setText(R.id.item_ms, item.getPayType());
        // Salary and unit are joined with no separator into the single item_price view.
        helper.setText(R.id.item_price, item.getSalary() + "" + item.getPayUnit());
        tv_img = helper.getView(R.id.tv_image);
        // The index is random times 6, truncated, so it runs from 0 to 5 and the seventh entry is
        // never picked; it equals the sixth, so every distinct image can still appear.
        tv_img.setImageResource(photo[(int) (Math.random() * (photo.length - 1))]);


    }


}
