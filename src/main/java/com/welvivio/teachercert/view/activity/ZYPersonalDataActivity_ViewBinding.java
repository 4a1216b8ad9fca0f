/*
 * Wires ZYPersonalDataActivity's annotated fields to the views found by id under a root view, and
 * sends clicks on seven of those views to target.onViewClicked. The one-argument constructor uses
 * the activity window's decor view as that root. Each clickable view is also kept in a private
 * field so that unbind can detach its listener. unbind reverses all the wiring and can run only
 * once per binding; a second call throws.
 */
package com.welvivio.teachercert.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;
import com.welvivio.teachercert.view.customview.ZYCircleImageView;

public class ZYPersonalDataActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings have been released.
     */
    private ZYPersonalDataActivity target;

    @UiThread
    public ZYPersonalDataActivity_ViewBinding(ZYPersonalDataActivity target) {
        // Uses the window's decor view as the root, so every bound id must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYPersonalDataActivity_ViewBinding(final ZYPersonalDataActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the root; the description string
        // names the field and method for that message.
        view = Utils.findRequiredView(source, R.id.login_finsh, "field 'loginFinsh' and method 'onViewClicked'");
        target.loginFinsh = Utils.castView(view, R.id.login_finsh, "field 'loginFinsh'", ImageView.class);
        loginFinshView = view;
        // DebouncingOnClickListener drops a second click that arrives before the main thread has
        // finished handling the first, so a fast double tap does not open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_head_img, "field 'myHeadImg' and method 'onViewClicked'");
        target.myHeadImg = Utils.castView(view, R.id.my_head_img, "field 'myHeadImg'", ZYCircleImageView.class);
        myHeadImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_personal_name, "field 'activityPersonalName' and method 'onViewClicked'");
        target.activityPersonalName = Utils.castView(view, R.id.activity_personal_name, "field 'activityPersonalName'", EditText.class);
        activityPersonalNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Label views take no clicks, so they are looked up and cast in one call and not kept for
        // unbind.
        target.sexText = Utils.findRequiredViewAsType(source, R.id.sex_text, "field 'sexText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.personal_sex_rela, "field 'personalSexRela' and method 'onViewClicked'");
        target.personalSexRela = Utils.castView(view, R.id.personal_sex_rela, "field 'personalSexRela'", RelativeLayout.class);
        personalSexRelaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.xueliText = Utils.findRequiredViewAsType(source, R.id.xueli_text, "field 'xueliText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.xueli_rela, "field 'xueliRela' and method 'onViewClicked'");
        target.xueliRela = Utils.castView(view, R.id.xueli_rela, "field 'xueliRela'", RelativeLayout.class);
        xueliRelaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.workText = Utils.findRequiredViewAsType(source, R.id.work_text, "field 'workText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.work_rela, "field 'workRela' and method 'onViewClicked'");
        target.workRela = Utils.castView(view, R.id.work_rela, "field 'workRela'", RelativeLayout.class);
        workRelaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_baocun, "field 'personalBaocun' and method 'onViewClicked'");
        target.personalBaocun = Utils.castView(view, R.id.personal_baocun, "field 'personalBaocun'", Button.class);
        personalBaocunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYPersonalDataActivity target = this.target;
        // Guards against a second unbind, since the activity fields and listeners have already
        // been cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view fields; after this the activity must not touch them.
        target.loginFinsh = null;
        target.myHeadImg = null;
        target.activityPersonalName = null;
        target.sexText = null;
        target.personalSexRela = null;
        target.xueliText = null;
        target.xueliRela = null;
        target.workText = null;
        target.workRela = null;
        target.personalBaocun = null;

        // Detaches each listener so no later click can reach the released activity.
        loginFinshView.setOnClickListener(null);
        loginFinshView = null;
        myHeadImgView.setOnClickListener(null);
        myHeadImgView = null;
        activityPersonalNameView.setOnClickListener(null);
        activityPersonalNameView = null;
        personalSexRelaView.setOnClickListener(null);
        personalSexRelaView = null;
        xueliRelaView.setOnClickListener(null);
        xueliRelaView = null;
        workRelaView.setOnClickListener(null);
        workRelaView = null;
        personalBaocunView.setOnClickListener(null);
        personalBaocunView = null;
    }

    /**
     * Kept only so that unbind can detach these views' click listeners.
     */
    private View loginFinshView;
    private View myHeadImgView;
    private View activityPersonalNameView;
    private View personalSexRelaView;
    private View xueliRelaView;
    private View workRelaView;
    private View personalBaocunView;
}
