/*
 * Binds each DiscoveryMainEntity to a list row. Glide loads the image into one view, and the title
 * and description go into two text views. The entity is also stored as the row view's tag.
 */
package com.evrivik.module_discovery.main.views;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrivik.module_discovery.R;
import com.evrivik.module_discovery.main.datas.DiscoveryMainEntity;

import java.util.List;

public class DiscoveryMainAdapter extends BaseQuickAdapter<DiscoveryMainEntity, BaseViewHolder> {

    private Context context;
    /**
     * Shared by every row: caches images on disk with DiskCacheStrategy.ALL and shows drawable w1
     * until the load finishes.
     */
    protected RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.w1);

    public DiscoveryMainAdapter(Context context, int layoutResId, List<DiscoveryMainEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoveryMainEntity item) {

        helper.itemView.setTag(item);
        int position = helper.getAdapterPosition();
        // View Sh is shown only at adapter position 1 and hidden elsewhere, including when the
        // position is NO_POSITION (-1). Without a header, position 1 is the second row.
        helper.setGone(R.id.Sh, position != 1);
        ImageView iconView = helper.getView(R.id.Z2);
        Glide.with(context)
                .load(item.getImg())
                .apply(requestOptions)
                .into(iconView);
        helper.setText(R.id.Ih, item.getTitle());
        helper.setText(R.id.V1, item.getDescription());
    }
}
