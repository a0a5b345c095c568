/*
 * Binds sign-up entries to message-style rows: the company name with "有限公司" removed, a contact
 * line built from one randomly chosen entry of the item's contact list, and a randomly generated
 * time. Nothing is kept between binds, so rebinding the same row can show a different contact and
 * time.
 */
package app.day.xxjz.adpater;

import android.content.Context;
import android.util.Log;

import app.day.xxjz.R;
import app.day.xxjz.bean.BaomingReturnBean;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageAdpater extends BaseQuickAdapter<BaomingReturnBean.DataBean, BaseViewHolder> {

    private Context context;

    public MessageAdpater(int layoutResId, List<BaomingReturnBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }


    public MessageAdpater(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BaomingReturnBean.DataBean item) {
        Log.w("messh", JSON.toJSONString(item));
        String[] sc = {"板砖（上海）网络科技有限公司", "用友网络科技股份有限公司", "上海亿仁网络科技有限公司", "厦门大蜂网络科技有限公司", "桂林科希网络科技有限公司",
                "珠海聚贤亚洲人力资源有限公司", "无锡梁溪人力资源有限公司", "广州聚旗人力资源有限公司", "重庆民渝人力资源管理有限公司", "厦门丁丁网络科技有限公司"};
        helper.setText(R.id.message_name, item.getCompany().replace("有限公司", ""));
        if (item.getContactType().equals("QQ")) {
            // ContactContent holds several values separated by "<br/>"; Math.random() times the
            // count, truncated, gives an index from 0 to count−1, so three entries yield 0, 1 or
            // 2.
            String[] qq = item.getContactContent().split("<br/>");
            helper.setText(R.id.message_ms, "我的QQ号:" + qq[(int) (Math.random() * qq.length)] + "添加时请备注...");
        } else if (item.getContactType().equals("微信") || item.getContactType().equals("手机号")) {
            String[] wx = item.getContactContent().split("<br/>");
            helper.setText(R.id.message_ms, "我的微信号:" + wx[(int) (Math.random() * wx.length)] + "添加时请备注...");
        }
        // Hours run 0–23 and minutes and seconds 0–59, printed without zero padding, so a result
        // can read 7:5:42.
        helper.setText(R.id.message_time, (int) (Math.random() * 24) + ":" + (int) (Math.random() * 60) + ":" + (int) (Math.random() * 60));
    }
}
