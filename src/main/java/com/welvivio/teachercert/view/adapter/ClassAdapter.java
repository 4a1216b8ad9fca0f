/*
 * Fills course package cards. Each card shows the package name, type, optional tag, description,
 * price and buyer count, plus three teacher names and photos. A fourth photo appears only when its
 * image field is set. Image fields go through UserSettings.resolveUrl before Picasso loads them
 * into the views. Tapping a card sends its position to ClassItemClickListener.
 */
package com.welvivio.teachercert.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.bean.ZYClassBean;
import com.welvivio.teachercert.view.common.UserSettings;
import com.welvivio.teachercert.view.holder.ZYClassHolder;

import java.util.List;

/*
 *
 *选课adapter
 *
 * ClassAdapter.java
 */
public class ClassAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ZYClassBean.API_KeChengAllListBean> classes;
    /**
     * Must be set with setListener before any card is tapped, because the click handler calls it
     * without a null check.
     */
    public ClassItemClickListener listener;

    public ClassAdapter(Context context, List<ZYClassBean.API_KeChengAllListBean> classes) {
        this.context = context;
        this.classes = classes;
    }

    @NonNull
    public ZYClassHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new ZYClassHolder(LayoutInflater.from(context).inflate(R.layout.adapter_class_item_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because createHolder only builds ZYClassHolder.
        bindHolder((ZYClassHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void bindHolder(@NonNull final ZYClassHolder holder, final int position) {
        holder.classTitle.setText(classes.get(position).getPackageName());
        holder.className.setText(classes.get(position).getPackageTypeName());
        // The tag label is hidden when the package has no tag text, so a recycled card does not
        // keep the tag of another package.
        if (TextUtils.isEmpty(classes.get(position).getTaoCanBiaoQian())) {
            holder.classTejia.setVisibility(View.GONE);
        } else {
            holder.classTejia.setVisibility(View.VISIBLE);
            holder.classTejia.setText(classes.get(position).getTaoCanBiaoQian());
        }
        holder.classContent.setText(classes.get(position).getTaoCanMiaoShu());
        // The price is turned into text before it reaches setText.
        holder.classMoney.setText(classes.get(position).getPackagePrice() + "");
        // The purchase count is followed by the text "people have bought".
        holder.classGoumaiText.setText(classes.get(position).getGouMaiCount() + "人已购买");
        // classImage4 is shown and loaded only when TeacherImageFour is set.
        if (TextUtils.isEmpty(classes.get(position).getTeacherImageFour())) {
            holder.classImage4.setVisibility(View.GONE);
        } else {
            holder.classImage4.setVisibility(View.VISIBLE);
            Picasso.with(context).load(UserSettings.resolveUrl(classes.get(position).getTeacherImageFour())).into(holder.classImage4);
        }
        holder.classImageText1.setText(classes.get(position).getPackageTeacherOne());
        holder.classImageText2.setText(classes.get(position).getPackageTeacherTwo());
        holder.classImageText3.setText(classes.get(position).getPackageTeacherThree());
        //老师照片
        Picasso.with(context).load(UserSettings.resolveUrl(classes.get(position).getTeacherImageOne())).into(holder.classImage1);
        Picasso.with(context).load(UserSettings.resolveUrl(classes.get(position).getTeacherImageTwo())).into(holder.classImage2);
        Picasso.with(context).load(UserSettings.resolveUrl(classes.get(position).getTeacherImageThree())).into(holder.classImage3);

        //点击回调
        holder.classItemCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time, and it is sent as is.
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read directly.
        return classes.size();
    }


    public void setListener(ClassItemClickListener listener) {
        this.listener = listener;
    }

    //item点击监听
    public static interface ClassItemClickListener {
        void onItemClick(int position);
    }
}
