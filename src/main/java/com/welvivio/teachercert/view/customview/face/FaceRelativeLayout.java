/*
 * Composes an emoticon input panel: an EditText, a toggle button and a paged grid chooser with
 * indicator dots. On inflation it takes FaceManager's pages and builds one GridView per page,
 * framed by a blank page on each side, opens the ViewPager on the first grid and keeps currentPage
 * pointing at the adapter of the visible grid. Grid taps append an emoticon span to the input or,
 * for the delete cell, remove text through deleteChar, which the hardware delete key also uses.
 * Taps on the button and the input show or hide the chooser and report the change through
 * OnKeyboardToggleListener.
 */
package com.welvivio.teachercert.view.customview.face;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welvivio.teachercert.R;

import java.util.ArrayList;
import java.util.List;

public class FaceRelativeLayout extends RelativeLayout implements View.OnClickListener, AdapterView.OnItemClickListener {
    private EditText  input;
    private View      faceChooser;

    private ViewPager viewPager;
    private LinearLayout imageContainer;

    /**
     * Holds a blank view, one grid per emoticon page, then another blank view, so pager position
     * equals grid index plus one.
     */
    private ArrayList<View> pageViews;
    /**
     * One dot per entry in pageViews, so dot indices match pager positions.
     */
    private ArrayList<ImageView> dotViews;

    /**
     * Index into adapters, kept equal to the pager position minus one.
     */
    private int currentPage = 0;

    private Context context;

    /**
     * Parallel to the grid pages: adapters.get(n) backs the grid at pager position n + 1.
     */
    private List<FaceAdapter> adapters;
    private OnCorpusSelectedListener corpusListener;

    private int softKeyboardHeight;

    public FaceRelativeLayout(Context context) {
        super(context);
        this.context = context;
    }

    public FaceRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FaceRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public void setSoftKeyboardHeight(int height) {
        this.softKeyboardHeight = height;
    }


