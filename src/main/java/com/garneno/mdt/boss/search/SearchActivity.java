/*
 * Keyword entry page that starts the result page. It forwards the from extra and the typed
 * keyword, then closes itself so that pressing back skips it. A clear icon at the end of the input
 * appears while there is text and empties the field when tapped.
 */
package com.garneno.mdt.boss.search;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.garneno.mdt.R;
import com.garneno.mdt.common.base.ImmersionActivity;

/**
 * 高价求购 / 低价清货的搜索输入页。路由参数 intent_param_from（列表种类）与
 * intent_param_search_key_word（预填的关键字）；搜索后打开 SearchResultActivity。
 */
public class SearchActivity extends ImmersionActivity {

    @BindView(R.id.et_search)
    EditText etSearch;

    private String from;

    @Override
    protected boolean isUseImmersion() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boss_search);
        from = getIntent().getStringExtra(INTENT_PARAM_FROM);
        String keyWord = getIntent().getStringExtra(INTENT_PARAM_SEARCH_KEY_WORD);
        // A missing keyword becomes empty text, and the cursor is placed after the prefilled text.
        etSearch.setText(keyWord == null ? "" : keyWord);
        etSearch.setSelection(etSearch.getText().length());
    }

    @OnClick({R.id.ib_back, R.id.tv_search})
    void click(View view) {
        int id = view.getId();
        if (id == R.id.ib_back) {
            finish();
        } else if (id == R.id.tv_search) {
            // 结果页已在栈中时复用它（onNewIntent 读取新的关键字）
            Intent intent = new Intent(this, SearchResultActivity.class);
            intent.putExtra(INTENT_PARAM_FROM, from);
            // The keyword is trimmed before it is sent; an empty keyword is still sent.
            intent.putExtra(INTENT_PARAM_SEARCH_KEY_WORD, etSearch.getText().toString().trim());
            // CLEAR_TOP together with SINGLE_TOP brings an existing result page to the front and
            // closes any pages above it, instead of stacking a second result page.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            // Closing here means that pressing back on the results does not return to this input
            // page.
            finish();
        }
    }

    /**
     * 有内容时在输入框右侧显示清除图标。
     */
    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void textChanged(CharSequence s, int start, int before, int count) {
        Drawable[] drawables = etSearch.getCompoundDrawablesRelative();
        Drawable clear = TextUtils.isEmpty(s) ? null : getDrawable(R.mipmap.icon_clear);
        // Keeps the existing start drawable and puts the clear icon in the end slot, or removes it
        // when the text is empty. Top and bottom drawables are dropped.
        etSearch.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], null, clear, null);
    }

    /**
     * 点在清除图标上时清空输入。
     */
    @OnTouch(R.id.et_search)
    boolean touchSearch(View v, MotionEvent event) {
        // Index 2 of the relative drawables is the end slot, where textChanged places the clear
        // icon.
        Drawable clear = etSearch.getCompoundDrawablesRelative()[2];
        // Example: with a width of 600, end padding of 20 and a 40-wide icon, a release past x 540
        // clears the text. Returning true consumes that touch, and every other touch is left to
        // the EditText.
        if (clear != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > etSearch.getWidth() - etSearch.getPaddingEnd() - clear.getBounds().width()) {
            etSearch.setText("");
            return true;
        }
        return false;
    }
}
