/*
 * Binds banner slides from a list of DateBean items, setting each slide's picture from the bean's
 * drawable resource id.
 */
package app.day.xxjz.adpater;

import app.day.xxjz.bean.DateBean;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Shows each banner picture from its DateBean's image resource.
 */
public class ImageAdapter extends BannerImageAdapter<DateBean> {

    public ImageAdapter(List<DateBean> data) {
        super(data);
    }

    @Override
    public void onBindView(BannerImageHolder holder, DateBean data, int position, int size) {
        // position and size are not used; the picture depends only on the bean.
        holder.imageView.setImageResource(data.getImageRes());
    }
}