    private List<List<Emoticon>> faceGroups;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Takes the list at inflation time; if FaceManager has not loaded yet, createPages finds
        // no pages and only the two blank views are built.
        faceGroups = FaceManager.getInstance().pages;
        initView();
    }

    /**
     * 初始化页面
     */
    private void initView() {
        // Order matters: createPages reads faceGroups, createDots needs pageViews and the dot
        // container found in bindViews, and setupPager needs the pages and dots.
        bindViews();
        createPages();
        createDots();
        setupPager();
    }


    public interface OnKeyboardToggleListener {
        void onVisibilityChanged(boolean showing);
    }

    private OnKeyboardToggleListener keyboardListener;

    public void setListener(OnKeyboardToggleListener listener) {
        keyboardListener = listener;
    }

    public void setOnCorpusSelectedListener(OnCorpusSelectedListener listener) {
        corpusListener = listener;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_sendmessage:
                // The chooser is hidden and the listener told only when it was actually showing.
                if (faceChooser.getVisibility() == VISIBLE) {
                    faceChooser.setVisibility(GONE);
                    if (keyboardListener != null) {
                        keyboardListener.onVisibilityChanged(false);
                    }
                }
                break;
            case R.id.btn_face_qa_a:
                if (faceChooser.getVisibility() == VISIBLE) {
                    faceChooser.setVisibility(GONE);
                    if (keyboardListener != null) {
                        keyboardListener.onVisibilityChanged(false);
                    }
                } else {
                    // The panel appears 100 ms later, while the listener below is told at once, so
                    // it runs before the chooser is visible.
                    faceChooser.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            faceChooser.setVisibility(VISIBLE);
                        }
                    }, 100);

                    if (keyboardListener != null) {
                        keyboardListener.onVisibilityChanged(true);
                    }

                }
                break;
        }
    }

    /**
     * Returns whether anything was hidden; unlike onClick it does not notify keyboardListener.
     */
    public boolean hideFaceChooser() {
        if (faceChooser.getVisibility() == VISIBLE) {
            faceChooser.setVisibility(GONE);
            return true;
        }
        return false;
    }

    private void bindViews() {
        // 获取控件
        viewPager = findViewById(R.id.vp_contains);
        input = findViewById(R.id.et_sendmessage);
        imageContainer = findViewById(R.id.iv_image);

        //绑定事件
        input.setOnClickListener(this);
        findViewById(R.id.btn_face_qa_a).setOnClickListener(this);

        faceChooser = findViewById(R.id.ll_facechoose);
        // A delete key-down is handled by deleteChar and consumed, so the EditText's own delete
        // does not also run; key-up events pass through.
        input.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    deleteChar();
                    return true;
                }
                return false;
            }
        });
    }

    private void createPages() {
        pageViews = new ArrayList<>();
        // 左侧添加空页
        View nullView1 = new View(context);
        // 设置透明背景
        nullView1.setBackgroundColor(Color.TRANSPARENT);
        pageViews.add(nullView1);

        // 中间添加表情页
        adapters = new ArrayList<>();
        GridView gridView;
        for (int i = 0; i < faceGroups.size(); i++) {
            gridView = new GridView(context);
            FaceAdapter adapter = new FaceAdapter(context, faceGroups.get(i));
            gridView.setAdapter(adapter);
            adapters.add(adapter);
            gridView.setOnItemClickListener(this);
            // Seven columns lay out the 21 items of a page as three rows.
            gridView.setNumColumns(7);
            gridView.setBackgroundColor(Color.TRANSPARENT);
            gridView.setHorizontalSpacing(1);
            gridView.setVerticalSpacing(1);
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gridView.setCacheColorHint(0);
            gridView.setPadding(5, 10, 5, 0);
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            gridView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            gridView.setGravity(Gravity.CENTER);
            pageViews.add(gridView);
        }

        // 右侧添加空页面
        View nullView2 = new View(context);
        // 设置透明背景
        nullView2.setBackgroundColor(Color.TRANSPARENT);
        pageViews.add(nullView2);
    }

    private void createDots() {
        dotViews = new ArrayList<>();
        for (int i = 0; i < pageViews.size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setBackgroundResource(R.drawable.ic_face_spit_normal);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            params.leftMargin = 10;
            params.rightMargin = 10;
            params.width = 20;
            params.height = 20;
            imageContainer.addView(imageView, params);
            // The first and last dots belong to the blank edge pages and stay hidden.
            if (i == 0 || i == pageViews.size() - 1) {
                imageView.setVisibility(View.GONE);
            }
            // Dot 1 starts highlighted to match the initial pager position of 1.
            if (i == 1) {
                imageView.setBackgroundResource(R.drawable.ic_face_spit_press);
            }
            dotViews.add(imageView);
        }
    }

    private void setupPager() {
        viewPager.setAdapter(new FacePagerAdapter(pageViews));
        // Opens on the first grid rather than the leading blank page, and currentPage matches it.
        viewPager.setCurrentItem(1);
        currentPage = 0;

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // Example: position 2 is the second grid, so currentPage becomes 1.
                currentPage = arg0 - 1;
                updateDots(arg0);

                // dotViews.size() - 1 is the last pager position, the trailing blank page.
                // Reaching either blank page moves the pager back one step, and that
                // setCurrentItem reports the new position through onPageSelected again, which
                // resets currentPage. With three grids, positions run 0..4 and landing on 4
                // returns to 3, currentPage 2.
                if (arg0 == dotViews.size() - 1 || arg0 == 0) {
                    if (arg0 == 0) {
                        viewPager.setCurrentItem(arg0 + 1);// 设置为第二屏
                        dotViews.get(1).setBackgroundResource(R.drawable.ic_face_spit_press);
                    } else {
                        viewPager.setCurrentItem(arg0 - 1);// 设置为倒数第二屏
                        dotViews.get(arg0 - 1).setBackgroundResource(R.drawable.ic_face_spit_press);
                    }
                }
            }
        });
    }

    public void updateDots(int arg0) {
        // Starts at 1 because dot 0 belongs to the hidden leading blank page.
        for (int i = 1; i < dotViews.size(); i++) {
            if (arg0 == i) {
                dotViews.get(i).setBackgroundResource(R.drawable.ic_face_spit_press);
            } else {
                dotViews.get(i).setBackgroundResource(R.drawable.ic_face_spit_normal);
            }
        }
    }

    private void deleteChar() {
        // 删除光标前的字符，末尾为表情时整体删除
        int i = input.getSelectionStart();
        String text = input.getText().toString();
        if (i > 0) {
            // substring(i - 1) runs to the end of the text, so it equals "]" only when the cursor
            // sits at the end right after a ']'. Example: "hi[ab]" with cursor 6 finds '[' at 2
            // and deletes 2..6, leaving "hi"; anywhere else one character is removed, and at
            // cursor 0 nothing happens.
            String sss = text.substring(i - 1);
            int j = text.lastIndexOf("[");
            if ("]".equals(sss) && j >= 0) {
                Editable edit = input.getText();
                edit.delete(j, i);
            } else {
                Editable edit = input.getText();
                edit.delete(i - 1, i);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes the visible page's 21 cells, so it only finds the right emoticon while
        // currentPage tracks the pager.
        Emoticon face = adapters.get(currentPage).getFace(position);
        if (face != null) {
            // The delete cell is recognised by its drawable id rather than by its text.
            if (face.getResId() == R.drawable.ic_face_delete) {
                deleteChar();

            } else {
                String text = face.getText();
                // Blank padding cells have null text, so tapping them does nothing.
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                // The listener is told before the span is appended to the input.
                if (corpusListener != null) {
                    corpusListener.onFaceSelected(face);
                }
                input.append(FaceManager.getInstance().buildEmoticonText(getContext(), face.getResId(), face.getText()));

            }
        }
    }

    public interface OnCorpusSelectedListener{
        void onDeleteClick();
        // 表情被选择事件
        void onFaceSelected(Emoticon emoticon);
    }
}
