/*
 * Holder for an ongoing-class card row: time, name, description, teacher and button-label texts,
 * an animated GIF view, a circular avatar, a background layout and the CardView itself. The
 * constructor binds all nine fields through ButterKnife, so an adapter can style the card, for
 * example by changing the background or the button label, through these fields alone.
 */
package com.welvivio.teachercert.view.holder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvivio.teachercert.R;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public class ZYOpenClassHolder extends RecyclerView.ViewHolder {
    //开课中的 时间
    @BindView(R.id.open_class_time)
    public TextView openClassTime;
    //开课中的   课程名称
    @BindView(R.id.open_class_name)
    public TextView openClassName;
    //开课中的    毛述
    @BindView(R.id.open_class_maoshu)
    public TextView openClassMaoshu;
    //开课中的   动图
    @BindView(R.id.open_class_dong)
    public GifImageView openClassDong;
    //开课中的  头像
    @BindView(R.id.open_class_image)
    public CircleImageView openClassImage;
    //开课中的  老师
    @BindView(R.id.open_class_teacher)
    public TextView openClassTeacher;
    //开课中的  按钮文字
    @BindView(R.id.open_class_btName)
    public TextView openClassBtName;
    //开课中的 背景
    @BindView(R.id.open_class_linear)
    public LinearLayout openClassLinear;
    //开课中的  卡片
    @BindView(R.id.open_class_cardVew)
    public CardView openClassCardVew;

    public ZYOpenClassHolder(View view) {
        super(view);
        // Delegates to ZYOpenClassHolder_ViewBinding; the Unbinder it returns is not stored.
        ButterKnife.bind(this, view);
    }
}
