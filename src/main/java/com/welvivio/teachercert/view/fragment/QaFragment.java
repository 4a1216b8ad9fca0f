/*
 * Live question-and-answer tab fragment obtained from newInstance, which attaches the supplied
 * Bundle as arguments. A Player may be stored in a field through setPlayer. On each view creation,
 * onCreateView hands back a new empty FrameLayout created from the fragment's context.
 */
package com.welvivio.teachercert.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gensee.player.Player;

/**
 * 直播问答页：内容由直播 SDK 的 Player 绘制
 */
public class QaFragment extends Fragment {

    private Player player;

    public static QaFragment newInstance(Bundle args) {
        QaFragment fragment = new QaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(getContext());
    }
}
