// Stand-in for XPopup (com.lxj.xpopup), not served: a bottom popup listing strings under a title.
// A tap on a row calls the OnSelectListener with its position and text, then dismisses. The layouts
// given to bindLayout / bindItemLayout are looked up by id name: "tv_title" (title), "recyclerView"
// (the list), "tv_cancel" (optional, dismisses) and, in the row layout, "tv_text" (or the row itself
// when it is a TextView). Without them the popup builds plain views in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {
    private int bindLayoutId;
    private int bindItemLayoutId;
    private CharSequence title;
    private String[] data = new String[0];
    private OnSelectListener selectListener;
    private TextView titleView;
    private RecyclerView list;

    public BottomListPopupView(@NonNull Context context) {
        super(context);
    }

    public BottomListPopupView bindLayout(@LayoutRes int layoutId) {
        bindLayoutId = layoutId;
        return this;
    }

    public BottomListPopupView bindItemLayout(@LayoutRes int itemLayoutId) {
        bindItemLayoutId = itemLayoutId;
        return this;
    }

    public BottomListPopupView setStringData(CharSequence title, String[] data) {
        this.title = title;
        this.data = data == null ? new String[0] : data;
        return this;
    }

    public BottomListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    /**
     * XPopup inflates its own bundled list layout when no layout is bound; this stub instead
     * builds a plain title and RecyclerView in code, with no cancel row.
     */
    @Override
    protected View onCreateImplView(FrameLayout container) {
        if (bindLayoutId != 0) {
            return super.onCreateImplView(container);
        }
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleView = new TextView(getContext());
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setPadding(0, (int) (14 * density), 0, (int) (14 * density));
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        list = new RecyclerView(getContext());
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (bindLayoutId != 0) {
            titleView = find("tv_title");
            list = find("recyclerView");
        }
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
        View cancel = find("tv_cancel");
        if (cancel != null) {
            cancel.setOnClickListener(v -> dismiss());
        }
        if (list == null) {
            throw new IllegalStateException("the list popup layout has no RecyclerView with id recyclerView");
        }
        if (list.getLayoutManager() == null) {
            list.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row;
                if (bindItemLayoutId != 0) {
                    row = LayoutInflater.from(parent.getContext()).inflate(bindItemLayoutId, parent, false);
                } else {
                    float density = getResources().getDisplayMetrics().density;
                    TextView text = new TextView(parent.getContext());
                    text.setGravity(Gravity.CENTER);
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    text.setPadding(0, (int) (14 * density), 0, (int) (14 * density));
                    text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    row = text;
                }
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                int textId = idOf("tv_text");
                View textView = textId == 0 ? null : holder.itemView.findViewById(textId);
                if (textView == null && holder.itemView instanceof TextView) {
                    textView = holder.itemView;
                }
                if (textView instanceof TextView) {
                    ((TextView) textView).setText(data[position]);
                }
                holder.itemView.setOnClickListener(v -> {
                    int index = holder.getAdapterPosition();
                    if (index == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (selectListener != null) {
                        selectListener.onSelect(index, data[index]);
                    }
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return data.length;
            }
        });
    }

    /**
     * XPopup reaches these views through its own R ids, whereas this stub looks each one up by
     * name in the app's package, so a name the app does not define gives 0 and that view is
     * treated as absent.
     */
    private int idOf(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String name) {
        int id = idOf(name);
        return id == 0 ? null : (T) findViewById(id);
    }
}
