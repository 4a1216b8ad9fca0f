/*
 * Connects a ZYLoginActivity to the views of its layout. The constructor looks up each required
 * view by id and stores it in a field of the activity. For eight of those views it also installs a
 * click listener that forwards the clicked View to the activity's single onViewClicked(View)
 * handler, so that handler has to tell the views apart, for example by id. The eight clickable
 * views are also kept in this object's own fields so that unbind() can detach their listeners. The
 * object is used once: construct it after the layout is set and call unbind() once when the views
 * go away, because a second unbind() throws.
 */
package com.welvivio.teachercert.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvivio.teachercert.R;

public class ZYLoginActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind() sets this to null, and that is how a repeated
     * unbind() is detected.
     */
    private ZYLoginActivity target;

    /**
     * Clickable views are kept here only so unbind() can remove their listeners. Views that are
     * never clicked need no entry.
     */
    private View loginFinshView;
    private View qingchuView;
    private View seePasswordView;
    private View noSeePasswordView;
    private View loginButtonView;
    private View forgetPasswordView;
    private View immediateRegistrationView;
    private View advisoryLinearView;

    @UiThread
    public ZYLoginActivity_ViewBinding(ZYLoginActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set before this runs, or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYLoginActivity_ViewBinding(final ZYLoginActivity target, View source) {
        this.target = target;

        View view;
        
        // findRequiredView throws IllegalStateException naming the given description when the id
        // is absent. A layout missing any of these ids therefore fails at bind time rather than
        // later with a null field.
        view = Utils.findRequiredView(source, R.id.login_finsh, "field 'loginFinsh' and method 'onViewClicked'");
        // castView checks the view's type, so changing this view's class in the layout without
        // changing the field type also fails here.
        target.loginFinsh = Utils.castView(view, R.id.login_finsh, "field 'loginFinsh'", ImageView.class);
        loginFinshView = view;
        // The debouncing listener drops clicks that arrive before a previous click has been
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        
        // A display-only view, fetched and cast in one call with no listener, so this object keeps
        // no field for it.
        target.questionsTitle = Utils.findRequiredViewAsType(source, R.id.questions_title, "field 'questionsTitle'", TextView.class);
        
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
        
        target.phoneEditext = Utils.findRequiredViewAsType(source, R.id.phone_editext, "field 'phoneEditext'", EditText.class);
        
        view = Utils.findRequiredView(source, R.id.qingchu, "field 'qingchu' and method 'onViewClicked'");
        target.qingchu = Utils.castView(view, R.id.qingchu, "field 'qingchu'", ImageView.class);
        qingchuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        
        target.passwordEditext = Utils.findRequiredViewAsType(source, R.id.password_editext, "field 'passwordEditext'", EditText.class);
        
        view = Utils.findRequiredView(source, R.id.See_password, "field 'SeePassword' and method 'onViewClicked'");
        target.SeePassword = Utils.castView(view, R.id.See_password, "field 'SeePassword'", ImageView.class);
        seePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.NoSee_password, "field 'NoSeePassword' and method 'onViewClicked'");
        target.NoSeePassword = Utils.castView(view, R.id.NoSee_password, "field 'NoSeePassword'", ImageView.class);
        noSeePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
        target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
        loginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.Forget_passwodrd, "field 'ForgetPasswodrd' and method 'onViewClicked'");
        target.ForgetPasswodrd = Utils.castView(view, R.id.Forget_passwodrd, "field 'ForgetPasswodrd'", TextView.class);
        forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.Immediate_registration, "field 'ImmediateRegistration' and method 'onViewClicked'");
        target.ImmediateRegistration = Utils.castView(view, R.id.Immediate_registration, "field 'ImmediateRegistration'", TextView.class);
        immediateRegistrationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        
        target.advisoryPhone = Utils.findRequiredViewAsType(source, R.id.advisory_phone, "field 'advisoryPhone'", TextView.class);
        
        view = Utils.findRequiredView(source, R.id.advisory_linear, "field 'advisoryLinear' and method 'onViewClicked'");
        target.advisoryLinear = Utils.castView(view, R.id.advisory_linear, "field 'advisoryLinear'", LinearLayout.class);
        advisoryLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ZYLoginActivity target = this.target;
        // A null target means unbind() already ran. The exception makes a double unbind visible
        // instead of silently touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the other steps, so if a later step throws, this binding still counts as
        // unbound.
        this.target = null;

        // Nulling the activity's view fields lets the views be released while the activity object
        // lives on. Activity code that touches these fields after this point sees null.
        target.loginFinsh = null;
        target.questionsTitle = null;
        target.bottomLayout = null;
        target.phoneEditext = null;
        target.qingchu = null;
        target.passwordEditext = null;
        target.SeePassword = null;
        target.NoSeePassword = null;
        target.login = null;
        target.ForgetPasswodrd = null;
        target.ImmediateRegistration = null;
        target.advisoryPhone = null;
        target.advisoryLinear = null;

        // Listeners are removed as well, because each anonymous listener holds the activity and
        // would keep it reachable from its view.
        loginFinshView.setOnClickListener(null);
        loginFinshView = null;
        qingchuView.setOnClickListener(null);
        qingchuView = null;
        seePasswordView.setOnClickListener(null);
        seePasswordView = null;
        noSeePasswordView.setOnClickListener(null);
        noSeePasswordView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        immediateRegistrationView.setOnClickListener(null);
        immediateRegistrationView = null;
        advisoryLinearView.setOnClickListener(null);
        advisoryLinearView = null;
    }
}
